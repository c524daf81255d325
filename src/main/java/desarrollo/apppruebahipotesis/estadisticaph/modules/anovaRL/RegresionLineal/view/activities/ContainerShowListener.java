/*
 * Animator listener bound to one regression screen: when its animation ends it hides the shared
 * LoadingOverlay and reveals containerView, which onCreate left INVISIBLE, so that field must be
 * assigned by then.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

public final class ContainerShowListener extends AnimatorListenerAdapter {
    public final PDH100_RegresionLineal lineal;

    public ContainerShowListener(PDH100_RegresionLineal activity) {
        super();
        this.lineal = activity;
    }

    // Oculta la carga y muestra el contenedor al terminar la animación
    @Override
    public final void onAnimationEnd(Animator animator) {
        LoadingOverlay.INSTANCE.hide();
        this.lineal.containerView.setVisibility(View.VISIBLE);
    }
}
