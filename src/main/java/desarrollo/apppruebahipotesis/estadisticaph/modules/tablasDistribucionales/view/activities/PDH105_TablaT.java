package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import util.EditTextUtils;
import util.NumberParser;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import app.dispatch.UiTaskRunner;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import androidx.activity.result.ActivityResultLauncher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import stats2.Feedback;

import callbacks.TextCallback;

import contextsearch.ContextWordSearch;


import app.speech.SpeechUtils;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;

/**
 * Actividad principal que implementa la funcionalidad de la tabla de la distribución T.
 * Permite ingresar un valor de T y grados de libertad para calcular el valor de probabilidad.
 *
 * También incluye una interfaz de usuario personalizada para interactuar con el usuario, con soporte
 * para reconocimiento de voz y componentes animados.
 *
 */

public class PDH105_TablaT
        extends androidx.appcompat.app.AppCompatActivity
        implements TextCallback {

    // Métodos para manejar la interfaz de usuario

    /**
     * Configura el teclado personalizado para interactuar con un EditText específico.
     * Este método conecta el teclado personalizado con el EditText proporcionado para permitir
     * la entrada de datos mediante el teclado personalizado.
     *
     * @param editText el {@link EditText} que se asociará al teclado personalizado.
     *                 Este es el campo de texto donde el usuario ingresará datos.
     */
    public final void setKeyboardConnection(EditText editText) {
        // Obtiene la conexión de entrada asociada al EditText.
        // Esto permite que el teclado interactúe directamente con el campo de texto.
        InputConnection ic = InputAndTextHelpers.inputConnection(editText);

        // Configura la conexión de entrada obtenida en el teclado personalizado.
        keyboard.setInputConnection(ic);
    }

    // Etiquetas para mostrar información en la interfaz
    public TextView titleLabel, resultLabel, alphaLabel, typeLabel, lowerLabel, upperLabel, statisticLabel;

    // Campos de entrada para los valores ingresados por el usuario
    public EditText valueInput, dfInput, alphaInput, alphaDfInput;

    public Button calculateButton;           // Botón para calcular el resultado

    public RadioButton leftTailRadio,        // Cola izquierda
            upperTailRadio,                  // Cola superior
            lowerTailRadio;                  // Cola inferior

    public ConstraintLayout containerView;   // Contenedor principal
    public MyKeyboard keyboard;              // Teclado personalizado
    public ActivityResultLauncher speechHelper; // Helper para reconocimiento de voz

    // Constante de Pi/2
    public final double pi_half = Math.PI / 2;

    /**
     * Reinicia los valores de las etiquetas.
     */
    @SuppressLint("SetTextI18n")
    public final void resetLabels() {
        alphaLabel.setText("α = +0");
        typeLabel.setText("P/GL");
        lowerLabel.setText("+0");
        upperLabel.setText("+0");
        statisticLabel.setText("+0");
    }

    /**
     * Reinicia la etiqueta de resultados a "p = 0.0".
     */
    private void resetResult() {
        resultLabel.setText("p = 0.0");
    }

    /**
     * Calcula la probabilidad asociada al valor de la distribución T.
     *
     * @param T  el valor de la distribución T.
     * @param GL los grados de libertad.
     * @return la probabilidad de cola.
     */
    public final double tailProbability(double T, double GL) {
        // Uses |T| and returns the two-tailed probability P(|t| > T). Callers halve it to get a
        // single tail.
        T = Math.abs(T);
        double sum = 1, term = 1;

        double result = Math.atan(T / Math.sqrt(GL));

        // One degree of freedom is the Cauchy case: 1 - 2θ/π. For example, T=1 gives θ=π/4, so p =
        // 0.5.
        if (GL == 1)
            return 1 - result / pi_half;

        double sin = Math.sin(result);
        double cos = Math.cos(result);

        // Odd degrees of freedom use the angle plus a series in cos². Even degrees of freedom use
        // only sin times a series.
        if (GL % 2 == 1) {
            for (double i = 2; i <= GL - 3; i += 2) {
                term = term * Math.pow(cos, 2) * i / (i + 1);
                sum += term;
            }

            return 1 - (result + sin * cos * sum) / (pi_half);
        }

        // With even GL, for example GL=2, the loop does not run, so p = 1 - sin θ. For T=1 that is
        // 1 - 1/√3 ≈ 0.4226.
        for (double i = 1; i <= GL - 3; i += 2) {
            term = term * Math.pow(cos, 2) * i / (i + 1);
            sum += term;
        }

        return 1 - sin * sum;
    }

    /**
     * Calcula el valor P en función de las selecciones de cola (izquierda, superior, inferior)
     * y los valores ingresados.
     */
    @SuppressLint("SetTextI18n")
    public final void calculateP() {
        // One tail option must be chosen before calculating; otherwise only a short message is
        // shown.
        if (!leftTailRadio.isChecked() && !upperTailRadio.isChecked() && !lowerTailRadio.isChecked()) {
            Toast.makeText(this, "Elige", Toast.LENGTH_SHORT).show();
            return;
        }
        if (l_2.e(valueInput, ".") || l_2.e(valueInput, "-") || EditTextUtils.isEmpty(valueInput) || EditTextUtils.isEmpty(dfInput)) {
            resetResult();
            return;
        }

        // A decimal degrees of freedom, or a partial number such as "-." in the value field,
        // resets the result.
        double value, T;
        try {
            value = NumberParser.parse(valueInput);
            T = tailProbability(value, NumberParser.parseInt(dfInput));
        } catch (NumberFormatException e) {
            resetResult();
            return;
        }
        double p;

        // The checks below run in order, so if more than one option were checked, the last one
        // checked would decide p.
        p = leftTailRadio.isChecked() ? T : 0;

        if (upperTailRadio.isChecked()) {
            p = T / 2;
            // !(value >= 0) is also true for NaN, so a NaN value takes the 1 - p branch.
            if (!(value >= 0)) p = 1 - p;
        }

        if (lowerTailRadio.isChecked()) {
            if (value >= 0) p = 1 - T / 2;
            else p = T / 2;
        }

        resultLabel.setText("p = " + new DecimalFormat("#.####").format(p));
    }

    @Override
    public final void onText(String input) {
        ArrayList<Feedback> singleWord = new ArrayList<>();

        // Palabras para volver atrás
        HashMap<String, Float> list = new HashMap<>();
        Float priority = KeywordMapFactory.putFloatAll(1F, list, "atras", "atrás", "back", "ir");

        // Palabras para limpiar
        HashMap<String, Float> clearList = KeywordMapBuilder.putPair(list, "anterior", priority, "retroceder", priority);
        clearList.put("limpiar", priority);
        clearList.put("borrar", priority);
        clearList.put("barrer", priority);

        // Palabras para calcular
        HashMap<String, Float> calculateList = KeywordMapBuilder.putPair(clearList, "eliminar", priority, "depurar", priority);
        calculateList.put("calcular", priority);
        calculateList.put("resolver", priority);
        calculateList.put("medir", priority);
        calculateList.put("computar", priority);
        calculateList.put("evaluar", priority);
        calculateList.put("calculemos", priority);
        calculateList.put("calcula", priority);

        singleWord.add(new Feedback(list, this::onBackPressed));
        singleWord.add(new Feedback(clearList, this::resetResult));
        singleWord.add(new Feedback(calculateList, this::calculateP));

        ContextWordSearch.findBestMatch(this, input, singleWord);
    }

    /**
     * Método llamado al crear la actividad.
     * Carga el diseño y registra el lanzador de entrada de voz.
     * Además, programa la animación que muestra el contenido principal.
     *
     * @param savedInstanceState el estado guardado de la actividad, o {@code null} si no hay un estado previo.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh105_tabla_t);

        speechHelper = SpeechUtils.registerSpeechLauncher(this, this);

        LoadingOverlay.INSTANCE.show(this);

        containerView = findViewById(R.id.containerView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        containerView.setVisibility(View.INVISIBLE);

        containerView.post(new UiTaskRunner(11, this));
    }

    @Override
    public final void onBackPressed() {
        // Unlike the F table, this screen closes on the first back press, with no confirmation.
        super.onBackPressed();
        finish();
    }

    /**
     * Monitorea el evento de presionado de volumen.
     * Al presionar el botón de subir volumen, si está habilitado, se inicia la grabación de voz.
     *
     * @param keyCode código de la tecla presionada.
     * @param event   datos del evento.
     * @return {@code true} si el evento fue manejado; de lo contrario {@code false}.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            SpeechUtils.startSpeechRecognition(this, speechHelper);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
