/*
 * Accessibility hooks for a snackbar view. d fills the node info through the default path, then
 * calls a(1048576) and m(true) on it. g takes that same action id, calls snackbar.a() and reports
 * it handled; any other action goes to the superclass.
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends d4.a_2
{
    public final BaseTransientBottomBar snackbar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar snackbar)
    {
        this.snackbar = snackbar;
    }

    @Override
    public final void d(final View view, e4.h_2 infocompat)
    {
        AccessibilityNodeInfo info = infocompat.a;

        a_5.onInitializeAccessibilityNodeInfo(view, info);

        infocompat.a(1048576);
        infocompat.m(true);
    }

    @Override
    public final boolean g(final View view, final int action, final Bundle bundle)
    {
        // The id must stay the same as the one used in d.
        if (action == 1048576)
        {
            snackbar.a();

            return true;
        }

        return super.g(view, action, bundle);
    }
}
