/*
 * When an animation finishes, hides the shared LoadingOverlay and makes the activity's
 * containerView visible.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

public final class ContainerAnimationListener extends AnimatorListenerAdapter {
    /**
     * containerView is read only when the animation ends, so it must be assigned by then.
     */
    public final PDH101_AgrupadoIntervalos activity;

    public ContainerAnimationListener(PDH101_AgrupadoIntervalos pDH101_AgrupadoIntervalos) {
        this.activity = pDH101_AgrupadoIntervalos;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LoadingOverlay.INSTANCE.hide();
        this.activity.containerView.setVisibility(View.VISIBLE);
    }
}
