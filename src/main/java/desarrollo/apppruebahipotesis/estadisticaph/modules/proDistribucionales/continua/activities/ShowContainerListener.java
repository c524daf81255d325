/*
 * Ends the loading phase of the continuous-distribution screen: when its animation finishes, it
 * hides the shared loading overlay and reveals the activity's container.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

public final class ShowContainerListener extends AnimatorListenerAdapter {

    private final PDH103_DistribucionContinua activity;

    public ShowContainerListener(PDH103_DistribucionContinua activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LoadingOverlay.INSTANCE.hide();
        this.activity.containerLayout.setVisibility(View.VISIBLE);
    }
}
