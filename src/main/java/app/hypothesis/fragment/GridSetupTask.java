/*
 * Runnable for HypothesisFragment. Mode 0 sizes the table from the scroll container's width and
 * asks HypothesisController.generateData for the rows, which a ListLoadConsumer then binds. Any
 * other mode hides the loading overlay and shows the empty-record message.
 */
package app.hypothesis.fragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.hypothesis.registry.HypothesisController;
import overlay.LoadingOverlay;

/**
 * Tarea de configuración de la cuadrícula
 */
public final class GridSetupTask implements Runnable {
    public final int mode;
    public final HypothesisFragment owner;

    public GridSetupTask(HypothesisFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        HypothesisFragment hypothesisFragment = this.owner;
        switch (currentMode) {
            case 0:
                final int rows = hypothesisFragment.rowCount;
                hypothesisFragment.pendingColumn = hypothesisFragment.columnLimit;
                final int width = hypothesisFragment.scrollContainer.getWidth();
                // Cells are 70 by 30 density-independent pixels, converted to pixels with the
                // screen density.
                final int cellWidth = (int) (70 * hypothesisFragment.requireActivity().getResources().getDisplayMetrics().density);
                final int cellHeight = (int) (30 * hypothesisFragment.requireActivity().getResources().getDisplayMetrics().density);
                // Example: a width of 1080 and a density of 3 give a cellWidth of 210 and
                // visibleColumns of 1080/210 + 1 = 6; with a columnLimit of 4, pendingColumn
                // becomes 7.
                final int visibleColumns = width / cellWidth + 1;
                if (visibleColumns > hypothesisFragment.pendingColumn) {
                    hypothesisFragment.pendingColumn = visibleColumns + 1;
                }
                // Arguments land by position: visibleColumns in columnWidth, rows in rowHeight,
                // the two cell sizes in the two padding fields, and width in scrollOffset.
                HypothesisController.generateData(rows, hypothesisFragment.pendingColumn,
                        new ListLoadConsumer(hypothesisFragment, visibleColumns, rows, cellWidth, cellHeight, width));
                return;
            default:
                LoadingOverlay.INSTANCE.hide();
                LoadingOverlay.INSTANCE.showMessage(hypothesisFragment.requireActivity(), hypothesisFragment.getString(R.string.registroVacio));
                return;
        }
    }
}
