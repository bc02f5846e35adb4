package v_10_2_0_3_0.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.Test;

import oracle.standin.TestDatabase;

public class DatabaseTest {
	@Test
	public void selectShowsColumnNamesAndNumbers() throws Exception {
		try (Connection connection = TestDatabase.connect("SCOTT", "tiger")) {
			// Element 0 of the result holds the column headings and element 1 holds the rows, one
			// Vector per row.
			Vector result = new runSQLselect().getVector2(connection, "SELECT DEPTNO, DNAME FROM DEPT ORDER BY DEPTNO", "N", "N");
			assertEquals("[DEPTNO, DNAME]", result.get(0).toString());
			Vector rows = (Vector) result.get(1);
			assertEquals(4, rows.size());
			// The NUMBER column DEPTNO reaches the caller as a BigDecimal.
			assertEquals(new BigDecimal(10), ((Vector) rows.get(0)).get(0));
			assertEquals("ACCOUNTING", ((Vector) rows.get(0)).get(1));
			Vector renamed = new runSQLselect().getVector2(connection, "SELECT TABLE_NAME FROM ALL_TABLES WHERE OWNER = 'SCOTT'", "N", "N");
			// The heading is expected with a space where the column name TABLE_NAME has an
			// underscore.
			assertEquals("[TABLE NAME]", renamed.get(0).toString());
		}
	}

	@Test
	public void updatesRunAndOracleOnlyStatementsAreRecorded() throws Exception {
		try (Connection connection = TestDatabase.connect("SYSTEM", "manager")) {
			// Element 1 is the success flag and element 2 the row count; element 4 is also
			// expected to be TRUE.
			ArrayList insert = new runSQLexecuteupdate().executeupdate(connection, "INSERT INTO SCOTT.DEPT VALUES (50, 'TEST', 'ROME')");
			assertEquals(Boolean.TRUE, insert.get(1));
			assertEquals(1, insert.get(2));
			assertEquals(Boolean.TRUE, insert.get(4));
			// H2 cannot run this, so StandIn records it in SYS.STANDIN_LOG and reports success.
			ArrayList alter = new runSQLexecuteupdate().executeupdate(connection, "ALTER TABLESPACE USERS OFFLINE");
			assertEquals(Boolean.TRUE, alter.get(1));
			assertTrue(TestDatabase.log(connection).contains("ALTER TABLESPACE USERS OFFLINE"));
			// TARGET matches no DELETE, so the missing table is not recorded and fails as in
			// Oracle; executeupdate reports the failure as FALSE rather than throwing.
			ArrayList wrong = new runSQLexecuteupdate().executeupdate(connection, "DELETE FROM SCOTT.NO_SUCH_TABLE");
			assertEquals(Boolean.FALSE, wrong.get(1));
			// Removes row 50 so the shared DEPT table keeps the four rows that the first test
			// counts.
			connection.createStatement().executeUpdate("DELETE FROM SCOTT.DEPT WHERE DEPTNO = 50");
		}
	}

	@Test
	public void queryOnMissingTableIsAnError() throws Exception {
		try (Connection connection = TestDatabase.connect("SCOTT", "tiger")) {
			// getVector2 passes the SQLException on, and its message names the missing table.
			new runSQLselect().getVector2(connection, "SELECT * FROM NO_SUCH_TABLE", "N", "N");
			fail("rows from a missing table");
		} catch (SQLException expected) {
			assertTrue(expected.getMessage().contains("NO_SUCH_TABLE"));
		}
	}
}
