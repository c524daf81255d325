/*
 * Finishes setting up a screen once its data list has loaded. The list is wrapped in a new
 * GroupStore adapter, which becomes the activity's store. The suggestion list, scroll paging,
 * adapter callback and result label are then wired to that store. The constructor captures the
 * range, cell sizes and scroll offset, so accept can run later with only the list.
 */
package app.listeners;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners3.MultiActionClickListener;
import app.listeners3.ResultCallbackHandler;
import app.listeners3.ScrollPagingListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import app.groups.GroupStore;

import java.util.List;
import java.util.function.Consumer;

public final class ListLoadedConsumer implements Consumer {
    public final PDH101_NoAgrupados activity;
    /**
     * from and to go to the GroupStore constructor, together with the activity's current
     * selectedEntryIndex.
     */
    public final int from;
    public final int to;
    /**
     * colA and colB become the store's cell size through setCellSize.
     */
    public final int colA;
    public final int colB;
    public final int scrollOffset;

    public ListLoadedConsumer(PDH101_NoAgrupados activity, int from, int to, int colA, int colB, int scrollOffset) {
        this.activity = activity;
        this.from = from;
        this.to = to;
        this.colA = colA;
        this.colB = colB;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final void accept(Object object) {
        // The argument must be a List; the same list is also handed to the result label's click
        // listener.
        List list = (List) object;
        PDH101_NoAgrupados activity = this.activity;
        GroupStore groupStore = new GroupStore(activity, list, from, to, activity.selectedEntryIndex);
        // activity.groupStore is replaced before the setters, so the drawables and listener below
        // apply to this new store, which is also the adapter attached later.
        activity.groupStore = groupStore;
        groupStore.setCellSize(colA, colB);
        GroupStore config = activity.groupStore;
        config.selectedBackground = R.drawable.selected_item;
        config.unselectedBackground = R.drawable.unselected_item;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // A null item animator turns off RecyclerView change animations for this list.
        activity.suggestionList.setItemAnimator(null);
        activity.suggestionList.setLayoutManager(layoutManager);
        // The starting searchGroupIndex comes from the new store's load threshold, not from any
        // earlier store.
        activity.searchGroupIndex = activity.groupStore.getLoadThreshold();
        activity.scrollView.setOnScrollChangeListener(new ScrollPagingListener(activity, scrollOffset, 1));
        activity.suggestionList.setAdapter(activity.groupStore);
        activity.groupStore.listener = new ResultCallbackHandler(activity, 1);
        activity.resultLabel.setOnClickListener(new MultiActionClickListener(activity, 1, list));
        // 4 is View.INVISIBLE; the next key keeps its layout space.
        activity.decimalKeyboard.nextButton.setVisibility(View.INVISIBLE);
    }
}
