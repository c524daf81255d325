package app.input;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

// Descripción: Listener para que el botón retroceso use el criterio de eliminar coma (o varias
// comas). Sin embargo, si hay escrito cualquier otro carácter applica normalmente.
public final class CommaBackspaceListener implements View.OnKeyListener
{
    public final EditText editText;

    public CommaBackspaceListener(EditText editText)
    {
        this.editText = editText;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            EditText field = this.editText;
            int cursorPos = field.getSelectionStart();
            int selectionEnd = field.getSelectionEnd();

            Editable editable = field.getText();
            String current = (editable != null?editable.toString():null);

            if(current == null) current = "";

            if(!current.isEmpty())
            {
                if (cursorPos == selectionEnd)
                {
                    String text = field.getText().toString();
                    int deleteFrom = cursorPos;

                    // Steps back one character, then keeps stepping while the character before is
                    // a comma or space. For example, "1, 2|" deletes down to "1".
                    while ((deleteFrom-=1 ) > 0) {
                        if (text.charAt(deleteFrom - 1) != ',' && text.charAt(deleteFrom - 1) != ' '/*Retrocede sobre comas y espacios*/) {
                            break;
                        }
                    }

                    // With the cursor at 0, or -1 when there is no selection, nothing lies before
                    // it, so the key falls back to default handling.
                    if (deleteFrom < 0) return false;

                    String updated = text.substring(0, deleteFrom) + text.substring(cursorPos);
                    // setText resets the cursor, so it is put back where the deletion began.
                    field.setText(updated);
                    field.setSelection(deleteFrom);
                }
                else
                {
                    field.getText().delete(Math.min(cursorPos, selectionEnd), Math.max(cursorPos, selectionEnd));
                }

                // Returning true consumes the key, so the default delete does not run as well.
                return true;
            }
            else
            {
                // Si el campo está vacío, significa que la entrada no tiene comas aún
                // Permitimos la acción predeterminada del teclado (no modificar el texto)
                return false;
            }
        }
        else
        {
            return false;
        }
    }
}
