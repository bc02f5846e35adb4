/*
 * Reads XML resources from the classpath that describe, per object type, a set of actions and
 * monitors, and turns them into tab rows, form field rows, action names and SQL query text or
 * query fragments. Each public entry point sets comboSelection, calls builddoc to parse
 * "<comboSelection>.xml" into the shared document field, then walks the "action" or "monitor"
 * elements whose "type" child matches. Query text comes from func1, getquery and getquerylist.
 * Each reads element fields (tab, columnselect, tableelement, tableelement1, sort,
 * distinctelement) that its caller assigns just beforehand, and writes its output into fields
 * (query, select, from, where, orderby, columndetails, columns1) that the caller reads right
 * after. One instance therefore carries the state of one call at a time. Some paths report errors
 * in a JOptionPane dialog, while action and list let exceptions reach the caller.
 */
package v_10_2_0_3_0.xml;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

public class objectProcessing {
    /**
     * Result of querydetails, replaced by a new vector at the start of each call.
     */
    public Vector v2 = new Vector();
    /**
     * Rows of tab descriptors; builddoc replaces it with an empty vector, and query fills it.
     */
    private Vector tabRows;
    /**
     * SQL text built by func1 or assembled by monitorevent; querydetails resets it to null first,
     * so it stays null when no tab with a select child matches.
     */
    public String query;
    /**
     * Base name of the XML resource to load, normally with spaces replaced by underscores.
     */
    public String comboSelection;
    /**
     * Bound into "type" predicates and, for TABLE_PARTITION, used as the name inside the PARTITION
     * clause.
     */
    public String objecttype;
    public String action;
    /**
     * Text of the current filter element's filtertype child, copied into each filter row that list
     * builds.
     */
    public String filtertype;
    /**
     * Query fragments written by getquery and getquerylist; each call resets all five to "" before
     * building.
     */
    public String select;
    public String distinct;
    public String from;
    public String where;
    public String orderby;
    /**
     * Per-column vectors rebuilt while walking c elements; columnoption bundles alias, type and
     * options for one column into columndetails.
     */
    public Vector alias;
    public Vector options;
    public Vector columndetails;
    public Vector columnoption;
    public Vector type;

    /**
     * Parsed XML from builddoc; every reader checks it for null before walking it.
     */
    private Document document;
    private SAXBuilder builder;
    private JDOMFactory factory;
    /**
     * Element cursors shared between the walking methods and the query builders; the builders read
     * tab and the select, distinct, table, condition and sort children through these fields rather
     * than through parameters.
     */
    private Element root;
    private Element element;
    private Element transpose;
    private Element format;
    private Element strip;
    private Element where1;
    private Element predicate;
    private Element value;
    private Element columns;
    private Element column;
    private Element alias1;
    private Element options1;
    private Element option;
    private Element type1;
    private Element sort;
    private Element selement;
    private Element name;
    private Element zelement;
    private Element tabs;
    private Element node;
    private Element tab;
    private Element tabnumber;
    private Element onaction;
    private Element type2;
    private Element filtertype1;
    private Element columnselect;
    private Element tableelement;
    private Element tabname;
    private Element tableelement1;
    private Element distinctelement;
    private Element tip;
    /**
     * Set only by querydetails; used for "userdefined" table sources and for "owner" and "object"
     * predicates.
     */
    private String owner;
    private String objectName;
    private InputStream input;
    /**
     * Outer result list reused by list, actions, monitoring and monitorevent, each of which
     * replaces it at the start.
     */
    private ArrayList results = new ArrayList();
    /**
     * Per-column [alias or "", z or ""] pairs from getquerylist, placed last in each list or
     * filter row.
     */
    private ArrayList columns1;
    /**
     * One monitor tab row, [tabnumber, tabname, query, tip or ""].
     */
    private ArrayList that;
    private ArrayList columndata;

