/*
 * Starts the update download when its button is pressed: it disables the download and cancel
 * buttons, creates an UpdateDownloader for the checkversion frame, attaches a progress listener,
 * then calls execute() to start it.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// listens for command button events

  final class StartVersionCheckListener implements ActionListener
  {
      final checkversion owner;

      StartVersionCheckListener(checkversion owner)
      {
          this.owner = owner;
      }

      public final void actionPerformed(ActionEvent e) 
      {
          owner.downloadButton.setEnabled(false);
          owner.cancelButton.setEnabled(false);

          owner.updateHelper = new UpdateDownloader(owner);

          owner.updateHelper.addPropertyChangeListener(new ProgressPropertyListener(this));

          owner.updateHelper.execute();
      }


// end of class
  }
