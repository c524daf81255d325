/*
 * A final key class with no fields that overrides equals and hashCode.
 */
package app.codec;

public final class ComparableKeyE {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
