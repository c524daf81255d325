/*
 * Relabels the fragment's piLabel when a switch changes: checked shows σ² and unchecked shows S².
 * piLabel is read on every change, so the fragment must have set it before the switch first fires.
 */
package app.stratified;

import android.widget.CompoundButton;
import android.widget.TextView;

public final class SigmaToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    public final StratifiedMeanFragment fragment;

    public SigmaToggleListener2(StratifiedMeanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        TextView piLabel = this.fragment.piLabel;
        String label = isChecked ? "σ\u00B2" : "S\u00B2";
        piLabel.setText(label);
    }
}
