package app.hypothesis.ui2;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import overlay.LoadingOverlay;
import app.stats2.TwoMeansHypothesisRenderer;

/**
 * Main-thread half of the two-means test (summary or raw page): fills the dialog layout with the
 * computed blocks, shows the dialog, then hides the loading overlay.
 */
public final class ShowResultTask implements Runnable {
    public final Fragment owner;
    public final TwoMeansHypothesisRenderer resultHolder;
    public final LinearLayout resultLayout;
    public final HashMap resultMap;
    public final AlertDialog resultDialog;

    public ShowResultTask(Fragment owner,
                          TwoMeansHypothesisRenderer resultHolder,
                          LinearLayout resultLayout, HashMap resultMap,
                          AlertDialog resultDialog) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.resultLayout = resultLayout;
        this.resultMap = resultMap;
        this.resultDialog = resultDialog;
    }

    @Override
    public void run() {
        resultHolder.renderView(
                owner.requireActivity(),
                resultLayout,
                resultMap
        );
        // The dialog is shown only after the layout is filled, so it never appears empty.
        resultDialog.show();
        // Hiding the overlay last keeps it up until the result is visible; if renderView throws,
        // the overlay stays shown.
        LoadingOverlay.INSTANCE.hide();
    }
}
