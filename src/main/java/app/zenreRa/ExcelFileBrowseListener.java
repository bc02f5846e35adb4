/*
 * Lets the user pick a file for a load dialog. On action it opens a file chooser that starts at
 * the path in excelFileField, and on approval writes the chosen file's full path back into that
 * field.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

final class ExcelFileBrowseListener implements ActionListener
{  
    private LOAD_EXCEL_FILETABLE thisDialog;
	
	ExcelFileBrowseListener(LOAD_EXCEL_FILETABLE d)
	{
		thisDialog = d;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// launch a File Chooser dialog
		 
		  JFileChooser chooser = new JFileChooser(thisDialog.excelFileField.getText());
		  int returnValue = chooser.showOpenDialog(null);
		  if(returnValue == JFileChooser.APPROVE_OPTION) 
	      {
	       chooser.getSelectedFile();
	       thisDialog.excelFileField.setText(chooser.getSelectedFile().getPath());
	      }
	}
}
