/*
 * Handles the Calculate click for the cluster grid. It reads the two radio buttons to choose
 * calculation mode 1 or 0 and passes the grid size captured at construction to
 * LorleLioFragment.validateInput, which checks the input and opens the result.
 */
package app.lorlelio;

import util.EditTextUtils;

import android.view.View;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;

public final class CalculateClickListener implements View.OnClickListener {
    public final LorleLioFragment fragment;
    public final int clusterCount;
    public final int elementCount;

    public CalculateClickListener(LorleLioFragment fragment2, int clusterCount, int elementCount) {
        this.fragment = fragment2;
        this.clusterCount = clusterCount;
        this.elementCount = elementCount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        LorleLioFragment fragment2 = this.fragment;
        boolean isChecked = fragment2.radioKnownVariance.isChecked();
        int clusterCount = this.clusterCount;
        int elementCount = this.elementCount;
        // Mode 1 needs the known radio checked and the known-mean field filled. If that radio is
        // checked but the field is empty, the code falls through to the unknown-radio test, and
        // with that radio unchecked too the user gets the enter-data toast.
        if (isChecked && !EditTextUtils.isEmpty(fragment2.knownMeanInput)) {
            fragment2.validateInput(clusterCount, elementCount, 1);
        } else if (fragment2.radioUnknownVariance.isChecked()) {
            fragment2.validateInput(clusterCount, elementCount, 0);
        } else {
            Toast.makeText(fragment2.getActivity(), fragment2.getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
        }
    }
}