    // Method to retrieve the names of detail Tabs
    public Vector query(String action, String comboSelection) throws JDOMException, IOException {
        // Spaces become underscores so the value names a resource; for example "TABLE PARTITION"
        // loads TABLE_PARTITION.xml.
        this.comboSelection = comboSelection.replaceAll(" ", "_");
        // builddoc also resets tabRows, so the returned vector holds only the rows found by this
        // call.
        this.builddoc();
        if (document != null) {
            try {
                // getDescendants searches the whole tree, so action elements match at any nesting
                // depth.
                Iterator iter = document.getDescendants(new ElementFilter("action"));
                while (iter.hasNext()) {
                    Element actions = (Element)iter.next();
                    Element type = actions.getChild("type");
                    String value = type.getValue();
                    if (value.equals(action)) {
                        // Only tabs under an action whose type text equals the requested action
                        // are collected.
                        Iterator iter1 = actions.getDescendants(new ElementFilter("tab"));
                        while (iter1.hasNext()) {
                            Element tab = (Element)iter1.next();
                            Element tabnumber = tab.getChild("tabnumber");
                            Element tabname = tab.getChild("tabname");
                            Element format = tab.getChild("format");
                            Element add = tab.getChild("jbadd");
                            Element delete = tab.getChild("jbdrop");
                            // Each row is [tabnumber, tabname, format, jbadd, jbdrop] as text
                            // values.
                            Vector row = new Vector();
                            row.add(tabnumber.getValue());
                            row.add(tabname.getValue());
                            row.add(format.getValue());
                            row.add(add.getValue());
                            row.add(delete.getValue());
                            tabRows.add(row); 
                        }
                    }
                }
              } catch ( Exception e ){
                  JFrame f = new JFrame();
                  JOptionPane.showMessageDialog(f, "Error reading xml file");
              }
        }
        // Empty when the document is null or no action matches.
        return tabRows;
    }

    // Loads the XML resource named after comboSelection
    public void builddoc() {
        // Resetting tabRows here is what lets query return only fresh rows.
        tabRows = new Vector();
        builder = new SAXBuilder();
        factory = new DefaultJDOMFactory();
        builder.setFactory(factory);

        // A relative resource name resolves against this class's package directory on the
        // classpath.
        input = getClass().getResourceAsStream(comboSelection+".xml");
        try {
            document = builder.build(input);
        } catch (org.jdom.JDOMException e) {
           JFrame f = new JFrame();
           JOptionPane.showMessageDialog(f, "JDOM Error\n"+e.getMessage());
        } catch (IOException e) {
        }
    }

