package app.zenreRa;

import java.util.ArrayList;

public class ALTERDIRECTORY extends programsaction {

	public ALTERDIRECTORY(ArrayList AL) {
		
		extractarguments(AL);
		getlayout("DIRECTORY");
		
		
	}


}
