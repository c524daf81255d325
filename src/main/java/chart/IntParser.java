/*
 * Parses each element, cast to String, as a base-10 int.
 */
package chart;

import java.util.function.ToIntFunction;

public final class IntParser implements ToIntFunction {
    @Override
    public final int applyAsInt(Object arg) {
        return Integer.parseInt((String) arg);
    }
}
