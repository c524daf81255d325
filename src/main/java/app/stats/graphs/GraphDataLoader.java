package app.stats.graphs;

import android.os.Handler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * {@link Runnable} that builds the chart labels on a background thread and
 * then posts the dialog rendering back to the main thread through a
 * {@link Handler}.
 */
public final class GraphDataLoader implements Runnable {
    /**
     * {@link GraphData} instance whose statistics provide the labels.
     */
    public final GraphData graphData;

    /**
     * {@link Handler} targeting the UI thread.
     */
    public final Handler handler;

    /**
     * {@link BottomSheetDialog} used to display the charts.
     */
    public final BottomSheetDialog dialog;

    /**
     * {@link ArrayList} of checkboxes selecting the charts to show.
     */
    public final ArrayList checkBoxes;

    /**
     * Convenience constructor that wires all dependencies required to
     * build the labels and render the graph dialog.
     *
     * @param graphData provider of statistical data.
     * @param handler handler targeting the UI thread looper.
     * @param dialog dialog used to display charts.
     * @param checkBoxes list of checkboxes indicating which charts to show.
     */
    public GraphDataLoader(GraphData graphData, Handler handler, BottomSheetDialog dialog, ArrayList checkBoxes) {
        this.graphData = graphData;
        this.handler = handler;
        this.dialog = dialog;
        this.checkBoxes = checkBoxes;
    }

    /**
     * Converts the frequency values into string labels on a background
     * thread and then posts a rendering task to the UI thread so the dialog
     * can be configured and shown.
     */
    @Override
    public void run() {
        // Runs on the worker thread; each frequency value becomes its decimal string, e.g. {3, 5,
        // 2} gives {"3", "5", "2"}. An empty frequencies array yields an empty label array.
        String[] labels = (String[]) Arrays.stream(graphData.stats.frequencies)
                .mapToObj(new IndexToStringFunction(0))
                .toArray(new StringArrayAllocator(0));

        GraphDialogRunnable runnable = new GraphDialogRunnable(
                graphData, dialog, checkBoxes, labels);
        // All view work is deferred to the UI thread, because the dialog and its charts must not
        // be touched from this worker.
        handler.post(runnable);
    }
}
