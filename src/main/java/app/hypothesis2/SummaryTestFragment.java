/*
 * Screen for a one-sample mean test whose sample comes from groupStore.getValues() instead of one
 * typed text, with the hypothesized mean in a settings bottom sheet. onCreateView builds that
 * sheet, the settings and camera buttons, and a StartActivityForResult launcher. onViewCreated
 * opens the row-count preferences and wires the main fields, keyboard and buttons; onResume relies
 * on hypothesisInput from it. The LifecycleListener methods map onto actions: onCalculate runs
 * runAnalysis, onReset hands AnalysisRunnable to the executor, onHistory opens the record sheet,
 * onOpenSettings and onCloseSettings toggle the settings sheet, and onRestart starts data
 * generation in a coroutine.
 */
package app.hypothesis2;

import util.EditTextUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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

import app.frequency.InputFocusDispatcher;
import app.speech.SpeechUtils;
import app.listeners4.ResultConsumer;
import app.listeners4.ViewClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.VisibilityClickListener;
import app.click.ClickHandler;
import app.click.FocusChangeDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.ActionConsumer;
import app.listeners2.ActivityResultListener;
import app.anova.results.ActionClickListener2;
import app.runnables.HistorySelectionListener;
import app.runnables.AnalysisRunnable;
import app.history2.SampleHistoryAdapter;
import app.database.ZTestRecordStore;
import app.hypothesis.registry.KnownVarianceListener;
import app.hypothesis.registry.GenerateDataAsyncKt;
import app.matcher.KeywordMatcher;
import app.callbacks2.LifecycleListener;
import callbacks.TextCallback;
import tasks.MenuItemHandler;
import androidx.activity.result.contract.ActivityResultContracts;
import app.voice3.VoiceCommands;
import app.groups.GroupStore;
import overlay.LoadingOverlay;
import stats2.Item;
import records.TestType;
import app.input.EditTextStyler;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class SummaryTestFragment extends Fragment implements LifecycleListener, TextCallback {

    /**
     * Opened in onViewCreated from the private file numFilas. It stays null when getContext
     * returns null, and savedRowCount then falls back to 24.
     */
    public SharedPreferences prefs;
    public static final int DEFAULT_CODE = 0;

    /**
     * Set in onCreateView with the StartActivityForResult contract; the launched activity's result
     * goes to ActivityResultListener with this fragment.
     */
    public ActivityResultLauncher cameraLauncher;

    public KnownVarianceListener analysisPresenter;
    public GroupStore groupStore;

    public TextInputEditText hypothesisInput;
    public EditText significanceInput, dataInput,
            mediaInput;


    public TextView resultButton, newButton;

    public MyKeyboard mainKeyboard, sheetKeyboard;

    public HorizontalScrollView scrollContainer;
    public RecyclerView historyRecycler, tableRecycler;

    /**
     * Same three labels as RawDataTestFragment; index 0, the two-sided form, is the default that
     * onResume writes.
     */
    public final String[] hypothesisOptions = {
            "H₀: μ = u → Hₐ: μ ≠ u",
            "H₀: μ ≥ u → Hₐ: μ < u",
            "H₀: μ ≤ u → Hₐ: μ > u"
    };
    /**
     * Work started by resetInput runs here. onDestroy shuts the pool down, so any execute
     * after that point throws RejectedExecutionException.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActivityResultLauncher contextHelper;
    public TextView settingsButton, enterButton;
    public ImageView cameraButton;
    public BottomSheetDialog historySheet, settingsSheet;
    public TextView clearHistoryButton;

    public final int maxColumns = 5;

    public int pendingIndex = -1;
    public int currentColumn = 0;
    public int selectedRow = -1;
    public int columnCount;
    public int savedRowCount;     // filas iniciales definidas por el usuario

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextHelper = SpeechUtils.attachSpeechResult(this, this);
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
                R.layout.pdh104_prueba_t_m1,
                container,
                false
        );

        analysisPresenter = new KnownVarianceListener();

        settingsButton = root.findViewById(R.id.configuraciones);
        cameraButton = root.findViewById(R.id.btnCameraCapture);

        settingsSheet = new BottomSheetDialog(requireActivity());
        View sheetView = inflater.inflate(R.layout.sheet_prueba_hipotesis_configuraciones, null);
        settingsSheet.setContentView(sheetView);

        settingsSheet.setOnKeyListener(new VolumeKeyListener(this));

        mediaInput = sheetView.findViewById(R.id.editTextMedia);

        sheetKeyboard = sheetView.findViewById(R.id.keyboardSheet);

        // RawDataTestFragment uses the same sheet layout; both hide DosMedias, leaving
        // editTextMedia as the only mean field.
        LinearLayout DosLinealLayers= sheetView.findViewById(R.id.DosMedias);
        DosLinealLayers.setVisibility(View.GONE);

        mediaInput.setOnFocusChangeListener(
                new InputFocusDispatcher(3,this)
        );




        // The system soft keyboard no longer opens on focus. The field is then set to 0, the value
        // resetInput also restores.
        mediaInput.setShowSoftInputOnFocus(false);

        mediaInput.setText("0");

        settingsButton.setOnClickListener(
                new ActionClickListener(this,5)
        );
        cameraButton.setOnClickListener(
                new ViewClickListener(5,this)
        );        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        cameraLauncher = registerForActivityResult(
                contract, new ActivityResultListener(this,2)
        );

        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The two-sided option is set only while no hypothesis has been chosen, so an earlier
        // choice is kept.
        if (hypothesisInput.getText().toString().isEmpty()) {
            hypothesisInput.setText(hypothesisOptions[0]);
        }

        // Reattached on every resume. setOnClickListener replaces the earlier listener, so
        // handlers do not pile up.
        hypothesisInput.setOnClickListener(
                new VisibilityClickListener(4,this)
        );
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // getContext is null only when the fragment is not attached; the guard leaves prefs null
        // instead of calling into a missing context.
        if (getContext() != null) {
            prefs = getContext().getSharedPreferences("numFilas", Context.MODE_PRIVATE);
        }

        hypothesisInput = view.findViewById(R.id.Prueba_Hipotesis);
        newButton = view.findViewById(R.id.nuevo);
        resultButton = view.findViewById(R.id.calcular);
        scrollContainer = view.findViewById(R.id.container);
        dataInput = view.findViewById(R.id.inputEditText);
        enterButton = view.findViewById(R.id.btnEnter);
        tableRecycler = view.findViewById(R.id.tableRecyclerView);
        mainKeyboard = view.findViewById(R.id.keyboard);
        significanceInput = view.findViewById(R.id.N_significancia);
        // The fallback of 24 applies both when prefs is null and when the numFilas key has never
        // been written.
        savedRowCount = prefs != null ? prefs.getInt("numFilas", 24) : 24;

        significanceInput.setOnFocusChangeListener(
                new FocusChangeDispatcher(4,this)
        );

        significanceInput.setShowSoftInputOnFocus(false);
        EditTextStyler.addMaxValueWatcher(significanceInput, 0.5);
        // Posted to the container's queue, so MenuItemHandler runs later on the main thread, after
        // onViewCreated has returned, and not during view setup.
        scrollContainer.post(new MenuItemHandler(13,this));

        dataInput.setShowSoftInputOnFocus(false);


        // mainKeyboard receives dataInput's input connection, linking that keyboard view to the
        // field while setShowSoftInputOnFocus(false) keeps the system keyboard away.
        InputConnection ic = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(dataInput);
        mainKeyboard.setInputConnection(ic);

        newButton.setOnClickListener(
                new ClickHandler(9,this)
        );

        resultButton.setOnClickListener(
                new DialogClickListener(this,10)
        );


        TextView historyButton = view.findViewById(R.id.historial);

        historyButton.setOnClickListener(
                new DeleteAllListener(this,10)
        );
    }

    @Override
    public final void onHistory() {
        openHistory();
    }

    @Override
    public final void onReset() {
        resetInput();
    }

    @Override
    public final void onCalculate() {
        runAnalysis();
    }

    @Override
    public final void onOpenSettings() {
        settingsSheet.show();
    }

    /**
     * Checks run in two tiers. First, significance and hypothesis must both hold text, otherwise a
     * short toast asks for data. Then the mean in the settings sheet must hold text, otherwise the
     * overlay shows a check-settings message. Only after both pass is the overlay shown and
     * groupStore.getValues() passed to analyzeDataInputs, with a ResultConsumer for this fragment
     * as the callback; the overlay is not hidden here.
     */
    public final void runAnalysis() {
        boolean validSig = !EditTextUtils.isEmpty(significanceInput)
                && !hypothesisInput.getText().toString().isEmpty();
        if (validSig) {
            boolean validMedia = !EditTextUtils.isEmpty(mediaInput);
            if (validMedia) {
                LoadingOverlay
                        .INSTANCE.show(requireActivity());
                analysisPresenter.analyzeDataInputs(requireActivity(), groupStore.getValues(),new ResultConsumer(1,this) );
            } else {
                LoadingOverlay
                        .INSTANCE.showMessage(requireActivity(),getString(R.string.RevisarLosValoresConfiguraciones));

            }
        } else {
            Toast.makeText(getContext(), getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public final void onCloseSettings() {
        settingsSheet.dismiss();
    }

    /* ========================== 🟩 MÉTODOS DE SOPORTE ========================== */

    public final void resetInput() {
        // Puts the mean back to 0, the value onCreateView first writes, before the overlay
        // appears.
        mediaInput.setText("0");

        LoadingOverlay
                .INSTANCE.show(requireActivity());

        AnalysisRunnable runnable=new AnalysisRunnable(11,this);
        // The overlay stays visible until the background runnable finishes. This call throws if
        // the fragment has already been destroyed.
        executor.execute(runnable);
    }

    /* ========================== 🟩 HISTORIAL ========================== */

    public final void openHistory() {
        // A new history sheet is built and shown on each call, then filled from recent
        // PDH_T_1MEDIA records, the same test type RawDataTestFragment reads. An empty cursor
        // shows the registroVacio message through the overlay, and the adapter is still bound to
        // an empty list.
        FragmentActivity host = requireActivity();
        historySheet = new BottomSheetDialog(host);
        historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        historySheet.show();

        clearHistoryButton = historySheet.findViewById(R.id.eliminar);
        historyRecycler = historySheet.findViewById(R.id.recycleview);

        ArrayList<Item> itemList = new ArrayList<>();
        Cursor dataBaseCursor = null;

        ZTestRecordStore dbHelper = new ZTestRecordStore(requireActivity());
        dataBaseCursor = dbHelper.queryRecent(TestType.PDH_T_1MEDIA);

        if (dataBaseCursor.getCount() == 0) {
            LoadingOverlay
                    .INSTANCE
                    .showMessage(requireActivity(),getString(R.string.registroVacio));
        } else {
            // Cursor columns 0 to 3 map by position onto the Item: a row (3, a, b, c) gives index
            // 3, title a, subtitle b and detail c.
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
        // This is a static field, so it replaces the listener that RawDataTestFragment or an
        // earlier call set; selections go to whichever screen opened its history last.
        SampleHistoryAdapter.selectionListener = new HistorySelectionListener(9,this);

        historyRecycler.setAdapter(adapter);
        historyRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));

        clearHistoryButton.setOnClickListener(
                new ActionClickListener2(11,this)
        );

        // Closed only after every row has been copied into itemList.
        dbHelper.close();
    }

    @Override
    public final void onRestart() {
        LoadingOverlay
                .INSTANCE.show(requireActivity());

        // The overlay is already shown before the coroutine starts. CoroutineStart.DEFAULT
        // schedules the coroutine right away. The lambda passes the coroutine's continuation as
        // completion, so generateDataAsync runs as a suspend call with this presenter and an
        // ActionConsumer for this fragment as its callback.
        KnownVarianceListener presenter = analysisPresenter;
        ActionConsumer callback = new ActionConsumer(2,this);
        CoroutineDispatcher defaultContext = Dispatchers.getDefault();
        // data generation runs as a coroutine on the main dispatcher's scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> GenerateDataAsyncKt.generateDataAsync(callback, presenter, completion));
    }

    @Override
    public final void onText(String v) {
        // Speech text goes to handleTStudentCommand with the hypothesis command set built for this
        // fragment, not the practice set RawDataTestFragment uses.
        FragmentActivity c = requireActivity();

        KeywordMatcher
                .handleTStudentCommand(
                        c,
                        v,
                        VoiceCommands.INSTANCE.createHypothesisCommands(c, this)
                        );
    }
}
