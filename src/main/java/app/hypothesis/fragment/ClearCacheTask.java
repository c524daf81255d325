/*
 * Runnable whose only visible effect is hiding the shared LoadingOverlay singleton.
 */
package app.hypothesis.fragment;

import overlay.LoadingOverlay;

public final class ClearCacheTask implements Runnable {
    public ClearCacheTask() {}

    @Override
    public final void run() {
        int filter = HypothesisFragment.DEFAULT_FILTER;
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        loadingOverlay.hide();
    }
}
