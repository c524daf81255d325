package app.input;

import util.EditTextUtils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;

/**
 * Reutiliza estilos y validaciones comunes para celdas de la tabla.
 */
public final class EditTextStyler {

    /** Aplica estilo visual común a los EditText de las tablas */
    public static void applyTableCellStyle(EditText editText) {
        // No signed flag is set, so the keyboard offers no minus sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL) ;// Números y decimal
        editText.setBackgroundResource(R.drawable.border_table); // Borde global
        editText.setTextColor(Color.WHITE); // Texto en blanco
        editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); // Texto centrado
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); // Tamaño de texto
        editText.setTypeface(Typeface.DEFAULT_BOLD); // Fuente en negrita
        // Padding values are raw pixels, not dp.
        editText.setPadding(5, 10, 5, 10); // Padding interno
        editText.setHintTextColor(Color.parseColor("#3E3D3D")); // Color del hint
    }

    /** Agrega un listener que valida que el valor nunca supere un máximo */
    public static void addMaxValueWatcher(EditText editText, double maxValue) {
            editText.addTextChangedListener(
           new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

              @Override
              public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

              @Override
              public void afterTextChanged(Editable editable) {
               // Empty text is skipped. Unparseable text such as a lone "." is caught, logged and
               // left in place.
               if(!EditTextUtils.isEmpty(editText)) {

                  try {
                     double currentValue = Double.parseDouble(editable.toString());
                     // These are exact double comparisons, so only these literal maxValue
                     // arguments pick a replacement. Any other maxValue leaves the text as typed
                     // and only moves the cursor.
                     if (currentValue > maxValue) {
                        // Si el valor es mayor a maxValue, se ajusta
                        if (maxValue == 0.5 || maxValue == 0.999) {
                           // setText runs this watcher again. Each replacement (0.05, 0.95, 0.5)
                           // is below its own maxValue, so the second pass changes nothing.
                           editText.setText("0.05");
                        } else if (maxValue == 0.99999) {
                           editText.setText("0.95");
                        } else if (maxValue == 0.999999) {
                           editText.setText("0.5");
                        }
                        // Mueve el cursor al final del texto
                        editText.setSelection(editText.getText().length());
                     }
                  } catch (Exception e) {
                     // Si ocurre algún error (por ejemplo, formato numérico incorrecto), se registra
                     Log.e("Activity", "Sucedio algo");
                  }
               }
              }
           }


        );
    }

    /** Agrega un listener que limita el valor numérico entero */
    public static void addIntegerRangeWatcher(EditText editText, int maxValue) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(!EditTextUtils.isEmpty(editText)) {
                    try {
                        // Decimal text like "2.5" fails parseInt and is left unchanged, only
                        // logged.
                        int value = Integer.parseInt(editable.toString());
                        if (value > maxValue) {
                            String maxText = String.valueOf(maxValue);
                            // Clamps to [1, maxValue]: with maxValue 30, "45" becomes "30" and "0"
                            // becomes "1". The replace triggers this callback again, but the value
                            // is then in range.
                            editable.replace(0, editable.length(), maxText, 0, maxText.length());
                        } else if (value < 1) {
                            editable.replace(0, editable.length(), "1", 0, 1);
                        }
                    } catch (Exception e) {
                        Log.e("Activity", "Sucedio algo");
                    }
                }
            }
        });
    }

    /** Función auxiliar para redondear valores a 4 decimales */
    public static double roundToFourDecimals(double value) {
        // Rounds half up at the fourth decimal, so 0.123456 becomes 0.1235.
        return Math.round(value * 10000.0) / 10000.0;
    }
}
