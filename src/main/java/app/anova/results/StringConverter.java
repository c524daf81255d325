/*
 * For tag 0, wraps a String[] as a fixed-size List backed by that array; for any other tag, trims
 * a String. A wrong input type throws ClassCastException.
 */
package app.anova.results;

import java.util.Arrays;
import java.util.function.Function;

public final class StringConverter implements Function {
    public final int tag;

    public StringConverter(int n) {
        this.tag = n;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.tag) {
            case 0: {
                return Arrays.asList((String[]) object);
            }
            default: {
                return ((String) object).trim();
            }
        }
    }
}
