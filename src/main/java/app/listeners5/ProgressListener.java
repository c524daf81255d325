package app.listeners5;

/**
 * Voice commands of a two-means page: clear, calculate, history, settings, close settings; only
 * clear and calculate must be implemented.
 */
public interface ProgressListener {

    void onClearRequested();
    void onCalculateRequested();


    default void onHistoryRequested() {}

    default void onSettingsRequested() {}

    default void onSettingsClosed() {}
}
