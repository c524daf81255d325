package app.hypothesis.ui3;

import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;

import oi.p_2;

import z4.n_2;

/**
 * Actualiza el texto de la actividad y muestra el fragmento recibido
 */
public final class HypothesisResultHandler implements p_2 {
    public final PDH102_MuestreoEstrateficado activity;

    /**
     * Constructor de HypothesisResultHandler
     * @param activity Actividad que recibe el texto y el fragmento
     */
    public HypothesisResultHandler(PDH102_MuestreoEstrateficado activity) {
        this.activity = activity;
    }

    /**
     * The first argument must be a String and the second an n_2, or the casts throw.
     */
    @Override // oi.p_2
    public final Object d0(Object textValue, Object fragmentValue) {
        String text = (String) textValue;
        n_2 fragment = (n_2) fragmentValue;
        PDH102_MuestreoEstrateficado activity = this.activity;
        // The text is set before the fragment is shown. The method always returns null.
        activity.binding.input.setText(text);
        activity.showFragment(fragment);
        return null;
    }
}
