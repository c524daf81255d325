package app.listeners;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import app.hypothesis2.SummaryTestFragment;

import overlay.LoadingOverlay;

/**
 * Delayed action that hides the shared loading overlay; every mode does the same thing.
 */
public final class DelayedTask implements Runnable {
    public final int mode;

    public DelayedTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        switch (mode) {
            case 0: {
                int modeDefault = PDH101_NoAgrupados.INITIAL_STATE;
                loadingOverlay.hide();
                return;
            }
            default: {
                int defaultCode = SummaryTestFragment.DEFAULT_CODE;
                loadingOverlay.hide();
                return;
            }
        }
    }
}
