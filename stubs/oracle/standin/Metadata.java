/*
 * Stand-in for Oracle's DBMS_METADATA package (GET_DDL, GET_DEPENDENT_DDL, GET_GRANTED_DDL), which the GENERATE SCRIPT
 * window calls. The DDL is taken from H2's own SCRIPT output for the objects asked for; the functions are created as H2
 * aliases in the schema DBMS_METADATA by dictionary/40-multiple.sql. Like Oracle, a missing object is ORA-31603 and a
 * missing dependent or granted object ORA-31608.
 */
package oracle.standin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Metadata {

	public static String getDdl(Connection connection, String type, String name) throws SQLException {
		return getDdl(connection, type, name, null);
	}

	public static String getDdl(Connection connection, String type, String name, String schema) throws SQLException {
		String object = (schema == null ? "" : quote(schema) + "\\.") + quote(name);
		String word = type.equals("DB_LINK") ? "LINKED TABLE" : type.replace('_', ' ');
		Pattern create = Pattern.compile("^CREATE\\s+(?:[A-Z]+\\s+)*?" + word + "\\s+(?:IF NOT EXISTS\\s+)?" + object + "[\\s(;]",
				Pattern.DOTALL);
		Pattern constraint = Pattern.compile("^ALTER TABLE " + object + " ADD CONSTRAINT (?!.*FOREIGN KEY).*", Pattern.DOTALL);
		StringBuilder ddl = new StringBuilder();
		for (String statement : script(connection))
			if (create.matcher(statement).find() || type.equals("TABLE") && constraint.matcher(statement).matches())
				ddl.append(statement).append('\n');
		if (ddl.length() == 0)
			throw new SQLException("ORA-31603: object \"" + name + "\" of type " + type + " not found in schema \"" + schema + "\"",
					"42000", 31603);
		return ddl.toString();
	}

	public static String getDependentDdl(Connection connection, String type, String baseName, String baseSchema)
			throws SQLException {
		String base = quote(baseSchema) + "\\." + quote(baseName);
		Pattern dependent = Pattern.compile(type.equals("INDEX") ? "^CREATE\\s+(?:[A-Z]+\\s+)*?INDEX .* ON " + base + "\\(.*"
				: type.equals("REF_CONSTRAINT") ? "^ALTER TABLE " + base + " ADD CONSTRAINT .* FOREIGN KEY.*"
						: "^GRANT .* ON " + base + " TO .*", Pattern.DOTALL);
		return matching(connection, dependent, type);
	}

	public static String getGrantedDdl(Connection connection, String type, String grantee) throws SQLException {
		if (type.equals("SYSTEM_GRANT")) {
			StringBuilder ddl = new StringBuilder();
			try (Statement statement = connection.createStatement();
					ResultSet rows = statement.executeQuery("SELECT PRIVILEGE, ADMIN_OPTION FROM SYS.DBA_SYS_PRIVS WHERE GRANTEE = '"
							+ grantee.replace("'", "''") + "' ORDER BY PRIVILEGE")) {
				while (rows.next())
					ddl.append("GRANT ").append(rows.getString(1)).append(" TO ").append(quote(grantee))
							.append("YES".equals(rows.getString(2)) ? " WITH ADMIN OPTION" : "").append(";\n");
			}
			if (ddl.length() == 0)
				throw notFound(type);
			return ddl.toString();
		}
		String to = " TO " + quote(grantee) + ";";
		Pattern granted = Pattern.compile(type.equals("ROLE_GRANT") ? "^GRANT \"[^\"]+\"" + to : "^GRANT .* ON .*" + to, Pattern.DOTALL);
		return matching(connection, granted, type);
	}

	private static String matching(Connection connection, Pattern pattern, String type) throws SQLException {
		StringBuilder ddl = new StringBuilder();
		for (String statement : script(connection))
			if (pattern.matcher(statement).matches())
				ddl.append(statement).append('\n');
		if (ddl.length() == 0)
			throw notFound(type);
		return ddl.toString();
	}

	private static SQLException notFound(String type) {
		return new SQLException("ORA-31608: specified object of type " + type + " not found", "42000", 31608);
	}

	private static List<String> script(Connection connection) throws SQLException {
		List<String> statements = new ArrayList<>();
		try (Statement statement = connection.createStatement();
				ResultSet rows = statement.executeQuery("SCRIPT NODATA NOPASSWORDS NOSETTINGS")) {
			while (rows.next())
				if (!rows.getString(1).startsWith("--"))
					statements.add(rows.getString(1));
		}
		return statements;
	}

	private static String quote(String name) {
		return Pattern.quote("\"" + name + "\"");
	}
}
