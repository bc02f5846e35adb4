/*
 * Builds the SQL text for one column definition by appending the column name, data type, size and
 * sort settings to a given SQL prefix. checkdatatypes checks the size fields against NUMBER, CHAR,
 * the VARCHAR-like types and LONG, shows any problem it finds in a message dialog, and returns the
 * text built up to that point.
 */
package app.zenreRa;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class utilities
{
	/*---------------------------------------------------------------
	| check types of values of columns and generate SQL accordingly |
	---------------------------------------------------------------*/

	//check the data type settings specified by the user and append the column definition
	public String checkdatatypes(String column_name,
		String column_data_type,
		String column_data_length,
		String column_data_precision,
		String column_data_scale,
		String column_sort_flag,
		String column_sort_option,
		String column_extra_settings,
		String sqltemp
		)
	{
		// Null arguments become empty strings, so the trim checks below never throw.
		if(column_name==null)
		{
			column_name="";
		}
		if(column_data_type==null)
		{
			column_data_type="";
		}
		if(column_data_length==null)
		{
			column_data_length="";
		}
		if(column_data_precision==null)
		{
			column_data_precision="";
		}
		if(column_data_scale==null)
		{
			column_data_scale="";
		}
		if(column_sort_flag==null)
		{
			column_sort_flag="";
		}
		if(column_sort_option==null)
		{
			column_sort_option="";
		}
		if(column_extra_settings==null)
		{
			column_extra_settings="";
		}

		// A missing name returns sqltemp unchanged, and a missing type returns it with only the
		// name appended, so callers get partial text rather than an error value.
		if(column_name.trim().isEmpty())
		{
			JOptionPane.showMessageDialog(new JFrame(),"COLUMN NAME cannot be null");
			return sqltemp;
		}
		sqltemp=sqltemp+column_name;

		if(column_data_type.trim().isEmpty())
		{
			JOptionPane.showMessageDialog(new JFrame(),"DATA TYPE cannot be empty");
			return sqltemp;
		}
		sqltemp=sqltemp+" "+column_data_type;

		// Type names are compared exactly and case-sensitively; any other type, such as "number"
		// or "DATE", gets no size appended and no size checks.
		if(column_data_type.equals("NUMBER"))
		{
			//if precision and scale are entered
			if(!column_data_precision.trim().isEmpty() && !column_data_scale.trim().isEmpty())
			{
				// For example, name "ID", type "NUMBER", precision "10" and scale "2" turn the
				// prefix "T(" into "T(ID NUMBER(10,2)"; the values are appended untrimmed.
				sqltemp=sqltemp+"("+column_data_precision+","+column_data_scale+")";
			}
			//if only precision entered
			else if(!column_data_precision.trim().isEmpty() && column_data_scale.trim().isEmpty())
			{
				sqltemp=sqltemp+"("+column_data_precision+")";
			}
			//if only scale entered
			else if(column_data_precision.trim().isEmpty() && !column_data_scale.trim().isEmpty())
			{
				JOptionPane.showMessageDialog(new JFrame(),"COLUMN PRECISION cannot be empty when SCALE is specified for NUMBER data type");
				return sqltemp;
			}
			//if nothing is entered for both.
			else if(column_data_precision.trim().isEmpty() && column_data_scale.trim().isEmpty())
			{

			}
			// This check runs after the precision has been appended, so a rejected NUMBER with
			// precision "10" still returns "T(ID NUMBER(10)".
			if(!column_data_length.trim().isEmpty())
			{
				JOptionPane.showMessageDialog(new JFrame(),"Please enter COLUMN PRECISION and optionally SCALE, and not LENGTH for NUMBER data type");
				return sqltemp;
			}
		}
		else if(column_data_type.equals("CHAR"))
		{
			// CHAR accepts an empty length and then appends no size.
			if(!column_data_length.trim().isEmpty())
			{
				sqltemp=sqltemp+"("+column_data_length+")";
			}
			if(!column_data_precision.trim().isEmpty() || !column_data_scale.trim().isEmpty() )
			{
				JOptionPane.showMessageDialog(new JFrame(),"Please do not enter COLUMN PRECISION or SCALE for CHAR data type");
				return sqltemp;
			}
		}
		else if(column_data_type.equals("VARCHAR") || column_data_type.equals("VARCHAR2") || column_data_type.equals("NVARCHAR2"))
		{
			if(column_data_length.trim().isEmpty())
			{
				JOptionPane.showMessageDialog(new JFrame(),"COLUMN LENGTH cannot be empty for VARCHAR,VARCHAR2 and NVARCHAR2");
				return sqltemp;
			}
			else
			{
				sqltemp=sqltemp+"("+column_data_length+")";
				if(!column_data_precision.trim().isEmpty() || !column_data_scale.trim().isEmpty() )
				{
					JOptionPane.showMessageDialog(new JFrame(),"Please do not enter COLUMN PRECISION or SCALE for VARCHAR,VARCHAR2 and NVARCHAR2");
					return sqltemp;
				}
			}
		}
		else if(column_data_type.equals("LONG"))
		{
			if(!column_data_length.trim().isEmpty() || !column_data_precision.trim().isEmpty() || !column_data_scale.trim().isEmpty() )
			{
				JOptionPane.showMessageDialog(new JFrame(),"Please do not enter COLUMN LENGTH,PRECISION or SCALE for LONG data type");
				return sqltemp;
			}
		}

		// The sort flag only needs to be non-blank, and " SORT " brings its own spaces, but the
		// sort option and extra settings are appended with no separator, so they must carry any
		// leading space they need; for example, flag "Y" and option "DESC" give "... SORT DESC".
		if(!column_sort_flag.trim().isEmpty())
		{
			sqltemp=sqltemp+" SORT ";
		}
		if(!column_sort_option.trim().isEmpty())
		{
			sqltemp=sqltemp+column_sort_option;
		}
		if(!column_extra_settings.trim().isEmpty())
		{
			sqltemp=sqltemp+column_extra_settings;
		}
		return sqltemp;
	}
}
