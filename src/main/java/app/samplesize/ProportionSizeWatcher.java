/*
 * Recomputes a sample size from a confidence level, a standard deviation and an error each time
 * one of the owner's inputs changes, and shows it in resultView. Confidence becomes alpha = 1 -
 * confidence. NormalMath.searchNormalQuantile turns alpha/2 into z, and n = z^2 S^2 / e^2 is
 * rounded to a whole number. Invalid or incomplete input shows a placeholder instead. Each call
 * ends by installing a fresh ProportionSaveClickListener, so the save button only saves when the
 * latest inputs produced a result.
 */
package app.samplesize;

import static java.lang.Math.pow;
import static java.lang.Math.round;

import util.EditTextUtils;
import util.NumberParser;

import android.text.Editable;
import android.text.TextWatcher;

import app.stats3.NormalMath;

import java.text.DecimalFormat;

public final class ProportionSizeWatcher implements TextWatcher {

    public final SampleSizeMeanFragment owner;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        boolean isOnResult = false;
        if (com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(owner.zNormalInput, ".") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(owner.deviationInput, ".") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(owner.errorInput, ".") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(owner.zNormalInput, "-")) {
            owner.resultView.setText("+0");
        } else {
            if (!EditTextUtils.isEmpty(owner.zNormalInput)
                    && !EditTextUtils.isEmpty(owner.deviationInput)
                    && !EditTextUtils.isEmpty(owner.errorInput)) {

                // Confidence must lie strictly between 0.5 and 1: 0.95 passes, while 0.5 or 1
                // shows +0.
                if (NumberParser.parse(owner.zNormalInput) > 0.50
                        && NumberParser.parse(owner.zNormalInput) < 1) {

                    // Set before parsing, and cleared again if a later parse fails.
                    isOnResult = true;

                    String confidence = owner.zNormalInput.getText().toString();
                    String deviation = owner.deviationInput.getText().toString();
                    String error = owner.errorInput.getText().toString();

                    double dConfidence;
                    double dDeviation;
                    double dError;
                    try {
                        dConfidence = Double.parseDouble(confidence);
                        dDeviation = Double.parseDouble(deviation);
                        dError = Double.parseDouble(error);
                    } catch (NumberFormatException e) {
                        owner.resultView.setText("+0");
                        owner.saveButton.setOnClickListener(new ProportionSaveClickListener(this, false));
                        return;
                    }

                    // z is squared below, so whether it comes back negative or positive does not
                    // change n.
                    double alpha = 1 - dConfidence;
                    double critProb = alpha / 2;

                    double z = NormalMath.searchNormalQuantile(critProb);
                    double sampleSize = (pow(z, 2) * pow(dDeviation, 2)) / pow(dError, 2);

                    double roundedSize;

                    DecimalFormat df1 = new DecimalFormat("#");

                    // A fractional part of 0.45 or more rounds up; below that, Math.round rounds
                    // down. Example: z 1.96, S 10 and e 2 give 3.8416 × 100 / 4 = 96.04, whose
                    // fraction 0.04 yields 96.
                    if(sampleSize >= ((int)sampleSize + 0.45)) {
                        roundedSize = Math.ceil(sampleSize);
                    } else {
                        roundedSize = round(sampleSize);
                    }

                    owner.resultView.setText(df1.format(roundedSize));

                    String result = df1.format(roundedSize);
                    double roundedAlpha = Math.round(alpha * 10000)/ 10000.0;

                    // Kept on the owner rather than passed to the listener, so a click saves
                    // whatever text the last successful computation wrote.
                    owner.lastResult = "n = " + result
                            + " \u2192 Z(" + roundedAlpha + "/2) = " + z + "\n"
                            + "S = " + dDeviation
                            + " \u2192 e = " + dError;
                } else {
                    owner.resultView.setText("+0");
                }
            } else {
                owner.resultView.setText("0");
            }
        }
        owner.saveButton.setOnClickListener(new ProportionSaveClickListener(this, isOnResult));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public ProportionSizeWatcher(SampleSizeMeanFragment owner) {
        this.owner = owner;
    }
}
