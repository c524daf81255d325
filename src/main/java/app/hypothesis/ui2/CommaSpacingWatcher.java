/*
 * Normalises list separators in an EditText after every edit: whenever collapsing comma runs
 * changes the text, the field is replaced with the result and the caret goes to the end.
 */
package app.hypothesis.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class CommaSpacingWatcher implements TextWatcher {
    public boolean updating;
    public final EditText editText;

    public CommaSpacingWatcher(EditText editText) {
        updating = false;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Guard against re-entry caused by setText below
        if (!updating) {
            updating = true;
            String originalText = editable.toString();
            // Collapse runs of commas and whitespace into a single ", "
            String formattedText = originalText.replaceAll("(,\\s*)+", ", ");
            if (!formattedText.equals(originalText)) {
                editText.setText(formattedText);
                editText.setSelection(formattedText.length());
            }
            updating = false;
        }
    }
}
