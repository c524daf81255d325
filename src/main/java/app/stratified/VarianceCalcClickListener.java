/*
 * Computes the sample variance of comma-separated numbers typed in a box and shows it with the
 * count. An empty box gives a toast. Text that fails Calculator.validateCommaList, or that ends in
 * an empty entry, shows nothing.
 */
package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import app.input.Calculator;
import util.EditTextUtils;
import androidx.fragment.app.FragmentActivity;

public final class VarianceCalcClickListener implements View.OnClickListener
{
    public final StratifiedFragment owner;
    public final EditText input;
    public final TextView varianceView;
    public final TextView countView;

    public VarianceCalcClickListener(StratifiedFragment owner, EditText input, TextView varianceView, TextView countView)
    {
        this.owner = owner;
        this.input = input;
        this.varianceView = varianceView;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        StratifiedFragment self = owner;
        EditText box = input;
        if(!EditTextUtils.isEmpty(box)) {
            FragmentActivity hostA = self.getActivity();
            String string = box.getText().toString();
            if (Calculator.validateCommaList(hostA, string)) {
                // The -1 limit keeps trailing empty strings, so "2,4," yields three entries with
                // an empty last one.
                String[] values = box.getText().toString().split(",",-1);
                boolean wasStringCorrect = true;
                double sum = 0.0;
                double varSum = 0.0; //varSum = SUMA((xi-xMedia)^2)
                for (String string1 : values) {
                    // Only the last entry is tested, on each pass. A trailing comma stops the sum
                    // at once and skips output.
                    if (values[values.length - 1] == null || values[values.length - 1].equals("")) {
                        wasStringCorrect = false;
                        break;
                    }
                    sum += Double.parseDouble(string1);
                }
                if (wasStringCorrect) {
                    // Two passes: the first finds the mean, the second sums squared deviations
                    // from it.
                    double newSampleMean = sum / values.length;
                    int n = values.length;
                    for (int j = 0; j < n; j++) {
                        varSum += Math.pow(Double.parseDouble(values[j]) - newSampleMean, 2.0);
                    }
                    //varianza
                    varianceView.setText("" + Math.round(varSum / (values.length - 1) * 10000.0) / 10000.0);
                    //ver texto de n en tipo de dato
                    countView.setText("S\u00b2 \u2192 n=" + values.length);
                }
                return;
            }
        } else {
            // Shown only for an empty box. Text rejected by validateCommaList just returns here
            // with no message from this method.
            Toast.makeText(self.getActivity(), self.getString(R.string.A3_CompletarEspacio), Toast.LENGTH_SHORT).show();
        }
    }
}
