/*
 * IntFunction for toArray calls: apply(n) returns a new String array of length n.
 */
package app.hypothesis.ui2;

import java.util.function.IntFunction;

public final class StringArrayAllocator implements IntFunction<String[]> {

    public StringArrayAllocator() {
    }

    @Override
    public String[] apply(int n) {
        return new String[n];
    }
}