   // Overloaded method that picks the version 9 resource for TABLE and INDEX on a version 9 database
    public void builddoc(Connection con) {
        tabRows = new Vector();
        builder = new SAXBuilder();
        factory = new DefaultJDOMFactory();
        builder.setFactory(factory);

        // Defaults to the plain resource name; only the branch below changes it.
        String dbFile = comboSelection;
        try {
           // With major version 9, TABLE loads TABLE9.xml and INDEX loads INDEX9.xml. Any other
           // version, any other type, or a null connection keeps the plain name.
           if (con != null && con.getMetaData().getDatabaseMajorVersion() == 9) {
              if (comboSelection.equals("TABLE") || comboSelection.equals("INDEX")) {
                 dbFile = dbFile + "9";
              }
           }
        } catch (SQLException e){
           JFrame f = new JFrame();
           JOptionPane.showMessageDialog(f, "Database Connection Error\n"+e.getMessage());
        }
        input = getClass().getResourceAsStream(dbFile+".xml");
        try {
            document = builder.build(input);
        } catch (org.jdom.JDOMException e) {
           JFrame f = new JFrame();
           JOptionPane.showMessageDialog(f, "JDOM Error\n"+e.getMessage());
        } catch (IOException e) {
        }
    }
    /**
     * Finds the tab whose tabnumber equals text under the matching action and keeps its children
     * in fields. It runs func1 when the tab has a select child, and returns [query, transpose,
     * format, strip, columndetails].
     */
    public Vector querydetails(String action, String comboSelection, String text, String owner, String objectName, String objecttype) throws JDOMException, IOException {
        v2 = new Vector();
        // Clearing transpose and query keeps values from an earlier call out of this call's
        // result.
        this.transpose = null;
        this.action = action;
        this.query = null;
        this.owner = owner;
        this.objectName = objectName;
        this.objecttype = objecttype;
        // The normalised name is kept in the field because builddoc and func1 read it from there.
        comboSelection = comboSelection.replaceAll(" ", "_");
        this.comboSelection = comboSelection;
        this.builddoc();
        if (document != null) {
            try {
                Iterator iter = document.getDescendants(new ElementFilter("action"));
                while (iter.hasNext()) {
                    this.onaction = (Element)iter.next();
                    type2 = this.onaction.getChild("type");
                    String value = type2.getValue();
                    if (value.equals(this.action)) {
                        Iterator iter1 = onaction.getDescendants(new ElementFilter("tab"));
                        while (iter1.hasNext()) {
                            tab = (Element)iter1.next();
                            tabnumber = tab.getChild("tabnumber");
                            String tabno = tabnumber.getValue();
                            // Tab numbers are compared as text, so text must match the XML
                            // exactly, for example "2" and not "02".
                            if (tabno.equals(text)) {
                                tabname = tab.getChild("tabname");
                                columnselect = tab.getChild("select");
                                tableelement = tab.getChild("table");
                                tableelement1 = tab.getChild("condition");
                                sort = tab.getChild("sort");
                                this.format = tab.getChild("format");
                                this.transpose = tab.getChild("transpose");
                                this.strip = tab.getChild("strip");
                                // indexOf serves as a presence test throughout: -1 means getChild
                                // found no such child.
                                if (tab.indexOf(columnselect) != -1) {
                                    // func1 reads tab, columnselect, tableelement, tableelement1,
                                    // sort and format from the fields set just above.
                                    func1();

                                }

                            }
                        }
                    }
                }
              } catch ( Exception e ){
                  JFrame f = new JFrame();
                  JOptionPane.showMessageDialog(f, "Error reading xml detail file");
              }
        }
        // Result layout is [query, transpose text, format text, strip text, columndetails];
        // transpose, format and strip come from the last matching tab.
        v2.add(this.query);
        v2.add(transpose.getValue());
        v2.add(format.getValue());
        v2.add(strip.getValue());
        v2.add(this.columndetails);
        return v2;    
    }
    // Builds the detail query and column details for the selected tab
    public void func1() {
        // CREATE builds a template query that selects null under each alias. Columns with aliases
        // NAME and SIZE give SELECT null "NAME",null "SIZE" FROM user_tables  WHERE 1 = 2, which
        // returns no rows but carries the column labels.
        if (this.action.equals("CREATE")) {
            this.query = "SELECT ";
            this.columndetails = new Vector();
            Iterator iter2 = columnselect.getDescendants(new ElementFilter("c"));
            while (iter2.hasNext()) {
                this.columnoption = new Vector();
                column = (Element)iter2.next();
                this.query = this.query + "null";
                alias1 = column.getChild("a");
                // In CREATE every column needs an "a" child. Without one, a dialog appears and the
                // method returns with query partly built and columndetails holding only the
                // earlier columns.
                if (column.indexOf(alias1) != -1) {
                  this.alias = new Vector();
                  alias.add(alias1.getValue());
                  this.query = this.query + " \""+alias1.getValue()+"\"";
                } else {
                    JFrame f = new JFrame();
                    JOptionPane.showMessageDialog(f, "Error processing xml file \nmissing or invalid alias");
                    return;
                }
                type1 = column.getChild("t");
                // A new type vector for each column; it stays empty when the column has no "t"
                // child.
                this.type = new Vector();
                if (column.indexOf(type1) != -1) {
                   type.add(type1.getValue());
                } 
                options1 = column.getChild("o");
                int index = column.indexOf(options1);
                 // A new options vector for each column, filled from every "v" under "o", in
                 // document order.
                 this.options = new Vector();
                if (index != -1) {
                  Iterator iter3 = options1.getDescendants(new ElementFilter("v"));
                  while (iter3.hasNext()) {
                    option = (Element)iter3.next();
                    this.options.add(option.getValue());
                  }
                }
                // Each columndetails entry is [alias vector, type vector, options vector].
                columnoption.add(this.alias);
                columnoption.add(this.type);
                columnoption.add(this.options);
                this.columndetails.add(columnoption);
                // A comma goes only between columns, never after the last one.
                if (iter2.hasNext()) {
                  this.query = this.query + ",";
                }
            }
            this.query = this.query + " FROM user_tables ";
            this.query = this.query + " WHERE 1 = 2 ";

        } else if (this.action.equals("ALTER") && this.format.getValue().equals("JTextArea")) {
            String objectType = null;
            // Any selection starting with TRIGGER, such as TRIGGER_EVENT, is passed as TRIGGER.
            if (this.comboSelection.startsWith("TRIGGER")) {
               objectType = "TRIGGER";
            } else {
               objectType = this.comboSelection;
            }
            // DIRECTORY passes two arguments to get_ddl; every other type adds the owner as a
            // third, each quoted through literal.
            if (this.comboSelection.equals("DIRECTORY")) {
              this.query = " select dbms_metadata.get_ddl('"+literal(objectType)+"','"+literal(objectName)+"') from dual";
            } else {
              this.query = " select dbms_metadata.get_ddl('"+literal(objectType)+"','"+literal(objectName)+"','"+literal(this.owner)+"') from dual";
            }
        } else {
            // Default branch: the "n" child supplies the column expression, and a column without
            // one selects null.
            this.query = "SELECT ";
            this.columndetails = new Vector();
            Iterator iter2 = columnselect.getDescendants(new ElementFilter("c"));
            while (iter2.hasNext()) {
                this.columnoption = new Vector();
                column = (Element)iter2.next();
                name = column.getChild("n");
                if (column.indexOf(name) != -1) {
                  this.query = this.query + name.getValue();
                } else {
                    this.query = this.query + "null";
                }
                alias1 = column.getChild("a");
                if (column.indexOf(alias1) != -1) {
                  this.alias = new Vector();
                  alias.add(alias1.getValue());
                  this.query = this.query + " \""+alias1.getValue()+"\"";
                }
                type1 = column.getChild("t");
                this.type = new Vector();
                if (column.indexOf(type1) != -1) {
                   type.add(type1.getValue());
                } 
                options1 = column.getChild("o");
                int index = column.indexOf(options1);
                 this.options = new Vector();
                if (index != -1) {
                  Iterator iter3 = options1.getDescendants(new ElementFilter("v"));
                  while (iter3.hasNext()) {
                    option = (Element)iter3.next();
                    this.options.add(option.getValue());
                  }
                }
                columnoption.add(this.alias);
                columnoption.add(this.type);
                columnoption.add(this.options);
                this.columndetails.add(columnoption);
                if (iter2.hasNext()) {
                  this.query = this.query + ",";
                }
            }
            // A table child reading "userdefined" selects from owner.objectName; any other text is
            // used as the source verbatim, and with no table child the source is user_tables.
            if (tab.indexOf(tableelement) != -1) {
                if (tableelement.getValue().equals("userdefined")) {
                    if (this.comboSelection.equals("TABLE_PARTITION")) {
                      // For example, owner HR, objectName SALES and objecttype P1 give " from
                      // HR.SALES PARTITION (P1)".
                      this.query = this.query + " from "+owner+"."+objectName+" PARTITION ("+objecttype+")";
                    } else {
                      this.query = this.query + " from "+owner+"."+objectName;
                    }
                } else {
                    this.query = this.query + " from "+ tableelement.getValue();
                }
            } else {
                this.query = this.query + " FROM user_tables ";
            }
            // Here the "value" child picks what is bound. owner, object and type bind the matching
            // argument as a quoted literal, for example "owner = 'HR'". userdefined appends the
            // predicate text as written, and any other value appends nothing for that where.
            if (tab.indexOf(tableelement1) != -1) {
                Iterator iter3 = tableelement1.getDescendants(new ElementFilter("where"));
                if (iter3.hasNext()) {
                  this.query = this.query + " WHERE ";
                  while (iter3.hasNext()) {
                    where1 = (Element)iter3.next();
                    predicate = where1.getChild("predicate");
                    value = where1.getChild("value");
                    if (value.getValue().equals("owner")) {
                      this.query = this.query + predicate.getValue()+" = '"+literal(owner)+"'";
                    } else if (value.getValue().equals("object")) {
                      this.query = this.query + predicate.getValue()+" = '"+literal(objectName)+"'";
                    } else if (value.getValue().equals("type")) {
                      this.query = this.query + predicate.getValue()+" = '"+literal(objecttype)+"'";
                    } else if (value.getValue().equals("userdefined")) {
                      this.query = this.query + predicate.getValue();
                    }
                    // AND joins consecutive where elements, following the same separator rule as
                    // the column commas.
                    if (iter3.hasNext()) {
                      this.query = this.query + " AND ";
                    }
                  }
                } else if (!tableelement.getValue().equals("userdefined")) {
                    this.query = this.query + " WHERE 1 = 2 ";
                }
            }
            // Sort columns take their expression from "n" and an optional "ad" text appended after
            // a space, for example "created DESC".
            if (tab.indexOf(sort) != -1) {
                this.query = this.query + " ORDER BY ";
                Iterator iter4 = sort.getDescendants(new ElementFilter("c"));
                while (iter4.hasNext()) {
                    this.columnoption = new Vector();
                    column = (Element)iter4.next();
                    name = column.getChild("n");
                    alias1 = column.getChild("ad");
                    if (column.indexOf(alias1) != -1) {
                      this.query = this.query + name.getValue()+" "+alias1.getValue();
                    } else {
                       this.query = this.query + name.getValue();
                    }
                    if (iter4.hasNext()) {
                      this.query = this.query + ",";
                    }
                }
            }
        }
    }

