/*
 * Holds a single shared instance, created eagerly when the class loads.
 */
package presenters;

/**
 * The variance calculator's presenter, one instance; the history sheet and its rows carry it.
 */
public final class CalculatorPresenter {
    public static final CalculatorPresenter INSTANCE = new CalculatorPresenter();
}
