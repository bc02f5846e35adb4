/* Stand-in for Oracle's oracle.sql.TIMESTAMPTZ. */
package oracle.sql;

import java.sql.Connection;

public class TIMESTAMPTZ extends Datum {
	public TIMESTAMPTZ(Object value) {
		super(value);
	}

	/**
	 * This stub ignores the connection and gives the value's own text, whereas Oracle's driver
	 * formats it using the connection.
	 */
	public String stringValue(Connection connection) {
		return stringValue();
	}
}
