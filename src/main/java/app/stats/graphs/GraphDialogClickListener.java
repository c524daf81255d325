package app.stats.graphs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import overlay.LoadingOverlay;

/**
 * Click listener that prepares the chart labels on a worker thread and then
 * shows a dialog with the selected statistical charts.
 *
 * <p>
 * A loading overlay is shown while the work runs; the dialog rendering is
 * posted back to the UI thread, which hides the overlay at the end.
 */
public final class GraphDialogClickListener implements View.OnClickListener {
    /**
     * Graph data container that provides access to the current statistics
     * and series.
     */
    public final GraphData graphData;

    /**
     * Context used to create the dialog and show the loading overlay.
     */
    public final Context context;

    /**
     * List of checkboxes indicating which graph types should be displayed.
     * The order is:
     * <ul>
     *     <li>Index 0: bar chart.</li>
     *     <li>Index 1: radar chart.</li>
     *     <li>Index 2: pie chart.</li>
     *     <li>Index 3: polygon chart.</li>
     *     <li>Index 4: ogive chart.</li>
     * </ul>
     */
    public final ArrayList checkBoxes;

    /**
     * Constructs a click listener holding all relevant state.
     *
     * @param graphData reference to the GraphData holding statistics, series and labels.
     * @param context activity used for dialogs and UI updates.
     * @param checkBoxes list of checkboxes indicating active chart types.
     */
    public GraphDialogClickListener(GraphData graphData, PDH101_AgrupadoIntervalos context, ArrayList checkBoxes) {
        this.graphData = graphData;
        this.context = context;
        this.checkBoxes = checkBoxes;
    }

    /**
     * Handles the click by showing the loading overlay, creating the dialog
     * and starting the background work that prepares and renders the charts.
     *
     * @param v clicked view.
     */
    @Override
    public void onClick(View v) {
        // A new single-thread executor is created per click and never shut down; each click starts
        // its own worker thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The overlay is shown here and hidden only by the dialog runnable on the UI thread, so a
        // failure in the background work leaves it visible.
        LoadingOverlay.INSTANCE.show(context);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Not cancelable, so the dialog can only be dismissed through the close icon wired in the
        // rendering step.
        dialog.setCancelable(false);
        // The dialog is created on the UI thread, but its content is set later on the main looper
        // via the handler.
        executor.execute(new GraphDataLoader(graphData, handler, dialog, checkBoxes));
    }
}
