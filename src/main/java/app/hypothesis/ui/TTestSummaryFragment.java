/*
 * Runs a Welch two-sample t test from summary statistics instead of raw data. onViewCreated binds
 * the eight numeric fields, turns off the system keyboard on each, and wires the calculate and
 * clear buttons; onResume restores the default hypothesis. calculate checks that every field is
 * filled and parses the values on the main thread. A worker then builds the WelchTTest and its
 * report texts, and DeferredDialogRunnable finishes on the main thread. openHistory reads the
 * records that the raw-data page stores under key 2 and copies part of a chosen record back into
 * the fields.
 */
package app.hypothesis.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.database.SampleRecordStore;
import app.frequency.InputFocusDispatcher;
import app.frequency.InputFocusDispatcher2;
import app.history.StatisticsRecordList;
import app.hypothesis.WelchTTest;
import app.hypothesis.render.MeanDifferenceRenderer;
import app.hypothesis2.DeferredDialogRunnable;
import app.input.EditTextStyler;
import app.listeners3.FocusValidationDispatcher;
import app.listeners5.ProgressListener;
import app.samplesize.AltFocusDispatcher;
import app.samplesize.FocusDispatcher;
import app.samplesize.FocusDispatcher2;
import app.speech.SpeechUtils;
import app.stats.navigation.NavigationHandlers;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.FocusChangeRouter;
import app.ui.listeners.VisibilityClickListener;
import app.voice2.VoiceCommandRouter;

import callbacks.TextCallback;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import lg.DismissClickListener;

import overlay.LoadingOverlay;

import stats2.Item;

import util.EditTextUtils;
import util.NumberParser;

/**
 * Summary page of the two-means t test with unknown, unequal variances (Welch): hypothesis, D,
 * significance, and the mean, standard deviation and size of each sample. The test is computed
 * off the main thread and shown in a full-screen dialog.
 */
public class TTestSummaryFragment extends Fragment implements ProgressListener, TextCallback {
    /**
     * Index of the default entry in hypothesisOptions, read by onResume.
     */
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * The chosen string is passed verbatim to WelchTTest, so its wording is part of what the test
     * receives; the list is the same as on the raw-data page.
     */
    public final String[] hypothesisOptions = new String[]{
            "H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D",
            "H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D",
            "H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"};
    /**
     * Created in onAttach by SpeechUtils, with this fragment as the text callback.
     */
    public ActivityResultLauncher<Intent> launcher;
    /**
     * The single in-app keyboard shared by all eight fields; bindKeyboard switches which field it
     * types into.
     */
    public MyKeyboard keyboard;
    public TextInputEditText hypothesisInput;
    public EditText significanceInput;
    /** D, the hypothesised difference of the means. */
    public EditText meanInput;
    /** Mean of sample 1 and of sample 2. */
    public EditText primaryInput;
    public EditText secondaryInput;
    /** Standard deviation of sample 1 and of sample 2. */
    public EditText deviationInput;
    public EditText inputField;
    /** Size of sample 1 and of sample 2. */
    public EditText sizeInput;
    public EditText valueInput;
    /**
     * Built anew by every openHistory call; the recall listener dismisses it.
     */
    public BottomSheetDialog historySheet;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        launcher = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pdh106_2z_dvi_resumido, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        hypothesisInput = view.findViewById(R.id.Prueba_Hipotesis);
        meanInput = view.findViewById(R.id.editTextMedia);
        significanceInput = view.findViewById(R.id.N_significancia);
        primaryInput = view.findViewById(R.id.editTextMMuestral1);
        secondaryInput = view.findViewById(R.id.editTextMMuestral2);
        deviationInput = view.findViewById(R.id.editTextDesviacion1);
        inputField = view.findViewById(R.id.editTextDesviacion2);
        sizeInput = view.findViewById(R.id.editTextMuestra1);
        valueInput = view.findViewById(R.id.editTextMuestra2);
        keyboard = view.findViewById(R.id.keyboard);

        // Each field points the in-app keyboard at itself when it gains focus.
        meanInput.setOnFocusChangeListener(new app.frequency.FocusChangeDispatcher(3, this));
        significanceInput.setOnFocusChangeListener(new FocusChangeRouter(6, this));
        primaryInput.setOnFocusChangeListener(new FocusDispatcher2(7, this));
        secondaryInput.setOnFocusChangeListener(new AltFocusDispatcher(5, this));
        deviationInput.setOnFocusChangeListener(new InputFocusDispatcher(6, this));
        inputField.setOnFocusChangeListener(new FocusDispatcher(3, this));
        sizeInput.setOnFocusChangeListener(new InputFocusDispatcher2(6, this));
        valueInput.setOnFocusChangeListener(new FocusValidationDispatcher(4, this));
        for (EditText field : new EditText[]{meanInput, significanceInput, primaryInput, secondaryInput,
                deviationInput, inputField, sizeInput, valueInput}) {
            // With the system soft keyboard suppressed, focusing a field does not raise it over
            // the in-app keyboard.
            field.setShowSoftInputOnFocus(false);
        }
        // The significance input is capped at 0.50, as on the other two-sample pages.
        EditTextStyler.addMaxValueWatcher(significanceInput, 0.50);

