package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitActionListener2 implements ActionListener
{
/**
 * A value of type {@code zenreRa}
 */
   private zenreRa df;

  
 
  /**
   *Constuctor: takes input as instance of zenreRa class
   * 
   * @param  f    reference of zenreRa class 
   * 
  */
   ExitActionListener2(zenreRa f)
   {
       df=f;
   }
    
  
 

  /**
   * Run this listener on action event of buttons. 
   * 
   * @param e    An event that describes a button press
  */
   @Override public final void actionPerformed(ActionEvent e)
   {
       // Copied before codeafterexit, so df holds the filter's current whereClause when that call
       // runs.
       df.whereClause=df.filterInstance.whereClause;
       df.codeafterexit();
       // Layout is redone before the repaint.
       df.mainPane2.revalidate();
       df.mainPane2.repaint();
   }
}
