/*
 * A LOCK built from the given parameter list, with nothing added.
 */
package app.zenreRa;

import java.util.ArrayList;

final class LOCKTABLE extends LOCK
{

	// constructor begins
	 
	 public LOCKTABLE(ArrayList params)
	 {
		 super(params);
	 }
}
