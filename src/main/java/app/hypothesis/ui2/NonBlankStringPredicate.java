/*
 * Tests true only for a non-null string that keeps a character after trimming.
 */
package app.hypothesis.ui2;

import java.util.function.Predicate;

public final class NonBlankStringPredicate implements Predicate<String> {
    public NonBlankStringPredicate() {}

    @Override
    public boolean test(String str) {
        return (str != null) && !str.trim().isEmpty();
    }
}
