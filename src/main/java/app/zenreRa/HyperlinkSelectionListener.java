/*
 * When a link in the options list is activated (clicked rather than only entered or exited),
 * stores the link's description in selectedoption and then clicks parentButton, so that button's
 * handlers can read the chosen option.
 */
package app.zenreRa;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkSelectionListener implements HyperlinkListener {
   private devoptionslist optionsList;

   HyperlinkSelectionListener(devoptionslist optionsList) {
      this.optionsList = optionsList;
   }

   @Override
   public final void hyperlinkUpdate(HyperlinkEvent event) {
      if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
         this.optionsList.selectedoption = event.getDescription();
         this.optionsList.parentButton.doClick();
      }

   }
}
