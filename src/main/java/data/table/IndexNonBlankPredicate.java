/*
 * Rejects a row, given as a list of strings, whose cell at columnIndex is empty or "." and accepts
 * any other value.
 */
package data.table;

import java.util.List;
import java.util.function.Predicate;

public final class IndexNonBlankPredicate implements Predicate {
    public final int columnIndex;

    public IndexNonBlankPredicate(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // A null cell makes isEmpty throw NullPointerException instead of returning false.
        return (((String) ((List) obj).get(this.columnIndex)).isEmpty() || ((String) ((List) obj).get(this.columnIndex)).equals(".")) ? false : true;
    }
}
