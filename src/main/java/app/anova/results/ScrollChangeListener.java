/*
 * Loads more columns as a horizontally scrolling grid moves right, for either the ANOVA activity
 * (tag 0) or a SummaryTestFragment (any other tag). A load happens only when the scroll moved
 * right, the visible right edge (scroll position plus offset) reached the host's threshold, and
 * the host's total column count is above the store's loadedCount. After loading, the threshold is
 * reset from getLoadThreshold, so the next load waits for that new point. For example, with offset
 * 800, scroll 450 and threshold 1200, 1250 ≥ 1200 triggers a load.
 */
package app.anova.results;

import android.view.View;

import app.groups.GroupStore;
import app.hypothesis2.SummaryTestFragment;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int tag;
    public final Object delegate;
    public final int value;

    /**
     * The first argument is the offset and the second is the tag, the reverse of the field order.
     */
    public ScrollChangeListener(int n, int n2, Object object) {
        this.tag = n2;
        this.delegate = object;
        this.value = n;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int n = this.tag;
        int offset = this.value;
        Object target = this.delegate;
        switch (n) {
            case 0: {
                PDH100_AnovaUnFactor activity = (PDH100_AnovaUnFactor) target;
                int position = view.getScrollX() + offset;
                // Load more columns when scrolling right past the current threshold
                if (scrollX - oldScrollX > 0 && position >= activity.mode) {
                    int totalCount = activity.counter;
                    GroupStore store = activity.dataSource;
                    // Once every column is loaded, this check stops further loads, and the
                    // threshold is left as it is.
                    if (totalCount > store.loadedCount) {
                        store.loadMore();
                        activity.mode = activity.dataSource.getLoadThreshold();
                    }
                }
                return;
            }
            default: {
                SummaryTestFragment fragment = (SummaryTestFragment) target;
                int position = view.getScrollX() + offset;
                // Same rule as case 0, reading the fragment's currentColumn, columnCount and
                // groupStore.
                if (scrollX - oldScrollX > 0 && position >= fragment.currentColumn) {
                    int totalCount = fragment.columnCount;
                    GroupStore store = fragment.groupStore;
                    if (totalCount > store.loadedCount) {
                        store.loadMore();
                        fragment.currentColumn = fragment.groupStore.getLoadThreshold();
                    }
                }
                return;
            }
        }
    }
}
