package app.callback;

/**
 * Voice commands of a sampling page: show the history, restart the page, show the formulas.
 */
public interface ViewEventListener {
    void onShowHistory();

    void onRestart();

    void onShowFormula();
}
