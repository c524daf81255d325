package app.generators;

/**
 * The helper part of the Services holder, built once on first use by HelperFactory through
 * Lazies.helperLazy. Services fetches it only to create it; nothing reads members of it.
 */
public final class Helper {
}
