/*
 * Holds fixed text that its toString returns, so a combo box shows that text as an entry, such as
 * the "Not connected" placeholder in the tab panes; the dbcommon argument is not kept.
 */
package app.zenreRa;

public class dbcommon$StringWithoutEqual
{
	private dbcommon dbcommon1;

	private String text;
	
	public dbcommon$StringWithoutEqual(dbcommon dbcommon1, String s)
	{
		text = s;
	}
	
	public String toString()
	{
		return text;
	}

}
