/*
 * Allocates a fresh String[n] per call, usable as a stream toArray generator.
 */
package app.hypothesis.ui2;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction<String[]> {

    public StringArrayFactory() {
    }

    @Override
    public String[] apply(int n) {
        return new String[n];
    }
}
