/*
 * Passes a column index only when the first two rows both have a non-blank cell there; with fewer
 * rows allMatch checks just those, so an empty list passes.
 */
package data.table;

import java.util.List;
import java.util.function.IntPredicate;

public final class FirstTwoNonBlankPredicate implements IntPredicate {
    public final List rows;

    public FirstTwoNonBlankPredicate(List rows) {
        this.rows = rows;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        return this.rows.stream().limit(2L).allMatch(new NonBlankIndexPredicate(i));
    }
}
