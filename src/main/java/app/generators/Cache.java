package app.generators;

/**
 * The cache part of the Services holder, built once on first use by CacheFactory through
 * Lazies.cacheLazy. Nothing reads members of it; it is only created and held.
 */
public final class Cache {
}
