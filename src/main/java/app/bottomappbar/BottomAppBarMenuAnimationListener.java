/*
 * Listener for an ActionMenuView animation on a BottomAppBar. When the animation ends without a
 * cancel, it inflates any menu resource id stored in the bar's C0 and then calls the bar's B with
 * the menu view, position, direction flag and whether a new menu was inflated. A cancel sets a
 * flag that makes the end callback do nothing.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int menuPosition;
    public final boolean animateIn;
    /**
     * Set only by onAnimationCancel. Android still calls onAnimationEnd after a cancel, so this
     * flag is what skips the menu update in that case.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimationListener(BottomAppBar bar, ActionMenuView view, int position,
            boolean animate) {
        bottomAppBar = bar;
        menuView = view;
        menuPosition = position;
        animateIn = animate;
    }

    @Override
    public final void onAnimationCancel(Animator anim) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        if (!cancelled) {
            BottomAppBar bar = bottomAppBar;
            int savedMenuId = bar.C0;
            // Zero in C0 means no menu is pending. For example, C0 = 0 gives hasMenu false, and B
            // runs with the menu the bar already has.
            boolean hasMenu = savedMenuId != 0;
            if (savedMenuId != 0) {
                // C0 is reset before inflating, so a stored id is used only once.
                bar.C0 = 0;
                bar.getMenu().clear();
                bar.k(savedMenuId);
            }
            bar.B(menuView, menuPosition, animateIn, hasMenu);
        }
    }
}
