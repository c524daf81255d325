/*
 * Maps each element to a double by casting it to String and parsing it; every mode takes the
 * default branch.
 */
package chart;

import java.util.function.ToDoubleFunction;

public final class DoubleParser implements ToDoubleFunction {
    public final int mode;

    public DoubleParser(int mode) {
        this.mode = mode;
    }

    @Override
    public final double applyAsDouble(Object arg) {
        switch (mode) {
            default: {
                // A non-numeric string throws NumberFormatException; null throws
                // NullPointerException.
                return Double.parseDouble((String) arg);
            }
        }
    }
}
