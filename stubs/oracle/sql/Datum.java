/* Stand-in for Oracle's oracle.sql value classes: a column value as the driver hands it over. */
package oracle.sql;

public class Datum {
	protected final Object value;

	public Datum(Object value) {
		this.value = value;
	}

	public String stringValue() {
		return String.valueOf(value);
	}

	public String toString() {
		return stringValue();
	}
}
