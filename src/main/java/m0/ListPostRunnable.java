/*
 * Copies the distinct values, their count and the total from the controller's DescriptiveStats
 * into a new FrequencyTable, turns the frequencies into text labels, and hands both to
 * GraphDataRunnable through the handler. Before the post, run only reads the stats object. The
 * dialog and check boxes are touched only by the posted runnable, on the handler's thread.
 */
package m0;

import android.os.Handler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.hypothesis.dialogs.PhTestModel;

import chart.FrequencyTable;
import chart.GraphDataRunnable;

import stats.descriptive.DescriptiveStats;

/**
 * Builds, off the main thread, the chart data of the ungrouped-data results (each distinct value
 * and how often it occurs) and posts the chart sheet to the main thread, where the ticked charts
 * are drawn.
 */
public final class ListPostRunnable implements Runnable {
    public final PhTestModel controller;
    public final Handler handler;
    public final BottomSheetDialog dialog;
    public final ArrayList checkBoxes;
    public final int kind;

    public ListPostRunnable(PhTestModel controller, Handler handler, BottomSheetDialog dialog, ArrayList checkBoxes, int kind) {
        this.controller = controller;
        this.handler = handler;
        this.dialog = dialog;
        this.checkBoxes = checkBoxes;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DescriptiveStats stats = this.controller.dataSet;
        FrequencyTable table = new FrequencyTable();
        // classCount and total are copied from the stats, not recomputed from values, so they are
        // only as consistent as the stats object.
        table.classCount = stats.distinctCount;
        table.total = stats.count;
        table.values = stats.distinctValues;
        // The frequencies, as whole numbers, are the labels that the charts read back.
        String[] labels = Arrays.stream(stats.frequencies).mapToObj(String::valueOf).toArray(String[]::new);
        this.handler.post(new GraphDataRunnable(table, this.dialog, this.checkBoxes, labels, 0));
    }
}
