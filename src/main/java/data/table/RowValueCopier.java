/*
 * For output row i, runs ColumnValueMapper over every position in columnIndices, so one call fills
 * table[i] from source row rowIndices[i].
 */
package data.table;

import java.util.List;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

public final class RowValueCopier implements IntConsumer {
    public final List columnIndices;
    public final List rowIndices;
    public final String[][] table;
    public final List rows;

    public RowValueCopier(List columnIndices, List rowIndices, String[][] table, List rows) {
        this.columnIndices = columnIndices;
        this.rowIndices = rowIndices;
        this.table = table;
        this.rows = rows;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        // table[i] must already hold at least columnIndices.size() slots, because this class never
        // sizes the table.
        IntStream.range(0, this.columnIndices.size()).forEach(new ColumnValueMapper(i, this.rowIndices, this.rows, this.columnIndices, this.table));
    }
}
