/*
 * Gives a continuation a coroutine context fixed at construction, taken from the wrapped
 * continuation when none is passed. releaseIntercepted hands the stored completion back to the
 * interceptor found in that context, then overwrites it with ReleasedContinuation.INSTANCE.
 */
package app.coroutines;

import continuations.Continuation;
import continuations.ContinuationInterceptor;
import continuations.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineContinuation extends BaseContinuation {
    public transient Continuation<Object> completion;
    public final CoroutineContext context;

    public CoroutineContinuation(Continuation<Object> value, CoroutineContext context) {
        super(value);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        // Fails here when the context is null, as after constructing from a null continuation.
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.completion;
        if (!(continuation == null || continuation == this)) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key.INSTANCE);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // Overwritten even when no release happened.
        this.completion = ReleasedContinuation.INSTANCE;
    }

    public CoroutineContinuation(Continuation<Object> value) {
        this(value, value != null ? value.getContext() : null);
    }
}
