/*
 * Builds a form for choosing a target table and an HSSF (.xls) workbook, then turns every row of
 * the workbook's first sheet into an INSERT for that table. The constructor sets schemaName to the
 * table-list query before prelayout, and displayobjectcomponents builds the table combo from rows.
 * preparesql reads the file with Apache POI, collects each row's cells, optionally drops the first
 * row, and appends one insert per row plus a final commit to sqlStatements. Nothing is added when
 * the file name is blank or the workbook cannot be read.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

//This query loads the contents of an excel file into a table.
public class LOAD_EXCEL_FILETABLE extends objectquery
{
	
	    //-------------------------------------------------------------------------------------------------------	
		JTextField excelFileField;
		private JTextField textField2;
		private JCheckBox cb;
		private CellConstraints cc;
		private JComboBox cb3;
		private JComboBox cb2;
		private Vector v3;
		private Vector v2;
		private DefaultComboBoxModel dcoModel2;
        private DefaultComboBoxModel dcoModel3;
	    private jcombotable jcmb1;
	    

//-------------------------------------------------------------------------------------------------------						
//LOAD_EXCEL_FILETABLE class constructor	
	
	public LOAD_EXCEL_FILETABLE(ArrayList al)
	{		
		extractarguments(al);
		// Assigned before prelayout is called; each result row is an owner and table name pair.
		schemaName = "SELECT  owner,table_name FROM all_tables ORDER BY owner,table_name" ;
		prelayout();
	}
//-------------------------------------------------------------------------------------------------------					
//Overridden methods
	@Override
	public void setsize()
	{
//		size of display in pixels		
		preferredSize = new Dimension();
		preferredSize.setSize(500,250);
		setPreferredSize(preferredSize);		
	}

	@Override
	public void displayobjectcomponents()
	{
		queryPane=new JPanel();
		
//		the schemaName sql statement is used to populate the rows vector in the objectquery class

//		defining the layout manager
	    FormLayout layout = new FormLayout(
	            "left:70dlu,3dlu,left:200dlu,2dlu,left:25dlu",                   //columns
	            "p,2dlu,2dlu,p,3dlu,p,3dlu,p");    //rows
	        // Components sit on rows 1, 4 and 6 of the row spec; rows 2, 3, 5 and 7 are fixed gaps
	        // and row 8 is unused.
	        PanelBuilder builder = new PanelBuilder(layout);
	        builder.setDefaultDialogBorder();
	        cc = new CellConstraints();
	        	
//column 1 row 1
			builder.addLabel("Table:",cc.xy(1,1));
// the combo box for selecting the table			
			jcmb1 = new jcombotable(rows);
			builder.add(jcmb1,cc.xy(3,1));
			
//column 1 row 4			
			builder.addLabel("Excel file:",cc.xy(1,4));
//column 3 row 4			
			excelFileField = new JTextField(40);
			builder.add(excelFileField,cc.xy(3,4));

			// The icon is looked up relative to this class's package, so changefolder.png must sit
			// beside the class on the classpath.
			JButton b1 = new JButton(new ImageIcon(getClass().getResource("changefolder.png")));
	        b1.setPreferredSize(new Dimension( 25, 25 ));
	        b1.setMargin( new Insets( 0, 0, 0, 0 ) ); // make button smaller
	        b1.setToolTipText("Locate excel file");
			b1.addActionListener(new ExcelFileBrowseListener(this));
			
//column 5 row 4			
			builder.add(b1,cc.xy(5,4));

//column 3 row 6			
			cb = new JCheckBox("Ignore first line");
			builder.add(cb,cc.xy(3,6));
			
			queryPane.add(builder.getPanel());			
		
			// Makes the first table in the list the initial choice.
			jcmb1.setSelectedIndex(0);
		
	}


//-------------------------------------------------------------------------------------------------------	
	@Override
	public void preparesql()
	{
		// A blank path stops here with a message and leaves sqlStatements untouched.
		if (excelFileField.getText() == null || excelFileField.getText().isEmpty())
		{
			JOptionPane.showMessageDialog(new JFrame(),"Please enter excel file name","File missing",JOptionPane.ERROR_MESSAGE);
			return;
		}

		String fileName = excelFileField.getText();
		
		// Holds one Vector of cells per sheet row and shadows the rows field that fed the table
		// combo.
		Vector rows = new Vector();
		
		try
		{
			FileInputStream file = new FileInputStream(fileName);
		 
			//Get the workbook instance for XLS file
			POIFSFileSystem pfs = new POIFSFileSystem(file);
		    HSSFWorkbook workbook = new HSSFWorkbook(pfs);
		 
			//Get first sheet from the workbook
		    HSSFSheet sheet = workbook.getSheetAt(0);
		 
		    //Iterate through each rows from first sheet
		    Iterator rowIterator = sheet.rowIterator();
		    // POI returns only rows present in the sheet, and cellIterator skips undefined cells,
		    // so each list holds just the cells that exist, left to right.
		    while(rowIterator.hasNext()) {
		        HSSFRow row = (HSSFRow) rowIterator.next();
		        
		        //For each row, iterate through each columns
		        Iterator cellIterator = row.cellIterator();
		        Vector cellStoreVector=new Vector();
		        while(cellIterator.hasNext()) {
		        
		        	HSSFCell cell = (HSSFCell) cellIterator.next();
		        	cellStoreVector.addElement(cell);
		        }
		        rows.addElement(cellStoreVector);
              }
		    
            // With the box ticked, the first collected row, typically a header, is dropped before
            // any SQL is built.
            if(cb.isSelected())
            {
               rows.remove(0);
            }	
		    
		 
		}
		catch(Exception ex)
		{
			// Any read failure, such as a missing file or a file that is not an HSSF workbook,
			// shows the message and returns before any statement is added.
			JOptionPane.showMessageDialog(new JFrame(),ex.getMessage(),"POI error",JOptionPane.ERROR_MESSAGE);
			return;
		}
			
		
		for (Object row:rows)
		{			
			Vector vou = (Vector) row; 
			Iterator it = vou.iterator();
			// getName() supplies the owner and getType() the table name, both double-quoted so
			// their case is kept.
			String sq = new StringBuilder().append("insert into \"").append(((NameTypePair) jcmb1.getSelectedItem()).getName()).append("\".\"").
			append(((NameTypePair) jcmb1.getSelectedItem()).getType()).append("\" values (").toString();
			String comma = "";
		
			// Every value becomes a quoted string literal; cells a and it's on table HR.T give
			// insert into "HR"."T" values ('a','it''s').
			while (it.hasNext())
			{
				// quotes inside a cell value are doubled so the literal stays intact
				sq = sq + comma + "'" + it.next().toString().replace("'", "''") + "'";
				// comma is empty only before the first value, so no leading comma appears.
				comma =",";
			}
			sq = sq + ")";	

			sqlStatements.add(sq);	
		}
		
		// One commit follows all inserts, and it is added even when the sheet had no rows.
		sqlStatements.add("commit");
		
		
	}

	
}
