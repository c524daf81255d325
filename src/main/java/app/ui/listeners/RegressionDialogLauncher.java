/*
 * Defers showing the regression result by posting a ShowRegressionResultRunnable that carries the
 * same four values to a Handler.
 */
package app.ui.listeners;

import android.os.Handler;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

public final class RegressionDialogLauncher implements Runnable {
    public final PDH100_RegresionLineal activity;
    public final String[][] rows;
    public final int sampleCount;
    public final String alphaText;

    public RegressionDialogLauncher(PDH100_RegresionLineal activity, String[][] rows, int sampleCount, String alphaText) {
        this.activity = activity;
        this.rows = rows;
        this.sampleCount = sampleCount;
        this.alphaText = alphaText;
    }

    @Override
    public void run() {
        // new Handler() binds to the Looper of the current thread, so run must execute on a thread
        // that has one; the dialog is then built on that thread afterwards.
        new Handler().post(new ShowRegressionResultRunnable(activity, rows, sampleCount, alphaText));
    }
}
