/*
 * Edits an existing Oracle tablespace through a Swing form and turns the edits into ALTER
 * TABLESPACE statements. The constructor reads the tablespace's contents, extent management,
 * allocation type, bigfile flag and retention from dba_tablespaces, then chooses a layout: a
 * single main tab, plus a nested property tab when extent management is not LOCAL. The display
 * hooks build the panels from those values. preparesql sets the statement prefix and then collects
 * statements into sqlStatements. The row callbacks build datafile or tempfile statements from
 * values that performalteractionsforcolumn caches in fields, and initialize clears those fields.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

/**
 * 10.2 alter tablespace when user has selected a particular Tablespace
 */
public class ALTERTABLESPACE extends objectalter implements
		TableModelListener {
	private JLabel fileTypeLabel, extentLabel, renameLabel, allocationLabel,
			groupLabel, retentionLabel;
	private JTextField renameField, groupField;
	private JComboBox retentionCombo;
	private JCheckBox typeCheck, optionCheck;
	private JPanel fileTypePanel;
	private String alterPrefix;
	private String alterTableSyntax;
	private String tablespaceKey;
	/**
	 * Holds the contents column, such as PERMANENT, TEMPORARY or UNDO. tablespaceKey adds the
	 * "TABLESPACE_" prefix to it, and every branch in the class tests that key.
	 */
	private String tablespaceType;
	private String extentManagement;
	private String spaceManagement;
	private String allocationType;
	private String fileType;
	/**
	 * Either "TABLESPACE_LOCAL" or "TABLESPACE_PROPERTIES". preparesql reads the nested property
	 * tab only for the second value, because only that layout builds it.
	 */
	private String layoutKey;
	private String alterTbsKey;
	private String spareD;
	private String fileName; // used both for datafile name and tempfile name
	private String sizeClause;
	private String reuseClause;
	private String autoExtend;
	private String next;
	private String max;
	private String unlimited;
	private String spareL;
	private String originalName; // used to compare before and after values
	private String newType; // for changing temporary to permanent and vice versa
	private String retention;
	/**
	 * Second argument to the template readers: 0 for the nested property tab, 1 for the main tab.
	 */
	private int templateMode;

	public ALTERTABLESPACE(ArrayList objArgs) {

		extractarguments(objArgs);

		Vector druserobject = new Vector();

		new Vector();

		new Vector();

		// The six columns are selected in the order that positions 0 to 5 below are read from the
		// row.
		String tbslabelsql = "SELECT contents,extent_management,segment_space_management,allocation_type,bigfile,retention "
				+ " FROM dba_tablespaces WHERE tablespace_name = '"
				+ objectName
				+ "'";
		try {
			// The result holds the rows at element 1, and each row is a Vector of column values.
			// The unpacking below depends on that shape.
			druserobject = alterRunner.getVector(connection, tbslabelsql, "N", "N");
		} catch (SQLException se) {

			String errormessage = se.getMessage();

			// Error code 942 is ORA-00942, so the dialog adds a hint about missing privileges.
			if (se.getErrorCode() == 942) {

				errormessage = errormessage
						+ "\nORA-00942 may mean connected user does not have permission to alter user";
			}

			JOptionPane.showMessageDialog(new JFrame(), errormessage,
					"Database error", JOptionPane.ERROR_MESSAGE);

			// Ends the dialog and returns so that none of the layout building below runs without
			// data.
			finishup();

			return;
		}
		druserobject.elementAt(0);
		// Replaces the result with its row list; only row 0 is read.
		druserobject = (Vector) druserobject.elementAt(1);


		tablespaceType = (String) ((Vector) druserobject.elementAt(0))
				.elementAt(0);

		extentManagement = (String) ((Vector) druserobject.elementAt(0))
				.elementAt(1);

		((Vector) druserobject.elementAt(0)).elementAt(2);

		allocationType = (String) ((Vector) druserobject.elementAt(0))
				.elementAt(3);		

		fileType = (String) ((Vector) druserobject.elementAt(0))
				.elementAt(4);

		retention = (String) ((Vector) druserobject.elementAt(0))
				.elementAt(5);

		// For example, contents UNDO gives TABLESPACE_UNDO. That value is both the branch key and
		// the objectType shown in the owner label.
		tablespaceKey = "TABLESPACE_" + tablespaceType;

		objectType = "TABLESPACE_" + tablespaceType;

		// Bigfile "YES" is shown as "Bigfile"; any other value, "NO" included, is shown as
		// "Normal/Smallfile".
		if (fileType.equals("YES"))
			fileType = "Bigfile";
		else
			fileType = "Normal/Smallfile";

		getlayout();

		// Locally managed tablespaces stop here and keep only the main tab.
		if (extentManagement.equals("LOCAL")) {
			layoutKey = "TABLESPACE_LOCAL";
			return;
		}

		layoutKey = "TABLESPACE_PROPERTIES";


		// currentTab is set to 1 so displaytabbedpane builds into slot 1, then set back to 0 so
		// the later hooks work on the main tab. The second pane is then nested in the first center
		// panel of tab 0.
		currentTab = 1;
			
		displaytabbedpane(layoutKey);
			
		currentTab = 0;	
				
		constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B",
				"FLS", 0, 0, 0, 0);
		
		centerLayout.setConstraints((JTabbedPane) tabbedPanes.get(1), constraints);
		
		((JPanel) ((ArrayList) centerPanels.get(currentTab)).get(0)).add((JTabbedPane) tabbedPanes
				.get(1));

	}
		

	/**
	 * Shows the type key and name, with a rename box. Non-empty text in that box makes preparesql
	 * add RENAME TO.
	 */
	public void showownerobject() {

		ownerobjectpane = new JPanel();

		ownerLabel = new JLabel(objectType + " : " + objectName);

		ownerobjectpane.add(ownerLabel);

		renameLabel = new JLabel("Rename to:");

		renameField = new JTextField(20);

		ownerobjectpane.add(renameLabel);

		ownerobjectpane.add(renameField);

	}

	/**
	 * Stacks five rows at gridy 0 to 4. The tabbed pane gets weighty 90 against 5 for the bottom
	 * pane, so it takes most of the height. tabletypepane and fileTypePanel must already exist,
	 * because displayobjectcomponents creates them.
	 */
	public void placecomponentsinmainPane() {

		
		constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N",
				"LS", 0, 0, 0, 0);
		
		mainLayout.setConstraints(ownerobjectpane, constraints);
		
		mainPane.add(ownerobjectpane, 0);

		constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N",
				"LS", 0, 0, 0, 0);
		
		mainLayout.setConstraints(tabletypepane, constraints);
		
		mainPane.add(tabletypepane, 1);

		constraints = constraintBuilder.setconstraints(0, 2, 1, 1, 1.0, 1.0, "N",
				"LS", 0, 0, 0, 0);
		
		mainLayout.setConstraints(fileTypePanel, constraints);
		
		mainPane.add(fileTypePanel, 2);

		constraints = constraintBuilder.setconstraints(0, 3, 5, 1, 1.0, 90.0, "B",
				"FLE", 0, 0, 0, 0);
		
		mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(currentTab), constraints);
		
		mainPane.add((JTabbedPane) tabbedPanes.get(currentTab), 3);
	
		constraints = constraintBuilder.setconstraints(0, 4, 1, 1, 0.0, 5.0, "N",
				"S", 0, 0, 0, 0);
		
		mainLayout.setConstraints(framebottompane, constraints);
		
		mainPane.add(framebottompane, 4);


	}

	public void displayobjectcomponents() {

		tabletypepane = new JPanel();

		JLabel typeLabel = new JLabel("Tablespace type: " + tablespaceType);

		tabletypepane.add(typeLabel);

		// Only PERMANENT and TEMPORARY get the type-switch checkbox, which offers the other type;
		// for example, PERMANENT offers TEMPORARY. preparesql reads typeCheck only in those two
		// branches.
		if (tablespaceType.equals("PERMANENT")
				|| tablespaceType.equals("TEMPORARY")) {

			newType = "";
			if (tablespaceType.equals("PERMANENT")) {

				newType = "TEMPORARY";
			} else if (tablespaceType.equals("TEMPORARY")) {

				newType = "PERMANENT";
			}

			typeCheck = new JCheckBox("Change tablespace type to " + newType);

			
			tabletypepane.add(new JLabel("       "));

			tabletypepane.add(typeCheck);

		}

		fileTypePanel = new JPanel();

		fileTypeLabel = new JLabel("Tablespace file type: " + fileType);

		
		fileTypePanel.add(fileTypeLabel);

	}

	/**
	 * Fills only the first row of tab 0: extent management, then allocation type for LOCAL, then
	 * either the group field or the retention combo.
	 */
	public void displaytabcomponents() {

		/* paneIndex 0 is the main tabbed pane */

		if (currentTab == 0) {

			/* tabIndex 0 is its first tab */

			if (currentRow == 0) {

				extentLabel = new JLabel("Extent management: "
						+ extentManagement);

				constraints = constraintBuilder.setconstraints(0, 0, 5, 1, 5.0, 1.0,
						"N", "LS", 0, 0, 0, 0);
				
				topLayout.setConstraints(extentLabel, constraints);
				
				((JPanel) ((ArrayList) topPanels.get(currentTab)).get(currentRow)).add(extentLabel);

				if (extentManagement.equals("LOCAL")) {

					// Shows SYSTEM allocation as AUTOALLOCATION; other values such as UNIFORM
					// appear unchanged.
					allocationLabel = new JLabel("Allocation type: "
							+ allocationType.replaceAll("SYSTEM",
									"AUTOALLOCATION"));

					constraints = constraintBuilder.setconstraints(0, 1, 5, 1, 5.0, 1.0,
							"N", "LS", 0, 0, 0, 0);
					
					topLayout.setConstraints(allocationLabel, constraints);
					
					((JPanel) ((ArrayList) topPanels.get(currentTab)).get(currentRow)).add(allocationLabel);

				}

				// Group and retention share gridy 2, but the key has only one value, so at most
				// one of them is added.
				if (tablespaceKey.equals("TABLESPACE_PERMANENT")
						|| tablespaceKey.equals("TABLESPACE_TEMPORARY")) {
					groupLabel = new JLabel("Tablespace Group: ");

					groupField = new JTextField(20);

					constraints = constraintBuilder.setconstraints(0, 2, 2, 1, 2.0, 1.0,
							"N", "LS", 0, 0, 0, 0);
					
					topLayout.setConstraints(groupLabel, constraints);
					
					((JPanel) ((ArrayList) topPanels.get(currentTab)).get(currentRow)).add(groupLabel);

					constraints = constraintBuilder.setconstraints(2, 2, 3, 1, 3.0, 1.0,
							"N", "LS", 0, 0, 0, 0);
					
					topLayout.setConstraints(groupField, constraints);
					
					((JPanel) ((ArrayList) topPanels.get(currentTab)).get(currentRow)).add(groupField);

				}

				if (tablespaceKey.equals("TABLESPACE_UNDO")) {
					retentionLabel = new JLabel("Retention : ");

					String[] retentionvalues = { "GUARANTEE",
							"NOGUARANTEE" };

					retentionCombo = new JComboBox(retentionvalues);

					// Preselects the stored retention so that preparesql emits RETENTION only when
					// the user picks the other value.
					retentionCombo.setSelectedItem(retention);

					constraints = constraintBuilder.setconstraints(0, 2, 2, 1, 2.0, 1.0,
							"N", "LS", 0, 0, 0, 0);
					
					topLayout.setConstraints(retentionLabel, constraints);
					
					((JPanel) ((ArrayList) topPanels.get(currentTab)).get(currentRow)).add(retentionLabel);

					constraints = constraintBuilder.setconstraints(2, 2, 3, 1, 3.0, 1.0,
							"N", "LS", 0, 0, 0, 0);
					
					topLayout.setConstraints(retentionCombo, constraints);
					
					((JPanel) ((ArrayList) topPanels.get(currentTab)).get(currentRow)).add(retentionCombo);

				}

			}
		}

	}

	/**
	 * alterTableSyntax is set first, and every statement added later, row callbacks included,
	 * begins with it.
	 */
	public void preparesql() {

		alterTableSyntax = "ALTER TABLESPACE " + objectName;

		if (tablespaceKey.equals("TABLESPACE_PERMANENT")) {

			// The property tab is read with mode 0 before the main tab is read with mode 1.
			if (layoutKey.equals("TABLESPACE_PROPERTIES")) {

				currentTab = 1;
				
				templateMode = 0;

				getaltertemplatefortranspose(currentTab, templateMode);

			}

			currentTab = 0;
			
			templateMode = 1;

			getaltertemplate(currentTab, templateMode);

			// groupField exists only for PERMANENT and TEMPORARY, the same two branches that read
			// it.
			if (groupField.getText() != null
					&& !groupField.getText().isEmpty()) {

				sqlStatements.add(alterTableSyntax + " TABLESPACE GROUP "
						+ groupField.getText());

			}

			if (typeCheck.isSelected()) {

				sqlStatements.add(alterTableSyntax + " " + newType);

			}
			
		} else if (tablespaceKey.equals("TABLESPACE_TEMPORARY")) {

			if (layoutKey.equals("TABLESPACE_PROPERTIES")) {

				currentTab = 1;
				
				templateMode = 0;

				getaltertemplatefortranspose(currentTab, templateMode);

			}

			currentTab = 0;
			
			templateMode = 1;

			getaltertemplate(currentTab, templateMode);

			if (groupField.getText() != null
					&& !groupField.getText().isEmpty()) {

				sqlStatements.add(alterTableSyntax + " TABLESPACE GROUP "
						+ groupField.getText());

			}

			if (typeCheck.isSelected()) {

				sqlStatements.add(alterTableSyntax + " " + newType);

			}

		} else if (tablespaceKey.equals("TABLESPACE_UNDO")) {

			currentTab = 0;
			
			templateMode = 1;

			getaltertemplate(currentTab, templateMode);

			// For example, stored GUARANTEE with NOGUARANTEE selected adds "ALTER TABLESPACE name
			// RETENTION NOGUARANTEE".
			if (!retentionCombo.getSelectedItem().equals(retention)) {

				sqlStatements.add(alterTableSyntax + " RETENTION "
						+ retentionCombo.getSelectedItem());

			}

		}

		// Runs for every type and comes after all other statements, which still name the
		// tablespace by objectName.
		if (renameField.getText() != null && !renameField.getText().isEmpty()) {

			sqlStatements.add(alterTableSyntax + " RENAME TO "
					+ renameField.getText());

		}

	}

	/**
	 * Clears the cached datafile cell values only when x is 0 and w is 1; any other arguments
	 * leave them as they are. REUSE is only ever set, never unset, so it relies on this reset.
	 */
	public void initialize(int x, int w, int y) {
		if ((x == 0) && (w == 1)) {
			fileName = "";
			originalName = "";
			sizeClause = "";
			reuseClause = "";
			autoExtend = "";
			next = "";
			max = "";
			unlimited = "";

		}

	}

	/**
	 * Records only the cell at row 0, column 1, keyed by column header. PERMANENT and UNDO match
	 * "DATAFILE NAME" and TEMPORARY matches "TEMPFILE NAME"; the branches are otherwise the same.
	 */
	public void performalteractionsforcolumn(int row, int column,
			String columnheader, String editedtext, String originaltext,
			char tab) {

		
		if (tablespaceKey.equals("TABLESPACE_PERMANENT")
				|| tablespaceKey.equals("TABLESPACE_UNDO")) {

			if (row == 0 && column == 1) {

				if (columnheader.equals("DATAFILE NAME")) {

					fileName = editedtext;
					originalName = originaltext;

				} else if (columnheader.equals("SIZE")) {

					sizeClause = " SIZE " + editedtext;

				} else if (columnheader.equals("REUSE")) {

					// A value other than "true" leaves reuseClause unchanged.
					if (editedtext.equals("true")) {

						reuseClause = " REUSE ";
					}

				}

				else if (columnheader.equals("AUTOEXTEND")) {

					autoExtend = editedtext;

				} else if (columnheader.equals("NEXT")) {

					next = editedtext;

				} else if (columnheader.equals("MAX SIZE")) {

					max = editedtext;

				}

				else if (columnheader.equals("UNLIMITED")) {

					unlimited = editedtext;

				}

			}

		} else if (tablespaceKey.equals("TABLESPACE_TEMPORARY")) {

			if (row == 0 && column == 1) {

				if (columnheader.equals("TEMPFILE NAME")) {

					fileName = editedtext;
					originalName = originaltext;

				} else if (columnheader.equals("SIZE")) {

					sizeClause = " SIZE " + editedtext;

				} else if (columnheader.equals("REUSE")) {

					if (editedtext.equals("true")) {

						reuseClause = " REUSE ";
					}

				}

				else if (columnheader.equals("AUTOEXTEND")) {

					autoExtend = editedtext;

				} else if (columnheader.equals("NEXT")) {

					next = editedtext;

				} else if (columnheader.equals("MAX SIZE")) {

					max = editedtext;

				}

				else if (columnheader.equals("UNLIMITED")) {

					unlimited = editedtext;

				}

			}

		}

	}

	/**
	 * Builds ADD DATAFILE or ADD TEMPFILE from the cached fields. For example, file f.dbf, size
	 * 10M, autoextend true, next 1M and max 100M give "... ADD DATAFILE 'f.dbf' SIZE 10M
	 * AUTOEXTEND ON  NEXT 1M MAXSIZE 100M". With autoextend false, autoExtend becomes empty and
	 * NEXT and MAXSIZE are left out.
	 */
	public void performalteractionsforrowadded(int row, int column) {

		if (tablespaceKey.equals("TABLESPACE_PERMANENT")
				|| tablespaceKey.equals("TABLESPACE_UNDO")) {

			if (row == 0 && column == 1) {

				if (autoExtend.equals("true")) {

					if (!next.isEmpty()) {

						next = " NEXT " + next;

					}

					// A true UNLIMITED overrides any typed max size.
					if (unlimited.equals("true")) {

						max = " MAXSIZE UNLIMITED ";

					} else {

						if (!max.isEmpty()) {

							max = " MAXSIZE " + max;
						} else {

							max = "";

						}

					}

					autoExtend = " AUTOEXTEND ON " + next + max;

				} else {

					autoExtend = "";

				}

				sqlStatements.add(alterTableSyntax + " ADD DATAFILE " + "'" + fileName
						+ "'" + sizeClause + reuseClause + autoExtend);

			}

		} else if (tablespaceKey.equals("TABLESPACE_TEMPORARY")) {

			if (row == 0 && column == 1) {

				if (autoExtend.equals("true")) {

					if (!next.isEmpty()) {

						next = " NEXT " + next;

					}

					if (unlimited.equals("true")) {

						max = " MAXSIZE UNLIMITED ";

					} else {

						if (!max.isEmpty()) {

							max = " MAXSIZE " + max;
						} else {

							max = "";

						}

					}

					autoExtend = " AUTOEXTEND ON " + next + max;

				} else {

					autoExtend = "";

				}

				sqlStatements.add(alterTableSyntax + " ADD TEMPFILE " + "'" + fileName
						+ "'" + sizeClause + reuseClause + autoExtend);

			}
		}

	}

	/**
	 * Drops the file named by the cached fileName, using DATAFILE or TEMPFILE according to the
	 * type.
	 */
	public void performalteractionsforrowdropped(int row, int column) {

		if (tablespaceKey.equals("TABLESPACE_PERMANENT")
				|| tablespaceKey.equals("TABLESPACE_UNDO")) {

			if (row == 0 && column == 1) {

				sqlStatements.add(alterTableSyntax + " DROP DATAFILE " + "'" + fileName
						+ "'");

			}
		} else if (tablespaceKey.equals("TABLESPACE_TEMPORARY")) {

			if (row == 0 && column == 1) {

				sqlStatements.add(alterTableSyntax + " DROP TEMPFILE " + "'" + fileName
						+ "'");

			}

		}

	}

	/**
	 * For datafiles, a changed name gives "RENAME DATAFILE 'old' TO 'new'", and an unchanged name
	 * only shows a dialog. For tempfiles, a changed name only shows guidance and adds no
	 * statement.
	 */
	public void performalteractionsforrowchanged(int row, int column) {

		if (tablespaceKey.equals("TABLESPACE_PERMANENT")
				|| tablespaceKey.equals("TABLESPACE_UNDO")) {

			if (row == 0 && column == 1) {

				if (!fileName.equals(originalName)) {

					sqlStatements.add(alterTableSyntax + " RENAME DATAFILE " + "'"
							+ originalName + "'" + " TO " + "'" + fileName
							+ "'");

				} else {

					JOptionPane
							.showMessageDialog(
									new JFrame(),
									"The only valid change permitted on a datafile while altering tablespace is RENAME");

				}

			}

		} else if (tablespaceKey.equals("TABLESPACE_TEMPORARY")) {

			if (row == 0 && column == 1) {

				if (!fileName.equals(originalName)) {

					JOptionPane
							.showMessageDialog(
									new JFrame(),
									"To rename a tempfile, you take the tempfile offline,use operating\n"
											+ "system commands to rename or relocate the tempfile, and then use the ALTER\n"
											+ "DATABASE RENAME FILE command to update the database controlfiles");

				}

			}

		}

	}

	/**
	 * Handles the transposed property grid, mapping each column name to one clause. For example,
	 * INITIAL EXTENT 64K gives "ALTER TABLESPACE name DEFAULT STORAGE ( INITIAL 64K)".
	 */
	public void performalteractionsforrowfortranspose(int currentMode,
			int spareI, int spareJ, String columnname, String columnvalue) {

		// Rows are handled only when currentMode is 1 and spareI is 0; all other calls add
		// nothing.
		if (currentMode == 1 && spareI == 0) {

			if (columnname.equals("SIZE OF EACH EXTENT")) {

				sqlStatements.add(alterTableSyntax + " MINIMUM EXTENT " + columnvalue);

			} else if (columnname.equals("INITIAL EXTENT")) {

				sqlStatements.add(alterTableSyntax + " DEFAULT STORAGE ( INITIAL "
						+ columnvalue + ")");

			} else if (columnname.equals("NEXT EXTENT")) {

				sqlStatements.add(alterTableSyntax + " DEFAULT STORAGE ( NEXT "
						+ columnvalue + ")");

			} else if (columnname.equals("NUMBER OF EXTENTS")) {

				sqlStatements.add(alterTableSyntax + " DEFAULT STORAGE ( MINEXTENTS "
						+ columnvalue + ")");

			} else if (columnname.equals("MAX EXTENTS")) {

				sqlStatements.add(alterTableSyntax + " DEFAULT STORAGE ( MAXEXTENTS "
						+ columnvalue + ")");

			} else if (columnname.equals("PCT INCREASE")) {

				sqlStatements.add(alterTableSyntax + " DEFAULT STORAGE ( PCTINCREASE "
						+ columnvalue + ")");

			} else if (columnname.equals("RESIZE")) {

				sqlStatements.add(alterTableSyntax + " RESIZE " + columnvalue);

			} else if (columnname.equals("LOGGING")) {

				// The boolean columns map "true" and "false" to paired keywords; any other value
				// adds nothing.
				if (columnvalue.equals("true")) {

					sqlStatements.add(alterTableSyntax + " LOGGING ");

				} else if (columnvalue.equals("false")) {

					sqlStatements.add(alterTableSyntax + " NOLOGGING ");

				}

			} else if (columnname.equals("FORCE LOGGING")) {

				if (columnvalue.equals("true")) {

					sqlStatements.add(alterTableSyntax + " FORCE LOGGING ");

				} else if (columnvalue.equals("false")) {

					sqlStatements.add(alterTableSyntax + " NO FORCE LOGGING ");

				}

			} else if (columnname.equals("COMPRESS")) {

				if (columnvalue.equals("true")) {

					sqlStatements.add(alterTableSyntax + " DEFAULT COMPRESS ");

				} else if (columnvalue.equals("false")) {

					sqlStatements.add(alterTableSyntax + " DEFAULT NOCOMPRESS ");

				}

			} else if (columnname.equals("OFFLINE")) {

				if (columnvalue.equals("true")) {

					sqlStatements.add(alterTableSyntax + " OFFLINE ");

				} else if (columnvalue.equals("false")) {

					sqlStatements.add(alterTableSyntax + " ONLINE ");

				}
			} else if (columnname.equals("FLASHBACK")) {

				if (columnvalue.equals("true")) {

					sqlStatements.add(alterTableSyntax + " FLASHBACK ON ");

				} else if (columnvalue.equals("false")) {

					sqlStatements.add(alterTableSyntax + " FLASHBACK OFF ");

				}

			} else if (columnname.equals("COALESCE")) {

				// COALESCE has no opposite clause, so only "true" produces a statement.
				if (columnvalue.equals("true")) {

					sqlStatements.add(alterTableSyntax + " COALESCE ");

				}

			}

		}
	}

}
