/*
 * Wraps a single call to snackbar.c() as a Runnable, with no state besides the snackbar.
 */
package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable
{
    public final BaseTransientBottomBar snackbar;

    public SnackbarDismissRunnable(BaseTransientBottomBar snackbar)
    {
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        snackbar.c();
    }
}
