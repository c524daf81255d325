/*
 * Drives the snackbar's show animation: z, and A when visible, fade in from transparent while the
 * bar animates, and snackbar.d() runs at the end.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.snackbar.h_2;

public final class SnackbarShowListener extends AnimatorListenerAdapter
{
    public final BaseTransientBottomBar snackbar;

    public SnackbarShowListener(BaseTransientBottomBar snackbar)
    {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(final Animator animator)
    {
        snackbar.d();
    }

    @Override
    public final void onAnimationStart(final Animator animator)
    {
        BaseTransientBottomBar bar = snackbar;
        final h_2 layout = bar.j;

        // Names are swapped: bar.c sets the start delay and bar.a the fade length.
        int duration = bar.c;
        int startDelay = bar.a;

        SnackbarContentLayout s = (SnackbarContentLayout) layout;
        s.z.setAlpha(0);
        // With c=250 and a=180, the fade waits 70 ms and lasts 180, ending at 250; a must not
        // exceed c, since a negative start delay throws.
        s.z.animate().alpha(1).setDuration(startDelay).setInterpolator(s.B).setStartDelay(duration - startDelay).start();
        if (s.A.getVisibility() == 0)
        {
            s.A.setAlpha(0);
            s.A.animate().alpha(1).setDuration(startDelay).setInterpolator(s.B).setStartDelay(duration - startDelay).start();
        }
    }
}
