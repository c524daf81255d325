/*
 * Accepts only non-null strings that stay non-empty after trim; "  " and null fail.
 */
package app.hypothesis.ui2;

import java.util.function.Predicate;

public final class NonBlankPredicate implements Predicate<String> {
    public NonBlankPredicate() {}

    @Override
    public boolean test(String str) {
        return str != null && !str.trim().isEmpty();
    }
}
