/*
 * Suspend lambda over a context-carrying continuation whose arity the subclass sets at
 * construction; toString uses the inherited form when caller is set and otherwise the
 * LambdaRenderer output.
 */
package app.coroutines;

import continuations.Continuation;

import runtime.ArityFunction;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaRenderer;

public abstract class SuspendLambda extends CoroutineContinuation implements ArityFunction<Object> {

    public final int arity;

    public SuspendLambda(int i, Continuation<Object> value) {
        super(value);
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        if (caller != null) {
            return super.toString();
        }
        String rendered = LambdaRenderer.renderLambdaToString(this);
        // Throws if the renderer returned null, naming the call in the message.
        Intrinsics.checkExpressionValueIsNotNull(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
