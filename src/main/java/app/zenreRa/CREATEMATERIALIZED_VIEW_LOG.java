/*
 * Builds a CREATE MATERIALIZED VIEW LOG ON statement for a base table. preparesql reads two tables
 * of the current tab: the first gives the WITH options marked YES, the second gives the logged
 * column names. It then runs a transposed pass 2 over tab 0, whose hook fills tableOptions and
 * storageOptions. The pieces are joined and added to sqlStatements.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEMATERIALIZED_VIEW_LOG extends objectcreate implements TableModelListener
{
	private String pendingText;
	/**
	 * Physical attributes collected by the pass 2 hook and written straight after the table name.
	 */
	private String tableOptions;
	/**
	 * Storage parameters from the same pass, wrapped in STORAGE ( ... ) only when non-blank.
	 */
	private String storageOptions;

	public CREATEMATERIALIZED_VIEW_LOG(ArrayList alj)
	{
		extractarguments(alj);
		getlayout();
	}

	/**
	 * Replaces the owner and name panel with labels saying the object is the table the log is
	 * created for.
	 */
	@Override
	public void showownerobject()
	{
		ownerobjectpane=new JPanel();
		ownerLabel= new JLabel(" For Table - OWNER");
		nameLabel= new JLabel(" NAME");
		ownerField=new JTextField(20);
		objectField=new JTextField(30);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(objectField);
		constraints=constraintBuilder.setconstraints(0,0,1,1,1,1,"N","LS",0,0,0,0);
		mainLayout.setConstraints(ownerobjectpane, constraints);
		mainPane.add(ownerobjectpane);
	}

	@Override
	public void preparesql()
	{ 
		String stmt="CREATE MATERIALIZED VIEW LOG ON "+getobjectname();
		Vector vc=new Vector();
		String WithText="";
		// Stays 89 until the first WITH option is written, then becomes 78, so commas go only
		// between options.
		int first=89;
		// Reads tableViews at whatever currentTab holds on entry; currentTab is set to 0 only
		// further down.
		Integer kl=((setJTable)((ArrayList)tableViews.get(currentTab)).get(0)).rowCount;
		Integer gt=((setJTable)((ArrayList)tableViews.get(currentTab)).get(0)).defaultValueCount;		
		for(int i=0;i< kl.intValue(); i++ )
		{
			Vector vcr=new Vector();
			String fieldName=((JLabel)( ((Vector)((setJTable)((ArrayList)tableViews.get(currentTab)).get(0)).rowComponents.elementAt(i)).elementAt(0) ) ).getText();				
			String selectedName=(String)((JComboBox)( ((Vector)((setJTable)((ArrayList)tableViews.get(currentTab)).get(0)).rowComponents.elementAt(i)).elementAt(1) ) ).getSelectedItem();				
			// Row i contributes once for each row among the first defaultValueCount rows carrying
			// the same label, so with unique labels only rows below that count are used.
			for(int m=0;m<gt.intValue();m++)
			{
				if(  (fieldName.equals(((JLabel)( ((Vector)((setJTable)((ArrayList)tableViews.get(currentTab)).get(0)).rowComponents.elementAt(m)).elementAt(0) ) ).getText() )))
				{
					vcr.add(fieldName);
					vcr.add(selectedName);
					int enter=89;
					String newValue=null;
					// A null or blank selection marks the row 78 and it adds no option.
					if(selectedName==null)
					{
						enter=78;
					}
					else if(selectedName.trim().isEmpty())
						enter=78;
					if(enter==89)
					{
						newValue=selectedName.trim();
					}
					vcr.add((char)(enter));
					// Example: WITH ROWID and WITH SEQUENCE both YES give " ROWID , SEQUENCE ",
					// later prefixed to "WITH  ROWID , SEQUENCE ".
					if( (enter==89) && (newValue.equals("YES")) )
					{
						if(first==89)
						{
							first=78;
						}
						else
						{
							WithText=WithText+",";
						}
						if(vcr.elementAt(0).equals("WITH OBJECT ID"))
						{
							WithText=WithText+" OBJECT ID ";
						}
						else if(vcr.elementAt(0).equals("WITH PRIMARY KEY"))
						{
							WithText=WithText+" PRIMARY KEY ";
						}
						else if(vcr.elementAt(0).equals("WITH ROWID"))
						{
							WithText=WithText+" ROWID ";
						}
						else if(vcr.elementAt(0).equals("WITH SEQUENCE"))
						{
							WithText=WithText+" SEQUENCE ";
						}
					}
				}
			}
		}
		if(!(WithText.trim().isEmpty()))
		{
			WithText="WITH "+WithText;
		}

		String columnList="";
		Integer pw=((setJTable)((ArrayList)tableViews.get(currentTab)).get(1)).rowCount;
		for(int i=0;i< pw.intValue(); i++)
		{
			String field="";
			String enter=null;
			// The comma is added only once columnList has content, so blank rows never leave stray
			// commas.
			if(!columnList.isEmpty())
				field=field+",";
			int dec=89;
			String fieldName=((JTextField)( ((Vector)((setJTable)((ArrayList)tableViews.get(currentTab)).get(1)).rowComponents.elementAt(i)).elementAt(0) ) ).getText();				
			// Names are taken only when the first column header reads COLUMN NAME; otherwise every
			// row is skipped.
			String currentHeader=(String)((setJTable)((ArrayList)tableViews.get(currentTab)).get(1)).columnLabels.elementAt(0); 
			if(fieldName==null)
			{
				dec=78;
			}
			else if(fieldName.trim().isEmpty())
				dec=78;
			if(dec==89)
			{
				if(currentHeader.equals("COLUMN NAME"))
				{
					enter=fieldName.trim();
				}
			}
			if(enter!=null)
			{
				field=field+enter;
				columnList=columnList+field;
			}
		}
		if(!(columnList.trim().isEmpty()))
		{
			// Example: rows A, blank and B give "(A,B)".
			columnList="("+columnList+")";
		}	
		currentTab=0;
		tableOptions="";
		storageOptions=""; 
		getcreatetemplatefortranspose(currentTab,2);		
		if(!(storageOptions.trim().isEmpty()))
			storageOptions=" STORAGE ("+storageOptions+")"; 

		// The WITH options and column list always get a separating space, even when empty.
		sqlStatements.add(stmt+tableOptions+storageOptions+" "+WithText+" "+columnList);
	}	

	@Override
	public void performcreateactionsforrowfortranspose(int currentTab,int templatePass,int currentFieldindex,String currentPropertyFieldName,String currentPropertyValue)
	{
		// Only tab 0's pass 2 is handled, matching the walk started in preparesql.
		if(currentTab==0 && templatePass==2)
		{
			if(currentPropertyFieldName.equals("TABLESPACE") )
			{
				tableOptions=tableOptions+"\n TABLESPACE "+currentPropertyValue; 
			}
			else if(currentPropertyFieldName.equals("PCT FREE") )
			{
				tableOptions=tableOptions+"\n PCTFREE "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("PCT USED") )
			{
				tableOptions=tableOptions+"\n PCTUSED "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("INI TRANS") )
			{
				tableOptions=tableOptions+"\n INITRANS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("INITIAL EXTENT") )
			{
				storageOptions=storageOptions+"\n INITIAL "+currentPropertyValue; 
			}
			else if(currentPropertyFieldName.equals("NEXT EXTENT") )
			{
				storageOptions=storageOptions+"\n NEXT "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("MIN EXTENTS") )
			{
				storageOptions=storageOptions+"\n MINEXTENTS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("MAX EXTENTS") )
			{
				storageOptions=storageOptions+"\n MAXEXTENTS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("PCT INCREASE") )
			{
				storageOptions=storageOptions+"\n PCTINCREASE "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("FREELISTS") )
			{
				storageOptions=storageOptions+"\n FREELISTS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("FREELIST GROUPS") )
			{
				storageOptions=storageOptions+"\n FREELIST GROUPS "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("OPTIMAL") )
			{
				storageOptions=storageOptions+"\n OPTIMAL "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("BUFFER POOL") )
			{
				storageOptions=storageOptions+"\n BUFFER_POOL "+currentPropertyValue;
			}
			else if(currentPropertyFieldName.equals("LOGGING") )
			{
				// LOGGING and CACHE expect YES or NO and COMPRESSION expects ENABLED or DISABLED;
				// other values add nothing.
				if((currentPropertyValue.equals("YES")))
				{
					tableOptions=tableOptions+" LOGGING ";
				}
				else if((currentPropertyValue.equals("NO")))
				{
					tableOptions=tableOptions+" NOLOGGING ";
				}
			}
			else if(currentPropertyFieldName.equals("COMPRESSION") )
			{
				if((currentPropertyValue.equals("ENABLED")))
				{
					tableOptions=tableOptions+" COMPRESS ";
				}
				else if((currentPropertyValue.equals("DISABLED")))
				{
					tableOptions=tableOptions+" NOCOMPRESS ";
				}
			}
			else if(currentPropertyFieldName.equals("CACHE") )
			{
				if((currentPropertyValue.equals("YES")))
				{
					tableOptions=tableOptions+" CACHE ";
				}
				else if((currentPropertyValue.equals("NO")))
				{
					tableOptions=tableOptions+" NOCACHE ";
				}
			}
			else if(currentPropertyFieldName.equals("PARALLEL DEGREE") )
			{
				// A blank degree is skipped so no bare PARALLEL keyword is written.
				if(!(currentPropertyValue.trim().isEmpty()))
				tableOptions=tableOptions+" PARALLEL "+currentPropertyValue; 
			}
		}	
	}
}
