/*
 * Implementers must handle result and error; lifecycle hooks default empty.
 */
package app.listeners5;

public interface ResultListener {

    void onResult();

    void onError();

    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
