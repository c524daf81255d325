/*
 * Passes a successful task's result straight to a Kotlin Function1 held in target and drops the
 * value that function returns.
 */
package app.runnables;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of a recognition task. Kind 5 hands the result to target, a Kotlin function
 * (the OCR launcher of the camera capture).
 */
public final class FunctionSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public FunctionSuccessListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Target must be a Function1, whatever kind holds, or the cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }
}
