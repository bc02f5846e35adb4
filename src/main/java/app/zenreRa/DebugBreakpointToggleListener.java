/*
 * Toggles a breakpoint on the source line under the caret. It refuses until the block is compiled,
 * then works out the caret's 1-based line and that line's start and end offsets and stores them in
 * shared debugmode fields. It then scans the breakpoint list for that line and calls addbreakpoint
 * when no entry matches, or deletebreakpoint(true) when one does.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DebugBreakpointToggleListener implements ActionListener
{
    private debugmode debugMode;
    
    DebugBreakpointToggleListener(final debugmode debugMode) {
        this.debugMode = debugMode;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        if (!this.debugMode.compiled) {
            JOptionPane.showMessageDialog(new JFrame(), "PL/SQL block is not compiled\nPlease click on compile with debug button to compile");
            return;
        }
        final int caretPosition = this.debugMode.sourceArea.getCaretPosition();
        // getElementIndex on the root element gives the 0-based line index, and adding 1 makes it
        // 1-based: a caret on the third line gives 3. The offsets then use currentLine - 1 to
        // reach the same line element again.
        this.debugMode.currentLine = this.debugMode.sourceDocument.getRootElements()[0].getElementIndex(caretPosition) + 1;
        this.debugMode.lineStartOffset = this.debugMode.sourceDocument.getRootElements()[0].getElement(this.debugMode.currentLine - 1).getStartOffset();
        this.debugMode.lineEndOffset = this.debugMode.sourceDocument.getRootElements()[0].getElement(this.debugMode.currentLine - 1).getEndOffset();
        // Look for an existing breakpoint on the caret line
        final Iterator<ArrayList> iterator = (Iterator<ArrayList>)this.debugMode.breakpoints.iterator();
        this.debugMode.breakpointCounter = 0;
        this.debugMode.selectedBreakpointIndex = 0;
        while (iterator.hasNext()) {
            // Each breakpoint entry is a list that holds the line number at position 0 and the
            // breakpoint id at position 1.
            final ArrayList list = iterator.next();
            this.debugMode.breakpointLine = (Integer)list.get(0);
            if (this.debugMode.breakpointLine == this.debugMode.currentLine) {
                this.debugMode.breakpointExists = true;
                // On a match, the entry's position and id are kept. The scan continues to the end,
                // so if two entries share a line, the last one wins.
                this.debugMode.selectedBreakpointIndex = this.debugMode.breakpointCounter;
                this.debugMode.breakpointId = (Integer)list.get(1);
            }
            ++this.debugMode.breakpointCounter;
        }
        if (!this.debugMode.breakpointExists) {
            this.debugMode.addbreakpoint();
            return;
        }
        if (this.debugMode.breakpointExists) {
            this.debugMode.deletebreakpoint(true);
        }
    }
}
