/*
 * On a tap, casts the target to StratifiedFragment and asks it to show its history, whatever the
 * kind.
 */
package app.click;

import android.view.View;

import app.stratified.StratifiedFragment;

/**
 * "Saved" button of the stratified-total screen (kind 7): opens its history sheet.
 */
public final class HistoryButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HistoryButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((StratifiedFragment) this.target).showHistory();
    }
}
