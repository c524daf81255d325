package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import overlay.LoadingOverlay;

/**
 * Listener para gestionar el final de la animación
 * de la tabla F en la actividad {@link PDH105_TablaF}.
 * <p>
 * Esta clase extiende {@link AnimatorListenerAdapter} y maneja el comportamiento
 * cuando finaliza la animación aplicada al contenedor principal.
 * </p>
 */
public final class PDH105TablaFRevealListener extends AnimatorListenerAdapter {

    /**
     * Referencia a la actividad que utiliza este listener.
     */
    public final PDH105_TablaF activity;

    /**
     * Constructor que inicializa el listener con la actividad correspondiente.
     *
     * @param activity La actividad {@link PDH105_TablaF} asociada.
     */
    public PDH105TablaFRevealListener(@NonNull PDH105_TablaF activity) {
        this.activity = activity;
    }

    /**
     * Método invocado al finalizar la animación.
     * <p>
     * Este método oculta la capa de carga ({@link LoadingOverlay}) y
     * hace visible el contenedor principal de la actividad.
     * </p>
     *
     * @param animation La animación que ha terminado.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // The overlay must be hidden before the container is shown; until then it is the only
        // visible content, because onCreate starts the container as INVISIBLE.
        LoadingOverlay.INSTANCE.hide(); // Ocultar la capa de carga.
        activity.containerView.setVisibility(View.VISIBLE); // Mostrar el contenedor principal.
    }
}
