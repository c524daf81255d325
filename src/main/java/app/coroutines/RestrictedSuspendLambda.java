/*
 * Restricted-context suspend lambda with arity fixed at 2 that prints itself via LambdaRenderer
 * unless caller is set.
 */
package app.coroutines;

import continuations.Continuation;

import runtime.ArityFunction;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaRenderer;

public abstract class RestrictedSuspendLambda extends RestrictedCoroutine implements ArityFunction<Object> {

    /**
     * Every subclass reports 2, whereas SuspendLambda takes its arity as a constructor argument.
     */
    public final int arity = 2;

    public RestrictedSuspendLambda(Continuation value) {
        super(value);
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
        Intrinsics.checkExpressionValueIsNotNull(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
