/*
 * Receives the loaded history list and builds SummaryTestFragment's data table around it. It
 * creates a GroupStore adapter over the list with the given offsets and the fragment's column
 * count, a vertical LinearLayoutManager, a scroll listener on the scroll container, a selection
 * callback that copies clicked cells into the data input, and an enter-button handler bound to the
 * same list. It writes groupStore and currentColumn on the fragment, where other classes read
 * them.
 */
package app.hypothesis2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.anova.results.ScrollChangeListener;
import app.groups.GroupStore;
import app.ui2.RowActionClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.List;
import java.util.function.Consumer;

public final class ListLoadedConsumer implements Consumer {
    public final SummaryTestFragment fragment;
    /**
     * startOffset and endOffset go to the GroupStore constructor. rowIndex and columnIndex go to
     * setCellSize. selectionIndex goes to ScrollChangeListener.
     */
    public final int startOffset;
    public final int endOffset;
    public final int rowIndex;
    public final int columnIndex;

    public final int selectionIndex;

    public ListLoadedConsumer(
            SummaryTestFragment fragment,
            int startOffset,
            int endOffset,
            int rowIndex,
            int columnIndex,
            int selectionIndex
    ) {
        this.fragment = fragment;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.selectionIndex = selectionIndex;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a List, or the cast throws ClassCastException.
        List historyList = (List) value;
        fragment.groupStore = new GroupStore(
                fragment.requireActivity(),
                historyList,
                startOffset,
                endOffset,
                fragment.columnCount
        );

        fragment.groupStore.setCellSize(rowIndex, columnIndex);
        fragment.groupStore.unselectedBackground = R.drawable.bg_box;

        fragment.requireActivity();
        // A vertical manager on the fragment's activity.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(fragment.requireActivity());

        // A null animator turns off the recycler's item change animations.
        fragment.tableRecycler.setItemAnimator(null);
        fragment.tableRecycler.setLayoutManager(layoutManager);

        fragment.currentColumn = fragment.groupStore.getLoadThreshold();

        fragment.scrollContainer.setOnScrollChangeListener(
                new ScrollChangeListener(
                        selectionIndex,
                        1,
                        fragment
                )
        );

        // The adapter is set after the layout manager and the load threshold have been set up.
        fragment.tableRecycler.setAdapter(fragment.groupStore);

        fragment.groupStore.listener = new SelectionCallback(
                fragment
        );

        // The same list instance backs both the GroupStore and this click listener.
        fragment.enterButton.setOnClickListener(
                new RowActionClickListener(
                        fragment,
                        1,
                        historyList
                )
        );

        // INVISIBLE keeps the next key's space in the layout while hiding it.
        fragment.mainKeyboard.nextButton.setVisibility(View.INVISIBLE);
    }
}
