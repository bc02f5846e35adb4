/*
 * Wraps an ItemListener so its component shows the busy cursor once the wrapped handler has run
 * past 250 milliseconds, using a BusyCursorItemTask on a new Timer for each event.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Timer;

final class BusyCursorItemListener 
       implements ItemListener
{

  final Component component;

  private ItemListener listener;

  BusyCursorItemListener
   (Component component, 
    ItemListener listener)
  {
    this.component = component;
    this.listener = listener;
  }

  public final void itemStateChanged
   (ItemEvent event)
  {

// show the busy cursor if the listener is still running after 250 milliseconds

    BusyCursorItemTask task = 
          new BusyCursorItemTask(this);
    Timer timer = new Timer();

    try{
    timer.schedule(task, 250);

    listener.itemStateChanged
     (event);
    }
    finally
    {
      // Runs even if the wrapped handler throws, so the timer thread ends and the default cursor
      // comes back.
      timer.cancel();
      component.setCursor
        (changecursor.defaultCursor);
    }
  }

}
