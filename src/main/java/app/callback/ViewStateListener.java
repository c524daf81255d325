package app.callback;

/**
 * Voice commands of a cluster-sampling page: show the history, restart the page, show the formulas.
 */
public interface ViewStateListener {
    void onHistoryRequested();

    void onRestartRequested();

    void onFormulaRequested();
}
