package app.dispatch;

import android.content.Intent;
import android.content.IntentSender;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import result.ResultRegistry;
import runnables.ResultRunnable;
import sampling.SampleType;
import stats2.SampleStats;

import java.io.Serializable;

/**
 * Runnable carrying an int code and a serializable payload; kind is fixed by the constructor used,
 * 0 for result delivery and 1 for the variance calculator.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Serializable payload;

    public DeferredRunnable(FragmentHostActivity.HostResultRegistry registry, int i, IntentSender.SendIntentException sendIntentException) {
        this.kind = 0;
        this.target = registry;
        this.code = i;
        this.payload = sendIntentException;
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
                ResultRegistry registry = (FragmentHostActivity.HostResultRegistry) this.target;
                int i = this.code;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.payload;
                // Reports a failed IntentSender launch as a canceled result (code 0) carrying the
                // exception, in the form the activity-result intent-sender contract expects.
                registry.dispatchResult(i, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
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
