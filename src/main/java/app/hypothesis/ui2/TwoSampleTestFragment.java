/*
 * Collects summary statistics for a test on the difference of two means and runs it. onViewCreated
 * binds the inputs, sets the two-sided hypothesis as the title and wires focus and click
 * listeners; onStart, which follows it, adds the title's click listener. calculate requires text
 * in every field, parses the numbers on the main thread, builds the result dialog, shows the
 * loading overlay and hands all of it to a MeanTestTask on a new worker thread, which reports back
 * through a main-looper Handler. onText passes the received text and this fragment's navigation
 * handlers to VoiceCommandRouter.
 */
package app.hypothesis.ui2;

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

import app.anova.results.ActionClickListener;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import app.click.ClickDispatcher;
import click.KnownVarianceListener;
import app.click.FocusChangeDispatcher;
import app.listeners4.FocusChangeHandler;
import app.listeners4.FocusConnectionListener;
import app.listeners3.FocusInputDispatcher;
import util.EditTextUtils;
import app.listeners.FocusChangeListener;
import app.stats.navigation.NavigationHandlers;
import app.stats2.TwoMeansHypothesisRenderer;
import app.samplesize.AltFocusDispatcher;
import app.samplesize.FocusDispatcher2;
import app.speech.SpeechUtils;
import app.listeners5.SampleStepListener;
import app.voice2.VoiceCommandRouter;

import callbacks.TextCallback;

import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import overlay.LoadingOverlay;
import app.input.EditTextStyler;

