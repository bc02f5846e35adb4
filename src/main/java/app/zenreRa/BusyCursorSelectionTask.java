/*
 * Timer task that sets the busy cursor on the component held by its owning
 * BusyCursorSelectionListener.
 */
package app.zenreRa;

import java.util.TimerTask;

final class BusyCursorSelectionTask 
  extends TimerTask
{

  private BusyCursorSelectionListener owner;

  BusyCursorSelectionTask
   (BusyCursorSelectionListener owner)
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
