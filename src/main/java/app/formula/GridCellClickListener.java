/*
 * On click, passes one cell of a string grid to RegressionReport.showFormula, but only for row and
 * column indexes above zero; clicks at row 0 or column 0 do nothing.
 */
package app.formula;

import android.view.View;

public final class GridCellClickListener implements View.OnClickListener {

    public final RegressionReport target;
    public final int row;
    public final int column;
    public final String[][] cells;

    public GridCellClickListener(RegressionReport target, int row, int column, String[][] cells)
    {
        this.target = target;
        this.row = row;
        this.column = column;
        this.cells = cells;
    }

    @Override
    public final void onClick(View view)
    {
        RegressionReport _this = this.target;
        _this.getClass();
        int row = this.row;
        // For example, row 2 column 1 shows cells[2][1], while row 0 column 3 is skipped; indexes
        // past the grid's bounds fail at click time.
        if (row > 0) {
            int column = this.column;
            if (column > 0) {
                _this.showFormula(this.cells[row][column]);
            }
        }
    }

}
