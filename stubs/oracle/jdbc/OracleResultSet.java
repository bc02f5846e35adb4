/* Stand-in for Oracle's JDBC driver: the result set getters runSQLselect calls, served over H2's result set. */
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.TIMESTAMPTZ;

public interface OracleResultSet extends ResultSet {
	NUMBER getNUMBER(int column) throws SQLException;

	CLOB getCLOB(int column) throws SQLException;

	TIMESTAMPTZ getTIMESTAMPTZ(int column) throws SQLException;

	Datum getOracleObject(int column) throws SQLException;
}
