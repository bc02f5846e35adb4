/*
 * A LOCK built from the given parameter list, with nothing added.
 */
package app.zenreRa;

import java.util.ArrayList;

final class LOCKVIEW extends LOCK
{

	// constructor begins
	 
	  public LOCKVIEW(ArrayList params)
	{
		  super(params);
	}
	
}
