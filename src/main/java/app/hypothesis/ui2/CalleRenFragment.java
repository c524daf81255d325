/*
 * Runs a two-sample test on the difference of two means, taking σ₁ and σ₂ as given. The user picks
 * one of three hypothesis pairs and enters a significance level and two comma-separated samples on
 * the main view. The difference D and both σ values are entered on a settings bottom sheet. View
 * references are fields set in onCreateView and onViewCreated and read by every later method, so
 * those two calls must come first. calculate validates the input, starts SampleTestTask on a
 * background thread behind a loading overlay and stores a history record. showHistory lists those
 * stored records on a second bottom sheet, and spoken commands arrive through onText.
 */
package app.hypothesis.ui2;

import util.EditTextUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.FocusChangeListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import app.anova.results.ActivityClickListener;
import app.anova.results.ActionClickListener2;

import app.database.SampleRecordStore;

import clicks.IndexedClickListener;

import app.frequency.DismissDialogListener;
import app.frequency.FocusChangeDispatcher;

import app.listeners3.FocusInputDispatcher;
import app.listeners3.FocusValidationDispatcher;

import app.listeners4.FocusChangeHandler;

import app.listeners5.SampleStepListener;

import app.samplesize.FocusDispatcher;

import app.speech.SpeechUtils;

import app.stats2.TwoMeansHypothesisRenderer;

import app.stats.navigation.NavigationHandlers;

import app.voice2.VoiceCommandRouter;

import app.records.RecordClickCallback;

import callbacks.TextCallback;

import app.history.StatisticsRecordList;

import stats2.Item;

import overlay.LoadingOverlay;

import app.input.EditTextStyler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

public class CalleRenFragment extends Fragment implements SampleStepListener, TextCallback {

    public static final int INITIAL_INDEX = 0;
    /**
     * Obtained in onAttach by passing this fragment twice, as the host and as the TextCallback, so
     * the fragment also receives the recognized text.
     */
    public ActivityResultLauncher presenter;

    public ImageView cameraButton;
    public TextView settingsLabel;
    public LinearLayout oneSampleLayout;
    public TextInputEditText hypothesisField;
    /**
     * Built once per onCreateView and reused, while historySheet is rebuilt on every showHistory
     * call.
     */
    public BottomSheetDialog settingsSheet;
    public BottomSheetDialog historySheet;
    /**
     * This field and the two sigma fields live in the settings sheet's view, not the fragment's
     * view, so they stay null until onCreateView has run.
     */
    public EditText differenceField;
    public EditText sigma1Field;
    public EditText sigma2Field;
    public EditText sample1Field;
    public EditText sample2Field;
    public MyKeyboard keyboard;
    public MyKeyboard sheetKeyboard;

    public EditText alphaField;

    /**
     * Index 0 is the two-sided pair, index 1 the left-tailed pair and index 2 the right-tailed
     * pair. onStart puts index 0 into an empty field. calculate copies the chosen text into the
     * task title and into the stored subtitle.
     */
    public final String[] hypotheses = new String[]{
            "H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D",
            "H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D",
            "H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D",
    };


    public TextView deleteButton;
    public RecyclerView historyList;
    public TextView calculateButton;
    public TextView newButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        presenter = SpeechUtils.attachSpeechResult(this,this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pdh106_2_z_celdas, container, false);

        settingsLabel = view.findViewById(R.id.configuraciones);
        cameraButton = view.findViewById(R.id.btnCameraCapture);

        // The sheet and its fields are recreated whenever the view is recreated, so any settings
        // typed before that are lost.
        settingsSheet = new BottomSheetDialog(requireActivity());
        View sheetView = inflater.inflate(R.layout.sheet_prueba_hipotesis_configuraciones,null);
        settingsSheet.setContentView(sheetView);
        settingsSheet.setOnKeyListener(new VolumeKeyListener(this));

        differenceField = sheetView.findViewById(R.id.editText2Medias);
        sigma1Field = sheetView.findViewById(R.id.Desviacion_conocida1);
        sigma2Field = sheetView.findViewById(R.id.Desviacion_conocida2);
        oneSampleLayout = sheetView.findViewById(R.id.UnaMedia);

        sheetKeyboard = sheetView.findViewById(R.id.keyboardSheet);

