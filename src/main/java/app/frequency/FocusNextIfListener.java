package app.frequency;

import android.view.View;
import android.widget.EditText;

/** OnClickListener para un botón que mueve el foco a la vista a la derecha de un EditText si una
 * condición es verdadera; si es falsa, hace nada. */
public final class FocusNextIfListener implements View.OnClickListener {
    public final boolean condition;
    public final EditText input;

    public FocusNextIfListener(EditText input, boolean condition) {
        this.condition = condition;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        // Focus moves only when the condition given at construction is true. A null result from
        // focusSearch would throw.
        if (condition) {
            input.focusSearch(View.FOCUS_RIGHT).requestFocus();
        }
    }
}
