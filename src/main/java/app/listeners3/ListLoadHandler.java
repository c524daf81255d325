/*
 * Consumer called with the loaded item list. It builds the activity's GroupStore adapter over
 * those items, configures its cell size and backgrounds, and attaches it to the RecyclerView. It
 * records the store's first load threshold in selectionSecond. It then installs a
 * ScrollPagingListener of kind 0, which compares the scroll position against that threshold to
 * page in more rows. It also sets the store's result callback and the fifth label's click handler,
 * and hides the keyboard's next button.
 */
package app.listeners3;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import app.groups.GroupStore;

import java.util.List;
import java.util.function.Consumer;

public final class ListLoadHandler implements Consumer {
    public final PDH101_AgrupadoIntervalos activity;
    public final int columnStart;
    public final int columnEnd;
    public final int rowStart;
    public final int rowEnd;
    public final int scrollOffset;

    public ListLoadHandler(PDH101_AgrupadoIntervalos activity, int columnStart, int columnEnd, int rowStart, int rowEnd, int scrollOffset) {
        this.activity = activity;
        this.columnStart = columnStart;
        this.columnEnd = columnEnd;
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final void accept(Object obj) {
        int columnStart = this.columnStart;
        int columnEnd = this.columnEnd;
        List items = (List) obj;

        PDH101_AgrupadoIntervalos activity = this.activity;
        // Replaces any earlier store; the RecyclerView switches to this one when setAdapter runs
        // below.
        activity.groupStore = new GroupStore(activity, items, columnStart, columnEnd, activity.itemCount);

        activity.groupStore.setCellSize(this.rowStart, this.rowEnd);
        activity.groupStore.selectedBackground = R.drawable.selected_item;
        activity.groupStore.unselectedBackground = R.drawable.unselected_item;

        // Removing the item animator means rows refreshed or appended by the store appear without
        // change animations.
        activity.recyclerView.setItemAnimator(null);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);

        activity.recyclerView.setLayoutManager(manager);
        // Must follow the store's creation and precede installing the scroll listener, since that
        // listener reads selectionSecond on every scroll.
        activity.selectionSecond = activity.groupStore.getLoadThreshold();

        // Kind 0 selects the PDH101_AgrupadoIntervalos branch, and scrollOffset is added to the
        // horizontal scroll before comparing it with the threshold.
        activity.scrollView.setOnScrollChangeListener(new ScrollPagingListener(activity, this.scrollOffset, 0));
        activity.recyclerView.setAdapter(activity.groupStore);

        // Kind 0 passed with the activity, matching the kind used for the scroll listener above.
        activity.groupStore.listener = new ResultCallbackHandler(activity, 0);

        // The click handler receives the same items list the store was built from.
        activity.labelFifth.setOnClickListener(new MultiActionClickListener(activity, 0, items));

        // INVISIBLE hides the next button but keeps its space in the keyboard layout.
        activity.keyboard.nextButton.setVisibility(View.INVISIBLE);
    }
}
