package app.hypothesis.dialogs;

import java.util.function.IntToDoubleFunction;

/**
 * Parses the numeric string at a given index of a String[] into a double.
 */
public final class DoubleArrayParser implements IntToDoubleFunction {

    public final String[] values;

    public DoubleArrayParser(String[] values) {
        this.values = values;
    }

    @Override
    public double applyAsDouble(int i) {
        // Throws NumberFormatException for a non-numeric entry and NullPointerException for a null
        // one; an index outside the array throws ArrayIndexOutOfBoundsException.
        return Double.parseDouble(values[i]);
    }
}
