/*
 * Returns a new String array of the requested length, the shape Stream.toArray expects; both
 * branches are identical, so kind never changes the result.
 */
package app.listeners3;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    public final int kind;

    public StringArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int i) {
        switch (this.kind) {
            case 0: {
                // A negative length throws NegativeArraySizeException, and zero gives an empty
                // array.
                return new String[i];
            }
            default: {
                return new String[i];
            }
        }
    }
}
