/*
 * Reacts to the partition type combo box on the split partition frame by showing the split-at
 * label for RANGE, or the split-values label and comma hint for LIST.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

// listens for partition type selection on the split partition frame

final class PartitionTypeListener implements ActionListener
{

  private SPLIT_PARTITION partition;

  PartitionTypeListener
   (SPLIT_PARTITION partition)
  {
    this.partition = partition;
  }

  public final void actionPerformed
   (ActionEvent e)
  {
    if (((JComboBox) e.getSource()).
         getSelectedItem().equals("RANGE"))
    {
      partition.splitAtLabel.setVisible(true);
      partition.splitValuesLabel.setVisible(false);
      partition.commaHintLabel.setVisible(false);
    }
    else
    if (((JComboBox) e.getSource()).
         getSelectedItem().equals("LIST"))
    {
      partition.splitAtLabel.setVisible(false);
      partition.splitValuesLabel.setVisible(true);
      partition.commaHintLabel.setVisible(true);
    }
  }
}
