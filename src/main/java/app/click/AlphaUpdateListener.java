/*
 * Update listener that writes each animated value of its animator into the alpha of the host's
 * icon view, fading it frame by frame.
 */
package app.click;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CalculateClickListener host;

    public AlphaUpdateListener(CalculateClickListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        IconDelegate host = this.host;
        host.getClass();
        // The animator must produce Float values (for example ValueAnimator.ofFloat); an int
        // animator makes this cast throw.
        float value = (Float) anim.getAnimatedValue();
        View view = host.iconView;
        view.setAlpha(value);
    }
}
