/*
 * Makes the host's icon visible through its layout as soon as the animation starts, so the icon is
 * shown for the whole animation.
 */
package app.click;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowAnimationListener extends AnimatorListenerAdapter {
    public final CalculateClickListener host;

    public ShowAnimationListener(CalculateClickListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator anim) {
        host.layout.setIconVisible(true);
    }
}
