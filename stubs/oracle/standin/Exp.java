/* Stand-in for Oracle's exp client program (no Oracle client can run here), run by the Export window through
 * stubs/exp.exe: it takes exp's KEY=VALUE arguments (USERID, FILE, LOG, FULL/OWNER/TABLES, ROWS, INDEXES,
 * CONSTRAINTS, GRANTS, PARFILE; others are accepted and have no effect here) and writes the chosen tables of the
 * stand-in database (oracle.standin.OracleServer) as a text dump: one line per statement, "KIND<tab>SQL", read back by
 * oracle.standin.Imp. Progress goes to stderr and LOG; the exit status is 1 on failure. */
package oracle.standin;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.pool.OracleDataSource;

public class Exp {
	public static void main(String[] args) {
		Map<String, String> options = arguments(args);
		System.exit(run(options, options.getOrDefault("FILE", "expdat.dmp"), options.get("LOG")));
	}

	/** Exports to FILE; 0 when done, 1 on failure. */
	static int run(Map<String, String> options, String file, String logFile) {
		try (Log log = new Log(logFile); Connection connection = connect(options.get("USERID"), log)) {
			List<String[]> tables = tables(connection, options);
			boolean rows = !"N".equalsIgnoreCase(options.get("ROWS")), estimate = "Y".equalsIgnoreCase(options.get("ESTIMATE_ONLY"));
			boolean ddl = !"DATA_ONLY".equalsIgnoreCase(options.get("CONTENT"));
			try (PrintWriter dump = estimate ? new PrintWriter(PrintWriter.nullWriter()) : new PrintWriter(file, "UTF-8")) {
				dump.println("HEADER\tEXPORT:V10.02.01 written by the Silver Sash Oracle stand-in");
				List<String> later = new ArrayList<>();
				String owner = null;
				long total = 0;
				for (String[] table : tables) {
					if (!table[0].equals(owner)) {
						owner = table[0];
						dump.println("USER\t" + owner);
						log.say(". exporting objects of user " + owner);
						later.add("USER\t" + owner);
					}
					dump.println("TABLE\t" + table[1]);
					later.add("TABLE\t" + table[1]);
					if (ddl)
						dump.println("CREATE\t" + createTable(connection, owner, table[1]));
					long count = 0;
					if (rows || estimate)
						count = rows(connection, owner, table[1], estimate ? null : dump);
					total += count;
					log.say(". . " + (estimate ? "estimated" : "exporting table") + " " + String.format("%30s", table[1]) + " " + count + " rows"
							+ (estimate ? "" : " exported"));
					if (ddl) {
						if (!"N".equalsIgnoreCase(options.get("CONSTRAINTS")))
							constraints(connection, owner, table[1], later);
						if (!"N".equalsIgnoreCase(options.get("INDEXES")))
							indexes(connection, owner, table[1], later);
						if (!"N".equalsIgnoreCase(options.get("GRANTS")))
							grants(connection, owner, table[1], later);
					}
				}
				// constraints, indexes and grants follow all tables and rows, so that foreign keys find their tables
				for (String line : later)
					dump.println(line);
				// Here ESTIMATE_ONLY reads and counts every row and reports rows, unlike expdp,
				// which estimates a size in bytes from blocks or statistics without reading the
				// rows.
				if (estimate)
					log.say("Total estimation: " + total + " rows");
			}
			log.say("Export terminated successfully without warnings.");
			return 0;
		} catch (Exception e) {
			System.err.println("EXP-00000: Export terminated unsuccessfully: " + e.getMessage());
			return 1;
		}
	}

	/** KEY=VALUE arguments with upper-case keys, those of PARFILE too; a first bare argument is the USERID. */
	static Map<String, String> arguments(String[] args) {
		Map<String, String> options = new LinkedHashMap<>();
		List<String> all = new ArrayList<>(Arrays.asList(args));
		for (int i = 0; i < all.size(); i++) {
			String arg = all.get(i).trim();
			int equals = arg.indexOf('=');
			if (equals < 0) {
				options.put("USERID", arg);
				continue;
			}
			String key = arg.substring(0, equals).trim().toUpperCase(), value = arg.substring(equals + 1).trim();
			if (value.startsWith("(") && value.endsWith(")"))
				value = value.substring(1, value.length() - 1);
			if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
				value = value.substring(1, value.length() - 1);
			options.put(key, value);
			if (key.equals("PARFILE"))
				try {
					all.addAll(Files.readAllLines(new File(value).toPath()));
				} catch (IOException e) {
					throw new IllegalArgumentException("LRM-00109: could not open parameter file " + value);
				}
		}
		return options;
	}

