package app.codec;

/**
 * Final class with an empty body, holding no state or behavior.
 */
public final class EmptyHolderM {}
