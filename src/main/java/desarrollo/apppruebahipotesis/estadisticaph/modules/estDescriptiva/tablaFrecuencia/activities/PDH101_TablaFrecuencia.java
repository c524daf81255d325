package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities;

import util.EditTextUtils;
import util.NumberParser;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import app.dispatch.DelayedTask;
import app.dispatch.DispatchRunnable;

import app.frequency.ClearCellsFunction;
import app.frequency.ClearColumnsFunction;
import app.frequency.ClearFirstArrayFunction;
import app.frequency.ClearFrequenciesFunction;
import app.frequency.ClearSecondArrayFunction;
import app.frequency.ClearSecondaryColumnsFunction;
import app.frequency.ClearThirdArrayFunction;
import app.frequency.DismissDialogListener;
import app.frequency.FrequencyTableTask;
import app.frequency.FrequencyTableTask2;

import app.matcher.KeywordMatcher;
import app.speech.SpeechUtils;

import callbacks.TextCallback;


import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import menu.MenuItemHandler;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;
import base.MenuActionHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import chart.FrequencyTable;
import chart.DataModel;

import prefs.PreferencesManager;

import stats2.Feedback;

import overlay.LoadingOverlay;

/**
 * Frequency-table screen that collects the sample size, interval count and frequency bounds, then
 * builds the table off the main thread. In single mode the rows are singleColumnValues; in paired
 * mode they are firstColumnValues and secondColumnValues. In both modes entryValues holds the rows
 * too.
 */
