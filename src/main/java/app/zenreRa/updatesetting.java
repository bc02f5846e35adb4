/*
 * Builds a modal dialog that parses an XML preference file with JDOM, finds the preference whose
 * type reads "update", and offers three radio buttons for how often to check, preselecting one
 * from the stored value. The three buttons share one value holder through JGoodies adapters, so
 * picking one clears the others. The save and remind buttons and the window close event hand this
 * dialog to listener objects. Before showing, the look and feel named by readadmpreferences is
 * applied, and the constructor then blocks until the dialog is disposed.
 */
package app.zenreRa;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/*This class implements the window that asks users to set the automatic update settings*/
public class updatesetting extends JDialog
{
	private GridBagLayout outerLayout;
	private GridBagLayout contentLayout;
	private GridBagLayout buttonLayout;
	private JPanel outerPanel;
	private JPanel contentPanel ;
	private JPanel buttonPanel;
	private JScrollPane scrollPane;
	private GridBagConstraints constraints;

	private JButton saveButton;
	private JButton remindButton;
	private String homeDir;
	private String text;
	private String rootDir;
	private JTabbedPane tabbedPane;
	private JPasswordField passwordField;

	private buildconstraints constraintsBuilder;
	private utilities utils;
	private readadmpreferences preferencesReader;
	
	private JComboBox timeUnitCombo;
	private JComboBox sizeCombo;
	private JComboBox typeCombo;
	private JComboBox formatCombo;
	
	private Process process;
	
	private JTextField nameField;
	private JTextField valueField;
	
	private Element preference;
	private Element typeElement;
	
	/**
	 * Option elements of the update preference, taken in document order: updateOption holds the
	 * first, firstOption the second and thirdOption the third.
	 */
	Element firstOption;
	Element updateOption;
	Element thirdOption;
	
	private JRadioButton weeklyButton;
	private JRadioButton monthlyButton;
	private JRadioButton neverButton;
	
	/**
	 * Each adapter binds one radio button to the same ValueHolder and stands for one choice
	 * string.
	 */
	RadioButtonAdapter weeklyAdapter;
	RadioButtonAdapter monthlyAdapter;
	RadioButtonAdapter neverAdapter;
	
	private FormLayout layout;
	private PanelBuilder panelBuilder;
	private CellConstraints cellConstraints;
	
	/**
	 * The document stays null when the file cannot be parsed, and the preference loop below then
	 * fails at once.
	 */
	File prefFile;
	Document document;
	private Iterator iterator;
	
	private SAXBuilder saxBuilder ; 
	private JDOMFactory jdomFactory;
	
