package app.zenreRa;

import java.awt.Component;
import java.util.Timer;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wraps a list selection listener so the component shows the busy cursor only when handling takes
 * longer than 250 ms.
 */
final class BusyCursorSelectionListener 
       implements ListSelectionListener
{

  final Component component;

  private ListSelectionListener listener;

  BusyCursorSelectionListener
   (Component component, 
    ListSelectionListener listener)
  {
    this.component = component;
    this.listener = listener;
  }

  public final void valueChanged
   (ListSelectionEvent event)
  {

// wait for 250 milliseconds, and if still have not exited after this time,
// likely that cursor will be changed - method still running

    BusyCursorSelectionTask task = 
      new BusyCursorSelectionTask(this);
    Timer timer = new Timer();

    try
    {
    timer.schedule(task, 250);

    listener.valueChanged
     (event);
    }
    finally
    {
      // Runs even if the listener throws, so the cursor never stays busy; cancelling also ends the
      // timer thread.
      timer.cancel();
      component.setCursor
        (changecursor.defaultCursor);
    }
  }
}
