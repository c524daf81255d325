/*
 * Runs the same two-sample hypothesis test from summary statistics instead of raw lists: sample
 * means, deviations and sizes, plus D and α. onCreateView only inflates the layout, and
 * onViewCreated binds every field before onResume fills in the default hypothesis.
 * validateAndCalculate parses all values on the main thread and shows the loading overlay. It then
 * hands a DelayedResultTask to a new single-thread executor, together with a main-looper handler,
 * the result dialog and its layout. Unlike the raw-data form, nothing is saved to the database.
 */
package calleren.ui;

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

import app.click.ClickDispatcher;
import click.KnownVarianceListener;

import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import app.anova.results.ActivityClickListener;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.listeners3.FocusInputDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusValidationDispatcher;

import app.listeners4.FocusConnectionListener;
import app.listeners4.FocusChangeHandler;

import app.listeners5.ProgressListener;

import app.samplesize.FocusDispatcher;

import app.hypothesis.ui.DelayedResultTask;
import app.ui.listeners.DeleteAllListener;
import app.hypothesis.render2.HypothesisResultRenderer;

import app.speech.SpeechUtils;
import app.voice2.VoiceCommandRouter;
import app.stats.navigation.NavigationHandlers;

import callbacks.TextCallback;

import overlay.LoadingOverlay;

import app.input.EditTextStyler;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;

import util.EditTextUtils;

public class SummaryStatsTestFragment extends Fragment implements ProgressListener, TextCallback {
    public final static int DEFAULT_STATE = 0;
    /**
     * DEFAULT_STATE (0) selects the two-sided test. The text in hypothesisField is passed to the
     * task as the title, and TitleSetter can overwrite it.
     */
    public final String[] hypothesisOptions = new String[]{"H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D",
            "H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D",
            "H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"};
    public ActivityResultLauncher presenter;
    /**
     * Receives an InputConnection through bindKeyboard, so its keys write into whichever field was
     * bound last.
     */
    public MyKeyboard keyboard;
    public TextInputEditText hypothesisField;
    public EditText meanField;
    public EditText significanceField;
    public EditText meanSample1Field;
    public EditText meanSample2Field;
    public EditText sampleSize1Field;
    public EditText sampleSize2Field;
    public EditText deviation1Field;
    public EditText deviation2Field;
    public TextView newButton;
    public TextView calculateButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The fragment is the TextCallback, so recognized speech ends up in onText.
        presenter = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pdh106_2z_dvi_resumido, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The two-sided hypothesis is set only when no hypothesis has been chosen yet, so an
        // earlier choice is kept.
        if (hypothesisField.getText().toString().isEmpty()) {
            hypothesisField.setText(hypothesisOptions[DEFAULT_STATE]);
        }
        // Attached on every resume, replacing the previous click listener.
        hypothesisField.setOnClickListener(new ClickDispatcher(11, this));

    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        hypothesisField = v.findViewById(R.id.Prueba_Hipotesis);
        // medias y desviaciones estándar
        meanField = v.findViewById(R.id.editTextMedia);
        significanceField = v.findViewById(R.id.N_significancia);
        keyboard = v.findViewById(R.id.keyboard);
        meanSample1Field = v.findViewById(R.id.editTextMMuestral1);
        meanSample2Field = v.findViewById(R.id.editTextMMuestral2);
        sampleSize1Field = v.findViewById(R.id.editTextMuestra1);
        sampleSize2Field = v.findViewById(R.id.editTextMuestra2);
        deviation1Field = v.findViewById(R.id.editTextDesviacion1);
        deviation2Field = v.findViewById(R.id.editTextDesviacion2);

        newButton = v.findViewById(R.id.nuevo);
        calculateButton = v.findViewById(R.id.calcular);

        sampleSize1Field.setOnFocusChangeListener(new FocusConnectionListener(4, this));
        sampleSize2Field.setOnFocusChangeListener(new FocusChangeHandler(4, this));
        meanField.setOnFocusChangeListener(new KnownVarianceListener(4, this));
        significanceField.setOnFocusChangeListener(new FocusInputDispatcher(4, this));

        meanSample1Field.setOnFocusChangeListener(new FocusTextDispatcher(5, this));
        meanSample2Field.setOnFocusChangeListener(new FocusRefreshDispatcher(5, this));
        deviation1Field.setOnFocusChangeListener(new FocusValidationDispatcher(5, this));
        deviation2Field.setOnFocusChangeListener(new FocusDispatcher(4, this));

        // None of these fields opens the system soft keyboard on focus; the layout holds a
        // MyKeyboard view, which bindKeyboard connects to a field.
        sampleSize1Field.setShowSoftInputOnFocus(false);
        sampleSize2Field.setShowSoftInputOnFocus(false);
        meanField.setShowSoftInputOnFocus(false);
        significanceField.setShowSoftInputOnFocus(false);
        meanSample1Field.setShowSoftInputOnFocus(false);
        meanSample2Field.setShowSoftInputOnFocus(false);
        deviation1Field.setShowSoftInputOnFocus(false);
        deviation2Field.setShowSoftInputOnFocus(false);
        // Applies the same 0.50 bound on α as the raw-data form.
        EditTextStyler.addMaxValueWatcher(significanceField, 0.50);


