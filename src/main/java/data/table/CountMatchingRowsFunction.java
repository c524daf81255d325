/*
 * Maps a boxed column index to the number of rows whose cell in that column is neither empty nor
 * ".", narrowing the long stream count to int.
 */
package data.table;

import java.util.List;
import java.util.function.ToIntFunction;

public final class CountMatchingRowsFunction implements ToIntFunction {
    public final List rows;

    public CountMatchingRowsFunction(List rows) {
        this.rows = rows;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return (int) this.rows.stream().filter(new NonBlankCellPredicate((Integer) obj)).count();
    }
}
