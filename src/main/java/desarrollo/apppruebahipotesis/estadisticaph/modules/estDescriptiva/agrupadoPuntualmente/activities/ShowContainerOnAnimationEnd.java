/*
 * Animator listener that ends the intro of PDH101_AgrupadoPuntualmente: when the fade-in finishes,
 * it hides the shared loading overlay shown in onCreate and makes the activity's containerView
 * visible.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

public final class ShowContainerOnAnimationEnd extends AnimatorListenerAdapter {
    public final PDH101_AgrupadoPuntualmente activity;

    public ShowContainerOnAnimationEnd(PDH101_AgrupadoPuntualmente activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingOverlay.INSTANCE.hide();
        activity.containerView.setVisibility(View.VISIBLE);
    }
}
