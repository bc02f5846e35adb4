/*
 * Main frame of the developer tool, built on dbcommon: the constructor sets the title and base
 * directory and lays out the top panel, and the overrides supply the developer menus, preferences,
 * connection settings, update check and connection message. readpreferences loads startupPrefs,
 * which setconnectionpreferences and showinstructions read, so it has to run before them.
 * performreadupdatecheck reads its own copy into updatePrefs and either applies a pending update
 * setting or opens a version check once the chosen period has passed.
 */
package app.zenreRa;

import java.awt.Frame;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.help.CSH;
import javax.help.CSH.DisplayHelpFromSource;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class developer extends dbcommon 
{
  private readdevpreferences startupPrefs;
  private readdevpreferences updatePrefs;

  public developer(String baseDir) 
  {
    super();

    super.setTitle("Silver Sash Developer 1.0.18");

    this.baseDir = baseDir;

    layouttoppanel();
  }

  @Override
  public void getappspecificmenu(JMenu customMenu, JMenu settingsMenu, JMenu helpMenu)
  {
    JMenuItem openoption;
    HelpSet helpset;
    HelpBroker helpbroker;

// preferences option

    openoption = new JMenuItem("Preferences");
    openoption.addActionListener(new ShowPreferencesListener(this));
    settingsMenu.add(openoption);

// help contents option

    openoption = new JMenuItem("contents");

    // The contents item opens the help set loaded from this path at its top help ID.
    helpset = getHelpSet("help/development/development.hs");
    helpbroker = helpset.createHelpBroker();
    CSH.setHelpIDString(openoption, "top");
    openoption.addActionListener(new DisplayHelpFromSource(helpbroker));
    openoption.setMnemonic 
     ('C');
    helpMenu.add(openoption);

// and it's about option

    openoption = new JMenuItem("about");
    openoption.addActionListener(new AboutDeveloperListener(this));
    openoption.setMnemonic ('A');
    helpMenu.add(openoption);

  }

  @Override
  public void performreadupdatecheck()
  {

// get current date and times

    SimpleDateFormat formatter;
    Date simpleDate;

    formatter = new SimpleDateFormat("MMddyyyy");

    simpleDate = new Date();

    // Epoch zero is the fallback: if the stored date fails to parse, the day count is taken from
    // 1970 and exceeds either period, so a check runs.
    Date updateDate = new Date(0);

    updatePrefs =
     new readdevpreferences (baseDir, appDataPath);

// if the update pref is set, then only update the setting

    if (updatePrefs.updateFlag)
    {
      // With the update flag set, only updatesetting runs on devpreferences.xml and no version
      // check is made.
      new updatesetting
       (baseDir, appDataPath, "devpreferences.xml");
      return;
    }
      
// otherwise check whether periodic update

    try
    {
      // The last check date is stored in updatePassword as an MMddyyyy string.
      updateDate = new SimpleDateFormat("MMddyyyy").parse(
       updatePrefs.updatePassword);
    }
    catch (ParseException p)
    {
    }

    // Only monthly and weekly schedule a check; any other value skips it.
    if (updatePrefs.updateUser.equals("monthly"))
    {
      // Whole days since the last check are milliseconds divided by 86400000, truncated, so 31.9
      // days counts as 31 and fires, while 30.9 counts as 30 and does not.
      long dateDifference = (simpleDate.getTime() -
       updateDate.getTime())/ 86400000L;

// if time difference greater than 30 days then fire the chosen
// check for newer version

      if (dateDifference > 30)
      {
        new checkversion
         (baseDir, appDataPath, updatePrefs.updateUrl.trim(), 
          "versiondev.txt", "devpreferences.xml");
      }
    }
    else
    if (updatePrefs.updateUser.equals("weekly"))
    {
// if time difference greater than 7 days then fire the chosen
// check for newer version

      long dateDifference = (simpleDate.getTime() -
       updateDate.getTime())/ 86400000L;

      // Weekly uses a 7-day threshold: 8 whole days fires a check, 7 does not.
      if (dateDifference > 7)
      {
        new checkversion
         (baseDir, appDataPath, updatePrefs.updateUrl.trim(), 
          "versiondev.txt", "devpreferences.xml");
      }
    }
  }

// -------------------------------------------
  @Override
  public void readpreferences()
  {

// read developer preferences into a separate preferences object

    startupPrefs =
     new readdevpreferences (baseDir, appDataPath);

// if preference is specified, then set it up

    try
    {
      // A look and feel is applied only when a class name is stored, and every open frame is
      // refreshed so windows already shown switch to it.
      if (startupPrefs.fileUser != null)
      {
        UIManager.setLookAndFeel("" + startupPrefs.fileUser + "");
        Frame[] frames = Frame.getFrames();
        if (frames != null)
        {

// Process each frame

          for (int i = 0; i < frames.length; i++)
          {
            SwingUtilities.updateComponentTreeUI(frames[i]);
          }
        }
// ensure the main frame resizes nicely
        pack();
      }
    }
    catch (java.lang.InstantiationException i)
    {
      // Each look-and-feel failure is shown in a dialog, and the file settings below are still
      // copied.
      JFrame jf = new JFrame();
      JOptionPane.showMessageDialog(jf, i.getMessage());
    }
    catch (java.lang.IllegalAccessException i)
    {
      JFrame jf = new JFrame();
      JOptionPane.showMessageDialog(jf, i.getMessage());
    }
    catch (javax.swing.UnsupportedLookAndFeelException i)
    {
      JFrame jf = new JFrame();
      JOptionPane.showMessageDialog(jf, i.getMessage());
    }
    catch (java.lang.ClassNotFoundException i)
    {
      JFrame jf = new JFrame();
      JOptionPane.showMessageDialog(jf, i.getMessage());
    }

    fileSuffix = startupPrefs.fileSuffix;
    fileDirectory = startupPrefs.fileDirectory;
    fileExtension = startupPrefs.fileExtension;
    fileBackup = startupPrefs.fileBackup;
    loadQueryTables = startupPrefs.loadQueryTables;

  }

//--------------------------------
  @Override
  public void setconnectionpreferences
   (Connection connection)
  {
// set preferences

    try
    {
      // If one setter throws, the later ones are skipped for this connection and the error appears
      // in a dialog.
      connection.setAutoCommit(startupPrefs.autoCommit);
      connection.setReadOnly(startupPrefs.readOnly);
      connection.setTransactionIsolation
       (startupPrefs.isolationLevel);
    }
    catch (SQLException s)
    {
      JFrame jf = new JFrame();
      JOptionPane.showMessageDialog(jf, s.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
    }
  }

//-------------------------
  @Override
  public void showinstructions
   (String infoMessage)
  {

// this message relevant to the application
// can be overriden in each application type

    JFrame jf;
    JCheckBox jcb;
    int showDialog;
    Object[] object;
    Object[] options;
    boolean selected;
    
    // The message appears only while the transaction flag is true; ticking the box turns it off.
    if (startupPrefs.transactionFlag)
    {
  
      jcb = new JCheckBox("Don't show this message again");
      object = new Object[]{infoMessage, jcb};
      options = new Object[]{"OK"};
  
      // With one option, OK returns index 0, equal to OK_OPTION; closing the window returns
      // CLOSED_OPTION and nothing is saved.
      showDialog = JOptionPane.showOptionDialog(new JFrame(),
       object,
       "Connected successfully!!", 
       JOptionPane.OK_OPTION, JOptionPane.INFORMATION_MESSAGE,
       null, options, options[0]);

      if (showDialog == JOptionPane.OK_OPTION)
      {
        selected = jcb.isSelected();

        if (selected)
        {
          startupPrefs.transactionOption.
           getChild("v").setText("false");
  
// write file out to same location
  
          XMLOutputter output = new XMLOutputter();
          output.setFormat(Format.getPrettyFormat());
          try
          {
            // The in-memory document, with the v child now false, is written back to its file and
            // reread, which also reapplies the look and feel.
            output.output(startupPrefs.cmnPrefDocument,
             new FileWriter(startupPrefs.cmnPrefFile));
  // reload the file for this session
            readpreferences();
          }
          catch (IOException e)
          {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame,
             "IO Error writing cmn pref doc \n " + e.getMessage());
          }
        } 
  
      }

    }
  }
}
