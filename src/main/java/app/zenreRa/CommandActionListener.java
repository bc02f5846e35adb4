package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener that listens for zenreRa command actions.
 */
final class CommandActionListener implements ActionListener
{
/**Reference of type {@code zenreRa}*/
   private zenreRa df;         

 

    /**
     * Constructor with zenreRa referrance as argument
     * @param f zenreRa referrance
     */
 CommandActionListener(zenreRa f)
 {
     df=f;
 }

  /**
   * Action to be performed in listener methods.
   * 
   * @param e    An event that describes a button press
  */
   @Override public final void actionPerformed(ActionEvent e)
   {
        // Set before the calls below, so performaction gets this event's command.
        df.actionName=e.getActionCommand();
        df.getownerobject();
        df.performaction(df.actionName,df.subOption);
        // After the command runs, actionName goes back to "SELECT" for later reads.
        df.actionName="SELECT";
        df.mainPane2.revalidate();
        df.mainPane2.repaint();
   }
       
}
