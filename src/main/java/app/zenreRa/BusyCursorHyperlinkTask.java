package app.zenreRa;

import java.util.TimerTask;

/**
 * Timer task that sets the busy cursor on the component held by its owning
 * BusyCursorHyperlinkListener.
 */
final class BusyCursorHyperlinkTask extends TimerTask
{

  private BusyCursorHyperlinkListener owner;

  BusyCursorHyperlinkTask
   (BusyCursorHyperlinkListener owner)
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
