/*
 * Lets the user pick a cell foreground color and writes its packed RGB value as text to the "v"
 * child of tableSettingNine. It keeps the Color in cforegroundcolor and then clicks the parent
 * button.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class CellForegroundColorListener implements ActionListener {
    private showadmpreferences prefs;

    CellForegroundColorListener(final showadmpreferences prefs) {
        this.prefs = prefs;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        final Component component = (Component)actionEvent.getSource();
        final Color selectedColor;
        if ((selectedColor = JColorChooser.showDialog(component.getParent(), "Select color", Color.white)) != null) {
            prefs.tableSettingNine.getChild("v").setText(Integer.toString(selectedColor.getRGB()));
            prefs.cforegroundcolor = selectedColor;
        }
        // The parent button is clicked even when the chooser was cancelled, so its action runs
        // after every attempt.
        prefs.parentButton.doClick();
    }
}
