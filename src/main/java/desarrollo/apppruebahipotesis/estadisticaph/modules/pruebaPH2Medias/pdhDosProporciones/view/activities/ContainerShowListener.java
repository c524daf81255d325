/*
 * Reacts to the end of an animation by hiding the shared loading overlay and then making the given
 * activity's container view visible, so the form appears only after the animation finishes.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

public final class ContainerShowListener extends AnimatorListenerAdapter {
    public final PDH106_2Proporciones activity;

    public ContainerShowListener(PDH106_2Proporciones activity) {
        this.activity = activity;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingOverlay.INSTANCE.hide();
        activity.containerView.setVisibility(View.VISIBLE);
    }
}
