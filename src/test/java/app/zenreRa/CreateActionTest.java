package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.standin.TestDatabase;

/** The CREATE windows, opened with the arguments the Administrator's action menu passes, on the in-process stand-in. */
public class CreateActionTest {
	private Connection conn;
	private javax.swing.Timer dialogCloser;
	private final List<String> dialogs = new ArrayList<String>();
	private final JButton returnButton = new JButton(), helpButton = new JButton();

	@Before
	public void open() throws Exception {
		// every dialog a job raises is answered OK and recorded
		dialogCloser = new javax.swing.Timer(100, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = find(window, JOptionPane.class);
					dialogs.add(pane == null ? ((JDialog) window).getTitle() : String.valueOf(pane.getMessage()));
					if (pane != null)
						pane.setValue(JOptionPane.OK_OPTION);
					window.dispose();
				}
		});
		dialogCloser.start();
		conn = TestDatabase.connect("SYSTEM", "manager");
	}

	@After
	public void close() throws Exception {
		dialogCloser.stop();
		conn.close();
		for (Window window : Window.getWindows())
			window.dispose();
	}

	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component))
			return type.cast(component);
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Opens the window as zenreRa.performaction does: class ACTION+TYPE, constructor (ArrayList). */
	private objectaction create(String type, String owner) throws Exception {
		ArrayList args = new ArrayList(Arrays.asList(conn, type, "CREATE", owner, "EMP", new Vector(), new Vector(), 4, "", 0,
				returnButton, "adm", "adm", null, new ArrayList(), helpButton));
		objectaction[] window = new objectaction[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				window[0] = (objectaction) Class.forName("app.zenreRa.CREATE" + type.replace(' ', '_'))
						.getConstructor(ArrayList.class).newInstance(args);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return window[0];
	}

	private static void run(Runnable job) throws Exception {
		SwingUtilities.invokeAndWait(job);
	}

	/** The value editor of a property row of a transposed tab. */
	private static Object property(objectaction window, int tab, int table, String name) {
		for (Object row : window.tableViews.get(tab).get(table).rowComponents)
			if (((javax.swing.JLabel) ((Vector) row).elementAt(0)).getText().equals(name))
				return ((Vector) row).elementAt(1);
		throw new AssertionError("no property " + name);
	}

	private static String sql(objectaction window) throws Exception {
		StringBuilder text = new StringBuilder();
		run(() -> {
			window.sqlStatements.clear();
			window.preparesql();
			for (Object statement : window.sqlStatements)
				text.append(statement).append('\n');
		});
		return text.toString();
	}

	@Test
	public void createContextFromItsPropertiesTab() throws Exception {
		objectaction window = create("CONTEXT", "SCOTT");
		run(() -> {
			((JTextField) property(window, 0, 0, "CONTEXT NAMESPACE")).setText("HR_CTX");
			((JTextField) property(window, 0, 0, "USING PACKAGE(OWNER)")).setText("SCOTT");
			((JTextField) property(window, 0, 0, "USING PACKAGE(NAME)")).setText("HR_PKG");
			((JComboBox) property(window, 0, 0, "ACCESSED GLOBALLY")).setSelectedItem("ACCESSED GLOBALLY");
		});
		assertEquals("CREATE CONTEXT HR_CTX\nUSING SCOTT.HR_PKG   ACCESSED GLOBALLY", sql(window).trim());
		run(() -> window.actionButton.doClick());
		assertTrue(TestDatabase.log(conn), TestDatabase.log(conn).contains("CREATE CONTEXT HR_CTX"));
	}

	@Test
	public void createClusterWithAnAddedColumnRowAndStorageSizes() throws Exception {
		objectaction window = create("CLUSTER", "SCOTT");
		run(() -> {
			window.ownerField.setText("SCOTT");
			window.objectField.setText("EMP_CLU");
			objectaction.setJTable columns = window.tableViews.get(0).get(0);
			columns.addButton.doClick();
			Vector row = (Vector) columns.rowComponents.elementAt(0);
			((JTextField) row.elementAt(0)).setText("DEPTNO");
			((JComboBox) row.elementAt(1)).setSelectedItem("NUMBER");
			((JTextField) row.elementAt(3)).setText("2");
			JPanel initial = (JPanel) property(window, 0, 1, "INITIAL EXTENT");
			((JTextField) initial.getComponent(0)).setText("64");
			((JComboBox) initial.getComponent(1)).setSelectedItem("KB");
		});
		String sql = sql(window);
		assertTrue(sql, sql.startsWith("CREATE CLUSTER SCOTT.EMP_CLU"));
		assertTrue(sql, sql.contains("( DEPTNO NUMBER(2))"));
		assertTrue(sql, sql.contains("INITIAL 64 K"));
	}

	@Test
	public void emptyNameGivesTheWarning() throws Exception {
		objectaction window = create("LIBRARY", "SCOTT");
		String[] name = new String[1];
		run(() -> name[0] = ((objectcreate) window).getobjectname());
		assertEquals("", name[0]);
		assertTrue(dialogs.toString(), dialogs.contains("LIBRARY name cannot be empty"));
		run(() -> {
			window.objectField.setText("LIB1");
			name[0] = ((objectcreate) window).getobjectname();
			window.ownerField.setText("SCOTT");
		});
		assertEquals("LIB1", name[0]);
		run(() -> name[0] = ((objectcreate) window).getobjectname());
		assertEquals("SCOTT.LIB1", name[0]);
	}

	@Test
	public void createPackageFromItsTemplateText() throws Exception {
		objectaction window = create("PACKAGE", "SCOTT");
		run(() -> {
			javax.swing.JTextArea text = window.textAreaViews.get(0).get(0).textArea;
			text.setText("CREATE PACKAGE SCOTT.P1 IS END P1;");
		});
		assertEquals("CREATE PACKAGE SCOTT.P1 IS END P1;\n", sql(window));
	}

	@Test
	public void everyCreateActionOfTheXmlOpensAClass() throws Exception {
		java.io.File folder = new java.io.File(objectaction.class.getResource("/v_10_2_0_3_0/xml/").toURI());
		int classes = 0;
		for (java.io.File file : folder.listFiles()) {
			Element object = new SAXBuilder().build(file).getRootElement();
			for (Object action : object.getChildren("action")) {
				String type = ((Element) action).getChildText("type");
				// the tab files the windows switch to (JOB_2, WINDOW_ONCE, ...) are no object types: they have no LIST
				if (!type.startsWith("CREATE") || object.getChild("action").getChildText("type").equals("CREATE"))
					continue;
				// the class zenreRa.performaction looks up: ACTION + TYPE, with a public (ArrayList) constructor
				Class<?> window = Class.forName("app.zenreRa." + (type + object.getAttributeValue("name")).replace(' ', '_'));
				assertTrue(window.getName(), Modifier.isPublic(window.getConstructor(ArrayList.class).getModifiers()));
				classes++;
			}
		}
		assertTrue("" + classes, classes >= 25);
	}
}