public class TwoSampleTestFragment extends Fragment
        implements SampleStepListener, TextCallback {

    public ActivityResultLauncher presenter;
    /**
     * All view fields stay null until onViewCreated binds them, so no method that reads them may
     * run earlier.
     */
    public EditText sampleInput1;
    public EditText sampleInput2;
    public EditText meanInput;
    public EditText sampleSize1Input;
    public EditText sampleSize2Input;
    public EditText stdDevInput1;
    public EditText stdDevInput2;
    public EditText significanceInput;
    public TextInputEditText titleInput;
    public MyKeyboard keyboard;
    public TextView newTestView;
    public TextView calculateView;

    /**
     * Index 0 is the two-sided form set as the default title when the view is created; the other two are the
     * one-sided alternatives.
     */
    public final String[] hypothesisTexts = {
            "H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D",
            "H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D",
            "H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs at attach, before onCreate, so presenter is set before any view or listener of this
        // fragment exists.
        presenter = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pdh106_2_z__resumido, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart always follows onViewCreated, so titleInput is bound here; the listener is set
        // again on every start.
        titleInput.setOnClickListener(new ActionClickListener(13, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleInput = view.findViewById(R.id.Prueba_Hipotesis);
        titleInput.setText(hypothesisTexts[0]);
        meanInput = view.findViewById(R.id.editTextMedia);
        significanceInput = view.findViewById(R.id.N_significancia);
        sampleSize1Input = view.findViewById(R.id.editTextMMuestral1);
        sampleSize2Input = view.findViewById(R.id.editTextMMuestral2);
        sampleInput1 = view.findViewById(R.id.editTextMuestra1);
        sampleInput2 = view.findViewById(R.id.editTextMuestra2);
        stdDevInput1 = view.findViewById(R.id.editTextDesviacion1);
        stdDevInput2 = view.findViewById(R.id.editTextDesviacion2);
        keyboard = view.findViewById(R.id.keyboard);
        newTestView = view.findViewById(R.id.nuevo);
        calculateView = view.findViewById(R.id.calcular);

        sampleInput1.setOnFocusChangeListener(new FocusDispatcher2(8, this));
        sampleInput2.setOnFocusChangeListener(new AltFocusDispatcher(6, this));
        meanInput.setOnFocusChangeListener(new FocusChangeListener(7, this));
        significanceInput.setOnFocusChangeListener(new FocusChangeDispatcher(6, this));
        sampleSize1Input.setOnFocusChangeListener(new FocusConnectionListener(5, this));
        sampleSize2Input.setOnFocusChangeListener(new FocusChangeHandler(5, this));
        stdDevInput1.setOnFocusChangeListener(new KnownVarianceListener(5, this));
        stdDevInput2.setOnFocusChangeListener(new FocusInputDispatcher(5, this));

        // Input goes through the in-app keyboard instead of the system one
        sampleInput1.setShowSoftInputOnFocus(false);
        sampleInput2.setShowSoftInputOnFocus(false);
        meanInput.setShowSoftInputOnFocus(false);
        significanceInput.setShowSoftInputOnFocus(false);
        sampleSize1Input.setShowSoftInputOnFocus(false);
        sampleSize2Input.setShowSoftInputOnFocus(false);
        stdDevInput1.setShowSoftInputOnFocus(false);
        stdDevInput2.setShowSoftInputOnFocus(false);

        EditTextStyler.addMaxValueWatcher(significanceInput, 0.5);

        calculateView.setOnClickListener(new ClickDispatcher(12, this));
        newTestView.setOnClickListener(new app.anova.ClickDispatcher(9, this));
    }

    /**
     * Both SampleStepListener callbacks only delegate, so clearing and calculating behave the same
     * whether triggered through this interface or directly.
     */
    @Override
    public void onClearRequested() {
        clearInputs();
    }

    @Override
    public void onCalculateRequested() {
        calculate();
    }

    /**
     * Points the in-app keyboard at the given field by handing MyKeyboard an InputConnection for
     * it.
     */
    public final void attachKeyboardTo(EditText input) {
        InputConnection ic = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(input);
        keyboard.setInputConnection(ic);
    }

    public final void calculate() {
        // Validation happens before any dialog, executor or overlay is created, so a blank field
        // only shows a toast. The title is checked on its raw text, the others through
        // EditTextUtils.isEmpty.
        if (EditTextUtils.isEmpty(sampleInput1) ||
                EditTextUtils.isEmpty(meanInput) ||
                EditTextUtils.isEmpty(sampleInput2) ||
                titleInput.getText().toString().isEmpty() ||
                EditTextUtils.isEmpty(significanceInput) ||
                EditTextUtils.isEmpty(sampleSize1Input) ||
                EditTextUtils.isEmpty(sampleSize2Input) ||
                EditTextUtils.isEmpty(stdDevInput1) ||
                EditTextUtils.isEmpty(stdDevInput2)) {

            Toast.makeText(getContext(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        // Each call gets its own single-thread executor, so every calculation runs on a fresh
        // worker thread.
        Executor executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper so MeanTestTask can post the toast or ShowResultTask back to
        // the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());

        String title = titleInput.getText().toString();
        // The significance stays a string here; MeanTestTask parses it and handles a non-numeric
        // value itself.
        String significance = significanceInput.getText().toString();
        String mean = meanInput.getText().toString();
        // Going by the parses below and the MeanTestTask call, sampleSize1Input and
        // sampleSize2Input supply the two sample means, while sampleInput1 and sampleInput2 supply
        // the two sample sizes.
        String mMuestral1 = sampleSize1Input.getText().toString();
        String mMuestral2 = sampleSize2Input.getText().toString();
        String sampleSize1 = sampleInput1.getText().toString();
        String sampleSize2 = sampleInput2.getText().toString();
        String desv1 = stdDevInput1.getText().toString();
        String desv2 = stdDevInput2.getText().toString();

        double stdDev1 = Double.parseDouble(desv1);
        double stdDev2 = Double.parseDouble(desv2);
        double meanValue = Double.parseDouble(mean);
        double sampleMean1 = Double.parseDouble(mMuestral1);
        double sampleMean2 = Double.parseDouble(mMuestral2);
        double sampleVariance1 = Double.parseDouble(desv1);
        double sampleVariance2 = Double.parseDouble(desv2);
        // Sizes are parsed as decimals and truncated, so a size such as "30.0" is read as 30.
        int sampleSize1Val = (int) Double.parseDouble(sampleSize1);
        int sampleSize2Val = (int) Double.parseDouble(sampleSize2);

        // The result dialog uses a light Material theme without an action bar instead of the
        // default dialog theme.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                getContext(),
                android.R.style.Theme_Material_Light_NoActionBar
        );

        // Inflated with no parent because the dialog, not the fragment's layout, hosts it.
        View popupView = getLayoutInflater().inflate(R.layout.container_principal, null);
        dialogBuilder.setView(popupView);
        AlertDialog dialog = dialogBuilder.create();
        Button backButton = popupView.findViewById(R.id.back);
        // Left empty here; ShowResultTask renders the result blocks into it on the main thread.
        LinearLayout resultLayout = popupView.findViewById(R.id.P_Simple);

        // Shown before the task starts; it is hidden either by ShowResultTask after the dialog is
        // shown or by MeanTestTask's error path.
        LoadingOverlay.INSTANCE.show(requireActivity());

        // A new renderer per calculation, shared by MeanTestTask, which stores the test and builds
        // the blocks, and ShowResultTask, which renders them.
        TwoMeansHypothesisRenderer resultHolder = new TwoMeansHypothesisRenderer();

        // The test is computed off the main thread
        executor.execute(
                new MeanTestTask(this, resultHolder, significance,
                        title, meanValue, sampleMean1, sampleMean2,
                        sampleVariance1, sampleVariance2, sampleSize1Val,
                        sampleSize2Val, stdDev1, stdDev2, handler,
                        resultLayout, dialog)
        );

        backButton.setOnClickListener(new app.listeners.ActionClickListener(dialog, 11));
    }

    /**
     * Clears the seven numeric fields only; the title and the significance level keep their text.
     */
    public final void clearInputs() {
        sampleInput1.setText("");
        meanInput.setText("");
        sampleInput2.setText("");
        sampleSize1Input.setText("");
        sampleSize2Input.setText("");
        stdDevInput1.setText("");
        stdDevInput2.setText("");
    }

    /**
     * Hands the text to VoiceCommandRouter together with the handler set NavigationHandlers builds
     * for this fragment, rebuilt on every call.
     */
    @Override
    public void onText(String text) {
        VoiceCommandRouter.handleVoiceInputZConocidos(
                requireContext(),
                text,
                NavigationHandlers.instance.buildPrimaryHandlers(
                        requireContext(),
                        this
                )
        );
    }

    public static final int DEFAULT_CODE = 0;
}
