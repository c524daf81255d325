package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

/**
 * Listener para manejar el final de la animación de "reveal"
 * en {@link PDH106_PHZ2Medias_Conocido}.
 * <p>
 * Una vez finalizada la animación, este listener oculta el overlay de carga
 * mediante {@link LoadingOverlay} y muestra el contenedor principal de la actividad.
 * </p>
 */
public final class PDH106ContainerRevealListener extends AnimatorListenerAdapter {

    /**
     * Referencia a la actividad a la que pertenece este listener.
     */
    public final PDH106_PHZ2Medias_Conocido activity;

    /**
     * Constructor para inicializar el listener con la referencia a la actividad.
     *
     * @param activity La instancia de {@link PDH106_PHZ2Medias_Conocido} que contiene el contenedor.
     */
    public PDH106ContainerRevealListener(PDH106_PHZ2Medias_Conocido activity) {
        // This keeps a strong reference to the activity for as long as the animator holds the
        // listener.
        this.activity = activity;
    }

    /**
     * Se ejecuta al finalizar la animación del contenedor.
     * <p>
     * Oculta el overlay de carga y muestra el contenedor principal.
     * </p>
     *
     * @param animation El objeto {@link Animator} que desencadenó el evento.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // Ocultar el overlay de carga.
        LoadingOverlay.INSTANCE.hide();

        // Hacer visible el contenedor principal de la actividad.
        activity.container.setVisibility(View.VISIBLE);
    }
}
