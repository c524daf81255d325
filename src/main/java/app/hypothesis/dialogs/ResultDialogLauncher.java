package app.hypothesis.dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.results.StatRow;

import app.stats.list.ResultAdapter;

import overlay.LoadingOverlay;

/**
 * Opens the LaTeX formula dialog when the user taps a result row.
 * Shows the loading overlay and prepares the dialog through a background executor.
 */
public final class ResultDialogLauncher implements ResultAdapter.ItemClickListener {

    public final PhTestModel controller;
    public final Context     context;

    public ResultDialogLauncher(PhTestModel controller, PDH101_NoAgrupados context) {
        this.controller = controller;
        this.context    = context;
    }

    @Override
    public void onItemClick(StatRow row) {
        // Each tap creates a new single-thread executor that is shut down once its task is queued.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler   handler  = new Handler(Looper.getMainLooper());

        // The overlay is shown here and hidden only by FormulaDialogRunnable, so that runnable
        // must always reach its end.
        LoadingOverlay.INSTANCE.show(context);

        // The dialog is built on the calling thread and only filled in later on the main thread.
        BottomSheetDialog dialog = new BottomSheetDialog(context);

        executor.execute(new FormulaPostRunnable(controller, handler, dialog, row));
        executor.shutdown();
    }
}
