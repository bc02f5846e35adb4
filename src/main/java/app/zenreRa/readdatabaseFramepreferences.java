/*
 * Reads the common preferences XML under basePath when constructed and exposes display, connection
 * and file-location settings through protected and public fields. It parses the file with JDOM,
 * walks each preference element, dispatches on its type child's text and reads option values by
 * position within the preference. A failed parse shows a dialog and leaves the document null, so
 * the walk throws at once. Any exception in the walk is printed and stops it, leaving fields
 * already set and the rest at their Java defaults.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

public class readdatabaseFramepreferences {
	private boolean unusedFlagL;
	private int unusedCountM;
	private int unusedCountN;
	private int unusedCountO;
	private int unusedCountP;
	private int unusedCountQ;
	private int unusedCountR;
	private int unusedCountS;

	private Vector tableColumns;
	private Vector tableRows;
	private Vector tableData;
	
	private String userName;
	private String password;
	private String serverUrl;
	private String driverName;
	private String databaseName;
	private String schemaName;
	private String initialPath;
	private String lookName;
	private String basePath;
	
	private DefaultTableModel tableModel;
	private Connection connection;
	private Document commonDocument;
	private Element currentPreference;
	private Element currentType;
	private Element unusedElementK;
	private Element lookOption;
	private Element unusedElementM;

	private Element connectionOption;
	private Element connectionOptionTwo;
	private Element isolationOption;

	private Element fileLocationOption1;
	private Element fileLocationOption2;
	private Element fileLocationOption3;	
	private Element fileLocationOption4;
	private Element fileLocationOption5;

	private Element tableOptionV;
	private Element tableOptionW;
	private Element gridLineColorOption;
	private Element tableWidthOption;
	private Element tableHeightOption;
	private Element tableOptionAa;	
	private Element backgroundColorOption;	
	private Element foregroundColorOption;

	private Element displayFlagOption1;
	private Element displayFlagOption2;	
	private Element maxRowsOption;

	/**
	 * These are filled from the connection preference and stay false or 0 when it is absent or
	 * unread.
	 */
	protected boolean autoCommitFlag;
	protected boolean connectionFlag;
	protected boolean gridFlag1;
	protected boolean gridFlag2;
	protected int isolationLevel;
	protected int tableOptionValueF;
	protected int tableOptionValueG;
	protected int tableOptionValueH;
	/**
	 * Set from the single option of the "Maximum number of rows displayed" preference, and 0 when
	 * that preference is missing.
	 */
	protected int maxRowsDisplayed;
		
	private JLabel unusedListI;

	private ArrayList unusedListJ;
	private ArrayList unusedListK;
	private ArrayList unusedListL;
	private ArrayList unusedListM;
	private ArrayList unusedListN;
	private ArrayList unusedListO;
	private ArrayList unusedListP;
	private ArrayList unusedListQ;

	private EachCellEditor cellEditor;	
	private buildconstraints layoutConstraints;
	
	public Color backgroundcolor;
	public Color cgridlinecolor;
	public Color cbackgroundcolor;
	public Color cforegroundcolor;	

	private String unusedStringR;
	private String unusedStringS;
	private String unusedStringT;
	private String unusedStringU;
	private String unusedStringV;

	private SAXBuilder xmlBuilder;
	private JDOMFactory jdomFactory;
	private File preferencesFile;
	private Iterator preferenceIterator;
	/**
	 * Holds the v text of the fifth file location option, or null when that preference is missing.
	 */
	protected String fileLocation;
	protected Dimension tableDimensions;
		
	public readdatabaseFramepreferences(String restOfPath, String basePath) {
		new ArrayList();
		new ArrayList();
		// basePath is kept in a field, while restOfPath plays no part in this constructor.
		this.basePath = basePath;
		xmlBuilder = new SAXBuilder();
		jdomFactory = new DefaultJDOMFactory();
		xmlBuilder.setFactory(jdomFactory);
		
		// The path is basePath plus a fixed backslash-separated subpath ending in
		// cmnpreferences.xml.
		preferencesFile = new File(basePath + "\\Silver Sash\\common\\cmnpreferences.xml");
		
		try{
			commonDocument = xmlBuilder.build(preferencesFile);
		}catch (JDOMException je) {
			JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building cmn pref doc in readdatabaseFramepreferences:\n" + je.getMessage());
		}catch (IOException ioe) {
			JOptionPane.showMessageDialog(new JFrame(), "IO Error building cmn pref doc in readdatabaseFramepreferences:\n" + ioe.getMessage());
		}
		try{
			preferenceIterator  = commonDocument.getDescendants(new ElementFilter("preference"));			
			
			// Repeated types overwrite earlier values, so the last matching preference in document
			// order wins.
			while (preferenceIterator.hasNext()) {
				currentPreference = (Element)preferenceIterator.next();
				
				currentType  = currentPreference.getChild("type");

				String typeValue = currentType.getValue();
				
				if (typeValue.equals("file location")) {
					// Only the fifth option's v text is stored. The first four must still exist
					// and have a v child, or next() or getChild(...).getValue() throws and ends
					// the walk.
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					fileLocationOption1 = (Element)iterator.next();
					fileLocationOption1.getChild("v").getValue();
					fileLocationOption2 = (Element)iterator.next();
					fileLocationOption2.getChild("v").getValue();
					fileLocationOption3 = (Element)iterator.next();
					fileLocationOption3.getChild("v").getValue();
					fileLocationOption4 = (Element)iterator.next();
					fileLocationOption4.getChild("v").getValue();
					fileLocationOption5 = (Element)iterator.next();
					fileLocation = fileLocationOption5.getChild("v").getValue();					
				}else if (typeValue.equals("look")) {
					lookOption = currentPreference.getChild("option");
					// getValue returns all descendant text of the first option child, and the
					// comparisons below are case-sensitive.
					lookName = lookOption.getValue();
					
					// the look name is checked but not applied here
					if (lookName.equals("Windows")) {
					}else if (lookName.equals("Nimbus")) {
					}else if (lookName.equals("Motif")) {
					}else if (lookName.equals("Basic")) {
					}else if (lookName.equals("Metal")) {
					}else if (lookName.equals("Synth")) {
					}					
				}else if (typeValue.equals("display table settings")) {
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					gridLineColorOption = (Element)iterator.next();
					// Color(int) takes packed 0xRRGGBB with full alpha, so "255" gives pure blue.
					// Non-numeric text throws NumberFormatException.
					cgridlinecolor = new Color(Integer.parseInt(gridLineColorOption.getChild("v").getValue()));
					tableWidthOption = (Element)iterator.next();
					
					tableHeightOption = (Element)iterator.next();
					// Width comes from the second option and height from the third, so "800" and
					// "600" give an 800x600 Dimension.
					tableDimensions = new Dimension(Integer.parseInt(tableWidthOption.getChild("v").getValue()), Integer.parseInt(tableHeightOption.getChild("v").getValue()));
					tableOptionV = (Element)iterator.next();
					// The fourth, fifth and sixth options fill tableOptionValueF, G and H in that
					// order.
					tableOptionValueF = Integer.parseInt(tableOptionV.getChild("v").getValue());
					tableOptionW = (Element)iterator.next();
					tableOptionValueG = Integer.parseInt(tableOptionW.getChild("v").getValue());
					tableOptionAa = (Element)iterator.next();
					tableOptionValueH = Integer.parseInt(tableOptionAa.getChild("v").getValue());
					backgroundColorOption = (Element)iterator.next();
					cbackgroundcolor = new Color(Integer.parseInt(backgroundColorOption.getChild("v").getValue()));
					foregroundColorOption = (Element)iterator.next();
					cforegroundcolor = new Color(Integer.parseInt(foregroundColorOption.getChild("v").getValue()));
					displayFlagOption1 = (Element)iterator.next();
					// The last two options set the grid flags. parseBoolean gives true only for
					// "true" ignoring case, and never throws.
					gridFlag1 = Boolean.parseBoolean(displayFlagOption1.getChild("v").getValue());
					displayFlagOption2 = (Element)iterator.next();
					gridFlag2 = Boolean.parseBoolean(displayFlagOption2.getChild("v").getValue());
				}else if (typeValue.equals("Maximum number of rows displayed")) {
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					maxRowsOption = (Element)iterator.next();
					maxRowsDisplayed = Integer.parseInt(maxRowsOption.getChild("v").getValue());
				}else if (typeValue.equals("connection")) {
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					connectionOption = (Element)iterator.next();
					// The first option sets connectionFlag and the second sets autoCommitFlag.
					connectionFlag = Boolean.parseBoolean(connectionOption.getChild("v").getValue());
					connectionOptionTwo = (Element)iterator.next();
					autoCommitFlag = Boolean.parseBoolean(connectionOptionTwo.getChild("v").getValue());
					isolationOption = (Element)iterator.next();
					String isolationName = isolationOption.getChild("v").getValue();
					
					// These numbers equal the java.sql.Connection constants TRANSACTION_NONE,
					// READ_UNCOMMITTED, READ_COMMITTED, REPEATABLE_READ and SERIALIZABLE. An
					// unrecognized or differently cased name leaves isolationLevel unchanged,
					// which is 0 on first read.
					if (isolationName.equals("NONE")) {
						isolationLevel = 0;
					}else if (isolationName.equals("READ UNCOMMITTED")) {
						isolationLevel = 1;
					}else if (isolationName.equals("READ COMMITTED")) {
						isolationLevel = 2;
					}else if (isolationName.equals("REPEATABLE READ")) {
						isolationLevel = 4;
					}else if (isolationName.equals("SERIALIZABLE")) {
						isolationLevel = 8;
					}
				}
			}			
				
				
		}catch (Exception e) {
			// The stack trace is printed, the constructor returns normally and the caller gets an
			// object with partly filled fields.
			e.printStackTrace();
		}
	}	
}
