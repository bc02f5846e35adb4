package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// listens for close frame events on the about administrator frame
final class AboutAdministratorCloser implements ActionListener
{
  private aboutadministrator dialog;
 
  AboutAdministratorCloser
   (aboutadministrator dialog)
  {
    this.dialog = dialog;
  }
       
  public final void actionPerformed
   (ActionEvent evt)
  {
    // Hides the dialog without disposing it, so the same instance can be shown again.
    dialog.setVisible(false);
  }
// end of class
}
