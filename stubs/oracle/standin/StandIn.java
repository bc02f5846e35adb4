/* Stand-in for the Oracle server behind Oracle's JDBC driver: connections are java.lang.reflect.Proxy objects over
 * H2 (Oracle mode) that serve oracle.jdbc.OracleConnection and OracleResultSet. Oracle administration that H2 cannot
 * run (ALTER TABLESPACE, AUDIT, PL/SQL blocks and calls, SHUTDOWN, ...) is recorded in SYS.STANDIN_LOG and reported
 * as done; a query that fails still fails. */
package oracle.standin;

import java.math.BigDecimal;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.TIMESTAMPTZ;

public class StandIn {
	/** H2's codes for a statement it cannot parse or does not support, a function it does not know, or an index in another
	 * schema than its table (ON CLUSTER). */
	private static final int[] RECORDED_ERRORS = { 42000, 42001, 50100, 90001, 90022, 90046, 90080 };
	/** H2's codes for a table, column, data type or trigger it does not hold: Oracle syntax that H2 reads as such a name
	 * (MODIFY PARTITION, ENCRYPT) or an object only the dictionary holds (a sequence, a recorded trigger). Recorded when the
	 * object that the statement acts on (TARGET) is in ALL_OBJECTS, else it fails as in Oracle. */
	private static final int[] NAMED_ERRORS = { 42102, 42122, 50004, 90042 };
	private static final Pattern TARGET = Pattern.compile(
			"(?is)^\\s*(?:ALTER\\s+TABLE|DROP\\s+\\w+|(?:GRANT|REVOKE)\\s.*?\\bON)\\s+(?:(\"[^\"]+\"|[\\w$#]+)\\s*\\.\\s*)?(\"[^\"]+\"|[\\w$#]+)");

	public static Connection connect(String url, String user, String password) throws SQLException {
		Properties properties = new Properties();
		properties.setProperty("user", user == null ? "" : user);
		properties.setProperty("password", password == null ? "" : password);
		url += ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH";
		Connection connection = DriverManager.getConnection(url, properties);
		try (Statement statement = connection.createStatement()) {
			ResultSet schema = statement.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = UPPER('"
					+ properties.getProperty("user").replace("'", "''") + "')");
			schema.next();
			boolean own = schema.getInt(1) > 0;
			if (own)
				statement.execute("SET SCHEMA " + properties.getProperty("user").toUpperCase());
			statement.execute("SET SCHEMA_SEARCH_PATH " + (own ? properties.getProperty("user").toUpperCase() + ", " : "")
					+ "SYS, PUBLIC");
		}
		return (Connection) Proxy.newProxyInstance(StandIn.class.getClassLoader(), new Class<?>[] { OracleConnection.class },
				new Handler(connection, new Log(url, properties), null));
	}

	/** Writes the statements that H2 cannot run to SYS.STANDIN_LOG, on a connection of its own so that a rollback keeps them. */
	static class Log {
		private final String url;
		private final Properties properties;

		Log(String url, Properties properties) {
			this.url = url;
			this.properties = properties;
		}

		void record(String sql) throws SQLException {
			try (Connection connection = DriverManager.getConnection(url, properties);
					PreparedStatement insert = connection.prepareStatement(
							"INSERT INTO SYS.STANDIN_LOG (USERNAME, LOGGED_AT, SQL_TEXT) VALUES (USER, CURRENT_TIMESTAMP, ?)")) {
				insert.setString(1, sql);
				insert.executeUpdate();
			}
		}

		/** Whether ALL_OBJECTS lists the object (owner null: the user's). */
		boolean lists(String owner, String name) throws SQLException {
			try (Connection connection = DriverManager.getConnection(url, properties);
					PreparedStatement query = connection.prepareStatement(
							"SELECT COUNT(*) FROM SYS.ALL_OBJECTS WHERE OWNER = COALESCE(?, USER) AND OBJECT_NAME = ?")) {
				query.setString(1, owner);
				query.setString(2, name);
				ResultSet count = query.executeQuery();
				return count.next() && count.getInt(1) > 0;
			}
		}
	}

	static boolean recorded(SQLException e, String sql, Log log) throws SQLException {
		for (int code : RECORDED_ERRORS)
			if (e.getErrorCode() == code)
				return true;
		Matcher target = TARGET.matcher(sql);
		for (int code : NAMED_ERRORS)
			if (e.getErrorCode() == code && target.find())
				return log.lists(target.group(1) == null ? null : identifier(target.group(1)), identifier(target.group(2)));
		return false;
	}

