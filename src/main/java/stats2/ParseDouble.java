/*
 * Stream mapper that casts each element to String and parses it as a double.
 */
package stats2;

import java.util.function.ToDoubleFunction;

public final class ParseDouble implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object object) {
        return Double.parseDouble((String)object);
    }
}
