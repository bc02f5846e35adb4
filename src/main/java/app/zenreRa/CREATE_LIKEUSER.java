/*
 * Creates a new user modelled on an existing one. The constructor reads the existing user's stored
 * password and external name, from sys.user$ on major version 11 and from dba_users otherwise. On
 * a query error it shows the message, calls finishup and never builds the layout.
 * displayobjectcomponents preselects the identification mode from that row, and act1 switches
 * between the password and external name fields. preparesql writes the identification clause, then
 * the row 0 options collected in pendingSql, then the quota clauses built from row 1 by
 * initialize, performcreateactionsforcolumn, performcreateactionsforrow and
 * performcreateactionsforall.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATE_LIKEUSER extends objectcreatelike implements TableModelListener{
    /**
     * sectionIndex is the template row being read: 0 for user options, 1 for quota rows.
     */
    private int        indexCounter,
                       sectionIndex;
    private char       separatorChar;
    private JPanel identifyPane;
    private JLabel identifyLabel,
                   authHintLabel;
    private JPasswordField  passwordField;
    private JTextField externalField;
    private JComboBox authCombo;
    /**
     * tablespaceName, quotaSizeClause and unlimitedQuotaClause hold one quota row; quotaBuffer
     * holds that row's clause, quotaClauses gathers all rows, and quotaSql is the final quota
     * text.
     */
    private String  authTemp,
                    authMode,
                    profileClause,
                    expireClause,
                    lockClause,
                    tablespaceName,
                    quotaSizeClause,
                    unlimitedQuotaClause,
                    passwordExpireClause,
                    accountLockClause,
                    quotaClauses,
                    quotaBuffer,
                    quotaSql;
    private ActionListener authListener;
    private String userQuery,
                   authType,
                   authValue;
    /**
     * Result of getVector for userQuery; displayobjectcomponents reads its element 1 as the row
     * list, with columns in query order (password, then external name).
     */
    private Vector userRows;
    public CREATE_LIKEUSER(ArrayList arguments){
        super();
        this.authListener = new CreateLikeUserListener(this);
        this.extractarguments(arguments);
        try{
           // Only an exact major version of 11 selects sys.user$; every other version reads
           // dba_users.
           if((this.connection.getMetaData().getDatabaseMajorVersion())==11){
              // Use the Oracle 11 user table
              this.userQuery = "SELECT password,ext_username FROM sys.user$ WHERE name = '" + this.objectName + "'";
           }else{
              // Other versions use the dba_users view
              this.userQuery = "SELECT password,external_name FROM dba_users WHERE username = '" + this.objectName + "'";
           }
           this.userRows = this.alterRunner.getVector(this.connection,this.userQuery,"N","N");
        }catch(SQLException x){
             String message = x.getMessage();
             // ORA-00942 is the table or view does not exist error, which here usually comes from
             // lacking access to the dictionary table.
             if(x.getErrorCode()==942)
                message += "\nORA-00942 may mean connected user does not have permission to alter user";
             JFrame frame;
             JOptionPane.showMessageDialog(frame=new JFrame(),message,"Database error",JOptionPane.ERROR_MESSAGE);
             // Returning here skips getlayout, so no window is built after a failed lookup.
             this.finishup();
             return;
        }
        this.getlayout();
    }
    /**
     * The name field starts empty and takes the new user's name.
     */
    public void showownerobject(){
        ownerobjectpane = new JPanel();
        nameLabel = new JLabel(this.objectType + " NAME");
        objectField = new JTextField(20);
        ownerobjectpane.add(nameLabel);
        ownerobjectpane.add(objectField);
    }
   /**
    * Rows 0 to 3 hold the name panel, the identification panel, the current tab's pane (spanning 5
    * columns with weight 90) and the bottom panel. Components are added without indices, so the
    * order of the add calls sets their order.
    */
   public void placecomponentsinmainPane(){
        constraints = constraintBuilder.setconstraints(0,0,1,1,1
        ,1,"N","LS",0,0,0,0);
        this.mainLayout.setConstraints(ownerobjectpane,constraints);
        this.mainPane.add(ownerobjectpane);
        constraints = constraintBuilder.setconstraints(0,1,1,1,1,1,"N","LS",0,0,0,0);
        this.mainLayout.setConstraints(identifyPane,constraints);
        this.mainPane.add(identifyPane);
        constraints = constraintBuilder.setconstraints(0,2,5,1,1
        ,90,"B","FLE",0,0,0,0);
        this.mainLayout.setConstraints((JTabbedPane)this.tabbedPanes.get(this.currentTab),constraints);
        this.mainPane.add((JTabbedPane)this.tabbedPanes.get(this.currentTab));
        constraints = constraintBuilder.setconstraints(0,3,1,1,0,5
        ,"N","S",0,0,0,0);
        this.mainLayout.setConstraints(framebottompane,constraints);
        this.mainPane.add(framebottompane);
    }
    /**
     * authMode starts empty, so the hint label stays blank until an action event sets it.
     */
    public void displayobjectcomponents(){
        this.identifyPane = new JPanel();
        this.identifyLabel = new JLabel("IDENTIFIED BY");
        this.authMode = "";
        String[] authTypes = {"PASSWORD","EXTERNALLY","GLOBALLY"};
        this.authCombo = new JComboBox(authTypes);
        this.authHintLabel = new JLabel(this.authMode);
        this.passwordField = new JPasswordField(20);
        this.externalField = new JTextField(20);
        this.identifyPane.add(this.identifyLabel);
        this.identifyPane.add(this.authCombo);
        this.identifyPane.add(this.authHintLabel);
        this.identifyPane.add(this.passwordField);
        this.identifyPane.add(this.externalField);
        // The listener is attached before setSelectedItem below, so the preselection fires an
        // action event through authListener.
        this.authCombo.addActionListener(this.authListener);
        // Password and external name of the first result row
        this.authType  = (String)((Vector)((Vector)this.userRows.elementAt(1)).elementAt(0)).elementAt(0);
        this.authValue = (String)((Vector)((Vector)this.userRows.elementAt(1)).elementAt(0)).elementAt(1);
        // A GLOBAL or EXTERNAL stored value puts the external name into externalField. Any other
        // value selects PASSWORD and leaves the password field empty.
        if(this.authType.equals("GLOBAL")){
           this.authCombo.setSelectedItem("GLOBALLY");
           this.externalField.setText(this.authValue);
           String authText = this.authValue;
        }else{
           if(this.authType.equals("EXTERNAL")){
              this.authCombo.setSelectedItem("EXTERNALLY");
              this.externalField.setText(this.authValue);
              String authText = this.authValue;
           }else{
              this.authCombo.setSelectedItem("PASSWORD");
              this.passwordField.setText("");
              String authText = this.authType;
           }
        }
        this.authCombo.getSelectedItem();
    }
    /**
     * Choosing EXTERNALLY, for example, sets the hint to "EXTERNALLY:", hides the password field
     * and shows the external name field.
     */
    public void act1(ActionEvent event){
        if(event.getSource().equals(this.authCombo)){
           this.authMode = (String)((JComboBox)event.getSource()).getSelectedItem();
           this.authHintLabel.setText(this.authMode + ":");
           // If external or global authentication is selected we must display the external field instead of the password field.
           if(authMode.equals("GLOBALLY") || authMode.equals("EXTERNALLY")){
              this.passwordField.setVisible(false);
              this.externalField.setVisible(true);
           }else{
              this.externalField.setVisible(false);
              this.passwordField.setVisible(true);
           }
        }
    }
    public void preparesql(){
        String plsql = "CREATE USER ";
        // We can now start creating the user
        plsql += (this.objectField).getText();
        // Exactly one of the three checks matches, since the combo holds only these three items.
        if(this.authCombo.getSelectedItem().equals("PASSWORD"))
           plsql += " IDENTIFIED BY " + (this.passwordField).getText();
        if((this.authCombo.getSelectedItem()).equals("EXTERNALLY"))
           plsql += " IDENTIFIED EXTERNALLY AS '" + (this.externalField).getText() + "'";
        if((this.authCombo.getSelectedItem()).equals("GLOBALLY"))
           plsql += " IDENTIFIED GLOBALLY AS '" + (this.externalField).getText() + "'";
        // We need to get the information from the user interface again
        this.sectionIndex = 0;
        this.currentTab = 0;
        // pendingSql starts as a single space, and each transposed column call adds a newline
        // before its text.
        this.pendingSql = " ";
        this.getcreatetemplatefortranspose(currentTab,sectionIndex);
        this.currentTab = 0;
        this.sectionIndex = 1;
        // Both quota strings are reset before the row 1 read, so clauses from an earlier run are
        // not repeated.
        this.quotaSql = quotaClauses = "";
        this.getcreatetemplate(currentTab,sectionIndex);
        // With password pw, default tablespace USERS and one unlimited quota row on USERS, this
        // gives "CREATE USER U2 IDENTIFIED BY pw \nDEFAULT TABLESPACE USERS\n QUOTA  UNLIMITED  ON
        // USERS ".
        plsql += (this.pendingSql + this.quotaSql);
        this.sqlStatements.add(plsql);
    }
    /**
     * When currenttabid is above 0, the row's clause starts on a new line.
     */
    public void initialize(int tabid,int rowid,int currenttabid){
        if(currenttabid > 0){
           quotaBuffer = "\n";
        }else{
           quotaBuffer = "";
        }
        // Clearing these stops one quota row's values from leaking into the next.
        if(tabid==0 && rowid==1){
           // We must clear the contents of the current row data buffer at this point
           tablespaceName = "";
           quotaSizeClause = "";
           unlimitedQuotaClause = "";
        }
    }
    /**
     * A newline is appended on every call, whether or not the column adds text.
     */
    public void performcreateactionsforrowfortranspose(int tabid,int rowid,int currenttabid,String columname,String userdefinedvalue){
        this.pendingSql += "\n";
        if(tabid==0 && rowid==0){
           if(columname.equals("DEFAULT TABLESPACE"))
           this.pendingSql += "DEFAULT TABLESPACE " + userdefinedvalue;
           else
           if(columname.equals("TEMPORARY TABLESPACE"))
           this.pendingSql += "TEMPORARY TABLESPACE " + userdefinedvalue;
           else
           if(columname.equals("PROFILE"))
           this.pendingSql += "PROFILE " + userdefinedvalue;
           else
           if(columname.equals("PASSWORD EXPIRE")){
           // Check box columns arrive as the text "true" when ticked; any other value adds
           // nothing.
           if(userdefinedvalue.equals("true"))
           this.pendingSql += "PASSWORD EXPIRE ";
           }
           else
           if(columname.equals("ACCOUNT LOCKED")){
              if(userdefinedvalue.equals("true"))
                this.pendingSql += "ACCOUNT LOCK";
           }
        }
    }
    public void performcreateactionsforcolumn(int tabid,int rowid,int currenttabid,String columname,String userdefinedvalue) {
        if(tabid==0 && rowid==1){
           if(columname.equals("TABLESPACE")){
              tablespaceName = userdefinedvalue;
           }else{
              if(columname.equals("SIZE")){
                 // The size is padded with spaces so it sits between QUOTA and ON.
                 quotaSizeClause = " " + userdefinedvalue + " ";
              }else{
                 if(columname.equals("UNLIMITED")){
                    if(userdefinedvalue.equals("true"))
                       unlimitedQuotaClause = " UNLIMITED ";
                 }
              }
           }
        }
    }
    /**
     * UNLIMITED takes precedence over a size. For tablespace USERS and size 10M, the buffer gains
     * " QUOTA  10M  ON USERS".
     */
    public void performcreateactionsforrow(int tabid,int rowid){
        if(tabid==0 && rowid==1){
           if(tablespaceName.trim().isEmpty()){
              JOptionPane.showMessageDialog(new JFrame(),"TABLESPACE cannot be empty");
              return;
           }
           // Check the values for the row
           if(!unlimitedQuotaClause.isEmpty()){
              quotaBuffer += " QUOTA " + unlimitedQuotaClause + " ON " + tablespaceName;
           }else{
              quotaBuffer += " QUOTA " + quotaSizeClause + " ON " + tablespaceName;
           }
        }
        // Runs for every tab and row; for rows other than 1, the buffer is only the "" or "\n" set
        // by initialize.
        quotaClauses += quotaBuffer;
    }
    /**
     * quotaSql is set only when some clause text was gathered; otherwise it keeps the empty value
     * set in preparesql.
     */
    public void performcreateactionsforall(int tabid,int rowid){
        if(tabid==0 && rowid==1 && (!quotaClauses.isEmpty())){
           quotaSql = "\n" + quotaClauses + " ";
        }
    }
}
