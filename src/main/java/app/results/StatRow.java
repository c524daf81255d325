/*
 * Immutable holder of one result row's six strings, set once by the constructor;
 * FrequencyItemListener reads its title and latex when the row is tapped.
 */
package app.results;

/**
 * One row of a results list: the statistic's title, its symbol, its value, the "see more" label
 * (empty when there is no detail), the detail text and the LaTeX formula shown when the row is
 * tapped.
 */
public final class StatRow {
    public final String title;
    public final String symbol;
    public final String result;
    public final String toggleText;
    public final String details;
    public final String latex;

    public StatRow(String title, String symbol, String result, String toggleText, String details, String latex) {
        this.title = title;
        this.symbol = symbol;
        this.result = result;
        this.toggleText = toggleText;
        this.details = details;
        this.latex = latex;
    }
}
