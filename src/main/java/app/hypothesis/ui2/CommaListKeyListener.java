/*
 * Handles Backspace for a comma-separated list field. With a caret and no selection it cuts the
 * character left of the caret plus any commas and spaces before it, rewrites the text and puts the
 * caret at the cut; with a selection it deletes just that range. Key releases, other keys, an
 * empty field or a caret at 0 return false so the default handling applies.
 */
package app.hypothesis.ui2;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class CommaListKeyListener implements View.OnKeyListener {
    public final EditText editText;
    
    public CommaListKeyListener(EditText editText) {
        this.editText = editText;
    }
    
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            EditText editText = this.editText;
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            Editable editable = editText.getText();
            String current = (editable != null) ? editable.toString() : "";
            if (current.isEmpty()) return false;
            if (start == end) {
                String text = editText.getText().toString();
                // Delete the previous character together with any separators before it
                start--;
                // Example: "1, 2" with the caret at 4 starts at 3, steps back over ' ' and ',' to
                // 1, and leaves "1" with the caret at 1.
                while (start > 0) {
                    char ch = text.charAt(start - 1);
                    if (ch == ',' || ch == ' ') {
                        start--;
                    } else {
                        break;
                    }
                }
                if (start < 0) return false;
                String newText = text.substring(0, start) + text.substring(end);
                editText.setText(newText);
                editText.setSelection(start);
            } else {
                editText.getText().delete(Math.min(start, end), Math.max(start, end));
            }
            return true;
        }
        return false;
    }
}
