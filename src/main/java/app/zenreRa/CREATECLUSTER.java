/*
 * Builds a CREATE CLUSTER statement from a dialog whose object panel offers an Index or Hash
 * cluster type and whose first tab holds key columns, physical and storage attributes and cluster
 * options. preparesql drives the work: getcreatetemplate feeds each key column's cells to
 * performcreateactionsforcolumn and closes each row with performcreateactionsforrow, and
 * getcreatetemplatefortranspose feeds name/value pairs to performcreateactionsforrowfortranspose.
 * The checkbox and field values built by displaytabcomponents are read directly. The callbacks
 * share state through instance fields (columnDefs, columnClause, pendingSql, lastSql,
 * columnError), which preparesql resets before each pass. act1 only changes which parallel and
 * hash controls are visible.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATECLUSTER extends objectcreate implements TableModelListener {
	
	private ArrayList entries;
	private String clusterName;
	/**
	 * Starts as "CREATE CLUSTER " plus the object name; preparesql appends every other clause
	 * after it.
	 */
	private String createStatement;
        /**
         * Accumulates all column definitions, starting from a single space; preparesql treats that
         * lone space as the marker for no columns.
         */
        private String columnDefs;
        /**
         * Either a single space or columnDefs wrapped in a newline and parentheses.
         */
        private String columnsPart;
	
        /**
         * Text for the column being built: a ",\n" separator for columns after the first, then
         * name, type and size.
         */
        private String columnClause;
        /**
         * Cell values of the current key column, cleared by initialize; lengthSpec already carries
         * its parentheses.
         */
        private String columnName;
        private String dataType;
        private String precision;
        private String scale;
        private String lengthSpec;
        private String sortOption;
        private int columnIndex;
        private int stepIndex;
        /**
         * Set when a column row fails validation; preparesql then stops before adding any
         * statement.
         */
        private boolean columnError;
	
	//Fields For First Tab
		 private JLabel spareLabel,extraLabel,reserveLabel,fillerLabel,
		                blankLabel;
		 
		 private JLabel hashKeysLabel;
		 private JLabel hashExpressionLabel;
		 
	 private JPanel typePanel;	 
	 
	   private JCheckBox parallelCheckBox,unusedCheckBox,cacheCheckBox;
	   private JCheckBox rowDependencyCheckBox,singleTableCheckBox;
	   
	   private JPanel parallelPanel;
	   private JLabel keySizeLabel;
	   private JLabel unusedLabel;
	   
	   private JLabel parallelismLabel;
	   
	   private JTextField keySizeField;
	   private JTextField parallelismField;
	   
	   private JTextField hashKeysField;
	   private JTextField hashExpressionField;
		 
		   /**
		    * Shared listener registered on the Parallel checkbox and both cluster-type radio
		    * buttons; act1 tells their events apart by source.
		    */
		   private ActionListener actionListener2;
				 
	  public CREATECLUSTER(ArrayList arguments) {
		
			 new ArrayList();
			 
			 // Must be assigned before any control registers it, because Swing ignores a null
			 // listener passed to addActionListener and those events would be lost.
			 actionListener2=new objectactionActionListener(this);
			
			/**
			 * Extract arguments passed into this class
			 * 
			 */
			extractarguments(arguments);
			
			getlayout();
			
			}

	@Override
        public void placecomponentsinmainPane() 
	{
	// Explicit container positions 0 to 3 keep the owner pane, type panel, tabbed pane and bottom
	// pane in this order among mainPane's children.
	constraints=constraintBuilder.setconstraints(0,0,1,1,1.0D,1.0D,"N","LS",0,0,0,0);
	mainLayout.setConstraints(ownerobjectpane,constraints);
	mainPane.add(ownerobjectpane,0);

	//cluster type panel
	constraints=constraintBuilder.setconstraints(0,1,1,1,1.0D,1.0D,"N","LS",0,0,0,0);
	mainLayout.setConstraints(typePanel,constraints);
	mainPane.add(typePanel,1);
	
	//tabbed pane
	constraints=constraintBuilder.setconstraints(0,2,5,1,1.0D,90.0D,"B","FLE",0,0,0,0);
	// The tabbed pane is the one stored in tabbedPanes at currentTab, so currentTab must be a
	// valid index when this runs.
	mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(currentTab),constraints);
	mainPane.add((JTabbedPane)tabbedPanes.get(currentTab),2);
	
	//bottom panel
	constraints=constraintBuilder.setconstraints(0,3,1,1,0.0D,5.0D,"N","S",0,0,0,0);
	mainLayout.setConstraints(framebottompane,constraints);
	mainPane.add(framebottompane,3);
	
	}

	@Override
        public void displaytabcomponents()
        {
        
        // Only tab 0, row 2 gets extra controls; for any other tab or row this method adds
        // nothing.
        if(currentTab==0)
        {	
            if(currentRow==2)
            {
                // Every control here is created anew on each call, replacing the fields that
                // preparesql and act1 later read.
                keySizeLabel= new JLabel("Key Size(bytes) :");
                keySizeField = new JTextField(20);
                cacheCheckBox=new JCheckBox("Cache");
                rowDependencyCheckBox=new JCheckBox("Track row level dependency");
                // The degree prompt sits beside the Parallel checkbox in its own panel and starts
                // hidden; act1 shows it only while the box is checked.
                parallelPanel=new JPanel();
                parallelCheckBox=new JCheckBox("Parallel");
                parallelCheckBox.addActionListener(actionListener2);
                parallelismLabel= new JLabel("Degree of Parallelism :");
                parallelismField = new JTextField(20);
                parallelPanel.add(parallelCheckBox);
                parallelPanel.add(parallelismLabel);
                parallelPanel.add(parallelismField);
                parallelismLabel.setVisible(false);
                parallelismField.setVisible(false);
                
                
                //hash options stay hidden until the Hash type is chosen
                hashKeysLabel= new JLabel("Number of Hashkeys :");
                hashKeysLabel.setVisible(false);
                hashKeysField = new JTextField(20);
                hashKeysField.setVisible(false);
                
                hashExpressionLabel= new JLabel("Hash expression :");
                hashExpressionLabel.setVisible(false);
                hashExpressionField = new JTextField(20);
                hashExpressionField.setVisible(false);
                
                // Single Table belongs with the hash options and starts hidden in the same way.
                singleTableCheckBox=new JCheckBox("Single Table");
                singleTableCheckBox.setVisible(false);
                
                // Each control is added to the panel held at
                // topPanels.get(currentTab).get(currentRow), after its own constraints are set on
                // topLayout.
                constraints=constraintBuilder.setconstraints(0,1,1,1,1.0D,0.01D,"N","FLS",0,0,0,0);
                topLayout.setConstraints(keySizeLabel,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(keySizeLabel);

                constraints=constraintBuilder.setconstraints(1,1,1,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(keySizeField,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(keySizeField);
                
                constraints=constraintBuilder.setconstraints(0,2,1,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(cacheCheckBox,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(cacheCheckBox);

                constraints=constraintBuilder.setconstraints(0,3,1,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(rowDependencyCheckBox,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(rowDependencyCheckBox);

                constraints=constraintBuilder.setconstraints(0,4,3,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(parallelPanel,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(parallelPanel);

                constraints=constraintBuilder.setconstraints(0,5,1,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(hashKeysLabel,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(hashKeysLabel);

                constraints=constraintBuilder.setconstraints(1,5,1,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(hashKeysField,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(hashKeysField);

                constraints=constraintBuilder.setconstraints(0,6,1,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(hashExpressionLabel,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(hashExpressionLabel);

                constraints=constraintBuilder.setconstraints(1,6,1,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(hashExpressionField,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(hashExpressionField);

                constraints=constraintBuilder.setconstraints(0,7,1,1,1.0D,0.01D,"N","LS",0,0,0,0);
                topLayout.setConstraints(singleTableCheckBox,constraints);
                ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(singleTableCheckBox);
                
                
            }
        }                

    }

        @Override
        public void act1(ActionEvent ae){
           
            // Sources are compared by identity with the controls built in displaytabcomponents and
            // displayobjectcomponents; an event from any other source changes nothing.
            if(ae.getSource()==parallelCheckBox)
            {
                if(parallelCheckBox.isSelected())
                {
                    parallelismLabel.setVisible(true);
                    parallelismField.setVisible(true);
                }
                else if(parallelCheckBox.isSelected()==false)
                {   
                    // Unchecking hides the degree prompt again; any typed degree is kept but has
                    // no effect, since preparesql reads it only while Parallel is checked.
                    parallelismLabel.setVisible(false);
                    parallelismField.setVisible(false);
                }
            }
            else if(ae.getSource()==radioOne)
            {
                // Index type: the hash keys, hash expression and Single Table controls are hidden;
                // preparesql also reads them only when Hash is selected.
                hashKeysLabel.setVisible(false);
                hashKeysField.setVisible(false);     
                hashExpressionLabel.setVisible(false);
                hashExpressionField.setVisible(false);     
                singleTableCheckBox.setVisible(false);
            }
            else if(ae.getSource()==radioTwo)
            {
                // Hash type: reveals the controls that preparesql reads for the SINGLE TABLE,
                // HASHKEYS and HASH IS clauses.
                hashKeysLabel.setVisible(true);
                hashKeysField.setVisible(true);     
                hashExpressionLabel.setVisible(true);
                hashExpressionField.setVisible(true);     
                singleTableCheckBox.setVisible(true);
            }
         
            
        }
	
        @Override
        public void displayobjectcomponents()
	{
           //CLUSTER TYPE
           typePanel=new JPanel();
          // Index starts selected, which matches the INDEX clause preparesql emits when this
          // button is chosen.
          this.radioOne=new JRadioButton("Index(default)",true);
      radioOne.addActionListener(actionListener2);
         this.radioTwo=new JRadioButton("Hash");    
      radioTwo.addActionListener(actionListener2);
   	// Grouping makes the two buttons mutually exclusive, so only one of the INDEX and hash
   	// branches in preparesql runs.
   	radioGroup= new ButtonGroup();  
            radioGroup.add(radioOne);
            radioGroup.add(radioTwo);
            JLabel clusterTypeLabel=new JLabel("Cluster type :");
            add(clusterTypeLabel);
            typePanel.add(clusterTypeLabel);
            typePanel.add(radioOne);
            typePanel.add(radioTwo);
            
	}

	/**
	 * Prepare the sql statements required based on the options 
	 * set on the dialog box.
	 * 
	 * The column and storage parts are collected through
	 * getcreatetemplate and getcreatetemplatefortranspose.
	 * 
	 */
        @Override
        public void preparesql()	{

            // The column, physical, storage and option clauses are appended to this in a fixed
            // order when the statement is added at the end.
            createStatement = "CREATE CLUSTER "+getobjectname();

            currentTab=0;

            // Step 0 here matches the parentRow value the column callbacks accept; the later
            // transpose pass uses 1, which is the value performcreateactionsforrowfortranspose
            // accepts.
            stepIndex=0;

            // A single space rather than an empty string, because that space is the marker checked
            // below to tell whether any column was added.
            columnDefs=" ";

            columnsPart=" ";

            // Cleared so that an error from an earlier run does not block this one.
            columnError=false;

            getcreatetemplate(currentTab,stepIndex);

            // The column error was already reported by a dialog; returning here leaves
            // sqlStatements without a CREATE CLUSTER entry.
            if(columnError) return;

            // Example: one column ID of type NUMBER with precision 10 and scale 2 gives columnDefs
            // " ID NUMBER(10,2)" and columnsPart "\n ( ID NUMBER(10,2)) ".
            if(!columnDefs.equals(" ")) columnsPart=
                            "\n ("+columnDefs+") ";

            currentTab=0;

            stepIndex=1;

            // pendingSql collects TABLESPACE, PCTFREE, PCTUSED and INITRANS, and lastSql collects
            // storage parameters; both must be cleared here because the callback only appends to
            // them.
            pendingSql="";

            lastSql="";

            getcreatetemplatefortranspose(currentTab,stepIndex);

            // Storage parameters are wrapped only when at least one was given; for example "\n
            // INITIAL 64K" becomes " STORAGE (\n INITIAL 64K)".
            if(!lastSql.trim().isEmpty()) lastSql=" STORAGE ("+
                            lastSql+")";

            currentTab=0;

            stepIndex=2;

            String sizeSql="";

            String parallelSql="";

            String rowSql="";

            String cacheSql="";

            String indexSql="";
            
            String hashUsageSql="";

            // Key size is optional and copied as typed, so 512 gives " SIZE 512". Only
            // keySizeField is null-checked; the checkboxes and radio buttons below are read
            // directly, so they must already have been built.
            if(keySizeField!=null && !keySizeField.getText().trim().isEmpty())
            {
                sizeSql=" SIZE "+
                            keySizeField.getText();
            }

            
	   // The degree follows the keyword directly: Parallel with 4 gives " PARALLEL 4", and
	   // Parallel with an empty field gives " PARALLEL " alone.
	   if(parallelCheckBox.isSelected())
            {
                parallelSql=" PARALLEL ";
                if(parallelismField.getText()!=null)
                    {
                        parallelSql+=parallelismField.getText();
                    }
            }
             if(rowDependencyCheckBox.isSelected())
            {
                rowSql=" ROWDEPENDENCIES ";
            }
             if(cacheCheckBox.isSelected())
            {
                cacheSql=" CACHE ";
            }
	   
	   DefaultButtonModel defaultButtonModel;
	   // Asks the button's group whether this button's model is the selected one; with the group
	   // built in displayobjectcomponents, only Index or Hash can pass.
	   if((defaultButtonModel=(DefaultButtonModel)radioOne.getModel()).getGroup()
	       .isSelected(defaultButtonModel)) 
	   {
		indexSql=" INDEX ";
	   }
		
	   if((defaultButtonModel=(DefaultButtonModel)radioTwo.getModel()).getGroup()
	       .isSelected(defaultButtonModel)) 
	   {
                // The hash clauses are joined in the order SINGLE TABLE, HASHKEYS, HASH IS; for
                // example Single Table checked, keys 100 and expression id give " SINGLE TABLE
                // HASHKEYS 100 HASH IS id".
                String singleTableSql="";
                String hashExpSql="";
                
                if(singleTableCheckBox.isSelected())
                {
                    singleTableSql=" SINGLE TABLE ";
                }
                // HASHKEYS is required for a hash cluster; without it a message is shown and the
                // method returns before any statement is added.
                if(hashKeysField.getText()==null ||
                        hashKeysField.getText().trim().isEmpty())
                {
                    JFrame jFrame = new JFrame();                
                    JOptionPane.showMessageDialog(jFrame, "HASHKEYS have to be specified for Hash Cluster");
                    return;
                }
                else
                {
                    String hashKeySql=" HASHKEYS "+hashKeysField.getText();
                    if(hashExpressionField.getText()!=null &&
                            !hashExpressionField.getText().trim().isEmpty())
                    {
                        hashExpSql=" HASH IS "+hashExpressionField.getText();
                    }
                    hashUsageSql=singleTableSql+hashKeySql+hashExpSql;
                }
            }

           // Final clause order is name, column list, physical attributes, STORAGE, SIZE, INDEX or
           // hash clauses, PARALLEL, ROWDEPENDENCIES, CACHE. For object C1 with the column above,
           // size 512, Index and Cache, this gives "CREATE CLUSTER C1\n ( ID NUMBER(10,2))  SIZE
           // 512 INDEX  CACHE ".
           sqlStatements.add(createStatement+
                            columnsPart+
                            pendingSql+
                            lastSql+
                            sizeSql+
                            indexSql+
                            hashUsageSql+
                            parallelSql+
                            rowSql+
                            cacheSql);

	}
	
	@Override
	public void initialize(int rowNum,int parentRow,int rowCount)
    {
    	 

	// A positive rowCount starts the clause with ",\n" to separate it from the previous
	// definition, so a second column reads ",\nNAME VARCHAR2(30)"; otherwise the clause starts
	// empty.
	if(rowCount>0) columnClause=",\n";
        else columnClause="";

        // Cells are cleared for the same rowNum/parentRow pair that the column callbacks accept,
        // so each such column starts with empty values.
        if(rowNum==0 && parentRow==0)
         {
            columnName="";
            dataType="";
            precision="";
            scale="";
            lengthSpec="";
            sortOption="";
         }

    }
	
	/**
	 * Collects the values of one column definition of the cluster key
	 */
	@Override
	public void performcreateactionsforcolumn(
                int rowNum,int parentRow,int columnCount,String fieldName,
                String fieldValue){
            
              // Only cells reported with rowNum 0 and parentRow 0 are kept; field names must match
              // the headers exactly, and unknown names are ignored.
              if(rowNum==0 && parentRow == 0){
                if(fieldName.equals("COLUMN NAME")){
                    columnName=fieldValue;
                }
                else if(fieldName.equals("DATA TYPE")){
                    dataType=fieldValue;
                }
                else if(fieldName.equals("PRECISION")){
                    precision=fieldValue;
                }
                else if(fieldName.equals("SCALE")){
                    scale=fieldValue;
                }
                else if(fieldName.equals("LENGTH")){
                    // LENGTH is stored with its parentheses already added, so 30 becomes "(30)"
                    // and the row step can append it directly.
                    lengthSpec="("+fieldValue+")";
                }
                else if(fieldName.equals("SORT")){
                    // Later only whether SORT is non-empty matters; the value itself is never
                    // written.
                    sortOption=fieldValue;
                }
             }

        }

	/**
	 * Method is called for each Row
	 *
	 * Appends the column definition gathered by
	 * performcreateactionsforcolumn to the column list.
	 * 
	 */
	
	 @Override
	 public void performcreateactionsforrow(
               int rowNum,int parentRow){

           // Builds one definition from the cells gathered for this row; the result is appended to
           // columnDefs at the end.
           if(rowNum==0 && parentRow == 0)  {

               // DATA TYPE is required; an empty value shows a message, sets columnError so
               // preparesql abandons the statement, and returns before anything is appended.
               if(dataType.isEmpty())
               {
                    JFrame jFrame = new JFrame();                
                    JOptionPane.showMessageDialog(jFrame, "DATA TYPE cannot be null");
                    columnError=true;
                    return;
                }

                columnClause=columnClause+
                                columnName+
                                " "+dataType;

                             // NUMBER: precision and scale give "(p,s)", so 10 and 2 give
                             // "(10,2)"; precision alone gives "(p)"; without a precision nothing
                             // is appended.
                             if(dataType.equals("NUMBER")){

                                  if(!precision.isEmpty() &&
                                  !scale.isEmpty()){
                                      columnClause=
                                        columnClause+
                                          "("+
                                          precision+
                                          ","+
                                          scale+")";
                                  }
                                  else if(!precision.isEmpty() &&
                                  scale.isEmpty()){
                                      columnClause=
                                          columnClause +
                                          "("+precision+")";
                                  }
                                  else if(!precision.isEmpty() &&
                                  !scale.isEmpty()){
                                      columnClause=
                                         columnClause +
                                         "(,"+scale+")";
                                   }
                                   else if(!precision.isEmpty() &&
                                   !scale.isEmpty()){
                                       ;
                                     }
                                  }

                    else if(dataType.equals("CHAR")    ||
			dataType.equals("VARCHAR") ||
			dataType.equals("VARCHAR2") ){

                              // CHAR, VARCHAR and VARCHAR2 take the stored "(n)" length; CHAR may
                              // omit it, but the two VARCHAR types may not.
                              if(!lengthSpec.isEmpty()){
                                  columnClause=
                                      columnClause +
                                       lengthSpec;
                                    }
                              else if(dataType.equals("VARCHAR") ||
				    dataType.equals("VARCHAR2")){

                                    // A missing VARCHAR or VARCHAR2 length is handled like a
                                    // missing type: a message is shown, columnError is set and
                                    // nothing is appended.
                                    JFrame jFrame2 = new JFrame();
                                  JOptionPane.showMessageDialog(
                                      jFrame2,"LENGTH cannot be null for VARCHAR or VARCHAR2");
                                  columnError=true;
                                  return;
                                  }
                    }

            // Any non-empty SORT value appends only the bare keyword, as in "ID NUMBER SORT ".
            if(!sortOption.isEmpty())
          columnClause=columnClause+
                    " SORT ";
     }

    // This append sits outside the rowNum/parentRow test, so for other rows columnClause is
    // appended exactly as initialize left it.
    columnDefs=columnDefs+columnClause;
}

      
    /**
    * Generate the physical attribute and storage clauses
    * from the fields of the first tab.
    * 
    * pendingSql collects the physical attributes,
    * lastSql the storage clause.
    */
@Override
public void performcreateactionsforrowfortranspose(
                int rowNum,int parentRow,int columnCount,String key,
                String value){

                // Accepts only pairs with rowNum 0 and parentRow 1; unknown keys are ignored, and
                // each recognised value is appended on its own line.
                if(rowNum==0 && parentRow == 1){

                     if(key.equals("TABLESPACE")) {
                           // TABLESPACE, PCT FREE, PCT USED and INI TRANS go to pendingSql, which
                           // stays outside the STORAGE clause.
                           pendingSql=
                               pendingSql+
                               "\n TABLESPACE "+
                                value;
                             }
                     else if(key.equals("PCT FREE")) {
                           pendingSql=
                               pendingSql+
                               "\n PCTFREE "+
                                value;
                            }
                     else if(key.equals("PCT USED")) {
                           pendingSql=
                                pendingSql+
                                "\n PCTUSED "+
                                 value;
                            }
                     else if(key.equals("INI TRANS")) {
                            pendingSql=
                                 pendingSql+
                                 "\n INITRANS "+
                                  value;
                            }
                     else if(key.equals("INITIAL EXTENT")) {
                           // The remaining keys go to lastSql, which preparesql wraps in STORAGE
                           // (...); for example INITIAL EXTENT 64K adds "\n INITIAL 64K".
                           lastSql=
                                lastSql+
                                 "\n INITIAL "+
                                  value;
                            }
                     else if(key.equals("NEXT EXTENT")) {
                            lastSql=
                                   lastSql+
                                   "\n NEXT "+
                                    value;
                               }
                    else if(key.equals("MIN EXTENTS")) {
                            lastSql=
                                    lastSql+
                                    "\n MINEXTENTS "+
                                    value;
                              }
                    else if(key.equals("MAX EXTENTS")) {
                            lastSql=
                                     lastSql+
                                     "\n MAXEXTENTS "+
                                     value;
                              }
                    else if(key.equals("PCT INCREASE")) {
                           lastSql=
                                    lastSql+
                                    "\n PCTINCREASE "+
                                    value;
                            }
                    else if(key.equals("FREELISTS")) {
                          lastSql=
                                    lastSql+
                                     "\n FREELISTS "+
                                     value;
                            }
                    else if(key.equals("FREELIST GROUPS")) {
                           lastSql=
                                     lastSql+
                                     "\n FREELIST GROUPS "+
                                     value;
                            }
                   else if(key.equals("OPTIMAL")) {
                          lastSql=
                                   lastSql+
                                    "\n OPTIMAL "+
                                    value;
                            }
                  else if(key.equals("BUFFER POOL")) {
                          // The key has a space but the clause uses an underscore, so BUFFER POOL
                          // KEEP gives "\n BUFFER_POOL KEEP".
                          lastSql=
                                    lastSql+
                                    "\n BUFFER_POOL "+
                                    value;
                              }
                  }

	}
}
