/*
 * Animator listener tied to one BottomAppBar that sets the bar's u0 field to null when the
 * animation ends. The start callback only null-checks the bar through getClass.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bar) {
        bottomAppBar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        BottomAppBar bar = bottomAppBar;
        bar.getClass();
        // Android calls onAnimationEnd after onAnimationCancel as well, so u0 is cleared whether
        // the animation finishes or is cancelled.
        bar.u0 = null;
    }

    @Override
    public final void onAnimationStart(Animator anim) {
        BottomAppBar bar = bottomAppBar;
        bar.getClass();
    }
}
