/*
 * Returns a new String array of the requested length, for use as a Stream.toArray generator. All
 * three tag values give the same result, so the tag has no effect.
 */
package app.anova.results;

import java.util.function.IntFunction;

public final class StringArrayAllocator implements IntFunction {
    public final int tag;

    public StringArrayAllocator(int n) {
        this.tag = n;
    }

    @Override
    public final Object apply(int n) {
        switch (this.tag) {
            case 0: {
                return new String[n];
            }
            case 1: {
                return new String[n];
            }
            default: {
                return new String[n];
            }
        }
    }
}
