/*
 * Disposes the window given to the constructor each time the attached component fires;
 * globalexceptionhandler wires it to the cancel button of its error window.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class DisposeFrameListener implements ActionListener {
   private JFrame frame;
   private globalexceptionhandler handler;

   DisposeFrameListener(globalexceptionhandler owner, JFrame target) {
      frame = target;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      frame.dispose();
   }
}
