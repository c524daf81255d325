/*
 * Screen for a one-mean Z test from summary data. onViewCreated binds the input fields, turns off
 * the system soft keyboard for the numeric fields and wires the focus, calculate and clear
 * listeners, and onResume fills the hypothesis field when it is empty. calculate checks and parses
 * the inputs on the main thread, shows the loading overlay and hands a CalculationTask to a
 * single-thread executor. That task builds the result and posts a ResultDisplayTask back through a
 * main-looper Handler, which fills and shows the dialog and hides the overlay. Recognized speech
 * arrives through onText.
 */
package app.hypothesis.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks2.ProgressListener;
import app.click.ClickListenerJ;
import app.frequency.FocusChangeDispatcher;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusValidationDispatcher;
import app.matcher.KeywordMatcher;
import app.samplesize.FocusDispatcher;
import app.speech.SpeechUtils;
import app.stats.normal.CalleRenPresenter;
import app.stratified.DismissDialogClickListener;
import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.FocusChangeRouter;

import com.google.android.material.textfield.TextInputEditText;

import callbacks.TextCallback;

import app.voice3.VoiceCommands;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import overlay.LoadingOverlay;

import app.input.EditTextStyler;

import util.EditTextUtils;
import util.NumberParser;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Fragmento principal para la prueba de hipótesis
 */
public class CalleRenFragment extends Fragment implements ProgressListener, TextCallback {
    /**
     * Index into hypothesisOptions used by onResume; 0 picks the two-sided option.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Order matters: index 0 is two-sided, 1 left-tailed and 2 right-tailed, as the Hₐ texts show,
     * and the chosen text is passed to the calculation unparsed.
     */
    public final String[] hypothesisOptions = {
            "H₀: μ = u → Hₐ: μ ≠ u",
            "H₀: μ ≥ u → Hₐ: μ < u",
            "H₀: μ ≤ u → Hₐ: μ > u"
    };

    /**
     * Holds the launcher returned by SpeechUtils.attachSpeechResult in onAttach.
     */
    public ActivityResultLauncher presenter;

    // Vistas
    public EditText sampleSizeInput;
    /**
     * These view fields stay null until onViewCreated binds them, so onResume, calculate,
     * onComplete and attachKeyboard must run after it.
     */
    public EditText meanInput;
    public TextInputEditText hypothesisInput;
    public EditText significanceInput;
    public EditText sampleStdInput;
    public EditText deviationInput;
    public TextView newTestLabel;
    /**
     * Keyboard view inside the layout that is used in place of the soft keyboard; attachKeyboard
     * points it at one field at a time.
     */
    public MyKeyboard keyboard;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Registered while attaching, before the view exists, and this fragment is passed for both
        // parameters, as owner and as a TextCallback.
        presenter = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only inflates; the views are looked up in onViewCreated.
        return inflater.inflate(R.layout.pdh104_z_prueba_datos_resumidos, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The two-sided option is set only while the hypothesis field is empty, so an earlier
        // choice is kept.
        if (hypothesisInput.getText().toString().isEmpty()) {
            hypothesisInput.setText(hypothesisOptions[DEFAULT_INDEX]);
        }
        // A new listener replaces the previous one on every resume.
        hypothesisInput.setOnClickListener(new ClickListenerJ(10, this));
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        hypothesisInput = view.findViewById(R.id.Prueba_Hipotesis);
        sampleSizeInput = view.findViewById(R.id.editTextMuestra);
        meanInput = view.findViewById(R.id.editTextMedia);
        significanceInput = view.findViewById(R.id.N_significancia);
        sampleStdInput = view.findViewById(R.id.editTextMMuestral);
        deviationInput = view.findViewById(R.id.editTextDesviacion);
        keyboard = view.findViewById(R.id.keyboard);

        sampleSizeInput.setOnFocusChangeListener(new FocusRefreshDispatcher(3, this));
        meanInput.setOnFocusChangeListener(new FocusValidationDispatcher(2, this));
        significanceInput.setOnFocusChangeListener(new FocusDispatcher(2, this));
        sampleStdInput.setOnFocusChangeListener(new FocusChangeDispatcher(2, this));
        deviationInput.setOnFocusChangeListener(new FocusChangeRouter(3, this));

        // The system keyboard stays hidden for these five fields, so the MyKeyboard view is used
        // for input.
        sampleSizeInput.setShowSoftInputOnFocus(false);
        meanInput.setShowSoftInputOnFocus(false);
        significanceInput.setShowSoftInputOnFocus(false);
        sampleStdInput.setShowSoftInputOnFocus(false);
        deviationInput.setShowSoftInputOnFocus(false);

        // Only the significance field gets this watcher with the 0.5 limit; calculate itself never
        // checks the range.
        EditTextStyler.addMaxValueWatcher(significanceInput, 0.5);

        newTestLabel = view.findViewById(R.id.nuevo);

        TextView calculateLabel = view.findViewById(R.id.calcular);
        calculateLabel.setOnClickListener(new DialogClickListener(this, 11));

        newTestLabel.setOnClickListener(new DeleteAllListener(this, 11));
    }

