/*
 * Builds a form for the options of DBMS_STATS.GATHER_DATABASE_STATS and turns the values entered
 * into one anonymous PL/SQL block. The constructor passes the list to extractarguments and then
 * calls getlayout. displayobjectcomponents creates the widgets and places them in the inherited
 * queryPane. preparesql reads those widgets, so it must run after displayobjectcomponents, because
 * the widget fields are null until then. preparesql appends the finished block to the inherited
 * sqlStatements list.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A field left blank, a combo box left on its empty first item or a check box left cleared is left
 * out of the call, so PL/SQL uses that parameter's default.
 */
public class GATHER_STATSDATABASE extends objectquery {
    private JTextField  methodOptField;
    private JTextField  parallelismField;
    private JTextField  stattabField;
    private JTextField  statidField;
    private JTextField  statownField;
    private JTextField  estimatePercentField;
    private JComboBox   granularityBox;
    private JComboBox   optionsBox;
    private JCheckBox   blockSampleCheckBox;
    private JCheckBox   cascadeCheckBox;
    private JCheckBox   gatherSysCheckBox;
    private JCheckBox   noInvalidateCheckBox;
    private FormLayout formLayout;
    private PanelBuilder panelBuilder;
    private CellConstraints cellConstraints;
    /**
     * Holds the block being built. preparesql resets it to the call prefix on every run, so output
     * from an earlier run does not carry over.
     */
    private String      sqlText;


    public GATHER_STATSDATABASE (ArrayList v) {
        extractarguments(v); //extracts information passed by data model
        getlayout();
    }

