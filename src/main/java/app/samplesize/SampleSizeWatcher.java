/*
 * Recomputes the finite-population sample size each time any of SampleSizeFragment's four inputs
 * changes, and writes it to resultView. Inputs go through a chain of checks, and each failure
 * shows its own placeholder. For valid inputs, z is found by stepping upward until a normal CDF
 * approximation exceeds 1 - alpha/2. Then n = z^2 p(1-p) N / (z^2 p(1-p) + (N-1)(e/100)^2),
 * rounded to a whole number. A successful run stores a description in lastFormula, and every run
 * replaces the save button's listener with a SaveClickListener flagged by this run's outcome.
 */
package app.samplesize;

import static java.lang.Math.abs;
import static java.lang.Math.pow;
import static java.lang.Math.round;

import util.EditTextUtils;
import util.NumberParser;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

public final class SampleSizeWatcher implements TextWatcher {

    public final SampleSizeFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        boolean isOnResult = false;

        if (com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(fragment.confidenceInput, ".") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(fragment.heterogeneityInput, ".") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(fragment.marginInput, ".") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(fragment.confidenceInput, "-") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(fragment.heterogeneityInput, "-") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(fragment.marginInput, "-") ||
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(fragment.populationInput, "-")) {
            // A field holding only "." or only "-" cannot be parsed, so a placeholder is shown
            // instead.
            fragment.resultView.setText("+0");
        } else {
            if (!EditTextUtils.isEmpty(fragment.confidenceInput)
                    && !EditTextUtils.isEmpty(fragment.heterogeneityInput)
                    && !EditTextUtils.isEmpty(fragment.marginInput)
                    && !EditTextUtils.isEmpty(fragment.populationInput)) {

                // Confidence must lie in (0.5, 1) and p in (0, 1); failing either shows +0, while
                // a margin outside (0, 100) shows 1.
                if (NumberParser.parse(fragment.confidenceInput) > 0.5
                        && NumberParser.parse(fragment.confidenceInput) < 1
                        && NumberParser.parse(fragment.heterogeneityInput) > 0
                        && NumberParser.parse(fragment.heterogeneityInput) < 1) {

                    if (NumberParser.parse(fragment.marginInput) > 0
                            && NumberParser.parse(fragment.marginInput) < 100) {


                        String confidence = fragment.confidenceInput.getText().toString();
                        String heterogeneity = fragment.heterogeneityInput.getText().toString();
                        String margin = fragment.marginInput.getText().toString();
                        String populationSize = fragment.populationInput.getText().toString();

                        double dConfidence = Double.parseDouble(confidence);
                        double dHeterogeneity = Double.parseDouble(heterogeneity);
                        double dErrorMargin = Double.parseDouble(margin);
                        double dPopulationSize = Double.parseDouble(populationSize);

                        double alpha = 1 - dConfidence;
                        double critProb = alpha / 2;

                        // step z upward until the normal CDF (erf approximation) exceeds 1 - alpha/2
                        double zValue = 0.0;
                        // Starts at 0 and adds 0.00001 per pass, so confidence 0.95 (target 0.975)
                        // stops near z = 1.96 after about 196,000 passes. The loop ends because a
                        // confidence below 1 keeps the target under 1, while the CDF approaches 1.
                        while (true) {
                            double z = zValue / Math.sqrt(2);
                            double t = 1.0 / (1.0 + 0.5 * abs(z));
                            double tau = t * Math.exp(-z * z - 1.26551223 + t * (1.00002368 + t * (0.37409196 + t * (0.09678418 + t * (-0.18628806 + t * (0.27886807 + t * (-1.13520398 + t * (1.48851587 + t * (-0.82215223 + t * 0.17087277)))))))));
                            double cdf;
                            if (z >= 0) {
                                cdf = 1.0 - 0.5 * tau;
                            } else {
                                cdf = 0.5 * tau;
                            }
                            if (cdf <= (1.0 - critProb)) {
                                zValue += 0.00001;
                            } else {
                                break;
                            }
                        }

                        // Rounded to three decimals; this rounded z is used both in the formula
                        // and in lastFormula.
                        double zRounded = Math.round(zValue * 1000) / 1000.0;

                        // Example: z 1.96, p 0.5, e 5 and N 1000 give 960.4 / (0.9604 + 999 ×
                        // 0.0025) = 960.4 / 3.4579 ≈ 277.74. The margin is a percentage, hence
                        // e/100.
                        double sampleSize = (pow(zRounded, 2) * abs(dHeterogeneity) * abs(1 - dHeterogeneity) * dPopulationSize) / (pow(zRounded, 2) * abs(dHeterogeneity) * abs(1 - dHeterogeneity) + (dPopulationSize - 1) * pow((dErrorMargin / 100), 2));

                        double roundedSize;
                        // Fractions above 0.45 round up, so 277.74 becomes 278; at or below 0.45
                        // Math.round rounds down, so 12.40 gives 12. ProportionSizeWatcher uses >=
                        // at this point.
                        if (sampleSize > ((int) sampleSize + 0.45)) {
                            roundedSize = Math.ceil(sampleSize);
                        } else {
                            roundedSize = round(sampleSize);
                        }

                        DecimalFormat df1 = new DecimalFormat("#");

                        fragment.resultView.setText(df1.format(roundedSize));

                        String sampleNumber = df1.format(roundedSize);
                        double roundedAlpha = Math.round(alpha * 10000) / 10000.0;

                        // Set only once a result has been formatted, so only a run that reaches
                        // this point enables saving.
                        isOnResult = true;

                        // Stores p, e and N as typed in the fields, not as the parsed doubles.
                        fragment.lastFormula = "n = " +
                                sampleNumber + " \u2192 " + "Z(" + roundedAlpha + "/2) = " + zRounded + "\n" +
                                "p = " + heterogeneity + " \u2192 " + "e = " + margin + "%" + "\n" +
                                "N = " + populationSize;

                    } else {
                        fragment.resultView.setText("1");
                    }
                } else {
                    fragment.resultView.setText("+0");
                }
            } else {
                fragment.resultView.setText("0");
            }
        }

        // Replaced on every change, so the flag reflects the latest inputs; earlier listener
        // instances captured older states.
        fragment.saveButton.setOnClickListener(new SaveClickListener(this, isOnResult));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public SampleSizeWatcher(SampleSizeFragment fragment) {
        this.fragment = fragment;
    }

}
