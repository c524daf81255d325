package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

// ──────────────────────────────────────────────
// Listener de la transición de revelado (reveal animation):
// al terminar oculta la carga y muestra el contenedor.
// ──────────────────────────────────────────────
public final class TablaFrecuenciaRevealListener extends AnimatorListenerAdapter {
    public final PDH101_TablaFrecuencia activity;

    public TablaFrecuenciaRevealListener(PDH101_TablaFrecuencia activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The overlay is hidden first so the container never appears under a still-visible
        // overlay.
        LoadingOverlay.INSTANCE.hide();
        activity.containerLayout.setVisibility(View.VISIBLE);
    }
}
