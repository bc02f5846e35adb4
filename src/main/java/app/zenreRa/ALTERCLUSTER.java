/*
 * Builds ALTER statements for one cluster. filltab reads the current cache, key size and degree
 * from ALL_CLUSTERS, builds the key size, cache and parallel controls, and records the values it
 * read in the old_ fields. preparesql compares the controls with those values and adds one
 * statement to sqlStatements for each changed setting. It calls getaltertemplatefortranspose for
 * panels 0, 2 and 3 in between. filltab must run before preparesql, because preparesql uses the
 * controls that filltab creates. act1 shows the degree field only while Parallel is checked.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERCLUSTER extends objectalter implements TableModelListener 
{

	private String cluster_name, tablespace_name, degree;
	private String old_keysize, old_cache, old_degree;
	private String new_keysize, new_cache, alterclusterprefix;
	private String initial, next, max, pctincrease, freelists, freelist_groups ;
	private String buffer_pool;
	private JLabel keysizelabel, cachelabel, libel, degreelabel;
	private JTextField keysizetextfield, degreetextfield; 
	private JComboBox cachecombobox;
	private JCheckBox parallelcheckbox;
	private JCheckBox parallel_default_checkbox;
	private JPanel parallelpanel;
	private ActionListener parallelListener = new objectactionActionListener(this);
	/**
	 * These start empty so that preparesql emits ALLOCATE or DEALLOCATE only after
	 * performalteractionsforrowfortranspose has set them for panel 2 or 3.
	 */
	private String allocateclause_size = "", allocateclause_datafile = "", allocateclause_instance = "";
	private String deallocateclause = "", deallocateclause_keep = "";

	public ALTERCLUSTER(ArrayList arrayList) {

		extractarguments(arrayList);
		getlayout();

	}

	@Override
	public void preparesql() {

		this.getaltertemplatefortranspose(0, 0);

		// A SIZE statement is emitted only when the field is non-blank and differs from the stored
		// key size. For example, stored 512 and typed 1024 give ALTER objectType owner.name SIZE
		// 1024.
		if (keysizetextfield != null) {
			if (!keysizetextfield.getText().trim().isEmpty()) {
				if (!keysizetextfield.getText().equals(old_keysize))
					sqlStatements.add("ALTER " + objectType + " " + ownerName + "." + objectName + " SIZE " + keysizetextfield.getText());
			}
		}

		// old_cache stays empty when the stored cache flag was neither N nor Y, so in that case
		// any selection produces a statement.
		if (!((String) cachecombobox.getSelectedItem()).trim().isEmpty()) {
			if (!((String) cachecombobox.getSelectedItem()).trim().equals(old_cache))
				sqlStatements.add("ALTER " + objectType + " " + ownerName + "." + objectName + " " + cachecombobox.getSelectedItem());
		}

		// Nulls are turned into empty strings so that the equals comparison below works.
		if (degreetextfield.getText() == null)
			degreetextfield.setText("");
		
		if (old_degree == null)
			old_degree = "";
		// parallel_default_checkbox is never placed on a panel. filltab selects it when the stored
		// degree was other than 1. Parallel checked with that box clear always emits PARALLEL
		// degree. Both checked emits PARALLEL only if the degree changed. Parallel cleared with
		// that box set emits NOPARALLEL. For example, stored 4 edited to 8 gives PARALLEL 8, and
		// stored 4 with Parallel cleared gives NOPARALLEL.
		if(parallelcheckbox.isSelected() && !parallel_default_checkbox.isSelected()){
			sqlStatements.add("ALTER " + objectType + " " + ownerName + "." + objectName + " PARALLEL "+ degreetextfield.getText());
		}else if(parallelcheckbox.isSelected() && parallel_default_checkbox.isSelected() && !degreetextfield.getText().equals(old_degree)){
			sqlStatements.add("ALTER " + objectType + " " + ownerName + "." + objectName + " PARALLEL "+ degreetextfield.getText());
		}else if(!parallelcheckbox.isSelected() && parallel_default_checkbox.isSelected()){
			sqlStatements.add("ALTER " + objectType + " " + ownerName + "." + objectName + " NOPARALLEL ");
		}

		this.getaltertemplatefortranspose(0, 2);

		// ALLOCATE EXTENT is emitted if any of size, datafile or instance is non-blank. The pieces
		// are joined with spaces inside one pair of parentheses.
		if (!allocateclause_size.trim().isEmpty() || !allocateclause_datafile.trim().isEmpty() || !allocateclause_instance.trim().isEmpty())
			sqlStatements.add("ALTER " + objectType + " " + ownerName + "." + objectName + " ALLOCATE EXTENT (" + allocateclause_size + " "
					+ allocateclause_datafile + " " + allocateclause_instance + ")");

		this.getaltertemplatefortranspose(0, 3);

		// deallocateclause only acts as a flag here. The statement uses its own DEALLOCATE UNUSED
		// text plus the optional KEEP clause.
		if (deallocateclause != null && !deallocateclause.trim().isEmpty())
			sqlStatements.add("ALTER " + objectType + " " + ownerName + "." + objectName + " DEALLOCATE UNUSED " + deallocateclause_keep);

	}

	@Override
	public void filltab(int i) {

		// The old values are reset so a reload does not compare against values from a previous
		// cluster.
		old_cache = old_keysize = old_degree = "";
		parallel_default_checkbox = new JCheckBox();

		// Owner and name are quoted with doubled single quotes before being placed into the
		// dictionary query.
		String query = "SELECT cache,key_size,degree" + " FROM ALL_CLUSTERS" + " WHERE owner = '" + quoteLiteral(ownerName) + "' AND cluster_name = "
				+ "'" + quoteLiteral(objectName) + "'";

		try {
			queryValues = alterRunner.getVector(connection, query, "N", "N");
		} catch (SQLException sqlEx) {
			JOptionPane.showMessageDialog(new JFrame(), sqlEx.getMessage(), "Database Error", JOptionPane.ERROR_MESSAGE);
		}
		queryValues.elementAt(0);
		// Element 1 of the result holds the data rows. Columns of row 0 follow the SELECT order:
		// cache, key_size, degree.
		Vector vec = (Vector) queryValues.elementAt(1);
		queryValues.elementAt(4);
		cachelabel = new JLabel("Cache :");
		Vector cache = new Vector();
		cache.add("CACHE");
		cache.add("NOCACHE");
		cachecombobox = new JComboBox(cache);
		// The dictionary flag N maps to NOCACHE and Y maps to CACHE, and the matching old_cache
		// value is recorded for the change check.
		if (((String) ((Vector) vec.elementAt(0)).elementAt(0)).trim().equals("N")) {
			cachecombobox.setSelectedItem("NOCACHE");
			old_cache = "NOCACHE";
		} else if (((String) ((Vector) vec.elementAt(0)).elementAt(0)).trim().equals("Y")) {
			cachecombobox.setSelectedItem("CACHE");
			old_cache = "CACHE";
		}

		keysizelabel = new JLabel("Key Size(bytes) :");
		keysizetextfield = new JTextField(20);

		keysizetextfield.setText(((String) ((Vector) vec.elementAt(0)).elementAt(1)));
		old_keysize = ((String) ((Vector) vec.elementAt(0)).elementAt(1));

		parallelpanel = new JPanel();
		parallelcheckbox = new JCheckBox("Parallel");
		parallelcheckbox.addActionListener(parallelListener);
		degreelabel = new JLabel("Degree of Parallelism :");
		degreetextfield = new JTextField(20);
		parallelpanel.add(parallelcheckbox);
		parallelpanel.add(degreelabel);
		parallelpanel.add(degreetextfield);
		// The degree controls start hidden and appear only when the Parallel checkbox is selected.
		degreelabel.setVisible(false);
		degreetextfield.setVisible(false);

		// Labels go in grid column 0 and editors in column 1, on rows 1 and 2. The parallel panel
		// spans from row 3 with larger weights.
		constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 0.1, 0.1, "N", "FLS", 0, 0, 0, 0);
		topLayout.setConstraints(keysizelabel, constraints);
		((JPanel) ((ArrayList) topPanels.get(currentTab)).get(i)).add(keysizelabel);

		constraints = constraintBuilder.setconstraints(1, 1, 1, 1, 0.1, 0.1, "N", "FLS", 0, 0, 0, 0);
		topLayout.setConstraints(keysizetextfield, constraints);
		((JPanel) ((ArrayList) topPanels.get(currentTab)).get(i)).add(keysizetextfield);

		constraints = constraintBuilder.setconstraints(0, 2, 1, 1, 0.1, 0.1, "N", "FLS", 0, 0, 0, 0);
		topLayout.setConstraints(cachelabel, constraints);
		((JPanel) ((ArrayList) topPanels.get(currentTab)).get(i)).add(cachelabel);

		constraints = constraintBuilder.setconstraints(1, 2, 1, 1, 0.1, 0.1, "N", "FLS", 0, 0, 0, 0);
		topLayout.setConstraints(cachecombobox, constraints);
		((JPanel) ((ArrayList) topPanels.get(currentTab)).get(i)).add(cachecombobox);

		constraints = constraintBuilder.setconstraints(0, 3, 10, 10, 0.9, 0.9, "N", "FLS", 0, 0, 0, 0);
		topLayout.setConstraints(parallelpanel, constraints);
		((JPanel) ((ArrayList) topPanels.get(currentTab)).get(i)).add(parallelpanel);

		// a degree of 1 means the cluster is not parallel
		 if(((String)((Vector)vec.elementAt(0)).elementAt(2)).trim().equals("1")){
		 this.parallelcheckbox.setSelected(false);
		 this.parallel_default_checkbox.setSelected(false);
		 }
		 else if(((String)((Vector)vec.elementAt(0)).elementAt(2)).trim().equals("DEFAULT")){
		 this.parallel_default_checkbox.setSelected(true);
		 this.degreetextfield.setText("");
		 old_degree = "";
		 parallelcheckbox.doClick();
		 }
		 else{
		 this.parallel_default_checkbox.setSelected(true);
		 this.degreetextfield.setText(((String)((Vector)vec.elementAt(0)).elementAt(2)).trim());
		 old_degree = ((String)((Vector)vec.elementAt(0)).elementAt(2)).trim();
		 parallelcheckbox.doClick();
		 }

	}

	/**
	 * No bulk actions apply to clusters, so this override does nothing.
	 */
	@Override
	public void performalteractionsforall(int tree_selector, int idx) {

	}

	@Override
	public void performalteractionsforrowfortranspose(int tree_selector, int panelnum, int column, String optionname,
			String optionselected) {

		// Each panel 0 option becomes its own ALTER CLUSTER statement. Option names not listed are
		// ignored.
		if (tree_selector == 0 && panelnum == 0) {
			alterclusterprefix = "ALTER CLUSTER " + ownerName + "." + objectName;

			if (optionname.equals("PCT FREE"))
				sqlStatements.add(alterclusterprefix + " PCTFREE " + optionselected);
			else if (optionname.equals("PCT USED"))
				sqlStatements.add(alterclusterprefix + " PCTUSED " + optionselected);
			else if (optionname.equals("INI TRANS"))
				sqlStatements.add(alterclusterprefix + " INITRANS " + optionselected);
			else if (optionname.equals("NEXT EXTENT"))
				sqlStatements.add(alterclusterprefix + " STORAGE (NEXT " + optionselected + ")");
			else if (optionname.equals("MAX EXTENTS"))
				sqlStatements.add(alterclusterprefix + " STORAGE (MAXEXTENTS " + optionselected + ")");
			else if (optionname.equals("PCT INCREASE"))
				sqlStatements.add(alterclusterprefix + " STORAGE (PCTINCREASE " + optionselected + ")");
			else if (optionname.equals("FREELISTS"))
				sqlStatements.add(alterclusterprefix + " STORAGE (FREELISTS " + optionselected + ")");
			else if (optionname.equals("FREELIST GROUPS"))
				sqlStatements.add(alterclusterprefix + " STORAGE (FREELIST GROUPS " + optionselected + ")");
			else if (optionname.equals("BUFFER POOL"))
				sqlStatements.add(alterclusterprefix + " STORAGE (BUFFER_POOL " + optionselected + ")");
		} else if (tree_selector == 0 && panelnum == 2) {
			// Panel 2 only stores clause fragments, each beginning with a space, which preparesql
			// later joins into one ALLOCATE EXTENT statement.
			if (optionname.equals("SIZE(Bytes)"))
				allocateclause_size = " SIZE " + optionselected;
			else if (optionname.equals("DATAFILE"))
				allocateclause_datafile = " DATAFILE '" + quoteLiteral(optionselected) + "'";
			else if (optionname.equals("INSTANCE"))
				allocateclause_instance = " INSTANCE " + optionselected;
		} else if (tree_selector == 0 && panelnum == 3) {
			// Only the value YES sets the deallocate flag. Any other value leaves it as it was.
			if (optionname.equals("DEALLOCATE EXTENT")) {
				if (optionselected.equals("YES"))
					deallocateclause = " DEALLOCATE UNUSED ";
			}

			else if (optionname.equals("KEEP(Bytes)"))
				deallocateclause_keep = " KEEP " + optionselected;
		}

	}

	/**
	 * Doubles single quotes for use inside SQL literals. Null stays null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void act1(ActionEvent e) {
		// Shows the degree label and field while Parallel is checked and hides them when it is
		// cleared.
		if (e.getSource() == parallelcheckbox) {
			if (parallelcheckbox.isSelected()) {
				degreelabel.setVisible(true);
				degreetextfield.setVisible(true);
			} else if (!parallelcheckbox.isSelected()) {
				degreelabel.setVisible(false);
				degreetextfield.setVisible(false);
			}
		}
	}
}
