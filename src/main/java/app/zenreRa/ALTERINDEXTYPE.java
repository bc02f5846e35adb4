/*
 * Passes the arguments to programsaction and builds its INDEXTYPE layout.
 */
package app.zenreRa;

import java.util.ArrayList;

public class ALTERINDEXTYPE extends programsaction
{
	public ALTERINDEXTYPE(ArrayList arguments)
	{
		extractarguments(arguments);
		getlayout("INDEXTYPE");
	}
}
