/*
 * Offers a refresh-method combo for each materialized view row and turns each ticked row into a
 * DBMS_MVIEW.REFRESH call on owner.name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class REFRESHMATERIALIZED_VIEW extends multipleobjectaction
{
	public REFRESHMATERIALIZED_VIEW(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);

	    comboOptions = new String[]{"","FAST","COMPLETE"};

	    // drop the third column from every row and from the header
	    for(int loop=0;loop < rowData.size();loop=loop+1)
	    {
		    ((Vector)rowData.get(loop)).removeElementAt(2);
	    }

	    // The header and widths shrink in step with the rows so that column positions stay
	    // aligned.
	    columnNames.removeElementAt(2);
	    widthValues.remove(2);

	    --keyColumnCount;

		getlayout();
	}

	public ArrayList<String> performaction(Vector columndata)
	{
		ArrayList<String> sqlStatements = new ArrayList<String>();
		
		if(columndata.elementAt(2).equals(true))
		{
			// After the constructor's removal, column 2 is the checkbox and column 3 the chosen
			// method. FAST maps to 'F' and COMPLETE to 'C'. The blank option maps to '?', which
			// lets Oracle choose the method (force).
			if(columndata.elementAt(3).equals("FAST"))
			{
				sqlStatements.add("begin DBMS_MVIEW.REFRESH('" + columndata.elementAt(0) + "." + columndata.elementAt(1) + "','F'); end;");
			}
			else
			{
			    if(columndata.elementAt(3).equals("COMPLETE"))
			    {
				    sqlStatements.add("begin DBMS_MVIEW.REFRESH('" + columndata.elementAt(0) + "." + columndata.elementAt(1) + "','C'); end;");
			    }
			    else
			    {
			    	sqlStatements.add("begin DBMS_MVIEW.REFRESH('" + columndata.elementAt(0) + "." + columndata.elementAt(1) + "','?'); end;");
			    }
			}
		}

		return sqlStatements;
	}
}
