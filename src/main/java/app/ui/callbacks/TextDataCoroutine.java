/*
 * A single-step coroutine body for ShowDataDialog: when it runs, it hides the loading overlay and
 * attaches a DialogClickListener with index 0 to the given view, so a tap passes the stored text
 * to the callback. create copies the three captured values into a fresh instance bound to a new
 * continuation, and invoke runs that copy's invokeSuspend with Unit.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import overlay.LoadingOverlay;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

@DebugMetadata(c = "desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.dialogs.DialogTextObtenied$showView$1", f = "DialogTextObtenied.kt", l = {}, m = "invokeSuspend")
public final class TextDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null, in which case no listener is attached.
    public final TextView view;
    public final Function1<String, Unit> callback;
    public final String text;

    public TextDataCoroutine(TextView view, Function1<? super String, Unit> callback, String str, Continuation<? super TextDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.callback = (Function1<String, Unit>) callback;
        this.text = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Function1<String, Unit> callback = this.callback;
        String str = this.text;
        return (Continuation<Unit>) (Continuation) new TextDataCoroutine(view, callback, str, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new instance, not this one, so each invocation gets its own continuation.
        return ((TextDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Hides the loading overlay and wires the import button to the callback.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the start result is a failure; the body has no suspension point, so it
        // finishes within this one call.
        ResultKt.throwOnFailure(obj);
        LoadingOverlay.INSTANCE.hide();
        View textView = this.view;
        if (textView != null) {
            textView.setOnClickListener(new DialogClickListener(this.callback, 0, this.text));
        }
        return Unit.INSTANCE;
    }
}
