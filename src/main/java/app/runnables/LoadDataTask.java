/*
 * Runs on a worker: splits a comma string into trimmed items, hands them with the owner's main
 * handler to the owner's store, then queues ResetTask on that same handler. Only the owner's type
 * differs between branches.
 */
package app.runnables;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.hypothesis2.SummaryTestFragment;
import app.listeners2.ResetTask;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

/**
 * Loads comma-separated values into a screen's grid off the main thread, then hides the overlay.
 * Kind 3 is the variance calculator (a recovered record or an import), kind 1 the grouped-intervals
 * screen (an import); any other kind, 7, is the summary test (a camera import).
 */
public final class LoadDataTask implements Runnable {
    /**
     * Its type must match kind: PDH107_CalculadoraVar for 3, PDH101_AgrupadoIntervalos for 1,
     * SummaryTestFragment for anything else; a mismatch throws ClassCastException on the worker.
     */
    public final Object owner;
    public final int kind;
    public final Object argument;

    public LoadDataTask(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // loadValues runs on this worker thread; only what is posted to the handler runs on the
        // main thread.
        switch (this.kind) {
            case 3: {
                PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) this.owner;
                Handler handler = calculator.mainHandler;
                // The calculator's store field is dataSource and the other screens' is groupStore;
                // all three take the same list and handler.
                calculator.dataSource.loadValues(splitValues((String) this.argument), handler);
                // Posted after the values, so the overlay goes once they are in the grid.
                handler.post(new ResetTask());
                return;
            }
            case 1: {
                // The grouped-intervals screen (a camera import).
                PDH101_AgrupadoIntervalos intervals = (PDH101_AgrupadoIntervalos) this.owner;
                Handler handler = intervals.mainHandler;
                intervals.groupStore.loadValues(splitValues((String) this.argument), handler);
                handler.post(new ResetTask());
                return;
            }
            // Every kind other than 3 and 1 ends here, so an unexpected kind fails at the fragment
            // cast.
            default: {
                SummaryTestFragment fragment = (SummaryTestFragment) this.owner;
                Handler handler = fragment.mainHandler;
                fragment.groupStore.loadValues(splitValues((String) this.argument), handler);
                handler.post(new ResetTask());
                return;
            }
        }
    }

    /**
     * "1, 2,3" gives [1, 2, 3]; the limit -1 keeps empty items, so "1,,2" gives three.
     */
    private static List<String> splitValues(String values) {
        List<String> items = new ArrayList<>();
        for (String item : values.split(",", -1)) {
            // Items are trimmed but not checked as numbers, so " a , 7" gives [a, 7].
            items.add(item.trim());
        }
        return items;
    }
}
