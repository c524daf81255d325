package app.stats.graphs;

import java.util.function.IntToDoubleFunction;

/**
 * Small helper that turns an index into a numeric value by parsing the
 * corresponding string element in an array.
 */
public final class StringToDoubleFunction implements IntToDoubleFunction {
    /**
     * Selects which parsing branch is used; both branches parse the same way.
     */
    public final int kind;

    /**
     * Backing array of string representations that will be interpreted as numbers.
     */
    public final String[] strings;

    /**
     * Creates a new instance.
     *
     * @param kind selects parsing behavior used by {@link #applyAsDouble(int)}.
     * @param strings array of strings containing numeric values to be parsed.
     */
    public StringToDoubleFunction(int kind, String[] strings) {
        this.kind = kind;
        this.strings = strings;
    }

    /**
     * Parses the string element at the provided index as a {@code double}.
     *
     * @param i the index of the string element to parse.
     * @return the parsed numeric value as a primitive {@code double}.
     */
    @Override
    public double applyAsDouble(int i) {
        // Both branches parse identically, so kind has no effect; a non-numeric element throws
        // NumberFormatException and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return switch (kind) {
            case 0:
                yield Double.parseDouble(strings[i]);
            default:
                yield Double.parseDouble(strings[i]);
        };
    }
}
