/*
 * Update listener that writes each animated value of its animator into both the X and Y scale of
 * the host's icon view.
 */
package app.click;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CalculateClickListener host;

    public ScaleUpdateListener(CalculateClickListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        IconDelegate host = this.host;
        host.getClass();
        float value = (Float) anim.getAnimatedValue();
        View view = host.iconView;
        // Both axes get the same value, so the icon scales uniformly; for example, 0.5 halves it
        // in both directions.
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
