package app.stats.graphs;

import java.util.function.DoubleFunction;

/** Converts a primitive double into its string representation. */
public final class DoubleToStringFunction implements DoubleFunction {
    /** Constructs a reusable double-to-string converter. */
    public DoubleToStringFunction() {}

    /**
     * Converts the specified primitive double to a string.
     *
     * @param d the double to convert.
     * @return the string representation of {@code d}.
     */
    @Override
    public Object apply(double d) {
        // Uses Java's shortest round-trip form, e.g. 2.5 gives "2.5" and 3.0 gives "3.0".
        return Double.toString(d);
    }
}