    // Doubles single quotes so the value can be placed inside an SQL string literal
    private static String literal(String text) {
        // For example, O'Brien becomes O''Brien. Null stays null, which string concatenation then
        // renders as the text null.
        return text == null ? null : text.replace("'", "''");
    }

    /**
     * Returns one row for every c element under the matching action: [n text, t text, s text,
     * options vector or "", z text or ""]. There is no try block here, so a column missing n, t or
     * s throws to the caller.
     */
    public ArrayList action(String action, String comboSelection) throws JDOMException, IOException {
        ArrayList results = new ArrayList();
        this.comboSelection = comboSelection.replaceAll(" ", "_");
        this.builddoc();
        if (document != null) {
                Iterator iter = document.getDescendants(new ElementFilter("action"));
                while (iter.hasNext()) {
                    this.onaction = (Element)iter.next();
                    type2 = this.onaction.getChild("type");
                    String value = type2.getValue();
                    if (value.equals(action)) {
                        // Columns are gathered from any depth under the action, across all of its
                        // tabs.
                        Iterator iter2 = onaction.getDescendants(new ElementFilter("c"));
                        while (iter2.hasNext()) {
                            column = (Element)iter2.next();
                            name = column.getChild("n");
                            type1 = column.getChild("t");
                            // Options are read only for JComboBox columns; other types get "" in
                            // the options slot.
                            if (type1.getValue().equals("JComboBox")) {
                              options1 = column.getChild("o");
                              if (column.indexOf(options1) != -1) {
                                int index = column.indexOf(options1);
                                options = new Vector();
                                if (index != -1) {
                                  Iterator iter3 = options1.getDescendants(new ElementFilter("v"));
                                  while (iter3.hasNext()) {
                                    option = (Element)iter3.next();
                                    options.add(option.getValue());
                                  }
                                }
                              }
                            }
                            selement = column.getChild("s");
                            zelement = column.getChild("z");
                            // Defaults to "" so every row keeps five entries even without a "z"
                            // child.
                            String zvalue = "";
                            if (column.indexOf(zelement) != -1) {
                              zvalue = zelement.getValue();
                            }
                            Vector row = new Vector();
                            row.add(name.getValue());
                            row.add(type1.getValue());
                            row.add(selement.getValue());
                            if (type1.getValue().equals("JComboBox")) {
                              row.add(options);
                            } else {
                              row.add("");
                            }
                            row.add(zvalue);
                            results.add(row);
                        }
                    }
                }
        } 
        return results;
    }

