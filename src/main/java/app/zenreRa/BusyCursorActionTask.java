/*
 * Timer task that sets the busy cursor on the component held by its owning
 * BusyCursorActionListener.
 */
package app.zenreRa;

import java.util.TimerTask;

final class BusyCursorActionTask extends TimerTask
{

  private BusyCursorActionListener owner;

  BusyCursorActionTask
   (BusyCursorActionListener owner)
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
