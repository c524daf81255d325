/*
 * A LinearLayout that inflates keyboard_custom into itself and turns taps on its buttons into
 * edits on the InputConnection it was handed. The constructor points every button at onClick and
 * fills keyLabels. onClick sends delete as a key event and Siguiente as an Enter press, and
 * commits the mapped label for every other key. Until setInputConnection receives a non-null
 * value, taps do nothing.
 */
package desarrollo.apppruebahipotesis.estadisticaph.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

// Clase MyKeyboard para manejar el teclado personalizado
public class MyKeyboard extends LinearLayout implements View.OnClickListener {

    public InputConnection inputConnection; // InputConnection para manejar la entrada de texto
    public TextView nextButton;
    /**
     * Maps a button id to the text it inserts; delete and Siguiente have no entry because onClick
     * handles them before the lookup.
     */
    public final SparseArray<String> keyLabels = new SparseArray<>();

    public MyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot is true, so the buttons become children of this view; both mapping helpers
        // must run after this line or findViewById would find nothing.
        LayoutInflater.from(context).inflate(R.layout.keyboard_custom, this, true);

        mapearClicks();
        mapearValoresBotonesParaLaEntradaDeTexto();
    }

    private void mapearClicks(){
        // Asignar el listener a todos los botones (tanto numéricos como puntos)
        findViewById(R.id.Number1).setOnClickListener(this);
        findViewById(R.id.Number2).setOnClickListener(this);
        findViewById(R.id.Number3).setOnClickListener(this);
        findViewById(R.id.Number4).setOnClickListener(this);
        findViewById(R.id.Number5).setOnClickListener(this);
        findViewById(R.id.Number6).setOnClickListener(this);
        findViewById(R.id.Number7).setOnClickListener(this);
        findViewById(R.id.Number8).setOnClickListener(this);
        findViewById(R.id.Number9).setOnClickListener(this);
        findViewById(R.id.Number0).setOnClickListener(this);
        findViewById(R.id.minus).setOnClickListener(this);
        findViewById(R.id.Point).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        nextButton = findViewById(R.id.Siguiente);
        nextButton.setOnClickListener(this);
        findViewById(R.id.Coma).setOnClickListener(this);
    }

    // Método para establecer la InputConnection
    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps made before setInputConnection, or after it was given null.
        if (inputConnection == null) return;

        if (v.getId() == R.id.delete) {
            // Si se presiona el botón de borrar
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else if(v.getId() == R.id.Siguiente) {
            // Enter is sent as a down and an up event, a full key press, while delete sends only
            // the down event.
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            // Obtener la etiqueta del botón desde el SparseArray
            String keyLabel = keyLabels.get(v.getId());
            // The 1 places the cursor just after the committed text, so tapping 1, then Point,
            // then 5 in an empty field leaves "1.5" with the cursor at the end.
            inputConnection.commitText(keyLabel, 1); // Ingresar el texto correspondiente al botón
        }
    }

    private void mapearValoresBotonesParaLaEntradaDeTexto(){
        // Usar SparseArray para mapear los IDs de los botones con sus valores
        keyLabels.put(R.id.Number1, "1");
        keyLabels.put(R.id.Number2, "2");
        keyLabels.put(R.id.Number3, "3");
        keyLabels.put(R.id.Number4, "4");
        keyLabels.put(R.id.Number5, "5");
        keyLabels.put(R.id.Number6, "6");
        keyLabels.put(R.id.Number7, "7");
        keyLabels.put(R.id.Number8, "8");
        keyLabels.put(R.id.Number9, "9");
        keyLabels.put(R.id.Number0, "0");
        keyLabels.put(R.id.minus, "-");
        keyLabels.put(R.id.Point, ".");
        keyLabels.put(R.id.Coma, ",");
    }
}