    /**
     * Builds list and filter query specs for the LIST action and returns exactly two entries,
     * [list specs, filter specs]. It loads through builddoc(con) so the database version can pick
     * the resource.
     */
    public ArrayList list(String objectType, Connection con) throws JDOMException, IOException {
        this.results = new ArrayList();
        ArrayList results1 = new ArrayList();
        ArrayList results2 = new ArrayList();
        ArrayList results3 = new ArrayList();
        Iterator iter1 = null;
        this.comboSelection = objectType.replaceAll(" ", "_");
        this.builddoc(con);
        if (document != null) {
            Iterator iter = document.getDescendants(new ElementFilter("action"));
            while (iter.hasNext()) {
                this.onaction = (Element)iter.next();
                type2 = this.onaction.getChild("type");
                String value = type2.getValue();
                // Only the LIST action feeds this result; other action types are ignored here.
                if (value.equals("LIST")) {
                    iter1 = this.onaction.getDescendants(new ElementFilter("query"));
                    if (iter1.hasNext()) {
                      while (iter1.hasNext()) {
                         this.tab = (Element)iter1.next();
                         columnselect = this.tab.getChild("select");
                         distinctelement = this.tab.getChild("distinct");
                         tableelement = this.tab.getChild("table");
                         tableelement1 = this.tab.getChild("condition");
                         sort = this.tab.getChild("sort");
                         // getquerylist reads the children captured just above and writes select,
                         // distinct, from, where, orderby and columns1.
                         this.getquerylist();
                         // List spec layout is [select, distinct, from, where, orderby, columns].
                         ArrayList result = new ArrayList();
                         result.add(select);
                         result.add(distinct);
                         result.add(from);
                         result.add(where);
                         result.add(orderby);
                         result.add(columns1);
                         results1.add(result);
                      }
                    } else {
                       // Default list query when the XML has no query element
                       ArrayList results4 = new ArrayList();
                       // The fallback uses the same six-slot layout, ordering by the first two
                       // selected columns.
                       results4.add("owner,object_name,status");
                       results4.add("");
                       results4.add("all_objects");
                       // The object type is bound as written, with spaces, whereas the resource
                       // name uses underscores; NOT LIKE 'BIN$%' drops names beginning with BIN$.
                       results4.add("object_type =  '"+literal(objectType)+"' AND OBJECT_NAME NOT LIKE 'BIN$%'");
                       results4.add("1,2");
                       ArrayList results5 = new ArrayList();
                       ArrayList results6 = new ArrayList();
                       ArrayList results7 = new ArrayList();
                       ArrayList results8 = new ArrayList();
                       // Each fallback column pair follows the columns1 layout, [alias, z value].
                       results6.add("OWNER");
                       results6.add("100");
                       results7.add("OBJECT NAME");
                       results7.add("200");
                       results8.add("STATUS");
                       results8.add("100");
                       results5.add(results6);                     
                       results5.add(results7);                     
                       results5.add(results8);
                       results4.add(results5);
                       results1.add(results4);
                    }
                    // Filter specs use the list layout with filtertype added in front.
                    iter1 = this.onaction.getDescendants(new ElementFilter("filter"));
                    if (iter1.hasNext()) {
                      while (iter1.hasNext()) {
                         this.tab = (Element)iter1.next();
                         filtertype1 = this.tab.getChild("filtertype");
                         this.filtertype = filtertype1.getValue();
                         columnselect = this.tab.getChild("select");
                         distinctelement = this.tab.getChild("distinct");
                         tableelement = this.tab.getChild("table");
                         tableelement1 = this.tab.getChild("condition");
                         sort = this.tab.getChild("sort");
                         this.getquerylist();
                         ArrayList result = new ArrayList();
                         result.add(this.filtertype);
                         result.add(select);
                         result.add(distinct);
                         result.add(from);
                         result.add(where);
                         result.add(orderby);
                         result.add(columns1);
                         results2.add(result);
                      }
                    } else {
                       // Default owner filter when the XML has no filter element
                       ArrayList results9 = new ArrayList();
                       results9.add("OWNER");
                       results9.add("owner");
                       results9.add("DISTINCT");
                       results9.add("all_objects");
                       results9.add("object_type =  '"+literal(objectType)+"' AND OBJECT_NAME NOT LIKE 'BIN$%'");
                       results9.add("1");
                       ArrayList results10 = new ArrayList();
                       ArrayList results11= new ArrayList();
                       results11.add("OWNER");
                       results11.add("100");
                       results10.add(results11);                     
                       results9.add(results10);
                       results2.add(results9);
                    }
                }
            }
        } 
        // results was reset at the start, so the outer list always holds exactly these two lists.
        results.add(results1);
        results.add(results2);
        return results;
    }

