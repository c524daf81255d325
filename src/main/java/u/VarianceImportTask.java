/*
 * Runs on a background thread; the grid's loadValues gets the values list and the calculator's
 * main handler.
 */
package u;

import java.util.List;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

/**
 * Kind 4: puts the values of an import into the grid of the variance calculator, off the main
 * thread (as camera.control.TaskRunner 5 does for the ungrouped-data screen).
 */
public final class VarianceImportTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public VarianceImportTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) this.target;
        // The argument must be a List<String>; the cast is unchecked, so a wrong element type
        // fails only when an element is read.
        calculator.dataSource.loadValues((List<String>) this.argument, calculator.mainHandler);
    }
}
