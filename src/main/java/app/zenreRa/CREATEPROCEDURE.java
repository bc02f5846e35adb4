/*
 * Supplies a procedure skeleton. showtemplateordata replaces the selection in the current tab and
 * row's text area with empty CREATE PROCEDURE, IS, BEGIN, EXCEPTION and END sections, then moves
 * the caret to the start.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;

public class CREATEPROCEDURE extends programsaction implements TableModelListener {

  public CREATEPROCEDURE(ArrayList arraylist) {
        extractarguments(arraylist);
        getlayout();
    }

   @Override
   public void showtemplateordata()
    {
     ((objectaction.setJTextArea) ((ArrayList) textAreaViews.get(currentTab)).get(currentRow)).textArea.replaceSelection("CREATE PROCEDURE \n\nIS \n\nBEGIN \n\n\nEXCEPTION \n\n\nEND; ");
     ((objectaction.setJTextArea) ((ArrayList) textAreaViews.get(currentTab)).get(currentRow)).textArea.setCaretPosition(0);
    }

}
