package app.zenreRa;

import java.util.TimerTask;

/**
 * Timer task that sets the busy cursor on the component held by its owning BusyCursorItemListener.
 */
final class BusyCursorItemTask extends TimerTask
{

  private BusyCursorItemListener owner;

  BusyCursorItemTask
   (BusyCursorItemListener owner)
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
