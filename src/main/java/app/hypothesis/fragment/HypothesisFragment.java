/*
 * Fragment screen that collects a one-sample hypothesis and a significance level, plus a mean and
 * a known deviation entered in a settings bottom sheet, and runs the test on the table's values.
 * onCreateView builds the settings sheet and its inputs. onViewCreated binds the main views, the
 * custom keyboard and the click listeners. onResume then needs hypothesisInput, which
 * onViewCreated has already bound. Calculation goes to hypothesisEngine with a ResultDispatcher,
 * reset goes through BackgroundAction on backgroundExecutor, and history is read from
 * ZTestRecordStore into a bottom sheet. Helper classes share state through the public fields:
 * tableModel, mainHandler, selectionStart/selectionEnd, scrollThreshold and pendingColumn.
 */
package app.hypothesis.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.LifecycleListener;
import app.click.CaptureClickListener;
import app.click.RestartClickListener;
import app.database.ZTestRecordStore;
import app.frequency.InputFocusDispatcher;
import app.history2.SampleHistoryAdapter;
import app.hypothesis.dispatch.ResultDispatcher;
import app.hypothesis.registry.KnownVarianceListener;
import app.listeners.ActionClickListener;
import app.listeners.SwitchClickListener;
import app.matcher.KeywordMatcher;
import app.samplesize.AltFocusDispatcher;
import app.speech.SpeechUtils;
import app.ui.dialogs.DialogButtonClickListener;
import app.ui.listeners.FocusChangeRouter;
import app.ui.listeners.VisibilityClickListener;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import callbacks.TextCallback;

import clicks.DeleteClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.voice3.VoiceCommands;

import androidx.activity.result.contract.ActivityResultContracts;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import overlay.LoadingOverlay;

import records.TestType;

import app.color.MultiCallback;

import selection.ItemSelectionListener;

import stats2.Item;

import app.input.EditTextStyler;

import app.groups.GroupStore;

import util.EditTextUtils;

/**
 * The interface hooks below (onHistory, onReset, onCalculate, onOpenSettings, onCloseSettings,
 * onText) only forward to this class's own methods or to the settings sheet. Listeners built with
 * a numeric code and this fragment can therefore call back into it.
 */
public class HypothesisFragment extends Fragment implements LifecycleListener, TextCallback {

    /**
     * Constant read by ClearCacheTask.
     */
    public static final int DEFAULT_FILTER = 0;

    public TextView deleteButton, newButton, settingsButton, calculateButton, resultLabel;

    public HorizontalScrollView scrollContainer;
    public TextInputEditText hypothesisInput;
    public EditText meanInput;
    public EditText significanceInput;
    public EditText knownDeviationInput;
    public EditText expressionInput;
    public ActivityResultLauncher lifecycleHelper;
    public ActivityResultLauncher cameraLauncher;

    /**
     * Row count read from the "numFilas" preference in onViewCreated. It falls back to 24 when
     * there is no activity or no stored value.
     */
    public int rowCount;
    /**
     * ScrollListener compares this against tableModel.loadedCount. More columns are loaded only
     * while it is larger.
     */
    public int pendingColumn;
    public MyKeyboard sheetKeyboard;

    // Constantes
    public final int columnLimit = 5;

    /**
     * Both are -1 until SelectionCallback records a tapped cell. The callback's position goes into
     * selectionEnd and its index into selectionStart.
     */
    public int selectionStart = -1, selectionEnd = -1;

    public RecyclerView tableRecycler, historyList;

    public TextInputLayout sigmaBox;
    public MyKeyboard keyboard;
    public SharedPreferences preferences;

    public BottomSheetDialog settingsSheet;

    public ImageView cameraButton;

    /**
     * Scroll gate used by ScrollListener. Scrolls whose offset position is below this value are
     * ignored, and the value is raised to tableModel.getLoadThreshold() after each loadMore.
     */
    public int scrollThreshold = 0;

