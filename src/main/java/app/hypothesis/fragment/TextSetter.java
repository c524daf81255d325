package app.hypothesis.fragment;

import functions.ResultCallback;

/**
 * Callback writing a String result into the holder's input field; always returns null.
 */
public final class TextSetter implements ResultCallback {
    public final DialogHolder fragment;

    public TextSetter(DialogHolder fragment) { this.fragment = fragment; }

    @Override
    public final Object apply(Object obj) {
        final DialogHolder fragment = this.fragment;
        // Input must be a String or the cast fails.
        String str = (String) obj;
        final android.widget.EditText editText = fragment.inputField;
        editText.setText(str);
        return null;
    }
}
