/*
 * Builds the CREATE TABLE statement of the CREATE LIKE window and wires its tables to listeners. A
 * row's column definition comes from three callbacks sharing the per-row fields: initialize clears
 * them, performcreateactionsforcolumn fills them cell by cell and performcreateactionsforrow
 * appends the result to columnSql, so for each row they must run in that order. preparesql resets
 * columnSql, calls getcreatetemplate(0,0), adds one clause per constraint panel and stores the
 * statement in sqlStatements.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/*
 * CREATE LIKE for a table: a new table with the columns of the selected one (the "CREATE LIKE" tabs of TABLE.xml),
 * and the check, unique, primary key and referential constraints the user adds; each constraint row shows its panel.
 */
public class CREATE_LIKETABLE extends objectcreatelike implements TableModelListener
{
	/**
	 * Read by preparesql in index order; entry i takes its CONSTRAINT name from row i of the
	 * matching constraints table (check 1, unique 2, primary key 3, referential 4).
	 */
	ArrayList checkPanels=new ArrayList();
	ArrayList uniqueConstraintFrames=new ArrayList();
	ArrayList primaryKeyPanels=new ArrayList();
	ArrayList foreignKeyPanels=new ArrayList();

	private utilities utils=new utilities();
	/**
	 * Values of the column row being processed; null means not given, while defaultClause and
	 * notNullClause hold ready SQL fragments.
	 */
	private String columnSql,columnName,dataType,lengthValue,precisionValue,scaleValue,defaultClause,notNullClause;

	public CREATE_LIKETABLE(ArrayList arguments)
	{
		extractarguments(arguments);
		getlayout();
	}

	/**
	 * currentTab and currentRow pick one table of tableViews; only tab 0, tables 0 to 4, get
	 * listeners, and any other pair gets none.
	 */
	public void objectsettings(int currentTab,int currentRow)
	{
		DefaultTableModel model=(DefaultTableModel)((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getModel();
		javax.swing.ListSelectionModel rows=((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getSelectionModel();
		javax.swing.JButton addButton=((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).addButton;
		if (currentTab==0 && currentRow==0)  //columns of the new table
		{
			rows.addListSelectionListener(new LikeTableSelectionListener(this));
		}
		else if (currentTab==0 && currentRow==1)  //check constraints
		{
			addButton.addActionListener(new LikeTableCheckWarningAction(this));
			model.addTableModelListener(new LikeTableCheckRowListener(this,currentTab,currentRow));
			rows.addListSelectionListener(new LikeTableCheckRowSelection(this,currentTab,currentRow));
		}
		else if (currentTab==0 && currentRow==2)  //unique constraints
		{
			addButton.addActionListener(new LikeTableUniqueWarningAction(this));
			model.addTableModelListener(new LikeTableModelListener(this,currentTab,currentRow));
			rows.addListSelectionListener(new LikeTableSelectionListener2(this,currentTab,currentRow));
		}
		else if (currentTab==0 && currentRow==3)  //primary key
		{
			addButton.addActionListener(new PrimaryKeyWarningListener(this));
			model.addTableModelListener(new LikeTableConstraintModelListener(this,currentTab,currentRow));
			rows.addListSelectionListener(new LikeTableConstraintRowSelection(this,currentTab,currentRow));
		}
		else if (currentTab==0 && currentRow==4)  //referential constraints
		{
			addButton.addActionListener(new LikeTableReferentialWarningAction(this));
			model.addTableModelListener(new LikeTableReferentialRowListener(this,currentTab,currentRow));
			rows.addListSelectionListener(new LikeTableColumnRowSelection(this,currentTab,currentRow));
		}
	}

	public void preparesql()
	{
		String createPrefix="CREATE TABLE "+getobjectname();
		// columnSql must be "" before the row callbacks run, since performcreateactionsforrow
		// calls isEmpty on it and the initial null would throw.
		columnSql="";
		getcreatetemplate(0,0);
		for (int i=0;i<checkPanels.size();i++)
			columnSql=columnSql+",\n"+constraintname(1,i)+((CheckConstraintPanel)checkPanels.get(i)).buildClause();
		for (int i=0;i<uniqueConstraintFrames.size();i++)
			columnSql=columnSql+",\n"+constraintname(2,i)+((UniqueConstraintFrame)uniqueConstraintFrames.get(i)).buildUniqueSql();
		for (int i=0;i<primaryKeyPanels.size();i++)
			columnSql=columnSql+",\n"+constraintname(3,i)+((PrimaryKeyPanel)primaryKeyPanels.get(i)).getPrimaryKeyClause();
		for (int i=0;i<foreignKeyPanels.size();i++)
			columnSql=columnSql+",\n"+constraintname(4,i)+((ForeignKeyPanel)foreignKeyPanels.get(i)).getForeignKeyClause();
		sqlStatements.add(createPrefix+" ("+columnSql+")");
	}

	// CONSTRAINT name of a constraint row, when a name was entered
	private String constraintname(int tabtable,int row)
	{
		String name=((JTextField)((Vector)((objectaction.setJTable)((ArrayList)tableViews.get(0)).get(tabtable)).rowComponents.elementAt(row)).elementAt(0)).getText().trim();
		// Example: a typed " pk1 " gives "CONSTRAINT pk1 ", while a blank field adds nothing.
		return name.isEmpty() ? "" : "CONSTRAINT "+name+" ";
	}

	/**
	 * The arguments are unused; clearing all seven fields keeps a value from the previous row out
	 * of a row that leaves that cell empty.
	 */
	public void initialize(int tab,int tabtable,int row)
	{
		columnName=null;dataType=null;lengthValue=null;precisionValue=null;scaleValue=null;defaultClause=null;notNullClause=null;
	}

	public void performcreateactionsforcolumn(int tab,int tabtable,int row,String name,String value)
	{
		// Only cells of the columns table are recorded; header names matching no case are ignored,
		// and NOT NULL is kept only for the value "true".
		if (tab==0 && tabtable==0)
		{
			if (name.equals("COLUMN NAME")) columnName=value;
			else if (name.equals("DATA TYPE")) dataType=value;
			else if (name.equals("LENGTH")) lengthValue=value;
			else if (name.equals("PRECISION")) precisionValue=value;
			else if (name.equals("SCALE")) scaleValue=value;
			else if (name.equals("DEFAULT VALUE")) defaultClause=" DEFAULT "+value;
			else if (name.equals("NOT NULL") && value.equals("true")) notNullClause=" NOT NULL ";
		}
	}

	public void performcreateactionsforrow(int tab,int tabtable)
	{
		// Each column is preceded by a separator, " " for the first and ",\n" after that; the text
		// so far plus separator goes in as the last argument and checkdatatypes' result replaces
		// columnSql.
		if (tab==0 && tabtable==0)
			columnSql=utils.checkdatatypes(columnName,dataType,lengthValue,precisionValue,scaleValue,null,defaultClause,notNullClause,
					columnSql+(columnSql.isEmpty() ? " " : ",\n"));
	}
}
