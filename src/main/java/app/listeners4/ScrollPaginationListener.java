/*
 * Loads further groups into the activity's GroupStore as a view is scrolled to the right. It then
 * moves the activity's trigger position to the store's new threshold, so the next load waits for
 * more scrolling.
 */
package app.listeners4;

import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

public final class ScrollPaginationListener implements View.OnScrollChangeListener {
    public final PDH101_AgrupadoPuntualmente activity;
    public final int scrollOffset;

    public ScrollPaginationListener(PDH101_AgrupadoPuntualmente activity, int scrollOffset) {
        this.activity = activity;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PDH101_AgrupadoPuntualmente activity = this.activity;
        activity.getClass();
        // Example: scrollX 300 with scrollOffset 800 gives 1100, which triggers a load when
        // searchGroupIndex is 1000 or less.
        int visibleEnd = view.getScrollX() + scrollOffset;
        // scrolling right past the loaded boundary loads the next page while more remain
        if (scrollX - oldScrollX > 0 && visibleEnd >= activity.searchGroupIndex && activity.selectedEntryIndex > activity.groupStore.loadedCount) {
            activity.groupStore.loadMore();
            activity.searchGroupIndex = activity.groupStore.getLoadThreshold();
        }

    }
}
