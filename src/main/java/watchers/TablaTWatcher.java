/*
 * Recomputes the t-table result whenever a watched field changes, reading both inputs from the
 * activity rather than the changed text, so one instance serves both fields. Incomplete input and
 * parse failures go to resetLabels; otherwise NormalMath().tQuantile gives the value shown.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

import app.stats3.NormalMath;

import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;
import util.EditTextUtils;
import util.NumberParser;

/**
 * Watches the α and degrees-of-freedom inputs of the t table and shows the critical value t with
 * P(|T| > t) = α for those degrees of freedom ("P/GL" = α over df, then t). An empty input, or a
 * lone "." in α, puts the labels back to their empty state.
 */
public final class TablaTWatcher implements TextWatcher {
    public final PDH105_TablaT activity;
    public final DecimalFormat integerFormat;
    public final DecimalFormat decimalFormat;

    public TablaTWatcher(PDH105_TablaT activity, DecimalFormat integerFormat, DecimalFormat decimalFormat) {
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
        PDH105_TablaT activity = this.activity;
        // Checked before parsing: "." would throw in Double.parseDouble, and an empty field has
        // nothing to show.
        if (EditTextUtils.isEmpty(activity.alphaInput) || EditTextUtils.isEmpty(activity.alphaDfInput)
                || activity.alphaInput.getText().toString().equals(".")) {
            activity.resetLabels();
            return;
        }
        double alpha;
        int df;
        // A decimal degrees of freedom, or a partial number such as "-" in α, resets the labels.
        try {
            alpha = NumberParser.parse(activity.alphaInput);
            df = NumberParser.parseInt(activity.alphaDfInput);
        } catch (NumberFormatException e) {
            activity.resetLabels();
            return;
        }
        // NormalMathTest expects tQuantile(0.05, 10) to be about 2.228, so α = 0.05 with 10 df
        // shows about 2.228 here.
        double t = new NormalMath().tQuantile(alpha, df);
        activity.alphaLabel.setText("α = " + decimalFormat.format(alpha));
        // lowerLabel takes α and upperLabel the df, both through the caller's formats.
        activity.lowerLabel.setText(decimalFormat.format(alpha));
        activity.upperLabel.setText(integerFormat.format(df));
        activity.statisticLabel.setText(decimalFormat.format(t));
    }
}
