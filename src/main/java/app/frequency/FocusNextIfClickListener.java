package app.frequency;

import android.view.View;
import android.widget.EditText;

/** OnClickListener para un botón que mueve el foco a la vista a la derecha de un EditText si una
 * condición es verdadera; si es falsa, hace nada. */
public final class FocusNextIfClickListener implements View.OnClickListener {
    public final boolean condition;
    public final EditText input;

    public FocusNextIfClickListener(EditText input, boolean condition) {
        this.condition = condition;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        // Focus moves only when the condition is true. focusSearch may return null when no view
        // lies to the right.
        if (condition) {
            input.focusSearch(View.FOCUS_RIGHT).requestFocus();
        }
    }
}
