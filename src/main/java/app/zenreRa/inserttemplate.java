/*
 * Manages templates stored in templates.xml under the given drive and path. The constructor parses
 * the file with JDOM, lists each template's name in a one-column table, and wires the Insert,
 * Edit, New, Delete and Cancel buttons to listeners that receive this frame. gettemplates rebuilds
 * the table from the document, getselectedtemplate maps the selected row back to its element by
 * name, and savetemplates writes the document and relists it. finishup clears the fields and
 * disposes the frame.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

public class inserttemplate extends JFrame {
    private int gridX,gridY,gridWidth,gridHeight,gridPad,gridPadX,gridPadY;
    private GridBagLayout buttonLayout, tableLayout, mainLayout;
    private JPanel mainPanel, tablePanel, buttonPanel;
    private JScrollPane tableScroll;
    private GridBagConstraints constraints;
    private javax.swing.JButton saveButton,cancelButton,closeButton,refreshButton,insertButton,editButton,newButton,deleteButton;
    JButton parentButton;
    /**
     * extraButton has no label and is not added to the button panel here; its action goes to
     * SaveTemplateListener.
     */
    JButton extraButton;
    private DefaultTableModel tableModel;
    private Vector pendingRows,pendingColumns,savedRows,rows,columnNames,savedColumns;
    /**
     * When parsing fails, document stays null. gettemplates then catches the resulting exception,
     * and the table gets no rows and no columns.
     */
    Document document;
    Element currentTemplate;
    Element nameElement;
    private Element contentElement;
    private buildconstraints constraintBuilder;
    private String templateName;
    protected String path;
    private SAXBuilder saxBuilder;
    private JDOMFactory jdomFactory;
    File templateFile;
    private File outputFile;
    Iterator templateIterator;
    TemplateEditor helper;
    JTable table;
    String templateText;

    /**
     * Parse errors are shown in a dialog rather than thrown, so the window still opens even when
     * document is null.
     */
    public inserttemplate(JButton caller,String __path,String __drive) {
        super.setTitle("Manage Templates");
        parentButton = caller;
        mainLayout = new GridBagLayout();
        mainPanel = new JPanel(mainLayout);
        tableLayout = new GridBagLayout();
        tablePanel = new JPanel(tableLayout);
        buttonLayout = new GridBagLayout();
        buttonPanel = new JPanel(buttonLayout);
        new Vector();
        constraintBuilder = new buildconstraints();
        constraints = new GridBagConstraints();
        saxBuilder = new SAXBuilder();
        jdomFactory = new DefaultJDOMFactory();
        saxBuilder.setFactory(jdomFactory);
        // do not resolve external entities while reading the template file
        saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Drive and path are joined as given before "templates.xml", so the path needs its
        // trailing separator. For example, "/data" and "/app/" give /data/app/templates.xml.
        templateFile = new File(__drive+__path+"templates.xml");
        try {
            document = saxBuilder.build(templateFile);
        }
        catch (JDOMException jDOMException) {
            JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building template doc in inserttemplate:\n" + jDOMException.getMessage());
        }
        catch (IOException iOException) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error building template doc in inserttemplate:\n" + iOException.getMessage());
        }
        insertButton = new javax.swing.JButton("Insert");
        insertButton.addActionListener(new InsertChosenTemplateListener(this));
        editButton = new javax.swing.JButton("Edit");
        editButton.addActionListener(new EditTemplateListener(this));
        newButton = new javax.swing.JButton("New");
        newButton.addActionListener(new NewTemplateListener(this));
        deleteButton = new javax.swing.JButton("Delete");
        deleteButton.addActionListener(new DeleteTemplateListener(this));
        extraButton = new javax.swing.JButton();
        extraButton.addActionListener(new SaveTemplateListener(this));
        cancelButton = new javax.swing.JButton("Cancel");
        cancelButton.addActionListener(new FinishUpListener(this));
        buttonPanel.add(insertButton);
        buttonPanel.add(editButton);
        buttonPanel.add(newButton);
        buttonPanel.add(deleteButton);
        buttonPanel.add(cancelButton);
        tableModel = new DefaultTableModel();
        // tableModel must exist before gettemplates fills it.
        gettemplates();
        this.table = new JTable(tableModel);
        tableScroll = new JScrollPane(this.table);
        tablePanel.add(tableScroll);
        this.constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        mainLayout.setConstraints(tablePanel, this.constraints);
        mainPanel.add(tablePanel);
        this.constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        mainLayout.setConstraints(buttonPanel, this.constraints);
        mainPanel.add(buttonPanel);
        getContentPane().add(mainPanel);
        setIconImage(new ImageIcon(this.getClass().getResource("ssicon.png")).getImage());
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        // 0 is DO_NOTHING_ON_CLOSE, which leaves the close request to the window listener added
        // next.
        setDefaultCloseOperation(0);
        addWindowListener(new FinishOnCloseAdapter(this));
    }

    /**
     * Drops references to the widgets, the document and the helpers before dispose. The frame must
     * not be used after this call, because later calls would meet null fields.
     */
    public void finishup() {
        this.table = null;
        buttonLayout = null;
        tableLayout = null;
        mainLayout = null;
        mainPanel = null;
        tablePanel = null;
        buttonPanel = null;
        tableScroll = null;
        this.constraints = null;
        cancelButton = null;
        parentButton = null;
        insertButton = null;
        editButton = null;
        extraButton = null;
        deleteButton = null;
        newButton = null;
        rows = null;
        columnNames = null;
        tableModel = null;
        document = null;
        currentTemplate = null;
        nameElement = null;
        constraintBuilder = null;
        path = null;
        saxBuilder = null;
        jdomFactory = null;
        templateFile = null;
        templateIterator = null;
        helper = null;
        dispose();
    }

    /**
     * Rebuilds rows from scratch on each call, one single-cell row per template element anywhere
     * in the document, in document order, holding the text of its name child. For example,
     * templates named A and B give rows [A] and [B] under the column Templates.
     */
    public void gettemplates() {
        try {
            rows = new Vector();
            columnNames = new Vector();
            templateIterator = document.getDescendants(new ElementFilter("template"));
            while (templateIterator.hasNext()) {
                // currentTemplate and nameElement are fields, so after the loop they hold the last
                // template listed.
                currentTemplate = (Element)templateIterator.next();
                nameElement = currentTemplate.getChild("name");
                Element element = currentTemplate.getChild("content");
                String name = nameElement.getValue();
                Vector values = new Vector();
                values.add(name);
                rows.add(values);
            }
            columnNames.add("Templates");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // setDataVector replaces the model's data, so the JTable built on this model refreshes
        // without being rebuilt.
        tableModel.setDataVector(rows, columnNames);
    }

    // the template of the selected row, or null when no row is selected
    public Element getselectedtemplate() {
        // Matches by name text, so with duplicate names the first template in document order is
        // returned. Null also comes back when no template has that name.
        int row = this.table.getSelectedRow();
        if (row == -1 || document == null) {
            return null;
        }
        String name = (String)this.table.getValueAt(row, 0);
        Iterator iterator = document.getDescendants(new ElementFilter("template"));
        while (iterator.hasNext()) {
            Element template = (Element)iterator.next();
            if (name.equals(template.getChildText("name"))) {
                return template;
            }
        }
        return null;
    }

    // writes the templates back to templates.xml and lists them again
    public void savetemplates() {
        try {
            // Missing parent directories are created first so the stream can open the file. The
            // text is encoded explicitly as UTF-8, independent of the platform default.
            templateFile.getAbsoluteFile().getParentFile().mkdirs();
            java.io.Writer writer = new java.io.OutputStreamWriter(new java.io.FileOutputStream(templateFile), "UTF-8");
            new org.jdom.output.XMLOutputter(org.jdom.output.Format.getPrettyFormat()).output(document, writer);
            writer.close();
        }
        catch (IOException iOException) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error writing template doc in inserttemplate:\n" + iOException.getMessage());
        }
        // Relisting after the write keeps the table in step with the document, even when the write
        // failed.
        gettemplates();
    }
}
