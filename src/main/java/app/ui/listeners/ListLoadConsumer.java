/*
 * Consumer that receives the loaded list for the regression screen and wires it into the activity.
 * It builds a GroupStore over the data, installs it as the activity's data source and recycler
 * adapter, and attaches scroll, input and result-label listeners.
 */
package app.ui.listeners;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.groups.GroupStore;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

import java.util.List;
import java.util.function.Consumer;

public final class ListLoadConsumer implements Consumer {
    public final int endIndex;
    public final PDH100_RegresionLineal activity;
    public final int pageSize;
    public final int maxCount;
    public  final int startIndex;
    public  final int scrollY;

    public ListLoadConsumer(PDH100_RegresionLineal activity, int startIndex, int endIndex, int scrollY) {
        this.activity = activity;
        // Page size 2 and limit 600 are fixed here, not taken from the caller.
        this.pageSize = 2;
        this.maxCount = 600;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.scrollY = scrollY;
    }

    @Override
    public final void accept(Object value) {
        final int pageSize = this.pageSize;
        final int maxCount = this.maxCount;

        List data = (List) value;
        PDH100_RegresionLineal activity = this.activity;
        // pageSize is passed twice, in the third and fifth positions.
        GroupStore store = new GroupStore(activity, data, pageSize, maxCount, pageSize);
        activity.dataSource = store;
        // The store must be assigned to the activity before these setters, since each of them is
        // reached through activity.dataSource.
        activity.dataSource.setCellSize(startIndex, endIndex);
        activity.dataSource.selectedBackground = R.drawable.selected_item;
        activity.dataSource.unselectedBackground = R.drawable.unselected_item;
        activity.dataSource.textSize = 15;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        activity.recyclerView.setItemAnimator(null);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.mode = activity.dataSource.getLoadThreshold();
        activity.scrollView.setOnScrollChangeListener(new ScrollLimitListener(activity, scrollY, pageSize));
        activity.recyclerView.setAdapter(activity.dataSource);
        activity.dataSource.listener = new InputChangeListener(activity);
        // The result label gets the same list, with index 0 on ClickActionListener.
        activity.resultLabel.setOnClickListener(new ClickActionListener(activity, 0, data));
        // 4 is View.INVISIBLE: the next key is hidden but still takes up its layout space.
        activity.keyboard.nextButton.setVisibility(View.INVISIBLE);
    }
}
