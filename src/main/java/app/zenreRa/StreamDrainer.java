package app.zenreRa;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

// reads an input stream to its end and collects it as text
public final class StreamDrainer extends Thread 
{
    private InputStream ins;
    private StringWriter outs;

    public StreamDrainer (InputStream ins) 
    {
        this.ins = ins;
        outs = new StringWriter();
    }

    public final void run() 
    {
        try 
        {
            int ret;
            // Reads one byte at a time and writes each as a single char, so multi-byte text is not
            // decoded.
            while ((ret = ins.read()) != -1) {
                outs.write(ret);
            }
        }
        catch (IOException ex) // OK to ignore this
        {
        }
    }

    public String getOutput() 
    {
        // Returns whatever has been read so far; join the thread first to get the complete text.
        return outs.toString();
    }
// end of class
}
