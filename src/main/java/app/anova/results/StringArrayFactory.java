/*
 * Gives a String[n][] for tag 0 (rows left null) and a String[n] for any other tag, for use as
 * array generators.
 */
package app.anova.results;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    public final int tag;

    public StringArrayFactory(int n) {
        this.tag = n;
    }

    @Override
    public final Object apply(int n) {
        switch (this.tag) {
            case 0: {
                return new String[n][];
            }
            default: {
                return new String[n];
            }
        }
    }
}
