package desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import overlay.LoadingOverlay;

// Animation listener when animation ends
public final class CalculadoraVarAnimationEndListener extends AnimatorListenerAdapter {
    public final PDH107_CalculadoraVar activity;

    public CalculadoraVarAnimationEndListener(PDH107_CalculadoraVar activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingOverlay.INSTANCE.hide();
        activity.container.setVisibility(View.VISIBLE); // Make sure the content is visible after the animation ends
    }
}
