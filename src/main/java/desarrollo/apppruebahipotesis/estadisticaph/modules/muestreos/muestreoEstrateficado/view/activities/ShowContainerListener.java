/*
 * Ends the loading phase of the stratified-sampling screen: when the animation it listens to
 * finishes, it hides the shared loading overlay and makes the activity's container visible,
 * undoing the overlay and INVISIBLE state set in onCreate.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

/**
 * The listener for the show container ending of animation
 */
public final class ShowContainerListener extends AnimatorListenerAdapter {

    private final PDH102_MuestreoEstrateficado activity;

    public ShowContainerListener(PDH102_MuestreoEstrateficado activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LoadingOverlay.INSTANCE.hide();
        this.activity.containerLayout.setVisibility(View.VISIBLE);
    }
}
