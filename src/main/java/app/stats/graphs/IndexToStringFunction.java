package app.stats.graphs;

import java.util.function.IntFunction;

/**
 * Converts an {@code int} to its string representation, used when
 * generating arrays of labels; the other branch allocates a
 * {@code String[]} of the given length.
 */
public final class IndexToStringFunction implements IntFunction {
    /**
     * Selects which branch is applied: {@code 0} converts to a string,
     * any other value allocates a {@code String[]}.
     */
    public final int kind;

    /**
     * Constructs a new instance.
     *
     * @param kind selects the branch used by {@link #apply(int)}.
     */
    public IndexToStringFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Converts the given integer into a string by delegating to
     * {@link Integer#toString(int)}, or allocates a {@code String[]} of
     * that length.
     *
     * @param i the integer to convert or the array length.
     * @return the string representation of {@code i}, or a new array.
     */
    @Override
    public Object apply(int i) {
        // Kind 0 gives e.g. 12 -> "12"; any other kind returns a String[] of length i, so a
        // negative i throws NegativeArraySizeException.
        return switch (kind) {
            case 0:
                yield Integer.toString(i);
            default:
                yield new String[i];
        };
    }
}
