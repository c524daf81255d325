package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import overlay.LoadingOverlay;

/**
 * Listener para gestionar la animación de tabla T
 * en la actividad {@link PDH105_TablaT}.
 * <p>
 * Esta clase extiende {@link AnimatorListenerAdapter} y maneja la acción
 * a realizar al finalizar dicha animación.
 * </p>
 * <p>
 * Al finalizar, se oculta el overlay de carga ({@link LoadingOverlay}) y
 * se muestra el contenedor principal de la actividad.
 * </p>
 */
public final class PDH105TablaTRevealListener extends AnimatorListenerAdapter {

    /**
     * Referencia a la instancia de {@link PDH105_TablaT}.
     */
    public final PDH105_TablaT activity;

    /**
     * Constructor para inicializar el listener con la referencia
     * de la actividad específica.
     *
     * @param activity Instancia de la actividad {@link PDH105_TablaT}.
     */
    public PDH105TablaTRevealListener(@NonNull PDH105_TablaT activity) {
        this.activity = activity;
    }

    /**
     * Método callback invocado al finalizar la animación.
     * <p>
     * Este método oculta el overlay de carga y
     * hace visible el contenedor principal.
     * </p>
     *
     * @param animation La animación que ha finalizado.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // Runs only when the reveal animation ends, and this is the point where the container,
        // hidden in onCreate, becomes visible.
        LoadingOverlay.INSTANCE.hide(); // Ocultar el overlay de carga.
        activity.containerView.setVisibility(View.VISIBLE); // Mostrar el contenedor principal.
    }
}
