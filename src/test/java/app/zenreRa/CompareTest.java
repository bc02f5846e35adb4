/*
 * Compares two schemas through the compare window, run on the Swing thread by
 * `ExportImportTest.onEdt`. Two connections are added the way the connection dialog adds them,
 * schemas are picked, and the partition kinds are unticked. The test then clicks Execute and takes
 * the text of the output window that opens. Tests check that text with DOTALL regular expressions,
 * and an identical pair of schemas must give an empty string.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.Test;

import oracle.standin.TestDatabase;

/** Compare schemas: two connections added as the connection dialog adds them, schemas picked, Execute, the output window. */
public class CompareTest {
	@Test
	public void differingSchemasShowTheirTableColumnAndPrivilege() throws Exception {
		// Both connections reach the same database, so differences come only from the two schemas
		// being compared.
		try (Connection one = TestDatabase.connect("SYSTEM", "manager"); Connection two = TestDatabase.connect("SYSTEM", "manager")) {
			// CMP2 gets a DEPT whose DNAME is 20 wide, plus a BONUS table that SCOTT lacks.
			ExportImportTest.newUser(two, "CMP2");
			two.createStatement().execute("CREATE TABLE IF NOT EXISTS CMP2.DEPT (DEPTNO NUMBER(2) NOT NULL, DNAME VARCHAR2(20), LOC VARCHAR2(13))");
			two.createStatement().execute("CREATE TABLE IF NOT EXISTS CMP2.BONUS (ENAME VARCHAR2(10), SAL NUMBER)");
			two.createStatement().execute("GRANT SELECT ON SCOTT.DEPT TO CMP2");
			String output = compare(one, "SCOTT", two, "CMP2");
			// The section header is followed by a line of dashes, then any number of one-word
			// table names, with EMP among them.
			assertTrue(output, output.matches("(?s).*TABLE\\(S\\) in XE:SCOTT not present in XE:CMP2\n-+\n(\\w+\n)*EMP\n.*"));
			assertTrue(output, output.matches("(?s).*TABLE\\(S\\) in XE:CMP2 not present in XE:SCOTT\n-+\nBONUS\n.*"));
			// The DNAME line shows width 14 on the SCOTT side and 20 on the CMP2 side.
			assertTrue(output, output.matches("(?s).*Columns in TABLE DEPT in XE:SCOTT differing from TABLE DEPT in XE:CMP2\n.*\n *DNAME .*14 .*DNAME .*20.*"));
			assertTrue(output, output.matches("(?s).*PRIVILEGE\\(S\\) in XE:SCOTT not present in XE:CMP2\n-+\n(.+\n)*SELECT on DEPT granted to CMP2.*"));
		}
	}

	@Test
	public void constraintColumnsInAnotherOrderAreShown() throws Exception {
		try (Connection one = TestDatabase.connect("SYSTEM", "manager"); Connection two = TestDatabase.connect("SYSTEM", "manager")) {
			ExportImportTest.newUser(one, "CMP3");
			ExportImportTest.newUser(two, "CMP4");
			one.createStatement().execute("CREATE TABLE IF NOT EXISTS CMP3.T (A NUMBER, B NUMBER, CONSTRAINT T_PK PRIMARY KEY (A, B))");
			two.createStatement().execute("CREATE TABLE IF NOT EXISTS CMP4.T (A NUMBER, B NUMBER, CONSTRAINT T_PK PRIMARY KEY (B, A))");
			String output = compare(one, "CMP3", two, "CMP4");
			// Both keys hold A and B, in reverse order. The line shows table T, column A at
			// position 1 in CMP3 and at position 2 in CMP4.
			assertTrue(output, output.matches("(?s).*Columns in CONSTRAINT T_PK in XE:CMP3 differing from CONSTRAINT T_PK in XE:CMP4\n.*\n *T +A +1 +T +A +2\n.*"));
		}
	}

	@Test
	public void sameSchemaShowsNoDifference() throws Exception {
		try (Connection one = TestDatabase.connect("SCOTT", "tiger"); Connection two = TestDatabase.connect("SCOTT", "tiger")) {
			assertEquals("", compare(one, "SCOTT", two, "SCOTT"));
		}
	}

	/** The comparison text of two schemas, all object kinds ticked but the partitions (H2 can't parse their INTERVAL column). */
	private static String compare(Connection one, String schema1, Connection two, String schema2) throws Exception {
		// The window is built on the event thread. The returned comparer is then driven in a
		// second `onEdt` call.
		compare comparer = ExportImportTest.onEdt(() -> new compare("connections.xml", "compare", new JButton()));
		try {
			return ExportImportTest.onEdt(() -> {
				comparer.list1.add(one); // as CompareAddConnectionListener adds the connection dialog's connection
				comparer.items1.add("XE");
				// The combo gets a model over `items1`, so that XE can be selected.
				comparer.database1Combo.setModel(new DefaultComboBoxModel<>(comparer.items1));
				comparer.database1Combo.setSelectedItem("XE"); // loads the schemas
				comparer.schema1Combo.setSelectedItem(schema1);
				comparer.list2.add(two);
				comparer.items2.add("XE");
				comparer.database2Combo.setModel(new DefaultComboBoxModel<>(comparer.items2));
				comparer.database2Combo.setSelectedItem("XE"); // loads the schemas
				comparer.schema2Combo.setSelectedItem(schema2);
				untick(comparer, "Table partition");
				untick(comparer, "Index partition");
				ExportImportTest.click(comparer, "Execute");
				// Returns the text of the first displayable output window, after disposing it so
				// it does not linger. It returns null when Execute opened no such window.
				for (Window window : Window.getWindows())
					if (window instanceof displayoutput && window.isDisplayable()) {
						window.dispose();
						return ((displayoutput) window).outputArea.getText();
					}
				return null;
			});
		} finally {
			// Runs in `finally`, so `finishup` is called even when the comparison throws.
			ExportImportTest.onEdt(() -> {
				comparer.finishup();
				return null;
			});
		}
	}

	/**
	 * Walks the container tree and clears every check box whose label equals the text. A matching
	 * check box is not searched further.
	 */
	private static void untick(Container container, String text) {
		for (Component component : container.getComponents())
			if (component instanceof JCheckBox && text.equals(((JCheckBox) component).getText()))
				((JCheckBox) component).setSelected(false);
			else if (component instanceof Container)
				untick((Container) component, text);
	}
}