        ((TextView) view.findViewById(R.id.calcular)).setOnClickListener(new DialogClickListener(this, 13));
        ((TextView) view.findViewById(R.id.nuevo)).setOnClickListener(v -> onClearRequested());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The two-sided hypothesis is set only while the field is empty, so an earlier choice is
        // kept.
        if (hypothesisInput.getText().toString().isEmpty()) {
            hypothesisInput.setText(hypothesisOptions[DEFAULT_STATE]);
        }
        // Set again on every resume, replacing the previous listener.
        hypothesisInput.setOnClickListener(new VisibilityClickListener(7, this));
    }

    // Clear: every value field empties; the hypothesis and the significance stay.
    @Override
    public final void onClearRequested() {
        for (EditText field : new EditText[]{meanInput, primaryInput, secondaryInput, deviationInput, inputField, sizeInput, valueInput}) {
            field.setText("");
        }
    }

    // The voice command "calcular" reaches this method.
    @Override
    public final void onCalculateRequested() {
        calculate();
    }

    /**
     * Points the keyboard at the field's input connection; keystrokes then go to that field until
     * another call rebinds the keyboard.
     */
    public final void bindKeyboard(EditText field) {
        keyboard.setInputConnection(androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(field));
    }

    /**
     * Refuses to start unless all eight numeric fields and the hypothesis are filled. It parses
     * every value before any dialog or overlay appears, so a bad number leaves the screen as it
     * was.
     */
    public final void calculate() {
        for (EditText field : new EditText[]{meanInput, significanceInput, primaryInput, secondaryInput,
                deviationInput, inputField, sizeInput, valueInput}) {
            if (EditTextUtils.isEmpty(field)) {
                Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (hypothesisInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }
        final FragmentActivity activity = requireActivity();
        final Executor executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        final String hypothesis = hypothesisInput.getText().toString();
        final double alpha, difference, mean1, mean2, deviation1, deviation2;
        final int size1, size2;
        try {
            // Parsing stays on the main thread inside the try, so a NumberFormatException shows a
            // toast instead of reaching the worker.
            alpha = NumberParser.parse(significanceInput);
            difference = NumberParser.parse(meanInput);
            mean1 = NumberParser.parse(primaryInput);
            mean2 = NumberParser.parse(secondaryInput);
            deviation1 = NumberParser.parse(deviationInput);
            deviation2 = NumberParser.parse(inputField);
            // Sizes are truncated, not rounded: 12.7 becomes 12 and -0.5 becomes 0.
            size1 = (int) NumberParser.parse(sizeInput);
            size2 = (int) NumberParser.parse(valueInput);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        // The same full-screen dialog as on the raw-data page: the report goes into P_Simple, and
        // the back button dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_NoActionBar);
        View dialogView = getLayoutInflater().inflate(R.layout.container_principal, null);
        builder.setView(dialogView);
        final AlertDialog resultDialog = builder.create();
        Button backButton = dialogView.findViewById(R.id.back);
        final LinearLayout layout = dialogView.findViewById(R.id.P_Simple);
        backButton.setOnClickListener(new DismissClickListener(resultDialog, 1));

        // The overlay stays up until DeferredDialogRunnable shows the report.
        LoadingOverlay.INSTANCE.show(activity);
        final MeanDifferenceRenderer renderer = new MeanDifferenceRenderer();
        // Building the test and its texts runs off the main thread; the handler posts the view
        // work back to the main thread.
        executor.execute(() -> {
            // Unlike on the raw-data page, this WelchTTest constructor takes alpha, hypothesis and
            // difference first, then both means, both deviations and both sizes.
            renderer.result = new WelchTTest(activity, alpha, hypothesis, difference, mean1, mean2,
                    deviation1, deviation2, size1, size2);
            HashMap texts = renderer.buildTexts(activity);
            handler.post(new DeferredDialogRunnable(this, renderer, layout, texts, resultDialog, 1));
        });
    }

    /**
     * History of the unequal-variances test (the records the comma-data page saves): a recovered
     * record ("n₁,n₂,α,D") refills the two sizes, the significance and D.
     */
    public final void openHistory() {
        historySheet = new BottomSheetDialog(requireActivity());
        historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        historySheet.show();
        RecyclerView historyList = historySheet.findViewById(R.id.recycleview);
        SampleRecordStore store = new SampleRecordStore(requireActivity());
        List<Item> items = new ArrayList<>();
        // Key 2 is shared with the raw-data page, so this list shows the records that page saved.
        Cursor cursor = store.queryRecent(2);
        // An empty table only raises a toast; the sheet still opens with no rows.
        if (cursor.getCount() == 0) {
            Toast.makeText(getActivity(), "No data", Toast.LENGTH_SHORT).show();
        } else {
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.index = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.subtitle = cursor.getString(2);
                item.detail = cursor.getString(3);
                items.add(item);
            }
        }
        // Assigning the static recordListener takes recall over from any page that set it earlier.
        // Only the sizes, α and D are restored, and the means and deviations stay as typed. With
        // "3,4,0.05,0" the sizes become 3 and 4, α becomes 0.05 and D becomes 0.
        StatisticsRecordList.recordListener = values -> {
            String[] important = values[2].split(",", -1);
            sizeInput.setText(important[0]);
            valueInput.setText(important[1]);
            significanceInput.setText(important[2]);
            meanInput.setText(important[3]);
            historySheet.dismiss();
        };
        historyList.setAdapter(new StatisticsRecordList(requireActivity(), items, "PDHDIFERENTES"));
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        store.close();
    }

    @Override
    public final void onText(String text) {
        // The handler set is rebuilt for this fragment on every recognised utterance.
        VoiceCommandRouter.handleVoiceInputDesVarDif(requireActivity(), text,
                NavigationHandlers.instance.buildSecondaryHandlers(requireActivity(), this));
    }
}
