/*
 * Sets up and checks an input field holding comma-separated numbers. setupCommaList attaches
 * CommaBackspaceListener for key handling, plus a watcher that rewrites every run of commas and
 * spaces as a single ", ". validateCommaList accepts input only when it is a list of unsigned
 * decimals with at least three entries, and otherwise shows a Toast naming the problem.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

public final class Calculator
{
    /**
     * Each call adds another text watcher to the field, so call it once per EditText.
     */
    public static void setupCommaList(EditText editText)
    {
        // Listener para detectar teclas (ej. retroceso)
        editText.setOnKeyListener(new CommaBackspaceListener(editText));

        editText.addTextChangedListener(new TextWatcher()
        {
            private boolean editing = false; // Guardia para evitar bucles de edición

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // setText below fires afterTextChanged again synchronously; the flag makes that
                // nested call return at once, so the rewrite runs once per edit.
                if(editing) return; // Evitar llamada recursiva
                editing = true;

                String original = editable.toString();
                // Example: "1,,  2," becomes "1, 2, ", and a bare comma also gains a space, so
                // "1,2" becomes "1, 2".
                String result = original
                        .replaceAll("(,\\s*)+", ", "); // Colapsar múltiples comas/espacios en una

                // Reemplazar si la cadena cambió y reconfigurar el cursor
                if(!result.equals(original))
                {
                    // Writing back only on change leaves the cursor where the user put it during
                    // ordinary typing.
                    editText.setText(result);
                    editText.setSelection(result.length()); // Colocar cursor al final
                }

                editing = false;
            }
        });
    }

    public static boolean validateCommaList(final FragmentActivity activity, final String input)
    {
        // Accepts "1, 2.5,3" but rejects "-1, 2", "1,,2", ".5" and a trailing "1, 2, ", because
        // every comma must be followed by a number.
        if (input.matches("^\\d+(\\.\\d+)?(,\\s*\\d+(\\.\\d+)?)*$"))
        {
            // Dividir y revisar por comas:
            String[] values = input.split(",", -1/*Keep trailing empty values*/);

            // Check for non-valid strings
            for (final String value : values) {
                if (Objects.equals(value, "") || value == null) return false;
            }

            // More than two parts means at least three numbers; "1, 2" splits into two parts and
            // gets the Min3valores toast.
            if (values.length > 2)
            {
                return true;
            } else
            {
                Toast.makeText(activity, activity.getString(R.string.Min3valores), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else
        {
            Toast.makeText(activity, activity.getString(R.string.NumeroNoValido), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
