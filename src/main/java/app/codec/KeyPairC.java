package app.codec;

/**
 * Final class whose only members override equals and hashCode.
 */
public final class KeyPairC {
    public final boolean equals(Object o) {
        throw null;
    }
    public final int hashCode() { throw null; }
}
