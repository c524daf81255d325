/*
 * Kotlin one-argument callback that casts its argument to a String and writes it into the owning
 * fragment's hypothesis field, returning null.
 */
package app.hypothesis2;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class InputTextConsumer implements Function1{
    public final RawDataTestFragment owner;

    public InputTextConsumer(RawDataTestFragment owner) {
        this.owner=owner;
    }

    @Override
    public final Object invoke(Object value) {

        String text = (String) value;
        EditText target = owner.hypothesisInput;
        target.setText(text);
        return null;
    }
}
