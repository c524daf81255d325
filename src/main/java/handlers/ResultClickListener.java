/*
 * Click listener that checks a stratified proportion fragment's strata count and error. It then
 * builds the input grid, sized by two radio choices, and swaps the result view for the calculate
 * button.
 */
package handlers;

import android.view.View;
import android.widget.Toast;

import app.stratified.StratifiedProportionFragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import util.EditTextUtils;
import util.NumberParser;

/**
 * Kind 8: the "resultado" button of the stratified proportion page builds the data grid, as the
 * mean and Neyman pages do: one column per stratum with N and p when p is known (mode 0) or N, n
 * and a when it is not (mode 1), plus W when the weights are known.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResultClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        StratifiedProportionFragment fragment = (StratifiedProportionFragment) this.target;
        if (!EditTextUtils.isEmpty(fragment.strataCountInput) && !EditTextUtils.isEmpty(fragment.errorInput)) {
            // The count is locked so it stays equal to the strata number the grid is built for.
            fragment.strataCountInput.setEnabled(false);
            int mode = fragment.pKnownRadio.isChecked() ? 0 : 1;
            // Rows per stratum are 2 in mode 0 and 3 in mode 1, plus one when sigmaKnownRadio is
            // checked. For example, mode 1 with it checked gives 4, and mode 0 without it gives 2.
            int rows = mode == 0 ? 2 : 3;
            if (fragment.sigmaKnownRadio.isChecked()) {
                rows++;
                fragment.sigmaKLabel.setVisibility(View.VISIBLE);
            } else {
                fragment.sigmaKLabel.setVisibility(View.GONE);
            }
            fragment.buildInputGrid(rows, NumberParser.parseInt(fragment.strataCountInput), 0, mode);
            fragment.resultText.setVisibility(View.GONE);
            fragment.calculateButton.setVisibility(View.VISIBLE);
        } else {
            // With either input empty, only the toast appears; no grid is built and the count
            // stays editable.
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
        }
    }
}
