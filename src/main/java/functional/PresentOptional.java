/*
 * Optional that always holds a value: isPresent is true and get returns the constructor's
 * reference.
 */
package functional;

public final class PresentOptional<T> extends Optional<T> {
    public final T reference;

    public PresentOptional(T t) {
        this.reference = t;
    }

    public final T get() {
        return this.reference;
    }

    public final boolean isPresent() {
        return true;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            // Uses the reference's equals, so a null reference throws NullPointerException here
            // and in hashCode.
            return this.reference.equals(((PresentOptional) obj).reference);
        }
        return false;
    }

    public final int hashCode() {
        return this.reference.hashCode() + 1502476572;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.reference);
        // 13 is the length of "Optional.of(" and ")".
        StringBuilder sb = new StringBuilder(valueOf.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
