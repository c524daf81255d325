package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

// ──────────────────────────────────────────────
// Listener de la transición de revelado (reveal animation):
// al terminar oculta la carga y muestra el contenedor.
// ──────────────────────────────────────────────
public final class ConglomeradoRevealListener extends AnimatorListenerAdapter {
    public final PDH102_MuestreoConglomerado activity;

    public ConglomeradoRevealListener(PDH102_MuestreoConglomerado activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The overlay is hidden before the container becomes visible, so the two are never on
        // screen together.
        LoadingOverlay.INSTANCE.hide();
        activity.containerLayout.setVisibility(View.VISIBLE);
    }
}
