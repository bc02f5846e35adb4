package app.zenreRa;

import java.util.ArrayList;

final class LOCK_DEFAULT extends LOCK
{

	// constructor begins
	 
	 private LOCK_DEFAULT(ArrayList params)
	 {
		 super(params);
	 }
}
