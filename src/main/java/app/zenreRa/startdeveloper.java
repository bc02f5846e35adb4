package app.zenreRa;

import javax.swing.SwingUtilities;

import frames.globalexceptionhandler;

// starts Silver Sash Developer; its preference files are found under ALLUSERSPROFILE
public class startdeveloper
{
  public static void main(String[] args)
  {
    Thread.setDefaultUncaughtExceptionHandler(new globalexceptionhandler());
    SwingUtilities.invokeLater(() -> new developer("\\Silver Sash\\developer\\"));
  }
}
