/*
 * Builds a resource-manager script that creates one consumer group. preparesql sets default
 * arguments, lets performcreateactionsforrowfortranspose override them from the first tab's
 * name/value pairs, then adds four anonymous PL/SQL blocks. The pending area has to be created
 * before CREATE_CONSUMER_GROUP and validated before it is submitted, so the order of the adds
 * matters.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATECONSUMER_GROUP extends objectcreate implements TableModelListener {
	
	private String consumerGroupClause,commentClause,cpuMethodClause;
	
	private JLabel label;
        private JComboBox comboBox;
        
        //CONSTRUCTOR
	public CREATECONSUMER_GROUP(ArrayList arguments){
			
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
	 * tabbedpanes panel
	 * framebottom panel
	 */

	@Override
	public void placecomponentsinmainPane() 
          {

        //tabbed pane
        constraints=constraintBuilder.setconstraints(0,0,1,1,1.0D,90.0D,"B","S",0,0,0,0);
        mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(currentTab),constraints);
        mainPane.add((JTabbedPane)tabbedPanes.get(currentTab));

        //bottom panel
        constraints=constraintBuilder.setconstraints(0,1,1,1,0.0D,5.0D,"N","S",0,0,0,0);
        mainLayout.setConstraints(framebottompane,constraints);
	mainPane.add(framebottompane);
	}

        @Override
        public void setsize()
        {
            // Fixed preferred size of 500 by 300 for this dialog.
            preferredSize = new Dimension();
            preferredSize.setSize(500,300);
            setPreferredSize(preferredSize);
        
        }

	@Override
	public void preparesql() {

            currentTab=0;
            // Defaults used when a field is not reported: no group name, no comment, and
            // ROUND-ROBIN as the CPU method.
            consumerGroupClause="consumer_group =>null";
            commentClause="comment => null";
            cpuMethodClause="cpu_mth => 'ROUND-ROBIN'";

            getcreatetemplatefortranspose(currentTab,0);

           sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
            
            // For group BATCH with comment Night jobs, this gives CREATE_CONSUMER_GROUP (
            // consumer_group =>'BATCH',comment =>'Night jobs',cpu_mth => 'ROUND-ROBIN'); END;
            sqlStatements.add(" BEGIN DBMS_RESOURCE_MANAGER.CREATE_CONSUMER_GROUP ("+             
                            consumerGroupClause+","+
                            commentClause+","+
                            cpuMethodClause+
                            "); END;"
                            );
            sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
            sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");
	}

	/**
    * Build the procedure arguments from the fields
    * on the first tab
    * 
    */
        @Override
	public void performcreateactionsforrowfortranspose(
                int rowNum,int parentRow,int columnCount,String key,
                String value){

                // Only rowNum 0 and parentRow 0 are read; each value is quoted with embedded
                // quotes doubled, so O'Brien becomes 'O''Brien'. Each match returns at once, and
                // unknown keys leave the defaults unchanged.
                if(rowNum==0 && parentRow == 0){

                     if(key.equals("CONSUMER_GROUP")){
                            consumerGroupClause=" consumer_group =>'"+String.valueOf(value).replace("'","''")+"'";
                            return;
                           }
                     if(key.equals("COMMENT")){
                            commentClause="comment =>'"+String.valueOf(value).replace("'","''")+"'";
                            return;
                           }
                   else if(key.equals("CPU_MTH")) {
                            cpuMethodClause="cpu_mth =>'"+String.valueOf(value).replace("'","''")+"'";
                            return;
                            }
                   }

	}

}
