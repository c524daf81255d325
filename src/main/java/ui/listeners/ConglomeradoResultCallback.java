package ui.listeners;

import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.PDH102_MuestreoConglomerado;

import functions.StatisticsCallback;

import ui.BaseFragment;

/**
 * Receives the text result and the fragment for the conglomerado screen. It writes the text first,
 * then shows the fragment.
 */
public final class ConglomeradoResultCallback
implements StatisticsCallback {
    public final PDH102_MuestreoConglomerado activity;

    public ConglomeradoResultCallback(PDH102_MuestreoConglomerado pDH102_MuestreoConglomerado) {
        this.activity = pDH102_MuestreoConglomerado;
    }

    @Override
    public final Object onResult(Object object, Object object2) {
        String string = (String)object;
        BaseFragment baseFragment = (BaseFragment)object2;
        PDH102_MuestreoConglomerado pDH102_MuestreoConglomerado = this.activity;
        // The binding must already be set on the activity when this runs, or the call throws
        // NullPointerException.
        pDH102_MuestreoConglomerado.binding.resultText.setText((CharSequence)string);
        pDH102_MuestreoConglomerado.showFragment(baseFragment);
        // The callback gives no value back to the caller, so it always returns null.
        return null;
    }
}
