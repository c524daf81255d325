/*
 * Recomputes the sample size for a proportion whenever any ProportionFragment input changes,
 * writing into the fragment's resultView, resultText and save button listener. Inputs are screened
 * in a fixed order: the l_2.e text checks, then any empty field, then the confidence and
 * proportion ranges, then the error range. Only inputs that pass all four reach the formula; each
 * earlier branch leaves a short placeholder instead of a size.
 */
package app.samplesize;

import util.EditTextUtils;
import util.NumberParser;

import android.text.Editable;
import android.text.TextWatcher;

import app.stats3.NormalMath;

import app.frequency.FocusOrSaveClickListener;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class SampleTextWatcher2 implements TextWatcher {
    public final ProportionFragment owner;

    public SampleTextWatcher2(ProportionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ProportionFragment proportionFragment = this.owner;
        boolean hasResult = false;
        // Checks for a lone "." or a lone "-" first, so a half-typed number shows "+0" instead of
        // reaching the parser.
        if (l_2.e(proportionFragment.zNormalInput, ".") || l_2.e(proportionFragment.proportionInput, ".") || l_2.e(proportionFragment.errorInput, ".")
                || l_2.e(proportionFragment.zNormalInput, "-") || l_2.e(proportionFragment.proportionInput, "-") || l_2.e(proportionFragment.errorInput, "-")) {
            proportionFragment.resultView.setText("+0");
        } else if (EditTextUtils.isEmpty(proportionFragment.zNormalInput) || EditTextUtils.isEmpty(proportionFragment.proportionInput) || EditTextUtils.isEmpty(proportionFragment.errorInput)) {
            // This is reached only after the first check passes. Any empty field shows 0, and the
            // later parses never see empty text.
            proportionFragment.resultView.setText("0");
        } else if (!(NumberParser.parse(proportionFragment.zNormalInput) > 0.5d) || !(NumberParser.parse(proportionFragment.zNormalInput) < 1.0d) || !(NumberParser.parse(proportionFragment.proportionInput) > 0.0d) || !(NumberParser.parse(proportionFragment.proportionInput) < 1.0d)) {
            // Confidence must lie strictly between 0.5 and 1, and proportion strictly between 0
            // and 1; 0.5 or 1 itself shows +0. The negated comparisons also send NaN here, since
            // every comparison with NaN is false.
            proportionFragment.resultView.setText("+0");
        } else if (!(NumberParser.parse(proportionFragment.errorInput) > 0.0d) || !(NumberParser.parse(proportionFragment.errorInput) < 100.0d)) {
            // The error is a percentage and must be strictly between 0 and 100. A value of 0 would
            // also divide by zero in the formula.
            proportionFragment.resultView.setText("1");
        } else {
            String confidenceText = proportionFragment.zNormalInput.getText().toString();
            String proportionText = proportionFragment.proportionInput.getText().toString();
            String errorText = proportionFragment.errorInput.getText().toString();
            double confidence = Double.parseDouble(confidenceText);
            double proportion = Double.parseDouble(proportionText);
            double complement = Math.abs(1.0d - proportion);
            double errorPercent = Double.parseDouble(errorText);
            // (1 − confidence)/2 is the tail area, e.g. 0.95 gives 0.025. The quantile is squared
            // below, so its sign does not change n.
            double zValue = NormalMath.searchNormalQuantile((1.0d - confidence) / 2.0d);
            // Worked case: confidence 0.95, p = 0.5, error 5 and a z of 1.96 give 0.5 × 3.8416 ×
            // 0.5 / 0.05² = 384.16.
            double sampleSize = (proportion * Math.pow(zValue, 2.0d) * complement) / Math.pow(errorPercent / 100.0d, 2.0d);
            NumberFormat decimalFormat = new DecimalFormat("#");
            // Redondea hacia arriba si la parte decimal es al menos 0.45
            if (sampleSize >= ((int) sampleSize) + 0.45d) {
                // 384.16 is left as is and DecimalFormat "#" prints 384. 384.47 is raised to 385
                // here, while 384.4 prints 384 through DecimalFormat's half-even rounding.
                sampleSize = Math.ceil(sampleSize);
            }
            proportionFragment.resultView.setText(decimalFormat.format(sampleSize));
            String format = decimalFormat.format(sampleSize);
            StringBuilder builder = new StringBuilder("n = ");
            builder.append(format);
            builder.append(" → Z(");
            // Rounding to four places shows 0.05 for confidence 0.95 instead of the floating-point
            // 0.050000000000000044.
            builder.append(Math.round((1.0d - confidence) * 10000.0d) / 10000.0d);
            builder.append("/2) = ");
            builder.append(zValue);
            builder.append("\np = ");
            builder.append(proportion);
            builder.append(" → q = ");
            builder.append(complement);
            builder.append(" → e = ");
            // e is shown as a fraction, e.g. an input of 5 becomes 0.05.
            builder.append(errorPercent / 100.0d);
            proportionFragment.resultText = builder.toString();
            hasResult = true;
        }
        // Rebuilt on every edit so the save click receives whether the current inputs produced a
        // result.
        proportionFragment.saveButton.setOnClickListener(new FocusOrSaveClickListener(this, hasResult));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
