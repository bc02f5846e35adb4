/* Stand-in for Oracle's oracle.sql.CLOB: the text of a character large object. */
package oracle.sql;

public class CLOB extends Datum {
	public CLOB(String text) {
		super(text);
	}

	public long length() {
		return ((String) value).length();
	}

	/**
	 * Past the end this stub throws, unlike Oracle's CLOB, which returns fewer characters.
	 */
	public String getSubString(long position, int length) {
		return ((String) value).substring((int) position - 1, (int) position - 1 + length);
	}
}
