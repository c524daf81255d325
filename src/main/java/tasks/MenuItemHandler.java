/*
 * Must run after layout, because a width of 0 would give one visible column. It fixes the column
 * count, works out the cell sizes in pixels and passes them all to HypothesisController, whose
 * consumer finishes the table.
 */
package tasks;

import app.hypothesis.registry.HypothesisController;
import app.hypothesis2.ListLoadedConsumer;
import app.hypothesis2.SummaryTestFragment;

/**
 * Kind 13: table setup of SummaryTestFragment, posted to the scroll container so it runs after
 * layout, when the container's width is known.
 */
public final class MenuItemHandler implements Runnable {
    public final int kind;
    public final Object target;

    public MenuItemHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SummaryTestFragment fragment = (SummaryTestFragment) this.target;
        int rows = fragment.savedRowCount;
        // columnCount is reset from maxColumns on every run, so a widened count does not carry
        // over.
        fragment.columnCount = fragment.maxColumns;
        int width = fragment.scrollContainer.getWidth();
        // Cells are 70 by 30 dp; at density 3 they are 210 by 90 px.
        float density = fragment.requireActivity().getResources().getDisplayMetrics().density;
        int cellWidth = (int) (70 * density);
        int cellHeight = (int) (30 * density);
        // The columns that fit plus one partial column; a 1080 px width gives 1080 / 210 + 1 = 6.
        int visibleColumns = width / cellWidth + 1;
        if (visibleColumns > fragment.columnCount) {
            // When more columns fit than maxColumns allows, one extra is added: maxColumns 4 with
            // 6 visible gives 7, while maxColumns 8 stays 8.
            fragment.columnCount = visibleColumns + 1;
        }
        // A blank grid of rows x columnCount is built off the main thread and handed to the
        // consumer, which attaches it to the table.
        HypothesisController.generateData(rows, fragment.columnCount,
                new ListLoadedConsumer(fragment, visibleColumns, rows, cellWidth, cellHeight, width));
    }
}
