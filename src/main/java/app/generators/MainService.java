package app.generators;

/**
 * The main service of the Services holder, built once on first use by MainServiceFactory through
 * Lazies.mainServiceLazy. Nothing reads members of it; it is only created and held.
 */
public final class MainService {
}
