/*
 * Gathers the process-wide, lazily created MainService, Cache and Settings from Lazies. The first
 * Services built triggers their creation, and every later instance receives the same objects.
 */
package app.generators;

public final class Services {

    public final MainService mainService = ((MainService) Lazies.mainServiceLazy.getValue());
    public final Cache cache = ((Cache) Lazies.cacheLazy.getValue());
    public final Settings settings;

    public Services() {
        Helper helper = (Helper) Lazies.helperLazy.getValue();
        settings = (Settings) Lazies.settingsLazy.getValue();
    }

}
