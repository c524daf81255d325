/*
 * Runnable that calls onShowFormula on the target. Only target is read on run, and it must
 * implement ViewActionListener or the cast throws ClassCastException.
 */
package compat;

import app.callback.ViewActionListener;

/**
 * Kind 10: the "formulas" voice command of the stratified sampling pages.
 */
public final class ListenerHandler implements Runnable {
    public final int kind;
    public final Object target;

    public ListenerHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((ViewActionListener) this.target).onShowFormula();
    }
}
