package app.zenreRa;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;

/**
 * Fills the current tab's text area with a CREATE FUNCTION skeleton for the user to complete.
 */
public class CREATEFUNCTION extends programsaction implements TableModelListener
 {
	

	public CREATEFUNCTION(ArrayList arguments)  	
{
		super();	
		extractarguments(arguments);
		getlayout();
	
}


public void showtemplateordata()
	{
	((objectaction.setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(currentRow)).textArea.replaceSelection ("CREATE FUNCTION \n\nRETURN \n\nIS \n\nBEGIN \n\n\nEXCEPTION \n\n\nEND; ");

	 
	  ((objectaction.setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(currentRow)).textArea.setCaretPosition(0);
	
	 	  
	}
	
	
	
	
	
 }
