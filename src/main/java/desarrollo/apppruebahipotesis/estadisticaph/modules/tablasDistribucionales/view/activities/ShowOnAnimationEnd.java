/*
 * When the animation it listens to ends, hides the shared loading overlay and makes the activity's
 * content layout visible, undoing the hidden state PDH105_TablaZ.onCreate sets up.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

public final class ShowOnAnimationEnd extends AnimatorListenerAdapter {
    public final PDH105_TablaZ activity;

    public ShowOnAnimationEnd(PDH105_TablaZ activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingOverlay.INSTANCE.hide();
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
