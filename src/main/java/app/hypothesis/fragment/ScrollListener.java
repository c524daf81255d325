/*
 * Scroll listener that loads more table columns lazily as the user scrolls right.
 */
package app.hypothesis.fragment;

import android.view.View;

public final class ScrollListener implements View.OnScrollChangeListener {


    public final int offset;
    public final HypothesisFragment fragment;

    public ScrollListener(HypothesisFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public final void onScrollChange(View view, int x, int q, int w, int c) {
        final HypothesisFragment fCopy = this.fragment;
        final int ix = view.getScrollX() + this.offset;

        // The parameters are the new and old scroll positions, so x - w <= 0 means no rightward
        // move. Example: threshold 800, offset 300, scrollX 600 gives 900; loadMore then runs if
        // pendingColumn exceeds loadedCount.
        if (x - w <= 0 || ix < fCopy.scrollThreshold) {
            return;
        }
        if (fCopy.pendingColumn > fCopy.tableModel.loadedCount) {
            fCopy.tableModel.loadMore();
            fCopy.scrollThreshold = fCopy.tableModel.getLoadThreshold();
        }
    }


}
