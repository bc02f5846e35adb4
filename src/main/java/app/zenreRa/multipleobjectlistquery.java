/*
 * Lists objects from a query in an editable grid and collects SQL for the action cells the user
 * changed. getlayout runs the query, turns check-box cells into Boolean, builds the table with
 * combo editors, prepares changedrows and attaches a table listener. preparesql compares every
 * recorded row with originalvalues and gathers the statements performaction returns. finishlevel2
 * removes the listener and releases the original values and change lists, leaving the table and
 * query result in place.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.TableModelListener;

import v_10_2_0_3_0.database.runSQLalter;

public  class multipleobjectlistquery 
extends multipleobjects 
{
	private runSQLalter runsqlalter3 = new runSQLalter();
	/**
	 * Unconverted query rows; rowData index r pairs with index r - 1 here.
	 */
	private Vector originalvalues;
	ArrayList changedrows;
	private TableModelListener tlistener;
	/**
	 * Stored preferred widths by table column; zero entries and tables wider than 20 columns use
	 * 150.
	 */
	private int[] columnwidths = new int[20];

	public void getlayout()
	{
		super.setTitle(this.category + " " + this.objectType);
		try {
			queryResult = runsqlalter3.getVector(this.connection,query,"N","N");
			columnNames = (Vector)queryResult.elementAt(0);//column
			rowData = (Vector)queryResult.elementAt(1);//data
			originalvalues = (Vector)queryResult.elementAt(4);//original data
			
		} catch (SQLException sqle) {
			
			String errorString = sqle.getMessage();
			
			// Error code 942 adds a permission hint; after any SQL error the screen is finished
			// without building a table.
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
		for(iterator = this.rowData.iterator(); iterator.hasNext();)
		{
			@SuppressWarnings("unused")
			Vector emptyRow = new Vector();
			Vector row = (Vector)iterator.next();
			// Only check-box cells are changed: their text becomes a Boolean, true only for "true"
			// in any case, while text and combo cells keep their query values.
			for(int col = 0;col < columnDefinitions.size(); ++col)
			{
				if(((Vector)columnDefinitions.get(col)).get(1).equals("JTextField"))
				{
					// text values stay as strings
				}
				else if(((Vector)columnDefinitions.get(col)).get(1).equals("JCheckBox"))
				{
					row.set(col + keyColumnCount,new Boolean((String)row.get(col+keyColumnCount)));				
				}
				else if(((Vector)columnDefinitions.get(col)).get(1).equals("JComboBox"))
				{

				}
			}
		}
		formatdata();			
		// Combo editors are installed here and again after the listener is attached; the second
		// pass replaces each editor with a new one over the same comboOptions.
		for(int l = 0; l < columnDefinitions.size(); ++l)
		{
			if(((Vector)columnDefinitions.get(l)).get(1).equals("JComboBox"))
			{
				JComboBox jComboBox = new JComboBox(comboOptions);
				this.table.getColumnModel().getColumn(l + keyColumnCount).setCellEditor(new DefaultCellEditor(jComboBox));
			}			
			
		}
		// One change list per action column, indexed the same way preparesql reads it.
		this.changedrows = new ArrayList();
		for(int l = 0; l < columnDefinitions.size(); ++l)
		{
			changedrows.add(l,new ArrayList());
		}
		tlistener = new MultipleListQueryTableListener(this);
		this.table.getModel().addTableModelListener(tlistener);
		for(int l = 0; l < columnDefinitions.size(); ++l)
		{
			if(((Vector)columnDefinitions.get(l)).get(1).equals("JComboBox"))
			{
				JComboBox jComboBox = new JComboBox(comboOptions);
				this.table.getColumnModel().getColumn(l + keyColumnCount).setCellEditor(new DefaultCellEditor(jComboBox));
			}			
			
		}
		// Example: with keyColumnCount 2 and 3 action columns, widths come from columnwidths
		// indices 0 to 4, each 150 unless set above zero.
		for(int l = 0; l < table.getColumnCount();++l)
		{
		   if(this.columnwidths.length >= table.getColumnCount())
		   {
		    if(this.columnwidths[l] > 0)
		    {
					table.getColumnModel().getColumn(l).setPreferredWidth(this.columnwidths[l]);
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
		// Only the listener is detached; the table, its sorter and queryResult keep their
		// references.
		if(this.table != null)
		{
			this.table.getModel().removeTableModelListener(tlistener);
		}
    	if(originalvalues != null)
    	{
    		originalvalues.removeAllElements();
    		originalvalues = null;
    	}
		runsqlalter3 = null;
		changedrows = null;
	}
	@Override
	public void preparesql()
	{
		ArrayList<HashSet <Integer> > changedrowsfinal = new ArrayList<HashSet <Integer> > ();    
	    // Copying into a HashSet collapses repeated edits of one row in one column to a single
	    // comparison.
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
		// rowData row r is checked against originalvalues at r - 1, so row 1 compares with
		// original row 0; the original text is parsed by Boolean.valueOf.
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
else if(((String)((Vector)columnDefinitions.get(ctr)).get(1)).equals("JTextField"))
{
	for(Integer inputobject : changedrowsfinal.get(ctr))
	{
		String r1,r2;
		// A null or empty original and a null or empty edit both become "", so only a real change
		// in text yields statements.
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
					// performaction gets the whole row and the absolute column keyColumnCount +
					// ctr; its statements are appended in order, with no duplicate removal in this
					// class.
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
	}	
	/**
	 * Returns null; preparesql iterates the result for each changed cell, so a non-null list is
	 * needed when any cell changed.
	 */
	public ArrayList performaction(Vector vector1,int cn)
	{
		return null;
	}
	public void nodatamessage()
	{
		JOptionPane.showMessageDialog(new JFrame(), "No " + "objects" + " found for connected user to perform action", "Database error", JOptionPane.INFORMATION_MESSAGE);				
	}
}
