package app.callback;

/**
 * Lifecycle-style callback with start, stop and reset events.
 */
public interface ViewStateListener {
    void onStart();

    void onStop();

    void onReset();
}
