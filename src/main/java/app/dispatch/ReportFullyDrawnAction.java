/*
 * Wraps a FragmentHostActivity so that invoking this ClickAction calls the activity's
 * reportFullyDrawn and then returns the NoResult singleton instead of a value.
 */
package app.dispatch;

import core.NoResult;
import functions.ClickAction;
import runtime.FunctionBase;

public final class ReportFullyDrawnAction extends FunctionBase implements ClickAction {
    public final FragmentHostActivity activity;

    public ReportFullyDrawnAction(FragmentHostActivity fragmentHostActivity) {
        super(0);
        this.activity = fragmentHostActivity;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return NoResult.INSTANCE;
    }
}