	public updatesetting(String homeDir,String rootDir,String prefFileName)
	{
		super.setTitle("Update Silver Sash automatically");
		//Setting outer layout and panel
		outerLayout = new GridBagLayout();
		outerPanel = new JPanel(outerLayout);
		
		
		contentLayout = new GridBagLayout();
		contentPanel = new JPanel(contentLayout);		
		
		buttonLayout = new GridBagLayout();
		buttonPanel = new JPanel(buttonLayout);

		constraintsBuilder = new buildconstraints();
		constraints = new GridBagConstraints();
		
		this.homeDir = homeDir;
		this.rootDir = rootDir;		
		saveButton = new JButton("Save & continue");
		saveButton.addActionListener(new SaveUpdateSettingsListener(this));
		
		remindButton = new JButton("Remind me later");
		remindButton.addActionListener(new FinishUpdateSettingsListener(this));
		
		buttonPanel.add(saveButton);
		buttonPanel.add(remindButton);	
		saxBuilder = new SAXBuilder();
		jdomFactory = new DefaultJDOMFactory();	
		saxBuilder.setFactory(jdomFactory);
		
		// The three parts are joined with no separator added, so the caller must supply them:
		// "/opt/app/" + "user/" + "prefs.xml" gives "/opt/app/user/prefs.xml".
		this.prefFile = new File(rootDir + homeDir + prefFileName);
		
		// try to get the document from the given file name
		try
		{
			// On a parse or read error only a message is shown and construction goes on with a
			// null document.
			this.document = saxBuilder.build(this.prefFile);
		}	
		catch (JDOMException e)
		{
			JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building adm pref doc in showadmpreferences:\n" + e.getMessage());
		}

		catch (IOException e)
		{
			JOptionPane.showMessageDialog(new JFrame(),"IO Error building adm pref doc in showadmpreferences:\n" + e.getMessage());
		}	
	
		// Three columns, 150dlu and 200dlu with a 3dlu gap, and eleven rows in which the odd rows
		// hold content and the even rows are 3dlu gaps.
		layout = new FormLayout("left:150dlu,3dlu,left:200dlu",
								"p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
		panelBuilder = new PanelBuilder(layout);
		panelBuilder.setDefaultDialogBorder();
		cellConstraints = new CellConstraints();
		
		// Obtain the iterator over the "preference" elements
		try
		{
			// With a null document this call throws, and the catch at the end of this block
			// swallows it, leaving the form empty.
			iterator = document.getDescendants(new ElementFilter("preference"));

			while (iterator.hasNext())
			{
				preference = (Element)iterator.next();
				typeElement = preference.getChild("type");
				
				String preferenceTypeValue = typeElement.getValue();//Get value of preference type				

				// Only preferences typed "update" build the form; any other type is passed over.
				if(preferenceTypeValue.equals("update"))
				{									
					Iterator updateIterator = preference.getDescendants(new ElementFilter("option"));//Obtain iterator over the options
					// The first option is read just to advance the iterator; the stored frequency
					// is in the second.
					updateOption = (Element)updateIterator.next();					
						
					// The separators span all three columns with xyw, while the buttons sit in
					// column 1 only.
					panelBuilder.addSeparator("Silver sash can automatically check for the latest available version",cellConstraints.xyw(1, 1, 3));					
					panelBuilder.addSeparator("How often should Silver sash to check ",cellConstraints.xyw(1, 3, 3));
					// Sharing one holder makes the buttons exclusive: selecting one sets the
					// holder to its choice value, which deselects the other adapters.
					ValueHolder holder = new ValueHolder();						
					
					weeklyButton = new JRadioButton("Weekly");
					weeklyAdapter = new RadioButtonAdapter(holder,"weekly");
					weeklyButton.setModel(weeklyAdapter);
					
					monthlyButton = new JRadioButton("Monthly (recommended)");					
					monthlyAdapter = new RadioButtonAdapter(holder,"monthy");
					monthlyButton.setModel(monthlyAdapter);										
					
					neverButton = new JRadioButton("Never");					
					neverAdapter = new RadioButtonAdapter(holder,"never");
					neverButton.setModel(neverAdapter);
												
					panelBuilder.add(weeklyButton,cellConstraints.xy(1, 5));
					panelBuilder.add(monthlyButton,cellConstraints.xy(1, 7));					
					panelBuilder.add(neverButton,cellConstraints.xy(1, 9));
					
					panelBuilder.addSeparator("These settings can be changed anytime later in Preferences",cellConstraints.xyw(1, 11, 3));
					
					// If the update preference has fewer than two option elements, next() throws
					// here after the buttons are already added, and the form shows with none
					// selected.
					firstOption = (Element)updateIterator.next();
					String updateValue = firstOption.getChild("v").getValue();
					
					// A value matching none of the three strings leaves every button unselected.
					if(updateValue.equals("weekly"))
					{
						weeklyAdapter.setSelected(true);
					}
					else if(updateValue.equals("monthly"))
					{
						monthlyAdapter.setSelected(true);
					}
					else if(updateValue.equals("never"))
					{
						neverAdapter.setSelected(true);
					}					
					thirdOption = (Element)updateIterator.next();					
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
			
		
		// The content panel is registered before the button panel, and each gets its own
		// constraints from the builder on outerLayout.
		contentPanel.add(panelBuilder.getPanel());
		constraints = constraintsBuilder.setconstraints(0,0,1,1,80.0,95.0,"B","S",0,0,0,0);
		outerLayout.setConstraints(contentPanel,constraints);
		outerPanel.add(contentPanel);
		
		
		constraints = constraintsBuilder.setconstraints(0,1,1,1,20.0,5.0,"N","S",0,0,0,0);
		outerLayout.setConstraints(buttonPanel,constraints);
		outerPanel.add(buttonPanel);			
				
		getContentPane().add(outerPanel);
		// The icon is looked up next to this class in its package.
		setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		
		// The look and feel is applied before pack so the size reflects it.
		readadmpreferences();
		pack();				
		setLocationRelativeTo(null);
		setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new SettingsWindowCloseListener(this));
		// Because the dialog is application modal, this call does not return until the dialog is
		// disposed.
		setVisible(true);
	}
	/*This method closes the settings dialog*/	
	public void finishup()
	{		
		// Disposing releases the modal block, letting the constructor return.
		dispose();
	}
	/*This method sets the look and feel for the dbf*/
	public void readadmpreferences()
	{		
		//Read the look and feel preferences from the preference file
		preferencesReader = new readadmpreferences(homeDir,rootDir);
		
		try
		{
			// A null class name leaves the current look and feel untouched.
			if(preferencesReader.lookAndFeelClass != null)
			{
				UIManager.setLookAndFeel(preferencesReader.lookAndFeelClass);						
				// Each open frame's component tree is refreshed so windows already shown pick up
				// the new look and feel.
				Frame allComponentsArray[] = Frame.getFrames();
				if (allComponentsArray != null)
				{
					for (int i = 0; i < allComponentsArray.length; i++)
					{
						SwingUtilities.updateComponentTreeUI(allComponentsArray[i]);						                                   
					}
				}
			}
		}
		catch (InstantiationException e)
		{
			JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
		}
		catch (IllegalAccessException e)
		{
			JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
		}
		catch (UnsupportedLookAndFeelException e)
		{
			JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
		}
		catch (ClassNotFoundException e)
		{
			JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
		}		
	}	
}
