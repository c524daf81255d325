/*
 * Kotlin zero-argument function whose every invoke builds a new Cache; its shared INSTANCE feeds
 * Lazies.cacheLazy.
 */
package app.generators;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {

    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Cache();
    }

}
