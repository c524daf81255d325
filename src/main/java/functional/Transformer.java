/*
 * Converts a value of type F into a value of type T.
 */
package functional;

public interface Transformer<F, T> {

    T apply(F f);
}
