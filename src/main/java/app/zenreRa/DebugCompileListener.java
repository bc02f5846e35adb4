/*
 * Handles the debug compile action for the source area. If breakpoints are present, it deletes
 * each one with deletebreakpoint(false) and empties the list. Otherwise, unless the block is
 * already compiled, it reads the object type and name from the CREATE statement and reopens both
 * debug connections from the data source. It then runs the source, recompiles the object with
 * debug info, starts a dbms_debug session on the target connection, attaches the debug connection
 * to it, calls execandsynchronize and marks the block compiled. The wait cursor set at the start
 * is restored on each path that returns normally.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DebugCompileListener implements ActionListener
{
    private debugmode debugMode;
    
    DebugCompileListener(final debugmode debugMode) {
        this.debugMode = debugMode;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.debugMode.sourceArea.setCursor(this.debugMode.waitCursor);
        String text;
        // sourceText keeps the trimmed source in its original case for execution, while text is an
        // upper-cased copy used only to match keywords.
        text = (this.debugMode.sourceText = this.debugMode.sourceArea.getText().trim()).toUpperCase();
        // 6 is the length of "CREATE", so substring(6) cuts that keyword off.
        final int createLength = 6;
        // Only text that begins with CREATE is accepted; anything else, an anonymous block for
        // instance, is rejected with a message.
        if (!text.startsWith("CREATE")) {
            JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
            this.debugMode.sourceArea.setCursor(this.debugMode.defaultCursor);
            return;
        }
        // With breakpoints present, all of them are removed instead of compiling
        if (!this.debugMode.breakpoints.isEmpty()) {
            final Iterator<ArrayList> iterator = (Iterator<ArrayList>)this.debugMode.breakpoints.iterator();
            this.debugMode.breakpointCounter = 0;
            this.debugMode.selectedBreakpointIndex = 0;
            while (iterator.hasNext()) {
                final ArrayList list = iterator.next();
                this.debugMode.breakpointLine = (Integer)list.get(0);
                // Each breakpoint's line and offsets are loaded into the same shared fields the
                // toggle listener fills before deletebreakpoint is called, here with false instead
                // of true.
                this.debugMode.currentLine = this.debugMode.breakpointLine;
                this.debugMode.lineStartOffset = this.debugMode.sourceDocument.getRootElements()[0].getElement(this.debugMode.currentLine - 1).getStartOffset();
                this.debugMode.lineEndOffset = this.debugMode.sourceDocument.getRootElements()[0].getElement(this.debugMode.currentLine - 1).getEndOffset();
                this.debugMode.selectedBreakpointIndex = this.debugMode.breakpointCounter;
                this.debugMode.breakpointId = (Integer)list.get(1);
                this.debugMode.deletebreakpoint(false);
                ++this.debugMode.breakpointCounter;
            }
            // The list is cleared only after the loop, so it is not changed while its iterator is
            // in use.
            this.debugMode.breakpoints.clear();
        }
        else {
            // While compiled is true, compiling again is refused and the user gets instructions
            // instead.
            if (this.debugMode.compiled) {
                JOptionPane.showMessageDialog(new JFrame(), "Program is already compiled.\nTo recompile do either of the following -\nA) Click continue execution button till the \n   last line of program has executed.\n    Then click Compile button\n\t\tor\t\nB) Click switch to normal mode button \n   Click the same button when it displays \n   switch to debug mode\n   Then click Compile button");
                this.debugMode.sourceArea.setCursor(this.debugMode.defaultCursor);
                return;
            }
            // Extract the object type and name from the CREATE statement
            String remainder;
            // afterCreate and remainder both start as the text after CREATE; remainder is then cut
            // down step by step.
            final String afterCreate = (remainder = text.substring(createLength).trim());
            this.debugMode.objectType = "";
            int asIndex = -1;
            String declaration = "";
            String header = "";
            this.debugMode.objectName = "";
            if (afterCreate.startsWith("OR") && remainder.substring(2).trim().startsWith("REPLACE")) {
                // For CREATE OR REPLACE, "OR" (2 characters) is cut, then REPLACE is cut with
                // createLength + 1, which is 7. Example: "CREATE OR REPLACE PROCEDURE P1 IS"
                // leaves remainder "PROCEDURE P1 IS".
                if ((remainder = remainder.substring(2).trim().substring(createLength + 1).trim()).startsWith("PROCEDURE") || remainder.startsWith("FUNCTION") || remainder.startsWith("PACKAGE") || remainder.startsWith("PACKAGE BODY") || remainder.startsWith("TRIGGER")) {
                    // These checks are not exclusive. Text that starts with PACKAGE BODY also
                    // matches PACKAGE, and the later PACKAGE BODY check overwrites it, so the
                    // order of the ifs matters. Each cut length is the keyword's length: PROCEDURE
                    // 9, FUNCTION 8, PACKAGE 7, PACKAGE BODY 12, TRIGGER 7.
                    if (remainder.startsWith("PROCEDURE")) {
                        this.debugMode.objectType = "PROCEDURE";
                        declaration = remainder.substring(9).trim();
                    }
                    if (remainder.startsWith("FUNCTION")) {
                        this.debugMode.objectType = "FUNCTION";
                        declaration = remainder.substring(8).trim();
                    }
                    if (remainder.startsWith("PACKAGE")) {
                        this.debugMode.objectType = "PACKAGE";
                        declaration = remainder.substring(7).trim();
                    }
                    if (remainder.startsWith("PACKAGE BODY")) {
                        this.debugMode.objectType = "PACKAGE BODY";
                        declaration = remainder.substring(12).trim();
                    }
                    if (remainder.startsWith("TRIGGER")) {
                        this.debugMode.objectType = "TRIGGER";
                        declaration = remainder.substring(7).trim();
                    }
                    // The header ends at the first " IS" or " AS". The leading space keeps names
                    // such as BASIS from being cut inside the word.
                    asIndex = declaration.indexOf(" AS");
                    final int isIndex = declaration.indexOf(" IS");
                    if (isIndex == -1 && asIndex == -1) {
                        JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
                        this.debugMode.sourceArea.setCursor(this.debugMode.defaultCursor);
                        return;
                    }
                    // When both occur, the earlier one wins. Example: for "P1(A NUMBER) IS",
                    // isIndex is 12 and no " AS" is found, so the header is "P1(A NUMBER)".
                    if (isIndex != -1 && (asIndex == -1 || isIndex < asIndex)) {
                        header = declaration.substring(0, isIndex);
                    }
                    else if (asIndex != -1) {
                        header = declaration.substring(0, asIndex);
                    }
                    // The name is everything before the first parenthesis, or the whole header
                    // when there is no parameter list, so "P1(A NUMBER)" yields "P1".
                    if (header.indexOf("(") == -1) {
                        this.debugMode.objectName = header;
                    }
                    else {
                        this.debugMode.objectName = header.substring(0, header.indexOf("("));
                    }
                }
            }
            else {
                if (!remainder.startsWith("PROCEDURE") && !remainder.startsWith("FUNCTION") && !remainder.startsWith("PACKAGE") && !remainder.startsWith("PACKAGE BODY") && !remainder.startsWith("TRIGGER")) {
                    JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
                    this.debugMode.sourceArea.setCursor(this.debugMode.defaultCursor);
                    return;
                }
                // This is the same type detection as the OR REPLACE branch, applied to a plain
                // CREATE.
                if (remainder.startsWith("PROCEDURE")) {
                    this.debugMode.objectType = "PROCEDURE";
                    declaration = remainder.substring(9).trim();
                }
                if (remainder.startsWith("FUNCTION")) {
                    this.debugMode.objectType = "FUNCTION";
                    declaration = remainder.substring(8).trim();
                }
                if (remainder.startsWith("PACKAGE")) {
                    this.debugMode.objectType = "PACKAGE";
                    declaration = remainder.substring(7).trim();
                }
                if (remainder.startsWith("PACKAGE BODY")) {
                    this.debugMode.objectType = "PACKAGE BODY";
                    declaration = remainder.substring(12).trim();
                }
                if (remainder.startsWith("TRIGGER")) {
                    this.debugMode.objectType = "TRIGGER";
                    declaration = remainder.substring(7).trim();
                }
                asIndex = declaration.indexOf(" AS");
                final int isIndex = declaration.indexOf(" IS");
                if (isIndex == -1 && asIndex == -1) {
                    JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
                    this.debugMode.sourceArea.setCursor(this.debugMode.defaultCursor);
                    return;
                }
                if (isIndex != -1 && (asIndex == -1 || isIndex < asIndex)) {
                    header = declaration.substring(0, isIndex);
                }
                else if (asIndex != -1) {
                    header = declaration.substring(0, asIndex);
                }
                if (header.indexOf("(") == -1) {
                    this.debugMode.objectName = header;
                }
                else {
                    this.debugMode.objectName = header.substring(0, header.indexOf("("));
                }
            }
            // a quoted name keeps its case, as the executed source does
            final int nameStart = text.length() - declaration.length();
            // declaration is a trimmed suffix of text, so text's length minus declaration's length
            // is where the name starts. The length check makes sure upper-casing kept the same
            // length, so that offset also fits sourceText. Example: for `CREATE PROCEDURE "p1"
            // IS`, the name starts at offset 17 and is read back as "p1" in lower case.
            if (this.debugMode.objectName.indexOf('"') != -1 && text.length() == this.debugMode.sourceText.length()) {
                this.debugMode.objectName = this.debugMode.sourceText.substring(nameStart, nameStart + this.debugMode.objectName.length());
            }
            try {
                // Both connections are closed and replaced with new ones from ods, so each compile
                // uses fresh sessions; both fields must be non-null at this point.
                this.debugMode.debugConnection.close();
                this.debugMode.debugConnection = this.debugMode.ods.getConnection();
                this.debugMode.targetConnection.close();
                this.debugMode.targetConnection = this.debugMode.ods.getConnection();
                // The user's CREATE statement runs in its original case on the target session.
                this.debugMode.targetConnection.prepareCall(this.debugMode.sourceText).execute();
                // The object is recompiled with debug info. Example: "ALTER  PROCEDURE P1 COMPILE
                // DEBUG ".
                this.debugMode.targetConnection.prepareCall("ALTER  " + this.debugMode.objectType + " " + this.debugMode.objectName + " COMPILE DEBUG ").execute();
                // dbms_debug.initialize runs on the target session; the session id it returns is
                // read below from element 1, row 0, column 0 of this vector.
                final Vector vector = this.debugMode.dbHelper.getVector(this.debugMode.targetConnection, "select dbms_debug.initialize from dual", "N", "N");
                // debug_on comes after initialize, so the target session is prepared before
                // debugging is switched on for it.
                this.debugMode.targetConnection.prepareCall("{call dbms_debug.debug_on}").execute();
                // Attach the second connection to the debug session started above
                final String sessionId = (String)((Vector)((Vector)vector.get(1)).get(0)).get(0);
                // The session id is placed between single quotes inside the call text.
                this.debugMode.debugConnection.prepareCall("{call dbms_debug.attach_session('" + sessionId + "')}").execute();
                this.debugMode.execandsynchronize();
                // compiled becomes true only after execandsynchronize returns, so an SQLException
                // at any earlier step leaves it false.
                this.debugMode.compiled = true;
                JOptionPane.showMessageDialog(new JFrame(), this.debugMode.objectName + " compiled with debug option");
            }
            catch (SQLException ex) {
                this.debugMode.compiled = false;
                JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(), "Database error", 0);
                this.debugMode.sourceArea.setCursor(this.debugMode.defaultCursor);
                return;
            }
        }
        this.debugMode.sourceArea.setCursor(this.debugMode.defaultCursor);
    }
}
