/*
 * Recomputes the finite-population sample size whenever any of SampleSizeProportionFragment's four
 * fields changes, and rebinds the fragment's save button to match. The input is checked in order:
 * lone-symbol text, then empty fields, then a confidence strictly between 0.5 and 1. Only that
 * last path computes n, writes it to resultView and lastResult, and marks the result as savable.
 */
package app.samplesize;

import util.EditTextUtils;
import util.NumberParser;

import android.text.Editable;
import android.text.TextWatcher;

import app.stats3.NormalMath;

import java.text.DecimalFormat;

public class SampleTextWatcher implements TextWatcher {
    public final SampleSizeProportionFragment m;

    public SampleTextWatcher(SampleSizeProportionFragment m) {
        this.m = m;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean hasresult = false;
        SampleSizeProportionFragment m = this.m;

        // A field holding only "." (or a confidence holding only "-") shows "+0" before any
        // parsing, so Double.parseDouble never sees a lone dot or sign.
        if (com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(m.zNormalInput, ".") ||
            com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(m.deviationInput, ".") ||
            com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(m.errorInput, ".") ||
            com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.e(m.zNormalInput, "-")){
            // "+0" marks input that cannot be computed, as distinct from the "0" shown for an
            // empty field; the population field is not part of this check.
            m.resultView.setText("+0");
        }else if(EditTextUtils.isEmpty(m.populationInput) ||
                EditTextUtils.isEmpty(m.zNormalInput) ||
                EditTextUtils.isEmpty(m.deviationInput) ||
                EditTextUtils.isEmpty(m.errorInput)){
            m.resultView.setText("0");
        }else if(NumberParser.parse(m.zNormalInput) > 0.5 && NumberParser.parse(m.zNormalInput) < 1){

            String zNormal = m.zNormalInput.getText().toString();
            String desviation = m.deviationInput.getText().toString();
            String error = m.errorInput.getText().toString();
            String population = m.populationInput.getText().toString();

            double resultZ;
            double resultDesv;
            double resultError;
            double resultPob;
            try {
                resultZ = Double.parseDouble(zNormal);
                resultDesv = Double.parseDouble(desviation);
                resultError = Double.parseDouble(error);
                resultPob = Double.parseDouble(population);
            } catch (NumberFormatException e) {
                // A parse failure shows "+0", binds a save listener with no result and returns
                // early, skipping the rebinding at the end.
                m.resultView.setText("+0");
                m.saveButton.setOnClickListener(new SaveClickListener2(this, false));
                return;
            }

            //cálculo 'Z(α/2)=
            double alfaz = 1 - resultZ;
            double resultAlfa = alfaz / 2;

            //Calcular 'Z(α/2)'
            double z = NormalMath.searchNormalQuantile(resultAlfa);

            //calcular 'Zα/2)^2S^2N
            double calc = (Math.pow(z,2) * Math.pow(resultDesv,2)) * resultPob;
            //calcular '(Zα/2)^2S^2+e^2(N-1)
            double calcz = Math.pow(z,2) * Math.pow(resultDesv,2) + (Math.pow(resultError,2) * (resultPob - 1));

            // Worked example: confidence 0.95 gives α = 0.05 and a tail area of 0.025, where a
            // standard normal has |z| ≈ 1.96. With S = 0.5, e = 0.05 and N = 1000, the numerator
            // is 3.8416·0.25·1000 = 960.4 and the denominator is 0.9604 + 0.0025·999 = 3.4579, so
            // n ≈ 277.74. z is only used squared, so its sign does not matter.
            double result = calc / calcz;
            DecimalFormat ndf = new DecimalFormat("#");
            double rsp = 0;

            //redondea hacia arriba si la parte decimal es al menos 0.45
            int n = (int) result;
            // Fractions of 0.45 or more round up, and smaller ones round down through Math.round:
            // 277.74 becomes 278, 10.44 becomes 10 and 10.45 becomes 11.
            if (result >= n + 0.45 ) {
                rsp = Math.ceil(result);
            } else {
                //Redondea al mas cercano
                rsp = Math.round(result);
            }

            m.resultView.setText(ndf.format(rsp));
            String resultData = ndf.format(rsp);
            // α is rounded to four decimals, so 1 − 0.95 prints as 0.05 and the example reads "n =
            // 278 → Z(0.05/2) = …" followed by "N = 1000.0 → S = 0.5 → e = 0.05".
            m.lastResult = "n = "+resultData + " → Z(" + Math.round(alfaz * 10000.0) / 10000.0 + "/2)" + " = " + z +
                    "\n"+"N = "+resultPob + " → S = "+resultDesv + " → e = "+resultError;
            hasresult = true;


        }else{
            m.resultView.setText("+0");
        }
        // A fresh listener replaces the previous one on every change, so the save button always
        // follows the latest calculation.
        m.saveButton.setOnClickListener(new SaveClickListener2(this, hasresult));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
