/*
 * Shows the Z-test screen's content when an animation ends: onAnimationEnd hides the singleton
 * LoadingOverlay and sets the activity's container visible, reversing what
 * PDH104_PruebaHipotesisZ.onCreate hid.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

public final class ShowContentListener extends AnimatorListenerAdapter {
    public final PDH104_PruebaHipotesisZ activity;

    public ShowContentListener(PDH104_PruebaHipotesisZ activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingOverlay.INSTANCE.hide();
        activity.container.setVisibility(View.VISIBLE);
    }
}
