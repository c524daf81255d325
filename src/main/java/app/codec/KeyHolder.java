package app.codec;

/**
 * Any use as a map key or an equality check throws NullPointerException.
 */
public final class KeyHolder {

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