public class PDH101_TablaFrecuencia extends AppCompatActivity
        implements TextCallback {

    public static final int DEFAULT_VALUE = 0;

    public ActivityResultLauncher presenter;
    public ConstraintLayout containerLayout;

    public EditText countInput, secondInput, thirdInput, fourthInput;
    public LinearLayout topLayout;

    public TextView headerText;
    public LinearLayout bottomLayout;

    // Teclado Personalizado
    public MyKeyboard keyboardA;
    public MyKeyboard keyboardB;

    public LinearLayout simpleLayout;
    // Celdas: pareadas (first/second), simples (single) y comunes a ambos modos (entry)
    public String[] firstColumnValues;
    public String[] secondColumnValues;
    public String[] singleColumnValues;
    public String[] entryValues;

    public TextView headerMessage, messageText;

    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public View overlayView;
    public EditText inputField;

    public CheckBox optionCheckA, optionCheckB, optionCheckC,
            optionCheckE, optionCheckD, optionCheckF;
    public TextView summaryText, hintText, resultText;

    // Modo de valores simples o pareados
    public RadioButton singleRadio, pairedRadio, tailsRadio;

    // Activity lifecycle method to initialize the activity
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pdh101_tabla_frecuencia);

        // Initialize voice recognition utility
        presenter = SpeechUtils.registerSpeechLauncher(this, this);

        // Initialize UI components
        LoadingOverlay.INSTANCE.show(this); // Show loading indicator

        containerLayout = findViewById(R.id.containerView);

        // Configure window for soft input modes
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Set initial visibility of container
        containerLayout.setVisibility(View.INVISIBLE);

        // Delay the main initialization
        containerLayout.post(new DispatchRunnable(10, this));
    }

    @Override // Handle keyboard key events
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle voice search for keyCode 24 (volume up)
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            // The cast requires presenter, as returned by registerSpeechLauncher, to be a
            // ActivityResultLauncher. Otherwise this throws ClassCastException.
            SpeechUtils.startSpeechRecognition(this, presenter);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Defines input connections for custom keyboards
    public final void bindKeyboardB(EditText editText) {
        InputConnection inputConnection = InputAndTextHelpers.inputConnection(editText);
        keyboardB.setInputConnection(inputConnection);
    }

    public final void bindKeyboardA(EditText editText) {
        InputConnection inputConnection = InputAndTextHelpers.inputConnection(editText);
        // Configurando comunicación para el keyboardA
        keyboardA.setInputConnection(inputConnection);
    }

    // 2. Validaciones de cada campo ingresado
    public final void validateSamples() {
        String errorMessage = getString(R.string.A3_CompletarCeldas);
        boolean allSamplesValid = true;

        // Parsear el valor del tamaño de la muestra
        int sampleSize = NumberParser.parseInt(countInput);

        // Validar celdas para valores simples
        if (singleRadio.isChecked()) {
            for (int i = 0; i < sampleSize; i++) {
                // The == "" test compares references, so only the interned empty literal is
                // caught. A lone "." is rejected because it would fail Double.parseDouble later.
                if (entryValues[i] == "" || entryValues[i] == null || entryValues[i].equals(".") ||
                        singleColumnValues[i] == "" || singleColumnValues[i] == null || singleColumnValues[i].equals(".")) {
                    allSamplesValid = false;
                    break;
                }
            }
        }

        // Validar celdas para valores pareados
        if (pairedRadio.isChecked()) {
            for (int i = 0; i < sampleSize; i++) {
                if (entryValues[i] == "" || entryValues[i] == null || entryValues[i].equals(".") ||
                        firstColumnValues[i] == "" || firstColumnValues[i] == null || firstColumnValues[i].equals(".") ||
                        secondColumnValues[i] == "" || secondColumnValues[i] == null || secondColumnValues[i].equals(".")) {
                    allSamplesValid = false;
                    break;
                }
            }
        }

        // Verificación de la igualdad de amplitudes (para valores pareados)
        if (allSamplesValid) {
            boolean allEqualAmplitudes = false;
            if (pairedRadio.isChecked()) {
                // Calcular la primera amplitud
                double initialAmplitude = Math.round((Double.parseDouble(secondColumnValues[0]) - Double.parseDouble(firstColumnValues[0])) * 1000.0) / 1000.0;
                allEqualAmplitudes = true;

                // Comparar todas las amplitudes de las muestras
                for (int i = 0; i < sampleSize; i++) {
                    double amplitude = Math.round((Double.parseDouble(secondColumnValues[i]) - Double.parseDouble(firstColumnValues[i])) * 1000.0) / 1000.0;
                    if (amplitude != initialAmplitude) {
                        allEqualAmplitudes = false;
                        break;
                    }
                }
            }

            // Validación final
            if (!pairedRadio.isChecked() || allEqualAmplitudes) {
                // Todas las validaciones pasaron, continúa con el cálculo
                launchCalculation(); // Invoca el método que hace el cálculo correspondiente
                return;
            } else {
                errorMessage = getString(R.string.AmplitudesDiferentes); // Muestra un error si las amplitudes no son iguales
            }
        }

        // Mostrar mensaje de error si alguna validación falla
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }


    // 1. Validación de campos de entrada
    public final void validateAndStart() {
        // Validación para valores pareados
        if (pairedRadio.isChecked()) {
            if (secondColumnValues != null && firstColumnValues != null && allFieldsFilled()) {
                // Todo está completo y las matrices no son nulas, proceder con las validaciones de las muestras
                validateSamples(); // Delegar a la validación por muestra
            } else {
                // Falta completar algún dato
                Toast.makeText(this, getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            }
        }

        // Validación para valores simples
        if (singleRadio.isChecked()) {
            if (singleColumnValues != null && allFieldsFilled()) {
                // Todo está completo, proceder con las validaciones de las muestras
                validateSamples(); // Delegar a la validación por muestra
            } else {
                // Falta completar algún dato
                Toast.makeText(this, getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Parses the four header inputs with Integer.parseInt; a non-integer value shows a message and
     * stops here. It then runs the table task on a new single-thread executor. The task gets a
     * main-looper Handler, so results can be posted back to the UI.
     */
    public final void launchCalculation() {
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        String countStr = countInput.getText().toString();
        String binCount2Str = secondInput.getText().toString();
        String intervalFreqControl1Str = thirdInput.getText().toString();
        String intervalFreqControl2Str = fourthInput.getText().toString();

        int sampleCount, intervalCount, maxFrequency, minFrequency;
        try {
            sampleCount = Integer.parseInt(countStr);
            intervalCount = Integer.parseInt(binCount2Str);
            maxFrequency = Integer.parseInt(intervalFreqControl1Str);
            minFrequency = Integer.parseInt(intervalFreqControl2Str);
        } catch (NumberFormatException e) {
            Toast.makeText(this, getString(R.string.tf_verificarValores), Toast.LENGTH_SHORT).show();
            return;
        }

        //Inicializar componentes del modal
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_NoActionBar);
        View modalView = getLayoutInflater().inflate(R.layout.pdh101_container_tipo, null);
        alertDialogBuilder.setView(modalView);
        AlertDialog dialog = alertDialogBuilder.create();

        Button finishButton = modalView.findViewById(R.id.back);
        // 1 si el RadioButton de colas está marcado, si no 2
        int tailValue = tailsRadio.isChecked() ? 1 : 2;

        // Referencias a las vistas del modal
        LinearLayout simpleLayout = modalView.findViewById(R.id.P_Simple);
        // optionCheckF is not included, and the list order is A, B, C, D, E.
        ArrayList<CheckBox> optionCheckboxes = new ArrayList<>();

        optionCheckboxes.add(optionCheckA);
        optionCheckboxes.add(optionCheckB);
        optionCheckboxes.add(optionCheckC);
        optionCheckboxes.add(optionCheckD);
        optionCheckboxes.add(optionCheckE);

        //Texto del botón de regreso del modal
        finishButton.setText(getText(R.string.menu_TablaFrecuencia));

        // Mostrar dialogo de carga
        LoadingOverlay.INSTANCE.show(this);

        Runnable task;
        // Any mode other than single, including paired, goes to FrequencyTableTask2.
        if (singleRadio.isChecked()) {
            FrequencyTable table1 = new FrequencyTable();
            task = new FrequencyTableTask(this, table1, sampleCount, tailValue,
                    intervalCount, maxFrequency, minFrequency, handler, simpleLayout, optionCheckboxes, dialog);
        } else {
            DataModel table2 = new DataModel();
            task = new FrequencyTableTask2(this, table2, sampleCount, tailValue,
                    intervalCount, maxFrequency, minFrequency, handler, simpleLayout, optionCheckboxes, dialog);
        }

        executor.execute(task);

        // Configuración del botón de regreso
        finishButton.setOnClickListener(new DismissDialogListener(dialog, DEFAULT_VALUE));
    }

    public final void resetAndRestart() {

        // The cell arrays are cleared only when a sample size was entered and the current mode's
        // arrays exist. The activity then restarts itself with a fresh Intent, which discards all
        // view state.
        if (!EditTextUtils.isEmpty(countInput)) {
            if (pairedRadio.isChecked() && firstColumnValues != null && secondColumnValues != null && entryValues != null) {
                Arrays.setAll(firstColumnValues, new ClearThirdArrayFunction(this));
                Arrays.setAll(secondColumnValues, new ClearFrequenciesFunction(this));
                Arrays.setAll(entryValues, new ClearCellsFunction(this, 1));
            } else if (singleRadio.isChecked() && singleColumnValues != null && entryValues != null) {
                Arrays.setAll(singleColumnValues, new ClearColumnsFunction(this, 1));
                Arrays.setAll(entryValues, new ClearSecondaryColumnsFunction(this, 1));
            }
        }

        // Recargar la actividad
        Intent intent = new Intent(this, PDH101_TablaFrecuencia.class);
        startActivity(intent);

        // Finaliza la actividad actual
        finish();
    }

    // 0. Validar campos
    public final boolean allFieldsFilled() {
        // Checks emptiness only; a value such as "abc" still passes and fails later in
        // Integer.parseInt.
        return !EditTextUtils.isEmpty(countInput) &&
                !EditTextUtils.isEmpty(secondInput) &&
                !EditTextUtils.isEmpty(thirdInput) &&
                !EditTextUtils.isEmpty(fourthInput);
    }


    // Método que se llama cuando se presiona el botón de "atrás"
    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs before the arrays are cleared, so the reset happens while the
        // activity is already finishing. The explicit finish() that follows is still called.
        super.onBackPressed();

        if (!EditTextUtils.isEmpty(countInput)) {
            if (pairedRadio.isChecked() && firstColumnValues != null && secondColumnValues != null && entryValues != null) {
                Arrays.setAll(firstColumnValues, new ClearCellsFunction(this, DEFAULT_VALUE));
                Arrays.setAll(secondColumnValues, new ClearColumnsFunction(this, DEFAULT_VALUE));
                Arrays.setAll(entryValues, new ClearSecondaryColumnsFunction(this, DEFAULT_VALUE));
            } else if (singleRadio.isChecked() && singleColumnValues != null && entryValues != null) {
                // Restablecer el array 'singleColumnValues'
                Arrays.setAll(singleColumnValues, new ClearFirstArrayFunction(this));

                // Restablecer el array 'entryValues'
                Arrays.setAll(entryValues, new ClearSecondArrayFunction(this));
            }
        }

        finish();
    }

    @Override
    public final void onText(String text) {
        // Flujo de interacción voz texto
        // Asignación de palabras claves según el proceso / acción

        ArrayList<Feedback> rules = new ArrayList<>();
        HashMap<String, Float> homeKeywords = new HashMap<>();
        // The returned weight, 1F, is reused for every later keyword.
        Float defaultValue = KeywordMapFactory.putFloatAll(1F, homeKeywords, "atras", "atrás", "back", "ir");
        HashMap<String, Float> historyKeywords = KeywordMapBuilder.putPair(homeKeywords, "anterior", defaultValue, "retroceder", defaultValue);
        historyKeywords.put("historial", defaultValue);
        historyKeywords.put("abrir", defaultValue);
        historyKeywords.put("antecedentes", defaultValue);
        historyKeywords.put("relojito", defaultValue);
        HashMap<String, Float> clearKeywords = KeywordMapBuilder.putPair(historyKeywords, "reloj", defaultValue, "antiguos", defaultValue);
        clearKeywords.put("limpiar", defaultValue);
        clearKeywords.put("borrar", defaultValue);
        clearKeywords.put("barrer", defaultValue);
        HashMap<String, Float> calculateKeywords = KeywordMapBuilder.putPair(clearKeywords, "eliminar", defaultValue, "depurar", defaultValue);
        calculateKeywords.put("calcular", defaultValue);
        calculateKeywords.put("resolver", defaultValue);
        calculateKeywords.put("medir", defaultValue);
        calculateKeywords.put("computar", defaultValue);
        calculateKeywords.put("evaluar", defaultValue);
        HashMap<String, Float> formulasKeywords = KeywordMapBuilder.putPair(calculateKeywords, "calculemos", defaultValue, "calcula", defaultValue);
        formulasKeywords.put("formulario", defaultValue);
        formulasKeywords.put("ver", defaultValue);
        formulasKeywords.put("formulas", defaultValue);
        formulasKeywords.put("formula", defaultValue);
        formulasKeywords.put("ecuaciones", defaultValue);
        formulasKeywords.put("ecuacion", defaultValue);

        // The rule order pairs each map with its action. The smallest map (home) is first and
        // historyKeywords is last.
        rules.add(new Feedback(homeKeywords, new DelayedTask(7, this)));
        rules.add(new Feedback(formulasKeywords, new DispatchRunnable(8, this)));
        rules.add(new Feedback(clearKeywords, new MenuItemHandler(7, this)));
        rules.add(new Feedback(calculateKeywords, new MenuActionHandler(8, this)));
        rules.add(new Feedback(historyKeywords, new VoiceAndDistributionSetupRunnable(8, this)));

        KeywordMatcher.runBestMatch(this, text, rules);
    }

}
