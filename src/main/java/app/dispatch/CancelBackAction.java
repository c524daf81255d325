/*
 * Adapts the dispatcher's onBackCancelled to a ClickAction: each invoke makes that one call and
 * returns the shared NoResult.INSTANCE.
 */
package app.dispatch;

import core.NoResult;
import functions.ClickAction;
import runtime.LambdaBase;

public final class CancelBackAction extends LambdaBase implements ClickAction {
    public final BackDispatcher dispatcher;

    public CancelBackAction(BackDispatcher backDispatcher) {
        super(0);
        this.dispatcher = backDispatcher;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        this.dispatcher.onBackCancelled();
        return NoResult.INSTANCE;
    }
}
