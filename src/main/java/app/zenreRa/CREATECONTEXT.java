/*
 * Builds a CREATE CONTEXT statement from the first tab. preparesql resets each clause part to a
 * single space, then runs getcreatetemplatefortranspose so that
 * performcreateactionsforrowfortranspose can fill the parts from name/value pairs, then joins them
 * into one statement. A part that is never set stays a space, so an omitted clause adds only
 * whitespace.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATECONTEXT extends objectcreate implements TableModelListener {
	
	private JLabel label;
    private JComboBox comboBox;
	
	private String namespace,packageOwner,packageName,initializedClause,accessedGlobally;
	private int mode;
	
	
	//CONSTRUCTOR
        public CREATECONTEXT(ArrayList arguments){
			
        	/**
        	 * Extract arguments passed into this class
        	 * 
        	 */
        	extractarguments(arguments);
        	getlayout();
	}
	
	/**
	 * Place the components in the default mainPane
	 * Components are :
	 * 
	 * tabbedpanes panel
	 * framebottom panel
	 */

	@Override
	public void placecomponentsinmainPane() 
          {

        //tabbed pane
        constraints=constraintBuilder.setconstraints(0,0,5,1,1.0D,90.0D,"B","FLE",0,0,0,0);
        // The tabbed pane from tabbedPanes at currentTab goes to container position 0 and the
        // bottom pane to position 1.
        mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(currentTab),constraints);
        mainPane.add((JTabbedPane)tabbedPanes.get(currentTab),0);

        //bottom panel
        constraints=constraintBuilder.setconstraints(0,1,1,1,0.0D,5.0D,"N","S",0,0,0,0);
        mainLayout.setConstraints(framebottompane,constraints);
	mainPane.add(framebottompane,1);
	}
	
	
	@Override
	public void preparesql() {
		
			
				namespace=" ";
				// Reset on every call, because the callback assigns only recognised keys and a
				// leftover value from an earlier run would otherwise be reused.
				packageOwner=" ";
                                packageName=" ";
                                initializedClause=" ";
                                accessedGlobally=" ";    
				
				currentTab=0;
				
				mode=0;
				
				getcreatetemplatefortranspose(currentTab,0);
				
				// Example: namespace HR_CTX, owner HR, package CTX_PKG and INITIALIZED EXTERNALLY
				// give " CREATE CONTEXT HR_CTX\nUSING HR.CTX_PKG  INITIALIZED EXTERNALLY  ".
				sqlStatements.add(" CREATE CONTEXT "+
				               namespace+
					       "\n"+
                                               "USING "+
                                               packageOwner+
                                               packageName+
                                               " "+
                                               initializedClause+
                                               " "+
                                               accessedGlobally
                                               );	
	}	
	/**
        * Collect the parts of the statement from the fields
        * on the first tab
        * 
        */
        @Override
	public void performcreateactionsforrowfortranspose(int rowNum,
		                                       int columnNum,
		                                       int columnCount,
                                                       String key,
                                                       String value){

                // Only rowNum 0 and columnNum 0 are read; key names must match exactly, and other
                // keys are ignored.
                if(rowNum==0 && columnNum == 0){

                     if(key.equals("CONTEXT NAMESPACE")){
                            this.namespace=value;
                            return;
                           }
                    if(key.equals("USING PACKAGE(OWNER)")){
                            // A blank owner leaves packageOwner as a space, so the package name
                            // stays unqualified; a given owner gets a trailing dot.
                            if(!value.trim().isEmpty())
                            {
                                packageOwner=value+".";
                                return;
                            }
                           }
                    else if(key.equals("USING PACKAGE(NAME)")){
                            packageName=value;
                            return;
                           }
                  else if(key.equals("INITIALIZED")){
                            // INITIALIZED is emitted only for a non-blank value, with the keyword
                            // put in front.
                            if(!value.trim().isEmpty())
                            {
                                initializedClause=" INITIALIZED "+value;
                                return;    
                              }
                           }
                 else if(key.equals("ACCESSED GLOBALLY")){
                            // Copied as typed, with no keyword added.
                            accessedGlobally=value;
                            return;
                           }
                 }

	}

}
