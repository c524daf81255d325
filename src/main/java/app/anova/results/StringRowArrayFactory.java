/*
 * For index n, builds a String[] of length `first` from elements n, n+third, n+2*third and so on
 * of the flat array. For example, first 2, third 3 and n 1 give elements 1 and 4.
 */
package app.anova.results;

import java.util.function.IntFunction;
import java.util.stream.IntStream;

public final class StringRowArrayFactory implements IntFunction {
    public final int first;
    public final String[] second;
    public final int third;

    /**
     * Argument order is count, stride, then array; the stride goes into `third`.
     */
    public StringRowArrayFactory(int n, int n2, String[] stringArray) {
        this.first = n;
        this.second = stringArray;
        this.third = n2;
    }

    @Override
    public final Object apply(int n) {
        return (String[]) IntStream.range(0, this.first).mapToObj(new CellIndexFunction(this.third, n, this.second))
                .toArray(new StringArrayAllocator(0));
    }
}
