/*
 * Kotlin zero-argument function whose every invoke builds a new MainService; its shared INSTANCE
 * feeds Lazies.mainServiceLazy.
 */
package app.generators;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainServiceFactory extends Lambda implements Function0 {

    public static final MainServiceFactory INSTANCE = new MainServiceFactory();

    public MainServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MainService();
    }

}
