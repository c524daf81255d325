package app.hypothesis.ui3;

import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;

import kotlin.jvm.functions.Function2;

import androidx.fragment.app.Fragment;

/**
 * Actualiza el texto de la actividad y muestra el fragmento recibido
 */
public final class HypothesisResultHandler implements Function2 {
    public final PDH102_MuestreoEstrateficado activity;

    /**
     * Constructor de HypothesisResultHandler
     * @param activity Actividad que recibe el texto y el fragmento
     */
    public HypothesisResultHandler(PDH102_MuestreoEstrateficado activity) {
        this.activity = activity;
    }

    /**
     * The first argument must be a String and the second an Fragment, or the casts throw.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object textValue, Object fragmentValue) {
        String text = (String) textValue;
        Fragment fragment = (Fragment) fragmentValue;
        PDH102_MuestreoEstrateficado activity = this.activity;
        // The text is set before the fragment is shown. The method always returns null.
        activity.inputBinding.input.setText(text);
        activity.showFragment(fragment);
        return null;
    }
}
