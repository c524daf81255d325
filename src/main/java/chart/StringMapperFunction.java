/*
 * Maps an int to its decimal string, for example 7 to "7" and -3 to "-3", whatever the mode.
 */
package chart;

import java.util.function.IntFunction;

public final class StringMapperFunction implements IntFunction {
    public final int mode;

    public StringMapperFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(int value) {
        switch (mode) {
            case 0: {
                return Integer.toString(value);
            }
            default: {
                return Integer.toString(value);
            }
        }
    }
}
