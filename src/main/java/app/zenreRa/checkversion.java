/*
 * Stamps today's date into a local XML preference file, then reads the newest build number from a
 * web server and, if it differs from the running build, shows a modal dialog offering to download
 * and install it. All of this runs inside the constructor, in this order: parse the file, find the
 * update preference and set its date option, write the file back, fetch three lines from the
 * update URL, then compare. The dialog method applies a look and feel read through
 * readadmpreferences. It hands the two buttons and window closing to listener objects that receive
 * this instance. Errors while parsing, scanning, writing and fetching are shown in message boxes
 * rather than thrown.
 */
package app.zenreRa;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class checkversion 
{  
    private GridBagLayout          outerLayout;
    private GridBagLayout          middleLayout;
    private GridBagLayout          innerLayout;

    private JPanel                 outerPanel;
    private JPanel                 middlePanel;
    private JPanel                 innerPanel;
    private JScrollPane            scrollPane;

    private GridBagConstraints     constraints;
    JButton                        downloadButton;
    JButton                        cancelButton;
    String                         prefix;
    private String                 pendingLabel;
    String                         folder;
    /**
     * First line of the server response, compared after trimming against the running build number.
     */
    private String                 latestVersion;
    /**
     * Second and third response lines; both are stored before the prompt dialog opens.
     */
    String                         releaseNotes;
    String                         releaseDate;
    private String                 suffix;
    private String                 downloadPath;
    private JTabbedPane            tabbedPane;
    private buildconstraints constraintBuilder;
    private utilities              utils; 
    private readadmpreferences     prefsReader;
    UpdateDownloader               updateHelper;
    
    private JComboBox              comboFirst,comboSecond,comboThird,comboFourth;
    /**
     * versionElement stays null unless an update preference with at least three option descendants
     * is found, and both the date stamp and the file write are skipped in that case.
     */
    private Element                currentPreference,typeElement,dataElement,nameElement,versionElement;
    private JRadioButton           radioOne,radioTwo,radioThree;
    private RadioButtonAdapter     adapterOne,adapterTwo,adapterThree;
    private FormLayout             formLayout;
    private PanelBuilder           panelBuilder;
    private CellConstraints        cellConstraints;
    private File                   prefFile;
    private Document               prefDocument;
    private Iterator               elementIterator;
    private SAXBuilder             xmlBuilder;
    private JDOMFactory            xmlFactory;
    JDialog                        dialog;
    JProgressBar                   progressBar;
    BufferedInputStream            inputStream;
    FileOutputStream               outputStream;
    
    public checkversion(String prefix,String folder,String buildNumber,String path,String suffix)
    {
    	
  	  this.prefix        = prefix;
  	  this. folder       = folder;
  	  this.downloadPath   = path;
  	  this.suffix         = suffix;
  	  xmlBuilder          = new SAXBuilder();
      xmlFactory          = new DefaultJDOMFactory();
      xmlBuilder.setFactory(xmlFactory);
      // do not resolve external entities in the preference file
      xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // The three parts are joined with no separator, so folder must end with one; folder "conf/",
      // prefix "adm" and suffix ".xml" give conf/adm.xml.
      prefFile            = new File(this.folder+this.prefix+this.suffix); 
      try
      { 
      	 // If parsing fails, prefDocument stays null, the getDescendants call below throws, and
      	 // the catch-all reports it, so no date is stamped.
      	 prefDocument = xmlBuilder.build(prefFile);
      }
      catch(JDOMException jnfe) 
      {JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building adm pref doc in showadmpreferences:\n" + jnfe.getMessage());}
      catch (IOException ioe) 
      {JOptionPane.showMessageDialog(new JFrame(), "IO Error building adm pref doc in showadmpreferences:\n" + ioe.getMessage());}
      
      
      try
      {
        // getDescendants walks the whole tree, so preference elements at any depth are matched,
        // not only children of the root.
        elementIterator = prefDocument.getDescendants(new ElementFilter("preference"));
        
        while(elementIterator.hasNext())
        {
        	// If several preferences have type update, each overwrites versionElement, so the last
        	// one in document order wins.
        	currentPreference = (Element)elementIterator.next();
        	
        	// extract preference type
        	typeElement = currentPreference.getChild("type");
        	
        	// A preference with no type child makes typeElement null; the resulting exception ends
        	// the loop through the catch-all below.
        	String groupName = typeElement.getValue();
        	
            if (groupName.equals("update"))
            {
            	// the third option holds the date of the last check
            	Iterator iter = currentPreference.getDescendants(new ElementFilter("option"));
            	// The two next() calls skip the first two option elements; with fewer than three
            	// options next() throws NoSuchElementException, which the catch-all reports.
            	iter.next();
            	iter.next();
            	versionElement = (Element)iter.next();
            	
            }
        }
      }
      
      catch(Exception ee){JOptionPane.showMessageDialog(new JFrame(), ee.getMessage(),"JDOM Error", JOptionPane.ERROR_MESSAGE);}
      
      // Month, day and four-digit year with no separators, so the stored value is always eight
      // digits.
      SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
      
      Date today = new Date();
      String todayString = sdf.format(today);
      
      // change pref value
      if (versionElement != null)
      {
         // The option must have a v child; its old text is replaced, not appended to.
         versionElement.getChild("v").setText(todayString);
      }
      
      // write the new preference doc to file      
      XMLOutputter xmlWriter = new XMLOutputter();
      // Pretty format re-indents the whole file on each write.
      xmlWriter.setFormat(Format.getPrettyFormat());
      
      // FileWriter truncates the existing file before the document is written out.
      if (versionElement != null)
      try {xmlWriter.output(prefDocument,new FileWriter(prefFile));}
      catch(IOException ioe) {JOptionPane.showMessageDialog(new JFrame(),ioe.getMessage(), "IO Error writing pref doc in checkversion", JOptionPane.ERROR_MESSAGE);}
      
      
    	try
        { 
           URL               updateBaseURL;
           URLConnection     connection;
           BufferedReader    wrapper;
           updateBaseURL     = new URL("https://www.quarrydb.example/contents/free/"+this.downloadPath);
           connection        = updateBaseURL.openConnection();
           wrapper           = new BufferedReader(new InputStreamReader(connection.getInputStream()));
           // Lines are read in the fixed order version, notes, release date, and a missing line
           // gives null; an empty response leaves latestVersion null, so the trim below throws and
           // is reported as a General Error.
           latestVersion     = wrapper.readLine();
           releaseNotes      = wrapper.readLine();
           releaseDate       = wrapper.readLine();
           
           // Exact string equality after trimming, so any difference, older or newer, triggers the
           // prompt: "120" against "121" prompts, "121 " against "121" does not.
           if (!(buildNumber.trim()).equals(latestVersion.trim()))
           {
        	   // The dialog is application-modal, so this call returns only after the dialog is
        	   // hidden, and the reader is closed after that.
        	   showdownloadmessage();
           }
           wrapper.close();
         }//try ends here
      
      catch(MalformedURLException me){JOptionPane.showMessageDialog(new JFrame(), me.getMessage(),"URL formation error", JOptionPane.ERROR_MESSAGE);}
      catch(IOException ioe ){JOptionPane.showMessageDialog(new JFrame(), ioe.getMessage(), "IO error", JOptionPane.ERROR_MESSAGE);} 
      catch(Exception e) {JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "General Error", JOptionPane.ERROR_MESSAGE);} 
    }
   
    /**
     * Loads preferences from the same prefix and folder; lookAndFeelClass is a class name, since
     * the String form of setLookAndFeel is the one that throws ClassNotFoundException, and null
     * leaves the current look and feel in place.
     */
    public void readadmpreferences()
    {
    	
    	prefsReader = new readadmpreferences(prefix,folder);
    	try
    	{
    		if (prefsReader.lookAndFeelClass != null)
    		{
    			UIManager.setLookAndFeel(prefsReader.lookAndFeelClass);
    			Frame frames[] = JFrame.getFrames();
    			
    			if (frames != null)
    			{
    				for (int i = 0;i<frames.length;i++)
    				{
    					// Each existing frame's component tree is refreshed so that windows
    					// already built switch to the new look and feel.
    					SwingUtilities.updateComponentTreeUI(frames[i]);
    				}
    			}
    		}
    	}
    	catch (InstantiationException ie) {JOptionPane.showMessageDialog(new JFrame(),ie.getMessage());} 
    	catch (IllegalAccessException iae) {JOptionPane.showMessageDialog(new JFrame(),iae.getMessage());}
    	catch (UnsupportedLookAndFeelException uiue) {JOptionPane.showMessageDialog(new JFrame(),uiue.getMessage());}
    	catch (ClassNotFoundException cnfe) {JOptionPane.showMessageDialog(new JFrame(),cnfe.getMessage());}
    }
    
    /**
     * Builds and shows the update prompt, with two separators and a progress bar above a row of
     * two buttons; it returns only once the modal dialog is hidden.
     */
    public void showdownloadmessage()
    {   
    	
    	dialog = new JDialog();
    	outerLayout = new GridBagLayout();
    	outerPanel  =  new JPanel(outerLayout);
		 
    	middleLayout = new GridBagLayout();
    	middlePanel = new JPanel(middleLayout);
		 
    	innerLayout = new GridBagLayout();
    	innerPanel = new JPanel(innerLayout);
    	constraintBuilder = new buildconstraints();
    	constraints = new GridBagConstraints();
    	
    	// Three columns (150dlu, a 3dlu gap, 200dlu) and eleven rows that alternate preferred
    	// height with 3dlu gaps; xyw(1,r,3) spans all three columns at row r, and rows 5, 7 and 9
    	// hold nothing.
    	formLayout = new FormLayout("left:150dlu,3dlu,left:200dlu", "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints =  new CellConstraints();
  	
    	panelBuilder.addSeparator("A newer version of Quarry DB is available online", cellConstraints.xyw(1,1,3));
    	
    	panelBuilder.addSeparator("Would you like to download and install the new version ? ", cellConstraints.xyw(1,3,3));
    	
    	// Range 0 to 100 with the string painted, so the bar shows its value as a percentage,
    	// starting at 0%.
    	progressBar = new JProgressBar(0,100);
    	progressBar.setValue(0);
    	progressBar.setStringPainted(true);
    	
    	panelBuilder.add(progressBar, cellConstraints.xyw(1,11,3));
    	
        middlePanel.add(panelBuilder.getPanel());
        
        downloadButton = new JButton("Download & install");
        // Both listeners receive this object, and since they are in the same package they can
        // reach its package-visible fields such as dialog and progressBar.
        downloadButton.addActionListener(new StartVersionCheckListener(this));
        
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CloseDialogListener(this));
        
        innerPanel.add(downloadButton);
        innerPanel.add(cancelButton);
       
        
        constraints = constraintBuilder.setconstraints(0,0,1,1,80,95,"B","S",0,0,0,0);
    	outerLayout.setConstraints(middlePanel,constraints);
    	outerPanel.add(middlePanel);
    	
    	constraints = constraintBuilder.setconstraints(0,1,1,1,20,5,"N","S",0,0,0,0);
    	outerLayout.setConstraints(innerPanel,constraints); 
    	outerPanel.add(innerPanel);
        
    	
    	
    	dialog.getContentPane().add(outerPanel);
    	// getResource looks up ssicon.png relative to this class's package on the classpath.
    	dialog.setIconImage(new ImageIcon(this.getClass().getResource("ssicon.png")).getImage());
        dialog.setTitle("Quarry DB Updater");
        // The configured look and feel is applied before pack, which sizes the dialog from its
        // components' preferred sizes.
        readadmpreferences();
    	dialog.pack();
	    
    	dialog.setLocationRelativeTo(null);
    	
    	dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    	// The title-bar close button does not hide the dialog by itself; closing is left to
    	// CheckVersionCloseListener.
    	dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    	dialog.addWindowListener(new CheckVersionCloseListener(this));
    	// On a modal dialog this blocks the caller until the dialog is hidden, which also holds
    	// the constructor until then.
    	dialog.setVisible(true);
    	
    	
    }
}
