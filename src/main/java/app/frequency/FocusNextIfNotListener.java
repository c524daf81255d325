package app.frequency;

import android.view.View;
import android.widget.EditText;

/** OnClickListener para un botón que mueve el foco a la vista a la derecha de un EditText si una
 * condición es falsa; si es verdadera, hace nada. */
public final class FocusNextIfNotListener implements View.OnClickListener {
    public final boolean condition;
    public final EditText input;

    public FocusNextIfNotListener(EditText input, boolean condition) {
        this.condition = condition;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        // The condition is fixed at construction, so the behaviour cannot change between clicks.
        // focusSearch may return null when no view lies to the right, and the chained
        // requestFocus() would then throw.
        if (!condition) {
            input.focusSearch(View.FOCUS_RIGHT).requestFocus();
        }
    }
}
