/*
 * Kotlin two-argument callback that first puts the received string into the activity's header
 * input and then shows the received fragment. The first argument must be a String and the second a
 * Fragment, or the casts throw ClassCastException. It returns null on every call.
 */
package ui.listeners;

import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.PDH102_MuestreoConglomerado;

import kotlin.jvm.functions.Function2;

import androidx.fragment.app.Fragment;

public final class ConglomeradoResultCallback
implements Function2 {
    public final PDH102_MuestreoConglomerado activity;

    public ConglomeradoResultCallback(PDH102_MuestreoConglomerado pDH102_MuestreoConglomerado) {
        this.activity = pDH102_MuestreoConglomerado;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String string = (String)object;
        Fragment baseFragment = (Fragment)object2;
        PDH102_MuestreoConglomerado pDH102_MuestreoConglomerado = this.activity;
        pDH102_MuestreoConglomerado.headerBinding.input.setText((CharSequence)string);
        pDH102_MuestreoConglomerado.showFragment(baseFragment);
        return null;
    }
}