	private static String identifier(String name) {
		return name.startsWith("\"") ? name.substring(1, name.length() - 1) : name.toUpperCase();
	}

	/** Oracle's old outer join "FROM a x, b y WHERE x.c = y.d (+) AND y.e (+) = 'v'" as H2's LEFT JOIN ... ON; a and b
	 * may be tables or inline views. */
	private static final Pattern OUTER = Pattern.compile(
			"(?is)\\bFROM\\s+(\\((?:[^()]|\\([^()]*\\))*\\)|[\\w$.\"]+)\\s+(\\w+)\\s*,\\s*(\\((?:[^()]|\\([^()]*\\))*\\)|[\\w$.\"]+)\\s+(\\w+)\\s+WHERE\\s+(.*?)(?=\\)|\\bORDER\\s+BY\\b|\\bGROUP\\s+BY\\b|$)");

	static String outerJoins(String sql) {
		Matcher m = OUTER.matcher(sql.replaceAll("\\(\\s*\\+\\s*\\)", "\u2020"));
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			if (!m.group(5).contains("\u2020")) {
				m.appendReplacement(out, Matcher.quoteReplacement(m.group()));
				continue;
			}
			List<String> on = new ArrayList<>(), where = new ArrayList<>();
			String optional = null;
			for (String condition : m.group(5).trim().split("(?i)\\s+AND\\s+")) {
				Matcher side = Pattern.compile("(\\w+)\\.\\w+\\s*\u2020").matcher(condition);
				if (side.find()) {
					optional = side.group(1);
					on.add(condition.replace("\u2020", ""));
				} else
					where.add(condition);
			}
			boolean first = optional.equalsIgnoreCase(m.group(2));
			String join = "FROM " + (first ? m.group(3) + " " + m.group(4) : m.group(1) + " " + m.group(2)) + " LEFT JOIN "
					+ (first ? m.group(1) + " " + m.group(2) : m.group(3) + " " + m.group(4)) + " ON " + String.join(" AND ", on)
					+ (where.isEmpty() ? " " : " WHERE " + String.join(" AND ", where) + " ");
			m.appendReplacement(out, Matcher.quoteReplacement(join));
		}
		m.appendTail(out);
		return out.toString().replace("\u2020", "(+)");
	}

	/** Oracle syntax that H2 reads otherwise: TABLE(pkg.function[(args)]) is pkg.function(args), the old outer join,
	 * INTERVAL as a column name, a query's PARTITION (name) clause (H2 keeps no partitions), DBMS_DEBUG.INITIALIZE
	 * without parentheses. */
	static String oracleSql(String sql) {
		sql = sql.replaceAll("(?i)\\bDBMS_DEBUG\\.INITIALIZE\\b(?!\\s*\\()", "$0()");
		Matcher matcher = TABLE_COLLECTION.matcher(sql);
		StringBuilder result = new StringBuilder();
		while (matcher.find())
			matcher.appendReplacement(result, Matcher.quoteReplacement(matcher.group(1) + (matcher.group(2) == null ? "()" : matcher.group(2))));
		sql = matcher.appendTail(result).toString();
		if (sql.contains("(+)"))
			sql = outerJoins(sql);
		return isQuery(sql) ? sql.replaceAll("(?i)\\bINTERVAL\\b(?!\\s*')(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", "\"INTERVAL\"").replaceAll("(?i)\\s+PARTITION\\s*\\(\\s*\"?\\w+\"?\\s*\\)", " ") : sql;
	}

	private static final Pattern TABLE_COLLECTION = Pattern.compile(
			"\\bTABLE\\s*\\(\\s*([A-Za-z_][\\w$#]*(?:\\.[A-Za-z_][\\w$#]*)*)\\s*(\\([^()]*\\))?\\s*\\)", Pattern.CASE_INSENSITIVE);

	static boolean isQuery(String sql) {
		String text = sql.trim().toUpperCase();
		return text.startsWith("SELECT") || text.startsWith("WITH") || text.startsWith("(");
	}

	private static class Handler implements InvocationHandler {
		private final Object target;
		private final Log log;
		/** The SQL of a prepared statement that H2 could not prepare: it is recorded when executed. */
		private final String deferredSql;
		/** Rows a result set has read: Oracle's getRow() still tells it after the last row, H2's says 0. */
		private int rowsRead;

		Handler(Object target, Log log, String deferredSql) {
			this.target = target;
			this.log = log;
			this.deferredSql = deferredSql;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			if (deferredSql != null)
				return deferred(proxy, name, method.getReturnType());
			if (name.equals("shutdown") || name.equals("startup")) {
				log.record(name.toUpperCase() + " " + args[0]);
				return null;
			}
			if (name.equals("getNUMBER") || name.equals("getCLOB") || name.equals("getTIMESTAMPTZ") || name.equals("getOracleObject")) {
				Object value = ((ResultSet) target).getObject((Integer) args[0]);
				if (value == null)
					return null;
				return name.equals("getNUMBER") ? new NUMBER(value)
						: name.equals("getCLOB") ? new CLOB(((ResultSet) target).getString((Integer) args[0]))
								: name.equals("getTIMESTAMPTZ") ? new TIMESTAMPTZ(value) : new Datum(value);
			}
			if (name.equals("getString") && target instanceof ResultSet) {
				Object value = args[0] instanceof Integer ? ((ResultSet) target).getObject((Integer) args[0])
						: ((ResultSet) target).getObject((String) args[0]);
				if (value instanceof BigDecimal)
					return ((BigDecimal) value).toPlainString();
			}
			if (name.equals("unwrap") || name.equals("isWrapperFor"))
				return method.invoke(target, args);
			if (args != null && args.length > 0 && args[0] instanceof String)
				args[0] = oracleSql((String) args[0]);
			if (name.equals("getRow") && target instanceof ResultSet && ((ResultSet) target).getRow() == 0)
				return rowsRead;
			try {
				Object result = method.invoke(target, args);
				if (name.equals("next") && Boolean.TRUE.equals(result))
					rowsRead++;
				return wrap(result, method.getReturnType());
			} catch (InvocationTargetException thrown) {
				Throwable cause = thrown.getCause();
				// recorded: what H2 cannot run, and a PL/SQL call without parentheses, whose name H2 takes for a column
				if (cause instanceof SQLException && args != null && args.length > 0 && args[0] instanceof String && !isQuery((String) args[0])
						&& (recorded((SQLException) cause, (String) args[0], log) || ((SQLException) cause).getErrorCode() == 42122
								&& ((String) args[0]).matches("(?is)\\s*\\{?\\s*call\\s+[\\w$#.\"]+\\s*}?\\s*"))) {
					String sql = (String) args[0];
					if (name.startsWith("prepare"))
						return Proxy.newProxyInstance(StandIn.class.getClassLoader(), new Class<?>[] { method.getReturnType() },
								new Handler(null, log, sql));
					if (name.startsWith("execute")) {
						log.record(sql);
						return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == void.class ? null : 0;
					}
				}
				throw cause;
			}
		}

		private Object wrap(Object result, Class<?> type) {
			Class<?> face = result instanceof ResultSet ? OracleResultSet.class
					: result instanceof CallableStatement ? CallableStatement.class
							: result instanceof PreparedStatement ? PreparedStatement.class : result instanceof Statement ? Statement.class : null;
			if (face == null)
				return result;
			return Proxy.newProxyInstance(StandIn.class.getClassLoader(), new Class<?>[] { face }, new Handler(result, log, null));
		}

		/** A statement that H2 cannot run: executing it records it; its OUT values read as SQL NULL, but
		 * dbms_output.get_line reports "no more lines" (status 1) so that its callers' loops end. */
		private Object deferred(Object proxy, String name, Class<?> type) throws SQLException {
			if (name.startsWith("execute"))
				log.record(deferredSql);
			if (name.equals("getInt") && deferredSql.toLowerCase().contains("dbms_output.get_line"))
				return 1;
			if (name.equals("getString") && deferredSql.toLowerCase().contains("dbms_output.get_line"))
				return "";
			if (name.equals("hashCode"))
				return System.identityHashCode(proxy);
			if (name.equals("equals"))
				return false;
			if (name.equals("toString"))
				return deferredSql;
			if (type == boolean.class)
				return Boolean.FALSE;
			if (type == int.class || type == long.class || type == short.class || type == byte.class)
				return 0;
			if (type == double.class || type == float.class)
				return 0.0;
			return null;
		}
	}
}
