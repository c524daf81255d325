package desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

/**
 * Muestra el contenido de PDH103 una vez terminada la animación de entrada.
 */
public final class ShowContentListener extends AnimatorListenerAdapter {

    public final PDH103_DistribucionDiscreta ref;
    public ShowContentListener(PDH103_DistribucionDiscreta activity) {
        this.ref = activity;
    }

    // Animación completada: oculta el indicador de carga y muestra el contenido de la vista.
    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingOverlay.INSTANCE.hide();
        // Si la animación nunca termina, el contenedor se queda invisible y el overlay sigue
        // mostrándose.
        ref.container.setVisibility(View.VISIBLE);
    }
}
