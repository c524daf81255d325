/*
 * Forwards any click to the target's onRestart. The clicked view and kind are ignored, so both
 * page kinds share one path and differ only in the target they hold.
 */
package actions;

import android.view.View;

import app.callback.ViewActionListener;

/**
 * Restart button of a stratified-sampling page (kind 5 mean, 6 Neyman): the page is replaced by a
 * fresh one, as the voice command "limpiar" does.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((ViewActionListener) this.target).onRestart();
    }
}
