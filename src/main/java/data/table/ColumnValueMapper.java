/*
 * Copies one cell into a string table: output row targetRow, column i, gets the source row chosen
 * by rowIndices at the source column chosen by columnIndices.
 */
package data.table;

import java.util.List;
import java.util.function.IntConsumer;

public final class ColumnValueMapper implements IntConsumer {
    public final List rowIndices;
    public final int targetRow;
    public final String[][] table;
    public final List rows;
    public final List columnIndices;

    public ColumnValueMapper(int targetRow, List rowIndices, List rows, List columnIndices, String[][] table) {
        this.rowIndices = rowIndices;
        this.targetRow = targetRow;
        this.table = table;
        this.rows = rows;
        this.columnIndices = columnIndices;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        // Example: targetRow 1, rowIndices [4,7] and columnIndices [2,0] make column 1 take
        // rows.get(7).get(0); an index past any list's end throws IndexOutOfBoundsException.
        this.table[this.targetRow][i] = (String) ((List) this.rows.get(((Integer) this.rowIndices.get(this.targetRow)).intValue())).get(((Integer) this.columnIndices.get(i)).intValue());
    }
}
