/*
 * Kotlin zero-argument function whose every invoke builds a new Helper; its shared INSTANCE feeds
 * Lazies.helperLazy.
 */
package app.generators;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelperFactory extends Lambda implements Function0 {

    public static final HelperFactory INSTANCE = new HelperFactory();

    public HelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Helper();
    }

}
