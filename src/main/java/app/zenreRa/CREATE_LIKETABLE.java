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
	ArrayList checkPanels=new ArrayList();
	ArrayList uniqueConstraintFrames=new ArrayList();
	ArrayList primaryKeyPanels=new ArrayList();
	ArrayList foreignKeyPanels=new ArrayList();

	private utilities utils=new utilities();
	private String columnSql,columnName,dataType,lengthValue,precisionValue,scaleValue,defaultClause,notNullClause;

	public CREATE_LIKETABLE(ArrayList arguments)
	{
		extractarguments(arguments);
		getlayout();
	}

	public void objectsettings(int J,int K)
	{
		DefaultTableModel model=(DefaultTableModel)((objectaction.setJTable)((ArrayList)tableViews.get(J)).get(K)).table.getModel();
		javax.swing.ListSelectionModel rows=((objectaction.setJTable)((ArrayList)tableViews.get(J)).get(K)).table.getSelectionModel();
		javax.swing.JButton addButton=((objectaction.setJTable)((ArrayList)tableViews.get(J)).get(K)).addButton;
		if (J==0 && K==0)  //columns of the new table
		{
			rows.addListSelectionListener(new LikeTableSelectionListener(this));
		}
		else if (J==0 && K==1)  //check constraints
		{
			addButton.addActionListener(new LikeTableCheckWarningAction(this));
			model.addTableModelListener(new LikeTableCheckRowListener(this,J,K));
			rows.addListSelectionListener(new LikeTableCheckRowSelection(this,J,K));
		}
		else if (J==0 && K==2)  //unique constraints
		{
			addButton.addActionListener(new LikeTableUniqueWarningAction(this));
			model.addTableModelListener(new LikeTableModelListener(this,J,K));
			rows.addListSelectionListener(new LikeTableSelectionListener2(this,J,K));
		}
		else if (J==0 && K==3)  //primary key
		{
			addButton.addActionListener(new PrimaryKeyWarningListener(this));
			model.addTableModelListener(new LikeTableConstraintModelListener(this,J,K));
			rows.addListSelectionListener(new LikeTableConstraintRowSelection(this,J,K));
		}
		else if (J==0 && K==4)  //referential constraints
		{
			addButton.addActionListener(new LikeTableReferentialWarningAction(this));
			model.addTableModelListener(new LikeTableReferentialRowListener(this,J,K));
			rows.addListSelectionListener(new LikeTableColumnRowSelection(this,J,K));
		}
	}

	public void preparesql()
	{
		String createPrefix="CREATE TABLE "+getobjectname();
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
	private String constraintname(int K,int row)
	{
		String name=((JTextField)((Vector)((objectaction.setJTable)((ArrayList)tableViews.get(0)).get(K)).rowComponents.elementAt(row)).elementAt(0)).getText().trim();
		return name.isEmpty() ? "" : "CONSTRAINT "+name+" ";
	}

	public void initialize(int J,int K,int Y)
	{
		columnName=null;dataType=null;lengthValue=null;precisionValue=null;scaleValue=null;defaultClause=null;notNullClause=null;
	}

	public void performcreateactionsforcolumn(int J,int K,int Y,String name,String value)
	{
		if (J==0 && K==0)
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

	public void performcreateactionsforrow(int J,int K)
	{
		if (J==0 && K==0)
			columnSql=utils.checkdatatypes(columnName,dataType,lengthValue,precisionValue,scaleValue,null,defaultClause,notNullClause,
					columnSql+(columnSql.isEmpty() ? " " : ",\n"));
	}
}
