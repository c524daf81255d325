package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import coroutines.SuspendBlock;
import coroutines.SuspendDebugInfo;

import functions.ResultCallback;
import functions.StatisticsCallback;

import overlay.LoadingOverlay;

import results.ResultChecks;

import resume.Resumable;

import scope.TaskScope;

import suspension.SuspendMarker;

import values.UnitValue;

/**
 * Debug metadata that maps this coroutine block back to its Kotlin source and method for stack
 * traces.
 */
@SuspendDebugInfo(c = "desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.dialogs.DialogTextObtenied$showView$1", f = "DialogTextObtenied.kt", l = {}, m = "invokeSuspend")
public final class TextDataCoroutine extends SuspendBlock implements StatisticsCallback {
    public final TextView view;
    public final ResultCallback<String, UnitValue> callback;
    public final String text;

    public TextDataCoroutine(TextView view, ResultCallback<? super String, UnitValue> callback, String str, Resumable<? super TextDataCoroutine> continuation) {
        // The 2 is the arity of the block, which takes a scope and a continuation.
        super(2, continuation);
        this.view = view;
        this.callback = (ResultCallback<String, UnitValue>) callback;
        this.text = str;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> completion) {
        ResultCallback<String, UnitValue> callback = this.callback;
        String str = this.text;
        return (Resumable<UnitValue>) (Resumable) new TextDataCoroutine(view, callback, str, (Resumable) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextDataCoroutine) (Object) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    // Hides the loading overlay and wires the import button to the callback.
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with carries a failure, before any UI is changed.
        ResultChecks.throwIfFailure(obj);
        LoadingOverlay.Companion.hide();
        View textView = this.view;
        // The import view may be missing from the layout; then only the overlay is hidden.
        if (textView != null) {
            textView.setOnClickListener(new DialogClickListener(this.callback, 0, this.text));
        }
        return UnitValue.INSTANCE;
    }
}
