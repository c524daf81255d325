package app.hypothesis2;

import android.widget.EditText;

import functions.ResultCallback;

/**
 * Writes the chosen hypothesis text into the field. The value must be a String or the cast throws.
 */
public final class InputTextConsumer implements ResultCallback{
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
