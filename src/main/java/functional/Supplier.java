/*
 * Produces a value of type T each time get is called.
 */
package functional;

public interface Supplier<T> {

    T get();
}
