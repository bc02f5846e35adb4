/*
 * Builds a CREATE MATERIALIZED VIEW statement from a form with three tab panes: tab 0 holds column
 * aliases, the query text and two radio groups, tab 1 holds physical properties and tab 2 holds
 * refresh properties. The radio handlers swap the tab 1 or tab 2 pane into rows 2 and 3 of tab 0's
 * center panel, or leave the row empty. preparesql runs the inherited template walks. The
 * overridden hooks below append to shared string fields (columnList, pendingSql, lastSql,
 * refreshClause), which preparesql resets before each walk and joins into one statement at the
 * end.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATEMATERIALIZED_VIEW extends objectcreate implements TableModelListener
{
	/**
	 * Pass number handed to the template walks; every hook here acts only on pass 0 for tabs 0, 1
	 * and 2.
	 */
	private int templatePass;
	private String createStatement;
	private String columnClause;
	/**
	 * Starts as a single space, which preparesql uses as a marker for "no alias rows were added".
	 */
	private String columnList;
	private String columnSeparator;
	/**
	 * Alias of the row being walked, reset by initialize so a row without an alias adds only its
	 * separator.
	 */
	private String columnAlias;
	private String refreshClause;
	private String asClause;
	private String tabName;
	private String extraText;
	private String refreshTabName;
	private JRadioButton specifyPhysicalRadio;
	private JRadioButton prebuiltRadio;
	private JRadioButton refreshRadio;
	private JRadioButton neverRefreshRadio;
	private ButtonGroup prebuiltButtonGroup;
	private ButtonGroup refreshButtonGroup;
	private JLabel precisionLabel;
	private JComboBox precisionCombo;
	/**
	 * Built at field initialisation so the listeners exist before displaytabcomponents attaches
	 * them to the radios.
	 */
	private ActionListener prebuiltListener=new SpecifyPrebuiltListener(this);
	private ActionListener refreshListener=new RefreshActionListener(this);

	public CREATEMATERIALIZED_VIEW(ArrayList alj)
	{
		extractarguments(alj);
		getlayout();
		// doClick fires the listeners, selecting the defaults and building the tab 1 and tab 2
		// panes; the radios are only created by displaytabcomponents, so the layout must already
		// exist or these fields are still null.
		specifyPhysicalRadio.doClick();
		refreshRadio.doClick();
	}

	/**
	 * replaceSelection inserts at the caret and leaves the caret after the inserted text, so the
	 * three calls seed the query area (second text view of tab 0) with SELECT, FROM and WHERE
	 * lines in that order.
	 */
	@Override
	public void showtemplateordata()
	{
		((setJTextArea)((ArrayList)(textAreaViews.get(0))).get(1)).textArea.replaceSelection("SELECT \n \n");
		((setJTextArea)((ArrayList)(textAreaViews.get(0))).get(1)).textArea.replaceSelection("FROM \n \n");
		((setJTextArea)((ArrayList)(textAreaViews.get(0))).get(1)).textArea.replaceSelection("WHERE \n \n \n");
	}

	@Override
	public void displaytabcomponents()
	{
		// Only rows 2 and 3 of tab 0 get custom widgets; other rows and tabs add nothing here.
		if(currentTab==0 )
		{
			if(currentRow==2)
			{
				specifyPhysicalRadio=new JRadioButton("Specify physical properties");
				specifyPhysicalRadio.addActionListener(prebuiltListener);
				prebuiltRadio=new JRadioButton("On prebuilt table");
				prebuiltRadio.addActionListener(prebuiltListener);
				prebuiltButtonGroup=new ButtonGroup();
				prebuiltButtonGroup.add(specifyPhysicalRadio);
				prebuiltButtonGroup.add(prebuiltRadio);
				precisionLabel=new JLabel("Reduced precision");
				// The leading null gives the combo an empty choice, which preparesql reads as no
				// REDUCED PRECISION clause.
				String s[]={null,"WITH","WITHOUT"};
				precisionCombo=new JComboBox(s);
				// Radios go on grid row 0 in columns 0 and 1, with the combo and its label beneath
				// them on row 1.
				constraints=constraintBuilder.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
				topLayout.setConstraints(specifyPhysicalRadio, constraints);
				((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(specifyPhysicalRadio);		
				constraints=constraintBuilder.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
				topLayout.setConstraints(prebuiltRadio, constraints);
				((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(prebuiltRadio);	
				constraints=constraintBuilder.setconstraints(0,1,1,1,25,5,"N","N",0,0,0,0);
				topLayout.setConstraints(precisionCombo, constraints);
				((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(precisionCombo);	
				constraints=constraintBuilder.setconstraints(1,1,1,1,25,5,"N","N",0,0,0,0);
				topLayout.setConstraints(precisionLabel, constraints);
				((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(precisionLabel);	
			}
			else if(currentRow==3)
			{
				refreshRadio=new JRadioButton("Refresh");
				refreshRadio.addActionListener(refreshListener);
				neverRefreshRadio=new JRadioButton("Never Refresh");
				neverRefreshRadio.addActionListener(refreshListener);
				refreshButtonGroup=new ButtonGroup();
				refreshButtonGroup.add(refreshRadio);
				refreshButtonGroup.add(neverRefreshRadio);
				constraints=constraintBuilder.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
				topLayout.setConstraints(refreshRadio, constraints);
				((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(refreshRadio);		
				constraints=constraintBuilder.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
				topLayout.setConstraints(neverRefreshRadio, constraints);
				((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(neverRefreshRadio);	
			}
		}
	}

	/**
	 * Row 2 is marked hidden and its center panel emptied before rebuilding, so switching between
	 * the radios never stacks two panes in the row.
	 */
	public void actspecifyprebuilt(ActionEvent ae)
	{
		((ArrayList)(tabVisibility.get(0))).set(2,false);
		((JPanel)((ArrayList)(centerPanels.get(0))).get(2)).removeAll();
		((JPanel)((ArrayList)(centerPanels.get(0))).get(2)).revalidate();
		((JPanel)((ArrayList)(tabPanels.get(0))).get(2)).repaint();
		if(ae.getSource()==specifyPhysicalRadio)
		{
			precisionLabel.setVisible(false);
			precisionCombo.setVisible(false);
			tabName="MATERIALIZED_VIEW_PROPERTIES";
			// currentTab is set to 1 only so displaytabbedpane builds tab 1's pane, then restored
			// to 0 because the add below indexes centerPanels by currentTab.
			currentTab=1;
			displaytabbedpane(tabName);
			currentTab=0;
			constraints=constraintBuilder.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
			centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(1), constraints);
			((JPanel)((ArrayList)(centerPanels.get(currentTab))).get(2)).add((JTabbedPane)tabbedPanes.get(1));
		}
		else if(ae.getSource()==prebuiltRadio)
		{
			tabName="MATERIALIZED_VIEW_PREBUILT";
			precisionLabel.setVisible(true);
			precisionCombo.setVisible(true);
			// Cleared on each selection, so no precision clause is emitted until the user picks
			// WITH or WITHOUT.
			precisionCombo.setSelectedItem(null);
		}
		((ArrayList)(tabVisibility.get(0))).set(2,true);
	}

	/**
	 * Same rebuild pattern as actspecifyprebuilt, applied to row 3 and the tab 2 refresh pane.
	 */
	public void actrefresh(ActionEvent ae)
	{
		((ArrayList)(tabVisibility.get(0))).set(3,false);
		((JPanel)((ArrayList)(centerPanels.get(0))).get(3)).removeAll();
		((JPanel)((ArrayList)(centerPanels.get(0))).get(3)).revalidate();
		((JPanel)((ArrayList)(tabPanels.get(0))).get(3)).repaint();
		if(ae.getSource()==refreshRadio)
		{
			refreshTabName="MATERIALIZED_VIEW_REFRESH";
			currentTab=2;
			displaytabbedpane(refreshTabName);
			currentTab=0;
			constraints=constraintBuilder.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
			centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(2), constraints);
			((JPanel)((ArrayList)(centerPanels.get(currentTab))).get(3)).add((JTabbedPane)tabbedPanes.get(2));
		}
		else if(ae.getSource()==neverRefreshRadio)
		{
			// Never refresh leaves row 3 empty; only the name changes.
			refreshTabName="MATERIALIZED_VIEW_NO_REFRESH";
		}
		((ArrayList)(tabVisibility.get(0))).set(3,true);
	}

	@Override
	public void preparesql()
	{
		createStatement="CREATE MATERIALIZED VIEW "+getobjectname();
		currentTab=0;
		templatePass=0;
		// Both start as a space; if the tab 0 walk leaves columnList unchanged, columnClause stays
		// a single space and no column list is written.
		columnList=" ";
		columnClause=" ";
		getcreatetemplate(currentTab,templatePass);
		if(!(columnList.equals(" ")))
		{
			// Example: aliases A and B on rows with counts 0 and 1 give columnList " A,\nB" and
			// columnClause "\n( A,\nB) ".
			columnClause="\n("+columnList+") ";
		}
		currentTab=0;
		templatePass=1;
		asClause="";
		if(((setJTextArea)((ArrayList)textAreaViews.get(0)).get(1)).textArea.getText()!=null)
		{
			asClause="\nAS "+((setJTextArea)((ArrayList)textAreaViews.get(0)).get(1)).textArea.getText();
		}
		// Reset here because the tab 1 hook appends to them: pendingSql collects table attributes,
		// lastSql the storage parameters.
		pendingSql="";
		lastSql="";
		if(specifyPhysicalRadio.isSelected())
		{
			currentTab=1;
			templatePass=0;
			getcreatetemplatefortranspose(currentTab,templatePass);	
			// STORAGE ( ... ) is written only when at least one storage parameter was given.
			if(!(lastSql.trim().isEmpty()))
				lastSql="\nSTORAGE ("+lastSql+")"; 
	}
		else if(prebuiltRadio.isSelected())
		{
			// Example: choosing WITH yields " ON PREBUILT TABLE WITH REDUCED PRECISION ".
			pendingSql=" ON PREBUILT TABLE ";
			if(precisionCombo.getSelectedItem()!=null)
			{
				pendingSql=pendingSql+precisionCombo.getSelectedItem()+" REDUCED PRECISION ";
			}
		}
		refreshClause="";
		if(refreshRadio.isSelected())
		{
			currentTab=2;
			templatePass=0;
			getcreatetemplatefortranspose(currentTab,templatePass);	
			// Example: REFRESH TYPE FAST at index 0 and ON DEMAND/ON COMMIT ON DEMAND at index 1
			// give "\nREFRESH FAST\nON DEMAND".
			if(!(refreshClause.trim().isEmpty()))
				refreshClause="\nREFRESH "+refreshClause;
		}
		else if(neverRefreshRadio.isSelected())
		{
			refreshClause=" NEVER REFRESH ";
		}
		// Parts are joined as name, column list, attributes or prebuilt clause, storage, refresh
		// and finally the AS query.
		sqlStatements.add(createStatement+columnClause+pendingSql+lastSql+refreshClause+asClause);
	}

	@Override
	public void initialize(int currentTab,int templatePass,int columnArrayCount )
	{
		// A zero count means the first row, so no comma precedes the first alias.
		if(columnArrayCount>0)
		{
			columnSeparator=",\n";
		}
		else
		{
			columnSeparator=""; 
		}
		if(currentTab==0 && templatePass==0)
		{
			columnAlias="";
		}
	}

	@Override
	public void performcreateactionsforcolumn(int currentTab,int templatePass,int currentFieldindex,String currentColumnHeader,String column)
	{
		// Only the COLUMN ALIAS column of tab 0's first pass is kept; other columns are ignored.
		if(currentTab==0 && templatePass==0)
		{
			if(currentColumnHeader.equals("COLUMN ALIAS"))
			{
				columnAlias=column;
			}
		}
	}

	@Override
	public void performcreateactionsforrow(int currentTab,int templatePass)
	{
		if(currentTab==0 && templatePass==0)
		{
			// The alias is appended onto the separator, so each row adds ",\n" plus its alias, or
			// just the alias for the first row.
			columnSeparator=columnSeparator+columnAlias;
		}
			columnList=columnList+columnSeparator;
	}

	@Override
	public void performcreateactionsforrowfortranspose(int currentTab,int templatePass,int currentFieldindex,String currentPropertyFieldName,String currentPropertyValue)
	{
		if(currentTab==2  && templatePass==0)
		{
			// A newline goes before every field after the first, even one whose name matches none
			// of the branches below.
			if(currentFieldindex>0)
				refreshClause=refreshClause+"\n";
			if(currentPropertyFieldName.equals("REFRESH TYPE") )
			{
				refreshClause=refreshClause+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("ON DEMAND/ON COMMIT") )
			{
				refreshClause=refreshClause+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("WITH PRIMARY KEY/ROWID") )
			{
				refreshClause=refreshClause+"WITH "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("CONSTRAINTS") )
			{
				refreshClause=refreshClause+"USING "+currentPropertyValue+" CONSTRAINTS ";
			}
			else if(currentPropertyFieldName.equals("START WITH DATE") )
			{
				refreshClause=refreshClause+"START WITH "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("NEXT DATE") )
			{
				refreshClause=refreshClause+"NEXT "+currentPropertyValue;
			}
		}
		else if(currentTab==1  && templatePass==0)
		{
			// Tab 1 attributes go to pendingSql, while extent and buffer settings go to lastSql,
			// which preparesql wraps in STORAGE.
			if(currentPropertyFieldName.equals("TABLESPACE") )
			{
				pendingSql=pendingSql+"\nTABLESPACE "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("PCT FREE") )
			{
				pendingSql=pendingSql+"\nPCTFREE "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("PCT USED") )
			{
				pendingSql=pendingSql+"\nPCTUSED "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("INI TRANS") )
			{
				pendingSql=pendingSql+"\nINITRANS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("INITIAL EXTENT") )
			{
				lastSql=lastSql+"\nINITIAL "+currentPropertyValue; 
			}
			else if(currentPropertyFieldName.equals("NEXT EXTENT") )
			{
				lastSql=lastSql+"\nNEXT "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("MIN EXTENTS") )
			{
				lastSql=lastSql+"\nMINEXTENTS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("MAX EXTENTS") )
			{
				lastSql=lastSql+"\nMAXEXTENTS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("PCT INCREASE") )
			{
				lastSql=lastSql+"\nPCTINCREASE "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("FREELISTS") )
			{
				lastSql=lastSql+"\nFREELISTS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("FREELIST GROUPS") )
			{
				lastSql=lastSql+"\nFREELIST GROUPS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("OPTIMAL") )
			{
				lastSql=lastSql+"\nOPTIMAL "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("BUFFER POOL") )
			{
				lastSql=lastSql+"\nBUFFER_POOL "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("LOGGING") )
			{
				// Only the strings "true" and "false" produce a keyword; any other value adds
				// nothing, and the same holds for COMPRESSION and CACHE.
				if((currentPropertyValue.equals("true")))
				{
					pendingSql=pendingSql+"\nLOGGING ";
				}
				else if((currentPropertyValue.equals("false")))
				{
					pendingSql=pendingSql+"\nNOLOGGING ";
				}
			}
			else if(currentPropertyFieldName.equals("COMPRESSION") )
			{
				if((currentPropertyValue.equals("true")))
				{
					pendingSql=pendingSql+"\nCOMPRESS ";
				}
				else if((currentPropertyValue.equals("false")))
				{
					pendingSql=pendingSql+"\nNOCOMPRESS ";
				}
			}
			else if(currentPropertyFieldName.equals("CACHE") )
			{
				if((currentPropertyValue.equals("true")))
				{
					pendingSql=pendingSql+"\nCACHE ";
				}
				else if((currentPropertyValue.equals("false")))
				{
					pendingSql=pendingSql+"\nNOCACHE ";
				}
			}
			else if(currentPropertyFieldName.equals("PARALLEL DEGREE") )
			{
				// A blank degree is skipped so no bare PARALLEL keyword is written.
				if(!(currentPropertyValue.trim().isEmpty()))
				pendingSql=pendingSql+"\nPARALLEL "+currentPropertyValue; 
			}
		}
	}
	}
