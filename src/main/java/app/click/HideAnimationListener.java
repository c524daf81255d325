package app.click;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideAnimationListener extends AnimatorListenerAdapter {
    public final CalculateClickListener host;

    public HideAnimationListener(CalculateClickListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        // Hidden only at the end, so the outgoing animation stays visible until it finishes.
        host.layout.setIconVisible(false);
    }
}
