/*
 * Builds a Swing form for creating an index on a table, on a cluster or as a bitmap join, and
 * turns what the user entered into one CREATE INDEX statement added to sqlStatements. Radio
 * buttons set objectType and rebuild tab 0. The partition controls nest further tabbed panes
 * inside row panels, switching the shared objectType, currentTab and currentRow for a moment and
 * then restoring them. preparesql resets scratch string fields before each inherited
 * getcreatetemplate or getcreatetemplatefortranspose call and reads them afterwards. The
 * overridden hooks below, keyed by tab i and grid j, append the entered cells to those fields.
 */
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

	/**
	 * Scratch text shared between preparesql and the per-row hooks. preparesql sets each field to
	 * a known start value before a template call. The hooks then overwrite it or append to it, so
	 * a value never carries over from one statement to the next.
	 */
	private String spareText, rowText, columnList, indexModifier, tableName, columnClause, sortOption, reverseOption,
	options, uniqueOption, bitmapOption, columnName, sortOrder, factTableOwner, factTableName, fromClause,
	whereClause, globalPartitionClause, partitionClause, globalPartitionColumn, partitionName, valuesLessThan,
	partitionTablespace, listValues, storeInTablespace, overflowTablespace, partitionMode, localIndexPartitionName;
	/**
	 * Holds the grid index that preparesql passes to the template calls. It keeps the same meaning
	 * as j in the hooks, so templateRow 2 on tab 0 reaches the j==2 branches.
	 */
	private int templateRow;
	/**
	 * Collected physical clauses. preparesql wraps storageOptions in STORAGE ( ... ) only when it
	 * ends up non-blank.
	 */
	private String indexOptions, storageOptions;
	private java.awt.GridBagConstraints gridConstraints;
	/**
	 * Supplies every GridBagConstraints object used in this class; setconstraints is called again
	 * before each component is placed.
	 */
	private buildconstraints gridConstraintBuilder = new buildconstraints();
	private JRadioButton tableRadio, clusterRadio, bitmapJoinRadio;
	private ButtonGroup tableTypeGroup;


	/**
	 * Shared by all three "Index for" radio buttons; actindextype tells them apart by comparing
	 * the event source with each button.
	 */
	private ActionListener tableTypeListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                actindextype(e);
        }
	};

	/**
	 * These labels and combos are created only in displaytabcomponents. acthash, actgloballocal
	 * and preparesql dereference partitionTypeCombo and hashKindCombo, so those rows must have
	 * been built first.
	 */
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

	/**
	 * Shared by the Global, Local and Not partitioned radio buttons; actgloballocal branches on
	 * the source.
	 */
	private ActionListener globalLocalListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                actgloballocal(e);
        }
	};

	/**
	 * Read only by preparesql, which puts its text after PARTITIONS when HASH with QUANTITY is
	 * chosen.
	 */
	private JTextField quantityField;
	private JRadioButton globalRadio, localRadio, notPartitionedRadio;
	private ButtonGroup globalLocalGroup;

	/**
	 * extractarguments runs first, so objectType holds the caller's value before it is mapped to
	 * one of this class's own type keys.
	 */
	public CREATEINDEX(ArrayList a) {

		extractarguments(a);
		action = "CREATE";


		// Index, table and materialized view callers all share the table-index layout; cluster
		// callers get the cluster layout. Any other objectType passes through unchanged.
		if (objectType.equals("INDEX") || objectType.equals("TABLE") || objectType.equals("MATERIALIZED_VIEW") ) {
			objectType = "INDEX_TABLE";
			title = "INDEX";
		}
		else if (objectType.equals("CLUSTER")) {
			objectType = "INDEX_CLUSTER";
			title = "INDEX";
		}

		// Called last, after objectType and title are set, so the layout is built for the mapped
		// type.
		getlayout();


	}

	@Override
	public void placecomponentsinmainPane() {

		// Places four stacked panes. The explicit insertion indexes 0 to 3 keep the tabbed pane at
		// component index 2, which actindextype relies on when it swaps that pane.
		gridConstraints = gridConstraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(ownerobjectpane, gridConstraints);
		mainPane.add(ownerobjectpane,0);

		gridConstraints = gridConstraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(tabletypepane, gridConstraints);
		mainPane.add(tabletypepane,1);

		gridConstraints = gridConstraintBuilder.setconstraints(0, 2, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		// currentTab is expected to be 0 here, so the top-level tabbed pane is the one shown.
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(currentTab), gridConstraints);
		mainPane.add((JTabbedPane)tabbedPanes.get(currentTab),2);

		gridConstraints = gridConstraintBuilder.setconstraints(0, 3, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
		mainLayout.setConstraints(framebottompane, gridConstraints);
		mainPane.add(framebottompane,3);

	}

	@Override
	public void displayobjectcomponents() {

		// Builds the row of radio buttons that chooses the index kind. None is preselected; until
		// one is clicked, objectType keeps the value the constructor gave it.
		tabletypepane = new JPanel();

		tableRadio = new JRadioButton("Table (default)");
		tableRadio.addActionListener(tableTypeListener);

		clusterRadio = new JRadioButton("Cluster");
		clusterRadio.addActionListener(tableTypeListener);

		bitmapJoinRadio = new JRadioButton("Bitmap Join");
		bitmapJoinRadio.addActionListener(tableTypeListener);

		tableTypeGroup = new ButtonGroup();
		tableTypeGroup.add(tableRadio);
		tableTypeGroup.add(clusterRadio);
		tableTypeGroup.add(bitmapJoinRadio);

		JLabel typeLabel = new JLabel("Index for :");

		add(typeLabel);
		tabletypepane.add(typeLabel);
		tabletypepane.add(tableRadio);
		tabletypepane.add(clusterRadio);
		tabletypepane.add(bitmapJoinRadio);

	}

	@Override
	public void displaytabcomponents() {


		// Adds the extra controls for a few specific rows as each tab row is built. Each branch
		// checks objectType, currentTab and currentRow, so a control is created only for its own
		// row.
		if (objectType.equals("INDEX_TABLE")) {

			if (currentTab == 0) {

				// Row 3 of the table-index tab holds the partitioning choice. Later handlers nest
				// extra tabbed panes into this row's center panel.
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

					// The leading null entry lets the combo show nothing selected; actpartition
					// treats null as "clear and add nothing".
					String[] partitionTypes = {null, "RANGE", "HASH"};
					partitionTypeCombo = new JComboBox(partitionTypes);
					partitionTypeCombo.addActionListener(partitionTypeListener);

					gridConstraints = gridConstraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(globalLocalLabel, gridConstraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(3)).add(globalLocalLabel);

					gridConstraints = gridConstraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(globalRadio, gridConstraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(3)).add(globalRadio);

					gridConstraints = gridConstraintBuilder.setconstraints(2, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(localRadio, gridConstraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(3)).add(localRadio);

					gridConstraints = gridConstraintBuilder.setconstraints(3, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(notPartitionedRadio, gridConstraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(3)).add(notPartitionedRadio);

					gridConstraints = gridConstraintBuilder.setconstraints(0, 1, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(globalPartitionLabel, gridConstraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(3)).add(globalPartitionLabel);

					gridConstraints = gridConstraintBuilder.setconstraints(1, 1, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(partitionTypeCombo, gridConstraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(3)).add(partitionTypeCombo);

					// Start both clauses as a single space. preparesql resets them again anyway,
					// but a statement built with no partitioning then still has neutral filler.
					globalPartitionClause = " "; 
					partitionClause = " "; 
				}
			}
		}

		else if (objectType.equals("INDEX_TABLE_PARTITION_HASH")) {

			// Inside this class, objectType holds this value only while actpartition has it
			// switched, so this branch runs only while tab 1 is being built for HASH.
			if (tabbedPanes.size() > 1) {

				if (currentTab == 1 && partitionTypeCombo.getSelectedItem() == "HASH") {

					if (currentRow == 1) {

						hashPartitionLabel = new JLabel("Partition by");

						String[] hashPartitionTypes = {null, "QUANTITY", "INDIVIDUAL PARTITION"};
						hashKindCombo = new JComboBox(hashPartitionTypes);
						hashKindCombo.addActionListener(hashKindListener);

						gridConstraints = gridConstraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
						topLayout.setConstraints(hashPartitionLabel, gridConstraints);
						((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(hashPartitionLabel);

						gridConstraints = gridConstraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
						topLayout.setConstraints(hashKindCombo, gridConstraints);
						((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(hashKindCombo);
					}
				}
			}
		}

		else if (objectType.equals("INDEX_TABLE_PARTITION_HASH_QUANTITY")) {

			if (tabbedPanes.size() > 1) {

				// Reached only while acthash has objectType set to the QUANTITY key and is
				// building tab 2; row 0 receives the partition count field.
				if (currentTab == 2 && hashKindCombo.getSelectedItem() == "QUANTITY") {

					if (currentRow == 0) {

						quantityLabel = new JLabel("Number or partitions:");
						quantityField = new JTextField(20);

						gridConstraints = gridConstraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
						topLayout.setConstraints(quantityLabel, gridConstraints);
						((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(quantityLabel);

						gridConstraints = gridConstraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
						topLayout.setConstraints(quantityField, gridConstraints);
						((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(quantityField);


					}
				}
			}
		}
	}

	/**
	 * Switches the index kind, rebuilds tab 0 for it through the inherited displaytabbedpane, and
	 * swaps the new tabbed pane into mainPane. Any other event source leaves objectType unchanged
	 * but still rebuilds.
	 */
	public void actindextype(ActionEvent e) {

		if (e.getSource() == tableRadio) {
			objectType = "INDEX_TABLE";
		}
		else if (e.getSource() == clusterRadio) {
			objectType = "INDEX_CLUSTER";
		}
		else if (e.getSource() == bitmapJoinRadio) {
			objectType = "INDEX_BITMAP_JOIN";
		}

		// Reset to tab 0 so both displaytabbedpane and the tabbedPanes.get below work on the
		// top-level pane.
		currentTab = 0;
		displaytabbedpane(objectType);

		// Removes the old tabbed pane at index 2 only when it exists. For example, with all four
		// panes present, index 2 is removed and the frame bottom pane shifts to index 2 until the
		// new pane is inserted ahead of it.
		if (mainPane.getComponentCount() >= 3) {
			mainPane.remove(2);
			mainPane.revalidate();
			mainPane.repaint();
		}

		gridConstraints = gridConstraintBuilder.setconstraints(0, 2, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		mainLayout.setConstraints((Component)tabbedPanes.get(currentTab), gridConstraints);
		mainPane.add((Component)tabbedPanes.get(currentTab),2);

	}

	/**
	 * Handles the Global, Local and Not partitioned choice in row 3 of tab 0. It first empties
	 * that row's center panel, so any nested partition tab from an earlier choice is dropped. Only
	 * Local rebuilds a nested pane here; Global waits for a partition type in actpartition.
	 */
	public void actgloballocal(ActionEvent e) {

		((ArrayList)tabVisibility.get(0)).set(3, false);

		// ownerName and objectName are shared fields that Local overwrites while its nested tab is
		// built; these copies put them back at the end.
		String tempJ = ownerName;
		String tempK = objectName;

		((JPanel)((ArrayList)centerPanels.get(0)).get(3)).removeAll();
		((JPanel)((ArrayList)centerPanels.get(0)).get(3)).revalidate();
		((JPanel)((ArrayList)tabPanels.get(0)).get(3)).repaint();

		// Row components of the first table view on tab 0. Element 1 of rows 0 and 1 is read below
		// as the table owner and table name text fields.
		Vector data = ((objectaction.setJTable)((ArrayList)tableViews.get(0)).get(0)).rowComponents;

		// Stays 89 unless a check below finds an empty or missing owner or name cell, which sets
		// it to 78.
		int intOK = 89;

		if (e.getSource() == globalRadio) {

			partitionTypeCombo.setEnabled(true);
			partitionTypeCombo.setSelectedItem(null);
			partitionMode = "INDEX_TABLE_PARTITION_GLOBAL";


		}
		else if (e.getSource() == localRadio) {


			// LOCAL index partitions follow the table's partitioning, so the partition type combo
			// is disabled and tab 1 is built straight from the LOCAL mode.
			partitionTypeCombo.setEnabled(false);

			partitionMode = "INDEX_TABLE_PARTITION_LOCAL";

			// Rejects a missing field or blank text for both owner and name. On failure the method
			// returns early, leaving row 3 empty and its visibility flag still false.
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

			// The trimmed table owner and name go into the shared fields so displaytabbedpane can
			// use them while building the LOCAL partition tab.
			ownerName = ((JTextField)((Vector)data.elementAt(0)).elementAt(1)).getText().trim();
			objectName = ((JTextField)((Vector)data.elementAt(1)).elementAt(1)).getText().trim();

			// Tab 1 is built as the nested pane; currentTab goes back to 0 straight away because
			// later code in this method uses it to address tab 0's panels.
			currentTab = 1;
			displaytabbedpane(partitionMode);
			currentTab = 0;

			// Nests tabbed pane 1 inside row 3 of tab 0, which is the same panel that was emptied
			// at the start.
			gridConstraints = gridConstraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			centerLayout.setConstraints(((JTabbedPane)tabbedPanes.get(1)), gridConstraints);
			((JPanel)((ArrayList)centerPanels.get(currentTab)).get(3)).add(((JTabbedPane)tabbedPanes.get(1)));
		}

		else if (e.getSource() == notPartitionedRadio) {

			// Not partitioned only records the mode; both clauses then stay blank in preparesql
			// because neither Global nor Local is selected.
			partitionTypeCombo.setEnabled(false);
			partitionMode = "INDEX_TABLE_PARTITION_NON";

		}



		// Restored on every path that gets this far, so the Local owner and name only last while
		// the nested tab is being built.
		ownerName = tempJ;
		objectName = tempK;

		((ArrayList)tabVisibility.get(0)).set(3, true);

	}


	/**
	 * Rebuilds the nested partition tab when the Global partition type changes. It clears the
	 * panel of the currently selected tab-0 row and then nests the new tab 1 into row 3.
	 */
	public void actpartition(ActionEvent e) {

		currentTab = 0;
		// The selected tab of pane 0 is used as the row whose visibility flag is toggled and whose
		// center panel is cleared.
		currentRow = ((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();

		((ArrayList)tabVisibility.get(currentTab)).set(currentRow, false);

		JComboBox cb = (JComboBox)e.getSource();

		// objectType is switched to a partition key only so displaytabbedpane builds the right
		// layout; it is restored at the end so preparesql still sees INDEX_TABLE.
		String tempI = objectType;

		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).removeAll();
		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).revalidate();
		((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)).repaint();

		// Choosing the blank entry leaves the cleared row empty and builds no nested tab.
		if ((String)cb.getSelectedItem()!= null) { 

			if (((String)cb.getSelectedItem()).equals("RANGE")) {

				objectType = "INDEX_TABLE_PARTITION_RANGE";

			}
			else if (((String)cb.getSelectedItem()).equals("HASH")) {

				objectType = "INDEX_TABLE_PARTITION_HASH";
			}

			// With RANGE, objectType becomes the range key and displaytabcomponents adds nothing
			// extra. With HASH, its hash branch adds the hash-kind combo to row 1 of the new tab
			// 1.
			currentTab = 1;
			displaytabbedpane(objectType);
			currentTab = 0;

			// Nests tab 1 into row 3 of tab 0, matching where actgloballocal puts its LOCAL tab.
			gridConstraints = gridConstraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			centerLayout.setConstraints(((JTabbedPane)tabbedPanes.get(1)), gridConstraints);
			((JPanel)((ArrayList)centerPanels.get(currentTab)).get(3)).add(((JTabbedPane)tabbedPanes.get(1)));
		}

		objectType = tempI;

		((ArrayList)tabVisibility.get(currentTab)).set(currentRow, true);

	}


	/**
	 * Same pattern as actpartition one level deeper. A hash kind choice builds tab 2 and nests it
	 * into row 1 of tab 1.
	 */
	public void acthash(ActionEvent e) {

		currentTab = 1;

		currentRow = ((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();

		// currentRow is changed by the code below through the shared state; tempW keeps the
		// selected row of tab 1 so its visibility flag is reset on the same row.
		int tempW = currentRow;

		((ArrayList)tabVisibility.get(currentTab)).set(currentRow, false);


		JComboBox cb = (JComboBox)e.getSource();

		String tempI = objectType;

		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).removeAll();
		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).revalidate();
		((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)).repaint();

		if ((String)cb.getSelectedItem()!= null) { 

			if (((String)cb.getSelectedItem()).equals("QUANTITY")) {

				objectType = "INDEX_TABLE_PARTITION_HASH_QUANTITY";

			}

			else if (((String)cb.getSelectedItem()).equals("INDIVIDUAL PARTITION")) {

				objectType = "INDEX_TABLE_PARTITION_HASH_INDIVIDUAL";

			}

			// For QUANTITY, building tab 2 triggers displaytabcomponents' quantity branch, which
			// puts the partition count field in row 0.
			currentTab = 2;
			displaytabbedpane(objectType);

			currentTab = 1;
			// Row 1 of tab 1 is the panel that holds the hash-kind combo, so the nested tab
			// appears beneath that choice.
			gridConstraints = gridConstraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			centerLayout.setConstraints(((JTabbedPane)tabbedPanes.get(2)), gridConstraints);
			((JPanel)((ArrayList)centerPanels.get(currentTab)).get(1)).add(((JTabbedPane)tabbedPanes.get(2)));
		}

		// All three shared values return to their tab-1 state, so the HASH keys never reach
		// preparesql.
		objectType = tempI;
		currentTab = 1;
		currentRow = tempW;

		((ArrayList)tabVisibility.get(currentTab)).set(currentRow, true);

	}

	/**
	 * Replaces the selection in tab 0's text area 3 with a WHERE starter. preparesql's bitmap join
	 * branch reads that same text area as the whole where clause.
	 */
	@Override
	public void showtemplateordata() {

		((objectaction.setJTextArea)((ArrayList)textAreaViews.get(0)).get(3)).textArea.replaceSelection("WHERE \n ");

	}


	/**
	 * Builds one statement per call for the current objectType, by resetting scratch fields,
	 * calling the template methods grid by grid and concatenating the pieces. Any other objectType
	 * adds nothing.
	 */
	@Override
	public void preparesql() {

		// Reads tab 0 grids 0 (options), 1 (columns) and 2 (physical attributes), then tab 1 and 2
		// for partitioning. These match the i and j pairs handled by the hooks.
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


			// Grid 0 is read as name and value pairs. The hooks set indexModifier, tableName and
			// options from keys such as UNIQUE, TABLE OWNER and SORT.
			getcreatetemplatefortranspose(currentTab, templateRow);

			currentTab = 0; 
			templateRow = 1; 
			columnList = " ";
			columnClause = " ";

			getcreatetemplate(currentTab, templateRow);
			// columnList starts as one space, so any change means rows were added. For example,
			// rows COL1 ASC and COL2 DESC give " ( COL1 ASC,\nCOL2 DESC) ".
			if (!columnList.equals(" ") ) {columnClause = " ("+columnList+") ";}


			currentTab = 0; 
			templateRow = 2; 
			indexOptions ="";
			storageOptions ="";

			getcreatetemplatefortranspose(currentTab, templateRow);

			// For example, storageOptions "\n INITIAL 64K" becomes " STORAGE (\n INITIAL 64K)";
			// blank values add nothing.
			if (!storageOptions.trim().isEmpty()) {storageOptions = " STORAGE (" + storageOptions + ")";};

			currentTab = 1; 
			templateRow = 0; 
			globalPartitionClause = " ";
			partitionClause = " ";

			// Needs the row-3 radio buttons to exist. When Not partitioned is selected, neither
			// branch runs and both partition clauses stay a single space.
			if (globalRadio.isSelected() ) {   

				if ( (String)partitionTypeCombo.getSelectedItem()!= null) { 

					if (partitionTypeCombo.getSelectedItem().equals("RANGE")) { 

						currentTab = 1; 
						templateRow = 0; 
						columnList = " ";
						globalPartitionClause = " ";
						getcreatetemplate(currentTab, templateRow);

						// For example, a partition column row "REGION" gives " \nGLOBAL PARTITION
						// BY RANGE ( REGION)".
						if (!columnList.equals(" ") ) {globalPartitionClause = " \nGLOBAL PARTITION BY RANGE ("+columnList +")";}

						currentTab = 1;
						templateRow = 1;
						columnList = " ";
						partitionClause = " ";
						getcreatetemplate(currentTab, templateRow);

						// Tab 1 grid 1 lists the partitions. For example, one row becomes " \n(
						// PARTITION P1 VALUES LESS THAN (100) TABLESPACE TS1) ".
						if (!columnList.equals(" ") ) {partitionClause = " \n("+ columnList +") ";}
					}
					else if (partitionTypeCombo.getSelectedItem().equals("HASH")) { 

						currentTab = 1; 
						templateRow = 0; 
						columnList = " ";
						globalPartitionClause = " ";
						getcreatetemplate(currentTab, templateRow); 

						if (!columnList.equals(" ") ) {globalPartitionClause = " \nGLOBAL PARTITION BY HASH ("+columnList+")";}

						// Without a hash kind, only the GLOBAL PARTITION BY HASH part is emitted
						// and partitionClause stays blank.
						if (hashKindCombo.getSelectedItem()!= null ) { 

							if (hashKindCombo.getSelectedItem().equals("QUANTITY") ) {

								partitionClause = " ";

								// The count text is used as typed, untrimmed. For example, "8"
								// gives " \nPARTITIONS 8 ".
								if (quantityField.getText() != null ) {if (!quantityField.getText().isEmpty() ) {partitionClause = " \nPARTITIONS " + quantityField.getText()+" ";}}

								//STORE IN
								currentTab = 2;
								templateRow = 1;
								columnList = " ";
								getcreatetemplate(currentTab, templateRow);
								// STORE IN and OVERFLOW STORE IN are appended to the PARTITIONS
								// text, so each appears only if its grid produced rows.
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

								// The INDIVIDUAL PARTITION list replaces partitionClause outright.
								// It comes from tab 2 grid 0, whose rows are built as " PARTITION
								// name TABLESPACE ts".
								if (!columnList.equals(" ") ) {partitionClause = " \n( "+ columnList+ ")";}

							}

						}
					}
				}


			}
			else if (localRadio.isSelected() ) {

				// LOCAL never has a GLOBAL PARTITION BY part; its partition names come from tab 1
				// grid 0.
				globalPartitionClause = " ";

				currentTab = 1; //for the partition table.
				templateRow = 0; //for the partition instance grid
				columnList = " ";
				partitionClause  = " ";
				getcreatetemplate(currentTab, templateRow);



				// For example, rows P1 and P2 give " \nLOCAL ( PARTITION P1,\n PARTITION P2) ".
				if (!columnList.equals(" ") ) {partitionClause = " \nLOCAL ("+ columnList +") ";}
			}

			// indexModifier held UNIQUE or BITMAP, whichever the hook saw last, or a space. It now
			// becomes the statement head, for example " CREATE UNIQUE INDEX " + name + " ON ".
			indexModifier = " CREATE "+indexModifier+" INDEX " + getobjectname()+ " ON ";

			// tableName already ends in a space from the TABLE NAME hook, so the column clause
			// follows it directly.
			sqlStatements.add( indexModifier + tableName + columnClause + indexOptions+ storageOptions + options + globalPartitionClause + partitionClause);

		}

		else if (objectType.equals("INDEX_CLUSTER")) {

			// A cluster index has no column list and no partitioning; grid 0 supplies the cluster
			// and options, and grid 1 supplies the physical attributes.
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

			// The index name comes from the owner and object fields; a blank owner drops the
			// "owner." prefix.
			if (ownerField.getText().trim().isEmpty()) {
				indexModifier += objectField.getText() +" ON CLUSTER ";
			}
			else {
				indexModifier += ownerField.getText() +"."+objectField.getText() +" ON CLUSTER ";
			}

			// For example, cluster owner HR and name C1 give tableName "  HR.C1 " after " ON
			// CLUSTER ".
			sqlStatements.add( indexModifier + tableName + indexOptions + storageOptions + options);
		}
		else if (objectType.equals("INDEX_BITMAP_JOIN")) {

			// Bitmap join reads five tab-0 grids: options (0), indexed columns (1), FROM tables
			// (2), the where text area (3) and physical attributes (4).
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
			// For example, FROM rows for SALES.FACT and SALES.DIM give " FROM  SALES.FACT,\n
			// SALES.DIM ".
			if (!columnList.equals(" ") ) {fromClause = " FROM "+columnList+" ";}

			currentTab = 0; 
			templateRow = 3; 
			whereClause = " ";
			// The text area contents are used verbatim, including the WHERE keyword that
			// showtemplateordata inserts; blank text leaves whereClause as a space.
			if (((objectaction.setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(3)).textArea.getText()!= null) {
				if (!((objectaction.setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(3)).textArea.getText().trim().isEmpty() ) {
					whereClause = " " + ((objectaction.setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(3)).textArea.getText()+" ";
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

			// FROM and WHERE come between the column list and the physical options, and options
			// (SORT, ONLINE and the like) go last.
			sqlStatements.add( indexModifier + tableName + columnClause + fromClause + whereClause + indexOptions + storageOptions+ options);
		}

	}








	/**
	 * Starts a new row. rowText gets a ",\n" separator for every row after the first, and the
	 * per-row fields of grid (i, j) are cleared so a blank cell does not reuse the previous row's
	 * value.
	 */
	@Override
	public void initialize(int i, int j, int rowCount) {

		// For example, rows 0, 1 and 2 start with "", ",\n" and ",\n", which joins the rows into a
		// comma-separated list.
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
					// partitionMode is assigned only in actgloballocal, so this branch needs a
					// Global, Local or Not partitioned choice to have been clicked first.
					globalPartitionColumn = null;
				}

				else if (partitionMode.equals("INDEX_TABLE_PARTITION_LOCAL")) {
					localIndexPartitionName = null;
				}

			}
			else if (i==1 && j==1)  {
				// Grid 1 of tab 1 and grid 0 of tab 2 share partitionName and partitionTablespace,
				// so each reset covers the fields its grid fills.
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

			// The columns grid also carries a table owner and name for each column, so those are
			// cleared along with the column fields.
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

	/**
	 * Handles one name and value pair of a transposed grid. Which keys are recognized depends on
	 * objectType and the grid; unknown keys are ignored. The parameter columnName shadows the
	 * field of the same name.
	 */
	@Override
	public void performcreateactionsforrowfortranspose(int i, int j, int rowCount, String columnName, String columnValue) {

		if (objectType.equals("INDEX_TABLE")) { //columnName :TABLEOWNER etc.



			if (i==0 && j==0) {

				// UNIQUE and BITMAP both overwrite indexModifier, so whichever pair comes later
				// decides the word placed before INDEX.
				if (columnName.equals("UNIQUE")) {
					uniqueOption = columnValue;
					indexModifier = uniqueOption;
				}
				else if (columnName.equals("BITMAP")) {
					bitmapOption = columnValue;
					indexModifier = bitmapOption;
				}
				else if (columnName.equals("TABLE OWNER")) {
					// The owner must come before the name to produce "owner.name". For example, HR
					// then EMP turns " " into "  HR.EMP ".
					tableName = tableName + " " +columnValue+".";
				}
				else if (columnName.equals("TABLE NAME")) {
					tableName = tableName + columnValue+" ";
				}
				else if (columnName.equals("SORT")) {
					// The SORT value is appended with no leading space; options starts as " ", so
					// NOSORT gives " NOSORT". The value is also kept for the conflict checks.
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
					// Grid 2 holds the physical attributes: tablespace, percent and transaction
					// settings go to indexOptions, and extent and freelist settings go to
					// storageOptions for the STORAGE wrapper.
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
					// Only YES and NO emit a keyword; any other value, including blank, adds
					// nothing.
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
					// A blank degree is skipped, so PARALLEL never appears without a number.
					if (!columnValue.trim().isEmpty()) {
						indexOptions += " PARALLEL "+ columnValue;
					}
				}
			}
		}
		else if (objectType.equals("INDEX_CLUSTER")) {


			// Cluster indexes take the owner and name of the cluster in grid 0; there is no UNIQUE
			// or BITMAP key, so indexModifier stays a space.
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

				// The same physical attribute keys as the table index, read from grid 1, the
				// second grid that the cluster branch of preparesql reads.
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

			// For a bitmap join the fact table owner and name are read from grid 0 and go into
			// tableName.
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

				// Physical attributes for a bitmap join sit in grid 4, after the FROM grid and the
				// where text area.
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

	/**
	 * Runs the option conflict checks once grid 0 is complete. sortOption, reverseOption,
	 * bitmapOption and uniqueOption are compared after trimming; each check shows one message and
	 * returns.
	 */
	@Override
	public void performcreateactionsforallfortranspose(int i, int j) {


		if (objectType.equals("INDEX_TABLE") || objectType.equals("INDEX_CLUSTER") || objectType.equals("INDEX_BITMAP_JOIN")  ) {

			if (i==0 && j==0) {
				// The checks run in a fixed order, so when several conflicts exist only the first
				// message in this order is shown.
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

	/**
	 * Stores one cell of grid (i, j) into the field for that row. performcreateactionsforrow later
	 * turns those fields into rowText.
	 */
	@Override
	public void performcreateactionsforcolumn(int i, int j, int rowCount, String columnName, String columnValue) {


		if (objectType.equals("INDEX_TABLE")) {

			if (i==0 && j==1) {//Columns grid


				if (columnName.equals("COLUMN NAME")) {
					// this. is needed because the parameter columnName shadows the field; without
					// it the cell value would be lost.
					this.columnName = columnValue;
				}
				else if (columnName.equals("ASC/DESC")) {
					sortOrder = columnValue;
				}

			}
			else if (i==1 && j==0) {//Partition table.Partition Instance grid & global Partition Column grid

				// The same grid carries a partition column in GLOBAL mode and an index partition
				// name in LOCAL mode, so the header that matters depends on partitionMode.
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
				// Only the fields the selected partition type uses reach the row text; for
				// example, VALUES LESS THAN is written only for RANGE.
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

			// Bitmap join column rows qualify the column with its table, so the owner and name are
			// captured here as well as the column.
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

	/**
	 * Closes a row. The collected fields are formatted into rowText, which is then appended to
	 * columnList; the separator was already set by initialize.
	 */
	@Override
	public void performcreateactionsforrow(int i, int j) {


		if (objectType.equals("INDEX_TABLE")) {

			if (i==0 && j==1) {//only for columns grid

				// An empty column name shows a message and returns before columnList is updated,
				// so the row is left out.
				if (columnName == null || columnName.trim().isEmpty()) {
					JOptionPane.showMessageDialog(new JFrame(), "COLUMN NAME cannot be empty");
					return;
				}
				else {
					// A blank sort order becomes a space; for example, column ID with no order
					// gives "ID  ".
					if (sortOrder == null || sortOrder.trim().isEmpty() ) {sortOrder = " ";}
					rowText += columnName + " " + sortOrder;
				}
			}

			else if (i==1 && j==0) { //for the global/local Column grid & global/local table

				if (partitionMode.equals("INDEX_TABLE_PARTITION_GLOBAL")) {
					// In GLOBAL mode the row is just the column name; in LOCAL mode it is "
					// PARTITION name", or only " PARTITION " when no name was given.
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

				// For example, P1 with RANGE, bound 100 and tablespace TS1 gives " PARTITION P1
				// VALUES LESS THAN (100) TABLESPACE TS1".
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

				// STORE IN and OVERFLOW STORE IN rows hold only a tablespace name, which is
				// appended as it is.
				rowText +=storeInTablespace;
			}	

			else if (i==2 && j==2) {//for the local Partition Specified Grid. HASH. OVERFLOW STORE IN

				rowText +=overflowTablespace;
			}

			// Reached for every INDEX_TABLE grid except the early return above; rowText goes onto
			// the list that preparesql wraps.
			columnList += rowText;

		}


		else if (objectType.equals("INDEX_BITMAP_JOIN")) {

			if (i==0 && j==1) {//for the columns grid

				// Owner and name each get a trailing dot when present, or become a single space.
				// For example, SALES, FACT and AMOUNT give "SALES.FACT.AMOUNT " plus the sort
				// order.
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
					// The prefix uses the fields as changed just above, so a missing owner gives "
					// FACT.AMOUNT" rather than ".FACT.AMOUNT".
					rowText += factTableOwner + factTableName + columnName + " " + sortOrder;
				}

			}

			else if (i==0 && j==2) {//for the from table grid

				if (factTableOwner != null && !factTableOwner.trim().isEmpty()) {
					factTableOwner += ".";
				}
				else {factTableOwner = " ";} 

				// In the FROM grid only the owner gets a dot; the table name ends the entry. For
				// example, SALES and DIM give "SALES.DIM".
				if (factTableName == null || factTableName.trim().isEmpty()) {
					factTableName = " ";
				}

				rowText += factTableOwner + factTableName;

			}


			// FROM rows and column rows use the same columnList, which preparesql resets to a
			// single space before each grid.
			columnList += rowText;
		}



	}




}