        // Fully qualified because a different ClickDispatcher, from app.click, is already imported
        // for the hypothesis field.
        calculateButton.setOnClickListener(new app.anova.ClickDispatcher(8, this));
        newButton.setOnClickListener(new ActivityClickListener(this, 7));
    }

    @Override
    public final void onClearRequested() {
        clearFields();
    }

    @Override
    public final void onCalculateRequested() {
        validateAndCalculate();
    }

    /**
     * All nine inputs must be non-empty, and then all must parse: the sizes as int, the rest as
     * double. The first failure shows the same message and returns before any dialog or overlay is
     * created.
     */
    public final void validateAndCalculate() {
        // Si hay campos vacios al momento de presionar se retorna
        if (EditTextUtils.isEmpty(sampleSize1Field) ||
                EditTextUtils.isEmpty(meanField) ||
                EditTextUtils.isEmpty(sampleSize2Field) ||
                hypothesisField.getText().toString().isEmpty() ||
                EditTextUtils.isEmpty(significanceField) ||
                EditTextUtils.isEmpty(meanSample1Field) ||
                EditTextUtils.isEmpty(meanSample2Field) ||
                EditTextUtils.isEmpty(deviation1Field) ||
                EditTextUtils.isEmpty(deviation2Field)) {
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        // Hilo para el calculo
        final Executor executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());

        String title = hypothesisField.getText().toString();
        String alphaText = significanceField.getText().toString();

        String deviation1 = deviation1Field.getText().toString(); // raw
        String deviation2 = deviation2Field.getText().toString();

        String difference_g = meanField.getText().toString();
        String _meanSample1 = meanSample1Field.getText().toString();
        String _meanSample2 = meanSample2Field.getText().toString();
        String sampleSizePop1 = sampleSize1Field.getText().toString();
        String sampleSizePop2 = sampleSize2Field.getText().toString();

        double desv1, desv2, difference, meanSample1, meanSample2;
        int num_popSize1, num_popSize2;
        try {
            desv1 = Double.parseDouble(deviation1);
            desv2 = Double.parseDouble(deviation2);
            difference = Double.parseDouble(difference_g);
            meanSample1 = Double.parseDouble(_meanSample1);
            meanSample2 = Double.parseDouble(_meanSample2);
            // Sizes use Integer.parseInt, so "30" passes while "30.0" or "3e1" throws and leads to
            // the toast.
            num_popSize1 = Integer.parseInt(sampleSizePop1);
            num_popSize2 = Integer.parseInt(sampleSizePop2);
            // α is parsed only as a check; the text itself is what goes to the task.
            Double.parseDouble(alphaText);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        // This method only creates the dialog; it passes the dialog, together with the layout to
        // fill, to DelayedResultTask.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_NoActionBar);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.container_principal, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        Button backButton = dialogView.findViewById(R.id.back);
        LinearLayout layout = dialogView.findViewById(R.id.P_Simple);

        // Shown before the task is submitted; ShowSummaryResultRunnable hides it when it runs.
        LoadingOverlay.INSTANCE.show(requireActivity());
        HypothesisResultRenderer calculator = new HypothesisResultRenderer();
        // The values reach the task already parsed, unlike ResultComputeTask, which receives raw
        // token strings.
        executor.execute(new DelayedResultTask(this, calculator, alphaText, title, difference, meanSample1, meanSample2, desv1, desv2, num_popSize1, num_popSize2, handler, layout, alertDialog,
                1));
        backButton.setOnClickListener(new DeleteAllListener(alertDialog, 1));

    }

    public final void bindKeyboard(EditText et) {
        // Gets an InputConnection for the given field and hands it to the keyboard, so later key
        // presses edit that field; calling this with another field moves the keyboard to it.
        final InputConnection ic = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(et);
        keyboard.setInputConnection(ic);
    }

    /**
     * Clears D, the means, the sizes and the deviations to empty, unlike the raw-data form, which
     * resets D to 0; α and the hypothesis stay.
     */
    public final void clearFields() {
        meanField.setText("");
        sampleSize1Field.setText("");
        sampleSize2Field.setText("");
        meanSample1Field.setText("");
        meanSample2Field.setText("");
        deviation1Field.setText("");
        deviation2Field.setText("");
    }

    @Override
    public final void onText(String text) {
        // Uses requireContext where the raw-data form passes requireActivity; both throw if the
        // fragment is not attached.
        VoiceCommandRouter.handleVoiceInputDesVarIguales(requireContext(), text, NavigationHandlers.instance.buildTertiaryHandlers(requireContext(), this));
    }
}
