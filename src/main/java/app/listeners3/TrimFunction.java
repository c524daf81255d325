/*
 * Casts its input to String and returns it trimmed; kind is stored, but every value takes the
 * single default branch.
 */
package app.listeners3;

import java.util.function.Function;

public final class TrimFunction implements Function {
    public final int kind;

    public TrimFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            default: {
                // A non-String input throws ClassCastException, and a null input throws
                // NullPointerException.
                return ((String) obj).trim();
            }
        }
    }
}
