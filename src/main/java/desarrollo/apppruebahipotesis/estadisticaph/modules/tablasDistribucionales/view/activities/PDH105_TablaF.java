package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import state.AppState;

import util.EditTextUtils;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import menu.MenuItemHandler;

import androidx.activity.result.ActivityResultLauncher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

import stats2.Feedback;

import callbacks.TextCallback;

import contextsearch.ContextWordSearch;

import app.speech.SpeechUtils;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;

/**
 * Actividad principal para gestionar la tabla de distribución F.
 * Esta actividad calcula la probabilidad a partir del valor F
 * y de los grados de libertad del numerador y del denominador.
 *
 * Utiliza componentes de Android como EditText, Button y TextView para interactuar con el usuario,
 * y valida las entradas antes de calcular los resultados.
 */
public class PDH105_TablaF
        extends androidx.appcompat.app.AppCompatActivity
        implements TextCallback {

    // Métodos para manejar la interfaz de usuario

    /**
     * Finaliza la actividad actual si se confirma la acción.
     * Este método se utiliza tras comprobar la doble pulsación del botón atrás.
     *
     * @param aLong un {@link Boolean} que indica si la acción fue confirmada.
     */
    private void finishIfConfirmed(@NonNull Boolean aLong) {
        if (aLong) {
            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Ajusta un número alejándolo ligeramente de cero.
     *
     * @param X el número a ajustar.
     * @return el número ajustado como una cadena.
     */
    public static String nudgeAwayFromZero(double X) {
        double delta = .000001;
        // This shifts the value by 1e-6 away from zero before it is formatted. For example,
        // 0.12345 becomes 0.123451. The result is returned as a string built by concatenation,
        // then parsed again by the caller.
        return X < 0 ? "" + (X - delta) : "" + (X + delta);
    }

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

    // Etiquetas principales de la interfaz de usuario
    public TextView titleLabel, resultLabel, alphaLabel, statisticLabel, lowerLabel, upperLabel, pValueLabel;

    // Campos de entrada para los datos del usuario
    public EditText valueInput, alphaInput, alphaNumeratorDfInput, alphaDenominatorDfInput, numeratorDfInput, denominatorDfInput;

    // Botón principal para ejecutar el cálculo
    public Button calculateButton;

    // Contenedor principal de la vista
    public ConstraintLayout containerView;

    // Teclado personalizado para la entrada de datos
    public MyKeyboard keyboard;

    // Componente auxiliar para manejar eventos de voz
    public ActivityResultLauncher speechHelper;

    // Constantes matemáticas para el cálculo
    public final double pi = 3.14159265358979323846;
    public final double pi_half = pi / 2;

    /**
     * Método llamado al presionar el botón de retroceso.
     * La actividad solo se cierra si se vuelve a presionar antes de que pasen 2 segundos;
     * si no, se muestra un aviso.
     */
    @Override
    public final void onBackPressed() {
        Consumer<Boolean> onDecision = this::finishIfConfirmed;
        Boolean confirmed;
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            confirmed = Boolean.TRUE;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            confirmed = Boolean.FALSE;
        }
        onDecision.accept(confirmed);
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    /**
     * Reinicia el texto de las etiquetas a valores iniciales.
     * Limpia los resultados previos y establece valores por defecto.
     */
    @SuppressLint("SetTextI18n")
    public final void resetLabels() {
        alphaLabel.setText("α = +0");
        statisticLabel.setText("N/D");
        lowerLabel.setText("+0");
        upperLabel.setText("+0");
        pValueLabel.setText("+0");
    }

    /**
     * Reinicia la etiqueta de resultados.
     * Establece el resultado inicial en "p = 0.0".
     */
    public final void resetResult() {
        resultLabel.setText("p = 0.0");
    }

    /**
     * Calcula la probabilidad asociada a una distribución F.
     *
     * @param F  Valor F a evaluar.
     * @param N1 Grados de libertad del numerador.
     * @param N2 Grados de libertad del denominador.
     * @return Probabilidad correspondiente.
     */
    public final double fDistributionCdf(double F, double N1, double N2) {
        // Maps F onto the Beta variable x = N2/(N1*F + N2), which lies in (0,1] for F >= 0. For
        // example, F=2, N1=4, N2=6 gives 6/14 ≈ 0.4286.
        double x = N2 / (N1 * F + N2);

        // Even numerator degrees of freedom lead to a finite series in 1-x. N2/2 is real division
        // here, so an odd N2 is handled correctly.
        if (N1 % 2 == 0) {
            double aux = betaSeries(1 - x, N2, N1 + N2 - 4, N2 - 2);
            return aux * Math.pow(x, N2 / 2);
        }

        // Even denominator degrees of freedom lead to the complementary series in x. Note that
        // N1/2 is floating-point division.
        if (N2 % 2 == 0) {
            double aux = betaSeries(x, N1, N1 + N2 - 4, N1 - 2);
            return 1 - (aux * Math.pow(1 - x, N1 / 2));
        }

        // Both degrees of freedom are odd, so the result is built from the angle θ =
        // atan(sqrt(N1*F/N2)) and its trigonometric terms.
        double aux = Math.atan(Math.sqrt(N1 * F / N2));
        double p = aux / pi_half;
        double sin = Math.sin(aux), cos = Math.cos(aux);

        if (N2 > 1)
            p += (sin * cos * betaSeries(Math.pow(cos, 2), 2, N2 - 3, -1)) / pi_half;

        // When N1 = 1 only the angle part applies.
        if (N1 == 1)
            return 1 - p;

        aux = 4 * sin * betaSeries(Math.pow(sin, 2), N2 + 1, N1 + N2 - 4, N2 - 2);
        aux *= Math.pow(cos, N2) / pi;

        // When N2 = 1 the product loop below would do nothing, and the correction is halved.
        if (N2 == 1)
            return 1 - p + 0.5 * aux;

        // Scales aux by i/(i-0.5) for i from 2 up to (N2-1)/2. The loop does not run at all when
        // N2 < 5.
        for (double i = 2; i <= (N2 - 1) / 2; i++)
            aux *= i / (i - .5);

        return 1 - p + aux;
    }

    /**
     * Calcula la serie requerida para el cálculo de probabilidad.
     * Método auxiliar utilizado dentro de {@link #fDistributionCdf(double, double, double)}.
     *
     * @param x       Base de la serie.
     * @param N       Valor inicial del índice.
     * @param s       Límite superior del índice.
     * @param exp     Desplazamiento restado al índice en el denominador.
     * @return Resultado de la serie.
     */
    public final double betaSeries(double x, double N, double s, double exp) {
        double p1 = 1, p2 = 1;

        // Sums the terms 1 + Σ x·i/(i-exp), with each term multiplied into the previous one as i
        // goes from N to s in steps of 2. If N > s it returns 1. For example, with x=0.5, N=2,
        // s=2, exp=0 the result is 1 + 0.5 = 1.5.
        for (double i = N; i <= s; i += 2) {
            p2 *= x * i / (i - exp);
            p1 += p2;
        }

        return p1;
    }

    /**
     * Calcula el valor p para una distribución F utilizando los datos ingresados por el usuario.
     */
    @SuppressLint("SetTextI18n")
    public final void calculateP() {
        // Input that is just "." or "-", or any empty field, resets the result instead of being
        // parsed. This avoids a parse exception.
        if (l_2.e(valueInput, ".") || l_2.e(valueInput, "-") || EditTextUtils.isEmpty(valueInput)
                || EditTextUtils.isEmpty(numeratorDfInput) || EditTextUtils.isEmpty(denominatorDfInput)) {
            resetResult();
            return;
        }

        String strX = valueInput.getText().toString();
        String strN1 = numeratorDfInput.getText().toString();
        String strN2 = denominatorDfInput.getText().toString();

        // The degrees of freedom are parsed with Integer.parseInt, so a decimal entry in those
        // fields throws NumberFormatException, which resets the result.
        double x;
        try {
            x = Double.parseDouble(nudgeAwayFromZero(fDistributionCdf(Double.parseDouble(strX), Integer.parseInt(strN1), Integer.parseInt(strN2))));
        } catch (NumberFormatException e) {
            resetResult();
            return;
        }
        // Shows at most four decimal places. For example, 0.048712 is shown as "0.0487".
        @SuppressLint("DefaultLocale") String result = new DecimalFormat("#.####").format(x);
        resultLabel.setText("p = " + result);
    }

    /**
     * Procesa el texto recibido de comandos de voz.
     * Interpreta las palabras basadas en un conjunto predefinido de palabras clave.
     *
     * @param input El texto ingresado.
     */
    @Override
    public final void onText(String input) {
        ArrayList<Feedback> singleWord = new ArrayList<>();

        // Palabras para volver atrás
        HashMap<String, Float> list = new HashMap<>();
        // putPair adds its two words to the map it is given and returns a new map, so each of the
        // three keyword maps holds only its own words. Which action wins is left to findBestMatch.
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
        setContentView(R.layout.pdh105_tabla_f);

        // The launcher is registered in onCreate, before the activity starts. The volume key later
        // casts it to ActivityResultLauncher.
        speechHelper = SpeechUtils.registerSpeechLauncher(this, this);

        LoadingOverlay.INSTANCE.show(this);

        containerView = findViewById(R.id.containerView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        containerView.setVisibility(View.INVISIBLE);

        // The container is revealed after layout by the posted handler. The argument 14 is passed
        // through unchanged.
        containerView.post(new MenuItemHandler(14, this));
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
