/*
 * Adapts the dispatcher's onBackPressed to a ClickAction: each invoke makes that one call and
 * returns the shared NoResult.INSTANCE.
 */
package app.dispatch;

import core.NoResult;
import functions.ClickAction;
import runtime.LambdaBase;

public final class InvokeBackAction extends LambdaBase implements ClickAction {
    public final BackDispatcher dispatcher;

    public InvokeBackAction(BackDispatcher backDispatcher) {
        super(0);
        this.dispatcher = backDispatcher;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        this.dispatcher.onBackPressed();
        return NoResult.INSTANCE;
    }
}
