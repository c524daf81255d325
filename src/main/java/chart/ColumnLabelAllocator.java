/*
 * Array factory for a stream's toArray: apply returns a new String array of the requested length,
 * whatever the mode.
 */
package chart;

import java.util.function.IntFunction;

public final class ColumnLabelAllocator implements IntFunction {
    public final int mode;

    public ColumnLabelAllocator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(int value) {
        switch (mode) {
            case 0: {
                // A negative length throws NegativeArraySizeException.
                return new String[value];
            }
            default: {
                return new String[value];
            }
        }
    }
}
