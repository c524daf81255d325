package app.callbacks2;

/**
 * Receives the actions of a hypothesis page (history, reset, calculate, open and close the
 * settings, restart); only onRestart may be left unimplemented.
 */
public interface LifecycleListener {

    void onHistory();

    void onReset();

    void onCalculate();

    void onOpenSettings();

    /**
     * Empty default, so implementers override it only when a restart needs handling.
     */
    default void onRestart() {}

    void onCloseSettings();
}
