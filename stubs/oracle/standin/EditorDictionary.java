/* Stand-in for three parts of the Oracle server that the SQL editor reads: the source of the PL/SQL units (ALL_SOURCE),
 * DBMS_XPLAN.DISPLAY and DBMS_DEBUG.INITIALIZE. H2 keeps no PL/SQL, so the source is that of the CREATE statements that
 * the stand-in recorded in SYS.STANDIN_LOG (the newest per unit, less those dropped since); the plan is H2's own EXPLAIN
 * of the statement of the session user's latest recorded EXPLAIN PLAN; no PL/SQL debugger runs, so a debug session is
 * named by H2's id of the session, and the other DBMS_DEBUG calls are recorded like any PL/SQL call (their OUT values
 * read as NULL/0: nothing to report). Called by H2 through the aliases of dictionary/30-editor.sql. */
package oracle.standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

public class EditorDictionary {
	private static final String NAME = "(?:(\"[^\"]+\"|[\\w$#]+)\\s*\\.\\s*)?(\"[^\"]+\"|[\\w$#]+)";
	private static final Pattern CREATE = Pattern.compile(
			"^\\s*CREATE\\s+(?:OR\\s+REPLACE\\s+)?((PACKAGE\\s+BODY|TYPE\\s+BODY|PROCEDURE|FUNCTION|PACKAGE|TRIGGER|TYPE)\\s+" + NAME + ".*)",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern DROP = Pattern.compile("^\\s*DROP\\s+(PACKAGE\\s+BODY|TYPE\\s+BODY|PROCEDURE|FUNCTION|PACKAGE|TRIGGER|TYPE)\\s+" + NAME,
			Pattern.CASE_INSENSITIVE);
	private static final Pattern EXPLAIN = Pattern.compile("^\\s*EXPLAIN\\s+PLAN\\s+.*?\\bFOR\\s+(.*)$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	/** ALL_SOURCE: OWNER, NAME, TYPE, LINE, TEXT. */
	public static ResultSet source(Connection connection) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("OWNER", Types.VARCHAR, 128, 0);
		result.addColumn("NAME", Types.VARCHAR, 128, 0);
		result.addColumn("TYPE", Types.VARCHAR, 12, 0);
		result.addColumn("LINE", Types.INTEGER, 10, 0);
		result.addColumn("TEXT", Types.VARCHAR, 4000, 0);
		if (connection.getMetaData().getURL().equals("jdbc:columnlist:connection"))
			return result;
		Map<String, String[]> units = new LinkedHashMap<>();
		try (ResultSet log = connection.createStatement().executeQuery("SELECT USERNAME, SQL_TEXT FROM SYS.STANDIN_LOG ORDER BY ID")) {
			while (log.next()) {
				String sql = log.getString(2);
				Matcher create = CREATE.matcher(sql);
				Matcher drop = DROP.matcher(sql);
				if (create.find()) {
					String[] unit = unit(log.getString(1), create.group(2), create.group(3), create.group(4));
					units.remove(unit[0] + "." + unit[1] + "." + unit[2]);
					units.put(unit[0] + "." + unit[1] + "." + unit[2], new String[] { unit[0], unit[1], unit[2], create.group(1) });
				} else if (drop.find()) {
					String[] unit = unit(log.getString(1), drop.group(1), drop.group(2), drop.group(3));
					units.remove(unit[0] + "." + unit[1] + "." + unit[2]);
				}
			}
		}
		for (String[] unit : units.values()) {
			String[] lines = unit[3].split("(?<=\n)");
			for (int i = 0; i < lines.length; i++)
				result.addRow(unit[0], unit[1], unit[2], i + 1, lines[i]);
		}
		return result;
	}

	/** owner, name and type of a unit as the dictionary names them. */
	private static String[] unit(String user, String type, String owner, String name) {
		return new String[] { owner == null ? user : identifier(owner), identifier(name), type.toUpperCase().replaceAll("\\s+", " ") };
	}

	private static String identifier(String name) {
		return name.startsWith("\"") ? name.substring(1, name.length() - 1) : name.toUpperCase();
	}

	/** DBMS_XPLAN.DISPLAY: PLAN_TABLE_OUTPUT, one row per line of H2's plan of the latest explained statement. */
	public static ResultSet display(Connection connection) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("PLAN_TABLE_OUTPUT", Types.VARCHAR, 4000, 0);
		if (connection.getMetaData().getURL().equals("jdbc:columnlist:connection"))
			return result;
		String statement = null;
		try (PreparedStatement query = connection.prepareStatement(
				"SELECT SQL_TEXT FROM SYS.STANDIN_LOG WHERE USERNAME = USER AND UPPER(SQL_TEXT) LIKE '%EXPLAIN%PLAN%' ORDER BY ID DESC")) {
			ResultSet log = query.executeQuery();
			while (statement == null && log.next()) {
				Matcher explain = EXPLAIN.matcher(log.getString(1));
				if (explain.find())
					statement = explain.group(1).trim();
			}
		}
		if (statement == null)
			return result;
		try (ResultSet plan = connection.createStatement().executeQuery("EXPLAIN " + statement)) {
			while (plan.next())
				for (String line : plan.getString(1).split("\n"))
					result.addRow(line);
		}
		return result;
	}

	/** DBMS_DEBUG.INITIALIZE: the id of the debug session that the calling session now is, H2's id of that session. */
	public static String initialize(Connection connection) throws SQLException {
		try (ResultSet id = connection.createStatement().executeQuery("SELECT SESSION_ID()")) {
			id.next();
			return id.getString(1);
		}
	}
}
