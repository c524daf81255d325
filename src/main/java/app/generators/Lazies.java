/*
 * Holds four Kotlin lazies, created when the class initializes, each wrapping one factory
 * singleton. LazyKt.lazy defaults to synchronized mode, so each factory runs at most once, on the
 * first getValue. Every later caller then shares that same object.
 */
package app.generators;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Lazies {

    public static final Lazy mainServiceLazy;
    public static final Lazy cacheLazy;
    public static final Lazy helperLazy;
    public static final Lazy settingsLazy;

    static {
        MainServiceFactory factoryMainService = MainServiceFactory.INSTANCE;
        mainServiceLazy = LazyKt.lazy(factoryMainService);
        CacheFactory factoryCache = CacheFactory.INSTANCE;
        cacheLazy = LazyKt.lazy(factoryCache);
        HelperFactory factoryHelper = HelperFactory.INSTANCE;
        helperLazy = LazyKt.lazy(factoryHelper);
        SettingsFactory factorySettings = SettingsFactory.INSTANCE;
        settingsLazy = LazyKt.lazy(factorySettings);
    }

}
