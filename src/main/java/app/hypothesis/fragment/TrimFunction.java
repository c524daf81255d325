/*
 * Function that casts its argument to String and returns it trimmed. A non-String argument throws
 * ClassCastException.
 */
package app.hypothesis.fragment;

import java.util.function.Function;

public final class TrimFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((String) obj).trim();
    }
}
