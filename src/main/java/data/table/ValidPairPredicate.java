/*
 * Tests a row index and passes only when the row's cells at columnIndices[0] and columnIndices[1]
 * are both non-blank, where blank means empty or ".".
 */
package data.table;

import java.util.List;
import java.util.function.IntPredicate;

public final class ValidPairPredicate implements IntPredicate {
    public final List rows;
    public final List columnIndices;

    public ValidPairPredicate(List rows, List columnIndices) {
        this.rows = rows;
        this.columnIndices = columnIndices;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        // The OR chain stops at the first blank cell: cells "3.2" and "." fail, while "3.2" and
        // "4" pass; any column indices after the first two are ignored.
        return (((String) ((List) this.rows.get(i)).get(((Integer) this.columnIndices.get(0)).intValue())).isEmpty() || ((String) ((List) this.rows.get(i)).get(((Integer) this.columnIndices.get(0)).intValue())).equals(".") || ((String) ((List) this.rows.get(i)).get(((Integer) this.columnIndices.get(1)).intValue())).isEmpty() || ((String) ((List) this.rows.get(i)).get(((Integer) this.columnIndices.get(1)).intValue())).equals(".")) ? false : true;
    }
}
