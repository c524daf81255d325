/*
 * Runnable that hides the shared LoadingOverlay instance when it runs; the mode field does not
 * change that, since both branches call hide().
 */
package app.listeners;

import overlay.LoadingOverlay;

public final class DelayedTask implements Runnable {
    public final int mode;

    public DelayedTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        switch (mode) {
            case 0: {
                loadingOverlay.hide();
                return;
            }
            default: {
                loadingOverlay.hide();
                return;
            }
        }
    }
}
