/*
 * Reads two XML preference files with JDOM when constructed and copies typed settings out of them
 * into fields. The constructor first fills a color-name map, then parses the admin file built from
 * both path arguments and the common file under basePath. It then walks every preference element
 * of each document and dispatches on the text of its type child. Option values are taken by
 * position, so the order of option elements in the XML decides which field each value lands in.
 * One try block covers both walks, so any exception ends all remaining reading and leaves earlier
 * fields set.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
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

/**
 * The results are read through the public colors and the protected look-and-feel class name. The
 * Element fields keep the last option element matched for each slot.
 */
public class readadmpreferences {
	private boolean modified;
	private int fontSize;
	private int paddingX;
	private int paddingY;
	private int borderWidth;
	private int gapSize;
	private int columnWidth;
	private int rowHeight;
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
	private DefaultTableModel tableModel;
	private Connection connection;
	private Document adminDocument;
	private Document commonDocument;
	private Element currentPreference;
	private Element currentType;
	private Element unusedOptionA;
	private Element lookOption;
	private Element unusedOptionC;

	private Element connectionOption;
	private Element connectionOptionTwo;
	private Element isolationOption;
	
	private Element fileLocationOption1;
	private Element fileLocationOption2;
	private Element fileLocationOption3;	
	private Element fileLocationOption4;	
	
	private Element tableOptionK;
	private Element tableOptionL;
	private Element gridLineColorOption;
	private Element tableWidthOption;
	private Element tableHeightOption;
	private Element tableOptionP;	
	private Element backgroundColorOption;	
	private Element foregroundColorOption;

	private Element updateOption1;
	private Element updateOption2;
	private Element displayFlagOption1;
	private Element displayFlagOption2;	
	private Element maxRowsOption;
	private Element updateOption3;
	private Element updateOption4;
	
	private Element loadQueryTablesOption;
	private Element autoCommitOption;
	
	private boolean unusedFlagA;
	private boolean unusedFlagB;
	private boolean unusedFlagC;
	private boolean unusedFlagD;
	private boolean unusedFlagE;
	private boolean unusedFlagF;
	private boolean unusedFlagG;
	
	private int unusedCountA;
	private int unusedCountB;
	private int unusedCountC;
	private int unusedCountD;
	private int unusedCountE;

	private JLabel statusLabel;

	private ArrayList unusedListA;
	private ArrayList unusedListB;
	private ArrayList unusedListC;
	private ArrayList unusedListD;
	private ArrayList unusedListE;
	private ArrayList unusedListF;
	private ArrayList unusedListG;
	private ArrayList unusedListH;
	
	
	private String[] unusedNames;	
	private EachCellEditor cellEditor;	
	private buildconstraints layoutConstraints;
	
	public Color backgroundcolor;
	/**
	 * The colors are set from packed RGB integers in the display table settings preference. Each
	 * stays null if that preference is absent or parsing stops before reaching it.
	 */
	public Color cgridlinecolor;
	public Color cbackgroundcolor;
	public Color cforegroundcolor;	
	/**
	 * Maps a lower-case color name to an int[3] of red, green and blue, each in 0..255. For
	 * example, "green" maps to {0,120,0}.
	 */
	private Map colorMap;
	/**
	 * Holds a fully qualified Swing look-and-feel class name chosen from the look preference. It
	 * is empty when the name matches none of the six checked, and null when no look preference was
	 * read.
	 */
	protected String lookAndFeelClass;
	

	
	private String unusedStringA;
	private String unusedStringB;
	private String unusedStringC;
	private String unusedStringD;
	private String unusedStringE;
	private String unusedStringF;
	private String unusedStringG;
	
	private SAXBuilder xmlBuilder;
	private JDOMFactory jdomFactory;
	private File adminPreferencesFile;
	private File commonPreferencesFile;
	private Iterator preferenceIterator;
	
	private Dimension unusedDimension;

