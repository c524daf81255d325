/*
 * Can run on any thread: it only queues FormulaRenderTask on the given handler, which builds the
 * sheet from the model, dialog and row there.
 */
package tasks;

import android.os.Handler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.results.StatRow;

import chart.DataModel;
import chart.FormulaRenderTask;

/**
 * A tapped result row of the frequency table built from classes: hands the row's formula sheet
 * to the UI thread.
 */
public final class ChoiceRunnable implements Runnable {
    public final DataModel model;
    public final Handler handler;
    public final BottomSheetDialog dialog;
    public final StatRow row;

    public ChoiceRunnable(DataModel model, Handler handler, BottomSheetDialog dialog, StatRow row) {
        this.model = model;
        this.handler = handler;
        this.dialog = dialog;
        this.row = row;
    }

    @Override
    public final void run() {
        // Posting rather than running directly moves the view work onto the handler's thread.
        this.handler.post(new FormulaRenderTask(this.model, this.dialog, this.row));
    }
}
