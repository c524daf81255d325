package app.dispatch;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import app.listeners5.ProgressListener;
import runnables.ResultRunnable;
import sampling.SampleType;
import stats2.SampleStats;

import java.io.Serializable;

/**
 * Runnable carrying an int code and a serializable payload; kind is 1 for the variance calculator
 * and 7 for a voice command's listener.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Serializable payload;

    public DeferredRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = 0;
        this.payload = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) this.target;
                String[] values = (String[]) this.payload;
                // Code 1 selects population statistics; any other value selects sample statistics.
                SampleType sampleType = this.code == 1 ? SampleType.POBLACIONAL : SampleType.MUESTRAL;
                // Results are posted to the calculator's main handler so the UI is updated on its
                // thread.
                calculator.mainHandler.post(new ResultRunnable(calculator, 3, new SampleStats(values, sampleType)));
                return;
            default:
                // Kind 7: the voice "settings" command opens the listener's settings sheet.
                ((ProgressListener) this.target).onSettingsRequested();
                return;
        }
    }

    public DeferredRunnable(PDH107_CalculadoraVar calculator, String[] values, int i) {
        this.kind = 1;
        this.target = calculator;
        this.payload = values;
        this.code = i;
    }
}
