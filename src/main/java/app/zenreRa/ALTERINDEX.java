/*
 * Builds an editor panel for one Oracle index and turns the user's edits into ALTER INDEX
 * statements. displaytabcomponents reads the index's logging, status, function-index status and
 * parallel degree from dba_indexes, falling back to all_indexes when that view is missing. It
 * shows these values as checkboxes and fields and copies them into hidden original boxes and
 * defaultDegree. preparesql then compares the controls with those copies and appends one statement
 * per changed clause to sqlStatements. It also adds statements for storage, allocate and
 * deallocate rows, which performalteractionsforrowfortranspose translates by tab and sub-table.
 * displaytabcomponents must run before preparesql, because preparesql reads the controls it
 * creates.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERINDEX extends objectalter implements TableModelListener
{
	/**
	 * Parallel degree loaded from the dictionary, or empty for DEFAULT or degree 1; preparesql
	 * emits a new PARALLEL clause for a still-parallel index only when the degree field differs
	 * from it.
	 */
	private String defaultDegree;
	private String alterStatement;

	private ActionListener parallelListener;
	private ActionListener shrinkListener;
	
	private JCheckBox loggingBox;           //index specific attributes
	private JCheckBox disableBox;           
	private JCheckBox unusableBox;
	private JCheckBox coalesceBox;
	private JCheckBox updateBlockReferencesBox;
	private JCheckBox shrinkSpaceBox,compactBox,cascadeBox;
	/**
	 * originalParallel, originalLogging, originalUnusable and originalDisable are never added to
	 * the panel; displaytabcomponents sets them from the dictionary row and preparesql compares
	 * the visible boxes against them.
	 */
	private JCheckBox parallelBox,originalParallel;
	private JCheckBox originalLogging;
	private JCheckBox originalUnusable,originalDisable;
	private JTextField renameField,degreeField;

	private JLabel statusLabel,degreeLabel;

	/**
	 * Fragments filled by performalteractionsforrowfortranspose from the storage and misc rows;
	 * preparesql splices them into the ALLOCATE EXTENT and DEALLOCATE UNUSED statements.
	 */
	private String sizeClause="",datafileClause="",instanceClause="",deallocateClause="",keepClause="";
	private FormLayout formLayout;
	private PanelBuilder panelBuilder;
	private CellConstraints cellConstraints;
	
	public ALTERINDEX(ArrayList arguments)
	{
		// The listeners are created first so they already exist when displaytabcomponents attaches
		// them to the Parallel and Shrink space boxes.
		parallelListener=new ParallelListener(this);
		shrinkListener=new ShrinkListener(this);
		extractarguments(arguments);
		objectType="INDEX_TABLE";
		getlayout();
	}
	@Override
	public void preparesql()
	{
		// Prefix reused by the parallel, allocate, deallocate and rename statements and by
		// performalteractionsforrowfortranspose, so it is set before the template calls below.
		alterStatement="ALTER INDEX "+ownerName+"."+objectName;

		if(loggingBox.isSelected()!=originalLogging.isSelected()) //logging clause
			if(loggingBox.isSelected())
				sqlStatements.add("ALTER INDEX "+ownerName+"."+objectName+" LOGGING ");
			else if(!loggingBox.isSelected())
				sqlStatements.add("ALTER INDEX "+ownerName+"."+objectName+" NOLOGGING ");

		// An index can be marked UNUSABLE here but not made usable again: unchecking shows a
		// message and returns, so no later clause is added, while statements already appended
		// above stay in sqlStatements.
		if(unusableBox.isSelected() != originalUnusable.isSelected()) //unusable clause
			if(unusableBox.isSelected())
				sqlStatements.add("ALTER INDEX "+ownerName+"."+objectName+" UNUSABLE ");
			else if(!unusableBox.isSelected())
			{
				JOptionPane.showMessageDialog(new JFrame(),"Unusable status can be changed only by rebuilding Index");
				return;
			}

		// Driven by the function-index status, so it only changes for indexes whose status column
		// was non-null when loaded.
		if(disableBox.isSelected() != originalDisable.isSelected()) //disable clause
			if(!disableBox.isSelected())
				sqlStatements.add("ALTER INDEX "+ownerName+"."+objectName+" ENABLE ");
			else if(disableBox.isSelected())
				sqlStatements.add("ALTER INDEX "+ownerName+"."+objectName+" DISABLE ");

		if(coalesceBox.isSelected())	// coalesce clause
			sqlStatements.add("ALTER INDEX "+ownerName+"."+objectName+" COALESCE ");

		if(updateBlockReferencesBox.isSelected())	// update block references clause
			sqlStatements.add("ALTER INDEX "+ownerName+"."+objectName+" UPDATE BLOCK REFERENCES ");

		// With Compact and Cascade both checked this yields SHRINK SPACE  COMPACT  CASCADE; the
		// two sub-options are only enabled while Shrink space is checked.
		if(shrinkSpaceBox.isSelected())
		{
			String compactStr="",cascadeStr="";
			if(compactBox.isSelected())
				compactStr=" COMPACT ";
			if(cascadeBox.isSelected())
				cascadeStr=" CASCADE ";
			sqlStatements.add("ALTER INDEX "+ownerName+"."+objectName+" SHRINK SPACE "+compactStr+cascadeStr);
		}

		// Normalised to empty so the equals comparison below never compares against null.
		if(degreeField.getText() == null)
			degreeField.setText("");
		if(defaultDegree == null)
			defaultDegree="";

		// Three cases: newly checked gives PARALLEL with the typed degree, or none if the field is
		// empty; still checked with a changed degree, e.g. 4 edited to 8, gives PARALLEL 8;
		// unchecked after being parallel gives NOPARALLEL. An unchanged state adds nothing.
		if(parallelBox.isSelected() && !originalParallel.isSelected())	//parallel clause 
			sqlStatements.add(alterStatement+" PARALLEL "+degreeField.getText());
		else if(parallelBox.isSelected() && originalParallel.isSelected() && !degreeField.getText().equals(defaultDegree))
			sqlStatements.add(alterStatement+" PARALLEL "+degreeField.getText());
		else if(!parallelBox.isSelected() && originalParallel.isSelected())
			sqlStatements.add(alterStatement+" NOPARALLEL ");			

		getaltertemplatefortranspose(currentTab,1);	//storage DB Properties,next ,pct free templates
		getaltertemplatefortranspose(currentTab,2);	//storage NON DB Properties ,datafile and instance clause

		// Only the sub-table 2 branch of performalteractionsforrowfortranspose sets these; any
		// non-blank one yields a single statement, e.g. a size of 1048576 alone gives ALLOCATE
		// EXTENT ( SIZE 1048576  ).
		if(!sizeClause.trim().isEmpty() || !datafileClause.trim().isEmpty() || !instanceClause.trim().isEmpty() )
			sqlStatements.add(alterStatement+" ALLOCATE EXTENT ("+sizeClause+" "+datafileClause+" "+instanceClause+")");

		getaltertemplatefortranspose(currentTab,3);	//misc properties

		// deallocateClause acts only as a flag set when the DEALLOCATE EXTENT row is YES; the
		// statement is built from the literal plus keepClause, which may be empty.
		if(deallocateClause != null && !deallocateClause.trim().isEmpty())
			sqlStatements.add(alterStatement+" DEALLOCATE UNUSED "+keepClause);

		if(renameField.getText()!=null && !renameField.getText().trim().isEmpty())
			sqlStatements.add(alterStatement+" RENAME TO "+ renameField.getText());

	}

	/**
	 * Translates one property row into SQL, only for tab 0: sub-table 1 adds one rebuild or
	 * storage statement per row, sub-table 2 only stores the allocate-extent fragments and
	 * sub-table 3 only stores the deallocate flag and KEEP size for preparesql to assemble. Names
	 * not listed are ignored.
	 */
	@Override
	public void performalteractionsforrowfortranspose(int tab,int tabtable,int row,String name,String value)
	{
		if(tab==0 && tabtable==1)
		{
			// Tablespace, storage and PCT FREE changes go through REBUILD, while INI TRANS and
			// BUFFER POOL are altered in place; e.g. MIN EXTENTS 2 gives REBUILD STORAGE
			// (MINEXTENTS 2).
			if(name.equals("TABLESPACE"))
				sqlStatements.add(alterStatement +" REBUILD TABLESPACE "+value);
			else if(name.equals("INI TRANS"))
				sqlStatements.add(alterStatement +" INITRANS "+value);
			else if(name.equals("NEXT EXTENT"))
				sqlStatements.add(alterStatement +" REBUILD STORAGE (NEXT "+value+")");
			else if(name.equals("MIN EXTENTS"))
				sqlStatements.add(alterStatement +" REBUILD STORAGE (MINEXTENTS "+value+")");
			else if(name.equals("MAX EXTENTS"))
				sqlStatements.add(alterStatement +" REBUILD STORAGE (MAXEXTENTS "+value+")");
			else if(name.equals("PCT INCREASE"))
				sqlStatements.add(alterStatement +" REBUILD STORAGE (PCTINCREASE "+value+")");
			else if(name.equals("FREELISTS"))
				sqlStatements.add(alterStatement +" REBUILD STORAGE (FREELISTS "+value+")");
			else if(name.equals("FREELIST GROUPS"))
				sqlStatements.add(alterStatement +" REBUILD STORAGE (FREELIST GROUPS "+value+")");
			else if(name.equals("PCT FREE"))
				sqlStatements.add(alterStatement +" REBUILD PCTFREE "+value);
			else if(name.equals("BUFFER POOL"))
				sqlStatements.add(alterStatement +" STORAGE (BUFFER_POOL "+value+")");
		}
		else if(tab==0 && tabtable==2)
		{
			// Each row overwrites its own fragment; the datafile name is wrapped in single quotes
			// as a string literal.
			if(name.equals("SIZE(Bytes)"))
				sizeClause=" SIZE "+value;
			else if(name.equals("DATAFILE"))
				datafileClause=" DATAFILE '"+value+"'";
			else if(name.equals("INSTANCE"))
				instanceClause=" INSTANCE "+value;
		}
		else if(tab==0 && tabtable==3)
		{
			if(name.equals("DEALLOCATE EXTENT"))
			{	
				// Any other value leaves deallocateClause as it was.
				if(value.equals("YES"))
				deallocateClause=" DEALLOCATE UNUSED ";
			}
			else if(name.equals("KEEP(Bytes)"))
				keepClause=" KEEP "+value;
		}
	}
	@Override
	public void displaytabcomponents()
	{
		Vector grid,dbFlowLayoutComponents,body=null;
		
		// Controls are built only for the first row; for any other row nothing is added to the
		// panel.
		if(currentRow==0)
		{
			String sqlCode1;
			originalLogging=new JCheckBox();
			originalUnusable=new JCheckBox();
			originalDisable=new JCheckBox();
			defaultDegree="";
			originalParallel =new JCheckBox();
			grid=new Vector();
			dbFlowLayoutComponents = new Vector();

			// quotes in owner and index names are doubled so they stay inside the SQL literals
			sqlCode1="select logging,status,funcidx_status,degree from dba_indexes where owner = '"+String.valueOf(ownerName).replace("'","''")+"' and index_name = '"+String.valueOf(objectName).replace("'","''")+"'";
			// Same columns from all_indexes, tried only when the dba_indexes query fails with
			// error 942.
			String sqlCode2="select logging,status,funcidx_status,degree from all_indexes where owner = '"+String.valueOf(ownerName).replace("'","''")+"' and index_name = '"+String.valueOf(objectName).replace("'","''")+"'";
			boolean isErrorOcuured=false,isTableNotExists=false;
			String errorMsg="";

			try{
				// The second element of the returned vector holds the result rows, each a Vector
				// of the four selected columns in query order.
				Vector vec=alterRunner.getVector(connection,sqlCode1,"N","N");
				vec.elementAt(0);
				body = (Vector)vec.elementAt(1);
			}catch(SQLException sqlExcep){
				isErrorOcuured=true;
				errorMsg=sqlExcep.getMessage();
				// Error 942 means the view does not exist or is not visible to the user, the only
				// case that leads to the all_indexes fallback.
				if (sqlExcep.getErrorCode()==942){
					isTableNotExists=true;
				}
			}
			
			if(isErrorOcuured && isTableNotExists){
				isErrorOcuured=false;
				try{
					Vector vec=alterRunner.getVector(connection,sqlCode2,"N","N");
					vec.elementAt(0);
					body = (Vector)vec.elementAt(1);
				}catch(SQLException sqlExcep){
					isErrorOcuured=true;
					errorMsg=sqlExcep.getMessage();
					if (sqlExcep.getErrorCode()==942){
						errorMsg="               connected user does not have permission to view this information\n"+
						"               make sure selected user in \"connected to\" drop down list has the necessary privileges";
					}
				}
			}

			// On failure the error text, and on an empty result a notice, is shown instead of the
			// form, and no controls are created.
			if( isErrorOcuured){
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(0)).add(new JLabel(errorMsg));
					return;
			}else if(body.isEmpty()){
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(0)).add(new JLabel("Database did not return any general properties for this object"));
					return;
			}

			loggingBox=new JCheckBox("Logging");
			disableBox=new JCheckBox("Disable");
			unusableBox=new JCheckBox("Unusable");
			statusLabel=new JLabel("Rename to :");
			renameField=new JTextField(20);
			coalesceBox=new JCheckBox("coalesce");
			updateBlockReferencesBox=new JCheckBox("Update Block references");
			shrinkSpaceBox=new JCheckBox("Shrink space");
			shrinkSpaceBox.addActionListener(shrinkListener);
			compactBox=new JCheckBox("Compact");
			cascadeBox=new JCheckBox("Cascade");
			parallelBox=new JCheckBox("Parallel");
			parallelBox.addActionListener(parallelListener);
			degreeLabel=new JLabel("Degree of Parallelism :");
			degreeField=new JTextField(20);

			// Three columns separated by 3dlu gaps, and rows where the odd indices 1 to 15 hold
			// content with gaps between; the add calls below use only those odd rows.
			formLayout= new FormLayout("left:pref, 3dlu, left:pref,3dlu,left:pref" 
			,"p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");

			panelBuilder=new PanelBuilder(formLayout);
			panelBuilder.setDefaultDialogBorder();
			cellConstraints=new CellConstraints();

			panelBuilder.add(loggingBox,cellConstraints.xy(1,1));
			panelBuilder.add(disableBox,cellConstraints.xy(1,3));
			panelBuilder.add(unusableBox,cellConstraints.xy(1,5));
			panelBuilder.addLabel("Rename to:",cellConstraints.xy(1,7));
			panelBuilder.add(renameField,cellConstraints.xy(3,7));
			panelBuilder.add(coalesceBox,cellConstraints.xy(1,9));
			panelBuilder.add(updateBlockReferencesBox,cellConstraints.xy(1,11));
			panelBuilder.add(shrinkSpaceBox,cellConstraints.xy(1,13));
			panelBuilder.add(compactBox,cellConstraints.xy(3,13));
			panelBuilder.add(cascadeBox,cellConstraints.xy(5,13));
			panelBuilder.add(parallelBox,cellConstraints.xy(1,15));
			panelBuilder.add(degreeLabel,cellConstraints.xy(3,15));
			panelBuilder.add(degreeField,cellConstraints.xy(5,15));

			((JPanel)((ArrayList)topPanels.get(currentTab)).get(0)).add(panelBuilder.getPanel());


			// The function-index status column decides whether Disable can be changed; a null
			// value leaves the box disabled.
			disableBox.setEnabled(((Vector) body.elementAt(0)).elementAt(2) != null);
			compactBox.setEnabled(false);
			cascadeBox.setEnabled(false);
			degreeLabel.setEnabled(false);
			degreeField.setEnabled(false);

			
			// Each loaded value is mirrored into both the visible box and its hidden original; a
			// NO leaves both unchecked.
			if(((String)((Vector) body.elementAt(0)).elementAt(0)).trim().equals("YES"))//logging
			{
				loggingBox.setSelected(true);
				originalLogging.setSelected(true);
			}
			else if(((String)((Vector) body.elementAt(0)).elementAt(0)).trim().equals("NO"))
				originalLogging.setSelected(false);

			// Any status other than UNUSABLE counts as usable.
			if(((String)((Vector) body.elementAt(0)).elementAt(1)).trim().equals("UNUSABLE"))
			{
				unusableBox.setSelected(true);
				originalUnusable.setSelected(true);
			}
			else
				originalUnusable.setSelected(false);


			if(((String) ((Vector) body.elementAt(0)).elementAt(2))==null)
				disableBox.setEnabled(false);
			else if(((String)((Vector) body.elementAt(0)).elementAt(2)).trim().equals("ENABLED"))
			{
				disableBox.setSelected(false);
				originalDisable.setSelected(false);
			}
			else if(((String)((Vector) body.elementAt(0)).elementAt(2)).trim().equals("DISABLED"))
			{
				disableBox.setSelected(true);
				originalDisable.setSelected(true);
			}


			// A degree of 1 means no parallelism; DEFAULT or any number marks the index as
			// parallel, and doClick then checks the box and fires parallelListener as a user click
			// would.
			if(((String)((Vector) body.elementAt(0)).elementAt(3)).trim().equals("1"))//degree of parallelism
			{
				parallelBox.setSelected(false);
				originalParallel.setSelected(false);
			}
			else if(((String)((Vector) body.elementAt(0)).elementAt(3)).trim().equals("DEFAULT"))
			{
				originalParallel.setSelected(true);
				degreeField.setText("");
				defaultDegree="";			
				parallelBox.doClick();
			}
			else
			{
				originalParallel.setSelected(true);
				// The trimmed number becomes both the field text and defaultDegree, so preparesql
				// sees no change until the user edits the field.
				degreeField.setText(((String)((Vector) body.elementAt(0)).elementAt(3)).trim());
				defaultDegree=((String)((Vector) body.elementAt(0)).elementAt(3)).trim();
				parallelBox.doClick();
			}
			
		}
	}

	/**
	 * Enables the degree label and field only while the Parallel box is checked, keeping them
	 * greyed out otherwise.
	 */
	public void actparallel(ActionEvent e)
	{
		if(parallelBox.isSelected())
		{
			degreeLabel.setEnabled(true);
			degreeField.setEnabled(true);
		}
		else if(!parallelBox.isSelected())
		{
			degreeLabel.setEnabled(false);
			degreeField.setEnabled(false);
		} 
	}

	/**
	 * Enables Compact and Cascade only while Shrink space is checked, because they only modify the
	 * SHRINK SPACE clause.
	 */
	public void actshrink(ActionEvent e)
	{
		if(shrinkSpaceBox.isSelected())
		{
			compactBox.setEnabled(true);
			cascadeBox.setEnabled(true);
		}
		else if(!shrinkSpaceBox.isSelected())
		{
			compactBox.setEnabled(false);
			cascadeBox.setEnabled(false);
		}
	}
}
