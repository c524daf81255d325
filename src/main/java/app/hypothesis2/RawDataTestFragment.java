/*
 * Screen for a one-sample mean test where the sample is typed into dataInput and the hypothesized
 * mean sits in a settings bottom sheet. Views are gathered in two steps: onCreateView builds the
 * settings sheet and its mean field, and onViewCreated finds the main fields and buttons. onResume
 * relies on hypothesisInput, which onViewCreated sets. The ViewStateListener methods map onto
 * actions: onUpdate runs runAnalysis, onShow opens the history sheet, onHide clears the data and
 * resets the mean, and onReset and onClose show and dismiss the settings sheet.
 */
package app.hypothesis2;

import util.EditTextUtils;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.anova.ClickDispatcher;
import app.anova.ClickRouter;
import app.samplesize.FocusDispatcher2;
import app.hypothesis.registry.KnownVarianceListener;
import app.history2.SampleHistoryAdapter;
import app.database.ZTestRecordStore;
import app.listeners.ActionClickListener;
import app.listeners.FocusChangeListener;
import app.listeners.SwitchClickListener;
import app.listeners4.ViewClickListener;
import app.matcher.KeywordMatcher;
import app.callbacks2.ViewStateListener;
import app.runnables.ResultDisplayListener;
import app.samplesize.AltFocusDispatcher;
import app.speech.SpeechUtils;
import app.ui.listeners.ResultConsumer;
import callbacks.TextCallback;
import app.voice3.VoiceCommands;
import overlay.LoadingOverlay;
import stats2.Item;
import records.TestType;
import app.input.Calculator;
import app.input.EditTextStyler;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RawDataTestFragment extends Fragment implements ViewStateListener, TextCallback {

    public static final int DEFAULT_CODE = 0;
    public TextView calculateButton, newButton;

    public TextView settingsButton;
    public TextView clearHistoryButton;
    public BottomSheetDialog settingsSheet, historySheet;
    public RecyclerView historyRecycler;

    public Calculator tester;

    public MyKeyboard mainKeyboard, sheetKeyboard;
    public EditText dataInput, significanceInput, mediaInput;
    public TextInputEditText hypothesisInput;

    public KnownVarianceListener analysisPresenter;

    /**
     * Hypothesis labels in the order two-sided, lower-tailed, upper-tailed; index 0 is the default
     * that onResume writes.
     */
    public final String[] hypothesisOptions = {
            "H₀: μ = u → Hₐ: μ ≠ u",
            "H₀: μ ≥ u → Hₐ: μ < u",
            "H₀: μ ≤ u → Hₐ: μ > u"
    };

    /**
     * Cached pool for background work. onDestroyView shuts it down, after which any execute on it
     * throws RejectedExecutionException.
     */
    public final ExecutorService executor =
            Executors.newCachedThreadPool();

    /**
     * Handler on the main looper; ComputeTestTask posts ShowResultsTask here so result views are
     * changed only on the UI thread.
     */
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    /**
     * Speech launcher set in onAttach by SpeechUtils.attachSpeechResult, which also receives this
     * fragment as its TextCallback. VolumeKeyListener2 passes it to startSpeechRecognition.
     */
    public ActivityResultLauncher contextHelper;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextHelper = SpeechUtils.attachSpeechResult(this,this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(
                R.layout.pdh104_prueba_t_m2,
                container,
                false
        );


        analysisPresenter = new KnownVarianceListener();


        settingsButton = root.findViewById(R.id.configuraciones);

        settingsSheet = new BottomSheetDialog(requireActivity());
        View sheetView = inflater.inflate(R.layout.sheet_prueba_hipotesis_configuraciones, null);
        settingsSheet.setContentView(sheetView);

        // While the settings sheet is showing, a volume-up press starts voice input if it is
        // enabled (see VolumeKeyListener2).
        settingsSheet.setOnKeyListener(new VolumeKeyListener2(this));

        mediaInput = sheetView.findViewById(R.id.editTextMedia);

        sheetKeyboard = sheetView.findViewById(R.id.keyboardSheet);

        // SummaryTestFragment uses the same sheet layout, and both hide the DosMedias block, so
        // only editTextMedia stays in use here.
        LinearLayout DosLinealLayers= sheetView.findViewById(R.id.DosMedias);
        DosLinealLayers.setVisibility(View.GONE);

        // The mean field starts at 0, the same value onHide restores, so the settings hold a
        // usable mean until the user edits it.
        mediaInput.setText("0");

        mediaInput.setOnFocusChangeListener(
                new FocusDispatcher2(5,this)
        );

        // Focus no longer raises the system soft keyboard; the sheet has its own keyboard view,
        // found above as sheetKeyboard.
        mediaInput.setShowSoftInputOnFocus(false);

        settingsButton.setOnClickListener(
                new SwitchClickListener(8,this)
        );

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        executor.shutdown();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The two-sided hypothesis is set only while the field is empty, so an earlier choice is
        // kept.
        if (hypothesisInput.getText().toString().isEmpty()) {
            hypothesisInput.setText(hypothesisOptions[0]);
        }
        // Attached again on every resume. setOnClickListener replaces any earlier listener, so
        // repeated resumes do not stack click handlers.
        hypothesisInput.setOnClickListener(
                new app.anova.results.ActionClickListener(9,this)
        );
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        tester = new Calculator();

        hypothesisInput = view.findViewById(R.id.Prueba_Hipotesis);

        // significanceInput is assigned inside the argument, so the view given to
        // addMaxValueWatcher with limit 0.5 is the same one that the focus listener below
        // receives.
        EditTextStyler.addMaxValueWatcher(
                significanceInput =
                        view.findViewById(R.id.N_significancia),
                0.5
        );

        newButton = view.findViewById(R.id.nuevo);


        calculateButton = view.findViewById(R.id.calcular);

        dataInput = view.findViewById(R.id.BoxDatos);

        mainKeyboard = view.findViewById(R.id.keyboard);
        tester.setupCommaList(dataInput);


        significanceInput.setOnFocusChangeListener(
                new AltFocusDispatcher(3,this)
        );

        dataInput.setOnFocusChangeListener(
                new FocusChangeListener(4,this)
        );

        significanceInput.setShowSoftInputOnFocus(false);
        dataInput.setShowSoftInputOnFocus(false);

        calculateButton.setOnClickListener(
                new ActionClickListener(this,6)
        );

        newButton.setOnClickListener(
                new ViewClickListener(6,this)
        );

        TextView historyButton = view.findViewById(R.id.historial);
        historyButton.setOnClickListener(
                new ClickRouter(5,this)
        );
    }

    @Override
    public final void onShow() {
        openHistory();
    }

    @Override
    public final void onHide() {
        // Clears the sample text and puts the mean back to 0, the state onCreateView sets up.
        dataInput.setText("");
        mediaInput.setText("0");
    }

    @Override
    public final void onUpdate() {
        runAnalysis();
    }

    @Override
    public final void onReset() {
        settingsSheet.show();
    }

    /**
     * Proceeds only when the hypothesis, significance and data fields all hold text; if any is
     * empty, the overlay shows the enter-data message and nothing runs. On success, both buttons
     * become visible and the overlay is shown. The raw data text and the mean text then go to
     * computeWithCallback, with null as its third argument and a ResultConsumer for this fragment
     * as the callback. The overlay is not hidden in this method.
     */
    public final void runAnalysis() {
        boolean hasHypothesis = !hypothesisInput.getText().toString().isEmpty();

        LoadingOverlay loader=LoadingOverlay
                .INSTANCE;
        if (hasHypothesis && !EditTextUtils.isEmpty(significanceInput) && !EditTextUtils.isEmpty(dataInput)) {
            calculateButton.setVisibility(View.VISIBLE);
            newButton.setVisibility(View.VISIBLE);


            String dataText = dataInput.getText().toString();
            FragmentActivity c = requireActivity();
            loader.show(c);
            Log.d("TIEMPO_FUNCION", "INICIANDO");

            String mediaText = mediaInput.getText().toString();
            analysisPresenter.computeWithCallback(requireActivity(),dataText,mediaText,null, new ResultConsumer(2,this));
        } else {
            loader.showMessage(requireActivity(),getString(R.string.Regresion_ac_IngresarDatos));
        }
    }

    @Override
    public final void onClose() {
        settingsSheet.dismiss();
    }

    /**
     * Builds and shows a new history sheet on every call, then fills its list from recent
     * PDH_T_1MEDIA records read through ZTestRecordStore. When the cursor has no rows, a short "No
     * data" toast appears and the adapter is bound to an empty list, so the sheet still opens.
     */
    public final void openHistory() {
        FragmentActivity host = requireActivity();
        historySheet = new BottomSheetDialog(host);
        historySheet.setContentView(R.layout.pdh102_s_historial_st1);

        historySheet.show();

        historyRecycler = historySheet.findViewById(R.id.recycleview);
        clearHistoryButton = historySheet.findViewById(R.id.eliminar);

        ArrayList<Item> itemList = new ArrayList<>();
        Cursor dataBaseCursor = null;

        ZTestRecordStore dbHelper = new ZTestRecordStore(requireActivity());
        dataBaseCursor = dbHelper.queryRecent(TestType.PDH_T_1MEDIA);
        if (dataBaseCursor.getCount() == 0) {

            Toast.makeText(getContext(),"No data",Toast.LENGTH_SHORT).show();
        } else {
            // Columns are read by position: a row (7, a, b, c) becomes an Item with index 7, title
            // a, subtitle b and detail c.
            while ((dataBaseCursor != null) && (dataBaseCursor.moveToNext())) {
                int id = dataBaseCursor.getInt(0);
                String title = dataBaseCursor.getString(1);
                String separation = dataBaseCursor.getString(2);
                String type = dataBaseCursor.getString(3);
                Item info = new Item();
                info.index = id;
                info.title = title;
                info.subtitle = separation;
                info.detail = type;
                itemList.add(info);
            }
        }

         SampleHistoryAdapter adapter = new SampleHistoryAdapter(requireActivity(), itemList);
        // selectionListener is a static field, so this replaces whatever listener another screen,
        // such as SummaryTestFragment, set before. Selections go to whichever screen opened its
        // history last.
        SampleHistoryAdapter.selectionListener = new ResultDisplayListener(this);

        historyRecycler.setAdapter(adapter);
        historyRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));

        clearHistoryButton.setOnClickListener(
                new ClickDispatcher(6,this)
        );


        // The store is closed only after every cursor row has been copied into itemList.
        dbHelper.close();
    }

    /**
     * Speech text goes to handleTStudentCommand with the practice command set built for this
     * fragment; SummaryTestFragment passes createHypothesisCommands instead.
     */
    @Override
    public final void onText(String v) {
        String text=v;
        FragmentActivity c=requireActivity();

        KeywordMatcher
                .handleTStudentCommand(
                        c,
                        text,
                        VoiceCommands.INSTANCE.createPracticeCommands(c, this)
                      );
    }
}
