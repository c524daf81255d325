/*
 * Allocates a String array of the requested length as an IntFunction, for example for a stream
 * toArray call; both switch branches do the same, so kind has no effect.
 */
package data.table;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    public final int kind;

    public StringArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                return new String[i];
            default:
                return new String[i];
        }
    }
}
