package app.stats.input;


import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;

import kotlin.jvm.functions.Function2;

import androidx.fragment.app.Fragment;

/**
 * Writes the chosen value into the activity's input field and forwards the
 * selection to the activity.
 */
public final class StatisticsInputCallback implements Function2 {
    public final PDH102_MuestreoSimple activity;

    public StatisticsInputCallback(PDH102_MuestreoSimple activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a String and the second a Fragment, or a
        // ClassCastException is thrown.
        String value = (String) o;
        Fragment fragment = (Fragment) o1;
        PDH102_MuestreoSimple activity = this.activity;
        activity.binding.input.setText(value);
        // The field is filled before the selection is applied, so the activity sees the new text.
        activity.showFragment(fragment);
        // The result is always null.
        return null;
    }
}
