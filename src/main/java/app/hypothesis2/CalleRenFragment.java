/*
 * Runs a one-sample mean test from summary values: sample size, hypothesized mean, significance
 * level, sample mean and standard deviation. calculate checks and parses the fields on the main
 * thread, shows the loading overlay, and passes the work to HypothesisTaskRunnable on a new
 * single-thread executor. That runnable posts ResultDisplayRunnable back through a main-looper
 * Handler, which fills a dialog prepared here and hides the overlay. The numeric fields take their
 * input from an in-page MyKeyboard rather than the system keyboard. Recognized speech arrives
 * through onText.
 */
package app.hypothesis2;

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
import app.voice3.VoiceCommands;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import app.frequency.FocusChangeDispatcher;
import app.frequency.InputFocusDispatcher;
import app.frequency.InputFocusDispatcher2;
import app.listeners.DismissListener;
import app.listeners.SwitchClickListener;
import app.matcher.KeywordMatcher;
import overlay.LoadingOverlay;
import app.presenter.ProgressHolder;
import app.samplesize.FocusDispatcher;
import app.speech.SpeechUtils;
import app.input.EditTextStyler;
import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.VisibilityClickListener;
import app.ui.listeners.FocusChangeRouter;
import util.EditTextUtils;

import callbacks.TextCallback;

