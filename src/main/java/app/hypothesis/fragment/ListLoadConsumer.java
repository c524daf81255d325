/*
 * Receives the rows from HypothesisController.generateData and turns them into the fragment's
 * table. It builds a GroupStore on the fragment, sets up the RecyclerView and its adapter, and
 * wires scrolling, selection and the result label. tableModel must exist before its threshold is
 * read and before it becomes the adapter, so these steps keep that order.
 */
package app.hypothesis.fragment;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.statistics.ActionClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.List;
import java.util.function.Consumer;

import app.groups.GroupStore;

/**
 * Consumidor para cargar la lista
 */
public final class ListLoadConsumer implements Consumer {

    public final HypothesisFragment owner;
    /**
     * GridSetupTask fills these with the visible column count, row count, cell width, cell height
     * and container width, in that order.
     */
    public final int columnWidth;
    public final int rowHeight;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int scrollOffset;

    /**
     * Constructor de ListLoadConsumer
     * @param owner Fragmento principal
     */
    public ListLoadConsumer(HypothesisFragment owner, int columnWidth, int rowHeight, int horizontalPadding, int verticalPadding, int scrollOffset) {
        this.owner = owner;
        this.columnWidth = columnWidth;
        this.rowHeight = rowHeight;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.scrollOffset = scrollOffset;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object items) {
        HypothesisFragment hypothesisFragment = this.owner;
        List list = (List) items;

        // The column count comes from pendingColumn, which GridSetupTask sets before generating
        // the rows.
        hypothesisFragment.tableModel = new GroupStore(hypothesisFragment.requireActivity(), list, this.columnWidth, this.rowHeight, hypothesisFragment.pendingColumn);
        hypothesisFragment.tableModel.setCellSize(this.horizontalPadding, this.verticalPadding);
        hypothesisFragment.tableModel.unselectedBackground = R.drawable.bg_box;
        hypothesisFragment.requireActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hypothesisFragment.requireActivity());
        // A null animator turns off item change animations.
        hypothesisFragment.tableRecycler.setItemAnimator(null);
        hypothesisFragment.tableRecycler.setLayoutManager(linearLayoutManager);
        hypothesisFragment.scrollThreshold = hypothesisFragment.tableModel.getLoadThreshold();

        int offset = this.scrollOffset;
        // The scroll listener receives the container width that was passed in as scrollOffset.
        hypothesisFragment.scrollContainer.setOnScrollChangeListener(new ScrollListener(hypothesisFragment, offset));
        hypothesisFragment.tableRecycler.setAdapter(hypothesisFragment.tableModel);
        hypothesisFragment.tableModel.listener = new SelectionCallback(hypothesisFragment);

        // The label's action gets the same row list that the table shows.
        hypothesisFragment.resultLabel.setOnClickListener(new ActionClickListener(hypothesisFragment, 2, list));
        // INVISIBLE hides the keyboard's next button but keeps its space in the layout.
        hypothesisFragment.keyboard.nextButton.setVisibility(View.INVISIBLE);
    }
}
