/*
 * Appends the value in Double.toString form and then suffix to the caller's builder, which changes
 * in place. For example, 3.0 appends "3.0" and 0.0001 appends "1.0E-4".
 */
package conclusion;

/**
 * Ends a conclusion text of the hypothesis tests: appends the hypothesised value and the closing
 * markup, and returns the whole text.
 */
public final class ConclusionFormatter {

    public static String appendValue(StringBuilder text, double value, String suffix) {
        text.append(value);
        text.append(suffix);
        return text.toString();
    }
}