    /**
     * Returns the type text of every action except LIST and SELECT, in document order with
     * duplicates kept.
     */
    public Vector actions(String comboSelection) throws JDOMException, IOException {
        this.results = new ArrayList();
        Vector Actions = new Vector();
        this.comboSelection = comboSelection.replaceAll(" ", "_");
        this.builddoc();
        if (document != null) {
          Iterator iter = document.getDescendants(new ElementFilter("action"));
          while (iter.hasNext()) {
             this.onaction = (Element)iter.next();
             type2 = this.onaction.getChild("type");
             if (!type2.getValue().equals("LIST") && !type2.getValue().equals("SELECT")) {
               Actions.add(type2.getValue());
             } 
           }
        }
        return Actions;
    }
    /**
     * Loads the fixed resource monitoring.xml and returns the type text of every monitor element,
     * in document order.
     */
    public ArrayList monitoring() {
        this.results = new ArrayList();
        ArrayList monitoring = new ArrayList();
        this.comboSelection = "monitoring";
        this.builddoc();
        if (document != null) {
                Iterator iter = document.getDescendants(new ElementFilter("monitor"));
                while (iter.hasNext()) {
                    this.onaction = (Element)iter.next();
                    type2 = this.onaction.getChild("type");
                    monitoring.add(type2.getValue());
                }
        } 
        return monitoring;
    }
    /**
     * Builds one row per tab of the monitor whose type equals value, with a full query per tab.
     * Unlike the other entry points, comboSelection is used without replacing spaces.
     */
    public ArrayList monitorevent(String comboSelection, String value) {
        this.results = new ArrayList();
        this.comboSelection = comboSelection;
        String event = value;
        this.builddoc();
        if (document != null) {
               Iterator iter = document.getDescendants(new ElementFilter("monitor"));
                while (iter.hasNext()) {
                   this.onaction = (Element)iter.next();
                   type2 = this.onaction.getChild("type");
                   if (type2.getValue().equals(event)) {
                        Iterator iter1 = onaction.getDescendants(new ElementFilter("tab"));
                        while (iter1.hasNext()) {
                            this.tab = (Element)iter1.next();
                            tabnumber = this.tab.getChild("tabnumber");
                            tabname = this.tab.getChild("tabname");
                            tip = this.tab.getChild("tip");
                            columnselect = this.tab.getChild("select");
                            distinctelement = this.tab.getChild("distinct");
                            tableelement = this.tab.getChild("table");
                            tableelement1 = this.tab.getChild("condition");
                            sort = this.tab.getChild("sort");
                            // getquery fills the fragments, which are joined here; select "a,b",
                            // from "t" and empty where and orderby give "SELECT  a,b FROM t".
                            this.getquery();
                            query = "SELECT "+distinct+" "+select+" FROM "+from;
                            // getquery sets where to " 1 = 2 " when the tab has no condition
                            // child, so such tabs get a WHERE clause that matches no rows.
                            if (!this.where.isEmpty()) {
                              query = query+" WHERE "+where;
                            }
                            if (!this.orderby.isEmpty()) {
                              query = query+" ORDER BY "+orderby;
                            }
                            // Row layout is [tabnumber, tabname, query, tip or ""].
                            this.that = new ArrayList();
                            this.that.add(tabnumber.getValue());
                            this.that.add(tabname.getValue());
                            this.that.add(query);
                            if (this.tab.indexOf(tip) != -1) {
                               this.that.add(tip.getValue());
                            } else {
                               this.that.add("");
                            }
                            this.results.add(this.that);
                        }                
                   }
                }
        }    
        return this.results;
    }
    // Splits the current tab's query into select, distinct, from, where and order by parts
    public void getquery() {
            // Clearing the five fragments first makes each piece reflect only the current tab.
            this.select = "";
            this.distinct = "";
            this.from = "";
            this.where = "";
            this.orderby = "";

            this.columndetails = new Vector();
            // Builds the select list the same way func1's default branch does, and columndetails
            // gets the same [alias, type, options] entries.
            Iterator iter2 = columnselect.getDescendants(new ElementFilter("c"));
            while (iter2.hasNext()) {
                this.columnoption = new Vector();
                column = (Element)iter2.next();
                name = column.getChild("n");
                if (column.indexOf(name) != -1) {
                  this.select = this.select + name.getValue();
                } else {
                    this.select = this.select + "null";
                }
                alias1 = column.getChild("a");
                if (column.indexOf(alias1) != -1) {
                  this.alias = new Vector();
                  alias.add(alias1.getValue());
                  this.select = this.select + " \""+alias1.getValue()+"\"";
                }
                type1 = column.getChild("t");
                this.type = new Vector();
                if (column.indexOf(type1) != -1) {
                   type.add(type1.getValue());
                } 
                options1 = column.getChild("o");
                int index = column.indexOf(options1);
                 this.options = new Vector();
                if (index != -1) {
                  Iterator iter3 = options1.getDescendants(new ElementFilter("v"));
                  while (iter3.hasNext()) {
                    option = (Element)iter3.next();
                    this.options.add(option.getValue());
                  }
                }
                columnoption.add(this.alias);
                columnoption.add(this.type);
                columnoption.add(this.options);
                this.columndetails.add(columnoption);
                if (iter2.hasNext()) {
                  this.select = this.select + ",";
                }
            }
            // A distinct child reading "Y" sets " DISTINCT "; anything else leaves distinct as "".
            if (distinctelement.getValue().equals("Y")) {
               this.distinct = " DISTINCT ";
            }
            if (this.tab.indexOf(tableelement) != -1) {
                if (tableelement.getValue().equals("userdefined")) {
                    this.from = owner+"."+objectName;
                } else {
                    this.from = tableelement.getValue();
                }
            } else {
                this.from = " user_tables ";
            }
            // Here the "predicate" child picks the bound value. owner, object and type bind quoted
            // arguments; userdefined appends the value text as written; any other predicate
            // appends "predicate = value" unquoted, so predicate status with value 'VALID' gives
            // status = 'VALID'.
            if (this.tab.indexOf(tableelement1) != -1) {
                Iterator iter3 = tableelement1.getDescendants(new ElementFilter("where"));
                if (iter3.hasNext()) {
                  while (iter3.hasNext()) {
                    where1 = (Element)iter3.next();
                    predicate = where1.getChild("predicate");
                    value = where1.getChild("value");
                    if (predicate.getValue().equals("owner")) {
                      this.where = this.where + predicate.getValue()+" = '"+literal(owner)+"'";
                    } else if (predicate.getValue().equals("object")) {
                      this.where = this.where + predicate.getValue()+" = '"+literal(objectName)+"'";
                    } else if (predicate.getValue().equals("type")) {
                      this.where = this.where + predicate.getValue()+" = '"+literal(objecttype)+"'";
                    } else if (predicate.getValue().equals("userdefined")) {
                      this.where = this.where + value.getValue();
                    } else {
                      this.where = this.where + predicate.getValue()+" = "+value.getValue();
                    }
                    if (iter3.hasNext()) {
                      this.where = this.where + " AND ";
                    }
                  }
                }
            } else {
                    this.where = " 1 = 2 ";
            }
            // orderby holds only the column list; monitorevent adds the ORDER BY keyword.
            if (this.tab.indexOf(sort) != -1) {
                Iterator iter4 = sort.getDescendants(new ElementFilter("c"));
                while (iter4.hasNext()) {
                    this.columnoption = new Vector();
                    column = (Element)iter4.next();
                    name = column.getChild("n");
                    alias1 = column.getChild("ad");
                    if (column.indexOf(alias1) != -1) {
                      this.orderby = this.orderby + name.getValue()+" "+alias1.getValue();
                    } else {
                       this.orderby = this.orderby + name.getValue();
                    }
                    if (iter4.hasNext()) {
                      this.orderby = this.orderby + ",";
                    }
                }
            }
    }
    // Like getquery, but collects alias and z values per column into columns1
    public void getquerylist() {
            // Same fragment rules as getquery, but each column records [alias or "", z or ""] in
            // columns1 instead of alias, type and options.
            this.select = "";
            this.distinct = "";
            this.from = "";
            this.where = "";
            this.orderby = "";

            this.columns1 = new ArrayList();
            Iterator iter2 = columnselect.getDescendants(new ElementFilter("c"));
            while (iter2.hasNext()) {
                this.columndata = new ArrayList();
                column = (Element)iter2.next();
                name = column.getChild("n");
                if (column.indexOf(name) != -1) {
                  this.select = this.select + name.getValue();
                } else {
                    this.select = this.select + "null";
                }
                alias1 = column.getChild("a");
                if (column.indexOf(alias1) != -1) {
                  this.columndata.add(alias1.getValue());
                  this.select = this.select + " \""+alias1.getValue()+"\"";
                } else {
                  // "" keeps every columndata pair at two entries, so positions line up across
                  // columns.
                  this.columndata.add("");
                }
                zelement = column.getChild("z");
                if (column.indexOf(zelement) != -1) {
                  this.columndata.add(zelement.getValue());
                } else {
                  this.columndata.add("");
                }
                this.columns1.add(this.columndata);
                if (iter2.hasNext()) {
                  this.select = this.select + ",";
                }
            }
            // distinct gets " DISTINCT " only for "Y", matching getquery.
            if (distinctelement.getValue().equals("Y")) {
               this.distinct = " DISTINCT ";
            }
            if (this.tab.indexOf(tableelement) != -1) {
                if (tableelement.getValue().equals("userdefined")) {
                    this.from = owner+"."+objectName;
                } else {
                    this.from = tableelement.getValue();
                }
            } else {
                this.from = " user_tables ";
            }
            // The where rules match getquery, with " 1 = 2 " when the condition child is absent.
            if (this.tab.indexOf(tableelement1) != -1) {
                Iterator iter3 = tableelement1.getDescendants(new ElementFilter("where"));
                if (iter3.hasNext()) {
                  while (iter3.hasNext()) {
                    where1 = (Element)iter3.next();
                    predicate = where1.getChild("predicate");
                    value = where1.getChild("value");
                    if (predicate.getValue().equals("owner")) {
                      this.where = this.where + predicate.getValue()+" = '"+literal(owner)+"'";
                    } else if (predicate.getValue().equals("object")) {
                      this.where = this.where + predicate.getValue()+" = '"+literal(objectName)+"'";
                    } else if (predicate.getValue().equals("type")) {
                      this.where = this.where + predicate.getValue()+" = '"+literal(objecttype)+"'";
                    } else if (predicate.getValue().equals("userdefined")) {
                      this.where = this.where + value.getValue();
                    } else {
                      this.where = this.where + predicate.getValue()+" = "+value.getValue();
                    }
                    if (iter3.hasNext()) {
                      this.where = this.where + " AND ";
                    }
                  }
                }
            } else {
                    this.where = " 1 = 2 ";
            }
            // As in getquery, orderby is a bare comma-joined list with no ORDER BY keyword.
            if (this.tab.indexOf(sort) != -1) {
                Iterator iter4 = sort.getDescendants(new ElementFilter("c"));
                while (iter4.hasNext()) {
                    this.columnoption = new Vector();
                    column = (Element)iter4.next();
                    name = column.getChild("n");
                    alias1 = column.getChild("ad");
                    if (column.indexOf(alias1) != -1) {
                      this.orderby = this.orderby + name.getValue()+" "+alias1.getValue();
                    } else {
                       this.orderby = this.orderby + name.getValue();
                    }
                    if (iter4.hasNext()) {
                      this.orderby = this.orderby + ",";
                    }
                }
            }
    }
}
