/*
 * Wires up the grouped-values screen when its list of entries arrives. accept wraps the list in a
 * new GroupStore, puts it on the activity and makes it the adapter of suggestionList. It then
 * attaches scroll paging, row selection and a title click handler, each built around the same
 * activity, and hides the keyboard's next button. The five constructor values are kept only to be
 * passed into the store and the scroll listener on each call.
 */
package app.listeners4;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import java.util.List;
import java.util.function.Consumer;

import app.groups.GroupStore;

public final class AgrupadoSetupConsumer implements Consumer {
    public final PDH101_AgrupadoPuntualmente activity;
    /**
     * Width and height go to every new GroupStore. The two colors go to setCellSize, and
     * scrollThreshold goes to the paging listener.
     */
    public final int itemWidth;
    public final int itemHeight;
    public final int selectedColor;
    public final int unselectedColor;
    public final int scrollThreshold;

    public AgrupadoSetupConsumer(PDH101_AgrupadoPuntualmente pDH101_AgrupadoPuntualmente, int itemWidth, int itemHeight, int selectedColor, int unselectedColor, int scrollThreshold) {
        this.activity = pDH101_AgrupadoPuntualmente;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.scrollThreshold = scrollThreshold;
    }

    @Override
    public final void accept(Object obj) {
        PDH101_AgrupadoPuntualmente pDH101_AgrupadoPuntualmente = this.activity;
        int width = this.itemWidth;
        int height = this.itemHeight;
        // The consumed value must be a List; anything else throws ClassCastException here. The
        // same list is also passed to the title click handler below.
        List list2 = (List) obj;
        // The store gets the activity's column count, selectedEntryIndex.
        GroupStore groupStore = new GroupStore(pDH101_AgrupadoPuntualmente, list2, width, height, pDH101_AgrupadoPuntualmente.selectedEntryIndex);
        // The store is placed on the activity before setup continues, because the drawable fields
        // below are set by reading it back through this activity field.
        pDH101_AgrupadoPuntualmente.groupStore = groupStore;
        groupStore.setCellSize(this.selectedColor, this.unselectedColor);
        GroupStore groupStore2 = pDH101_AgrupadoPuntualmente.groupStore;
        groupStore2.selectedBackground = R.drawable.selected_item;
        groupStore2.unselectedBackground = R.drawable.unselected_item;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(pDH101_AgrupadoPuntualmente);
        // With no item animator, row changes are redrawn in place without change animations.
        pDH101_AgrupadoPuntualmente.suggestionList.setItemAnimator(null);
        pDH101_AgrupadoPuntualmente.suggestionList.setLayoutManager(linearLayoutManager);
        // searchGroupIndex is taken from the new store before paging starts, so the scroll listener
        // counts from the right place.
        pDH101_AgrupadoPuntualmente.searchGroupIndex = groupStore.getLoadThreshold();
        pDH101_AgrupadoPuntualmente.scrollView.setOnScrollChangeListener(new ScrollPaginationListener(pDH101_AgrupadoPuntualmente, this.scrollThreshold));
        pDH101_AgrupadoPuntualmente.suggestionList.setAdapter(groupStore);
        // Selection handling is attached only after the store has become the adapter, and it gets
        // the activity rather than the store.
        groupStore.listener = new SelectionListener(pDH101_AgrupadoPuntualmente);
        pDH101_AgrupadoPuntualmente.titleLabel.setOnClickListener(new DispatchingClickListener(pDH101_AgrupadoPuntualmente, 0, list2));
        // Hidden with INVISIBLE (4), so the next key keeps its space in the layout.
        pDH101_AgrupadoPuntualmente.decimalKeyboard.nextButton.setVisibility(View.INVISIBLE);
    }
}
