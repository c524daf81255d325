package app.hypothesis.dialogs;

import android.os.Handler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.results.StatRow;

/**
 * Runs on the background executor and posts the formula dialog setup
 * to the main thread through the captured handler.
 */
public final class FormulaPostRunnable implements Runnable {

    public final PhTestModel controller;
    public final Handler      handler;
    public final BottomSheetDialog dialog;
    public final StatRow      data;

    public FormulaPostRunnable(PhTestModel controller, Handler handler, BottomSheetDialog dialog, StatRow data) {
        this.controller = controller;
        this.handler    = handler;
        this.dialog     = dialog;
        this.data       = data;
    }

    @Override
    public void run() {
        // The background thread does no work itself; all view changes run on the handler's main
        // looper.
        handler.post(new FormulaDialogRunnable(controller, dialog, data));
    }
}
