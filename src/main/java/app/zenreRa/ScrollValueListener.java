/*
 * Watches scroll adjustments and ignores events while the value is still adjusting. Once the value
 * settles, it compares that value with the scroll bar's maximum.
 */
package app.zenreRa;

import java.awt.Adjustable;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollValueListener implements AdjustmentListener{
	@Override
    public final void adjustmentValueChanged (AdjustmentEvent e) {
      Adjustable sb = e.getAdjustable ();
      if (e.getValueIsAdjusting () ) {
        return;
      }
      if (e.getValue () < sb.getMaximum () ) {
      } else {
      }
    }
}
