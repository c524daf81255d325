package app.listeners5;

/**
 * Callback for progress; only result and error must be implemented.
 */
public interface ProgressListener {

    void onResult();
    void onError();


    default void onStart() {}

    default void onStop() {}

    default void onDestroy() {}
}
