package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// listens for close frame events on the about developer frame
final class AboutDeveloperCloser implements ActionListener
{
  private aboutdeveloper dialog;
 
  AboutDeveloperCloser
   (aboutdeveloper dialog)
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