        // The sheet layout also holds a one-mean section, which is hidden because only D and the
        // two σ fields apply to this test.
        oneSampleLayout.setVisibility(View.GONE);
        // D starts at 0, which makes the null hypothesis compare the two means directly.
        // clearFields restores the same default.
        differenceField.setText("0");

        differenceField.setOnFocusChangeListener(new FocusChangeHandler(6,this));
        sigma1Field.setOnFocusChangeListener(new FocusChangeListener(6,this));
        sigma2Field.setOnFocusChangeListener(new FocusInputDispatcher(6,this));

        // The system soft keyboard stays hidden when these fields gain focus, and the same is done
        // for the main-view fields in onViewCreated.
        differenceField.setShowSoftInputOnFocus(false);
        sigma1Field.setShowSoftInputOnFocus(false);
        sigma2Field.setShowSoftInputOnFocus(false);

        settingsLabel.setOnClickListener(new IndexedClickListener(16,this));
        cameraButton.setOnClickListener(new MenuClickListener(this, 0));


        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // hypothesisField is assigned in onViewCreated, so this method depends on that call having
        // happened first. The first hypothesis is set only while the field is empty, so an earlier
        // choice is kept.
        if (hypothesisField.getText().toString().isEmpty()) {
            hypothesisField.setText(hypotheses[0]);
        }
        hypothesisField.setOnClickListener(new ClickDispatcher(13,this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The fields it assigns are used by onStart and calculate.
        hypothesisField = view.findViewById(R.id.Prueba_Hipotesis);
        alphaField = view.findViewById(R.id.N_significancia);
        newButton = view.findViewById(R.id.nuevo);
        calculateButton = view.findViewById(R.id.calcular);
        keyboard = view.findViewById(R.id.keyboard);
        sample1Field = view.findViewById(R.id.BoxDatos1);
        sample2Field = view.findViewById(R.id.BoxDatos2);

        // Alpha gets a watcher configured with a bound of 0.5.
        EditTextStyler.addMaxValueWatcher(alphaField, 0.5);

        alphaField.setOnFocusChangeListener(new FocusValidationDispatcher(6,this));
        sample1Field.setOnFocusChangeListener(new FocusDispatcher(5,this));
        sample2Field.setOnFocusChangeListener(new FocusChangeDispatcher(4,this));

        alphaField.setShowSoftInputOnFocus(false);
        sample1Field.setShowSoftInputOnFocus(false);
        sample2Field.setShowSoftInputOnFocus(false);

        /** Ajuste de configuraciones de EditText **/
        sample1Field.setOnKeyListener(new CommaListKeyListener(sample1Field));
        sample1Field.addTextChangedListener(new CommaSpacingWatcher(sample1Field));

        sample2Field.setOnKeyListener(new CommaListKeyListener(sample2Field));
        sample2Field.addTextChangedListener(new CommaSpacingWatcher(sample2Field));

        calculateButton.setOnClickListener(new app.anova.ClickDispatcher(10,CalleRenFragment.this));
        newButton.setOnClickListener(new ActivityClickListener(this, 8));

        TextView historyButton = view.findViewById(R.id.historial);
        historyButton.setOnClickListener(new ActionClickListener2(14,this));
    }

    @Override
    public final void onCalculateRequested() {
        calculate();
    }

    @Override
    public final void onClearRequested() {
        clearFields();
    }

    @Override
    public final void onHistoryRequested() {
        showHistory();
    }
    @Override
    public final void onSettingsRequested() {
        settingsSheet.show();
    }

    public final void calculate() {
        // The hypothesis, both samples and alpha must be non-empty. Otherwise a toast is shown and
        // nothing runs or is saved.
        if(hypothesisField.getText().toString().isEmpty() ||
                EditTextUtils.isEmpty(sample1Field) || EditTextUtils.isEmpty(sample2Field) ||
                EditTextUtils.isEmpty(alphaField)){
            Toast.makeText(getActivity(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        String data1 = sample1Field.getText().toString();
        String data2 = sample2Field.getText().toString();

        // Each sample must be unsigned decimals separated by commas, with optional whitespace only
        // after a comma. For example, "1.5, 2,3" passes, but "-1,2", "1,,2", ".5" and a trailing
        // comma do not.
        if(!data1.matches("^\\d+(\\.\\d+)?(,\\s*\\d+(\\.\\d+)?)*$")
                || !data2.matches("^\\d+(\\.\\d+)?(,\\s*\\d+(\\.\\d+)?)*$")) {
            Toast.makeText(getActivity(), getString(R.string.NumeroNoValido), Toast.LENGTH_SHORT).show();
            return;
        }

        // A limit of -1 keeps trailing empty pieces. Pieces keep any space that followed the
        // comma, so "1, 2,3" splits into "1", " 2" and "3".
        String[] dataArray1 = data1.split(",", -1);
        String[] dataArray2 = data2.split(",", -1);

        // An empty piece makes calculate return with no message shown.
        for (String a : dataArray1) {
            if (Objects.equals(a, "") || a == null) return;
        }

        for (String a : dataArray2) {
            if (Objects.equals(a, "") || a == null) return;
        }

        // Each sample needs at least three values, so "4,5" is rejected while "4,5,6" is accepted.
        if (dataArray1.length <= 2 || dataArray2.length <= 2) {
            Toast.makeText(getActivity(), getString(R.string.Min3valores), Toast.LENGTH_SHORT).show();
            return;
        }

        // All three settings values must be filled. If any is missing, the toast after this block
        // asks the user to check the settings.
        boolean valuesCheck = (
                (!EditTextUtils.isEmpty(differenceField) && !EditTextUtils.isEmpty(sigma1Field) &&
                !EditTextUtils.isEmpty(sigma2Field)));

        if(valuesCheck){
            // A new single-thread executor is created on each call. The Handler on the main looper
            // lets the background task run code on the UI thread.
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            String title = hypothesisField.getText().toString();
            String confidence = alphaField.getText().toString();
            String deltaText = differenceField.getText().toString();
            String sigma1Text = sigma1Field.getText().toString();
            String sigma2Text = sigma2Field.getText().toString();

            // D and both σ values are parsed here on the UI thread. The sample strings go to the
            // task still unparsed.
            double delta = Double.parseDouble(deltaText);
            double sigma1 = Double.parseDouble(sigma1Text);
            double sigma2 = Double.parseDouble(sigma2Text);

            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.
                    Builder(getActivity(), android.R.style.Theme_Material_Light_NoActionBar);

            View dialogView = getLayoutInflater().inflate(R.layout.container_principal, null);

            dialogBuilder.setView(dialogView);

            android.app.AlertDialog dialog = dialogBuilder.create();
            Button backButton = dialogView.findViewById(R.id.back);

            LinearLayout cardContainer = dialogView.findViewById(R.id.P_Simple);

            // The overlay is shown before the task is submitted. The task also receives the result
            // dialog and its card container.
            LoadingOverlay.INSTANCE.show(requireActivity());

            TwoMeansHypothesisRenderer renderer = new TwoMeansHypothesisRenderer();

            executor.execute(new SampleTestTask(this, renderer, dataArray1, dataArray2,
                    title,confidence, delta, sigma1, sigma2, handler, cardContainer, dialog));

            backButton.setOnClickListener(new DismissDialogListener(dialog, 4));

            // Stored as n₁,n₂,σ₁,σ₂,α,D using the raw field texts. For example, 4 and 5 values
            // with σ₁=2, σ₂=3, α=0.05 and D=0 give "4,5,2,3,0.05,0".
            String data = dataArray1.length + "," + dataArray2.length + ","
                    + sigma1Field.getText().
                            toString()+ "," + sigma2Field.getText().
                            toString() + "," + alphaField.getText().
                            toString() + "," + differenceField.getText().toString();

            // Blank pieces are dropped and the rest are re-joined with commas without trimming
            // each piece. "1, 2,3" therefore stays "1, 2,3", and trim on the whole string only
            // removes outer whitespace.
            String[] cleanArray1 = Arrays.stream(dataArray1).filter(ss -> !ss.trim().isEmpty()).toArray(String[]::new);
            StringBuilder stringBuilder1 = new StringBuilder();
            if (cleanArray1.length > 0) {
                stringBuilder1.append(cleanArray1[0]);
                for (int i = 1; i < cleanArray1.length; i++) {
                    stringBuilder1.append(",").append(cleanArray1[i]);
                }
            }
            String dataSamples1 = stringBuilder1.toString();

            // Same join as for the first sample, applied to the second.
            String[] cleanArray2 = Arrays.stream(dataArray2).filter(ss -> !ss.trim().isEmpty()).toArray(String[]::new);
            StringBuilder stringBuilder2 = new StringBuilder();
            if (cleanArray2.length > 0) {
                stringBuilder2.append(cleanArray2[0]);
                for (int i = 1; i < cleanArray2.length; i++) {
                    stringBuilder2.append(",").append(cleanArray2[i]);
                }
            }
            String dataSamples2 = stringBuilder2.toString();

            // Builds three lines: the hypothesis text, then "D = 0 → α = 0.05 → n₁ = 4 → n₂ = 5",
            // then "σ₁ = 2→ σ₂ = 3" for the example values above.
            String subtitle = hypothesisField.getText().toString() +
                    "\n" + "D = " + differenceField.getText().toString() +
                    " → α = " + alphaField.getText().toString() +
                    " → n₁ = " +dataArray1.length+ " → n₂ = " +dataArray2.length+"\n"+
                    "σ₁ = " + sigma1Field.getText().toString()+"→ σ₂ = " + sigma2Field.getText().toString();


            SampleRecordStore sampleRecordStore = new SampleRecordStore(requireActivity());
            // The record is saved right after the task is submitted, without waiting for its
            // result. Its type 1 is the same value showHistory passes to queryRecent, so saved
            // runs appear in that list.
            sampleRecordStore.insertRecord(1, subtitle.trim(), data, dataSamples1.trim(), dataSamples2.trim());
            sampleRecordStore.close();

            return;
        }
        Toast.makeText(getActivity(), getString(R.string.RevisarLosValoresConfiguraciones), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSettingsClosed() {
        settingsSheet.dismiss();
    }

    /**
     * Only the samples and the settings values are reset. The chosen hypothesis and alpha are
     * kept.
     */
    public final void clearFields(){
        sample1Field.setText("");
        sample2Field.setText("");
        sigma1Field.setText("");
        sigma2Field.setText("");
        differenceField.setText("0");

    }

    public final void showHistory(){
        Context context = requireActivity();

        // A new sheet is created on each call and shown before its views are looked up. The
        // earlier historySheet reference is replaced.
        historySheet = new BottomSheetDialog(context);
        historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        historySheet.show();

        historyList = historySheet.findViewById(R.id.recycleview);
        deleteButton = historySheet.findViewById(R.id.eliminar);

        SampleRecordStore sampleRecordStore = new SampleRecordStore(requireActivity());
        List<Item> itemList = new ArrayList<>();

        // Columns are read by position: 0 as the index, 1 as the title, 2 as the subtitle and 3 as
        // the detail of each Item.
        Cursor cursor = sampleRecordStore.queryRecent(1);
        // With no rows, a toast is shown, but the adapter is still attached, so the sheet opens
        // with an empty list.
        if (cursor.getCount() == 0) {
            Toast.makeText(getActivity(),"No data", Toast.LENGTH_SHORT).show();
        } else {
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.index = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.subtitle = cursor.getString(2);
                item.detail = cursor.getString(3);
                itemList.add(item);
            }
        }

        StatisticsRecordList adapter = new StatisticsRecordList(requireActivity(),
                itemList);
        // recordListener is static, so this assignment sets the click callback for every
        // StatisticsRecordList and points it at the fragment that opened the history most
        // recently.
        StatisticsRecordList.recordListener = new RecordClickCallback(this);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        deleteButton.setOnClickListener(new MenuClickListener(this, 1));

        // The store is closed only after every row has been copied into itemList, so the adapter
        // does not depend on the cursor.
        sampleRecordStore.close();
    }

    @Override
    public final void onText(String result) {
        // Recognized text is passed to the voice router together with the primary navigation
        // handlers built for this fragment, and the router decides which action to run.
        VoiceCommandRouter.handleVoiceInputZConocidos(requireActivity(), result,
                NavigationHandlers.instance.buildPrimaryHandlers(requireActivity(), this));
    }
}
