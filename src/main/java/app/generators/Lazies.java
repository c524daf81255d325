package app.generators;

/**
 * Holders are created once at class load; each object is built by its factory only on the first
 * getValue.
 */
public final class Lazies {

    public static final lazy.LazyHolder mainServiceLazy;
    public static final lazy.LazyHolder cacheLazy;
    public static final lazy.LazyHolder helperLazy;
    public static final lazy.LazyHolder settingsLazy;

    static {
        MainServiceFactory factoryMainService = MainServiceFactory.INSTANCE;
        mainServiceLazy = new lazy.LazyHolder<>(factoryMainService);
        CacheFactory factoryCache = CacheFactory.INSTANCE;
        cacheLazy = new lazy.LazyHolder<>(factoryCache);
        HelperFactory factoryHelper = HelperFactory.INSTANCE;
        helperLazy = new lazy.LazyHolder<>(factoryHelper);
        SettingsFactory factorySettings = SettingsFactory.INSTANCE;
        settingsLazy = new lazy.LazyHolder<>(factorySettings);
    }

}
