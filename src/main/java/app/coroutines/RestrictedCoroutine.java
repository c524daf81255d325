/*
 * Base for continuations bound to EmptyCoroutineContext: the constructor rejects a completion with
 * any other context, and getContext always returns the empty one.
 */
package app.coroutines;

import continuations.Continuation;
import continuations.CoroutineContext;
import continuations.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(Continuation<Object> value) {
        super(value);
        // A null completion skips the check and is accepted.
        if (value != null && value.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
