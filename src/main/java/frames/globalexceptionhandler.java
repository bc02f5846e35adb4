/*
 * Serves as a thread's uncaught exception handler and reports each failure in two Swing windows.
 * uncaughtException makes sure the reporting runs on the event dispatch thread. showError first
 * shows a one-line summary dialog and then calls displaylog. displaylog builds a resizable window
 * holding the thread name, the exception text and one stack frame per line, with a cancel button
 * that disposes that window. The constraint builder and constraints fields are overwritten on
 * every displaylog call, so each call lays out its own components.
 */
package frames;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import app.zenreRa.buildconstraints;

public class globalexceptionhandler implements Thread.UncaughtExceptionHandler {
   private buildconstraints constraintBuilder;
   private GridBagConstraints constraints;

   @Override
   public void uncaughtException(Thread thread, Throwable error) {
      // Swing components must be built on the event dispatch thread. Failures from other threads
      // are therefore queued with invokeLater, and failures already on that thread are shown at
      // once.
      if (SwingUtilities.isEventDispatchThread()) {
         this.showError(thread, error);
      } else {
         SwingUtilities.invokeLater(new UncaughtExceptionRunnable(this, thread, error));
      }

   }

   /**
    * The summary reads, for example, "Application error on thread main:
    * java.lang.NullPointerException", and it appears before the details window.
    */
   final void showError(Thread thread, Throwable error) {
      String message = String.format("Application error on thread %s: %s", thread.getName(), error.toString());
      JOptionPane.showMessageDialog(new JFrame(), message);
      this.displaylog(thread, error);
   }

   private static void noOp() {
   }

   public void displaylog(Thread thread, Throwable error) {
      JFrame frame = new JFrame("Application error details");
      GridBagLayout layout = new GridBagLayout();
      JPanel panel = new JPanel(layout);
      JTextArea area = new JTextArea();
      JScrollPane pane = new JScrollPane(area);
      area.setColumns(75);
      area.setRows(20);
      JLabel label = new JLabel("For further help, paste the contents below in an email \nand send to customer support");
      JButton button = new JButton("cancel");
      StackTraceElement[] stackTrace;
      // The stack trace is fetched once, and its length bounds the loop that appends one frame per
      // line after the header line.
      int length = (stackTrace = error.getStackTrace()).length;
      // Only the local frame reaches the listener, so cancel closes this details window and leaves
      // the application running.
      button.addActionListener(new DisposeFrameListener(this, frame));
      area.append(thread.getName() + error.toString() + "\n");

      for(int index = 0; index < length; ++index) {
         StackTraceElement element = stackTrace[index];
         area.append(element + "\n");
      }

      // The appends leave the caret at the end of the text; moving it to 0 makes the scroll pane
      // open on the first line.
      area.setCaretPosition(0);
      this.constraints = new GridBagConstraints();
      this.constraintBuilder = new buildconstraints();
      // The three placements differ only in the second argument (0, 1, 2), in the scroll pane's
      // weights of 1.0 instead of 0.0, and in its "B" argument in place of "N".
      this.constraints = this.constraintBuilder.setconstraints(0, 0, 1, 1, 0.0D, 0.0D, "N", "LS", 0, 0, 0, 0);
      layout.setConstraints(label, this.constraints);
      panel.add(label);
      this.constraints = this.constraintBuilder.setconstraints(0, 1, 1, 1, 1.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
      layout.setConstraints(pane, this.constraints);
      panel.add(pane);
      this.constraints = this.constraintBuilder.setconstraints(0, 2, 1, 1, 0.0D, 0.0D, "N", "LS", 0, 0, 0, 0);
      layout.setConstraints(button, this.constraints);
      panel.add(button);
      frame.getContentPane().add(panel);
      frame.pack();
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }
}
