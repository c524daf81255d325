/*
 * Static helpers with no state: one makes an input connection for an EditText so a custom keyboard
 * can type into it, and the other appends text, a number and more text to a builder.
 */
package androidx.datastore.preferences.protobuf;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Shared helpers of the screens: the input connection that the in-app keyboard types into, and
 * the "text, number, text" step of the result texts.
 */
public final class InputAndTextHelpers {

    public static InputConnection inputConnection(EditText editText) {
        // A new EditorInfo is passed on each call, so every call gets a separate connection.
        return editText.onCreateInputConnection(new EditorInfo());
    }

    public static void appendText(StringBuilder builder, String text, int value, String text2) {
        builder.append(text);
        builder.append(value);
        builder.append(text2);
    }
}
