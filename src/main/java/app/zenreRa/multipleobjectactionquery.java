/*
 * Shows the result of a database query as an editable grid and turns edited action cells into SQL.
 * getlayout runs the query, converts check-box cells to Boolean, builds the table and attaches a
 * table listener together with one list of row indices per action column in changedrows.
 * preparesql later compares each listed row with its copy in originalvalues and asks performaction
 * for statements when a value differs. finishlevel2 detaches the listener and releases the query
 * data.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.TableModelListener;

import v_10_2_0_3_0.database.runSQLalter;

public  class multipleobjectactionquery 
extends multipleobjects 
{
	private runSQLalter runsqlalter2 = new runSQLalter();
	/**
	 * Unconverted copy of the query rows, indexed one lower than rowData.
	 */
	private Vector originalvalues;
	/**
	 * One list of edited row indices per action column, in definition order; preparesql reads it
	 * and tolerates repeated indices.
	 */
	ArrayList changedrows;
	private TableModelListener tlistener;
	/**
	 * Preferred widths by table column; a zero entry, or a table with more than 20 columns, falls
	 * back to 150.
	 */
	protected int[] columnWidths = new int[20];
	private String objectsLabel;
	public void getlayout()
	{
		
		super.setTitle(fullTitle);
		
		objectsLabel = "objects";
		
		try {
			
			queryResult = runsqlalter2.getVector(connection,query,"N","N");
			this.columnNames = (Vector)queryResult.elementAt(0);//column
			this.rowData = (Vector)queryResult.elementAt(1);//data
			originalvalues = (Vector)queryResult.elementAt(4);//original data
		
		} catch (SQLException sqle) {
			
			String errorString = sqle.getMessage();
			
			// Error code 942 gets an extra hint about permissions; after any SQL error the screen
			// is finished and no table is built.
			if(sqle.getErrorCode() == 942)
			{
				errorString += "\n" + "ORA-00942 may be due to insufficient permission";
			}
			JOptionPane.showMessageDialog(new JFrame(), errorString, "Database error", JOptionPane.ERROR_MESSAGE);	
			finishup();				
			return;
		}
		if(rowData.isEmpty())
		{
			nodatamessage();
			finishup();
			return;
		}
		Iterator iterator;
		for(iterator = rowData.iterator(); iterator.hasNext();)
		{
			Vector emptyRow = new Vector();
			Vector row = (Vector)iterator.next();
			// Cells are addressed at col + keyColumnCount. Text and combo cells are set back to
			// themselves, so only the String cast has any effect; check-box text becomes a Boolean
			// that is true only for "true" in any case, so null or "yes" give false.
			for(int col = 0;col < columnDefinitions.size(); ++col)
			{
				if(((Vector)columnDefinitions.get(col)).get(1).equals("JTextField"))
				{
					row.set(col + keyColumnCount,(String) row.get(col+keyColumnCount));
				}
				else if(((Vector)columnDefinitions.get(col)).get(1).equals("JCheckBox"))
				{
					row.set(col + keyColumnCount,new Boolean((String)row.get(col+keyColumnCount)));				
				}
				else if(((Vector)columnDefinitions.get(col)).get(1).equals("JComboBox"))
				{
                    row.set(col + keyColumnCount,(String) row.get(col+keyColumnCount));
				}
			}
		}
		formatdata();			
		for(int l = 0; l < columnDefinitions.size(); ++l)
		{
			if(((Vector)columnDefinitions.get(l)).get(1).equals("JComboBox"))
			{
				// Every combo column gets its own editor over the same comboOptions vector.
				JComboBox jComboBox = new JComboBox(comboOptions);

				this.table.getColumnModel().getColumn(l + keyColumnCount).setCellEditor(new DefaultCellEditor(jComboBox));
			}			
			
		}
		// changedrows needs one list per definition before the listener is attached, since
		// preparesql indexes it by action column.
		this.changedrows = new ArrayList();
		for(int l = 0; l < columnDefinitions.size(); ++l)
		{
			changedrows.add(l,new ArrayList());
		}
		tlistener = new MultipleQueryTableListener(this);
		this.table.getModel().addTableModelListener(tlistener);


		// Example: a table of 25 columns exceeds the 20 stored widths, so every column gets 150.
		for(int l = 0; l < table.getColumnCount();++l)
		{
		   if(this.columnWidths.length >= table.getColumnCount())
		   {
			if(this.columnWidths[l] > 0)
			{
					table.getColumnModel().getColumn(l).setPreferredWidth(this.columnWidths[l]);
			}
			else
			{
					table.getColumnModel().getColumn(l).setPreferredWidth(150);
			}
		   }
		   else
		   {
					table.getColumnModel().getColumn(l).setPreferredWidth(150);
		   }
		}
		formatdatafinal();			
	}
	
	@Override
	public void finishlevel2()
	{
		// The listener is removed by the same reference it was added with, before the table
		// reference is dropped.
		if(this.table != null)
		{
			this.table.getModel().removeTableModelListener(tlistener);
			this.table.setRowSorter(null);
			this.table = null;
		}
		if(queryResult != null)
		{
			// removeAllElements empties the vector itself, not just this reference, so any other
			// holder of the query result sees it empty.
			queryResult.removeAllElements();
			queryResult = null;
		}
    	if(originalvalues != null)
    	{
    		originalvalues.removeAllElements();
    		originalvalues = null;
    	}
		comboOptions = null;
		runsqlalter2 = null;
		changedrows = null;
	}
	@Override
	public void preparesql()
	{
		ArrayList<HashSet <Integer> > changedrowsfinal = new ArrayList<HashSet <Integer> > ();    
	    // Copying each column's list into a HashSet makes a row edited several times in one column
	    // produce statements once.
	    for(int c1=0;c1<columnDefinitions.size();++c1)
	    {
	    	changedrowsfinal.add(new HashSet<Integer>());
	    	for(Iterator iterator = ((ArrayList)this.changedrows.get(c1)).iterator();iterator.hasNext();)
	    	{
				changedrowsfinal.get(c1).add((Integer)iterator.next());
	    	}
	    }	    
    	this.sqlStatements = new ArrayList();
    	for(int ctr=0;ctr<columnDefinitions.size();++ctr)
    	{
    		if(((String)((Vector)columnDefinitions.get(ctr)).get(1)).equals("JCheckBox"))
    		{			
				for(Integer inputobject : changedrowsfinal.get(ctr))
				{
		// Row r of rowData is compared with originalvalues at r - 1, so rowData index 3 checks
		// original row 2; the original text is parsed with Boolean.valueOf and compared with the
		// edited Boolean.
		if(!(Boolean.valueOf((String)((Vector)this.originalvalues.get(inputobject - 1)).get(keyColumnCount+ctr)).equals((Boolean)((Vector)this.rowData.get(inputobject)).get(keyColumnCount+ctr))))
						{
							Vector vector1 = new Vector();
							vector1 = (Vector)this.rowData.get(inputobject);
							ArrayList arraylist = new ArrayList();
							arraylist = this.performaction(vector1,keyColumnCount+ctr);
							for(Iterator iterator3 = arraylist.iterator();iterator3.hasNext();)
							{
								this.sqlStatements.add((String)iterator3.next());
							}
						}
	    	}
	    }
	    else if(((String)((Vector)this.columnDefinitions.get(ctr)).get(1)).equals("JTextField"))
	    {
			for(Integer inputobject : changedrowsfinal.get(ctr))
			{
		String r1,r2;
		// null and an empty string both count as empty on both sides, so clearing a null value
		// produces no statement.
		if((String)((Vector)this.originalvalues.get(inputobject - 1)).get(keyColumnCount+ctr) == null)
		{
	r1 = "";
		}
		else if(((String)((Vector)this.originalvalues.get(inputobject - 1)).get(keyColumnCount+ctr)).isEmpty())
		{
	r1 = "";
		}
		else
		{
	r1 =(String) ((Vector)this.originalvalues.get(inputobject - 1)).get(keyColumnCount+ctr);
		}
		if((String)((Vector)this.rowData.get(inputobject)).get(keyColumnCount+ctr) == null)
		{
	r2 = "";
		}
		else if(((String)((Vector)this.rowData.get(inputobject)).get(keyColumnCount+ctr)).isEmpty())
		{
	r2 = "";
		}
		else
		{
	r2 = (String)((Vector)this.rowData.get(inputobject)).get(keyColumnCount+ctr);
		}

		if(!(r1.equals(r2)))
		{
					Vector vector1 = new Vector();
					vector1 = (Vector)this.rowData.get(inputobject);
					ArrayList arraylist = new ArrayList();
					// performaction receives the whole row and the absolute column index
					// keyColumnCount + ctr.
					arraylist = this.performaction(vector1,keyColumnCount+ctr);
					for(Iterator iterator3 = arraylist.iterator();iterator3.hasNext();)
					{
						this.sqlStatements.add((String)iterator3.next());
					}
				}
	    		}
	   }	    	    		
	   else if(((String)((Vector)this.columnDefinitions.get(ctr)).get(1)).equals("JComboBox"))
	   {
			for(Integer inputobject : changedrowsfinal.get(ctr))
			{
		String r1,r2;
		if((String)((Vector)this.originalvalues.get(inputobject - 1)).get(keyColumnCount+ctr) == null)
		{
	r1 = "";
		}
		else if(((String)((Vector)this.originalvalues.get(inputobject - 1)).get(keyColumnCount+ctr)).isEmpty())
		{
	r1 = "";
		}
		else
		{
	r1 =(String) ((Vector)this.originalvalues.get(inputobject - 1)).get(keyColumnCount+ctr);
		}
		if((String)((Vector)this.rowData.get(inputobject)).get(keyColumnCount+ctr) == null)
		{
	r2 = "";
		}
		else if(((String)((Vector)this.rowData.get(inputobject)).get(keyColumnCount+ctr)).isEmpty())
		{
	r2 = "";
		}
		else
		{
	r2 =(String) ((Vector)this.rowData.get(inputobject)).get(keyColumnCount+ctr);
		}

		if(!(r1.equals(r2)))
		{
					Vector vector1 = new Vector();
					vector1 = (Vector)this.rowData.get(inputobject);
					ArrayList arraylist = new ArrayList();
					arraylist = this.performaction(vector1,keyColumnCount+ctr);
					for(Iterator iterator3 = arraylist.iterator();iterator3.hasNext();)
					{
						this.sqlStatements.add((String)iterator3.next());
					}
				}
	    		}
	    	}
    	}
	    // remove duplicate statements
	    Set s1 = new HashSet();
	    // After this pass the statements follow HashSet iteration order, not the order they were
	    // collected in.
	    for(Iterator i1 = this.sqlStatements.iterator();i1.hasNext();)
	    {
	    	s1.add((String)i1.next());
	    }
	    this.sqlStatements.clear();
	    for(Iterator i2 = s1.iterator();i2.hasNext();)
	    {
	    	this.sqlStatements.add((String)i2.next());
	    }
	}	
	/**
	 * preparesql iterates the returned list for each changed cell, so it must not be null when any
	 * cell changed.
	 */
	public ArrayList performaction(Vector vector1,int cn)
	{
		return null;
	}
	public void nodatamessage()
	{
		String message = "No " + objectsLabel + " found for displayed items to perform action";
		JOptionPane.showMessageDialog(new JFrame(), message, "Database error", JOptionPane.INFORMATION_MESSAGE);				
	}
}
