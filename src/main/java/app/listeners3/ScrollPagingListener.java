/*
 * Serves two activities, each holding a GroupStore and an int threshold. Kind 0 uses
 * PDH101_AgrupadoIntervalos, with selectionSecond as the threshold and itemCount as the total. Any
 * other kind uses PDH101_NoAgrupados, with searchGroupIndex and selectedEntryIndex in those roles.
 * After each loadMore, the threshold is re-read from getLoadThreshold, so the next load waits for
 * the new threshold. Vertical scroll values are not read.
 */
package app.listeners3;

import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import androidx.appcompat.app.AppCompatActivity;
import app.groups.GroupStore;

// Loads the next page of the target's list once a rightward scroll reaches its load threshold.
public final class ScrollPagingListener implements View.OnScrollChangeListener {
    /**
     * 0 selects the grouped-interval activity, and any other value selects PDH101_NoAgrupados;
     * target must be of the matching type.
     */
    public final int kind;
    public final AppCompatActivity target;
    /**
     * Added to the horizontal scroll, so loading starts offset pixels early; for example, with
     * offset 800 and threshold 2000 a load fires once scrollX reaches 1200.
     */
    public final int offset;

    /**
     * The parameter order (target, offset, kind) differs from the field order; ListLoadHandler
     * passes (activity, scrollOffset, 0).
     */
    public ScrollPagingListener(AppCompatActivity target, int offset, int kind) {
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldX, int oldY) {
        int offset = this.offset;

        switch (this.kind) {
            case 0: {
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) this.target;
                activity.getClass();
                int second = offset + view.getScrollX();
                // Only rightward movement counts: a leftward scroll or a purely vertical one
                // (scrollX equal to oldX) never triggers a load.
                if (scrollX - oldX > 0 && second >= activity.selectionSecond) {
                    int total = activity.itemCount;
                    GroupStore items = activity.groupStore;
                    int selected = items.loadedCount;
                    // Stops paging once everything is loaded: when loadedCount has reached
                    // itemCount, nothing happens.
                    if (total > selected) {
                        items.loadMore();
                        // Re-reads the threshold from the store after loading, so the next load
                        // needs the scroll to reach the new value.
                        activity.selectionSecond = activity.groupStore.getLoadThreshold();
                    }
                }
                return;
            }
            // Same steps for PDH101_NoAgrupados, which keeps its threshold in searchGroupIndex.
            default: {
                PDH101_NoAgrupados activity = (PDH101_NoAgrupados) this.target;
                activity.getClass();
                int second = offset + view.getScrollX();
                if (scrollX - oldX > 0 && second >= activity.searchGroupIndex) {
                    // selectedEntryIndex plays the role of the total item count in this activity.
                    int total = activity.selectedEntryIndex;
                    GroupStore items = activity.groupStore;
                    int selected = items.loadedCount;
                    if (total > selected) {
                        items.loadMore();
                        activity.searchGroupIndex = activity.groupStore.getLoadThreshold();
                    }
                }
                return;
            }
        }
    }
}
