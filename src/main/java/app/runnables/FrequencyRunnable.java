/*
 * Builds the chart labels for the grouped frequency table on a worker thread. It then posts the
 * chart step to the handler, carrying the model, dialog, checkboxes, labels and kind.
 */
package app.runnables;

import android.os.Handler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

import chart.ColumnLabelAllocator;
import chart.DataModel;
import chart.GraphDataRunnable;
import chart.StringMapperFunction;

/**
 * Charts of the frequency table built from classes: builds the frequency labels off the UI
 * thread, then posts the chart sheet (GraphDataRunnable with this kind) to the handler.
 */
public final class FrequencyRunnable implements Runnable {
    public final DataModel model;
    public final Handler handler;
    public final BottomSheetDialog dialog;
    public final ArrayList checkBoxes;
    public final int kind;

    public FrequencyRunnable(DataModel model, Handler handler, BottomSheetDialog dialog, ArrayList checkBoxes, int kind) {
        this.model = model;
        this.handler = handler;
        this.dialog = dialog;
        this.checkBoxes = checkBoxes;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // There is one label per frequency, in table order; the allocator builds the array that
        // the cast to String[] expects.
        String[] labels = (String[]) Arrays.stream(this.model.grouped.frequencies)
                .mapToObj(new StringMapperFunction(0))
                .toArray(new ColumnLabelAllocator(0));
        // Only the label work runs here; the sheet is handled on whatever thread the handler
        // serves.
        this.handler.post(new GraphDataRunnable(this.model, this.dialog, this.checkBoxes, labels, this.kind));
    }
}
