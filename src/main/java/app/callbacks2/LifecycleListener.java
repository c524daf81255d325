package app.callbacks2;

/**
 * Receives the callbacks named for each lifecycle step; only onRestart may be left unimplemented.
 */
public interface LifecycleListener {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    /**
     * Empty default, so implementers override it only when a restart needs handling.
     */
    default void onRestart() {}

    void onDestroy();
}
