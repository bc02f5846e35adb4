/*
 * Opens each CREATE window the way `performaction` does, by reflection on the class named after
 * the action and the type, and builds it on the Swing thread through `OnSwingThread.run`. It fills
 * controls through the helpers `property` and `set`. `sql` returns the statements that
 * `preparesql` builds, one per line, while `send` clicks the action button and returns the
 * database's statement log. A timer answers every dialog, records its message and disposes it, so
 * tests can assert on warnings and on success messages. Several tests also read `all_tab_columns`,
 * `all_constraints` or `all_indexes` to confirm the effect.
 */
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

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import oracle.standin.TestDatabase;

/** The CREATE windows, opened with the arguments the Administrator's action menu passes, on the in-process stand-in. */
public class CreateActionTest {
	@Rule
	public final OnSwingThread swing = new OnSwingThread();
	private Connection conn;
	private javax.swing.Timer dialogCloser;
	private final List<String> dialogs = new ArrayList<String>();
	/**
	 * `returnButton` goes in argument position 10 and `helpButton` last.
	 * `emptyNameGivesTheWarningAndCloseReturns` listens on `returnButton` to see the window hand
	 * control back.
	 */
	private final JButton returnButton = new JButton(), helpButton = new JButton();

	@Before
	public void open() throws Exception {
		// every dialog a job raises is answered OK and recorded
		dialogCloser = new javax.swing.Timer(100, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = find(window, JOptionPane.class);
					// A dialog without an option pane is recorded by its title.
					dialogs.add(pane == null ? ((JDialog) window).getTitle() : String.valueOf(pane.getMessage()));
					if (pane != null)
						pane.setValue(JOptionPane.OK_OPTION);
					// Every answered dialog is also disposed, whether or not it held an option
					// pane.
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
		// CREATE windows open with EMP as the object name.
		return open("CREATE", type, owner);
	}

	private objectaction open(String action, String type, String owner) throws Exception {
		// EMP is the object that CREATE LIKE TABLE copies, which is why that window starts with
		// the 8 columns of SCOTT.EMP.
		return open(action, type, owner, "EMP");
	}

	private objectaction open(String action, String type, String owner, String object) throws Exception {
		ArrayList args = new ArrayList(Arrays.asList(conn, type, action, owner, object, new Vector(), new Vector(), 4, "", 0,
				returnButton, "adm", "adm", null, new ArrayList(), helpButton));
		// The window is built inside the lambda, and a one-element array carries it out.
		objectaction[] window = new objectaction[1];
		OnSwingThread.run(() -> {
			try {
				// Spaces become underscores after the action and type are joined. For example,
				// "CREATE LIKE" and "TABLE" give CREATE_LIKETABLE, and "CREATE" and "CONSUMER
				// GROUP" give CREATECONSUMER_GROUP.
				window[0] = (objectaction) Class.forName("app.zenreRa." + (action + type).replace(' ', '_'))
						.getConstructor(ArrayList.class).newInstance(args);
			} catch (Exception e) {
				// The lambda cannot throw checked exceptions, so a reflection failure is rethrown
				// unchecked.
				throw new RuntimeException(e);
			}
		});
		return window[0];
	}

	private static void run(Runnable job) throws Exception {
		// The method reference adapts the `Runnable` to the job type that `OnSwingThread.run`
		// accepts.
		OnSwingThread.run(job::run);
	}

	/** A private component of a window. */
	@SuppressWarnings("unchecked")
	private static <T> T field(Object window, String name) {
		try {
			java.lang.reflect.Field field = window.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(window);
		} catch (ReflectiveOperationException e) {
			// A missing or inaccessible field fails the test with the reflection exception as its
			// cause.
			throw new AssertionError(e);
		}
	}

	/** Clicks the window's action button; returns the statements the stand-in recorded. */
	private String send(objectaction window) throws Exception {
		run(() -> window.actionButton.doClick());
		// The log is read after the click has run on the Swing thread, so it includes every
		// statement the click sent.
		return TestDatabase.log(conn);
	}

	private static void set(objectaction window, int tab, int table, String name, String value) {
		// Chooses how to fill the editor by its kind. A size panel gets "number unit" split at the
		// space, so "10 MB" sets the text "10" and selects "MB".
		Object editor = property(window, tab, table, name);
		if (editor instanceof JComboBox)
			((JComboBox) editor).setSelectedItem(value);
		else if (editor instanceof JPanel) {      // size: "number unit"
			((JTextField) ((JPanel) editor).getComponent(0)).setText(value.split(" ")[0]);
			((JComboBox) ((JPanel) editor).getComponent(1)).setSelectedItem(value.split(" ")[1]);
		} else
			((JTextField) editor).setText(value);
	}

	/** The value editor of a property row of a transposed tab. */
	private static Object property(objectaction window, int tab, int table, String name) {
		// Transposed tabs hold one property per row, with a label at element 0 and its editor at
		// element 1. The first row whose label matches exactly is used.
		for (Object row : window.tableViews.get(tab).get(table).rowComponents)
			if (((javax.swing.JLabel) ((Vector) row).elementAt(0)).getText().equals(name))
				return ((Vector) row).elementAt(1);
		// An unknown label fails at once instead of returning null.
		throw new AssertionError("no property " + name);
	}

	private static String sql(objectaction window) throws Exception {
		StringBuilder text = new StringBuilder();
		run(() -> {
			// `sqlStatements` only grows, so it is cleared before `preparesql`. Each statement is
			// followed by '\n', and the result is empty when nothing is built.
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
		// `trim` drops the newline that `sql` adds after the one statement.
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
			// A new cluster starts with no columns, so the first added row is row 0.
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
	public void createClusterWithATypelessColumnRowSendsNothing() throws Exception {
		objectaction window = create("CLUSTER", "SCOTT");
		run(() -> {
			window.objectField.setText("EMP_CLU2");
			objectaction.setJTable columns = window.tableViews.get(0).get(0);
			columns.addButton.doClick();
			columns.addButton.doClick();
			// Only the second of the two added rows is filled, so the first row has no type. The
			// window must refuse with "DATA TYPE cannot be null" and build nothing.
			Vector row = (Vector) columns.rowComponents.elementAt(1);
			((JTextField) row.elementAt(0)).setText("DEPTNO");
			((JComboBox) row.elementAt(1)).setSelectedItem("NUMBER");
		});
		assertEquals("", sql(window));
		assertTrue(dialogs.toString(), dialogs.contains("DATA TYPE cannot be null"));
	}

	@Test
	public void emptyNameGivesTheWarningAndCloseReturns() throws Exception {
		objectaction window = create("LIBRARY", "SCOTT");
		String[] name = new String[1];
		// With no name typed, `getobjectname` returns "" and raises the warning recorded below.
		run(() -> name[0] = ((objectcreate) window).getobjectname());
		assertEquals("", name[0]);
		assertTrue(dialogs.toString(), dialogs.contains("LIBRARY name cannot be empty"));
		run(() -> {
			window.objectField.setText("LIB1");
			// The owner is still empty here, so only the bare name comes back. Once SCOTT is set,
			// the name is qualified as SCOTT.LIB1.
			name[0] = ((objectcreate) window).getobjectname();
			window.ownerField.setText("SCOTT");
		});
		assertEquals("LIB1", name[0]);
		run(() -> name[0] = ((objectcreate) window).getobjectname());
		assertEquals("SCOTT.LIB1", name[0]);
		// closing the window returns to the browser: its return button is clicked
		boolean[] returned = new boolean[1];
		returnButton.addActionListener(e -> returned[0] = true);
		// Sends the same WINDOW_CLOSING event the window manager would send when the window is
		// closed.
		run(() -> window.dispatchEvent(new java.awt.event.WindowEvent(window, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		assertTrue(returned[0]);
		assertTrue(!window.isDisplayable());
	}

	@Test
	public void createPackageFromItsTemplateText() throws Exception {
		objectaction window = create("PACKAGE", "SCOTT");
		run(() -> {
			javax.swing.JTextArea text = window.textAreaViews.get(0).get(0).textArea;
			text.setText("CREATE PACKAGE SCOTT.P1 IS END P1;");
		});
		// The template text is sent as typed, followed by the newline that `sql` adds.
		assertEquals("CREATE PACKAGE SCOTT.P1 IS END P1;\n", sql(window));
	}

	@Test
	public void createTableWithColumnsAndPrimaryKey() throws Exception {
		objectaction window = create("TABLE", "SCOTT");
		run(() -> {
			window.ownerField.setText("SCOTT");
			window.objectField.setText("T1");
			objectaction.setJTable columns = window.tableViews.get(0).get(0);
			columns.addButton.doClick();
			columns.addButton.doClick();
			// For ID, element 3 is the precision, giving NUMBER(5), and element 6 is the not-null
			// box. For NAME, element 2 is the length, giving VARCHAR2(20).
			Vector id = (Vector) columns.rowComponents.elementAt(0), name = (Vector) columns.rowComponents.elementAt(1);
			((JTextField) id.elementAt(0)).setText("ID");
			((JComboBox) id.elementAt(1)).setSelectedItem("NUMBER");
			((JTextField) id.elementAt(3)).setText("5");
			((javax.swing.JCheckBox) id.elementAt(6)).setSelected(true);
			((JTextField) name.elementAt(0)).setText("NAME");
			((JComboBox) name.elementAt(1)).setSelectedItem("VARCHAR2");
			((JTextField) name.elementAt(2)).setText("20");
			// Tab 1, table 2 holds the primary keys. Selecting index 0 in the row's column list
			// picks ID.
			objectaction.setJTable primaryKeys = window.tableViews.get(1).get(2);
			primaryKeys.addButton.doClick();
			((JTextField) ((Vector) primaryKeys.rowComponents.elementAt(0)).elementAt(0)).setText("T1_PK");
			((CREATETABLE.primarykeyconstraint) ((CREATETABLE) window).primaryKeyConstraints.get(0)).columnList.setSelectedIndex(0);
		});
		// Runs of whitespace are collapsed to one space, so the check does not depend on how the
		// window breaks lines.
		String sql = sql(window).replaceAll("\\s+", " ");
		assertTrue(sql, sql.startsWith("CREATE TABLE SCOTT.T1 ( ID NUMBER(5) NOT NULL , NAME VARCHAR2(20) , CONSTRAINT T1_PK PRIMARY KEY (ID)"));
		run(() -> window.actionButton.doClick());
		try (ResultSet rows = conn.createStatement().executeQuery(
				"SELECT constraint_type FROM all_constraints WHERE owner = 'SCOTT' AND table_name = 'T1'")) {
			assertTrue(rows.next());
			assertEquals("P", rows.getString(1));
		}
		// Running the CREATE raises the success message as a dialog.
		assertTrue(dialogs.toString(), dialogs.contains("SQL executed successfully"));
	}

	@Test
	public void constraintRowNeedsAColumnFirst() throws Exception {
		objectaction window = create("TABLE", "SCOTT");
		run(() -> window.tableViews.get(1).get(0).addButton.doClick());
		// Adding a check constraint before any column exists adds no row and shows the warning
		// instead.
		assertEquals(0, window.tableViews.get(1).get(0).rowCount);
		assertTrue(dialogs.toString(), dialogs.contains("Please create at least one column before creating check constraint"));
	}

	@Test
	public void createIndexOnATableColumn() throws Exception {
		objectaction window = create("INDEX", "SCOTT");
		run(() -> {
			window.ownerField.setText("SCOTT");
			window.objectField.setText("EMP_ENAME_I");
			((JTextField) property(window, 0, 0, "TABLE OWNER")).setText("SCOTT");
			((JTextField) property(window, 0, 0, "TABLE NAME")).setText("EMP");
			objectaction.setJTable columns = window.tableViews.get(0).get(1);
			columns.addButton.doClick();
			((JTextField) ((Vector) columns.rowComponents.elementAt(0)).elementAt(0)).setText("ENAME");
		});
		run(() -> window.actionButton.doClick());
		try (ResultSet rows = conn.createStatement().executeQuery(
				"SELECT table_name FROM all_indexes WHERE owner = 'SCOTT' AND index_name = 'EMP_ENAME_I'")) {
			assertTrue(TestDatabase.log(conn), rows.next());
			assertEquals("EMP", rows.getString(1));
		}
	}

	@Test
	public void createIndexOnAClusterWithoutSorting() throws Exception {
		objectaction window = create("INDEX", "SCOTT");
		run(() -> {
			((javax.swing.JRadioButton) field(window, "clusterRadio")).doClick();
			window.ownerField.setText("SCOTT");
			window.objectField.setText("IX_CLU_DEPT");
			((JTextField) property(window, 0, 0, "CLUSTER OWNER")).setText("SCOTT");
			((JTextField) property(window, 0, 0, "CLUSTER NAME")).setText("CLU_DEPT");
			((JComboBox) property(window, 0, 0, "SORT")).setSelectedItem("NOSORT");
		});
		// Runs of spaces are collapsed so the statement can be matched as one string.
		String log = send(window).replaceAll(" +", " ");
		assertTrue(log, log.contains("CREATE INDEX SCOTT.IX_CLU_DEPT ON CLUSTER SCOTT.CLU_DEPT NOSORT"));
	}

	@Test
	public void createTableLikeAnotherWithACheckConstraint() throws Exception {
		objectaction window = open("CREATE LIKE", "TABLE", "SCOTT");
		// The window is read on the test thread right after opening, and the 8 rows come from
		// SCOTT.EMP.
		assertEquals(8, window.tableViews.get(0).get(0).rowCount);      // the columns of SCOTT.EMP
		run(() -> {
			window.ownerField.setText("SCOTT");
			window.objectField.setText("EMP2");
			objectaction.setJTable checks = window.tableViews.get(0).get(1);
			checks.addButton.doClick();
			((JTextField) ((Vector) checks.rowComponents.elementAt(0)).elementAt(0)).setText("EMP2_SAL");
			javax.swing.JTextArea condition = find(((CheckConstraintPanel) ((CREATE_LIKETABLE) window).checkPanels.get(0)).panel,
					javax.swing.JTextArea.class);
			condition.setText("SAL > 0");
			objectaction.setJTable uniques = window.tableViews.get(0).get(2);
			uniques.addButton.doClick();
			javax.swing.JTable columns = find(((UniqueConstraintFrame) ((CREATE_LIKETABLE) window).uniqueConstraintFrames.get(0)).panel,
					javax.swing.JTable.class);
			// Row 1 of the unique frame's column table is ENAME and row 0 of the key panel is
			// EMPNO, as the checks for UNIQUE (ENAME) and PRIMARY KEY (EMPNO) show.
			columns.setValueAt(true, 1, 1);
			columns.setValueAt("1", 1, 2);
			window.tableViews.get(0).get(3).addButton.doClick();
			javax.swing.JTable keyColumns = find(((PrimaryKeyPanel) ((CREATE_LIKETABLE) window).primaryKeyPanels.get(0)).panel,
					javax.swing.JTable.class);
			keyColumns.setValueAt(true, 0, 1);
			keyColumns.setValueAt("1", 0, 2);
		});
		String sql = sql(window);
		assertTrue(sql, sql.contains("EMPNO NUMBER(4,0) NOT NULL"));
		assertTrue(sql, sql.contains("PRIMARY KEY (EMPNO)"));
		assertTrue(sql, sql.contains("CONSTRAINT EMP2_SAL CHECK (SAL > 0)"));
		assertTrue(sql, sql.contains("UNIQUE (ENAME)"));
		run(() -> window.actionButton.doClick());
		try (ResultSet rows = conn.createStatement().executeQuery(
				"SELECT COUNT(*) FROM all_tab_columns WHERE owner = 'SCOTT' AND table_name = 'EMP2'")) {
			assertTrue(rows.next());
			// The copy keeps all 8 columns and exactly one primary key.
			assertEquals(8, rows.getInt(1));
		}
		try (ResultSet rows = conn.createStatement().executeQuery(
				"SELECT COUNT(*) FROM all_constraints WHERE owner = 'SCOTT' AND table_name = 'EMP2' AND constraint_type = 'P'")) {
			assertTrue(rows.next());
			assertEquals(1, rows.getInt(1));
		}
	}

	@Test
	public void createDmlTriggerWithPlsqlBody() throws Exception {
		objectaction window = create("TRIGGER", "SCOTT");
		run(() -> {
			window.ownerField.setText("SCOTT");
			window.objectField.setText("EMP_TRG");
			((javax.swing.JCheckBox) property(window, 0, 0, "INSERT")).setSelected(true);
			((JTextField) property(window, 0, 0, "ON TABLE")).setText("SCOTT.EMP");
			// Choosing PL/SQL in the second top panel makes the trigger body come from the text
			// area on tab 1.
			find(window.topPanels.get(0).get(1), JComboBox.class).setSelectedItem("PL/SQL");
			window.textAreaViews.get(1).get(0).textArea.setText("BEGIN NULL; END;");
		});
		// The double spaces around BEFORE and INSERT are part of the text the window builds.
		assertEquals("CREATE OR REPLACE TRIGGER SCOTT.EMP_TRG BEFORE  INSERT  ON SCOTT.EMP\nBEGIN NULL; END;\n", sql(window));
		run(() -> window.actionButton.doClick());
		assertTrue(TestDatabase.log(conn), TestDatabase.log(conn).contains("CREATE OR REPLACE TRIGGER SCOTT.EMP_TRG"));
	}

	@Test
	public void everyCreateActionOfTheXmlOpensAClass() throws Exception {
		// Reads every XML file in the folder next to the window classes.
		java.io.File folder = new java.io.File(objectaction.class.getResource("/v_10_2_0_3_0/xml/").toURI());
		int classes = 0;
		for (java.io.File file : folder.listFiles((dir, name) -> name.endsWith(".xml"))) {
			Element object = new SAXBuilder().build(file).getRootElement();
			// the tab files the windows switch to (JOB_2, WINDOW_ONCE, ...) are no object types: they have no LIST
			boolean listed = false;
			// Whether the file has a LIST action is found first, because the LIST action may come
			// after the CREATE actions.
			for (Object action : object.getChildren("action"))
				listed |= ((Element) action).getChildText("type").equals("LIST");
			for (Object action : object.getChildren("action")) {
				String type = ((Element) action).getChildText("type");
				if (!type.startsWith("CREATE") || !listed)
					continue;
				// the class zenreRa.performaction looks up: ACTION + TYPE, with a public (ArrayList) constructor
				Class<?> window = Class.forName("app.zenreRa." + (type + object.getAttributeValue("name")).replace(' ', '_'));
				assertTrue(window.getName(), Modifier.isPublic(window.getConstructor(ArrayList.class).getModifiers()));
				classes++;
			}
		}
		// At least 25 classes must be found, so a misread folder cannot pass.
		assertTrue("" + classes, classes >= 25);
	}

	@Test
	public void programWindowsShowTheirOwnTemplate() throws Exception {
		String[][] templates = { { "FUNCTION", "CREATE FUNCTION \n\nRETURN" }, { "PROCEDURE", "CREATE PROCEDURE \n\nIS" },
				{ "PACKAGE BODY", "CREATE PACKAGE BODY <schema>" }, { "OPERATOR", "CREATE OR REPLACE OPERATOR" } };
		// An untouched window builds its template as the statement, so each must start with the
		// prefix for its own type.
		for (String[] template : templates)
			assertTrue(template[0], sql(create(template[0], "SCOTT")).startsWith(template[1]));
	}

	@Test
	public void createSchedulerJobsProgramAndCalendarWindow() throws Exception {
		objectaction job = create("JOB", "SCOTT");
		run(() -> {
			((JComboBox) field(job, "jobTypeCombo")).setSelectedItem("NOTHING(SINGLE CALL)");
			set(job, 0, 0, "JOB NAME", "J1");
			set(job, 0, 0, "JOB TYPE", "PLSQL_BLOCK");
			set(job, 0, 0, "JOB ACTION", "BEGIN NULL; END;");
			set(job, 0, 0, "REPEAT INTERVAL", "FREQ=DAILY; INTERVAL=1");
		});
		// Unset dates are sent as null, and number_of_arguments defaults to 0.
		assertTrue(send(job).contains(" BEGIN DBMS_SCHEDULER.CREATE_JOB(job_name=>'J1',job_type=>'PLSQL_BLOCK',job_action=>'BEGIN NULL; END;',"
				+ "number_of_arguments=>0,start_date=>null,repeat_interval=>'FREQ=DAILY; INTERVAL=1',end_date=>null,"));
		objectaction named = create("JOB", "SCOTT");
		run(() -> {
			((JComboBox) field(named, "jobTypeCombo")).setSelectedItem("NAMED PROGRAM OBJECT AND INLINED SCHEDULE");
			set(named, 0, 0, "JOB NAME", "J4");
			set(named, 0, 0, "PROGRAM NAME", "P1");
			set(named, 0, 0, "REPEAT INTERVAL", "FREQ=HOURLY");
		});
		// A named-program job passes program_name in place of job_type and job_action.
		assertTrue(send(named).contains("CREATE_JOB(job_name=>'J4',program_name=>'P1',start_date=>null,repeat_interval=>'FREQ=HOURLY',"));
		objectaction program = create("PROGRAM", "SCOTT");
		run(() -> {
			set(program, 0, 0, "PROGRAM NAME", "P1");
			set(program, 0, 0, "PROGRAM ACTION", "SCOTT.PROC1");
			set(program, 0, 0, "PROGRAM TYPE", "STORED_PROCEDURE");
		});
		assertTrue(send(program).contains(
				"CREATE_PROGRAM(program_name=>'P1',program_type=>'STORED_PROCEDURE',program_action=>'SCOTT.PROC1',number_of_arguments   =>0 ,"));
		objectaction window = create("WINDOW", "SCOTT");
		run(() -> {
			((JComboBox) field(window, "typeCombo")).setSelectedItem("CALENDAR");
			set(window, 0, 0, "WINDOW NAME", "NIGHT");
			set(window, 0, 0, "RESOURCE PLAN", "BATCH_PLAN");
			set(window, 0, 0, "REPEAT INTERVAL", "FREQ=DAILY;BYHOUR=22");
			set(window, 0, 0, "DURATION", "INTERVAL '8' HOUR");
		});
		String log = send(window);
		assertTrue(log, log.contains("CREATE_WINDOW(window_name=>'NIGHT',resource_plan=>'BATCH_PLAN',start_date =>null ,"
				+ "repeat_interval=>'FREQ=DAILY;BYHOUR=22',end_date=>null ,duration=>INTERVAL '8' HOUR,"));
		// Each of the four `send` calls raised one success dialog.
		assertEquals(dialogs.toString(), 4, java.util.Collections.frequency(dialogs, "SQL executed successfully"));
	}

	@Test
	public void createConsumerGroupAndResourcePlanInAPendingArea() throws Exception {
		objectaction group = create("CONSUMER GROUP", "SCOTT");
		run(() -> {
			set(group, 0, 0, "CONSUMER_GROUP", "BATCH");
			set(group, 0, 0, "COMMENT", "night jobs");
			set(group, 0, 0, "CPU_MTH", "RUN-TO-COMPLETION");
		});
		// The consumer group is created inside a pending area that is then validated and
		// submitted. The comment is sent quoted.
		assertEquals("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;\n BEGIN DBMS_RESOURCE_MANAGER.CREATE_CONSUMER_GROUP ("
				+ " consumer_group =>'BATCH',comment =>'night jobs',cpu_mth =>'RUN-TO-COMPLETION'); END;\n"
				+ "BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;\nBEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;\n", sql(group));
		objectaction plan = create("RESOURCE PLAN", "SCOTT");
		run(() -> {
			set(plan, 0, 0, "PLAN", "BATCH_PLAN");
			set(plan, 0, 0, "CPU_MTH", "RATIO");
		});
		String log = send(plan);
		assertTrue(log, log.contains("CREATE_PLAN ( plan =>'BATCH_PLAN',comment=>null,cpu_mth =>'RATIO',"));
		// Besides CREATE_PLAN, the plan gets a directive for OTHER_GROUPS.
		assertTrue(log, log.contains("create_plan_directive( plan =>'BATCH_PLAN',GROUP_OR_SUBPLAN=>'OTHER_GROUPS'"));
	}

	@Test
	public void createDirectoryAndDatabaseLink() throws Exception {
		objectaction directory = create("DIRECTORY", "SCOTT");
		run(() -> {
			directory.objectField.setText("DATA_DIR");
			((JTextField) field(directory, "pathField")).setText("/tmp/data");
		});
		assertTrue(send(directory).contains("CREATE DIRECTORY DATA_DIR AS '/tmp/data'"));
		objectaction link = create("DATABASE LINK", "SCOTT");
		run(() -> {
			link.ownerField.setText("REMOTE");
			((javax.swing.JCheckBox) field(link, "check1")).setSelected(true);
			((JComboBox) field(link, "comboBox")).setSelectedItem("USER IDENTIFIED BY PASSWORD");
			((JTextField) field(link, "username")).setText("SCOTT");
			((JTextField) field(link, "password")).setText("tiger");
			((JTextField) field(link, "dblink")).setText("orcl");
		});
		// Choosing USER IDENTIFIED BY PASSWORD shows the password field.
		assertTrue(((JTextField) field(link, "password")).isVisible());
		assertTrue(send(link).contains("CREATE   PUBLIC  DATABASE LINK REMOTE\nCONNECT TO SCOTT IDENTIFIED BY tiger\nUSING 'orcl'"));
	}

	@Test
	public void sizesInMbGbTbAndTheProfileWithoutLimits() throws Exception {
		objectaction profile = create("PROFILE", "SCOTT");
		run(() -> profile.objectField.setText("APP"));
		// A profile without any limit yields no statement and warns.
		assertEquals("", sql(profile));
		assertTrue(dialogs.toString(), dialogs.contains("Please specify at least one parameter "));
		run(() -> {
			set(profile, 0, 0, "SESSIONS PER USER", "2");
			set(profile, 0, 0, "PRIVATE SGA", "10 MB");
			set(profile, 0, 1, "FAILED LOGIN ATTEMPTS", "3");
		});
		// Sizes lose the B, so "10 MB" becomes "10 M". Each limit goes on its own line.
		assertTrue(send(profile).contains("CREATE PROFILE APP LIMIT  \n SESSIONS_PER_USER 2 \n PRIVATE_SGA 10 M\n FAILED_LOGIN_ATTEMPTS 3 "));
		objectaction log = create("MATERIALIZED VIEW LOG", "SCOTT");
		run(() -> {
			log.ownerField.setText("SCOTT");
			log.objectField.setText("EMP");
			set(log, 0, 0, "WITH PRIMARY KEY", "YES");
			set(log, 0, 0, "WITH ROWID", "YES");
			objectaction.setJTable columns = log.tableViews.get(0).get(1);
			columns.addButton.doClick();
			((JTextField) ((Vector) columns.rowComponents.elementAt(0)).elementAt(0)).setText("ENAME");
			set(log, 0, 2, "INITIAL EXTENT", "1 GB");
			set(log, 0, 2, "NEXT EXTENT", "2 TB");
		});
		// "1 GB" and "2 TB" become "1 G" and "2 T" in the STORAGE clause. The WITH clause lists
		// PRIMARY KEY and ROWID before the columns.
		assertEquals("CREATE MATERIALIZED VIEW LOG ON SCOTT.EMP STORAGE (\n INITIAL 1 G\n NEXT 2 T) WITH  PRIMARY KEY , ROWID  (ENAME)\n",
				sql(log));
	}

	@Test
	public void createMaterializedViewAndGlobalTemporaryObjectTable() throws Exception {
		objectaction view = create("MATERIALIZED VIEW", "SCOTT");
		run(() -> {
			view.ownerField.setText("SCOTT");
			view.objectField.setText("DEPT_MV");
			objectaction.setJTable aliases = view.tableViews.get(0).get(0);
			aliases.addButton.doClick();
			((JTextField) ((Vector) aliases.rowComponents.elementAt(0)).elementAt(0)).setText("NO");
			view.textAreaViews.get(0).get(1).textArea.setText("SELECT deptno FROM scott.dept");
			set(view, 2, 0, "REFRESH TYPE", "COMPLETE");
		});
		String sql = sql(view);
		assertTrue(sql, sql.startsWith("CREATE MATERIALIZED VIEW SCOTT.DEPT_MV\n( NO) "));
		assertTrue(sql, sql.contains("\nREFRESH COMPLETE"));
		assertTrue(sql, sql.endsWith("\nAS SELECT deptno FROM scott.dept\n"));
		// With the ADDRESS_T type row inserted, index 1 of the object type combo picks
		// SCOTT.ADDRESS_T.
		conn.createStatement().execute("INSERT INTO SYS.ALL_TYPES VALUES ('SCOTT', 'ADDRESS_T', 'OBJECT')");
		objectaction table = create("OBJECT TABLE", "SCOTT");
		run(() -> {
			table.ownerField.setText("SCOTT");
			table.objectField.setText("ADDRESSES");
			((javax.swing.JCheckBox) field(table, "globalTempBox")).doClick();
			((JComboBox) field(table, "commitCombo")).setSelectedItem("PRESERVE");
			((JComboBox) field(table, "objectTypeCombo")).setSelectedIndex(1);
		});
		assertEquals("CREATE GLOBAL TEMPORARY TABLE SCOTT.ADDRESSES OF SCOTT.ADDRESS_T ON COMMIT PRESERVE ROWS \n", sql(table));
	}

	@Test
	public void createUserLikeScottWithAnUnlimitedQuota() throws Exception {
		// The object name SCOTT makes the window copy SCOTT's tablespaces and profile into the new
		// user.
		objectaction window = open("CREATE LIKE", "USER", "SCOTT", "SCOTT");
		run(() -> {
			window.objectField.setText("SCOTT2");
			((javax.swing.JPasswordField) field(window, "passwordField")).setText("tiger2");
			objectaction.setJTable quotas = window.tableViews.get(0).get(1);
			quotas.addButton.doClick();
			((JTextField) ((Vector) quotas.rowComponents.elementAt(0)).elementAt(0)).setText("USERS");
			((javax.swing.JCheckBox) ((Vector) quotas.rowComponents.elementAt(0)).elementAt(2)).setSelected(true);
		});
		String log = send(window);
		assertTrue(log, log.contains("CREATE USER SCOTT2 IDENTIFIED BY tiger2 \nDEFAULT TABLESPACE USERS\nTEMPORARY TABLESPACE TEMP\nPROFILE DEFAULT"));
		assertTrue(log, log.contains("\n\n QUOTA  UNLIMITED  ON USERS "));
	}

	@Test
	public void createJobWhoseActionQuotesAString() throws Exception {
		objectaction job = create("JOB", "SCOTT");
		run(() -> {
			((JComboBox) field(job, "jobTypeCombo")).setSelectedItem("NOTHING(SINGLE CALL)");
			set(job, 0, 0, "JOB NAME", "J2");
			set(job, 0, 0, "JOB TYPE", "PLSQL_BLOCK");
			set(job, 0, 0, "JOB ACTION", "BEGIN DBMS_OUTPUT.PUT_LINE('hi'); END;");
		});
		String log = send(job);
		// The single quotes inside the action are doubled, because the action is itself sent as a
		// quoted string.
		assertTrue(log, log.contains("job_action=>'BEGIN DBMS_OUTPUT.PUT_LINE(''hi''); END;',"));
	}

	@Test
	public void createMaterializedViewLogSkipsAnEmptyColumnRow() throws Exception {
		// The type already uses underscores, so the replace leaves it unchanged and opens the same
		// class as "MATERIALIZED VIEW LOG".
		objectaction window = create("MATERIALIZED_VIEW_LOG", "SCOTT");
		run(() -> {
			window.ownerField.setText("SCOTT");
			window.objectField.setText("EMP");
			objectaction.setJTable columns = window.tableViews.get(0).get(1);
			columns.addButton.doClick();
			columns.addButton.doClick();
			((JTextField) ((Vector) columns.rowComponents.elementAt(1)).elementAt(0)).setText("SAL");
		});
		String sql = sql(window);
		// The blank first column row is skipped, so only SAL is listed.
		assertTrue(sql, sql.trim().endsWith("(SAL)"));
	}

	@Test
	public void createIndexNotPartitionedAfterLocal() throws Exception {
		objectaction window = create("INDEX", "SCOTT");
		run(() -> {
			window.ownerField.setText("SCOTT");
			window.objectField.setText("EMP_SAL_I");
			((JTextField) property(window, 0, 0, "TABLE OWNER")).setText("SCOTT");
			((JTextField) property(window, 0, 0, "TABLE NAME")).setText("EMP");
			objectaction.setJTable columns = window.tableViews.get(0).get(1);
			columns.addButton.doClick();
			((JTextField) ((Vector) columns.rowComponents.elementAt(0)).elementAt(0)).setText("SAL");
			((javax.swing.JRadioButton) field(window, "localRadio")).doClick();
			objectaction.setJTable partitions = window.tableViews.get(1).get(0);
			partitions.addButton.doClick();
			((JTextField) ((Vector) partitions.rowComponents.elementAt(0)).elementAt(0)).setText("P1");
		});
		assertTrue(sql(window).contains("LOCAL"));
		// Switching back to not partitioned must drop the LOCAL clause, even though a partition
		// row was filled.
		run(() -> ((javax.swing.JRadioButton) field(window, "notPartitionedRadio")).doClick());
		String sql = sql(window);
		assertTrue(sql, !sql.contains("LOCAL"));
	}

	@Test
	public void createUserLikeScottIdentifiedExternally() throws Exception {
		objectaction window = open("CREATE LIKE", "USER", "SCOTT", "SCOTT");
		run(() -> {
			window.objectField.setText("SCOTT3");
			((JComboBox) field(window, "authCombo")).setSelectedItem("EXTERNALLY");
			((JTextField) field(window, "externalField")).setText("CN=scott3");
		});
		// EXTERNALLY with a name gives IDENTIFIED EXTERNALLY AS followed by the quoted name, in
		// place of a password.
		assertTrue(sql(window).startsWith("CREATE USER SCOTT3 IDENTIFIED EXTERNALLY AS 'CN=scott3' \n"));
	}
}
