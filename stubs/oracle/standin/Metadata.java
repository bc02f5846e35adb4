/*
 * Stand-in for Oracle's DBMS_METADATA package (GET_DDL, GET_DEPENDENT_DDL, GET_GRANTED_DDL), which the GENERATE SCRIPT
 * window and the ALTER windows call. The DDL is taken from H2's own SCRIPT output for the objects asked for, else (the
 * objects H2 keeps no catalogue of) built from the stand-in's dictionary tables and ALL_SOURCE; the functions are created as H2
 * aliases in the schema DBMS_METADATA by dictionary/40-multiple.sql. Like Oracle, a missing object is ORA-31603 and a
 * missing dependent or granted object ORA-31608.
 */
package oracle.standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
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
		// The DDL comes from H2's SCRIPT statements in H2's own syntax, not the Oracle DDL with
		// storage and segment clauses that DBMS_METADATA returns.
		for (String statement : script(connection))
			if (create.matcher(statement).find() || type.equals("TABLE") && constraint.matcher(statement).matches())
				ddl.append(statement).append('\n');
		if (ddl.length() == 0)
			ddl.append(dictionaryDdl(connection, word, name, schema));
		if (ddl.length() == 0)
			throw new SQLException("ORA-31603: object \"" + name + "\" of type " + type + " not found in schema \"" + schema + "\"",
					"42000", 31603);
		return ddl.toString();
	}

	/** The argument types of an operator binding (the binding's columns under the alias B, its owner column given). */
	private static final String ARGUMENTS = "(SELECT LISTAGG(ARGUMENT_TYPE, ', ') WITHIN GROUP (ORDER BY POSITION) FROM SYS.ALL_OPARGUMENTS A"
			+ " WHERE A.OWNER = B.%s AND A.OPERATOR_NAME = B.OPERATOR_NAME AND A.\"BINDING#\" = B.\"BINDING#\")";

	/** The DDL of the objects H2 keeps no catalogue of, from the stand-in's dictionary tables (?1 name, ?2 schema or null,
	 * ?3 type); the PL/SQL units from their source in ALL_SOURCE, a package or type with its body. */
	private static String dictionaryDdl(Connection connection, String word, String name, String schema) throws SQLException {
		String query;
		if (word.equals("DIRECTORY"))
			query = "SELECT 'CREATE OR REPLACE DIRECTORY \"' || DIRECTORY_NAME || '\" AS ''' || DIRECTORY_PATH || '''' FROM SYS.ALL_DIRECTORIES"
					+ " WHERE DIRECTORY_NAME = ?1";
		else if (word.equals("CONTEXT"))
			query = "SELECT 'CREATE OR REPLACE CONTEXT \"' || NAMESPACE || '\" USING \"' || SCHEMA || '\".\"' || PACKAGE || '\"'"
					+ " || DECODE(TYPE, 'ACCESSED LOCALLY', '', ' ' || TYPE) FROM SYS.DBA_CONTEXT WHERE NAMESPACE = ?1";
		else if (word.equals("LIBRARY"))
			query = "SELECT 'CREATE OR REPLACE LIBRARY \"' || OWNER || '\".\"' || LIBRARY_NAME || '\" AS ''' || FILE_SPEC || ''''"
					+ " FROM SYS.ALL_LIBRARIES WHERE LIBRARY_NAME = ?1 AND OWNER = COALESCE(?2, OWNER)";
		else if (word.equals("OPERATOR"))
			query = "SELECT 'CREATE OR REPLACE OPERATOR \"' || OWNER || '\".\"' || OPERATOR_NAME || '\" BINDING ' || LISTAGG('(' || "
					+ String.format(ARGUMENTS, "OWNER") + " || ') RETURN ' || RETURN_TYPE || ' USING ' || FUNCTION_NAME, ', ')"
					+ " WITHIN GROUP (ORDER BY \"BINDING#\") FROM SYS.ALL_OPBINDINGS B WHERE OPERATOR_NAME = ?1 AND OWNER = COALESCE(?2, OWNER)"
					+ " GROUP BY OWNER, OPERATOR_NAME";
		else if (word.equals("INDEXTYPE"))
			query = "SELECT 'CREATE OR REPLACE INDEXTYPE \"' || I.OWNER || '\".\"' || I.INDEXTYPE_NAME || '\" FOR ' || LISTAGG('\"'"
					+ " || B.OPERATOR_SCHEMA || '\".\"' || B.OPERATOR_NAME || '\"(' || " + String.format(ARGUMENTS, "OPERATOR_SCHEMA") + " || ')', ', ')"
					+ " WITHIN GROUP (ORDER BY B.OPERATOR_NAME, B.\"BINDING#\") || ' USING \"' || I.IMPLEMENTATION_SCHEMA || '\".\"'"
					+ " || I.IMPLEMENTATION_NAME || '\"' FROM SYS.ALL_INDEXTYPES I JOIN SYS.ALL_INDEXTYPE_OPERATORS B ON B.OWNER = I.OWNER"
					+ " AND B.INDEXTYPE_NAME = I.INDEXTYPE_NAME WHERE I.INDEXTYPE_NAME = ?1 AND I.OWNER = COALESCE(?2, I.OWNER)"
					+ " GROUP BY I.OWNER, I.INDEXTYPE_NAME, I.IMPLEMENTATION_SCHEMA, I.IMPLEMENTATION_NAME";
		else
			query = "SELECT 'CREATE OR REPLACE ' || LISTAGG(TEXT, '') WITHIN GROUP (ORDER BY LINE) FROM SYS.ALL_SOURCE WHERE NAME = ?1"
					+ " AND OWNER = COALESCE(?2, OWNER) AND (TYPE = ?3 OR TYPE = ?3 || ' BODY' AND ?3 IN ('PACKAGE', 'TYPE')) GROUP BY TYPE ORDER BY TYPE";
		StringBuilder ddl = new StringBuilder();
		try (PreparedStatement statement = connection.prepareStatement(query)) {
			// A null schema binds ?2 to null, so COALESCE lets any owner match, where
			// DBMS_METADATA would use the current user's schema.
			String[] values = { name, schema, word };
			for (int i = 1; i <= statement.getParameterMetaData().getParameterCount(); i++)
				statement.setString(i, values[i - 1]);
			ResultSet rows = statement.executeQuery();
			while (rows.next())
				ddl.append(rows.getString(1)).append('\n');
		}
		return ddl.toString();
	}

	public static String getDependentDdl(Connection connection, String type, String baseName, String baseSchema)
			throws SQLException {
		String base = quote(baseSchema) + "\\." + quote(baseName);
		// Only INDEX and REF_CONSTRAINT are told apart; every other type, including COMMENT or
		// TRIGGER, which DBMS_METADATA supports, is searched as object grants on the base object.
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
					ddl.append("GRANT ").append(rows.getString(1)).append(" TO \"").append(grantee).append('"')
							.append("YES".equals(rows.getString(2)) ? " WITH ADMIN OPTION" : "").append(";\n");
			}
			if (ddl.length() == 0)
				throw notFound(type);
			return ddl.toString();
		}
		String to = " TO " + quote(grantee) + ";";
		// Any type other than SYSTEM_GRANT and ROLE_GRANT is searched as object grants.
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
