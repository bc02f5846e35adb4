package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

// shows the schema or table list of a Data Pump window unless the mode is "Full"
final class DataPumpModeListener implements ActionListener {
    private JComboBox modeCombo;
    private JLabel listLabel;
    private JTextField listField;
    
    
    
    DataPumpModeListener(JComboBox modeCombo, JLabel listLabel, JTextField listField) {
        this.modeCombo = modeCombo;
        this.listLabel = listLabel;
        this.listField = listField;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        listLabel.setText(modeCombo.getSelectedItem() + " separated by comma");
        listLabel.setVisible(!modeCombo.getSelectedItem().equals("Full"));
        listField.setVisible(!modeCombo.getSelectedItem().equals("Full"));
    } // actionPerformed
    
    
}
