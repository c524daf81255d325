/*
 * Hides the shared LoadingOverlay singleton when run. Both branches of the id switch do the same
 * thing, so every id gives the same result.
 */
package app.listeners3;

import overlay.LoadingOverlay;

/**
 * Runnable that hides the loading overlay.
 */
public final class CacheActionRunnable implements Runnable {

    public final int actionId;

    public CacheActionRunnable(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        LoadingOverlay overlay;
        switch (actionId) {
            case 0:
                overlay = LoadingOverlay.INSTANCE;
                overlay.hide();
                break;
            default:
                overlay = LoadingOverlay.INSTANCE;
                overlay.hide();
        }

    }
}
