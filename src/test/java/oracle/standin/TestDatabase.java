package oracle.standin;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.pool.OracleDataSource;

/** Starts the Oracle stand-in once per test run, in-process on a free port, and connects as the program does. */
public class TestDatabase {
	private static int port;

	/**
	 * Synchronized so that tests running in parallel start only one server; a port of 0 means none
	 * has been started yet.
	 */
	public static synchronized int port() throws Exception {
		if (port == 0) {
			int free;
			try (ServerSocket socket = new ServerSocket(0)) {
				free = socket.getLocalPort();
			}
			OracleServer.start(free, Files.createTempDirectory("standin").toString());
			// This is set only after start returns, so a failed start is tried again on the next
			// call.
			port = free;
		}
		return port;
	}

	public static Connection connect(String user, String password) throws Exception {
		OracleDataSource source = new OracleDataSource();
		source.setDriverType("thin");
		source.setServerName("localhost");
		source.setDatabaseName(OracleServer.DATABASE);
		source.setPortNumber(port());
		source.setUser(user);
		source.setPassword(password);
		return source.getConnection();
	}

	/** The statements the stand-in recorded, newest last. */
	public static String log(Connection connection) throws SQLException {
		StringBuilder text = new StringBuilder();
		// Ordering by ID puts the oldest statement first, and each statement goes on its own line.
		try (java.sql.ResultSet rows = connection.createStatement().executeQuery("SELECT SQL_TEXT FROM SYS.STANDIN_LOG ORDER BY ID")) {
			while (rows.next())
				text.append(rows.getString(1)).append('\n');
		}
		return text.toString();
	}
}
