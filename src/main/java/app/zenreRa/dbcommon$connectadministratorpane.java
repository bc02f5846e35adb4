/*
 * Builds the header of an administrator tab: a "Connected to:" label, a combo of pool connections
 * and a close button. The combo list starts with a "Not connected" placeholder and then copies
 * owner.connectionPoolNames as they stand when the pane is built. Every listener is wrapped by
 * owner.cursorHelper.createListener. Selection goes to AdminConnectionSelectListener together with
 * the zenreRa frame. The constructor also hooks listeners onto the owner's shared hidden buttons
 * and the passed refresh button, so each new tab adds its own listener to those buttons. finishup
 * drops the pane's references and clears owner.adminFrame.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class dbcommon$connectadministratorpane extends JPanel
{
	private JButton refreshButton;

	dbcommon$buttonTabComponent tabComponent;

	DefaultComboBoxModel comboModel;

	Vector connectionNames;

	JComboBox connectionCombo;

	final dbcommon owner;

	public dbcommon$connectadministratorpane(dbcommon dbcommon1, JButton jbutton, JButton jbutton1, zenreRa zenreRa1)
	{
		super();
		owner = dbcommon1;
		// Overwrites the owner's shared field with the passed button; dbcommon passes its own
		// newEditorButton, so in that path the field keeps the same object.
		owner.newEditorButton = jbutton;
		refreshButton = jbutton1;
		connectionNames = new Vector();
		// Placeholder at index 0, so pool names sit one position higher in this combo than in
		// connectionPoolNames (pool index 0 is combo index 1).
		connectionNames.add(new dbcommon$StringWithoutEqual(owner, "Not connected"));
		for (int i = 0; i < owner.connectionPoolNames.size(); i++)
			connectionNames.add(owner.connectionPoolNames.get(i));
		comboModel = new DefaultComboBoxModel(connectionNames);
		connectionCombo = new JComboBox();
		connectionCombo.setToolTipText("Select connection to use.Hint: this list is populated automatically when a connection is added to connection pool");
		connectionCombo.setModel(comboModel);
		connectionCombo.addActionListener(owner.cursorHelper.createListener(this, new AdminConnectionSelectListener(this, dbcommon1, zenreRa1)));
		JLabel jlabel = new JLabel("Connected to:");
		tabComponent = new dbcommon$buttonTabComponent(owner);
		setLayout(new BorderLayout());
		add(jlabel, "West");
		add(connectionCombo, "Center");
		add(tabComponent, "East");
		revalidate();
		repaint();
		owner.newEditorButton.addActionListener(owner.cursorHelper.createListener(this, new AdminAddConnectionListener(this, dbcommon1)));
		owner.newAdministratorButton.addActionListener(owner.cursorHelper.createListener(this, new AdminRefreshListener(this, dbcommon1)));
		// The passed button is the owner's hidden closeButton, which performcloseconnection clicks
		// after dropping a connection.
		refreshButton.addActionListener(owner.cursorHelper.createListener(this, new AdminRemoveConnectionListener(this, dbcommon1)));
	}

	public void finishup()
	{
		refreshButton = null;
		comboModel = null;
		connectionNames = null;
		connectionCombo = null;
		// Unlike the editor pane, this also clears the owner's reference to the administrator
		// frame.
		owner.adminFrame = null;
	}
}
