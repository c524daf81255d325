/*
 * Collects two raw samples as comma-separated lists, plus the hypothesized difference D and the
 * significance α, and runs a two-sample hypothesis test on them. Views are bound in onCreateView
 * and onViewCreated, so onResume can rely on hypothesisField already being set.
 * validateAndCalculate checks and parses the input on the main thread and shows a loading overlay.
 * It then hands a ResultComputeTask to a fresh single-thread executor and stores a summary record
 * without waiting for the result. Voice input arrives through onText, and the ProgressListener
 * callbacks open or close the settings sheet, clear the inputs or start the calculation.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.VisibilityClickListener;
import app.ui.DialogDismissClickListener;
import app.listeners.FocusChangeListener;
import app.listeners.SwitchClickListener;
import app.hypothesis.fragment.KeyHandler;
import app.listeners3.FocusInputDispatcher;
import app.listeners4.ViewClickListener;
import app.listeners4.FocusConnectionListener;
import app.listeners5.ProgressListener;
import app.anova.ClickRouter;
import app.anova.results.ActionClickListener;
import app.database.SampleRecordStore;
import app.hypothesis.render2.HypothesisResultRenderer;
import app.speech.SpeechUtils;
import app.voice2.VoiceCommandRouter;
import app.stats.navigation.NavigationHandlers;
import app.click.FocusChangeDispatcher;
import callbacks.TextCallback;
import overlay.LoadingOverlay;
import app.input.Calculator;
import app.input.EditTextStyler;
import util.EditTextUtils;
import util.NumberParser;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RawDataTestFragment extends Fragment implements ProgressListener, TextCallback {
    /**
     * Picked by index, where DEFAULT_STATE (0) is the two-sided test; the text that ends up in
     * hypothesisField is later read back and passed to the test as its title.
     */
    public final String[] hypothesisOptions = new String[]{"H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D",
            "H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D",
            "H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"};
    public TextView resultLabel;
    public TextView calculateButton;
    /**
     * Set in onAttach by SpeechUtils, with this fragment passed as the TextCallback whose onText
     * hands the text to VoiceCommandRouter.
     */
    public ActivityResultLauncher presenter;
    public MyKeyboard keyboard;
    public TextInputEditText hypothesisField;
    public EditText meanField;
    public EditText significanceField;
    public EditText dataField1;
    public EditText dataField2;
    public TextView deleteButton;
    public TextView newButton;
    public RecyclerView historyList;
    public BottomSheetDialog historialSheet;
    public LinearLayout unitLayout;
    public LinearLayout varianceLayout;
    public MyKeyboard dataKeyboard;
    /**
     * Settings sheet built in onCreateView; it holds meanField, the D value, so D is entered apart
     * from the main form.
     */
    public BottomSheetDialog configSheetDialog;
    public ImageView imageButton;
    public final static int DEFAULT_STATE = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Done in onAttach, before any view or listener exists that could ask for speech input.
        presenter = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pdh106_2z_dvi_celdas, container, false);
        resultLabel = view.findViewById(R.id.configuraciones);
        imageButton = view.findViewById(R.id.btnCameraCapture);
        configSheetDialog = new BottomSheetDialog(requireActivity());
        // Inflated with a null parent because the sheet supplies its own container through
        // setContentView.
        View modalLayout = inflater.inflate(R.layout.sheet_prueba_hipotesis_configuraciones, null);
        configSheetDialog.setContentView(modalLayout);
        configSheetDialog.setOnKeyListener(new KeyHandler(1, this));

        meanField = modalLayout.findViewById(R.id.editText2Medias);
        unitLayout = modalLayout.findViewById(R.id.UnaMedia);
        varianceLayout = modalLayout.findViewById(R.id.LinearDesviacionConocidas);
        keyboard = modalLayout.findViewById(R.id.keyboardSheet);

        // Both sections are hidden so only the D field shows in the sheet, and D starts at 0, the
        // case μ₁ - μ₂ = 0.
        unitLayout.setVisibility(View.GONE);
        varianceLayout.setVisibility(View.GONE);
        meanField.setText("0");
        meanField.setOnFocusChangeListener(new FocusInputDispatcher(3, this));
        // The system soft keyboard stays closed when this field gets focus; the layouts hold
        // MyKeyboard views for input instead.
        meanField.setShowSoftInputOnFocus(false);
        resultLabel.setOnClickListener(new ViewClickListener(9, this));
        imageButton.setOnClickListener(new ClickRouter(7, this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The two-sided hypothesis is set only when no hypothesis has been chosen yet, so an
        // earlier choice is kept.
        if (hypothesisField.getText().toString().isEmpty()) {
            hypothesisField.setText(hypothesisOptions[DEFAULT_STATE]);
        }
        // Attached on every resume, replacing the previous click listener rather than adding a
        // second one.
        hypothesisField.setOnClickListener(new ActionClickListener(12, this));
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        hypothesisField = v.findViewById(R.id.Prueba_Hipotesis);

        significanceField = v.findViewById(R.id.N_significancia);
        dataField1 = v.findViewById(R.id.BoxDatos1);
        dataField2 = v.findViewById(R.id.BoxDatos2);
        dataKeyboard = v.findViewById(R.id.keyboard);

        newButton = v.findViewById(R.id.nuevo);
        calculateButton = v.findViewById(R.id.calcular);

        significanceField.setOnFocusChangeListener(new FocusChangeListener(6, this));
        dataField1.setOnFocusChangeListener(new FocusChangeDispatcher(5, this));
        dataField2.setOnFocusChangeListener(new FocusConnectionListener(3, this));

        significanceField.setShowSoftInputOnFocus(false);
        dataField1.setShowSoftInputOnFocus(false);
        dataField2.setShowSoftInputOnFocus(false);
        // Both sample fields get the same comma-list setup, matching the comma-separated format
        // that validateAndCalculate checks.
        Calculator.setupCommaList(dataField1);
        Calculator.setupCommaList(dataField2);
        EditTextStyler.addMaxValueWatcher(significanceField, 0.50);

        calculateButton.setOnClickListener(new DeleteAllListener(this, 15));
        newButton.setOnClickListener(new VisibilityClickListener(8, this));
        TextView saveButton2 = v.findViewById(R.id.historial);
        saveButton2.setOnClickListener(new SwitchClickListener(12, this));

    }

    @Override
    public final void onHistoryRequested() {
    }

    @Override
    public final void onClearRequested() {
        dataField1.setText("");
        dataField2.setText("");
        // The samples are emptied, but D goes back to its default 0 rather than empty, so a later
        // calculation does not stop at the empty-D check; α and the chosen hypothesis are kept.
        meanField.setText("0");
    }

    @Override
    public final void onSettingsRequested() {
        configSheetDialog.show();
    }

    @Override
    public final void onSettingsClosed() {
        configSheetDialog.dismiss();
    }

    @Override
    public final void onCalculateRequested() {
        // Pressing calculate (voice) reaches this method.
        validateAndCalculate();
    }

    /**
     * Returns early at the first failed check, in this order: required fields, list format, empty
     * items, at least three values per sample, D present, then number parsing. Only when every
     * check passes does the background calculation start and the record get stored.
     */
    public final void validateAndCalculate() {
        // Si hay campos vacios al momento de presionar se retorna
        if (EditTextUtils.isEmpty(dataField1) ||
                EditTextUtils.isEmpty(dataField2) ||
                hypothesisField.getText().toString().isEmpty() ||
                EditTextUtils.isEmpty(significanceField)) {
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        // Accepts non-negative numbers with an optional decimal part, separated by commas that may
        // be followed by whitespace: "1.5, 2,3" passes, while "-1", "1.", "1,,2" and a trailing
        // comma fail.
        final String pattern = "^\\d+(\\.\\d+)?(,\\s*\\d+(\\.\\d+)?)*$";
        String info = dataField1.getText().toString();
        String info_2 = dataField2.getText().toString();
        //revisar si el string de los arreglos es válido
        if (!(info.matches(pattern) && info_2.matches(pattern))) {
            Toast.makeText(getActivity(), getString(R.string.NumeroNoValido), Toast.LENGTH_SHORT).show();
            return;
        }

        // The -1 limit keeps trailing empty items. Items may keep the space after a comma, as " 2"
        // does from "1, 2", and Double.parseDouble still accepts them because it trims whitespace.
        String[] num_array = info.split(",", -1);
        String[] num_array_2 = info_2.split(",", -1);


        for (String numero : num_array) {
            if (Objects.equals(numero, "") || numero == null) {
                return;
            }
        }

        for (String numero : num_array_2) {
            if (Objects.equals(numero, "") || numero == null) {
                return;
            }
        }

        // Validar suficiente cantidad de datos
        if (num_array.length <= 2 || num_array_2.length <= 2) {
            // For example, "4,5" splits into 2 items, so each sample needs at least 3 values to
            // get past this check.
            Toast.makeText(getActivity(), getString(R.string.Min3valores), Toast.LENGTH_SHORT).show();
            return;
        }
        // Validar que valor de media es diferente de vació
        if (EditTextUtils.isEmpty(meanField)) {
            Toast.makeText(getActivity(), getString(R.string.RevisarLosValoresConfiguraciones), Toast.LENGTH_SHORT).show();
            return;
        }

        // Hilo para el calculo
        final Executor executor = Executors.newSingleThreadExecutor();
        // A new single-thread executor is created on every call. The Handler on the main looper
        // lets the task post its UI work back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        String title = hypothesisField.getText().toString();
        String alphaText = significanceField.getText().toString();

        // D is parsed here on the main thread, before the background task starts, and α is
        // checked; text that is not a number asks for the data again.
        double difference;
        try {
            difference = NumberParser.parse(meanField);
            // The parsed α is discarded because only the check matters here; the text itself is
            // passed on and parsed again in ResultComputeTask.
            Double.parseDouble(alphaText);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        // Only created here; ShowResultRunnable shows it after the results are drawn into its
        // P_Simple layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_NoActionBar);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.container_principal, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        Button backButton = dialogView.findViewById(R.id.back);
        LinearLayout layout = dialogView.findViewById(R.id.P_Simple);
        // Shown before the task is submitted; ShowResultRunnable hides it once the dialog is up.
        LoadingOverlay.INSTANCE.show(requireActivity());
        HypothesisResultRenderer calculator = new HypothesisResultRenderer();
        // The task receives the raw token arrays rather than parsed numbers, plus the handler,
        // layout and dialog it needs to post the result back.
        executor.execute(new ResultComputeTask(this, calculator, num_array, num_array_2, title, alphaText, difference, handler, layout, alertDialog));
        // The posted display step runs on this same main thread only after this method returns, so
        // this listener is in place before the dialog can appear.
        backButton.setOnClickListener(new DialogDismissClickListener(alertDialog, 2));

        // lo que va a ser persisitdo en la base de datos
        String dimensionData = num_array.length + "," + num_array_2.length + "," + significanceField.getText().toString() + "," + meanField.getText().toString();
        // dimensionData reads n₁,n₂,α,D, for example "3,4,0.05,0". The join below drops blank
        // items but keeps spaces inside items, so "1, 2,3" is stored as "1, 2,3".
        CharSequence[] mapped1 = Arrays.stream(num_array).filter(infx -> !infx.isBlank()).toArray(String[]::new);
        StringBuilder resultBuilder_num_array_1 = new StringBuilder();
        if (mapped1.length > 0) {
            resultBuilder_num_array_1.append(mapped1[0]);

            for (int i = 1; i < mapped1.length; i++) {
                resultBuilder_num_array_1.append(",").append(mapped1[i]);
            }
        }

        String firstSampleData = resultBuilder_num_array_1.toString();

        CharSequence[] mapped2 = Arrays.stream(num_array_2).filter(infx -> !infx.isBlank()).toArray(String[]::new);
        StringBuilder resultBuilder_num_array_2 = new StringBuilder();
        if (mapped2.length > 0) {
            resultBuilder_num_array_2.append(mapped2[0]); // el primero sin coma

            for (int i = 1; i < mapped2.length; i++) {
                resultBuilder_num_array_2.append(",").append(mapped2[i]); // los demás con coma
            }
        }
        String secondSampleData = resultBuilder_num_array_2.toString();
        // Reuses info for the readable summary: the hypothesis text, a line break, then for
        // example "D = 0 → α = 0.05 → n₁ = 3 → n₂ = 4".
        info = hypothesisField.getText().toString() + "\nD = " + meanField.getText().toString() + " → α = " + significanceField.getText().toString() + " → n₁ = " + num_array.length + " → n₂ = " + num_array_2.length;


        // Written on the main thread right after submission, without waiting for the test result;
        // the helper is closed after its single insert.
        SampleRecordStore dbHelper = new SampleRecordStore(requireActivity());
        dbHelper.insertRecord(3, info.trim(), dimensionData, firstSampleData.trim(), secondSampleData.trim());
        dbHelper.close();
    }

    @Override
    public final void onText(String text) {
        // Recognized speech goes to VoiceCommandRouter together with the handlers that
        // NavigationHandlers builds for this fragment.
        VoiceCommandRouter.handleVoiceInputDesVarIguales(requireActivity(), text, NavigationHandlers.instance.buildTertiaryHandlers(requireActivity(), this));
    }
}
