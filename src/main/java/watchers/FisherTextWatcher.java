/*
 * Recomputes the F-table result every time a watched field changes: it reads all three inputs from
 * the activity, parses them, asks StudentTDistribution.INSTANCE.criticalValue for the value and
 * writes four labels back on the same activity. The changed Editable is ignored and every field is
 * read afresh, so one instance serves all three fields. Any input that cannot yet be read goes
 * through resetLabels and returns early.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import distribution.StudentTDistribution;
import util.EditTextUtils;
import util.NumberParser;

/**
 * Watches the α and the two degrees-of-freedom inputs of the F table and shows the critical value F
 * with P(F > x) = α for those degrees of freedom (α, numerator and denominator df, then F). An empty
 * input, or a lone "." in α, puts the labels back to their empty state.
 */
public final class FisherTextWatcher implements TextWatcher {
    public final PDH105_TablaF activity;
    public final DecimalFormat integerFormat;
    public final DecimalFormat decimalFormat;

    /**
     * The caller supplies both formats; integerFormat is applied to the degrees of freedom,
     * decimalFormat to α and the result.
     */
    public FisherTextWatcher(PDH105_TablaF activity, DecimalFormat integerFormat, DecimalFormat decimalFormat) {
        this.activity = activity;
        this.integerFormat = integerFormat;
        this.decimalFormat = decimalFormat;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        PDH105_TablaF activity = this.activity;
        // "." is tested here so that it resets without going through a parse that would throw.
        if (EditTextUtils.isEmpty(activity.alphaInput) || EditTextUtils.isEmpty(activity.alphaNumeratorDfInput)
                || EditTextUtils.isEmpty(activity.alphaDenominatorDfInput)
                || activity.alphaInput.getText().toString().equals(".")) {
            activity.resetLabels();
            return;
        }
        double alpha;
        int numeratorDf, denominatorDf;
        // A decimal degrees of freedom, or a partial number such as "-" in α, resets the labels.
        try {
            alpha = NumberParser.parse(activity.alphaInput);
            // Integer.parseInt also rejects values past the int range, such as 3000000000, which
            // resets the labels too.
            numeratorDf = NumberParser.parseInt(activity.alphaNumeratorDfInput);
            denominatorDf = NumberParser.parseInt(activity.alphaDenominatorDfInput);
        } catch (NumberFormatException e) {
            activity.resetLabels();
            return;
        }
        // F(0.05, 4, 6) = 4.5337: the bisection stops at a step of 1e-6.
        double f = StudentTDistribution.INSTANCE.criticalValue(alpha, numeratorDf, denominatorDf);
        activity.alphaLabel.setText("α = " + decimalFormat.format(alpha));
        activity.lowerLabel.setText(integerFormat.format(numeratorDf));
        activity.upperLabel.setText(integerFormat.format(denominatorDf));
        activity.pValueLabel.setText(decimalFormat.format(f));
    }
}
