/*
 * Runs a Welch two-sample t test on two comma-separated samples typed on this page. onCreateView
 * builds the settings sheet that holds D and wires the page buttons. onViewCreated binds the α
 * field to the page keyboard, and onResume fills in the default hypothesis. calculate2 checks the
 * fields and parses both samples. It then starts a worker that builds the WelchTTest and its
 * report texts, posts the rendering back to the main thread, and saves the inputs as a history
 * record under key 2. showHistory reads those records back and refills the fields when one is
 * chosen; onText hands recognised speech to the voice router.
 */
package app.hypothesis.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import app.anova.results.ActionClickListener;
import app.anova.results.ActionClickListener2;
import app.anova.results.ActivityClickListener;
import app.click.RestartClickListener;
import app.database.SampleRecordStore;
import app.history.StatisticsRecordList;
import app.hypothesis.WelchTTest;
import app.hypothesis.render.MeanDifferenceRenderer;
import app.input.Calculator;
import app.input.EditTextStyler;
import app.listeners3.FocusInputDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.listeners5.ProgressListener;
import app.proportions.callbacks.TextSetter;
import app.speech.SpeechUtils;
import app.stats.navigation.NavigationHandlers;
import app.ui.dialogs.ArrayDialogHelper;
import app.ui.dialogs.DialogButtonClickListener;
import app.voice2.VoiceCommandRouter;
import callbacks.TextCallback;
import lg.DismissClickListener;
import overlay.LoadingOverlay;
import prefs.PreferencesManager;
import stats2.Item;
import util.EditTextUtils;
import util.NumberParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Page 0 of the two-means t test with unknown, unequal variances (Welch): both samples as
 * comma-separated data. It validates the input, runs the test off the main thread, shows the
 * report and stores the inputs in PDHDIFERENTES.
 */
public class CalleRenFragment extends Fragment implements ProgressListener, TextCallback {
    /**
     * Index into hypothesisOptions of the hypothesis shown by default: the two-sided test.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * The chosen string is passed verbatim to WelchTTest and written into the history description,
     * so changing this wording changes what the test receives.
     */
    public final String[] hypothesisOptions = new String[]{
            "H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D",
            "H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D",
            "H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"};

