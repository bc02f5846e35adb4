package app.zenreRa;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

// copies the output of a client program (exp, imp, expdp, impdp) into a log window while it runs, off the Swing thread
final class ProcessLogReader extends Thread
{
    private InputStream ins;
    private JTextArea logArea;

    ProcessLogReader(Process process, JTextArea logArea)
    {
        this.ins = process.getInputStream();
        this.logArea = logArea;
    }

    public final void run()
    {
        char[] buffer = new char[1024];
        try (InputStreamReader reader = new InputStreamReader(ins))
        {
            int count;
            while ((count = reader.read(buffer)) != -1) {
                String text = new String(buffer, 0, count);
                SwingUtilities.invokeLater(() -> logArea.append(text));
            }
        }
        catch (IOException ex) // the program was stopped
        {
        }
    }
// end of class
}
