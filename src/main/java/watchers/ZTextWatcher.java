/*
 * Updates the z-table labels from the activity's alpha field on every edit; the conversion itself
 * is the activity's inverseNormal, and this class only gates the input and writes the output.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import util.EditTextUtils;
import util.NumberParser;

/**
 * Watches the α input of the z table and shows the critical value z with P(Z > z) = α, on the left
 * (-z) and on the right (+z). An empty input, a lone ".", or α = 0 (for which inverseNormal would
 * never end) puts the labels back to their empty state.
 */
public final class ZTextWatcher implements TextWatcher {
    public final PDH105_TablaZ activity;

    public ZTextWatcher(PDH105_TablaZ activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        PDH105_TablaZ activity = this.activity;
        // The negated test !(x > 0) also resets for negative α and for NaN, since every comparison
        // with NaN is false.
        if (EditTextUtils.isEmpty(activity.alpha) || activity.alpha.getText().toString().equals(".")
                || !(NumberParser.parse(activity.alpha) > 0)) {
            activity.reset();
            return;
        }
        double alpha = NumberParser.parse(activity.alpha);
        // inverseNormal(0.05) = 1.645, inverseNormal(0.025) = 1.96.
        double z = activity.inverseNormal(alpha);
        // Values are joined by plain Double string conversion, so α = 0.05 shows as "α = 0.05" and
        // z with all its digits.
        activity.titulo_alpha.setText("α = " + alpha);
        activity.t_izquierda.setText("-" + z);
        activity.t_derecha.setText("+" + z);
        activity.titulo_z_value.setText("" + z);
    }
}