    public void displayobjectcomponents () {
        queryPane = new JPanel();
        // Seven columns: label, gap, input, wide gap, then a second label and input pair that no
        // widget here uses. Preferred-height rows alternate with small gaps: rows 1 and 4 and
        // every even row after that are the p rows, which is why the widgets sit on rows 1, 4, 6
        // and so on up to 24.
        formLayout =
                new FormLayout("left:100dlu,3dlu,left:200dlu,20dlu,left:100dlu,3dlu,80dlu",
                               "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();

        //  to add properties
        panelBuilder.addLabel("Estimate percent", cellConstraints.xy(1, 1));
        estimatePercentField = new JTextField(20);
        panelBuilder.add(estimatePercentField, cellConstraints.xy(3, 1));

        blockSampleCheckBox = new JCheckBox("Block sample", false);
        panelBuilder.add(blockSampleCheckBox, cellConstraints.xy(1, 4));

        panelBuilder.addLabel("Method Opt", cellConstraints.xy(1, 6));
        methodOptField = new JTextField(20);
        panelBuilder.add(methodOptField, cellConstraints.xy(3, 6));

        panelBuilder.addLabel("Degree of parallelism", cellConstraints.xy(1, 8));
        parallelismField = new JTextField(20);
        panelBuilder.add(parallelismField, cellConstraints.xy(3, 8));

        panelBuilder.addLabel("Granularity", cellConstraints.xy(1, 10));
        // The leading null entry is the initial selection and means no granularity is sent.
        // preparesql tests getSelectedItem against null for this.
        granularityBox = new JComboBox(new String[] { null, "ALL", "AUTO", "DEFAULT", "GLOBAL",
                                                      "GLOBAL AND PARTITION", "PARTITION",
                                                      "SUBPARTITION" });
        panelBuilder.add(granularityBox, cellConstraints.xy(3, 10));

        cascadeCheckBox = new JCheckBox("Cascade", false);
        panelBuilder.add(cascadeCheckBox, cellConstraints.xy(1, 12));

        panelBuilder.addLabel("Stattab", cellConstraints.xy(1, 14));
        stattabField = new JTextField(20);
        panelBuilder.add(stattabField, cellConstraints.xy(3, 14));

        panelBuilder.addLabel("Statid", cellConstraints.xy(1, 16));
        statidField = new JTextField(20);
        panelBuilder.add(statidField, cellConstraints.xy(3, 16));

        panelBuilder.addLabel("Options", cellConstraints.xy(1, 18));
        // As with granularity, the null first item means the options parameter is omitted.
        optionsBox = new JComboBox(new String[] { null, "GATHER", "GATHER AUTO", "GATHER STALE",
                                                  "GATHER EMPTY", "LIST AUTO", "LIST STALE",
                                                  "LIST EMPTY" });
        panelBuilder.add(optionsBox, cellConstraints.xy(3, 18));

        panelBuilder.addLabel("Statown", cellConstraints.xy(1, 20));
        statownField = new JTextField(20);
        panelBuilder.add(statownField, cellConstraints.xy(3, 20));

        gatherSysCheckBox = new JCheckBox("Gather_sys", false);
        panelBuilder.add(gatherSysCheckBox, cellConstraints.xy(1, 22));

        noInvalidateCheckBox = new JCheckBox("No_invalidate", false);
        panelBuilder.add(noInvalidateCheckBox, cellConstraints.xy(1, 24));

        // queryPane is created anew on each call, and the built panel is nested inside it.
        queryPane.add(panelBuilder.getPanel());
    }

    /**
     * Each option gets its own string, filled only when its widget holds a value, and the strings
     * are joined in a fixed order at the end. sqlprefixProperty stays empty until the first filled
     * option and is a comma plus newline after that, so only the first emitted option has no
     * leading separator. Example: with only Method Opt set to FOR ALL COLUMNS and Cascade ticked,
     * the result is BEGIN DBMS_STATS.GATHER_DATABASE_STATS(method_opt => 'FOR ALL COLUMNS', then a
     * line break, then cascade => TRUE); END;.
     */
    public void preparesql () {
        String estimatePercentString = "";
        String blockSampleString = "";
        String methodOptString = "";
        String parallelismString = "";
        String granularityString = "";
        String cascadeString = "";
        String stattabString = "";
        String statidString = "";
        String optionsString = "";
        String statownString = "";
        String gatherSysString = "";
        String noInvalidateString = "";

        String start = "BEGIN DBMS_STATS.GATHER_DATABASE_STATS(";
        String end = "); END;";
        String sqlprefixProperty = "";
        boolean isFirst = true;


        // add properties
        sqlText = start;

        // The text is trimmed before the empty test, so a field holding only spaces counts as
        // blank. estimate_percent and degree are written without quotes, so the typed text goes in
        // as a bare literal.
        if (!estimatePercentField.getText().trim().isEmpty()) {
            estimatePercentString =
sqlprefixProperty + "estimate_percent" + " => " + estimatePercentField.getText().trim();
            // isFirst records whether any option has been emitted yet. The later branches check it
            // only to switch the separator once.
            isFirst = false;
            sqlprefixProperty = "," + "\n";
        }

        if (blockSampleCheckBox.isSelected()) {
            blockSampleString = sqlprefixProperty + "block_sample" + " => "+ "TRUE";
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }

        if (!methodOptField.getText().trim().isEmpty()) {
            // Text-valued parameters such as method_opt, stattab, statid and statown are wrapped
            // in single quotes, with the typed text inserted as it stands.
            methodOptString = sqlprefixProperty + "method_opt" + " => " + "'" + methodOptField.getText().trim() + "'";
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }

        if (!parallelismField.getText().trim().isEmpty()) {
            parallelismString = sqlprefixProperty + "degree" + " => " + parallelismField.getText().trim();
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }

        if (granularityBox.getSelectedItem() != null) {
            granularityString = sqlprefixProperty + "granularity" + " => " + "'" +
                                granularityBox.getSelectedItem().toString().trim() + "'";
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }

        if (cascadeCheckBox.isSelected()) {
            cascadeString = sqlprefixProperty + "cascade" + " => " + "TRUE";
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }

        if (!stattabField.getText().trim().isEmpty()) {
            stattabString = sqlprefixProperty + "stattab" + " => " + "'" + stattabField.getText().trim() + "'";
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }

        if (!statidField.getText().trim().isEmpty()) {
            statidString = sqlprefixProperty + "statid" + " => " + "'" + statidField.getText().trim() + "'";
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }

        if (optionsBox.getSelectedItem() != null) {
            optionsString = sqlprefixProperty + "options" + " => " + "'" +
                            optionsBox.getSelectedItem().toString().trim() + "'";
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }

        if (!statownField.getText().trim().isEmpty()) {
            statownString = sqlprefixProperty + "statown" + " => " + "'" + statownField.getText().trim() + "'";
            if (isFirst == true) {
                isFirst = false;
                sqlprefixProperty = "," + "\n";
            }
        }
        // This branch sets the separator without clearing isFirst. The only later step reads just
        // the separator, so the joined result is unaffected.
        if (gatherSysCheckBox.isSelected()) {
            gatherSysString = sqlprefixProperty + "gather_sys" + " => " + "TRUE";
            if (isFirst == true) {
                sqlprefixProperty = "," + "\n";
            }
        }
        if (noInvalidateCheckBox.isSelected()) {
            noInvalidateString = sqlprefixProperty + "no_invalidate" + " => " + "TRUE";
        }

        // The concatenation order fixes the parameter order in the call, and the empty strings of
        // skipped options add nothing. With nothing filled in, the call has empty parentheses.
        sqlText = sqlText + estimatePercentString + blockSampleString + methodOptString +
                  parallelismString + granularityString + cascadeString + stattabString +
                  statidString + optionsString + statownString + gatherSysString +
                  noInvalidateString + end;
        // The block is added, not substituted, so each call of preparesql queues one more block.
        sqlStatements.add(sqlText);
    }

}
