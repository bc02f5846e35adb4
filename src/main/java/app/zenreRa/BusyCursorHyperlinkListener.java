/*
 * Wraps a HyperlinkListener so its component shows the busy cursor once the wrapped handler has
 * run past 250 milliseconds, using a BusyCursorHyperlinkTask on a new Timer for each event.
 */
package app.zenreRa;

import java.awt.Component;
import java.util.Timer;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class BusyCursorHyperlinkListener 
       implements HyperlinkListener
{

  final Component component;

  private HyperlinkListener listener;

  BusyCursorHyperlinkListener
   (Component component, 
    HyperlinkListener listener)
  {
    this.component = component;
    this.listener = listener;
  }

  public final void hyperlinkUpdate
   (HyperlinkEvent event)
  {

// show the busy cursor if the listener is still running after 250 milliseconds

    BusyCursorHyperlinkTask task = 
          new BusyCursorHyperlinkTask(this);
    Timer timer = new Timer();

    try{
    timer.schedule(task, 250);

    listener.hyperlinkUpdate
     (event);
    }
    finally
    {
      // Runs even if the handler throws; if the task already fired, the next line still resets the
      // busy cursor.
      timer.cancel();
      component.setCursor
        (changecursor.defaultCursor);
    }
  }

}
