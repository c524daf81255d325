/*
 * For output row i, fills every column of table[i] through RowCellCopier, which reads row i of
 * rows directly instead of through a row-index list and writes "" where that row or cell is
 * missing.
 */
package data.table;

import java.util.List;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

public final class TableColumnFiller implements IntConsumer {
    public final List columnIndices;
    public final String[][] table;
    public final List rows;

    public TableColumnFiller(List columnIndices, String[][] table, List rows) {
        this.columnIndices = columnIndices;
        this.table = table;
        this.rows = rows;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        IntStream.range(0, this.columnIndices.size()).forEach(new RowCellCopier(i, this.rows, this.columnIndices, this.table));
    }
}