    @Override
    public final void onProgress() {
    }

    @Override
    public final void onComplete() {
        // Clears sample size, mean, sample mean and deviation, but leaves significance and
        // hypothesis as they were.
        deviationInput.setText("");
        sampleStdInput.setText("");
        meanInput.setText("");
        sampleSizeInput.setText("");
    }

    @Override
    public final void onFailure() {
        // A failure callback starts the whole calculation again from the current field values.
        calculate();
    }

    /**
     * Asocia el teclado con un EditText específico
     */
    public final void attachKeyboard(EditText input) {
        InputConnection connection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(input);
        // The keyboard then writes into the given field through its input connection.
        keyboard.setInputConnection(connection);
    }

    /**
     * Realiza los cálculos de la prueba de hipótesis
     */
    public final void calculate() {
        // Only emptiness is checked here. Text that is not a number is caught at the parse calls
        // below.
        final boolean isSampleSizeEmpty = EditTextUtils.isEmpty(sampleSizeInput);
        final boolean isMeanEmpty = EditTextUtils.isEmpty(meanInput);
        final boolean isHypothesisEmpty = hypothesisInput.getText().toString().isEmpty();
        final boolean isSignificanceEmpty = EditTextUtils.isEmpty(significanceInput);
        final boolean isDeviationEmpty = EditTextUtils.isEmpty(deviationInput);
        final boolean isSampleStdEmpty = EditTextUtils.isEmpty(sampleStdInput);

        // A single empty field stops here with a toast; nothing is parsed and no overlay is shown.
        if (isSampleSizeEmpty || isMeanEmpty || isHypothesisEmpty ||
                isSignificanceEmpty || isDeviationEmpty || isSampleStdEmpty) {
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
        } else {
            // Each calculation gets its own single-thread executor, and CalculationTask runs on
            // it, off the main thread.
            Executor executor = Executors.newSingleThreadExecutor();
            // CalculationTask posts its UI work through this main-looper Handler.
            Handler handler = new Handler(Looper.getMainLooper());

            final String hypothesisText = hypothesisInput.getText().toString();
            // Significance stays text here and is parsed in CalculationTask, whose failure path
            // hides the overlay shown below.
            final String significanceText = significanceInput.getText().toString();

            final double mean;
            final double deviation;
            final int sampleSize;
            final double sampleStdDev;
            try {
                // Example: mean "12.5" gives 12.5, but a sample size of "30.0" makes
                // Integer.parseInt throw, which lands in the catch with the same toast as an empty
                // field.
                mean = Double.parseDouble(meanInput.getText().toString());

                deviation = NumberParser.parse(deviationInput);
                sampleSize = Integer.parseInt(sampleSizeInput.getText().toString());
                sampleStdDev = Double.parseDouble(sampleStdInput.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
                return;
            }

            // Crear diálogo de resultados
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light);
            View layout = getLayoutInflater().inflate(R.layout.container_principal, null);
            builder.setView(layout);
            // The dialog is only created here; ResultDisplayTask shows it after the result is
            // bound.
            AlertDialog dialog = builder.create();
            Button button = layout.findViewById(R.id.back);
            LinearLayout containerView = layout.findViewById(R.id.P_Simple);

            // Shown only after all parsing has succeeded, so the early returns above leave no
            // overlay to hide.
            LoadingOverlay.INSTANCE.show(requireActivity());

            // Crear calculadora
            CalleRenPresenter calculator = new CalleRenPresenter();

            // Ejecutar cálculos en segundo plano
            CalculationTask task = new CalculationTask(
                    this, calculator, significanceText, hypothesisText,
                    mean, sampleStdDev, deviation, sampleSize,
                    handler, containerView, dialog);

            // calculate returns right after queuing; the result arrives later through the Handler.
            executor.execute(task);

            // Configurar botón de regreso
            button.setOnClickListener(new DismissDialogClickListener(dialog, 1));
        }
    }

    @Override // callbacks.TextCallback
    public final void onText(String text) {
        // Recognized text is matched against navigation commands built for this activity and
        // fragment.
        KeywordMatcher.handleZNormalCommand(requireActivity(), text, VoiceCommands.INSTANCE.createNavigationCommands(requireActivity(), this));
    }
}
