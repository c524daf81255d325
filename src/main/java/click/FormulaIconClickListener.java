/*
 * Click listener that passes a tap to the target's onShowFormula. The click path reads only
 * target, so every kind acts the same. target must implement ViewActionListener, or the cast
 * throws ClassCastException.
 */
package click;

import android.view.View;

import app.callback.ViewActionListener;

/**
 * Kind 6: the formula icon of a stratified sampling page (StratifiedProportionFragment); a click
 * opens the page's formula sheet, as the "formulas" voice command (compat.ListenerHandler 10) does.
 */
public final class FormulaIconClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FormulaIconClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((ViewActionListener) this.target).onShowFormula();
    }
}
