/*
 * Hides the shared LoadingOverlay instance each time it is run.
 */
package app.hypothesis2;

import overlay.LoadingOverlay;

public final class CacheClearRunnable implements Runnable {
    @Override
    public final void run() {
        LoadingOverlay.INSTANCE.hide();
    }
}
