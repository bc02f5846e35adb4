/*
 * Debugs PL/SQL over two connections from the editor's data source: the target session runs the
 * program and the debug session drives it through DBMS_DEBUG. The listeners wired in the
 * constructor call back into these methods. compiled gates stepping, execandsynchronize starts the
 * run and waits for its first stop, stepmethod continues to each next stop, and finishup closes
 * both sessions. Breakpoints are kept as line and number pairs and painted red on a copy of the
 * editor text, and the stop line is painted yellow.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.undo.UndoManager;

import oracle.jdbc.pool.OracleDataSource;
import v_10_2_0_3_0.database.runSQLselect;

/***************************************************************
 * The editor's debug mode: the editor text is compiled with the
 * debug option in a target session (DebugCompileListener), a
 * second session attaches to it through DBMS_DEBUG and sets
 * breakpoints, steps, and reads or sets variables.
 */
public class debugmode {
	editor editorWindow;
	JPanel debugPanel;
	/**
	 * stepmethod refuses to run while this is false; it is cleared when the program ends, on a
	 * step error and in finishup.
	 */
	boolean compiled;
	boolean breakpointExists;
	/**
	 * currentLine, with the offsets of its text, names the line that addbreakpoint or
	 * deletebreakpoint acts on; they must be set before those calls.
	 */
	int currentLine;
	int lineStartOffset;
	int lineEndOffset;
	int breakpointLine;
	/**
	 * The DBMS_DEBUG breakpoint number that deletebreakpoint removes.
	 */
	int breakpointId;
	int breakpointCounter;
	/**
	 * The entry of breakpoints removed when deletebreakpoint is asked to remove it from the list.
	 */
	int selectedBreakpointIndex;
	/**
	 * Each entry is a two-element list: the source line, then the breakpoint number DBMS_DEBUG
	 * returned for it.
	 */
	ArrayList breakpoints = new ArrayList();
	/**
	 * A styled copy of the editor text; the marks painted on it leave the editor pane itself
	 * unchanged.
	 */
	JTextComponent sourceArea;
	Document sourceDocument;
	Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	String sourceText;
	String objectType;
	String objectName;
	Connection debugConnection;
	Connection targetConnection;
	OracleDataSource ods;
	runSQLselect dbHelper = new runSQLselect();
	/**
	 * Each call prepares a new statement into this one field, replacing the previous one.
	 */
	CallableStatement statement;
	JTextField variableNameField;
	JTextField variableValueField;
	JTextField newValueField;
	UndoManager undoManager = new UndoManager();
	/**
	 * The line last painted yellow, kept so that showline can clear it; 0 means none.
	 */
	private int executionLine;

	public debugmode(editor editorWindow) throws SQLException {
		this.editorWindow = editorWindow;
		this.ods = editorWindow.ods;
		// Two sessions are needed: the target is blocked while the program is stopped, so the
		// debug calls must come from another session.
		targetConnection = ods.getConnection();
		debugConnection = ods.getConnection();
		JTextPane sourcePane = new JTextPane();
		sourceArea = sourcePane;
		sourceArea.setText(editorWindow.editorPane.getText());
		sourceDocument = sourceArea.getDocument();
		// Edits to the copy go to this class's own listener, not to the editor's undo manager.
		sourceDocument.addUndoableEditListener(new UndoEditListener(this));
		JButton compileButton = new JButton("compile with debug");
		compileButton.addActionListener(new DebugCompileListener(this));
		JButton breakpointButton = new JButton("toggle breakpoint");
		breakpointButton.setToolTipText("Set or remove a breakpoint on the line of the cursor");
		breakpointButton.addActionListener(new DebugBreakpointToggleListener(this));
		JButton stepIntoButton = new JButton("step into");
		// Each step button passes a DBMS_DEBUG break flag name, which stepmethod prefixes with
		// "dbms_debug."; continue passes an empty flag.
		stepIntoButton.addActionListener(new DebugStepListener(this, "break_any_call"));
		JButton stepOverButton = new JButton("step over");
		stepOverButton.addActionListener(new DebugStepListener(this, "break_next_line"));
		JButton stepOutButton = new JButton("step out");
		stepOutButton.addActionListener(new DebugStepListener(this, "break_any_return"));
		JButton continueButton = new JButton("continue execution");
		continueButton.addActionListener(new DebugStepListener(this, ""));
		JButton exceptionButton = new JButton("break on exception");
		exceptionButton.addActionListener(new BreakExceptionListener(this));
		JPanel commandPanel = new JPanel();
		commandPanel.add(compileButton);
		commandPanel.add(breakpointButton);
		commandPanel.add(stepIntoButton);
		commandPanel.add(stepOverButton);
		commandPanel.add(stepOutButton);
		commandPanel.add(continueButton);
		commandPanel.add(exceptionButton);
		variableNameField = new JTextField(15);
		variableValueField = new JTextField(15);
		// Read-only: it shows the value that get value fetched; a new value is typed into
		// newValueField.
		variableValueField.setEditable(false);
		newValueField = new JTextField(15);
		JButton getValueButton = new JButton("get value");
		getValueButton.addActionListener(new GetValueListener(this));
		JButton setValueButton = new JButton("set value");
		setValueButton.addActionListener(new SetValueListener(this));
		JPanel variablePanel = new JPanel();
		variablePanel.add(new JLabel("Variable:"));
		variablePanel.add(variableNameField);
		variablePanel.add(getValueButton);
		variablePanel.add(variableValueField);
		variablePanel.add(new JLabel("New value:"));
		variablePanel.add(newValueField);
		variablePanel.add(setValueButton);
		debugPanel = new JPanel(new BorderLayout());
		debugPanel.add(commandPanel, BorderLayout.NORTH);
		debugPanel.add(new JScrollPane(sourceArea), BorderLayout.CENTER);
		debugPanel.add(variablePanel, BorderLayout.SOUTH);
	}

