/*
 * Clears the calculator panel: it empties the input field, sets the value to "0" and puts the
 * placeholder back in formulaText. Mode 0 restores the variance label "S² → n", and any other mode
 * restores the standard deviation label "S → n", matching the labels CalculateClickListener
 * writes.
 */
package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class ResetClickListener implements View.OnClickListener {
    public final int mode;
    public final EditText inputField;
    public final TextView valueText;
    public final TextView formulaText;

    public ResetClickListener(EditText inputField, TextView valueText, TextView formulaText, int mode) {
        this.mode = mode;
        this.inputField = inputField;
        this.valueText = valueText;
        this.formulaText = formulaText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                inputField.setText("");
                valueText.setText("0");
                formulaText.setText("S\u00b2 \u2192 n");
                break;
            }
            default: {
                inputField.setText("");
                valueText.setText("0");
                formulaText.setText("S \u2192 n");
                break;
            }
        }
    }
}
