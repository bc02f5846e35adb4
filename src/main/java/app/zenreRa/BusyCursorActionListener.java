/*
 * Wraps an ActionListener so its component shows the busy cursor once the wrapped handler has run
 * past 250 milliseconds, using a BusyCursorActionTask on a new Timer for each event.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;

final class BusyCursorActionListener 
       implements ActionListener
{

  final Component component;

  private ActionListener listener;

  BusyCursorActionListener
   (Component component, 
    ActionListener listener)
  {
    this.component = component;
    this.listener = listener;
  }

  public final void actionPerformed
   (ActionEvent event)
  {

// show the busy cursor if the listener is still running after 250 milliseconds

    BusyCursorActionTask task = 
          new BusyCursorActionTask(this);
    Timer timer = new Timer();

    try{
    timer.schedule(task, 250);

    listener.actionPerformed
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
