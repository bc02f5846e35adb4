/*
 * Passes the arguments to programsaction and builds its LIBRARY layout.
 */
package app.zenreRa;

import java.util.ArrayList;

public class ALTERLIBRARY extends programsaction
{
	public ALTERLIBRARY(ArrayList arguments)
	{
		extractarguments(arguments);
		getlayout("LIBRARY");
	}
}
