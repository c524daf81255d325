package app.stats.graphs;

import java.util.function.IntFunction;

/**
 * Allocates {@code String[]} instances of a requested length for use by
 * {@link java.util.stream.Stream#toArray(IntFunction)}.
 */
public final class StringArrayAllocator implements IntFunction {
    /**
     * Selects which allocation branch is applied.
     */
    public final int kind;

    /**
     * Creates a new instance.
     * <p>
     * Use a value of {@code 0} to select the primary allocation branch
     * used when constructing graph data structures.
     */
    public StringArrayAllocator(int kind) {
        this.kind = kind;
    }

    /**
     * Allocates a new {@code String[]} of the given length using the
     * branch associated with {@link #kind}.
     *
     * @param size the requested length of the array.
     * @return a newly allocated {@code String[]} of length {@code size}.
     */
    @Override
    public Object apply(int size) {
        // Both branches return an empty-initialised String[] of the requested size. The result
        // must be a String[] for the caller's
        // cast to succeed.
        return switch (kind) {
            case 0 ->
                    new String[size];
            default -> {
                yield new String[size];
            }
        };
    }
}
