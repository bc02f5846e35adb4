package app.zenreRa;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.event.ChangeListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionListener;

/***************************************************************
 * Factory methods that wrap listeners so that a busy cursor
 * can be shown on a component while they run.
 */

public class changecursor {
   /**
    * Held as public constants so callers can share these cursor instances.
    */
   public static final Cursor busyCursor  = new Cursor(Cursor.WAIT_CURSOR);
   public static final Cursor defaultCursor  = new Cursor(Cursor.DEFAULT_CURSOR);
   public static final int    delay  = 250;

   public changecursor() {}

   /**
     * Create an ActionListener that will invoke the actionPerformed method of
     * <code>actionListener</code> with a busy cursor on
     * <code>component</code>.
     */
   public static ActionListener createListener(
      Component component, ActionListener actionListener
   ) {
      // A new wrapper is built on each call, and the given listener is passed in as is.
      return new BusyCursorActionListener(component, actionListener);
   }

   /**
    * Wraps listSelectionListener the same way createListener wraps an ActionListener.
    */
   public static ListSelectionListener createlsl(
           Component component,ListSelectionListener listSelectionListener
	 ) {
	         return new BusyCursorSelectionListener(component, listSelectionListener);
	     }
   

   /**
    * Same wrapping for a ChangeListener.
    */
   public static ChangeListener createch(
           Component component,ChangeListener changeListener
	 ) {
	         return new BusyCursorChangeListener(component, changeListener);
	     }

   /**
    * Same wrapping for an ItemListener.
    */
   public static ItemListener createit(
           Component component, ItemListener itemListener
	 ) {
	         return new BusyCursorItemListener(component, itemListener);
	     }

   /**
    * Same wrapping for a HyperlinkListener.
    */
   public static HyperlinkListener createhl(
           Component component, HyperlinkListener hyperlinkListener
	 ) {
	         return new BusyCursorHyperlinkListener(component, hyperlinkListener);
	     }

}