    public GroupStore tableModel;
    public KnownVarianceListener hypothesisEngine;
    public BottomSheetDialog historySheet;

    /**
     * Index 0, the two-sided form, is the default that onResume writes into an empty hypothesis
     * field.
     */
    public final String[] hypothesisOptions = new String[]{
            "H₀: μ = u → Hₐ: μ ≠ u",
            "H₀: μ ≥ u → Hₐ: μ < u",
            "H₀: μ ≤ u → Hₐ: μ > u"
    };

    /**
     * Runs reset work off the main thread. It is shut down in onDestroy, so it cannot accept tasks
     * after the fragment is destroyed.
     */
    public final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so that background tasks can post view updates back to the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Public methods --------------------------------------------------------------------------------------------

    // empty constructor
    public HypothesisFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The speech-result hookup is made in onAttach, before the fragment is created, and the
        // returned launcher is kept in lifecycleHelper.
        lifecycleHelper = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.pdh104_z_prueba_m1, container, false);
        // add my layours items
        hypothesisEngine = new KnownVarianceListener();
        // add object in the reources
        settingsButton = rootView.findViewById(R.id.configuraciones);
        cameraButton = rootView.findViewById(R.id.btnCameraCapture);

        // create bottom sheet
        settingsSheet = new BottomSheetDialog(this.requireActivity());
        // Inflated with no parent because the BottomSheetDialog supplies the container through
        // setContentView.
        View sheetView = inflater.inflate(R.layout.sheet_prueba_hipotesis_configuraciones, null);
        settingsSheet.setContentView(sheetView);
        // Key events reaching the settings sheet go to DialogKeyListener built around this
        // fragment.
        settingsSheet.setOnKeyListener(new DialogKeyListener(this));

        // add object to bottomSheet
        meanInput = sheetView.findViewById(R.id.editTextMedia);
        sheetKeyboard = sheetView.findViewById(R.id.keyboardSheet);
        sigmaBox = sheetView.findViewById(R.id.box_DesviacionConocida);
        knownDeviationInput = sheetView.findViewById(R.id.Desviacion_conocida);

        LinearLayout twoMeansContainer = sheetView.findViewById(R.id.DosMedias);
        // The DosMedias section of the shared settings layout is hidden on this screen, leaving
        // only the mean and known-deviation inputs.
        twoMeansContainer.setVisibility(View.GONE);

        // focus activation
        meanInput.setOnFocusChangeListener(new FocusChangeRouter(4, this));
        // The two settings inputs use different focus dispatchers, each built with code 4 and this
        // fragment.
        knownDeviationInput.setOnFocusChangeListener(new InputFocusDispatcher(4, this));

        // disable the keyboard
        meanInput.setShowSoftInputOnFocus(false);
        // The system soft keyboard is kept closed on focus for both fields.
        knownDeviationInput.setShowSoftInputOnFocus(false);

        // initial view
        sigmaBox.setVisibility(View.VISIBLE);
        // The mean starts as "0", so it passes the emptiness check in validateAndCalculate. The
        // known deviation starts empty and must be filled before calculating.
        meanInput.setText("0");

        // openBottomSheet
        settingsButton.setOnClickListener(new DialogButtonClickListener(this, 6));
        // Settings opens through code 6 of DialogButtonClickListener, and the camera button
        // through code 11 of CaptureClickListener.
        cameraButton.setOnClickListener(new CaptureClickListener(11, this));
        // listener
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Result launcher registered inside onCreateView with MultiCallback mode 1 for the camera
        // capture flow.
        this.cameraLauncher = this.registerForActivityResult(contract, new MultiCallback(1, this));

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets queued work finish but rejects new tasks. A reset after this point would
        // make execute throw RejectedExecutionException.
        backgroundExecutor.shutdown();
    }


    @Override
    public void onResume() {
        // The default hypothesis is set only while the field is empty, so a previous choice
        // survives returning to the screen.
        super.onResume();
        // set default hypoyhesis
        if (hypothesisInput.getText().toString().isEmpty()) {
            hypothesisInput.setText(hypothesisOptions[0]);
        }
        // The click listener is set again on every resume. It replaces the previous one rather
        // than adding to it.
        hypothesisInput.setOnClickListener(new RestartClickListener(10, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // preferences stays null when there is no activity. The rowCount line below handles that
        // case by using 24.
        if (this.getActivity() != null)
            this.preferences = this.getActivity().getSharedPreferences("numFilas", Context.MODE_PRIVATE);
        hypothesisInput = view.findViewById(R.id.Prueba_Hipotesis);
        newButton = view.findViewById(R.id.nuevo);
        calculateButton = view.findViewById(R.id.calcular);
        scrollContainer = view.findViewById(R.id.container);
        expressionInput = view.findViewById(R.id.inputEditText);
        resultLabel = view.findViewById(R.id.btnEnter);
        tableRecycler = view.findViewById(R.id.tableRecyclerView);
        significanceInput = view.findViewById(R.id.N_significancia);
        keyboard = view.findViewById(R.id.keyboard);

        // Example: with a stored "numFilas" of 30, rowCount is 30. If nothing is stored, or
        // preferences is null, rowCount is 24.
        this.rowCount = this.preferences != null ? this.preferences.getInt("numFilas", 24) : 24;
        // set style
        EditTextStyler.addMaxValueWatcher(this.significanceInput, 0.5);
        this.significanceInput.setOnFocusChangeListener(new AltFocusDispatcher(4, this));
        this.significanceInput.setShowSoftInputOnFocus(false);

        // Grid setup is posted to the container, so it runs on the UI thread after onViewCreated
        // returns instead of during view binding.
        scrollContainer.post(new GridSetupTask(this, 0));

        // simulate keyboard input with input connection
        expressionInput.setShowSoftInputOnFocus(false);
        // The custom keyboard writes through an InputConnection taken from expressionInput, so its
        // keys edit that field while the system keyboard stays hidden.
        InputConnection inputConnection = expressionInput.onCreateInputConnection(new EditorInfo());
        keyboard.setInputConnection(inputConnection);
        newButton.setOnClickListener(new VisibilityClickListener(5, this));
        calculateButton.setOnClickListener(new SwitchClickListener(9, this));
        TextView historyButton = view.findViewById(R.id.historial);
        // The history button is looked up locally because no field keeps it.
        historyButton.setOnClickListener(new ActionClickListener(this, 7));
    }

    @Override
    public void onHistory() {
        this.showHistory();
    }

    @Override
    public void onReset() {
        this.resetFields();

    }

    @Override
    public void onCalculate() {
        this.validateAndCalculate();
    }

    @Override
    public void onOpenSettings() {
        settingsSheet.show();
    }

    @Override
    public void onCloseSettings() {
        settingsSheet.dismiss();
    }


    /**
     * Validates in two stages before running the test. First, the significance level and the
     * hypothesis text must both be non-empty, otherwise the Regresion_ac_IngresarDatos message is
     * shown. Second, the mean and the known deviation must both be non-empty, otherwise the
     * RevisarLosValoresConfiguraciones message is shown. Example: significance "0.05", the default
     * hypothesis, mean "0" and an empty deviation pass the first stage but fail the second, so no
     * overlay appears and the engine is not called.
     */
    public final void validateAndCalculate() {
        boolean isValidInputFirst = !EditTextUtils.isEmpty(significanceInput);
        final String hypoValue = hypothesisInput.getText().toString();
        boolean isHypothesisEmpty = hypoValue.isEmpty();

        // Combine the boolean checks with logical AND (&&)
        boolean areFieldsValid = isValidInputFirst && !isHypothesisEmpty;
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        if (areFieldsValid) {
            boolean isValidInputMeanSigma = true;
            if (EditTextUtils.isEmpty(this.meanInput) || EditTextUtils.isEmpty(this.knownDeviationInput)) {
                 loadingOverlay.showMessage(this.requireActivity(), getString(R.string.RevisarLosValoresConfiguraciones));
                isValidInputMeanSigma = false;
            }

            // validInput == true -> the input is correct
            if (isValidInputMeanSigma) {
                // The overlay is shown only after both checks pass, then the engine gets the
                // table's values and a ResultDispatcher with code 2 to deliver the outcome.
                loadingOverlay.show(this.requireActivity());
                this.hypothesisEngine.analyzeDataInputs(requireActivity(), this.tableModel.getValues(), new ResultDispatcher(2, this));
            }

        } else
            loadingOverlay.showMessage(this.requireActivity(), getString(R.string.Regresion_ac_IngresarDatos));
    }


    /**
     * Reset the fields to these initial values to start a new calculation.
     */
    public final void resetFields() {
        // reset values
        this.meanInput.setText("0");
        // Settings return to the same start state as onCreateView: mean "0" and an empty
        // deviation.
        this.knownDeviationInput.setText("");
        // delete all table elements wiith executor
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        // The overlay goes up before the table reload is queued, so the user cannot interact while
        // BackgroundAction mode 0 runs.
        loadingOverlay.show(this.requireActivity());
        // Mode 0 reloads tableModel on the executor thread, then posts its follow-up through
        // mainHandler.
        this.backgroundExecutor.execute(new BackgroundAction(this, 0));
    }

    /**
     * Displays the calculation history in a dialog.
     */
    public final void showHistory() {
        // back history
        FragmentActivity hostActivity = this.requireActivity();
        // A new sheet is built on every call; the previous historySheet reference is replaced.
        historySheet = new BottomSheetDialog(hostActivity);
        historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        historySheet.show();

        // Uses this.historyList on purpose, because the local list declared below shares the name
        // and shadows the field.
        this.historyList = historySheet.findViewById(R.id.recycleview);
        this.deleteButton = historySheet.findViewById(R.id.eliminar);

        // Fetches the calculation history
        ZTestRecordStore ZTestR = new ZTestRecordStore(this.requireActivity());
        ArrayList<Item> historyList = new ArrayList<>();
        // Each cursor row is read by position: 0 is the index, 1 the title, 2 the subtitle and 3
        // the detail.
        Cursor rrr = ZTestR.queryRecent(TestType.PDH_Z_1MEDIA);

        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        // With no rows, the message is shown but the adapter is still set below with an empty
        // list, so the sheet opens empty.
        if (rrr.getCount() == 0) {
            // Show a message if there are no records in the history
            loadingOverlay.showMessage(this.requireActivity(), getString(R.string.registroVacio));
        } else {
            // Add each record from the cursor to the history list
            while (rrr.moveToNext()) {
                Item item = new Item();
                item.index = rrr.getInt(0);
                item.title = rrr.getString(1);
                item.subtitle = rrr.getString(2);
                item.detail = rrr.getString(3);
                historyList.add(item);
            }
        }
        FragmentActivity activityRef = this.requireActivity();
        SampleHistoryAdapter adapter = new SampleHistoryAdapter(activityRef, historyList);
        // The listener is assigned through the class, so it is shared by every
        // SampleHistoryAdapter. The last sheet opened decides which fragment receives selections.
        SampleHistoryAdapter.selectionListener = new ItemSelectionListener(5, this);
        this.historyList.setAdapter(adapter);
        this.historyList.setLayoutManager(new LinearLayoutManager(this.requireActivity()));

        deleteButton.setOnClickListener(new DeleteClickListener(13, this));
        // Rows are copied into Item objects before the store is closed, so the adapter does not
        // depend on the open database.
        ZTestR.close();
    }

    @Override
    public void onText(String text) {
        // Recognized speech is matched against a command set built for this fragment, and
        // KeywordMatcher runs whichever command fits.
        KeywordMatcher.handleZNormalCommand(this.requireActivity(), text, VoiceCommands.INSTANCE.createHypothesisCommands(this.requireActivity(), this));
    }
}
