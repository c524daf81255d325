/*
 * Tests a column index against a list of rows and passes when at least two rows hold a non-blank
 * cell there, where blank means empty or ".".
 */
package data.table;

import java.util.List;
import java.util.function.IntPredicate;

public final class AtLeastTwoNonBlankPredicate implements IntPredicate {
    public final List rows;

    public AtLeastTwoNonBlankPredicate(List rows) {
        this.rows = rows;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        return this.rows.stream().filter(new IndexNonBlankPredicate(i)).count() >= 2;
    }
}
