/*
 * Downloads an update file on a background thread while reporting progress, then runs the saved
 * file and ends the program. Every input and resource is shared through the holder: the URL parts,
 * the local folder, prefix and release date, the two streams, the buttons and the progress dialog.
 * doInBackground does the copy through downloadFile, which sets the downloaded flag only on
 * success. done then reads that flag on the event thread to decide whether to launch the file
 * through the Windows command shell.
 */
package app.zenreRa;

import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

final class UpdateDownloader extends SwingWorker<Void, Void> {
    private checkversion holder;
    /**
     * Set only after the whole stream has been copied without an exception; done launches nothing
     * unless it is true.
     */
    private boolean downloaded;
    
    
    
    UpdateDownloader(checkversion holder) {
        this.holder = holder;
    }

    private Void downloadFile() {
        try {                        
            // The URI path is releaseNotes followed directly by releaseDate; this multi-argument
            // constructor quotes any characters that are illegal in a path.
            URI address = new URI("https", "www.updates.example", holder.releaseNotes + holder.releaseDate, null);
            URL url = address.toURL();
            holder.inputStream = new BufferedInputStream(url.openStream());
            // The local path is folder, prefix and releaseDate joined with no separator, and done
            // later executes this same path.
            holder.outputStream = new FileOutputStream(holder.folder + holder.prefix + holder.releaseDate);
            byte[] data = new byte[1024];
            int count;
            long total = 0;
            int chunkCount = 0;
            int percentComplete;
            int lastPercentComplete = 0;
            setProgress(0);
            while ((count = holder.inputStream.read(data, 0, 1024)) != -1) {
                holder.outputStream.write(data, 0, count);
                chunkCount = chunkCount + 1;
                total += count;
                // Progress is recomputed once every 300 reads; 300 full reads of 1024 bytes is
                // 307200 bytes.
                if (chunkCount >= 300) {
                    chunkCount = 0;
                    // Measured against a fixed total of 44,000,000 bytes, so 22,000,000 bytes read
                    // gives 50; total is a long, so total * 100 cannot overflow an int.
                    percentComplete = (int) ((total * 100) / 44000000);
                    // Values outside 0 to 100 are skipped because setProgress rejects them with an
                    // IllegalArgumentException.
                    if (percentComplete < 0 || percentComplete > 100) {
                    } else {
                        try {
                            setProgress(percentComplete);
                        } catch (IllegalArgumentException iex) {
                            JOptionPane.showMessageDialog(new JFrame(), "Illegal Argument" + iex.getMessage());
                        }
                    }
                }
            }
            downloaded = true;
        } //try
        catch (MalformedURLException mue) {
            JOptionPane.showMessageDialog(new JFrame(), "URLException" + mue.getMessage());
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(new JFrame(), "Read IOException" + ioe.getMessage());
        } catch (URISyntaxException use) {
            JOptionPane.showMessageDialog(new JFrame(), "Read IOException" + use.getMessage());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(new JFrame(), "General Exception\n" + e.getMessage());
        } finally {
            // Both streams are closed whether or not the copy succeeded, and each close has its
            // own catch so a failure on one still lets the other close.
            if (holder.inputStream != null) {
                try {
                    holder.inputStream.close();
                } catch (IOException ioe) {
                    JOptionPane.showMessageDialog(new JFrame(), "Input IOException" + ioe.getMessage());
                }
            }
            if (holder.outputStream != null) {
                try {
                    holder.outputStream.close();
                } catch (IOException ioe) {
                    JOptionPane.showMessageDialog(new JFrame(), "Output IOException" + ioe.getMessage());
                }
            }
        } // finally
        return null;
    } // downloadFile
    

    @Override
    public Void doInBackground() {
        return downloadFile();
    } //doinbackground
    

    @Override
    public void done() {
        Toolkit.getDefaultToolkit().beep();
        holder.downloadButton.setEnabled(true);
        holder.cancelButton.setEnabled(true);
        holder.dialog.dispose();
        // A failed or cancelled download returns here and leaves the program running.
        if (!downloaded || isCancelled()) {
            return;
        }
        try {
            Runtime.getRuntime().exec("cmd /c \"" + holder.folder + holder.prefix + holder.releaseDate + "\"");
            
            
            Runtime r = null;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(new JFrame(), ex.getMessage());
        }
        // Runs even when launching the file failed.
        System.exit(0);
    }
    
}