    /**
     * Created in onAttach; the volume-up handler of the settings sheet launches speech recognition
     * through it.
     */
    public ActivityResultLauncher<Intent> launcher;
    public TextInputEditText hypothesisInput;
    public EditText significanceInput;
    public EditText dataInput1;
    public EditText dataInput2;
    /**
     * Lives in the settings sheet, not the page layout, so it exists from onCreateView even while
     * the sheet is closed; calculate2, onClearRequested and the history listener read or write it
     * directly.
     */
    public EditText differenceInput;
    public MyKeyboard mainKeyboard;
    public MyKeyboard sheetKeyboard;
    /**
     * Built once per view and afterwards only shown or dismissed, so D keeps its value between
     * openings.
     */
    public BottomSheetDialog dialog;
    /**
     * Rebuilt by every showHistory call; ResetClickListener dismisses it after deleting, so the
     * sheet must have been opened before that listener runs.
     */
    public BottomSheetDialog historySheet;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        launcher = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pdh106_2z_dvi_celdas, container, false);

        // Settings sheet: only the hypothesised difference D is used by this test.
        dialog = new BottomSheetDialog(requireActivity());
        // Inflated with a null parent because the sheet, not the page, becomes its parent.
        View sheetView = inflater.inflate(R.layout.sheet_prueba_hipotesis_configuraciones, null);
        dialog.setContentView(sheetView);
        // Volume up inside the sheet starts speech input, as on the page.
        dialog.setOnKeyListener((sheet, keyCode, event) -> {
            // Only the key-down action is consumed, so one press starts recognition once; every
            // other key returns false and keeps its default handling.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN
                    && PreferencesManager.INSTANCE.isVoiceEnabled(requireActivity())) {
                SpeechUtils.startSpeechRecognition(requireActivity(), launcher);
                return true;
            }
            return false;
        });
        differenceInput = sheetView.findViewById(R.id.editText2Medias);
        sheetKeyboard = sheetView.findViewById(R.id.keyboardSheet);
        // These sections of the shared settings layout do not apply to this test, so they are
        // hidden.
        sheetView.findViewById(R.id.UnaMedia).setVisibility(View.GONE);
        sheetView.findViewById(R.id.LinearDesviacionConocidas).setVisibility(View.GONE);
        // D defaults to 0, so calculate2 finds it filled unless the user erases it.
        differenceInput.setText("0");
        differenceInput.setShowSoftInputOnFocus(false);
        // The sheet field feeds its own keyboard, not the page keyboard; the connection is reset
        // on every focus change, whether focus is gained or lost.
        differenceInput.setOnFocusChangeListener((v, hasFocus) -> sheetKeyboard.setInputConnection(InputAndTextHelpers.inputConnection(differenceInput)));

        TextView settingsButton = view.findViewById(R.id.configuraciones);
        ImageView cameraButton = view.findViewById(R.id.btnCameraCapture);
        settingsButton.setOnClickListener(new ActivityClickListener(this, 6));
        cameraButton.setOnClickListener(new ActionClickListener2(12, this));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        hypothesisInput = view.findViewById(R.id.Prueba_Hipotesis);
        significanceInput = view.findViewById(R.id.N_significancia);
        dataInput1 = view.findViewById(R.id.BoxDatos1);
        dataInput2 = view.findViewById(R.id.BoxDatos2);
        mainKeyboard = view.findViewById(R.id.keyboard);

        // The α field always types through the page keyboard; like the sheet field, it rebinds on
        // every focus change.
        significanceInput.setOnFocusChangeListener((v, hasFocus) -> mainKeyboard.setInputConnection(InputAndTextHelpers.inputConnection(significanceInput)));
        dataInput1.setOnFocusChangeListener(new FocusInputDispatcher(2, this));
        dataInput2.setOnFocusChangeListener(new FocusTextDispatcher(4, this));
        significanceInput.setShowSoftInputOnFocus(false);
        dataInput1.setShowSoftInputOnFocus(false);
        dataInput2.setShowSoftInputOnFocus(false);
        Calculator.setupCommaList(dataInput1);
        Calculator.setupCommaList(dataInput2);
        // The significance input is capped at 0.50.
        EditTextStyler.addMaxValueWatcher(significanceInput, 0.50);

        TextView newButton = view.findViewById(R.id.nuevo);
        TextView calculateButton = view.findViewById(R.id.calcular);
        TextView historyButton = view.findViewById(R.id.historial);
        newButton.setOnClickListener(v -> onClearRequested());
        calculateButton.setOnClickListener(new RestartClickListener(13, this));
        historyButton.setOnClickListener(new DialogButtonClickListener(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the default only when the field is empty, so a choice made before the fragment
        // paused survives a resume.
        if (hypothesisInput.getText() == null || hypothesisInput.getText().toString().isEmpty()) {
            hypothesisInput.setText(hypothesisOptions[DEFAULT_MODE]);
        }
        // Reattached on every resume, replacing the previous listener; the picker receives the
        // current text and the options, and TextSetter is the callback for the choice.
        hypothesisInput.setOnClickListener(v -> ArrayDialogHelper.show(requireActivity(),
                hypothesisInput.getText().toString(), hypothesisOptions, new TextSetter(1, this)));
    }

    // Clear: both samples empty, D back to 0; α and the hypothesis stay.
    @Override
    public final void onClearRequested() {
        dataInput1.setText("");
        dataInput2.setText("");
        differenceInput.setText("0");
    }

    // Pressing calculate (voice) reaches this method.
    @Override
    public final void onCalculateRequested() {
        calculate2();
    }

    @Override
    public final void onHistoryRequested() {
        showHistory();
    }

    @Override
    public final void onSettingsRequested() {
        dialog.show();
    }

    @Override
    public final void onSettingsClosed() {
        dialog.dismiss();
    }

    /**
     * Validates in a fixed order and stops at the first failure with one toast: any empty field,
     * then the number pattern, then at least three values per sample, then D. Only after all of
     * these pass does it start the background test and write the history record.
     */
    public final void calculate2() {
        if (EditTextUtils.isEmpty(dataInput1) || EditTextUtils.isEmpty(dataInput2)
                || hypothesisInput.getText().toString().isEmpty() || EditTextUtils.isEmpty(significanceInput)) {
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        // Non-negative numbers joined by commas, with optional spaces after each comma.
        final String pattern = "^\\d+(\\.\\d+)?(,\\s*\\d+(\\.\\d+)?)*$";
        String data1 = dataInput1.getText().toString();
        String data2 = dataInput2.getText().toString();
        if (!(data1.matches(pattern) && data2.matches(pattern))) {
            Toast.makeText(getActivity(), getString(R.string.NumeroNoValido), Toast.LENGTH_SHORT).show();
            return;
        }

        // The -1 limit keeps trailing empty pieces. Pieces may begin with the spaces the pattern
        // allows: "1.5, 2,3" gives "1.5", " 2" and "3", and Double.parseDouble accepts these
        // because it ignores surrounding whitespace.
        String[] sample1 = data1.split(",", -1);
        String[] sample2 = data2.split(",", -1);
        for (String value : sample1) {
            if (Objects.equals(value, "")) return;
        }
        for (String value : sample2) {
            if (Objects.equals(value, "")) return;
        }

        // Fewer than three values in either sample stops here; for example "4,5" splits into two
        // pieces and shows the Min3valores message.
        if (sample1.length <= 2 || sample2.length <= 2) {
            Toast.makeText(getActivity(), getString(R.string.Min3valores), Toast.LENGTH_SHORT).show();
            return;
        }
        // D lives in the settings sheet, which is why this message points the user to the
        // settings.
        if (EditTextUtils.isEmpty(differenceInput)) {
            Toast.makeText(getActivity(), getString(R.string.RevisarLosValoresConfiguraciones), Toast.LENGTH_SHORT).show();
            return;
        }

        // Each calculation gets its own single-thread executor, and the handler on the main looper
        // carries the finished texts back to the thread where views may be touched.
        final Executor executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // Everything the worker needs is read from the views here, on the main thread, and
        // captured in finals, so the worker never touches an EditText.
        final FragmentActivity activity = requireActivity();
        final String hypothesis = hypothesisInput.getText().toString();
        final double alpha = NumberParser.parse(significanceInput);
        final double difference = NumberParser.parse(differenceInput);

        // A full-screen light theme without an action bar; the report is rendered into the
        // P_Simple layout inside it, and the back button dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_NoActionBar);
        View dialogView = getLayoutInflater().inflate(R.layout.container_principal, null);
        builder.setView(dialogView);
        final AlertDialog resultDialog = builder.create();
        Button backButton = dialogView.findViewById(R.id.back);
        final LinearLayout layout = dialogView.findViewById(R.id.P_Simple);
        backButton.setOnClickListener(new DismissClickListener(resultDialog, 1));

        // The overlay is hidden once the report is shown.
        LoadingOverlay.INSTANCE.show(activity);
        final MeanDifferenceRenderer renderer = new MeanDifferenceRenderer();
        // Parsing both samples, building the test and composing the texts all happen on the
        // worker; only rendering, showing the dialog and hiding the overlay run on the main
        // thread.
        executor.execute(() -> {
            renderer.result = new WelchTTest(activity,
                    Arrays.stream(sample1).mapToDouble(Double::parseDouble).toArray(),
                    Arrays.stream(sample2).mapToDouble(Double::parseDouble).toArray(),
                    alpha, hypothesis, difference);
            HashMap texts = renderer.buildTexts(activity);
            handler.post(() -> {
                renderer.render(activity, layout, texts);
                resultDialog.show();
                LoadingOverlay.INSTANCE.hide();
            });
        });

        // History record: description, "n₁,n₂,α,D" and both samples.
        String info = hypothesis + "\nD = " + differenceInput.getText().toString() + " → α = " + significanceInput.getText().toString()
                + " → n₁ = " + sample1.length + " → n₂ = " + sample2.length;
        // For example, samples of three and four values with α 0.05 and D 0 give "3,4,0.05,0"; the
        // history listener later splits this string and reads indexes 2 and 3.
        String dimensionData = sample1.length + "," + sample2.length + "," + significanceInput.getText().toString() + "," + differenceInput.getText().toString();
        SampleRecordStore store = new SampleRecordStore(activity);
        // The joined samples keep any spaces after the commas, for example "1.5, 2,3", and the
        // pattern still accepts that text when it is recalled.
        store.insertRecord(2, info.trim(), dimensionData, String.join(",", sample1).trim(), String.join(",", sample2).trim());
        store.close();
    }

    /**
     * Opens a fresh history sheet, fills it from the records stored under key 2, and wires the
     * recall listener and the delete button.
     */
    public final void showHistory() {
        historySheet = new BottomSheetDialog(requireActivity());
        historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        historySheet.show();
        RecyclerView historyList = historySheet.findViewById(R.id.recycleview);
        TextView deleteButton = historySheet.findViewById(R.id.eliminar);

        SampleRecordStore store = new SampleRecordStore(requireActivity());
        List<Item> items = new ArrayList<>();
        // Key 2 is the key calculate2 writes with and ResetClickListener clears. The first four
        // columns become the item's index, title, subtitle and detail.
        Cursor cursor = store.queryRecent(2);
        // With no records a toast appears, but the sheet stays open with an empty list.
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
        StatisticsRecordList adapter = new StatisticsRecordList(requireActivity(), items, "PDHDIFERENTES");
        // A recovered record {DATOS, DATOS1, "n₁,n₂,α,D"} refills both samples, α and D.
        StatisticsRecordList.recordListener = values -> {
            String[] important = values[2].split(",", -1);
            significanceInput.setText(important[2]);
            differenceInput.setText(important[3]);
            dataInput1.setText(values[0]);
            dataInput2.setText(values[1]);
            historySheet.dismiss();
        };
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        deleteButton.setOnClickListener(new ActionClickListener(11, this));
        store.close();
    }

    @Override
    public final void onText(String text) {
        // The handler set is rebuilt for this fragment on every recognised utterance.
        VoiceCommandRouter.handleVoiceInputDesVarDif(requireActivity(), text,
                NavigationHandlers.instance.buildSecondaryHandlers(requireActivity(), this));
    }
}
