package app.zenreRa;

import java.util.ArrayList;

final class LOCK_ALTERNATE extends LOCK
{

	// constructor begins
	 
	  private LOCK_ALTERNATE(ArrayList params)
	{
		  super(params);
	}
	
}
