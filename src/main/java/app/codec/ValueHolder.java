package app.codec;

/**
 * Any use in a hashed collection or an equality check throws NullPointerException.
 */
public final class ValueHolder {

    // Both methods always throw a NullPointerException.
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
