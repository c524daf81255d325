/*
 * Displays a finished result on the main thread. The renderer draws the result map into the
 * dialog's layout, then the dialog is shown and the shared loading overlay is hidden.
 */
package calleren.ui;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import java.util.HashMap;

import overlay.LoadingOverlay;

import app.hypothesis.render2.HypothesisResultRenderer;

public final class ShowResultRunnable implements Runnable {
    public final HypothesisResultRenderer calculator;
    public final RawDataTestFragment fragment;
    public final LinearLayout layout;
    public final AlertDialog dialog;
    public final HashMap resultMap;

    // Constructor
    public ShowResultRunnable(RawDataTestFragment fragment,
                       HypothesisResultRenderer calculator,
                       LinearLayout layout,
                       HashMap resultMap,
                       AlertDialog dialog) {
        this.fragment = fragment;
        this.calculator = calculator;
        this.layout = layout;
        this.resultMap = resultMap;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Drawing first means the dialog opens already filled, and hiding the overlay last keeps
        // it up until the dialog is visible.
        calculator.showResults(fragment.requireActivity(), layout, resultMap);
        dialog.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
