/*
 * Reacts to a compound button toggle by relabelling the activity's fourth label and switching the
 * interval-count input between hidden and shown. When checked, it shows the supplied text and
 * hides the input. When unchecked, it restores the R.string.Intervalos text and shows the input
 * again. Both branches set the label and the visibility, so the screen depends only on the latest
 * toggle.
 */
package app.listeners3;

import android.view.View;
import android.widget.CompoundButton;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PDH101_AgrupadoIntervalos activity;
    public final String checkedText;

    public CheckedVisibilityListener(PDH101_AgrupadoIntervalos activity, String checkedText) {
        this.activity = activity;
        this.checkedText = checkedText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PDH101_AgrupadoIntervalos activity = this.activity;
        View target;
        int visibility;

        if (isChecked) {
            activity.labelFourth.setText(this.checkedText);
            target = activity.inputIntervalCount;
            // GONE rather than INVISIBLE removes the input from layout, so it takes no space while
            // the box is checked.
            visibility = View.GONE;
        } else {
            activity.labelFourth.setText(activity.getString(R.string.Intervalos));
            target = activity.inputIntervalCount;
            visibility = View.VISIBLE;
        }
        // Both branches pick the same view, so one setVisibility call applies whichever visibility
        // was chosen.
        target.setVisibility(visibility);
    }
}
