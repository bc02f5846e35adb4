package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// listens for close frame events on the about monitor frame
final class AboutMonitorCloser implements ActionListener
{
  private aboutmonitor dialog;
 
  AboutMonitorCloser
   (aboutmonitor dialog)
  {
    this.dialog = dialog;
  }
       
  public final void actionPerformed
   (ActionEvent evt)
  {
    // Hides the dialog without disposing it, so it can be shown again.
    dialog.setVisible(false);
  }
// end of class
}
