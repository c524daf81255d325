/*
 * Runnable that calls analyzeDataset on its target, which must be a PDH107_CalculadoraVar or the
 * cast throws. The call runs on whatever thread executes this Runnable.
 */
package m0;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

/**
 * Kind 5: the voice command "calcular" of the variance calculator analyses the grid, as its
 * calculate button does.
 */
public final class AnalyzeVarianceCommand implements Runnable {
    public final int kind;
    public final Object target;

    public AnalyzeVarianceCommand(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((PDH107_CalculadoraVar) this.target).analyzeDataset();
    }
}