import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CalleRenFragment extends Fragment implements ProgressListener, TextCallback {
    public TextView calcButton;
    public TextView newButton;
    public EditText sampleSizeInput;
    public EditText meanInput;

    public EditText significanceInput;
    public EditText sampleMeanInput;
    public EditText stdDevInput;


    public MyKeyboard keyboard;
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume reads it.
     */
    public TextInputEditText hypothesisInput;


    /**
     * Set in onAttach from SpeechUtils.attachSpeechResult, which receives this fragment as its
     * TextCallback.
     */
    public ActivityResultLauncher resultsList;

    /**
     * Three null and alternative hypothesis pairs: two-sided, lower-tailed and upper-tailed, in
     * that order. The selected text is passed unchanged to the test as a string.
     */
    public final String[] hypothesisOptions = new String[]{
            "H₀: μ = u → Hₐ: μ ≠ u",
            "H₀: μ ≥ u → Hₐ: μ < u",
            "H₀: μ ≤ u → Hₐ: μ > u"
    };

    /**
     * Index 0 selects the two-sided pair as the starting hypothesis.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        resultsList = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(
                R.layout.pdh104_prueba_t_datos_resumidos,
                container,
                false
        );
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the two-sided option only while no hypothesis has been chosen, so an earlier choice
        // is kept.
        if (hypothesisInput.getText().toString().isEmpty()) {
            hypothesisInput.setText(hypothesisOptions[DEFAULT_INDEX]);
        }
        // Set on every resume rather than once in onViewCreated, so it replaces any listener set
        // earlier.
        hypothesisInput.setOnClickListener(new DeleteAllListener(
                this,
                9
        ));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        hypothesisInput = view.findViewById(R.id.Prueba_Hipotesis);
        sampleSizeInput = view.findViewById(R.id.editTextMuestra);
        meanInput = view.findViewById(R.id.editTextMedia);

        significanceInput = view.findViewById(R.id.N_significancia);
        sampleMeanInput =  view.findViewById(R.id.editTextMMuestral);
        stdDevInput  = view.findViewById(R.id.editTextDesviacion);
        keyboard = view.findViewById(R.id.keyboard);
        // Attaches an EditTextStyler watcher with the limit 0.5 to the significance field.
        EditTextStyler.addMaxValueWatcher(
                significanceInput,
                0.5
        );

        newButton = view.findViewById(R.id.nuevo);
        calcButton = view.findViewById(R.id.calcular);

        // Each numeric field gets its own focus listener class. Each listener takes a numeric code
        // and this fragment.
        sampleSizeInput.setOnFocusChangeListener(new FocusDispatcher(
                1,
                this
        ));

        meanInput.setOnFocusChangeListener(new FocusChangeDispatcher(
                1,
                this
        ));

        significanceInput.setOnFocusChangeListener(new FocusChangeRouter(
                2,
                this
        ));

        sampleMeanInput.setOnFocusChangeListener(new InputFocusDispatcher(
                2,
                this
        ));

        stdDevInput.setOnFocusChangeListener(new InputFocusDispatcher2(
                4,
                this
        ));

        // Stops the system keyboard from opening when these fields gain focus. setKeyboardTarget
        // points MyKeyboard at a field instead.
        sampleSizeInput.setShowSoftInputOnFocus(false);
        meanInput.setShowSoftInputOnFocus(false);
        significanceInput.setShowSoftInputOnFocus(false);
        sampleMeanInput.setShowSoftInputOnFocus(false);
        stdDevInput.setShowSoftInputOnFocus(false);

        calcButton.setOnClickListener(new VisibilityClickListener(
                3,
                this
        ));

        newButton.setOnClickListener(new SwitchClickListener(
                7,
                this
        ));
    }

    @Override
    public final void onProgress() {

    }

    /**
     * Clears only the four numeric data fields. The significance level and the chosen hypothesis
     * are kept.
     */
    @Override
    public final void onComplete() {
        stdDevInput.setText("");
        sampleMeanInput.setText("");
        meanInput.setText("");
        sampleSizeInput.setText("");
    }

    /**
     * Runs a full calculate, including its empty-field and parse checks.
     */
    @Override
    public final void onFailure() {
        calculate();
    }

    /**
     * Gives MyKeyboard an InputConnection for the given field, so that later key presses edit that
     * field.
     */
    public final void setKeyboardTarget(EditText view) {
        InputConnection ic = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(view);
        keyboard.setInputConnection(ic);
    }

    public final void calculate() {
        // All six inputs must be non-empty. If any is empty, a toast asks for data and no work
        // starts.
        if (EditTextUtils.isEmpty(sampleSizeInput) || EditTextUtils.isEmpty(meanInput) || hypothesisInput.getText().toString().isEmpty() || EditTextUtils.isEmpty(significanceInput) || EditTextUtils.isEmpty(sampleMeanInput) || EditTextUtils.isEmpty(stdDevInput)) {
            Toast.makeText(this.getContext(), this.getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
        } else {
            // A new executor is made for each calculation. The main-looper Handler is what lets
            // the worker post UI work back.
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            // Every EditText is read here on the main thread. The worker gets only strings and
            // numbers. The significance level stays a string and is parsed in
            // HypothesisTaskRunnable.
            String hypothesis = hypothesisInput.getText().toString();
            String significance = significanceInput.getText().toString();
            String sd = stdDevInput.getText().toString();
            String mu = meanInput.getText().toString();
            String xBar = sampleMeanInput.getText().toString();
            String n = sampleSizeInput.getText().toString();



            // Parsing happens on the main thread before any work starts; a malformed number or a
            // decimal sample size shows a toast and stops here.
            double stdDev;
            double muValue;
            double meanValue;
            int sampleSize;
            try {
                stdDev = Double.parseDouble(sd);
                muValue = Double.parseDouble(mu);
                meanValue = Double.parseDouble(xBar);
                sampleSize = Integer.parseInt(n);
            } catch (NumberFormatException e) {
                Toast.makeText(this.getContext(), this.getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
                return;
            }



            // The dialog is built now but only shown by ResultDisplayRunnable, after the results
            // have been drawn into containerPrincipal.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), android.R.style.Theme_Material_Light_NoActionBar);
            View rootView = this.getLayoutInflater().inflate(R.layout.container_principal, null);
            builder.setView(rootView);
            AlertDialog dialog = builder.create();
            Button btnBack = rootView.findViewById(R.id.back);
            LinearLayout containerPrincipal = rootView.findViewById(R.id.P_Simple);


            // Shown before the work starts. It is hidden either by ResultDisplayRunnable or by the
            // parse-failure branch in HypothesisTaskRunnable.
            LoadingOverlay.INSTANCE.show(this.requireActivity());
            // A fresh holder for each calculation. HypothesisTaskRunnable stores its CalleRen test
            // on it.
            ProgressHolder presenter = new ProgressHolder();

            executor.execute(
                    new HypothesisTaskRunnable(
                            this,
                            presenter,
                            significance,
                            hypothesis,
                            muValue,
                            meanValue,
                            stdDev,
                            sampleSize,
                            handler,
                            containerPrincipal,
                            dialog
                    )
            );

            // Attached after execute, yet still in time: the dialog is shown by a runnable posted
            // to the main looper, which cannot run before this method returns.
            btnBack.setOnClickListener(new DismissListener(dialog, 2));
        }
    }

    @Override
    public final void onText(String text) {
        // Passes the recognized text and the activity to KeywordMatcher, together with navigation
        // commands built with this fragment.
        KeywordMatcher.handleTStudentCommand(
                this.requireActivity(),
                text,
                VoiceCommands.INSTANCE.createNavigationCommands(this.requireActivity(), this)
        );
    }
}
