/*
 * Runnable that forwards to one listener interface by kind: 12 calls onCalculate on a
 * LifecycleListener, and every other kind calls onSettingsRequested on a ProgressListener.
 */
package menuactions;

import app.callbacks2.LifecycleListener;
import app.listeners5.ProgressListener;

/**
 * Runnable that picks its action by kind: 12 is "calculate" on a LifecycleListener page, any other
 * kind (15) opens the settings of a ProgressListener page.
 */
public final class MenuItemCallback implements Runnable {
    public final int kind;
    public final Object target;

    public MenuItemCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must implement the interface of its branch, or the cast throws.
        switch (this.kind) {
            case 12:
                ((LifecycleListener) this.target).onCalculate();
                return;
            default:
                ((ProgressListener) this.target).onSettingsRequested();
                return;
        }
    }
}
