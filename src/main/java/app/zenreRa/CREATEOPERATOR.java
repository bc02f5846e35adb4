/*
 * Supplies the editor template for CREATE OR REPLACE OPERATOR. After the layout is built,
 * showtemplateordata inserts the skeleton into the current tab and row's text area and moves the
 * caret to the start.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;

public class CREATEOPERATOR extends programsaction implements TableModelListener {

  public CREATEOPERATOR(ArrayList arraylist) {
        extractarguments(arraylist);
        getlayout();
    }

   @Override
   public void showtemplateordata()
    {
     ((objectaction.setJTextArea) ((ArrayList) textAreaViews.get(currentTab)).get(currentRow)).textArea.replaceSelection("CREATE OR REPLACE OPERATOR \n\n");
     ((objectaction.setJTextArea) ((ArrayList) textAreaViews.get(currentTab)).get(currentRow)).textArea.setCaretPosition(0);
    }

}
