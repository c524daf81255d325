/*
 * Fills one cell of a string table: column i of output row rowIndex gets the cell at
 * columnIndices[i] from the same row index in rows.
 */
package data.table;

import java.util.List;
import java.util.function.IntConsumer;

public final class RowCellCopier implements IntConsumer {
    public final String[][] table;
    public final int rowIndex;
    public final List rows;
    public final List columnIndices;

    public RowCellCopier(int rowIndex, List rows, List columnIndices, String[][] table) {
        this.table = table;
        this.rowIndex = rowIndex;
        this.rows = rows;
        this.columnIndices = columnIndices;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        // Example: if rows has 2 rows, rowIndex 3 gives "", and rowIndex 0 with columnIndices [5]
        // over a 4-cell row also gives "" because 5 >= 4.
        String[] strArr = this.table[this.rowIndex];
        List list = this.rows;
        // Missing rows or cells are filled with an empty string.
        strArr[i] = (this.rowIndex >= list.size() || ((Integer) this.columnIndices.get(i)).intValue() >= ((List) list.get(this.rowIndex)).size()) ? "" : (String) ((List) list.get(this.rowIndex)).get(((Integer) this.columnIndices.get(i)).intValue());
    }
}
