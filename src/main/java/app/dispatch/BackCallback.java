/*
 * Abstract back-press handler: subclasses supply handleBackPress, and each instance carries an
 * enabled flag, its cancel handles and an optional change callback.
 */
package app.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

import core.NoResult;
import functions.ClickAction;

public abstract class BackCallback {
    public boolean enabled;
    /**
     * A copy-on-write list, so iterating it reads a snapshot even while handles are added or
     * removed.
     */
    public final CopyOnWriteArrayList<CallbackHandle> cancellables;
    public ClickAction<NoResult> enabledChangedCallback;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
        this.cancellables = new CopyOnWriteArrayList<>();
    }

    public abstract void handleBackPress();
}