	/** A comma list in upper case, empty when absent. */
	static List<String> list(String value) {
		List<String> names = new ArrayList<>();
		if (value != null)
			for (String name : value.split(","))
				if (!name.trim().isEmpty())
					names.add(name.trim().replace("\"", "").toUpperCase());
		return names;
	}

	/** Connects as USERID = user/password[@database][ AS SYSDBA]; the database is an easy connect host:port/service,
	 * a TNS alias (tnsnames.ora under $TNS_ADMIN or $ORACLE_HOME/network/admin) or, when absent, localhost:1521/XE. */
	static Connection connect(String userid, Log log) throws SQLException {
		// A USERID without a slash fails here with ORA-01017, where exp would prompt for the
		// missing username or password instead.
		if (userid == null || !userid.contains("/"))
			throw new SQLException("ORA-01017: invalid username/password; logon denied");
		// The AS SYSDBA or AS SYSOPER suffix is dropped, so the session gets no administrative
		// privilege, unlike exp, which connects with it.
		userid = userid.replaceAll("(?i)\\s+AS\\s+SYS(DBA|OPER)\\s*$", "");
		String database = userid.contains("@") ? userid.substring(userid.indexOf('@') + 1) : "";
		String account = userid.contains("@") ? userid.substring(0, userid.indexOf('@')) : userid;
		OracleDataSource source = new OracleDataSource();
		source.setDriverType("thin");
		source.setUser(account.substring(0, account.indexOf('/')));
		source.setPassword(account.substring(account.indexOf('/') + 1));
		java.util.regex.Matcher easy = java.util.regex.Pattern.compile("^(?://)?([^:/]+)(?::(\\d+))?/(\\S+)$").matcher(database);
		if (easy.matches()) {
			source.setServerName(easy.group(1));
			source.setPortNumber(easy.group(2) == null ? 1521 : Integer.parseInt(easy.group(2)));
			source.setDatabaseName(easy.group(3));
		} else if (!database.isEmpty()) {
			String admin = System.getenv("TNS_ADMIN") != null ? System.getenv("TNS_ADMIN")
					: System.getenv("ORACLE_HOME") != null ? System.getenv("ORACLE_HOME") + "/network/admin" : ".";
			System.setProperty("oracle.net.tns_admin", admin);
			source.setTNSEntryName(database);
		} else {
			source.setServerName("localhost");
			source.setDatabaseName(OracleServer.DATABASE);
		}
		Connection connection = source.getConnection();
		log.say("Connected to: Oracle Database (Silver Sash stand-in)");
		return connection;
	}

	/** Owner and name of the tables chosen by FULL=Y, OWNER= or TABLES= (default: the user's own). */
	static List<String[]> tables(Connection connection, Map<String, String> options) throws SQLException {
		String user = query(connection, "SELECT USER FROM DUAL").get(0)[0];
		String where;
		if ("Y".equalsIgnoreCase(options.get("FULL"))) {
			// FULL=Y is allowed by H2's IS_ADMIN flag of the current user, not by the
			// EXP_FULL_DATABASE role that exp checks.
			if (query(connection, "SELECT IS_ADMIN FROM INFORMATION_SCHEMA.USERS WHERE USER_NAME = USER").get(0)[0].equals("FALSE"))
				throw new SQLException("EXP-00023: must be a DBA to do Full Database export");
			where = "OWNER NOT IN ('SYS', 'INFORMATION_SCHEMA')";
		}
		else if (options.containsKey("OWNER") || options.containsKey("SCHEMAS"))
			where = "OWNER IN (" + quoted(list(options.containsKey("OWNER") ? options.get("OWNER") : options.get("SCHEMAS"))) + ")";
		else if (options.containsKey("TABLES")) {
			List<String> names = new ArrayList<>();
			for (String name : list(options.get("TABLES")))
				names.add(name.contains(".") ? name : user + "." + name);
			where = "OWNER || '.' || TABLE_NAME IN (" + quoted(names) + ")";
		} else
			where = "OWNER = '" + user + "'";
		return query(connection, "SELECT OWNER, TABLE_NAME FROM ALL_TABLES WHERE " + where + " ORDER BY OWNER, TABLE_NAME");
	}

