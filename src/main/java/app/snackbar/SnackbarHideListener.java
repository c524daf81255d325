/*
 * Drives the snackbar's hide animation. When it starts, z, and A if visible, fade from opaque to
 * transparent over bar.b milliseconds using interpolator s.B. When it ends, snackbar.c() runs.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.snackbar.h_2;

public final class SnackbarHideListener extends AnimatorListenerAdapter
{
    public final BaseTransientBottomBar snackbar;

    public SnackbarHideListener(BaseTransientBottomBar snackbar, int type)
    {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(final Animator animator)
    {
        snackbar.c();
    }

    @Override
    public final void onAnimationStart(final Animator animator)
    {
        BaseTransientBottomBar bar = snackbar;
        final h_2 layout = bar.j;
        int mDuration = bar.b;

        // Assumes bar.j is a SnackbarContentLayout; any other layout throws ClassCastException.
        SnackbarContentLayout s = (SnackbarContentLayout) layout;
        // Reset to 1 first, so the fade starts from opaque even if an earlier animation left it
        // partly faded.
        s.z.setAlpha(1);
        s.z.animate().alpha(0).setDuration(mDuration).setInterpolator(s.B).setStartDelay(0).start();

        if (s.A.getVisibility() == 0)
        {
            s.A.setAlpha(1);
            s.A.animate().alpha(0).setDuration(mDuration).setInterpolator(s.B).setStartDelay(0).start();
        }
    }
}