	public readadmpreferences(String restOfPath, String basePath) {

		new ArrayList();
		new ArrayList();
		

		String[] colorNames = {"blue","green","black","red","gray","white"};
		colorMap = new HashMap();
		
		// Each entry is red, green, blue in that order, so gray is {128,128,128} and white is
		// {255,255,255}.
		int[] black = new int[3];
		black[0] = 0;
		black[1] = 0;
		black[2] = 0;		
		colorMap.put("black",black);
		
		int[] green = new int[3];
		green[0] = 0;
		green[1] = 120;
		green[2] = 0;		
		colorMap.put("green",green);
		
		int[] blue = new int[3];
		blue[0] = 0;
		blue[1] = 0;
		blue[2] = 140;		
		colorMap.put("blue",blue);
		
		int[] red = new int[3];
		red[0] = 140;
		red[1] = 0;
		red[2] = 0;		
		colorMap.put("red",red);
		
		int[] gray = new int[3];
		gray[0] = 128;
		gray[1] = 128;
		gray[2] = 128;		
		colorMap.put("gray",gray);
	
		int[] white = new int[3];
		white[0] = 255;
		white[1] = 255;
		white[2] = 255;		
		colorMap.put("white",white);

		
		
		// The factory is set before any build call, so both documents are created through the same
		// DefaultJDOMFactory.
		xmlBuilder = new SAXBuilder();
		jdomFactory = new DefaultJDOMFactory();
		xmlBuilder.setFactory(jdomFactory);
		
		// restOfPath is appended to basePath with no separator added, so it must carry its own.
		// For example, "D:\\app" and "\\prefs\\" give "D:\\app\\prefs\\admpreferences.xml".
		adminPreferencesFile = new File(basePath + restOfPath + "admpreferences.xml");
		
		// A parse or IO failure shows a dialog and leaves adminDocument null. The later
		// getDescendants call then throws NullPointerException, which the final catch prints, so
		// neither file is walked.
		try{
			adminDocument = xmlBuilder.build(adminPreferencesFile);
		}catch (JDOMException je) {
			JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building adm pref doc in readadmpreferences:\n" + je.getMessage());
		}catch (IOException ioe) {
			JOptionPane.showMessageDialog(new JFrame(), "IO Error building adm pref doc in readadmpreferences:\n" + ioe.getMessage());
		}
		
		// This path uses backslash separators and is built from basePath alone, without
		// restOfPath.
		commonPreferencesFile = new File(basePath + "\\Silver Sash\\common\\cmnpreferences.xml");

		// A failure here leaves commonDocument null. The admin walk still runs, then the second
		// getDescendants throws and the catch prints it.
		try{
			commonDocument = xmlBuilder.build(commonPreferencesFile);		
		}catch (JDOMException je) {
			JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building cmn pref doc in readadmpreferences:\n" + je.getMessage());
		}catch (IOException ioe) {
			JOptionPane.showMessageDialog(new JFrame(), "IO Error building cmn pref doc in readadmpreferences:\n" + ioe.getMessage());
		}				
		
		try{
			// getDescendants with an ElementFilter yields every preference element at any depth,
			// in document order.
			preferenceIterator  = adminDocument.getDescendants(new ElementFilter("preference"));			
			
			while (preferenceIterator.hasNext()) {
				currentPreference = (Element)preferenceIterator.next();
				
				// A preference without a type child makes getChild return null, and the next call
				// throws, which stops both walks.
				currentType  = currentPreference.getChild("type");

				String typeValue = currentType.getValue();
				
				// Only update preferences are handled in the admin file, and every other type is
				// passed over.
				if (typeValue.equals("update")) {
					// Each next() takes the following option descendant in document order. Fewer
					// than four options throw NoSuchElementException, and an option without a v
					// child throws NullPointerException; both are caught by the outer handler.
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					updateOption1 = (Element)iterator.next();
					Boolean.parseBoolean(updateOption1.getChild("v").getValue());
					updateOption2 = (Element)iterator.next();
					updateOption2.getChild("v").getValue();
					updateOption3 = (Element)iterator.next();
					updateOption3.getChild("v").getValue();
					updateOption4 = (Element)iterator.next();
					updateOption4.getChild("v").getValue();
				}
			}
			// Repeated types overwrite the same fields, so the last matching preference in the
			// common file wins.
			preferenceIterator  = commonDocument.getDescendants(new ElementFilter("preference"));			
			
			while (preferenceIterator.hasNext()) {
				currentPreference = (Element)preferenceIterator.next();
				
				currentType  = currentPreference.getChild("type");

				String typeValue = currentType.getValue();
				
				if (typeValue.equals("file location")) {
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					fileLocationOption1 = (Element)iterator.next();
					fileLocationOption1.getChild("v").getValue();
					fileLocationOption2 = (Element)iterator.next();
					fileLocationOption2.getChild("v").getValue();
					fileLocationOption3 = (Element)iterator.next();
					fileLocationOption3.getChild("v").getValue();
					fileLocationOption4 = (Element)iterator.next();
					fileLocationOption4.getChild("v").getValue();
				}else if (typeValue.equals("look")) {
					// Only the first option child is used, and getValue returns the concatenated
					// text of all its descendants.
					lookOption = currentPreference.getChild("option");
					lookName = lookOption.getValue();
					
					lookAndFeelClass = "";
					
					// Matching is case-sensitive, so "nimbus" leaves lookAndFeelClass empty.
					if (lookName.equals("Windows")) {
						lookAndFeelClass = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
					}else if (lookName.equals("Nimbus")) {
						lookAndFeelClass = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
					}else if (lookName.equals("Motif")) {
						lookAndFeelClass = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
					}else if (lookName.equals("Basic")) {
						lookAndFeelClass = "javax.swing.plaf.basic.BasicLookAndFeel";
					}else if (lookName.equals("Metal")) {
						lookAndFeelClass = "javax.swing.plaf.metal.MetalLookAndFeel";
					}else if (lookName.equals("Synth")) {
						lookAndFeelClass = "javax.swing.plaf.synth.SynthLookAndFeel";
					}					
				}else if (typeValue.equals("display table settings")) {
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					gridLineColorOption = (Element)iterator.next();
					// Color(int) reads the number as packed 0xRRGGBB with full alpha, so
					// "16711680" (0xFF0000) gives pure red. A non-numeric value throws
					// NumberFormatException and ends the walk.
					cgridlinecolor = new Color(Integer.parseInt(gridLineColorOption.getChild("v").getValue()));
					tableWidthOption = (Element)iterator.next();
					tableHeightOption = (Element)iterator.next();
					// Width is the second option and height the third. Each must parse as an int,
					// or the walk stops here.
					new Dimension(Integer.parseInt(tableWidthOption.getChild("v").getValue()), Integer.parseInt(tableHeightOption.getChild("v").getValue()));
					tableOptionK = (Element)iterator.next();
					Integer.parseInt(tableOptionK.getChild("v").getValue());
					tableOptionL = (Element)iterator.next();
					Integer.parseInt(tableOptionL.getChild("v").getValue());
					tableOptionP = (Element)iterator.next();
					Integer.parseInt(tableOptionP.getChild("v").getValue());
					backgroundColorOption = (Element)iterator.next();
					cbackgroundcolor = new Color(Integer.parseInt(backgroundColorOption.getChild("v").getValue()));
					foregroundColorOption = (Element)iterator.next();
					cforegroundcolor = new Color(Integer.parseInt(foregroundColorOption.getChild("v").getValue()));
					displayFlagOption1 = (Element)iterator.next();
					// Boolean.parseBoolean never throws. Only "true" in any letter case gives
					// true; anything else, including null, gives false.
					Boolean.parseBoolean(displayFlagOption1.getChild("v").getValue());
					displayFlagOption2 = (Element)iterator.next();
					Boolean.parseBoolean(displayFlagOption2.getChild("v").getValue());
				}else if (typeValue.equals("Maximum number of rows displayed")) {
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					maxRowsOption = (Element)iterator.next();
					Integer.parseInt(maxRowsOption.getChild("v").getValue());
				}else if (typeValue.equals("loadquerytables")) {
					loadQueryTablesOption = currentPreference.getChild("option");
					// This reads the option element's own text, not a v child as the multi-option
					// preferences do.
					Boolean.parseBoolean(loadQueryTablesOption.getValue());	
				}else if (typeValue.equals("connection")) {
					// The options are expected in this order: two flags, then the isolation level
					// name, then auto-commit, four in total.
					Iterator iterator  = currentPreference.getDescendants(new ElementFilter("option"));

					connectionOption = (Element)iterator.next();
					Boolean.parseBoolean(connectionOption.getChild("v").getValue());
					connectionOptionTwo = (Element)iterator.next();
					Boolean.parseBoolean(connectionOptionTwo.getChild("v").getValue());
					isolationOption = (Element)iterator.next();
					String isolationName = isolationOption.getChild("v").getValue();
					
					// the isolation level name is checked but not used here
					if (isolationName.equals("NONE")) {
					}else if (isolationName.equals("READ UNCOMMITTED")) {
					}else if (isolationName.equals("READ COMMITTED")) {
					}else if (isolationName.equals("REPEATABLE READ")) {
					}else if (isolationName.equals("SERIALIZABLE")) {
					}
												
					autoCommitOption = (Element)iterator.next();
					Boolean.parseBoolean(autoCommitOption.getChild("v").getValue());
				}
			}			
				
				
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