	static String createTable(Connection connection, String owner, String table) throws SQLException {
		StringBuilder sql = new StringBuilder("CREATE TABLE \"" + table + "\" (");
		// Only column names, types, lengths, precision, scale and NOT NULL are written; column
		// defaults and the storage, tablespace and other physical clauses that exp exports are
		// left out.
		for (String[] column : query(connection, "SELECT COLUMN_NAME, DATA_TYPE, DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE FROM ALL_TAB_COLUMNS"
				+ " WHERE OWNER = '" + owner + "' AND TABLE_NAME = '" + table + "' ORDER BY COLUMN_ID")) {
			String type = column[1];
			if (type.equals("VARCHAR2") || type.equals("CHAR"))
				type += "(" + column[2] + ")";
			else if (type.equals("NUMBER") && column[3] != null)
				type += "(" + column[3] + (column[4] == null || column[4].equals("0") ? "" : "," + column[4]) + ")";
			sql.append(sql.charAt(sql.length() - 1) == '(' ? "" : ", ").append('"').append(column[0]).append("\" ").append(type)
					.append(column[5].equals("N") ? " NOT NULL" : "");
		}
		return sql.append(")").toString();
	}

	/** Writes the table's rows as INSERT lines (to dump, unless null) and counts them. */
	static long rows(Connection connection, String owner, String table, PrintWriter dump) throws SQLException {
		long count = 0;
		try (Statement statement = connection.createStatement();
				ResultSet rows = statement.executeQuery("SELECT * FROM \"" + owner + "\".\"" + table + "\"")) {
			ResultSetMetaData meta = rows.getMetaData();
			while (rows.next()) {
				count++;
				if (dump == null)
					continue;
				StringBuilder sql = new StringBuilder("INSERT INTO \"" + table + "\" VALUES (");
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					// Each row goes out as an INSERT statement of SQL literals, dates and
					// timestamps as TIMESTAMP literals built from the driver's string form, where
					// exp writes rows in its own binary format.
					int type = meta.getColumnType(i);
					String value = rows.getObject(i) instanceof BigDecimal ? rows.getBigDecimal(i).toPlainString() : rows.getString(i);
					sql.append(i > 1 ? ", " : "");
					if (value == null)
						sql.append("NULL");
					else if (type == Types.NUMERIC || type == Types.DECIMAL || type == Types.INTEGER || type == Types.BIGINT
							|| type == Types.SMALLINT || type == Types.TINYINT || type == Types.DOUBLE || type == Types.REAL || type == Types.FLOAT)
						sql.append(value);
					else if (type == Types.DATE || type == Types.TIMESTAMP)
						sql.append("TIMESTAMP '").append(value).append("'");
					else
						sql.append("'").append(value.replace("'", "''").replace("\r", "'||CHR(13)||'").replace("\n", "'||CHR(10)||'")).append("'");
				}
				dump.println("ROW\t" + sql.append(")"));
			}
		}
		return count;
	}

	static void constraints(Connection connection, String owner, String table, List<String> lines) throws SQLException {
		for (String[] constraint : query(connection, "SELECT CONSTRAINT_NAME, CONSTRAINT_TYPE, SEARCH_CONDITION, R_OWNER, R_CONSTRAINT_NAME FROM ALL_CONSTRAINTS"
				+ " WHERE OWNER = '" + owner + "' AND TABLE_NAME = '" + table + "' ORDER BY CASE CONSTRAINT_TYPE WHEN 'R' THEN 1 ELSE 0 END, CONSTRAINT_NAME")) {
			String sql = "ALTER TABLE \"" + table + "\" ADD CONSTRAINT \"" + constraint[0] + "\" ";
			if (constraint[1].equals("C"))
				sql += "CHECK (" + constraint[2] + ")";
			else {
				sql += (constraint[1].equals("P") ? "PRIMARY KEY" : constraint[1].equals("U") ? "UNIQUE" : "FOREIGN KEY") + " ("
						+ columns(connection, owner, constraint[0]) + ")";
				if (constraint[1].equals("R")) {
					String target = query(connection, "SELECT TABLE_NAME FROM ALL_CONSTRAINTS WHERE OWNER = '" + constraint[3]
							+ "' AND CONSTRAINT_NAME = '" + constraint[4] + "'").get(0)[0];
					sql += " REFERENCES " + (constraint[3].equals(owner) ? "" : "\"" + constraint[3] + "\".") + "\"" + target + "\" ("
							+ columns(connection, constraint[3], constraint[4]) + ")";
				}
			}
			lines.add("CONSTRAINT\t" + sql);
		}
	}

	static String columns(Connection connection, String owner, String constraint) throws SQLException {
		StringBuilder names = new StringBuilder();
		for (String[] column : query(connection, "SELECT COLUMN_NAME FROM ALL_CONS_COLUMNS WHERE OWNER = '" + owner + "' AND CONSTRAINT_NAME = '"
				+ constraint + "' ORDER BY POSITION"))
			names.append(names.length() == 0 ? "" : ", ").append('"').append(column[0]).append('"');
		return names.toString();
	}

	/** Indexes of the table other than those H2 keeps for its constraints. */
	static void indexes(Connection connection, String owner, String table, List<String> lines) throws SQLException {
		for (String[] index : query(connection, "SELECT INDEX_NAME, UNIQUENESS FROM ALL_INDEXES I WHERE OWNER = '" + owner + "' AND TABLE_NAME = '" + table
				+ "' AND NOT EXISTS (SELECT 1 FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS C WHERE C.INDEX_SCHEMA = I.OWNER AND C.INDEX_NAME = I.INDEX_NAME)")) {
			StringBuilder columns = new StringBuilder();
			for (String[] column : query(connection, "SELECT COLUMN_NAME, DESCEND FROM ALL_IND_COLUMNS WHERE INDEX_OWNER = '" + owner + "' AND INDEX_NAME = '"
					+ index[0] + "' ORDER BY COLUMN_POSITION"))
				columns.append(columns.length() == 0 ? "" : ", ").append('"').append(column[0]).append("\" ").append(column[1]);
			lines.add("INDEX\tCREATE " + (index[1].equals("UNIQUE") ? "UNIQUE " : "") + "INDEX \"" + index[0] + "\" ON \"" + table + "\" (" + columns + ")");
		}
	}

	static void grants(Connection connection, String owner, String table, List<String> lines) throws SQLException {
		for (String[] grant : query(connection, "SELECT PRIVILEGE, GRANTEE FROM DBA_TAB_PRIVS WHERE OWNER = '" + owner + "' AND TABLE_NAME = '" + table + "'"))
			lines.add("GRANT\tGRANT " + grant[0] + " ON \"" + table + "\" TO \"" + grant[1] + "\"");
	}

	static List<String[]> query(Connection connection, String sql) throws SQLException {
		List<String[]> rows = new ArrayList<>();
		try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(sql)) {
			while (result.next()) {
				String[] row = new String[result.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++)
					row[i] = result.getObject(i + 1) instanceof BigDecimal ? result.getBigDecimal(i + 1).toPlainString() : result.getString(i + 1);
				rows.add(row);
			}
		}
		return rows;
	}

	static String quoted(List<String> names) {
		StringBuilder text = new StringBuilder("''");
		for (String name : names)
			text.append(", '").append(name.replace("'", "''")).append("'");
		return text.toString();
	}

	/** Progress on stderr and, when named, in the log file. */
	static class Log implements AutoCloseable {
		private final PrintWriter file;

		Log(String name) throws IOException {
			file = name == null || name.isEmpty() ? null : new PrintWriter(name, "UTF-8");
		}

		void say(String line) {
			System.err.println(line);
			if (file != null)
				file.println(line);
		}

		public void close() {
			if (file != null)
				file.close();
		}
	}
}
