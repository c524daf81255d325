/*
 * Focus listener whose kind chooses the screen. Kind 4 hands the summary-stats fragment's mean
 * field to bindKeyboard. Any other kind hands the two-sample fragment's first standard-deviation
 * input to attachKeyboardTo.
 */
package click;

import android.view.View;

import app.hypothesis.ui2.TwoSampleTestFragment;
import calleren.ui.SummaryStatsTestFragment;

// Binds the on-screen keyboard to the focused input of the screen selected by kind.
public final class KnownVarianceListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public KnownVarianceListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is not read, so the same call runs when the field gains focus and when it loses
        // it.
        switch (this.kind) {
            case 4: {
                SummaryStatsTestFragment fragment = (SummaryStatsTestFragment) this.target;
                fragment.bindKeyboard(fragment.meanField);
                return;
            }
            default: {
                TwoSampleTestFragment fragment = (TwoSampleTestFragment) this.target;
                fragment.attachKeyboardTo(fragment.stdDevInput1);
                return;
            }
        }
    }
}
