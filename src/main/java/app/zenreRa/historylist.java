/*
 * Opens a window listing texts executed earlier, newest at the top, with a read-only preview area
 * below it in a vertical split and insert and close buttons underneath. Selection, insert and
 * close are handled by listeners that receive this frame and reach its list, preview area and the
 * caller's button through its fields.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

/***************************************************************
 * History of the texts executed in an editor during this session:
 * the chosen one is handed back to the editor through its button.
 */
public class historylist extends JFrame {
   JButton parentButton;
   JList statementList;
   JTextArea previewArea;
   String selectedText;

   public historylist(JButton caller, ArrayList executedTexts) {
      super("History of executed statements");
      parentButton = caller;
      DefaultListModel model = new DefaultListModel();
      // Walks the list from its end so the newest text comes first: texts a, b, c are listed as c,
      // b, a. An empty list gives an empty window.
      for (int i = executedTexts.size() - 1; i >= 0; i--) {
         model.addElement(executedTexts.get(i));
      }
      statementList = new JList(model);
      // Only one entry can be selected at a time, so the listeners deal with a single chosen text.
      statementList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      statementList.setCellRenderer(new HistoryCellRenderer());
      previewArea = new JTextArea(10, 60);
      previewArea.setEditable(false);
      statementList.addListSelectionListener(new HistorySelectionListener(this));
      JButton insertButton = new JButton("insert");
      insertButton.addActionListener(new HistoryInsertListener(this));
      JButton closeButton = new JButton("close");
      closeButton.addActionListener(new HistoryCloseListener(this));
      JPanel commandPanel = new JPanel();
      commandPanel.add(insertButton);
      commandPanel.add(closeButton);
      JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(statementList), new JScrollPane(previewArea));
      getContentPane().add(split, BorderLayout.CENTER);
      getContentPane().add(commandPanel, BorderLayout.SOUTH);
      setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
      pack();
      setLocationRelativeTo(null);
      setVisible(true);
   }
}
