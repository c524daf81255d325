/*
 * Main-thread step that draws computed results into a dialog's layout, shows the dialog and hides
 * the loading overlay. Mode 0 casts the owner to SummaryTestFragment and the presenter to
 * ProgressHolder, then calls showResults. Any other mode casts them to TTestSummaryFragment and
 * MeanDifferenceRenderer, then calls render. The mode and the object types must match, or the
 * casts throw ClassCastException. HypothesisBackgroundTask posts it with mode 0.
 */
package app.hypothesis2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import app.hypothesis.render.MeanDifferenceRenderer;
import app.hypothesis.ui.TTestSummaryFragment;
import overlay.LoadingOverlay;
import app.presenter.ProgressHolder;

import java.util.HashMap;

public final class DeferredDialogRunnable implements Runnable {
    public final int mode;
    public final Fragment owner;
    public final Object presenter;
    public final LinearLayout layout;
    public final HashMap resultMap;
    public final AlertDialog dialog;

    public DeferredDialogRunnable(Fragment owner, Object presenter, LinearLayout layout, HashMap map, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.presenter = presenter;
        this.layout = layout;
        this.resultMap = map;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;
        int mode = this.mode;
        Dialog dialog = this.dialog;
        HashMap map = resultMap;
        LinearLayout layout = this.layout;
        Object presenter = this.presenter;
        Fragment owner = this.owner;
        switch(mode) {
            case 0: {
                Fragment fragment = (SummaryTestFragment) owner;
                ProgressHolder holder = (ProgressHolder) presenter;
                int defaultCode = SummaryTestFragment.DEFAULT_CODE;
                // The layout is filled before show so the dialog first appears with its results.
                // The overlay is hidden last.
                holder.showResults(fragment.requireActivity(), layout, map);
                dialog.show();
                overlay.hide();
                break;
            }
            default: {
                Fragment fragment = (TTestSummaryFragment) owner;
                MeanDifferenceRenderer renderer = (MeanDifferenceRenderer) presenter;
                int defaultCode = TTestSummaryFragment.DEFAULT_CODE;
                renderer.render(fragment.requireActivity(), layout, map);
                dialog.show();
                overlay.hide();
            }
        }

    }
}
