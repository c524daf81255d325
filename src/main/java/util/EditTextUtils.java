/*
 * Tells whether an input field's text is empty, as the table watchers check before parsing.
 */
package util;

import android.widget.EditText;

/**
 * Checks on the text of an input field.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** True when the field holds no text. */
    public static boolean isEmpty(EditText editText) {
        // Only zero length counts: a field holding a space is not empty here and is left to the
        // number parsing.
        return editText.getText().toString().isEmpty();
    }
}
