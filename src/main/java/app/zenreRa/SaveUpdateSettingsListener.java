/*
 * Writes the update-check preferences back to the settings file, then closes through finishup. The
 * selected frequency radio button sets the firstOption value, the update flag is reset to false,
 * the current date goes into thirdOption, and the whole JDOM document is pretty-printed to
 * prefFile.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

final class SaveUpdateSettingsListener implements ActionListener {
    private updatesetting settings;

    SaveUpdateSettingsListener(updatesetting settings) {
        this.settings = settings;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // If none of the three buttons is selected, the stored frequency value is left as it was.
        if (settings.weeklyAdapter.isSelected()) {
            settings.firstOption.getChild("v").setText("weekly");
        } else if (settings.monthlyAdapter.isSelected()) {
            settings.firstOption.getChild("v").setText("monthly");
        } else if (settings.neverAdapter.isSelected()) {
            settings.firstOption.getChild("v").setText("never");
        }

        settings.updateOption.getChild("v").setText("false");
        // The date is stored as a two-digit month, a two-digit day and a four-digit year with no
        // separators.
        String dateText = (new SimpleDateFormat("MMddyyyy")).format(new Date());
        settings.thirdOption.getChild("v").setText(dateText);
        XMLOutputter outputter = new XMLOutputter();
        outputter.setFormat(Format.getPrettyFormat());

        try {
            outputter.output(settings.document, new FileWriter(settings.prefFile));
        } catch (IOException exception) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "IO Error writing adm pref doc in updatesettings:\n " + exception.getMessage());
        }

        // finishup still runs after a write error, once the message has been shown.
        settings.finishup();
    }
}
