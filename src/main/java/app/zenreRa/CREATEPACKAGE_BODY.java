/*
 * Supplies a package body skeleton. showtemplateordata replaces the selection in the current tab
 * and row's text area with a CREATE PACKAGE BODY ... IS ... END block that has <schema> and
 * <package name> placeholders, then puts the caret at the start.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;

public class CREATEPACKAGE_BODY extends programsaction implements TableModelListener {

  public CREATEPACKAGE_BODY(ArrayList arraylist) {
        extractarguments(arraylist);
        getlayout();
    }

   @Override
   public void showtemplateordata()
    {
     ((objectaction.setJTextArea) ((ArrayList) textAreaViews.get(currentTab)).get(currentRow)).textArea.replaceSelection("CREATE PACKAGE BODY <schema>.<package name>\n\nIS \n\nEND <schema>.<package name>; ");
     ((objectaction.setJTextArea) ((ArrayList) textAreaViews.get(currentTab)).get(currentRow)).textArea.setCaretPosition(0);
    }

}
