/*
 * Closes the soft keyboard of the linear-regression screen's cell input, taking the screen from
 * target; kind is stored but run never reads it, and a target of another type makes the cast
 * throw.
 */
package actions;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

/**
 * Voice "aceptar"/"ok" of the linear-regression screen (kind 3): as on the ANOVA screen, it closes
 * the keyboard of the cell input.
 */
public final class ActivityAction implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PDH100_RegresionLineal activity = (PDH100_RegresionLineal) this.target;
        // Focus is dropped first so the input no longer holds the cursor, then
        // hideSoftInputFromWindow is called with the input's window token and flags 0.
        activity.secondInput.clearFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.secondInput.getWindowToken(), 0);
    }
}
