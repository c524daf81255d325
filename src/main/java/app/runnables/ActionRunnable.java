/*
 * Stores four untyped values and an integer kind. When run, it casts them and posts a
 * FormulaDialogRunnable built from the graph data, dialog and row onto the handler.
 */
package app.runnables;

import android.os.Handler;

import app.stats.graphs.FormulaDialogRunnable;
import app.stats.graphs.GraphData;

import app.results.StatRow;

public final class ActionRunnable implements Runnable {
    public final Object callback;
    public final Object extra;
    public final Object name;
    // Every kind posts a formula dialog
    public final int kind;
    public final Object target;

    /**
     * The first argument becomes target, the second name, the third callback and the fourth extra.
     */
    public ActionRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i9) {
        this.kind = i9;
        this.target = obj;
        this.name = obj2;
        this.callback = obj3;
        this.extra = obj4;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        Object extraArg = this.extra;
        Object callbackArg = this.callback;
        Object nameArg = this.name;
        Object targetArg = this.target;
        // The fields are graph data, a handler, a bottom sheet and a row.
        switch (currentKind) {
            default:
                // Values of other types make these casts throw ClassCastException when run is
                // called.
                final GraphData graphData = (GraphData) targetArg;
                ((Handler) nameArg).post(new FormulaDialogRunnable(graphData, (com.google.android.material.bottomsheet.BottomSheetDialog) callbackArg, (StatRow) extraArg));
                return;
        }
    }
}
