/*
 * Handles the OK button of a small calculator panel that turns a comma-separated list of numbers
 * into a sample statistic. Mode 0 serves a StratifiedMeanFragment and shows the sample variance
 * S²; any other mode serves a NeymanFragment and shows the sample standard deviation S. In both
 * modes an empty field shows a toast asking the user to fill it, and input the fragment's
 * Calculator rejects changes nothing. Otherwise the result goes to valueText and n goes to
 * formulaText.
 */
package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.input.Calculator;

import desarrollo.apppruebahipotesis.estadisticaph.R;

public final class CalculateClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes the fragment type that host is cast to; a
     * mismatch throws ClassCastException.
     */
    public final int mode;
    public final Fragment host;
    public final EditText inputField;
    public final TextView valueText;
    public final TextView formulaText;

    public CalculateClickListener(Fragment fragment, EditText inputField, TextView valueText, TextView formulaText, int mode) {
        this.mode = mode;
        this.host = fragment;
        this.inputField = inputField;
        this.valueText = valueText;
        this.formulaText = formulaText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                StratifiedMeanFragment fragment = (StratifiedMeanFragment) this.host;
                if (!inputField.getText().toString().isEmpty()) {
                    Calculator calculator = fragment.inputHelper;
                    FragmentActivity activity = fragment.getActivity();
                    String input = inputField.getText().toString();
                    if (calculator.validateCommaList(activity, input)) {
                        // Sample variance of the comma-separated values
                        String[] values = inputField.getText().toString().split(",", -1);
                        double sum = 0.0;
                        for (String value : values) {
                            sum += Double.parseDouble(value);
                        }
                        // The mean comes first, then the sum of squared deviations, which is
                        // divided by n - 1 for the sample variance. For 2,4,6 the mean is 4, the
                        // squares are 4+0+4 = 8, and the variance is 8/2 = 4.0.
                        double mean = sum / values.length;
                        double squares = 0.0;
                        for (int i = 0; i < values.length; i++) {
                            squares += Math.pow(Double.parseDouble(values[i]) - mean, 2.0);
                        }
                        // Scaling by 10000, rounding and dividing back keeps four decimals. For
                        // 1,2,4 the variance 4.6667/2 = 2.33333... is shown as 2.3333.
                        valueText.setText("" + Math.round(squares / (values.length - 1) * 10000.0) / 10000.0);
                        formulaText.setText("S\u00b2 \u2192 n=" + values.length);
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.A3_CompletarEspacio), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                NeymanFragment fragment = (NeymanFragment) this.host;
                if (!inputField.getText().toString().isEmpty()) {
                    Calculator calculator = fragment.calculator;
                    FragmentActivity activity = fragment.getActivity();
                    String input = inputField.getText().toString();
                    if (calculator.validateCommaList(activity, input)) {
                        // Sample standard deviation of the comma-separated values
                        String[] values = inputField.getText().toString().split(",", -1);
                        double sum = 0.0;
                        for (String value : values) {
                            sum += Double.parseDouble(value);
                        }
                        // Uses the same steps as mode 0 and then takes a square root, so for 2,4,6
                        // the variance 4.0 becomes S = 2.0.
                        double mean = sum / values.length;
                        double squares = 0.0;
                        for (int i = 0; i < values.length; i++) {
                            squares += Math.pow(Double.parseDouble(values[i]) - mean, 2.0);
                        }
                        valueText.setText("" + Math.round(Math.sqrt(squares / (values.length - 1)) * 10000.0) / 10000.0);
                        formulaText.setText("S \u2192 n=" + values.length);
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.A3_CompletarEspacio), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
