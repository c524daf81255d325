/*
 * Kotlin function given to the stratified selector: invoke takes the chosen title, looks it up in
 * the activity's fragments and shows what it finds.
 */
package app.stratified;

import kotlin.jvm.functions.Function1;

import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;

/**
 * Choice in the stratified-sampling selector: shows the fragment registered under the chosen
 * title (showFragment also writes the title into the selector).
 */
public final class StratumDialogCallback implements Function1 {
    public final PDH102_MuestreoEstrateficado activity;

    public StratumDialogCallback(PDH102_MuestreoEstrateficado activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object title) {
        // No check is made that the title is registered; the looked-up value goes straight to
        // showFragment.
        this.activity.showFragment(this.activity.fragments.get((String) title));
        return null;
    }
}
