/*
 * Kotlin Function1 that writes the given String into the DialogHolder's hypothesis field. It
 * returns null because callers expect no value.
 */
package app.hypothesis.fragment;

import kotlin.jvm.functions.Function1;

public final class TextSetter implements Function1 {
    public final DialogHolder fragment;

    public TextSetter(DialogHolder fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke(Object obj) {
        final DialogHolder fragment = this.fragment;
        String str = (String) obj;
        final android.widget.EditText editText = fragment.hypothesisInput;
        editText.setText(str);
        return null;
    }
}
