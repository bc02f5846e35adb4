/*
 * Wraps a ChangeListener so its component shows the busy cursor once the wrapped handler has run
 * past 250 milliseconds, using a BusyCursorChangeTask on a new Timer for each event.
 */
package app.zenreRa;

import java.awt.Component;
import java.util.Timer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class BusyCursorChangeListener 
      implements ChangeListener
{

  final Component component;

  private ChangeListener listener;

  BusyCursorChangeListener
   (Component component, 
    ChangeListener listener)
  {
    this.component = component;
    this.listener = listener;
  }

  public final void stateChanged
   (ChangeEvent event)
  {

// show the busy cursor if the listener is still running after 250 milliseconds

    BusyCursorChangeTask task = 
          new BusyCursorChangeTask(this);
    Timer timer = new Timer();

    try{
    timer.schedule(task, 250);

    listener.stateChanged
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
