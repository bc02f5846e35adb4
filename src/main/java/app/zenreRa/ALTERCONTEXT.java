/*
 * Alter action for a CONTEXT, built by programsaction's layout for that type.
 */
package app.zenreRa;

import java.util.ArrayList;

public class ALTERCONTEXT extends programsaction
{

	public ALTERCONTEXT(ArrayList arrayList)
	{
		extractarguments(arrayList);
		getlayout("CONTEXT");
	}

}
