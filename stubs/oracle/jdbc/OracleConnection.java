/* Stand-in for Oracle's JDBC driver (no Oracle server or driver can run here): only the members the program calls.
 * Connections are proxies over H2, see oracle.standin.StandIn. */
package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public interface OracleConnection extends Connection {
	enum DatabaseShutdownMode { CONNECT, TRANSACTIONAL, TRANSACTIONAL_LOCAL, IMMEDIATE, ABORT, FINAL }

	/** Recorded in the stand-in's log as SHUTDOWN mode. */
	void shutdown(DatabaseShutdownMode mode) throws SQLException;

	enum DatabaseStartupMode { FORCE, NO_RESTRICTION, RESTRICT }

	/** Recorded in the stand-in's log as STARTUP mode. */
	void startup(DatabaseStartupMode mode) throws SQLException;
}
