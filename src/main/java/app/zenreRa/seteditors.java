/*
 * Walks the table data column by column and rewrites each cell of the row vectors in place, so the
 * data that is passed in ends up holding the components themselves. Each column of the JTable then
 * gets a ComponentCellRenderer and one EachCellEditor(null), while every cell also gets its own
 * EachCellEditor, which is returned to the caller. getcomponent builds a new component from the
 * column's editor description and the cell text.
 */
package app.zenreRa;

import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

// puts the editing component of every cell of a table in its data rows and returns their editors, Vector[column][row][0]
// a column's editor type comes from the XML: JComboBox, JCheckBox, JTextField+JComboBox, else JTextField;
// a transposed table ("Y": PROPERTY/VALUE rows) takes the type of each row and shows the property name as a label
public class seteditors {

    public Vector setcelleditors(int tabIndex,JTable table,String transposeFlag,Vector data,int columnCount,int rowCount,
                                 Vector columnNames,Vector columnEditors,int addedRows,String owner,String mode) {
        Vector cellEditors=new Vector();
        boolean transpose="Y".equals(transposeFlag);
        for(int col=0;col<columnCount;col++) {
            Vector columnCells=new Vector();
            for(int row=0;row<rowCount;row++) {
                Vector rowData=(Vector)data.elementAt(row);
                Object value=rowData.elementAt(col);
                JComponent component;
                // A cell that already holds a component keeps it, together with whatever the user
                // entered, so calling this again creates nothing new for that cell.
                if(value instanceof JComponent) {
                    component=(JComponent)value;
                } else if(transpose && col==0) {
                    component=new JLabel(value==null?"":value.toString());
                } else {
                    // In a transposed table the editor is chosen by row: row 3 uses the editor
                    // description at index 3. A missing description gives a plain text field.
                    int editorIndex=transpose?row:col;
                    Vector editor=columnEditors!=null && editorIndex<columnEditors.size()?(Vector)columnEditors.elementAt(editorIndex):null;
                    component=getcomponent(editor,value==null?"":value.toString());
                }
                // The data vector itself is changed, so anything that later reads these rows gets
                // components rather than strings.
                rowData.set(col,component);
                Vector cell=new Vector();
                cell.add(new EachCellEditor(component));
                columnCells.add(cell);
            }
            cellEditors.add(columnCells);
            table.getColumnModel().getColumn(col).setCellRenderer(new ComponentCellRenderer());
            table.getColumnModel().getColumn(col).setCellEditor(new EachCellEditor(null));
        }
        return cellEditors;
    }

    // editor = [alias, type, options] of the column
    public JComponent getcomponent(Vector editor,String value) {
        // The type is the first entry of element 1; a null editor or an empty type list gives "",
        // which falls through to a JTextField.
        String type=editor==null || ((Vector)editor.elementAt(1)).isEmpty()?"":((String)((Vector)editor.elementAt(1)).elementAt(0)).trim();
        // The options are copied, so adding the cell value below leaves the shared list unchanged.
        Vector options=editor==null?new Vector():new Vector((Vector)editor.elementAt(2));
        if(type.equals("JComboBox")) {
            // A value that is not among the options is put first so it can be selected: options
            // [A, B] with value C give [C, A, B].
            if(!options.contains(value)) options.add(0,value);
            JComboBox comboBox=new JComboBox(options);
            comboBox.setSelectedItem(value);
            return comboBox;
        } else if(type.equals("JCheckBox")) {
            JCheckBox checkBox=new JCheckBox();
            checkBox.setSelected(value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("YES") || value.equalsIgnoreCase("TRUE"));
            return checkBox;
        } else if(type.equals("JTextField+JComboBox")) {
            JPanel panel=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
            // The whole value goes into an 8-column text field, and the unit combo starts on its
            // first option.
            panel.add(new JTextField(value,8));
            if(options.isEmpty()) {
                options.add("KB");options.add("MB");options.add("GB");options.add("TB");
            }
            panel.add(new JComboBox(options));
            return panel;
        }
        return new JTextField(value);
    }
}