	// the DBMS_DEBUG namespace of the compiled program
	private String namespace() {
		// E.g. "PACKAGE BODY" gives namespace_pkg_body, while "PROCEDURE", or a null objectType,
		// falls through to the last case.
		if ("PACKAGE BODY".equals(objectType)) {
			return "dbms_debug.namespace_pkg_body";
		}
		if ("TRIGGER".equals(objectType)) {
			return "dbms_debug.namespace_trigger";
		}
		return "dbms_debug.namespace_pkgspec_or_toplevel";
	}

	// colours a line of the source: red for a breakpoint, yellow for the line about to run, none
	private void markline(int start, int end, Color color) {
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		// A null colour paints the area's own background, which clears an earlier mark; replace
		// false keeps the text's other attributes.
		StyleConstants.setBackground(attributes, color == null ? sourceArea.getBackground() : color);
		((StyledDocument)sourceDocument).setCharacterAttributes(start, end - start, attributes, false);
	}

	// shows where the program stopped
	private void showline(int line) {
		// The previous yellow line is cleared first, and the range check skips this when it is 0
		// or beyond the current number of lines.
		if (executionLine > 0 && executionLine <= sourceDocument.getDefaultRootElement().getElementCount()) {
			javax.swing.text.Element element = sourceDocument.getDefaultRootElement().getElement(executionLine - 1);
			markline(element.getStartOffset(), element.getEndOffset(), null);
		}
		// An out-of-range line, such as 0 when no line is reported, is recorded but not painted.
		executionLine = line;
		if (line > 0 && line <= sourceDocument.getDefaultRootElement().getElementCount()) {
			javax.swing.text.Element element = sourceDocument.getDefaultRootElement().getElement(line - 1);
			markline(element.getStartOffset(), element.getEndOffset(), Color.YELLOW);
			// Moving the caret to the stop line lets the pane scroll to it.
			sourceArea.setCaretPosition(element.getStartOffset());
		}
	}

	// runs the program in the target session and waits in the debug session until it stops
	public void execandsynchronize() throws SQLException {
		// The program runs on its own thread, so its blocked target session does not hold this
		// one.
		new Thread(new ExecuteProcedureTask(this)).start();
		// synchronize waits in the debug session until the target reaches its first stop; with
		// info_getlineinfo, ri.line# holds the stop line.
		statement = debugConnection.prepareCall("declare  ri dbms_debug.runtime_info;  ret binary_integer; BEGIN  ret := dbms_debug.synchronize(ri, dbms_debug.info_getlineinfo);  ? := ri.line#; END; ");
		statement.registerOutParameter(1, Types.INTEGER);
		// execute blocks the caller until the target stops.
		statement.execute();
		showline(statement.getInt(1));
	}

