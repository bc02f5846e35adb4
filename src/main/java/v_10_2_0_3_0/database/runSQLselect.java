package v_10_2_0_3_0.database;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import oracle.jdbc.OracleResultSet;

/**
 * Runs a SELECT and turns its rows into Vectors for display. Every call overwrites the shared
 * fields, so one instance serves one query at a time. Each call builds new vectors, so a result
 * already returned is not changed by later calls.
 */
public class runSQLselect{
	private java.sql.Statement statement;
	private OracleResultSet resultSet;
	private int columnCount;
	private int rowCount;
	private Vector columnNames;
	private Vector rows;
	private Vector result;
	private Vector<Object> tmpRow;
	private Vector columnSizes;
	private Vector columnTypes;
	
	/**
	 * Returns [column names, rows, column count] when describe is "N", the transposed form when it
	 * is "Y", and an empty Vector for any other value. describe and flattenFlag must be non-null,
	 * since equals is called on them.
	 */
	public Vector getVector(Connection conn, String sqlQuery, String describe, String flattenFlag) throws SQLException{
		try{
			statement = conn.createStatement();
			resultSet = (OracleResultSet) statement.executeQuery(sqlQuery);
			ResultSetMetaData rsMetaData = resultSet.getMetaData();
			columnCount = rsMetaData.getColumnCount();
						
			columnNames = new Vector(columnCount);
			// A name like "ORDER_ID" becomes "ORDER ID". Two columns that differ only by '_'
			// versus space end up with the same label.
			for (int i = 1; i <= columnCount; i++) {
				columnNames.add(rsMetaData.getColumnName(i).replaceAll("_", " "));//Every '_' of the original column name is replaced by a space, then the name is stored in the vector columnNames  
			}
			
			
				//......This loop converts each value to a displayable form instead of an Oracle object......
			rows = new Vector();
			while (resultSet.next()) {
				tmpRow = new Vector(columnCount);
				Object tmpObject;
				for (int k = 1; k <= columnCount; k++) {
					// In every branch a SQL NULL still adds an element, so each row keeps exactly
					// columnCount entries in column order. stringValue takes the connection to
					// render the time zone.
					if(rsMetaData.getColumnType(k) == -101){//TIMESTAMPTZ==-101
						if(resultSet.getTIMESTAMPTZ(k) != null){
							tmpRow.add(resultSet.getTIMESTAMPTZ(k).stringValue(conn));
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2005){//==CLOB
						if(resultSet.getCLOB(k) != null){
							// CLOB positions start at 1. The length is cast to int, so the full
							// text is read only when it fits in an int.
							tmpObject = resultSet.getCLOB(k).getSubString(1,(int)resultSet.getCLOB(k).length());
							tmpRow.add(tmpObject);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2){//==NUMBER = 2: The NUMBER type is one of Oracle’s native data types.
						if(resultSet.getNUMBER(k) != null){
							// A string with no '.', such as "1E+3", parses with scale -3. The
							// setScale(0) below turns it into 1000 with no rounding, because the
							// scale only grows. A plain "42" already has scale 0 and is left as
							// is. Values with a '.' keep the scale the driver printed.
							BigDecimal bd = new BigDecimal(resultSet.getString(k)); // the string of numbers
							if ((resultSet.getString(k)).indexOf('.') == -1) // is an int if there is no '.' decimal point
								bd = bd.setScale(0, RoundingMode.UP); 
							tmpRow.add(bd);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else{
						tmpRow.add(resultSet.getString(k));
					}
				}
				
				//if flattenFlag==Y each row is stored as a String without the surrounding brackets, else as a vector
				if(flattenFlag.equals("Y")){
					// Vector.toString gives "[1, ABC, null]". Stripping the brackets stores "1,
					// ABC, null". In this form a value containing ", " looks the same as a column
					// break.
					String strRow = tmpRow.toString();
	                if (strRow.charAt( 0 ) == '[' && strRow.endsWith("]"))
	                    rows.add(strRow.substring(1, strRow.length() - 1));
				}else{
					rows.add(tmpRow);
				}
			}
			
			// rowCount is read from the cursor after the loop has run past the last row. In this
			// method only the describe "Y" branch uses it.
			rowCount = resultSet.getRow();
			
			try
			{
				// A close failure is shown in a dialog and does not stop the method; the result is
				// still built and returned.
				if (resultSet != null)
				{
					resultSet.close();
				}
			}
			catch (SQLException e)
			{
				JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage());
			}
			
			try
			{
				if (statement != null)
				{
					statement.close();
				}
			}
			catch (SQLException e)
			{
				JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());
			}
			
			//......This if statement is used to transpose the display ......
			result = new Vector();
			if(describe.equals("N")){
				result.add(columnNames);
				result.add(rows);
				result.add(columnCount);
			}else if(describe.equals("Y")){
				// Transposed view with one PROPERTY/VALUE pair per column. The value comes from
				// the first row only when exactly one row was read, and is null when none was.
				// With more rows each pair holds just the name. The column count reported becomes
				// 2.
				Vector<Vector<Object>> newRow = new Vector<Vector<Object>>();
				Vector columnHeadName = new Vector();
				for(int i=1; i<=columnCount;i++){
					tmpRow = new Vector(2);
					tmpRow.add(columnNames.elementAt(i-1));
					if(rowCount==1){
						// The row must be a Vector here, which holds only when flattenFlag is not
						// "Y".
						tmpRow.add(((Vector)rows.elementAt(0)).elementAt(i-1));
					}else if(rowCount==0){
						tmpRow.add(null);
					}
					newRow.add(tmpRow);
				}
				columnHeadName.add("PROPERTY");
				columnHeadName.add("VALUE");
				result.add(columnHeadName);
				result.add(newRow);
				result.add(2);
			}
			
			return result;
		}catch(Throwable thrown){
			closeQuietly();
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Like getVector, but the result also carries column display sizes at index 3 and database
	 * type names at index 4, in both describe modes.
	 */
	public Vector getVector2(Connection conn,String sqlQuery,String describe,String flattenFlag) throws SQLException{
		try{
			statement = conn.createStatement();
			resultSet = (OracleResultSet) statement.executeQuery(sqlQuery);
			ResultSetMetaData rsMetaData = resultSet.getMetaData();
			columnCount = rsMetaData.getColumnCount();//How many columns are returned by the sqlQuery
			columnNames = new Vector(columnCount);//This vector will contain the column names
			columnSizes = new Vector(columnCount);//This vector will contain the columns Display Size
			columnTypes = new Vector(columnCount); //This vector will contain the column type names

			
			for (int i = 1; i <= columnCount; i++) {
				columnNames.add(rsMetaData.getColumnName(i).replaceAll("_", " "));//Every '_' of the original column name is replaced by a space, then the name is stored in the vector columnNames
			}
			
			for (int i = 1; i <= columnCount; i++) {
				columnSizes.add(rsMetaData.getColumnDisplaySize(i));  
			}

			for (int i = 1; i <= columnCount; i++) {
				columnTypes.add(rsMetaData.getColumnTypeName(i));
			}
			
				//......This loop converts each value to a displayable form instead of an Oracle object......
			rows = new Vector();			
			while (resultSet.next()) {
				tmpRow = new Vector(columnCount);
				Object tmpObject;
				for (int k = 1; k <= columnCount; k++) {
					if(rsMetaData.getColumnType(k) == -101){//TIMESTAMPTZ=-101
						if(resultSet.getTIMESTAMPTZ(k) != null){
							tmpRow.add(resultSet.getTIMESTAMPTZ(k).stringValue(conn));
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2005){//==CLOB
						if(resultSet.getCLOB(k) != null){
							tmpObject = resultSet.getCLOB(k).getSubString(1,(int)resultSet.getCLOB(k).length());
							tmpRow.add(tmpObject);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2){//==NUMBER = 2: The NUMBER type is one of Oracle’s native data types.
						if(resultSet.getNUMBER(k) != null){
							BigDecimal bd = new BigDecimal(resultSet.getString(k)); // the string of numbers
							if ((resultSet.getString(k)).indexOf('.') == -1) // is an int if there is no '.' decimal point
								bd = bd.setScale(0, RoundingMode.UP); 
							tmpRow.add(bd);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);  			
						}
					}else{
						tmpRow.add(resultSet.getString(k));
					}
				}
				
				//if flattenFlag==Y each row is stored as a String without the surrounding brackets, else as a vector
				if(flattenFlag.equals("Y")){
					String strRow = tmpRow.toString();
	                if (strRow.charAt( 0 ) == '[' && strRow.endsWith("]"))
	                    rows.add(strRow.substring(1, strRow.length() - 1));
				}else{
					rows.add(tmpRow);
				}
			}
			
			rowCount = resultSet.getRow();
			
			try{
				if (resultSet != null){
					resultSet.close();
				}
			}catch (SQLException e){
				JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage());
			}
			
			try{
				if (statement != null){
					statement.close();
				}
			}catch (SQLException e){
				JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());
			}
			
			//......This if statement is used to transpose the display ......
			result = new Vector();
			if(describe.equals("N")){
				result.add(columnNames);
				result.add(rows);
				result.add(columnCount);
				result.add(columnSizes);
				result.add(columnTypes);
			}else if(describe.equals("Y")){
				Vector<Vector<Object>> newRow = new Vector<Vector<Object>>();
				Vector columnHeadName = new Vector();
				for(int i=1; i<=columnCount;i++){
					tmpRow = new Vector(2);
					tmpRow.add(columnNames.elementAt(i-1));
					if(rowCount==1){
						tmpRow.add(((Vector)rows.elementAt(0)).elementAt(i-1));
					}else if(rowCount==0){
						tmpRow.add(null);
					}
					newRow.add(tmpRow);
				}
				columnHeadName.add("PROPERTY");
				columnHeadName.add("VALUE");
				result.add(columnHeadName);
				result.add(newRow);
				result.add(2);
				result.add(columnSizes);
				result.add(columnTypes);
			}
			
			return result;
		}catch(Throwable thrown){
			closeQuietly();
			throw rethrow(thrown);
		}
	}

	/**
	 * Like getVector, but keeps at most limit rows. The statement is scroll-sensitive and
	 * read-only, though only next() moves the cursor.
	 */
	public Vector getlimitedrows(Connection conn,String sqlQuery,String describe,String flattenFlag,int limit) throws SQLException{
		try{
			statement = conn.createStatement(java.sql.ResultSet.TYPE_SCROLL_SENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY);
			resultSet = (OracleResultSet) statement.executeQuery(sqlQuery);
			ResultSetMetaData rsMetaData = resultSet.getMetaData();
			columnCount = rsMetaData.getColumnCount();//How many columns are returned by the sqlQuery
			columnNames = new Vector(columnCount);//This vector will contain the column names
			
			for (int i = 1; i <= columnCount; i++) {
				columnNames.add(rsMetaData.getColumnName(i).replaceAll("_", " "));//Every '_' of the original column name is replaced by a space, then the name is stored in the vector columnNames
			}
			
				//......This loop converts each value to a displayable form instead of an Oracle object......
			rows = new Vector();
			int rowCounting = 0; //Pour remplir le getRow

			// next() runs before the limit test, so once the limit is reached the cursor has
			// already moved one row past the last kept row. A limit of 0 or less keeps no rows.
			// rowCount below comes from this counter rather than from getRow.
			while (resultSet.next() && rowCounting<limit) {
				rowCounting++;
				tmpRow = new Vector(columnCount);
				Object tmpObject;
				for (int k = 1; k <= columnCount; k++) {
					if(rsMetaData.getColumnType(k) == -101){//TIMESTAMPTZ==-101
						if(resultSet.getTIMESTAMPTZ(k) != null){
							tmpRow.add(resultSet.getTIMESTAMPTZ(k).stringValue(conn));
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2005){//==CLOB
						if(resultSet.getCLOB(k) != null){
							tmpObject = resultSet.getCLOB(k).getSubString(1,(int)resultSet.getCLOB(k).length());
							tmpRow.add(tmpObject);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2){//==NUMBER = 2: The NUMBER type is one of Oracle’s native data types.
						if(resultSet.getNUMBER(k) != null){
							BigDecimal bd = new BigDecimal(resultSet.getString(k)); // the string of numbers
							if ((resultSet.getString(k)).indexOf('.') == -1) // is an int if there is no '.' decimal point
								bd = bd.setScale(0, RoundingMode.UP); 
							tmpRow.add(bd);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);  			
						}
					}else{
						tmpRow.add(resultSet.getString(k));
					}
				}
				
				//if flattenFlag==Y each row is stored as a String without the surrounding brackets, else as a vector
				if(flattenFlag.equals("Y")){
					String strRow = tmpRow.toString();
					if (strRow.charAt( 0 ) == '[' && strRow.endsWith("]"))
						rows.add(strRow.substring(1, strRow.length() - 1));
				}else{
					rows.add(tmpRow);
				}
			}
			
			rowCount = rowCounting;
			
			try
			{
				if (resultSet != null)
				{
					resultSet.close();
				}
			}
			catch (SQLException e)
			{
				JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage());
			}
			
			try
			{
				if (statement != null)
				{
					statement.close();
				}
			}
			catch (SQLException e)
			{
				JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());
			}
			
			//......This if statement is used to transpose the display ......
			result = new Vector();
			if(describe.equals("N")){
				result.add(columnNames);
				result.add(rows);
				result.add(columnCount);
			}else if(describe.equals("Y")){
				Vector<Vector<Object>> newRow = new Vector<Vector<Object>>();
				Vector columnHeadName = new Vector();
				for(int i=1; i<=columnCount;i++){
					tmpRow = new Vector(2);
					tmpRow.add(columnNames.elementAt(i-1));
					if(rowCount==1){
						tmpRow.add(((Vector)rows.elementAt(0)).elementAt(i-1));
					}else if(rowCount==0){
						tmpRow.add(null);
					}
					newRow.add(tmpRow);
				}
				columnHeadName.add("PROPERTY");
				columnHeadName.add("VALUE");
				result.add(columnHeadName);
				result.add(newRow);
				result.add(2);
			}
			
			return result;
		}catch(Throwable thrown){
			closeQuietly();
			throw rethrow(thrown);
		}
	}

	/**
	 * Like getVector2, plus rowCount at index 5 and elapsed seconds at index 6 when describe is
	 * "N". The "Y" form carries no timing.
	 */
	public Vector getlimitedrows2(Connection conn,String sqlQuery,String describe,String flattenFlag,int limit) throws SQLException{
		try{
			statement = conn.createStatement();
			// Timing starts before executeQuery and stops after the fetch loop. It covers
			// execution and fetching but not closing.
			Long startTime = System.nanoTime();//Get the start time
			resultSet = (OracleResultSet) statement.executeQuery(sqlQuery);
			ResultSetMetaData rsMetaData = resultSet.getMetaData();
			columnCount = rsMetaData.getColumnCount();//How many columns are returned by the sqlQuery
			columnNames = new Vector(columnCount);//This vector will contain the column names
			columnSizes = new Vector(columnCount);//This vector will contain the columns Display Size
			columnTypes = new Vector(columnCount); //This vector will contain the column type names

			
			for (int i = 1; i <= columnCount; i++) {
				columnNames.add(rsMetaData.getColumnName(i).replaceAll("_", " "));//Every '_' of the original column name is replaced by a space, then the name is stored in the vector columnNames
			}
			
			for (int i = 1; i <= columnCount; i++) {
				columnSizes.add(rsMetaData.getColumnDisplaySize(i));  
			}

			for (int i = 1; i <= columnCount; i++) {
				columnTypes.add(rsMetaData.getColumnTypeName(i));
			}
			
				//......This loop converts each value to a displayable form instead of an Oracle object......
			rows = new Vector();	
			int rowCounting = 0; //Pour remplir le getRow
			
			// As in getlimitedrows, the limit is tested only after next() has moved the cursor.
			while (resultSet.next() && rowCounting < limit) {
				rowCounting++;
				tmpRow = new Vector(columnCount);
				Object tmpObject;
				for (int k = 1; k <= columnCount; k++) {
					
					if(rsMetaData.getColumnType(k) == -101){//TIMESTAMPTZ=-101
						if(resultSet.getTIMESTAMPTZ(k) != null){
							tmpRow.add(resultSet.getTIMESTAMPTZ(k).stringValue(conn));
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2005){//==CLOB
						if(resultSet.getCLOB(k) != null){
							tmpObject = resultSet.getCLOB(k).getSubString(1,(int)resultSet.getCLOB(k).length());
							tmpRow.add(tmpObject);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2){//==NUMBER = 2: The NUMBER type is one of Oracle’s native data types.
						if(resultSet.getNUMBER(k) != null){
							BigDecimal bd = new BigDecimal(resultSet.getString(k)); // the string of numbers
							if ((resultSet.getString(k)).indexOf('.') == -1) // is an int if there is no '.' decimal point
								bd = bd.setScale(0, RoundingMode.UP); 
							tmpRow.add(bd);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);  			
						}
					}else{
						tmpRow.add(resultSet.getString(k));
					}
				}
				
				//if flattenFlag==Y each row is stored as a String without the surrounding brackets, else as a vector
				if(flattenFlag.equals("Y")){
					String strRow = tmpRow.toString();
					if (strRow.charAt( 0 ) == '[' && strRow.endsWith("]"))
						rows.add(strRow.substring(1, strRow.length() - 1));
				}else{
					rows.add(tmpRow);
				}
			}
			Long endTime = System.nanoTime();//Get the end time
			Long Temps = endTime - startTime;//Temps in nanoseconds
			// For example, 1,500,000,000 ns becomes 1.5 seconds. As a Float it keeps about seven
			// significant digits.
			Float TempsSecondes = new Float(Temps);
			TempsSecondes = TempsSecondes/1000000000; //Temps in seconds
			rowCount = rowCounting;
			
			try
			{
				if (resultSet != null)
				{
					resultSet.close();
				}
			}
			catch (SQLException e)
			{
				JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage());
			}
			
			try
			{
				if (statement != null)
				{
					statement.close();
				}
			}
			catch (SQLException e)
			{
				JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());
			}
			
			//......This if statement is used to transpose the display ......
			result = new Vector();
			if(describe.equals("N")){
				result.add(columnNames);
				result.add(rows);
				result.add(columnCount);
				result.add(columnSizes);
				result.add(columnTypes);
				result.add(rowCount);
				result.add(TempsSecondes);
			}else if(describe.equals("Y")){
				Vector<Vector<Object>> newRow = new Vector<Vector<Object>>();
				Vector columnHeadName = new Vector();
				for(int i=1; i<=columnCount;i++){
					tmpRow = new Vector(2);
					tmpRow.add(columnNames.elementAt(i-1));
					if(rowCount==1){
						tmpRow.add(((Vector)rows.elementAt(0)).elementAt(i-1));
					}else if(rowCount==0){
						tmpRow.add(null);
					}
					newRow.add(tmpRow);
				}
				columnHeadName.add("PROPERTY");
				columnHeadName.add("VALUE");
				result.add(columnHeadName);
				result.add(newRow);
				result.add(2);
				result.add(columnSizes);
				result.add(columnTypes);
			}

			return result;
		}catch(Throwable thrown){
			closeQuietly();
			throw rethrow(thrown);
		}
	}

	/**
	 * Same output as getlimitedrows2, but the query runs on the caller's statement instead of one
	 * created here. On failure nothing is closed here; the exception is only rethrown.
	 */
	public Vector getlimitedrows3(Statement PaternStat,Connection conn,String sqlQuery,String describe,String flattenFlag,int limit) throws SQLException{
		try{
			Long startTime = System.nanoTime();//Get the start time
			resultSet = (OracleResultSet) PaternStat.executeQuery(sqlQuery);
			ResultSetMetaData rsMetaData = resultSet.getMetaData();
			columnCount = rsMetaData.getColumnCount();//How many columns are returned by the sqlQuery
			columnNames = new Vector(columnCount);//This vector will contain the column names
			columnSizes = new Vector(columnCount);//This vector will contain the columns Display Size
			columnTypes = new Vector(columnCount); //This vector will contain the column type names

			
			for (int i = 1; i <= columnCount; i++) {
				columnNames.add(rsMetaData.getColumnName(i).replaceAll("_", " "));//Every '_' of the original column name is replaced by a space, then the name is stored in the vector columnNames
			}
			
			for (int i = 1; i <= columnCount; i++) {
				columnSizes.add(rsMetaData.getColumnDisplaySize(i));  
			}

			for (int i = 1; i <= columnCount; i++) {
				columnTypes.add(rsMetaData.getColumnTypeName(i));
			}
			
			//......This loop converts each value to a displayable form instead of an Oracle object......
			rows = new Vector();	
			int rowCounting = 0; //Pour remplir le getRow
			
			while (resultSet.next() && rowCounting < limit) {
				rowCounting++;
				tmpRow = new Vector(columnCount);
				Object tmpObject;
				for (int k = 1; k <= columnCount; k++) {
					
					if(rsMetaData.getColumnType(k) == -101){//TIMESTAMPTZ=-101
						if(resultSet.getTIMESTAMPTZ(k) != null){
							tmpRow.add(resultSet.getTIMESTAMPTZ(k).stringValue(conn));
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2005){//==CLOB
						if(resultSet.getCLOB(k) != null){
							tmpObject = resultSet.getCLOB(k).getSubString(1,(int)resultSet.getCLOB(k).length());
							tmpRow.add(tmpObject);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);
						}
					}else if(rsMetaData.getColumnType(k) == 2){//==NUMBER = 2: The NUMBER type is one of Oracle’s native data types.
						if(resultSet.getNUMBER(k) != null){
							BigDecimal bd = new BigDecimal(resultSet.getString(k)); // the string of numbers
							if ((resultSet.getString(k)).indexOf('.') == -1) // is an int if there is no '.' decimal point
								bd = bd.setScale(0, RoundingMode.UP); 
							tmpRow.add(bd);
						}else{
							tmpObject = resultSet.getOracleObject(k);
							tmpRow.add(tmpObject);  			
						}
					}else{
						tmpRow.add(resultSet.getString(k));
					}
				}
				
				//if flattenFlag==Y each row is stored as a String without the surrounding brackets, else as a vector
				if(flattenFlag.equals("Y")){
					String strRow = tmpRow.toString();
					if (strRow.charAt( 0 ) == '[' && strRow.endsWith("]"))
						rows.add(strRow.substring(1, strRow.length() - 1));
				}else{
					rows.add(tmpRow);
				}
			}
			Long endTime = System.nanoTime();//Get the end time
			Long Temps = endTime - startTime;//Temps in nanoseconds
			Float TempsSecondes = new Float(Temps);
			TempsSecondes = TempsSecondes/1000000000; //Temps in seconds
			rowCount = rowCounting;
			
			try{
				if (resultSet != null){
					resultSet.close();
				}
			}catch (SQLException e){
				JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage());
			}
			
			try{
				if (statement != null){
					PaternStat.close();
				}
			}catch (SQLException e){
				JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());
			}
			
			//......This if statement is used to transpose the display ......
			result = new Vector();
			if(describe.equals("N")){
				result.add(columnNames);
				result.add(rows);
				result.add(columnCount);
				result.add(columnSizes);
				result.add(columnTypes);
				result.add(rowCount);
				result.add(TempsSecondes);
			}else if(describe.equals("Y")){
				Vector<Vector<Object>> newRow = new Vector<Vector<Object>>();
				Vector columnHeadName = new Vector();
				for(int i=1; i<=columnCount;i++){
					tmpRow = new Vector(2);
					tmpRow.add(columnNames.elementAt(i-1));
					if(rowCount==1){
						tmpRow.add(((Vector)rows.elementAt(0)).elementAt(i-1));
					}else if(rowCount==0){
						tmpRow.add(null);
					}
					newRow.add(tmpRow);
				}
				columnHeadName.add("PROPERTY");
				columnHeadName.add("VALUE");
				result.add(columnHeadName);
				result.add(newRow);
				result.add(2);
				result.add(columnSizes);
				result.add(columnTypes);
			}
			return result;
		}catch(Throwable thrown){
			throw rethrow(thrown);
		}
	}
	
	//Closes the current result set and statement, ignoring close errors
	private void closeQuietly(){
		try{
			// The fields may still hold objects from an earlier call if this call failed before
			// assigning them. Closing an already closed JDBC object has no effect.
			if (resultSet != null) resultSet.close();
		}catch (SQLException e){
		}
		try{
			if (statement != null) statement.close();
		}catch (SQLException e){
		}
	}
	
	//Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
		// The unchecked cast lets T be inferred as RuntimeException at the call site, so the
		// original Throwable, checked or not, propagates unchanged without being wrapped or
		// declared. Callers write "throw rethrow(x)" so the compiler sees the branch end; no value
		// is ever returned.
		throw (T) thrown;
	}
}
