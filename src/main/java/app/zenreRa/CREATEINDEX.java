package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEINDEX extends objectcreate implements TableModelListener {

	private String spareText, rowText, columnList, indexModifier, tableName, columnClause, sortOption, reverseOption,
	options, uniqueOption, bitmapOption, columnName, sortOrder, factTableOwner, factTableName, fromClause,
	whereClause, globalPartitionClause, partitionClause, globalPartitionColumn, partitionName, valuesLessThan,
	partitionTablespace, listValues, storeInTablespace, overflowTablespace, partitionMode, localIndexPartitionName;
	private int templateRow;
	private String indexOptions, storageOptions;
	private java.awt.GridBagConstraints ai;
	private buildconstraints ap = new buildconstraints();
	private JRadioButton D, E, F;
	private ButtonGroup H;
	private ArrayList<JTabbedPane> u = tabbedPanes;
	private ArrayList<ArrayList<JPanel>> ac = tabPanels, ad = topPanels, ae = centerPanels;
	private ArrayList<ArrayList<setJTextArea>> ag = textAreaViews;
	private ArrayList<ArrayList<setJTable>> ah = tableViews;
	private ArrayList<ArrayList<Boolean>> at = tabVisibility;


	private ActionListener tableTypeListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                actindextype(e);
        }
	};

	private JLabel globalPartitionLabel, hashPartitionLabel, quantityLabel;
	private JComboBox partitionTypeCombo, hashKindCombo;

	private ActionListener partitionTypeListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                actpartition(e);
        }
	};

	private ActionListener hashKindListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                acthash(e);
        }
	};

	private ActionListener globalLocalListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                actgloballocal(e);
        }
	};

	private JTextField quantityField;
	private JRadioButton globalRadio, localRadio, notPartitionedRadio;
	private ButtonGroup globalLocalGroup;

	public CREATEINDEX(ArrayList a) {

		extractarguments(a);
		action = "CREATE";


		if (objectType.equals("INDEX") || objectType.equals("TABLE") || objectType.equals("MATERIALIZED_VIEW") ) {
			objectType = "INDEX_TABLE";
			title = "INDEX";
		}
		else if (objectType.equals("CLUSTER")) {
			objectType = "INDEX_CLUSTER";
			title = "INDEX";
		}

		getlayout();


	}

	@Override
	public void placecomponentsinmainPane() {

		ai = ap.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(ownerobjectpane, ai);
		mainPane.add(ownerobjectpane,0);

		ai = ap.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(tabletypepane, ai);
		mainPane.add(tabletypepane,1);

		ai = ap.setconstraints(0, 2, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		mainLayout.setConstraints((JTabbedPane)u.get(currentTab), ai);
		mainPane.add((JTabbedPane)u.get(currentTab),2);

		ai = ap.setconstraints(0, 3, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
		mainLayout.setConstraints(framebottompane, ai);
		mainPane.add(framebottompane,3);

	}

	@Override
	public void displayobjectcomponents() {

		tabletypepane = new JPanel();

		D = new JRadioButton("Table (default)");
		D.addActionListener(tableTypeListener);

		E = new JRadioButton("Cluster");
		E.addActionListener(tableTypeListener);

		F = new JRadioButton("Bitmap Join");
		F.addActionListener(tableTypeListener);

		H = new ButtonGroup();
		H.add(D);
		H.add(E);
		H.add(F);

		JLabel typeLabel = new JLabel("Index for :");

		add(typeLabel);
		tabletypepane.add(typeLabel);
		tabletypepane.add(D);
		tabletypepane.add(E);
		tabletypepane.add(F);

	}

	@Override
	public void displaytabcomponents() {


		if (objectType.equals("INDEX_TABLE")) {

			if (currentTab == 0) {

				if (currentRow == 3 ) {

					globalRadio = new JRadioButton("Global");
					globalRadio.addActionListener(globalLocalListener);

					localRadio = new JRadioButton("Local");
					localRadio.addActionListener(globalLocalListener);

					notPartitionedRadio = new JRadioButton("Not partitioned", true); //by default
					notPartitionedRadio.addActionListener(globalLocalListener);

					globalLocalGroup  = new ButtonGroup( );
					globalLocalGroup.add(globalRadio);
					globalLocalGroup.add(localRadio);
					globalLocalGroup.add(notPartitionedRadio);


					JLabel globalLocalLabel = new JLabel("Global/Local/Not partitioned:");

					globalPartitionLabel = new JLabel("Partition by");

					String[] partitionTypes = {null, "RANGE", "HASH"};
					partitionTypeCombo = new JComboBox(partitionTypes);
					partitionTypeCombo.addActionListener(partitionTypeListener);

					ai = ap.setconstraints(0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(globalLocalLabel, ai);
					((JPanel)((ArrayList)ad.get(currentTab)).get(3)).add(globalLocalLabel);

					ai = ap.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(globalRadio, ai);
					((JPanel)((ArrayList)ad.get(currentTab)).get(3)).add(globalRadio);

					ai = ap.setconstraints(2, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(localRadio, ai);
					((JPanel)((ArrayList)ad.get(currentTab)).get(3)).add(localRadio);

					ai = ap.setconstraints(3, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(notPartitionedRadio, ai);
					((JPanel)((ArrayList)ad.get(currentTab)).get(3)).add(notPartitionedRadio);

					ai = ap.setconstraints(0, 1, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(globalPartitionLabel, ai);
					((JPanel)((ArrayList)ad.get(currentTab)).get(3)).add(globalPartitionLabel);

					ai = ap.setconstraints(1, 1, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(partitionTypeCombo, ai);
					((JPanel)((ArrayList)ad.get(currentTab)).get(3)).add(partitionTypeCombo);

					globalPartitionClause = " "; 
					partitionClause = " "; 
				}
			}
		}

		else if (objectType.equals("INDEX_TABLE_PARTITION_HASH")) {

			if (u.size() > 1) {

				if (currentTab == 1 && partitionTypeCombo.getSelectedItem() == "HASH") {

					if (currentRow == 1) {

						hashPartitionLabel = new JLabel("Partition by");

						String[] hashPartitionTypes = {null, "QUANTITY", "INDIVIDUAL PARTITION"};
						hashKindCombo = new JComboBox(hashPartitionTypes);
						hashKindCombo.addActionListener(hashKindListener);

						ai = ap.setconstraints(0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
						topLayout.setConstraints(hashPartitionLabel, ai);
						((JPanel)((ArrayList)ad.get(currentTab)).get(currentRow)).add(hashPartitionLabel);

						ai = ap.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
						topLayout.setConstraints(hashKindCombo, ai);
						((JPanel)((ArrayList)ad.get(currentTab)).get(currentRow)).add(hashKindCombo);
					}
				}
			}
		}

		else if (objectType.equals("INDEX_TABLE_PARTITION_HASH_QUANTITY")) {

			if (u.size() > 1) {

				if (currentTab == 2 && hashKindCombo.getSelectedItem() == "QUANTITY") {

					if (currentRow == 0) {

						quantityLabel = new JLabel("Number or partitions:");
						quantityField = new JTextField(20);

						ai = ap.setconstraints(0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
						topLayout.setConstraints(quantityLabel, ai);
						((JPanel)((ArrayList)ad.get(currentTab)).get(currentRow)).add(quantityLabel);

						ai = ap.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
						topLayout.setConstraints(quantityField, ai);
						((JPanel)((ArrayList)ad.get(currentTab)).get(currentRow)).add(quantityField);


					}
				}
			}
		}
	}

	public void actindextype(ActionEvent e) {

		if (e.getSource() == D) {
			objectType = "INDEX_TABLE";
		}
		else if (e.getSource() == E) {
			objectType = "INDEX_CLUSTER";
		}
		else if (e.getSource() == F) {
			objectType = "INDEX_BITMAP_JOIN";
		}

		currentTab = 0;
		displaytabbedpane(objectType);

		if (mainPane.getComponentCount() >= 3) {
			mainPane.remove(2);
			mainPane.revalidate();
			mainPane.repaint();
		}

		ai = ap.setconstraints(0, 2, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		mainLayout.setConstraints((Component)u.get(currentTab), ai);
		mainPane.add((Component)u.get(currentTab),2);

	}

	public void actgloballocal(ActionEvent e) {

		((ArrayList)at.get(0)).set(3, false);

		String tempJ = ownerName;
		String tempK = objectName;

		((JPanel)((ArrayList)ae.get(0)).get(3)).removeAll();
		((JPanel)((ArrayList)ae.get(0)).get(3)).revalidate();
		((JPanel)((ArrayList)ac.get(0)).get(3)).repaint();

		Vector data = ((objectaction.setJTable)((ArrayList)ah.get(0)).get(0)).rowComponents;

		int intOK = 89;

		if (e.getSource() == globalRadio) {

			partitionTypeCombo.setEnabled(true);
			partitionTypeCombo.setSelectedItem(null);
			partitionMode = "INDEX_TABLE_PARTITION_GLOBAL";


		}
		else if (e.getSource() == localRadio) {


			partitionTypeCombo.setEnabled(false);

			partitionMode = "INDEX_TABLE_PARTITION_LOCAL";

			if (((Vector)data.elementAt(0)).elementAt(1)== null ) {
				intOK = 78;
			}
			else if (((JTextField)((Vector)data.elementAt(0)).elementAt(1)).getText().trim().isEmpty()) {
				intOK = 78;
			}

			if (((Vector)data.elementAt(1)).elementAt(1)== null ) {
				intOK = 78;
			}
			else if (((JTextField)((Vector)data.elementAt(1)).elementAt(1)).getText().trim().isEmpty()) {
				intOK = 78;
			}

			if (intOK == 78) {
				JOptionPane.showMessageDialog(new JFrame(), "Table owner or name is empty.Please enter it.");
				return;
			}

			ownerName = ((JTextField)((Vector)data.elementAt(0)).elementAt(1)).getText().trim();
			objectName = ((JTextField)((Vector)data.elementAt(1)).elementAt(1)).getText().trim();

			currentTab = 1;
			displaytabbedpane(partitionMode);
			currentTab = 0;

			ai = ap.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			centerLayout.setConstraints(((JTabbedPane)u.get(1)), ai);
			((JPanel)((ArrayList)ae.get(currentTab)).get(3)).add(((JTabbedPane)u.get(1)));
		}

		else if (e.getSource() == notPartitionedRadio) {

			partitionTypeCombo.setEnabled(false);
			partitionMode = "INDEX_TABLE_PARTITION_NON";

		}



		ownerName = tempJ;
		objectName = tempK;

		((ArrayList)at.get(0)).set(3, true);

	}


	public void actpartition(ActionEvent e) {

		currentTab = 0;
		currentRow = ((JTabbedPane)u.get(currentTab)).getSelectedIndex();

		((ArrayList)at.get(currentTab)).set(currentRow, false);

		JComboBox cb = (JComboBox)e.getSource();

		String tempI = objectType;

		((JPanel)((ArrayList)ae.get(currentTab)).get(currentRow)).removeAll();
		((JPanel)((ArrayList)ae.get(currentTab)).get(currentRow)).revalidate();
		((JPanel)((ArrayList)ac.get(currentTab)).get(currentRow)).repaint();

		if ((String)cb.getSelectedItem()!= null) { 

			if (((String)cb.getSelectedItem()).equals("RANGE")) {

				objectType = "INDEX_TABLE_PARTITION_RANGE";

			}
			else if (((String)cb.getSelectedItem()).equals("HASH")) {

				objectType = "INDEX_TABLE_PARTITION_HASH";
			}

			currentTab = 1;
			displaytabbedpane(objectType);
			currentTab = 0;

			ai = ap.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			centerLayout.setConstraints(((JTabbedPane)u.get(1)), ai);
			((JPanel)((ArrayList)ae.get(currentTab)).get(3)).add(((JTabbedPane)u.get(1)));
		}

		objectType = tempI;

		((ArrayList)at.get(currentTab)).set(currentRow, true);

	}


	public void acthash(ActionEvent e) {

		currentTab = 1;

		currentRow = ((JTabbedPane)u.get(currentTab)).getSelectedIndex();

		int tempW = currentRow;

		((ArrayList)at.get(currentTab)).set(currentRow, false);


		JComboBox cb = (JComboBox)e.getSource();

		String tempI = objectType;

		((JPanel)((ArrayList)ae.get(currentTab)).get(currentRow)).removeAll();
		((JPanel)((ArrayList)ae.get(currentTab)).get(currentRow)).revalidate();
		((JPanel)((ArrayList)ac.get(currentTab)).get(currentRow)).repaint();

		if ((String)cb.getSelectedItem()!= null) { 

			if (((String)cb.getSelectedItem()).equals("QUANTITY")) {

				objectType = "INDEX_TABLE_PARTITION_HASH_QUANTITY";

			}

			else if (((String)cb.getSelectedItem()).equals("INDIVIDUAL PARTITION")) {

				objectType = "INDEX_TABLE_PARTITION_HASH_INDIVIDUAL";

			}

			currentTab = 2;
			displaytabbedpane(objectType);

			currentTab = 1;
			ai = ap.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			centerLayout.setConstraints(((JTabbedPane)u.get(2)), ai);
			((JPanel)((ArrayList)ae.get(currentTab)).get(1)).add(((JTabbedPane)u.get(2)));
		}

		objectType = tempI;
		currentTab = 1;
		currentRow = tempW;

		((ArrayList)at.get(currentTab)).set(currentRow, true);

	}

	@Override
	public void showtemplateordata() {

		((objectaction.setJTextArea)((ArrayList)ag.get(0)).get(3)).textArea.replaceSelection("WHERE \n ");

	}


	@Override
	public void preparesql() {

		if (objectType.equals("INDEX_TABLE")) {

			indexModifier = " ";
			tableName = " ";
			sortOption ="";
			reverseOption ="";
			options = " ";
			uniqueOption ="";
			bitmapOption ="";

			currentTab = 0; 
			templateRow = 0; 


			getcreatetemplatefortranspose(currentTab, templateRow);

			currentTab = 0; 
			templateRow = 1; 
			columnList = " ";
			columnClause = " ";

			getcreatetemplate(currentTab, templateRow);
			if (!columnList.equals(" ") ) {columnClause = " ("+columnList+") ";}


			currentTab = 0; 
			templateRow = 2; 
			indexOptions ="";
			storageOptions ="";

			getcreatetemplatefortranspose(currentTab, templateRow);

			if (!storageOptions.trim().isEmpty()) {storageOptions = " STORAGE (" + storageOptions + ")";};

			currentTab = 1; 
			templateRow = 0; 
			globalPartitionClause = " ";
			partitionClause = " ";

			if (globalRadio.isSelected() ) {   

				if ( (String)partitionTypeCombo.getSelectedItem()!= null) { 

					if (partitionTypeCombo.getSelectedItem().equals("RANGE")) { 

						currentTab = 1; 
						templateRow = 0; 
						columnList = " ";
						globalPartitionClause = " ";
						getcreatetemplate(currentTab, templateRow);

						if (!columnList.equals(" ") ) {globalPartitionClause = " \nGLOBAL PARTITION BY RANGE ("+columnList +")";}

						currentTab = 1;
						templateRow = 1;
						columnList = " ";
						partitionClause = " ";
						getcreatetemplate(currentTab, templateRow);

						if (!columnList.equals(" ") ) {partitionClause = " \n("+ columnList +") ";}
					}
					else if (partitionTypeCombo.getSelectedItem().equals("HASH")) { 

						currentTab = 1; 
						templateRow = 0; 
						columnList = " ";
						globalPartitionClause = " ";
						getcreatetemplate(currentTab, templateRow); 

						if (!columnList.equals(" ") ) {globalPartitionClause = " \nGLOBAL PARTITION BY HASH ("+columnList+")";}

						if (hashKindCombo.getSelectedItem()!= null ) { 

							if (hashKindCombo.getSelectedItem().equals("QUANTITY") ) {

								partitionClause = " ";

								if (quantityField.getText() != null ) {if (!quantityField.getText().isEmpty() ) {partitionClause = " \nPARTITIONS " + quantityField.getText()+" ";}}

								//STORE IN
								currentTab = 2;
								templateRow = 1;
								columnList = " ";
								getcreatetemplate(currentTab, templateRow);
								if (!columnList.equals(" ") ) {partitionClause += " \nSTORE IN (" + columnList+")";}

								//OVERFLOW STORE IN
								currentTab = 2;
								templateRow = 2;
								columnList = " ";
								getcreatetemplate(currentTab, templateRow);

								if (!columnList.equals(" ") ) {partitionClause += " \nOVERFLOW STORE IN (" + columnList+")";}

							}
							else if (hashKindCombo.getSelectedItem().equals("INDIVIDUAL PARTITION") ) {



								currentTab = 2; 
								templateRow = 0; 
								columnList = " ";
								partitionClause = " ";
								getcreatetemplate(currentTab, templateRow); 

								if (!columnList.equals(" ") ) {partitionClause = " \n( "+ columnList+ ")";}

							}

						}
					}
				}


			}
			else if (localRadio.isSelected() ) {

				globalPartitionClause = " ";

				currentTab = 1; //for the partition table.
				templateRow = 0; //for the partition instance grid
				columnList = " ";
				partitionClause  = " ";
				getcreatetemplate(currentTab, templateRow);



				if (!columnList.equals(" ") ) {partitionClause = " \nLOCAL ("+ columnList +") ";}
			}

			indexModifier = " CREATE "+indexModifier+" INDEX " + getobjectname()+ " ON ";

			sqlStatements.add( indexModifier + tableName + columnClause + indexOptions+ storageOptions + options + globalPartitionClause + partitionClause);

		}

		else if (objectType.equals("INDEX_CLUSTER")) {

			indexModifier = " ";
			tableName = " ";
			sortOption ="";
			reverseOption ="";
			options = " ";
			uniqueOption ="";
			bitmapOption ="";

			currentTab = 0; 
			templateRow = 0; 

			getcreatetemplatefortranspose(currentTab, templateRow);

			currentTab = 0; 
			templateRow = 1; 
			indexOptions ="";
			storageOptions ="";

			getcreatetemplatefortranspose(currentTab, templateRow);

			if (!storageOptions.trim().isEmpty()) {storageOptions = " STORAGE (" + storageOptions + ")";};

			indexModifier = " CREATE "+indexModifier+" INDEX ";

			if (ownerField.getText().trim().isEmpty()) {
				indexModifier += objectField.getText() +" ON CLUSTER ";
			}
			else {
				indexModifier += ownerField.getText() +"."+objectField.getText() +" ON CLUSTER ";
			}

			sqlStatements.add( indexModifier + tableName + indexOptions + storageOptions + options);
		}
		else if (objectType.equals("INDEX_BITMAP_JOIN")) {

			indexModifier = " ";
			tableName = " ";
			sortOption ="";
			reverseOption ="";
			options = " ";
			uniqueOption ="";
			bitmapOption ="";

			currentTab = 0; 
			templateRow = 0; 

			getcreatetemplatefortranspose(currentTab, templateRow);

			currentTab = 0; 
			templateRow = 1; 
			columnList = " ";
			columnClause = " ";

			getcreatetemplate(currentTab, templateRow);
			if (!columnList.equals(" ") ) {columnClause = " ("+columnList+") ";}

			currentTab = 0; 
			templateRow = 2; 
			columnList = " ";
			fromClause = " ";

			getcreatetemplate(currentTab, templateRow);
			if (!columnList.equals(" ") ) {fromClause = " FROM "+columnList+" ";}

			currentTab = 0; 
			templateRow = 3; 
			whereClause = " ";
			if (((objectaction.setJTextArea)((ArrayList)ag.get(currentTab)).get(3)).textArea.getText()!= null) {
				if (!((objectaction.setJTextArea)((ArrayList)ag.get(currentTab)).get(3)).textArea.getText().trim().isEmpty() ) {
					whereClause = " " + ((objectaction.setJTextArea)((ArrayList)ag.get(currentTab)).get(3)).textArea.getText()+" ";
				}
			}

			currentTab = 0; 
			templateRow = 4; 
			indexOptions ="";
			storageOptions ="";
			getcreatetemplatefortranspose(currentTab, templateRow);

			if (!storageOptions.trim().isEmpty()) {storageOptions = " STORAGE (" + storageOptions + ")";};

			indexModifier = " CREATE "+indexModifier+" INDEX ";
			if (ownerField.getText().trim().isEmpty()) {
				indexModifier += objectField.getText() +" ON ";
			}
			else {
				indexModifier += ownerField.getText() +"."+objectField.getText() +" ON ";
			}

			sqlStatements.add( indexModifier + tableName + columnClause + fromClause + whereClause + indexOptions + storageOptions+ options);
		}

	}








	@Override
	public void initialize(int i, int j, int rowCount) {

		if (rowCount > 0) { 
			rowText = ",\n";
		}
		else { 
			rowText = "";
		}

		if (objectType.equals("INDEX_TABLE")) {


			//Columns grid
			if (i==0 && j==1)  {
				columnName =null; 
				sortOrder = null;
			}
			else if (i==1 && j==0)  {
				//Partition table.Partition Instance grid&global partition Column Grid

				if (partitionMode.equals("INDEX_TABLE_PARTITION_GLOBAL")) {
					globalPartitionColumn = null;
				}

				else if (partitionMode.equals("INDEX_TABLE_PARTITION_LOCAL")) {
					localIndexPartitionName = null;
				}

			}
			else if (i==1 && j==1)  {
				partitionName = null; 
				valuesLessThan = null;
				partitionTablespace = null;
				listValues = null;
			}
			else if (i==2 && j==0)  {
				partitionName = null; 
				partitionTablespace = null;
			}
			else if (i==2 && j==1)  {
				storeInTablespace = null;
			}
			else if (i==2 && j==2)  {
				overflowTablespace = null;
			}



		}


		else if (objectType.equals("INDEX_CLUSTER")) { 


		}

		else if (objectType.equals("INDEX_BITMAP_JOIN")) {

			if (i==0 && j==1)  {
				factTableOwner = null; 
				factTableName = null;
				columnName = null; 
				sortOrder = null;
			}

			else if (i==0 && j==2)  {
				factTableOwner = null;
				factTableName = null; 
			}

		}

	}

	@Override
	public void performcreateactionsforrowfortranspose(int i, int j, int rowCount, String columnName, String columnValue) {

		if (objectType.equals("INDEX_TABLE")) { //columnName :TABLEOWNER etc.



			if (i==0 && j==0) {

				if (columnName.equals("UNIQUE")) {
					uniqueOption = columnValue;
					indexModifier = uniqueOption;
				}
				else if (columnName.equals("BITMAP")) {
					bitmapOption = columnValue;
					indexModifier = bitmapOption;
				}
				else if (columnName.equals("TABLE OWNER")) {
					tableName = tableName + " " +columnValue+".";
				}
				else if (columnName.equals("TABLE NAME")) {
					tableName = tableName + columnValue+" ";
				}
				else if (columnName.equals("SORT")) {
					sortOption = columnValue;
					options += sortOption;
				}
				else if (columnName.equals("COMPUTE STATISTICS")) {
					if (columnValue.equals("YES")) {options += " COMPUTE STATISTICS ";}
				}
				else if (columnName.equals("ONLINE")) {
					if (columnValue.equals("YES")) {options += " ONLINE ";}
				}
				else if (columnName.equals("REVERSE")) {
					if (columnValue.equals("YES")) {
						reverseOption = "REVERSE";
						options += (" " + reverseOption);
					}
				}
			}

			else if (i==0 && j==2) {

				if (columnName.equals("TABLESPACE")) {
					indexOptions += ("\n TABLESPACE " + columnValue);
				}
				else if (columnName.equals("PCT FREE")) {
					indexOptions += ("\n PCTFREE " + columnValue);
				}
				else if (columnName.equals("PCT USED")) {
					indexOptions += ("\n PCTUSED " + columnValue);
				}
				else if (columnName.equals("INI TRANS")) {
					indexOptions += ("\n INITRANS " + columnValue);
				}
				else if (columnName.equals("INITIAL EXTENT")) {
					storageOptions +=  ("\n INITIAL " + columnValue);
				}
				else if (columnName.equals("NEXT EXTENT")) {
					storageOptions +=  ("\n NEXT " + columnValue);
				}
				else if (columnName.equals("MIN EXTENTS")) {
					storageOptions +=  ("\n MINEXTENTS " + columnValue);
				}
				else if (columnName.equals("MAX EXTENTS")) {
					storageOptions +=  ("\n MAXEXTENTS " + columnValue);
				}
				else if (columnName.equals("PCT INCREASE")) {
					storageOptions +=  ("\n PCTINCREASE " + columnValue);
				}
				else if (columnName.equals("FREELISTS")) {
					storageOptions +=  ("\n FREELISTS " + columnValue);
				}
				else if (columnName.equals("FREELIST GROUPS")) {
					storageOptions +=  ("\n FREELIST GROUPS " + columnValue);
				}
				else if (columnName.equals("OPTIMAL")) {
					storageOptions +=  ("\n OPTIMAL " + columnValue);
				}
				else if (columnName.equals("BUFFER POOL")) {
					storageOptions +=  ("\n BUFFER_POOL " + columnValue);
				}
				else if (columnName.equals("LOGGING")) {
					if (columnValue.equals("YES")) {
						indexOptions += " LOGGING ";
					}
					else if (columnValue.equals("NO")) {
						indexOptions += " NOLOGGING ";
					}
				}
				else if (columnName.equals("COMPRESSION") ) {
					if (columnValue.equals("ENABLED")) {
						indexOptions += " COMPRESS ";

					}
					else if (columnValue.equals("DISABLED")) {
						indexOptions += " NOCOMPRESS ";
					}
				}
				else if (columnName.equals("CACHE") ) {
					if (columnValue.equals("YES")) {
						indexOptions += " CACHE ";
					}
					else if (columnValue.equals("NO")) {
						indexOptions += " NOCACHE ";
					}
				}
				else if (columnName.equals("PARALLEL DEGREE") ) {
					if (!columnValue.trim().isEmpty()) {
						indexOptions += " PARALLEL "+ columnValue;
					}
				}
			}
		}
		else if (objectType.equals("INDEX_CLUSTER")) {


			if (i==0 && j==0) {

				if (columnName.equals("CLUSTER OWNER")) {
					tableName = tableName + " " +columnValue+".";
				}
				else if (columnName.equals("CLUSTER NAME")) {
					tableName = tableName + columnValue+" ";
				}
				else if (columnName.equals("SORT")) {
					sortOption = columnValue;
					options += sortOption;
				}
				else if (columnName.equals("COMPUTE STATISTICS")) {
					if (columnValue.equals("YES")) {options += " COMPUTE STATISTICS ";}
				}
				else if (columnName.equals("ONLINE")) {
					if (columnValue.equals("YES")) {options += " ONLINE ";}
				}
				else if (columnName.equals("REVERSE")) {
					if (columnValue.equals("YES")) {
						reverseOption = "REVERSE";
						options += (" " + reverseOption);
					}
				}

			}
			else if (i==0 && j==1) {

				if (columnName.equals("TABLESPACE")) {
					indexOptions += ("\n TABLESPACE " + columnValue);
				}
				else if (columnName.equals("PCT FREE")) {
					indexOptions += ("\n PCTFREE " + columnValue);
				}
				else if (columnName.equals("PCT USED")) {
					indexOptions += ("\n PCTUSED " + columnValue);
				}
				else if (columnName.equals("INI TRANS")) {
					indexOptions += ("\n INITRANS " + columnValue);
				}
				else if (columnName.equals("INITIAL EXTENT")) {
					storageOptions +=  ("\n INITIAL " + columnValue);
				}
				else if (columnName.equals("NEXT EXTENT")) {
					storageOptions +=  ("\n NEXT " + columnValue);
				}
				else if (columnName.equals("MIN EXTENTS")) {
					storageOptions +=  ("\n MINEXTENTS " + columnValue);
				}
				else if (columnName.equals("MAX EXTENTS")) {
					storageOptions +=  ("\n MAXEXTENTS " + columnValue);
				}
				else if (columnName.equals("PCT INCREASE")) {
					storageOptions +=  ("\n PCTINCREASE " + columnValue);
				}
				else if (columnName.equals("FREELISTS")) {
					storageOptions +=  ("\n FREELISTS " + columnValue);
				}
				else if (columnName.equals("FREELIST GROUPS")) {
					storageOptions +=  ("\n FREELIST GROUPS " + columnValue);
				}
				else if (columnName.equals("OPTIMAL")) {
					storageOptions +=  ("\n OPTIMAL " + columnValue);
				}
				else if (columnName.equals("BUFFER POOL")) {
					storageOptions +=  ("\n BUFFER_POOL " + columnValue);
				}
				else if (columnName.equals("LOGGING")) {
					if (columnValue.equals("YES")) {
						indexOptions += " LOGGING ";
					}
					else if (columnValue.equals("NO")) {
						indexOptions += " NOLOGGING ";
					}
				}
				else if (columnName.equals("COMPRESSION") ) {
					if (columnValue.equals("ENABLED")) {
						indexOptions += " COMPRESS ";

					}
					else if (columnValue.equals("DISABLED")) {
						indexOptions += " NOCOMPRESS ";
					}
				}
				else if (columnName.equals("CACHE") ) {
					if (columnValue.equals("YES")) {
						indexOptions += " CACHE ";
					}
					else if (columnValue.equals("NO")) {
						indexOptions += " NOCACHE ";
					}
				}
				else if (columnName.equals("PARALLEL DEGREE") ) {
					if (!columnValue.trim().isEmpty()) {
						indexOptions += " PARALLEL "+ columnValue;
					}
				}
			}
		}

		else if (objectType.equals("INDEX_BITMAP_JOIN")) {

			if (i==0 && j==0) {

				if (columnName.equals("UNIQUE")) {
					uniqueOption = columnValue;
					indexModifier = uniqueOption;
				}
				else if (columnName.equals("BITMAP")) {
					bitmapOption = columnValue;
					indexModifier = bitmapOption;
				}
				else if (columnName.equals("FACT TABLE OWNER")) {
					tableName = tableName + " " +columnValue+".";
				}
				else if (columnName.equals("FACT TABLE NAME")) {
					tableName = tableName + columnValue+" ";
				}
				else if (columnName.equals("SORT")) {
					sortOption = columnValue;
					options += sortOption;
				}
				else if (columnName.equals("COMPUTE STATISTICS")) {
					if (columnValue.equals("YES")) {options += " COMPUTE STATISTICS ";}
				}
				else if (columnName.equals("ONLINE")) {
					if (columnValue.equals("YES")) {options += " ONLINE ";}
				}
				else if (columnName.equals("REVERSE")) {
					if (columnValue.equals("YES")) {
						reverseOption = "REVERSE";
						options += (" " + reverseOption);
					}
				}
			}

			else if (i==0 && j==4) {

				if (columnName.equals("TABLESPACE")) {
					indexOptions += ("\n TABLESPACE " + columnValue);
				}
				else if (columnName.equals("PCT FREE")) {
					indexOptions += ("\n PCTFREE " + columnValue);
				}
				else if (columnName.equals("PCT USED")) {
					indexOptions += ("\n PCTUSED " + columnValue);
				}
				else if (columnName.equals("INI TRANS")) {
					indexOptions += ("\n INITRANS " + columnValue);
				}
				else if (columnName.equals("INITIAL EXTENT")) {
					storageOptions +=  ("\n INITIAL " + columnValue);
				}
				else if (columnName.equals("NEXT EXTENT")) {
					storageOptions +=  ("\n NEXT " + columnValue);
				}
				else if (columnName.equals("MIN EXTENTS")) {
					storageOptions +=  ("\n MINEXTENTS " + columnValue);
				}
				else if (columnName.equals("MAX EXTENTS")) {
					storageOptions +=  ("\n MAXEXTENTS " + columnValue);
				}
				else if (columnName.equals("PCT INCREASE")) {
					storageOptions +=  ("\n PCTINCREASE " + columnValue);
				}
				else if (columnName.equals("FREELISTS")) {
					storageOptions +=  ("\n FREELISTS " + columnValue);
				}
				else if (columnName.equals("FREELIST GROUPS")) {
					storageOptions +=  ("\n FREELIST GROUPS " + columnValue);
				}
				else if (columnName.equals("OPTIMAL")) {
					storageOptions +=  ("\n OPTIMAL " + columnValue);
				}
				else if (columnName.equals("BUFFER POOL")) {
					storageOptions +=  ("\n BUFFER_POOL " + columnValue);
				}
				else if (columnName.equals("LOGGING")) {
					if (columnValue.equals("YES")) {
						indexOptions += " LOGGING ";
					}
					else if (columnValue.equals("NO")) {
						indexOptions += " NOLOGGING ";
					}
				}
				else if (columnName.equals("COMPRESSION") ) {
					if (columnValue.equals("ENABLED")) {
						indexOptions += " COMPRESS ";

					}
					else if (columnValue.equals("DISABLED")) {
						indexOptions += " NOCOMPRESS ";
					}
				}
				else if (columnName.equals("CACHE") ) {
					if (columnValue.equals("YES")) {
						indexOptions += " CACHE ";
					}
					else if (columnValue.equals("NO")) {
						indexOptions += " NOCACHE ";
					}
				}
				else if (columnName.equals("PARALLEL DEGREE") ) {
					if (!columnValue.trim().isEmpty()) {
						indexOptions += " PARALLEL "+ columnValue;
					}
				}
			}
		}

	}

	@Override
	public void performcreateactionsforallfortranspose(int i, int j) {


		if (objectType.equals("INDEX_TABLE") || objectType.equals("INDEX_CLUSTER") || objectType.equals("INDEX_BITMAP_JOIN")  ) {

			if (i==0 && j==0) {
				if (sortOption.trim().equals("NOSORT") && reverseOption.trim().equals("REVERSE")) {
					JOptionPane.showMessageDialog(new JFrame(), "NOSORT and REVERSE options cannot be used together");
					return;
				}
				else if (bitmapOption.trim().equals("BITMAP")  && uniqueOption.trim().equals("UNIQUE")) {
					JOptionPane.showMessageDialog(new JFrame(), "UNIQUE and BITMAP options cannot be used together");
					return;
				}
				else if (bitmapOption.trim().equals("BITMAP")  && reverseOption.trim().equals("REVERSE")) {
					JOptionPane.showMessageDialog(new JFrame(), "REVERSE and BITMAP options cannot be used together");
					return;
				}
			}

		}

	}

	@Override
	public void performcreateactionsforcolumn(int i, int j, int rowCount, String columnName, String columnValue) {


		if (objectType.equals("INDEX_TABLE")) {

			if (i==0 && j==1) {//Columns grid


				if (columnName.equals("COLUMN NAME")) {
					this.columnName = columnValue;
				}
				else if (columnName.equals("ASC/DESC")) {
					sortOrder = columnValue;
				}

			}
			else if (i==1 && j==0) {//Partition table.Partition Instance grid & global Partition Column grid

				if (partitionMode.equals("INDEX_TABLE_PARTITION_GLOBAL")) {

					if (columnName.equals("COLUMN")) {
						globalPartitionColumn = columnValue;
					}

				}
				else if (partitionMode.equals("INDEX_TABLE_PARTITION_LOCAL")) {
					if (columnName.equals("INDEX PARTITION NAME")) {
						localIndexPartitionName = columnValue;
					}
				}
			}
			else if (i==1 && j==1) { //global/local Partition Specified grid
				if (columnName.equals("PARTITION NAME")) {
					partitionName = columnValue;
				}
				else if (columnName.equals("VALUES LESS THAN")) {
					valuesLessThan = columnValue;
				}
				else if (columnName.equals("TABLESPACE")) {
					partitionTablespace = columnValue;
				}
				else if (columnName.equals("LIST VALUES(comma separated)")) {
					listValues = columnValue;
				}

			}

			else if (i==2 && j==0) { //local Partition Specified grid 

				if (columnName.equals("PARTITION NAME")) {
					partitionName = columnValue;
				}
				else if (columnName.equals("TABLESPACE")) {
					partitionTablespace = columnValue;
				}

			}

			else if (i==2 && j==1) { //STORE IN grid

				if (columnName.equals("TABLESPACE")) {
					storeInTablespace = columnValue;
				}
			}

			else if (i==2 && j==2) { //OVERFLOW STORE grid

				if (columnName.equals("TABLESPACE")) {
					overflowTablespace = columnValue;
				}
			}



		}



		else if (objectType.equals("INDEX_BITMAP_JOIN")) {

			if (i==0 && j==1) {

				if (columnName.equals("TABLE OWNER")) {
					factTableOwner = columnValue;
				}
				else if (columnName.equals("TABLE NAME")) {
					factTableName = columnValue;
				}
				else if (columnName.equals("COLUMN NAME")) {
					this.columnName = columnValue;
				}
				else if (columnName.equals("ASC/DESC")) {
					sortOrder = columnValue;
				}

			}
			else if (i==0 && j==2) {

				if (columnName.equals("TABLE OWNER")) {
					factTableOwner = columnValue;
				}
				else if (columnName.equals("TABLE NAME")) {
					factTableName = columnValue;
				}

			}

		}

	}

	@Override
	public void performcreateactionsforrow(int i, int j) {


		if (objectType.equals("INDEX_TABLE")) {

			if (i==0 && j==1) {//only for columns grid

				if (columnName == null || columnName.trim().isEmpty()) {
					JOptionPane.showMessageDialog(new JFrame(), "COLUMN NAME cannot be empty");
					return;
				}
				else {
					if (sortOrder == null || sortOrder.trim().isEmpty() ) {sortOrder = " ";}
					rowText += columnName + " " + sortOrder;
				}
			}

			else if (i==1 && j==0) { //for the global/local Column grid & global/local table

				if (partitionMode.equals("INDEX_TABLE_PARTITION_GLOBAL")) {
					rowText += globalPartitionColumn;
				}
				else if (partitionMode.equals("INDEX_TABLE_PARTITION_LOCAL")) {
					rowText +=" PARTITION ";
					if (localIndexPartitionName != null) {
						rowText += localIndexPartitionName;
					}
				}
			}


			else if (i==1 && j==1) { //for the Partition Specified Grid. Range, List and Hash

				rowText +=" PARTITION ";
				if (partitionName != null) {
					rowText += partitionName;
				}

				if (partitionTypeCombo.getSelectedItem().equals("RANGE") || partitionTypeCombo.getSelectedItem().equals("COMPOSITE")) { //range Partition Table
					if (valuesLessThan != null) {
						rowText += " VALUES LESS THAN (" +valuesLessThan+")"; 			
					}
				}
				else if (partitionTypeCombo.getSelectedItem().equals("LIST")) { //list Partition Table
					if (listValues != null) {
						rowText +=" VALUES (" + listValues + ")";				
					}
				}
				if (partitionTablespace != null) {
					rowText += " TABLESPACE " + partitionTablespace;
				}
			}

			else if (i==2 && j==0) {//for the local Partition Specified Grid. HASH. Individual

				rowText += " PARTITION ";
				if (partitionName != null) {
					rowText += partitionName;
				}
				if (partitionTablespace != null) {
					rowText += " TABLESPACE " + partitionTablespace;
				}

			}

			else if (i==2 && j==1) {//for the local Partition Specified Grid. HASH. STORE IN

				rowText +=storeInTablespace;
			}	

			else if (i==2 && j==2) {//for the local Partition Specified Grid. HASH. OVERFLOW STORE IN

				rowText +=overflowTablespace;
			}

			columnList += rowText;

		}


		else if (objectType.equals("INDEX_BITMAP_JOIN")) {

			if (i==0 && j==1) {//for the columns grid

				if (factTableOwner != null && !factTableOwner.trim().isEmpty()) {
					factTableOwner += ".";
				}
				else {factTableOwner = " ";} 

				if (factTableName != null && !factTableName.trim().isEmpty()) {
					factTableName += ".";
				}
				else {factTableName = " ";} 


				if (columnName == null || columnName.trim().isEmpty()) {
					JOptionPane.showMessageDialog(new JFrame(), "COLUMN NAME cannot be empty");
					return;
				}
				else {
					if (sortOrder == null || sortOrder.trim().isEmpty() ) {sortOrder = " ";}
					rowText += factTableOwner + factTableName + columnName + " " + sortOrder;
				}

			}

			else if (i==0 && j==2) {//for the from table grid

				if (factTableOwner != null && !factTableOwner.trim().isEmpty()) {
					factTableOwner += ".";
				}
				else {factTableOwner = " ";} 

				if (factTableName == null || factTableName.trim().isEmpty()) {
					factTableName = " ";
				}

				rowText += factTableOwner + factTableName;

			}


			columnList += rowText;
		}



	}




}
