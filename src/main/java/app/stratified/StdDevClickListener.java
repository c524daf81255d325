/*
 * Computes the sample standard deviation of a comma-separated list typed in dataInput, writing it
 * to stdDevView and the value count to sizeView. An empty field gets a fill-in toast instead, and
 * a list that the fragment's modelo rejects leaves both views unchanged.
 */
package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import util.EditTextUtils;

public final class StdDevClickListener implements View.OnClickListener {
    public final OptimalAllocationFragment fragment;
    public final EditText dataInput;
    public final TextView stdDevView;
    public final TextView sizeView;

    public StdDevClickListener(OptimalAllocationFragment fragment, EditText dataInput, TextView stdDevView, TextView sizeView) {
        this.fragment = fragment;
        this.dataInput = dataInput;
        this.stdDevView = stdDevView;
        this.sizeView = sizeView;
    }

    @Override
    public final void onClick(View view) {
        OptimalAllocationFragment optimalAllocationFragment = this.fragment;
        EditText editText = this.dataInput;
        boolean empty = EditTextUtils.isEmpty(editText);
        if (!empty) {
            if (optimalAllocationFragment.modelo.validateCommaList(optimalAllocationFragment.getActivity(),
                    editText.getText().toString())) {
                // The limit -1 keeps trailing empty fields, so parsing relies on validateCommaList
                // having rejected them.
                String[] parts = editText.getText().toString().split(",", -1);
                double squaredDeviations = 0.0;
                double sum = 0.0;
                for (String part : parts) {
                    sum += Double.parseDouble(part);
                }
                // Mean over all parts; for the input 2,4,6 it is 4.
                double mean = sum / parts.length;
                int length = parts.length;
                for (int i = 0; i < length; i++) {
                    squaredDeviations += Math.pow(Double.parseDouble(parts[i]) - mean, 2.0);
                }
                // Divides by n−1 and rounds to four decimals through Math.round(x·10000)/10000.
                // For 2,4,6 the squared deviations total 8, 8/2 = 4, and the text is 2.0. A single
                // value gives 0/0 = NaN, which Math.round turns into 0, shown as 0.0.
                String stdDev = "" + Math.round(Math.sqrt(squaredDeviations / (parts.length - 1)) * 10000.0) / 10000.0;
                this.stdDevView.setText(stdDev);
                // For the example this reads "S → n=3".
                String size = "S \u2192 n=" + parts.length;
                this.sizeView.setText(size);
            }
        } else {
            Toast.makeText(optimalAllocationFragment.getActivity(),
                    optimalAllocationFragment.getString(R.string.A3_CompletarEspacio), Toast.LENGTH_SHORT).show();
        }
    }
}