	// sets a breakpoint on currentLine (between lineStartOffset and lineEndOffset)
	public void addbreakpoint() {
		try {
			// Doubling quotes keeps the name a valid literal, e.g. O'X becomes 'O''X'. pi.owner is
			// the connecting user, so the program is looked up in that schema. Out parameter 1 is
			// the result and 2 the new breakpoint number.
			statement = debugConnection.prepareCall("declare  pi dbms_debug.program_info;  bp binary_integer;  ret binary_integer; BEGIN  pi.namespace := " + namespace() + ";  pi.name := '" + objectName.replace("'", "''") + "';  pi.owner := user;  pi.dblink := null;  pi.entrypointname := null;  ret := dbms_debug.set_breakpoint(pi, " + currentLine + ", bp);  ? := ret;  ? := bp; END; ");
			statement.registerOutParameter(1, Types.INTEGER);
			statement.registerOutParameter(2, Types.INTEGER);
			statement.execute();
			// A non-zero result means the line cannot take a breakpoint; the list and the marks
			// stay as they were.
			if (statement.getInt(1) != 0) {
				JOptionPane.showMessageDialog(new JFrame(), "No breakpoint can be set on line " + currentLine);
				return;
			}
			// Pairing the line with the returned number lets a line be mapped back to the number
			// deletebreakpoint needs.
			ArrayList breakpoint = new ArrayList();
			breakpoint.add(currentLine);
			breakpoint.add(statement.getInt(2));
			breakpoints.add(breakpoint);
			markline(lineStartOffset, lineEndOffset, Color.RED);
		}
		catch (SQLException e) {
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
		}
	}

	// removes the breakpoint breakpointId (on the line between lineStartOffset and lineEndOffset); from the list too when asked
	public void deletebreakpoint(boolean removeFromList) {
		try {
			// The id goes into the PL/SQL text as a number literal.
			statement = debugConnection.prepareCall("declare  ret binary_integer; BEGIN  ret := dbms_debug.delete_breakpoint(" + breakpointId + ");  ? := ret; END; ");
			statement.registerOutParameter(1, Types.INTEGER);
			statement.execute();
			markline(lineStartOffset, lineEndOffset, null);
			// selectedBreakpointIndex is read only when removeFromList is true.
			if (removeFromList) {
				breakpoints.remove(selectedBreakpointIndex);
			}
			breakpointExists = false;
		}
		catch (SQLException e) {
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
		}
	}

	// continues the program until the next stop of the kind given (a dbms_debug break flag; "" = next breakpoint)
	public void stepmethod(String breakflag) {
		// Without a debug compile there is no target program to continue, so the user is told to
		// compile first.
		if (!compiled) {
			JOptionPane.showMessageDialog(new JFrame(), "PL/SQL block is not compiled\n            or \nProgram execution completed\nPlease click on compile with debug button to compile \nbefore clicking this button");
			return;
		}
		try {
			// E.g. "break_next_line" becomes dbms_debug.break_next_line, and "" becomes 0, no
			// break flag, so the program runs to the next breakpoint or its end. Out parameters: 1
			// the result, 2 the stop line, 3 the reason.
			statement = debugConnection.prepareCall("declare  ri dbms_debug.runtime_info;  ret binary_integer; BEGIN  ret := dbms_debug.continue(ri, " + (breakflag.isEmpty() ? "0" : "dbms_debug." + breakflag) + ", dbms_debug.info_getlineinfo);  ? := ret;  ? := ri.line#;  ? := ri.reason; END; ");
			statement.registerOutParameter(1, Types.INTEGER);
			statement.registerOutParameter(2, Types.INTEGER);
			statement.registerOutParameter(3, Types.INTEGER);
			statement.execute();
			// The reported line is painted before the reason is checked; a line of 0 only clears
			// the old mark.
			showline(statement.getInt(2));
			// dbms_debug.reason_knl_exit: the program has ended
			if (statement.getInt(3) == 25) {
				// With compiled cleared, later step clicks ask for a new debug compile.
				compiled = false;
				JOptionPane.showMessageDialog(new JFrame(), "Program execution completed");
			}
		}
		catch (SQLException e) {
			// Any database error also clears compiled, so a new debug compile is needed before
			// stepping again.
			compiled = false;
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
		}
	}

	// back to normal mode: the debug sessions end
	public void finishup() {
		try {
			// A failure while closing is shown in a message box. The fields below are cleared
			// either way, so a later call closes nothing twice.
			if (debugConnection != null) {
				debugConnection.close();
			}
			if (targetConnection != null) {
				targetConnection.close();
			}
		}
		catch (SQLException e) {
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
		}
		debugConnection = null;
		targetConnection = null;
		compiled = false;
	}
}
