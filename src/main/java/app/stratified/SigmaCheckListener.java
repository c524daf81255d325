/*
 * Switches the σ/S label of the owning NeymanFragment according to the known-S radio button's
 * checked state.
 */
package app.stratified;

import android.widget.CompoundButton;

public final class SigmaCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final NeymanFragment fragment;

   public SigmaCheckListener(NeymanFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      NeymanFragment owner = this.fragment;
      // Checked shows σ, unchecked shows S.
      String symbol = checked ? "σ" : "S";
      owner.sigmaLabel.setText(symbol);
   }
}
