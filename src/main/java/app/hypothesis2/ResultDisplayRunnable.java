/*
 * Main-thread step posted by HypothesisTaskRunnable. It draws the result map into the dialog's
 * layout with ProgressHolder.showResults, then shows the dialog and hides the loading overlay.
 * Because it fills before showing and hides last, the overlay stays up until the filled dialog
 * appears.
 */
package app.hypothesis2;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import overlay.LoadingOverlay;
import app.presenter.ProgressHolder;

import java.util.HashMap;

public final class ResultDisplayRunnable implements Runnable {
    public final CalleRenFragment fragment;
    public final ProgressHolder presenter;
    public final LinearLayout layout;
    public final HashMap data;
    public final AlertDialog dialog;

    public ResultDisplayRunnable(
            CalleRenFragment fragment,
            ProgressHolder presenter,
            LinearLayout layout,
            HashMap data,
            AlertDialog dialog
    ) {
        this.fragment = fragment;
        this.presenter = presenter;
        this.layout = layout;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        presenter.showResults(fragment.requireActivity(), layout, data);
        dialog.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
