/*
 * Serializable value-holder base; subclasses define get and isPresent.
 */
package functional;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    public abstract T get();

    public abstract boolean isPresent();
}
