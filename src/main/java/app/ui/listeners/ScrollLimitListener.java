/*
 * Loads more regression columns as the user scrolls right. activity.mode serves as the position
 * threshold, and after each load the next threshold is read from the data source.
 */
package app.ui.listeners;

import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

public final class ScrollLimitListener implements View.OnScrollChangeListener {
    public final PDH100_RegresionLineal activity;
    public final int scrollOffset;
    public final int limit;

    public ScrollLimitListener(PDH100_RegresionLineal activity, int scrollOffset, int limit) {
        this.activity = activity;
        this.scrollOffset = scrollOffset;
        this.limit = limit;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // For example, with scrollOffset 200 and scroll x 900, offset is 1100. A rightward move
        // then loads more when mode is 1100 or less, and only while limit exceeds loadedCount.
        int offset = v.getScrollX() + scrollOffset;
        // Load more columns when scrolling right past the current limit
        if (scrollX - oldScrollX > 0 && offset >= activity.mode) {
            if (limit > activity.dataSource.loadedCount) {
                activity.dataSource.loadMore();
                activity.mode = activity.dataSource.getLoadThreshold();
            }
        }
    }
}
