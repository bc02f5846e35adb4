/*
 * Alter action for a DIRECTORY, built by programsaction's layout for that type.
 */
package app.zenreRa;

import java.util.ArrayList;

public class ALTERDIRECTORY extends programsaction {

	public ALTERDIRECTORY(ArrayList arguments) {
		
		extractarguments(arguments);
		getlayout("DIRECTORY");
		
		
	}


}
