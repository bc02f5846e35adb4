package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// forwards command button events to the startup database frame

final class StartupActionForwarder implements ActionListener
{

  private STARTUPDATABASE startup;

  StartupActionForwarder
   (STARTUPDATABASE startup)
  {
    this.startup = startup;
  }

  public final void actionPerformed
   (ActionEvent e)
  {
    // Every event goes to act1, whatever component it came from.
    startup.act1(e);
  }
}
