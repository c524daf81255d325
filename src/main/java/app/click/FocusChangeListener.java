/*
 * Points a custom on-screen keyboard at one field. On a focus change, a new input connection is
 * made for that field and given to the screen's keyboard, so later key presses go into the field.
 */
package app.click;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import app.hypothesis.ui2.CalleRenFragment;
import app.samplesize.SampleSizeMeanFragment;

/**
 * Points the screen's on-screen keyboard at one field per kind; the target must be the screen that
 * kind belongs to.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is not read, so the keyboard is pointed at the field both when the watched view
        // gains focus and when it loses it.
        switch (this.kind) {
            case 1: {
                // Sample size for a mean: the error field.
                SampleSizeMeanFragment fragment = (SampleSizeMeanFragment) this.target;
                InputConnection connection = InputAndTextHelpers.inputConnection(fragment.errorInput);
                fragment.keyboard.setInputConnection(connection);
                return;
            }
            // Any kind other than 1 lands here. This CalleRenFragment is the one in
            // app.hypothesis.ui2, and the connection goes to its separate sheet keyboard.
            default: {
                // Kind 6, two-means Z settings sheet: the first known deviation.
                CalleRenFragment fragment = (CalleRenFragment) this.target;
                InputConnection connection = InputAndTextHelpers.inputConnection(fragment.sigma1Field);
                fragment.sheetKeyboard.setInputConnection(connection);
                return;
            }
        }
    }
}
