/*
 * Accepts a row list whose string at columnIndex is neither empty nor "."; the negated AND gives
 * the same result as the ternary in IndexNonBlankPredicate.
 */
package data.table;

import java.util.List;
import java.util.function.Predicate;

public final class NonBlankIndexPredicate implements Predicate {
    public final int columnIndex;

    public NonBlankIndexPredicate(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return !((String) ((List) obj).get(this.columnIndex)).isEmpty() && !((String) ((List) obj).get(this.columnIndex)).equals(".");
    }
}
