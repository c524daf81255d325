/*
 * Sets the fragment's Pitxt label to σ while the toggle is checked and to S otherwise, on every
 * checked-state change.
 */
package app.stratified;

import android.widget.CompoundButton;

public final class SigmaToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OptimalAllocationFragment fragment;

    public SigmaToggleListener(OptimalAllocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.Pitxt.setText(isChecked ? "\u03c3" : "S");
    }
}
