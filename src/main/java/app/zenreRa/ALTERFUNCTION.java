/*
 * Alter action for a FUNCTION, built by programsaction's layout for that type.
 */
package app.zenreRa;

import java.util.ArrayList;

public class ALTERFUNCTION extends programsaction
{

	public ALTERFUNCTION(ArrayList al)
	{
		extractarguments(al);
		getlayout("FUNCTION");
	}

}
