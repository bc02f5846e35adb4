package app.zenreRa;

import java.util.TimerTask;

/**
 * Timer task that sets the busy cursor on the component held by its owning
 * BusyCursorChangeListener.
 */
final class BusyCursorChangeTask extends TimerTask
{

  private BusyCursorChangeListener owner;

  BusyCursorChangeTask
   (BusyCursorChangeListener owner)
  {
    super();
    this.owner = owner;
  }

  public final void run()
  {
    owner.component.setCursor
    (changecursor.busyCursor);
  }
}
