/*
 * Caps a probability field: after each edit, a non-empty value above 1.0 is replaced with "0.5",
 * and the cursor moves to the end.
 */
package app.input;

import util.EditTextUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public final class ProbabilityTextWatcher implements TextWatcher
{
    public final EditText editText;
    public final double maxValue; // Máx valor esperado para esta celda

    public ProbabilityTextWatcher(EditText editText)
    {
        this.editText = editText;
        // Fixed at 1.0; the constructor offers no way to set a different cap.
        this.maxValue = 1.0;
    }

    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        /*Noop*/
    }

    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        /*Noop*/
    }

    public final void afterTextChanged(Editable editable)
    {
        if(!EditTextUtils.isEmpty(this.editText))
        {
            try
            {
                double value = Double.parseDouble(editable.toString());
                // Example: typing "1.2" gives 1.2 > 1.0, so the field becomes "0.5"; exactly "1"
                // is kept.
                if(value > this.maxValue)
                {
                    // This setText re-enters afterTextChanged with 0.5, which passes the check, so
                    // the replacement stops after one round.
                    this.editText.setText(String.valueOf(0.5));
                    this.editText.setSelection(this.editText.getText().length());
                }
            }
            catch(Exception e) {
                Log.e("Activity", "Sucedio algo");
            }
        }

    }
}
