package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

/**
 * Muestra el contenido de PDH104 una vez terminada la animación de entrada.
 */
public final class ShowContentListener extends AnimatorListenerAdapter {

    public final PDH104_UnaProporcion ref;
    public ShowContentListener(PDH104_UnaProporcion activity) {
        this.ref = activity;
    }

    // Animación completada: oculta el indicador de carga y muestra el contenido de la vista.
    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingOverlay.INSTANCE.hide();
        // Hasta aquí el contenedor seguía invisible desde onCreate.
        ref.container.setVisibility(View.VISIBLE);
    }
}
