/*
 * Builds and drives an editable grid for acting on several database objects at once.
 * extractarguments copies the key columns of each input row into rowData, getlayout appends one
 * editable cell per action column read from objectProcessing, builds the table and sets widths,
 * and preparesql later turns marked rows into SQL through performaction. These methods share
 * rowData, columnNames, widthValues, columnDefinitions and keyColumnCount, so extractarguments
 * must run before getlayout, and getlayout before preparesql.
 */
package app.zenreRa;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JViewport;

import org.jdom.JDOMException;

import v_10_2_0_3_0.xml.objectProcessing;

public  class multipleobjectaction 
extends multipleobjects
{	
	/**
	 * Reads the input list by position: element 6 holds the column names, element 5 the source
	 * rows, and element 0 of element 14 the column definitions, each an ArrayList whose element 1
	 * is a width string. keyColumnCount becomes the number of leading columns kept.
	 */
	@Override
	public void extractarguments(ArrayList inputarguments)
	{
		super.extractarguments(inputarguments);
		this.rowData = new Vector();
		columnNames = new Vector();
		widthValues = new ArrayList();
		Vector columnVector = (Vector) inputarguments.get(6);
		ArrayList columnDefinitions = (ArrayList) ((ArrayList)inputarguments.get(14)).get(0);
		ArrayList selectedIndexes = new ArrayList();
		// these object types keep their first two columns, datafiles only the first one
		if(this.objectType.equals("TABLE") || this.objectType.equals("TABLESPACE")
				|| this.objectType.equals("VIEW") || this.objectType.equals("SEQUENCE") || this.objectType.equals("SYNONYM") || this.objectType.equals("MATERIALIZED_VIEW_LOG"))
		{
			keyColumnCount = 2;
			selectedIndexes.add(0);
			selectedIndexes.add(1);
			columnNames.add(columnVector.get(0));
			columnNames.add(columnVector.get(1));
			widthValues.add((String)((ArrayList)columnDefinitions.get(0)).get(1));
			widthValues.add((String)((ArrayList)columnDefinitions.get(1)).get(1));
		}
		else if(this.objectType.equals("DATAFILE"))
		{
			keyColumnCount = 1;
			selectedIndexes.add(0);
			columnNames.add(columnVector.get(0));
			widthValues.add((String)((ArrayList)columnDefinitions.get(0)).get(1));
		}			
		else
		{
			// Example: a LOB_PARTITION input with six names keeps indices 0, 1 and 2; any other
			// unlisted type with six names keeps all six.
			keyColumnCount = this.objectType.equals("LOB_PARTITION") ? 3 : ((Vector)inputarguments.get(6)).size();
			for(int index = 0;index < keyColumnCount; ++index)
			{
				selectedIndexes.add(index);
				columnNames.add(columnVector.get(index));
				widthValues.add((String)((ArrayList)columnDefinitions.get(index)).get(1));
			}
		}	
		// Each source row is copied into a new row holding only the selected cells in index order;
		// every kept cell must be a String or the cast throws.
		for(Iterator iterator = ((Vector)inputarguments.get(5)).iterator(); iterator.hasNext();)
		{
			Vector sourceRow = (Vector)iterator.next();
			Vector targetRow = new Vector();
			for(Iterator indexIterator = selectedIndexes.iterator(); indexIterator.hasNext();)
			{
				Integer index = (Integer)indexIterator.next();
				targetRow.add((String)sourceRow.get(index));
			}
			rowData.add(targetRow);
		}
	}		
	/**
	 * Shows a message and finishes when rowData is null or empty; otherwise the table gets the key
	 * columns first and the action columns after them.
	 */
	public void getlayout()
	{
	    super.setTitle(fullTitle);
		if(rowData == null || rowData.isEmpty())
		{
			emptydatamessage();
			finishup();
			return;
		}
		objectProcessing pobjectProcessing = new objectProcessing();
		// On a JDOM or IO error only a message is shown, and the method goes on with whatever
		// columnDefinitions held before.
		try {
			columnDefinitions = pobjectProcessing.action(category,objectType);
		} catch (JDOMException e) {						
			JOptionPane.showMessageDialog(new JFrame(),"JDOM Error" + "\n" + e.getMessage());	
		} catch (IOException ie) {
						
			JOptionPane.showMessageDialog(new JFrame(),"IO Error" + "\n" + ie.getMessage());	
		}
		// Each action definition is a Vector: element 0 is the header, 1 the editor type, 3 the
		// combo options and 4 the width; appending after the key columns keeps names and widths in
		// column order.
		for(int col = 0;col <  columnDefinitions.size();++col)
		{
			columnNames.add(((Vector)columnDefinitions.get(col)).get(0));
			widthValues.add(((Vector)columnDefinitions.get(col)).get(4));
		}
		Iterator iterator;
		for(iterator = rowData.iterator(); iterator.hasNext();)
		{
			Vector emptyRow = new Vector();
			Vector row = (Vector)iterator.next();
			// Each row gets one default cell per action column: an empty string for text and combo
			// editors, false for check boxes; any other editor type adds no cell.
			for(int col = 0;col < columnDefinitions.size(); ++col)
			{
				if(((Vector)columnDefinitions.get(col)).get(1).equals("JTextField"))
				{
					row.add("");
				}
				else if(((Vector)columnDefinitions.get(col)).get(1).equals("JCheckBox"))
				{
					row.add(new Boolean(false));				
				}
				else if(((Vector)columnDefinitions.get(col)).get(1).equals("JComboBox"))
				{
					row.add("");
				}
			}
		}	
		formatdata();			
		this.table.getModel().addTableModelListener(new MultipleObjectActionTableListener(this));
		for(int l = 0; l < columnDefinitions.size(); ++l)
		{
			if(((Vector)columnDefinitions.get(l)).get(1).equals("JComboBox") && ((Vector)columnDefinitions.get(l)).get(3) != null)
			{
				JComboBox jComboBox = new JComboBox((Vector)((Vector)columnDefinitions.get(l)).get(3));
				// Action column l sits at table column l plus keyColumnCount, so with two key
				// columns definition 0 edits table column 2.
				this.table.getColumnModel().getColumn(l + keyColumnCount ).setCellEditor(new DefaultCellEditor(jComboBox));
			}			
		}
	   // select the row after the current one and scroll it into view
	   this.table.setRowSelectionInterval(selectedRow+1,selectedRow+1);
	   // The cast needs the table to sit directly inside a JViewport, and the selection above
	   // needs at least selectedRow + 2 rows.
	   JViewport viewport = (JViewport) this.table.getParent();
	   Rectangle rect = this.table.getCellRect(selectedRow+1, 0, true);
	   Point pt = viewport.getViewPosition();
	   // Subtracting the view position turns the cell rectangle into viewport coordinates; the
	   // extra 200 pixels moves it upward before scrolling.
	   rect.setLocation(rect.x-pt.x, rect.y-pt.y-200);
	   viewport.scrollRectToVisible(rect);
	   int j = 0;
		for(iterator = this.widthValues.iterator(); iterator.hasNext();)
		{
			String string;
			// Widths follow widthValues in column order: a number string is parsed, an empty one
			// gives 150, and any other text throws NumberFormatException.
			if( !(string = (String)iterator.next()).isEmpty())
			{
				this.table.getColumnModel().getColumn(j).setPreferredWidth(Integer.parseInt(string));
			}
			else
			{
				this.table.getColumnModel().getColumn(j).setPreferredWidth(150);
			}
			j ++;
		}
		formatdatafinal();			
	}
	@Override
	public void finishlevel2()
	{
		// Resets selectedRow to 0 and detaches the row sorter before dropping the table reference.
		selectedRow = 0;
		if(this.table != null)
		{
			this.table.setRowSorter(null);
			this.table = null;
		}
	}
	@Override
	public void preparesql()
	{
    	this.sqlStatements = new ArrayList();
		// the first row is skipped
		Iterator iterator1 = rowData.iterator();
		iterator1.next();
    	// The editor type of the first action definition decides the test for every row, always on
    	// the cell at keyColumnCount, the first action column. rowData must not be empty, or the
    	// first next() call throws NoSuchElementException.
    	if(((Vector)columnDefinitions.get(0)).get(1).equals("JCheckBox"))
    	{
    		while(iterator1.hasNext())
    		{
    			Vector vector1 = new Vector();
    			vector1 = (Vector)iterator1.next();
    			// Only a cell holding Boolean true counts as marked; each marked row adds every
    			// statement performaction returns, in order.
    			if(vector1.elementAt(keyColumnCount).equals(true))
    			{
    				ArrayList arraylist = new ArrayList();
    				arraylist = performaction(vector1);
    				for(Iterator iterator2 = arraylist.iterator();iterator2.hasNext();)
    					sqlStatements.add((String)iterator2.next());
    			}
    		}
    	}
    	else if(((Vector)columnDefinitions.get(0)).get(1).equals("JTextField"))
    	{
    		while(iterator1.hasNext())
    		{
    			Vector vector1 = new Vector();
    			vector1 =(Vector)iterator1.next();
    			if(!((String)vector1.elementAt(keyColumnCount)).isEmpty())
    			{
    				ArrayList arraylist = new ArrayList();
    				arraylist = performaction(vector1);
    				for(Iterator iterator2 = arraylist.iterator();iterator2.hasNext();)
    					sqlStatements.add((String)iterator2.next());
    			}
    		}    	    		
    	}
    	else if(((Vector)columnDefinitions.get(0)).get(1).equals("JComboBox"))
    	{
    		while(iterator1.hasNext())
    		{
    			Vector vector1 = new Vector();
    			vector1 = (Vector)iterator1.next();
    			if(!((String)vector1.elementAt(keyColumnCount)).isEmpty())
    			{
    				ArrayList arraylist = new ArrayList();
    				arraylist = performaction(vector1);
    				for(Iterator iterator2 = arraylist.iterator();iterator2.hasNext();)
    					sqlStatements.add((String)iterator2.next());
    			}
    		}    	    		
    	}   
	}	
	@Override
	public ArrayList performaction(Vector inputvector)
	{
		// preparesql iterates the returned list for every marked row, so a non-null list is needed
		// whenever any row is marked.
		return null;
	}
	public void emptydatamessage()
	{
		JOptionPane.showMessageDialog(new JFrame(), "No objects found for displayed times to perform action", "Database error", JOptionPane.INFORMATION_MESSAGE);
	}
}
