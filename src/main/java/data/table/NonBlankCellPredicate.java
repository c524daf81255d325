/*
 * Applies the same blank test as IndexNonBlankPredicate but holds a boxed Integer index that is
 * unboxed on each get, so a null index throws NullPointerException only when test runs.
 */
package data.table;

import java.util.List;
import java.util.function.Predicate;

public final class NonBlankCellPredicate implements Predicate {
    public final Integer columnIndex;

    public NonBlankCellPredicate(Integer columnIndex) {
        this.columnIndex = columnIndex;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return (((String) ((List) obj).get(this.columnIndex.intValue())).isEmpty() || ((String) ((List) obj).get(this.columnIndex.intValue())).equals(".")) ? false : true;
    }
}
