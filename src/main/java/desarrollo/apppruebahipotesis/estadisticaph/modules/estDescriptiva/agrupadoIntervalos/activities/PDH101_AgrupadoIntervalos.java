/*
 * Drives the grouped-interval analysis screen. onCreate shows the shared LoadingOverlay, hides
 * containerView and posts setup work; ContainerAnimationListener hides the overlay and shows the
 * container when its animation ends. calculate checks the three inputs and the interval option
 * before passing groupStore's values to calculator. onItems queues imported values on the
 * executor, and showHistory lists saved records from GroupRecordStore in a bottom sheet. Speech
 * started by the volume-up key is matched against keyword maps in onText, and leaving the screen
 * takes two back presses within two seconds.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analysis.AnalysisType;

import app.stats.list.HistoryAdapter;

import app.database.GroupRecordStore;

import overlay.LoadingOverlay;

import app.listeners2.ActivityResultListener;
import app.listeners2.ListResultConsumer;
import app.listeners2.DialogResultConsumer;

import app.listeners3.AgrupadoIntervalosClickListener;

import prefs.PreferencesManager;


import app.search.BaseControllerValidacion;
import app.search.WordMatcher;

import app.speech.SpeechUtils;

import state.AppState;

import app.groups.GroupStore;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import util.EditTextUtils;
import util.NumberParser;

import callbacks.ListCallback;
import callbacks.TextCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dispatch.ResetAction;

import runnables.HistoryItemListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.dispatch.DispatchRunnable;
import app.dispatch.DelayedTask;

import stats2.Feedback;
import stats2.Item;

import app.runnables.IntervalsImportTask;

public class PDH101_AgrupadoIntervalos extends androidx.appcompat.app.AppCompatActivity implements TextCallback, ListCallback {
    public static final int NONE = 0;
    public EditText inputFirst;
    public EditText inputSecond;
    public EditText inputThird;
    public TextView labelFirst;
    public TextView labelSecond;
    public TextView labelThird;
    public CheckBox checkFirst;
    public CheckBox checkSecond;
    public CheckBox checkThird;
    public CheckBox checkFourth;
    public CheckBox checkFifth;
    public RadioButton radioOption;
    public BottomSheetDialog optionsSheet;
    public LinearLayout layoutFirst;
    public LinearLayout layoutSecond;
    public View extraView;
    public RadioButton radioDefaultIntervals;
    public RadioButton radioCustomIntervals;
    public TextView labelFourth;
    public EditText inputIntervalCount;
    public int selectedOption;
    public final int fixedCount = 5;
    public MyKeyboard keyboard;
    public MyKeyboard secondKeyboard;
    public SharedPreferences preferences;
    public ConstraintLayout containerView;
    public EditText inputFourth;

    public TextView labelFifth;
    public HorizontalScrollView scrollView;
    public RecyclerView recyclerView;
    public BaseControllerValidacion calculator;
    public GroupStore groupStore;
    public ImageView imageFirst;
    public ImageView imageSecond;
    public ActivityResultLauncher speechLauncher;
    public ActivityResultLauncher resultLauncher;
    /**
     * A cached pool that runs import tasks from onItems; once onDestroy shuts it down, further
     * execute calls throw RejectedExecutionException.
     */
    public final ExecutorService executor;
    public final Handler mainHandler;
    public int selectionFirst;
    public int selectionSecond;
    public int selectionThird;
    public int itemCount;
    public BottomSheetDialog historySheet;
    public RecyclerView historyList;
    public TextView deleteHistory;

    /**
     * On true, calls the superclass onBackPressed through callSuperOnBackPressed, bypassing this
     * class's double-press override, then finishes with a pending transition; false does nothing,
     * and null throws on unboxing.
     */
    public static void handleBackPress(PDH101_AgrupadoIntervalos activity, Boolean confirmed) {
        if (confirmed) {
            activity.callSuperOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(17432576, 17432577);
        }
    }

    /**
     * keyboard must already be assigned; later key presses go to the input connection of the given
     * EditText.
     */
    public final void bindKeyboardInput(EditText editText) {
        keyboard.setInputConnection(InputAndTextHelpers.inputConnection(editText));
    }

    public final void calculate() {
        int i = 0;
        boolean z = !EditTextUtils.isEmpty(this.inputFirst) && !EditTextUtils.isEmpty(this.inputSecond) && !EditTextUtils.isEmpty(this.inputThird);
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        if (z) {
            // i records whether the settings allow a run. Example: with all three inputs filled
            // and radioDefaultIntervals checked, i becomes 1 at once. With radioCustomIntervals
            // checked, a count of 2 also gives 1. A count of 1 shows NumeroIntervalosMayora1, and
            // because i stays 0 the verificarConfiguraciones message follows.
            if (EditTextUtils.isEmpty(this.inputFirst) || EditTextUtils.isEmpty(this.inputSecond) || EditTextUtils.isEmpty(this.inputThird) || !radioDefaultIntervals.isChecked()) {
                if (!EditTextUtils.isEmpty(this.inputFirst) && !EditTextUtils.isEmpty(this.inputSecond) && !EditTextUtils.isEmpty(this.inputThird) && radioCustomIntervals.isChecked() && !EditTextUtils.isEmpty(this.inputIntervalCount)) {
                    if (NumberParser.parseInt(this.inputIntervalCount) <= 1) {
                        loadingOverlay.showMessage(this, getString(R.string.NumeroIntervalosMayora1));
                    } else {
                        i = 1;
                    }
                }
            } else {
                i = 1;
            }
            if (i != 0) {
                // The overlay is shown before the analysis starts; DialogResultConsumer receives
                // the result.
                loadingOverlay.show(this);
                calculator.analizerDatasInputs(this, groupStore.getValues(), AnalysisType.AGRUPADOS_INTERVALOS, new DialogResultConsumer(this, 1));
                return;
            }
            loadingOverlay.showMessage(this, getString(R.string.verificarConfiguraciones));
            return;
        }
        loadingOverlay.showMessage(this, getString(R.string.verificarConfiguraciones));
    }

    public final void showHistory() {
        // Each call builds a new sheet and replaces historySheet, historyList and deleteHistory.
        this.historySheet = new BottomSheetDialog(this);
        this.historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        this.historySheet.show();
        this.historyList = this.historySheet.findViewById(R.id.recycleview);
        this.deleteHistory = this.historySheet.findViewById(R.id.eliminar);
        GroupRecordStore recordStore = new GroupRecordStore(this);
        ArrayList<Item> arrayList = new ArrayList<>();
        Cursor cursor = recordStore.queryRecent(AnalysisType.AGRUPADOS_INTERVALOS);
        // An empty result shows registroVacio, yet the adapter still gets the empty list, so the
        // sheet opens blank.
        if (cursor.getCount() == 0) {
            LoadingOverlay.INSTANCE.showMessage(this, getString(R.string.registroVacio));
        } else {
            while (cursor.moveToNext()) {
                Item item = new Item();
                // Columns are read by position (0 index, 1 title, 2 subtitle, 3 detail), so the
                // column order of queryRecent must match.
                item.index = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.subtitle = cursor.getString(2);
                item.detail = cursor.getString(3);
                arrayList.add(item);
            }
        }
        HistoryAdapter historyAdapter = new HistoryAdapter(this, arrayList);
        // selectionListener is static on HistoryAdapter, so this assignment applies to every
        // adapter instance.
        HistoryAdapter.selectionListener = new HistoryItemListener(4, this);
        this.historyList.setAdapter(historyAdapter);
        this.historyList.setLayoutManager(new LinearLayoutManager(this));
        this.deleteHistory.setOnClickListener(new AgrupadoIntervalosClickListener(this, 1));
        // The store is closed only after the cursor has been read to the end.
        recordStore.close();
    }

    @Override
    public final void onItems(List<String> list) {
        GroupStore store = this.groupStore;
        // Capacity is rows times columns; for example, 10 rows by 2 columns gives 20. A 25-item
        // list shows the maximum message with 20, and the import is still queued with the whole
        // list.
        int i = store.rowCount * store.columnCount;
        if (list.size() > i) {
            LoadingOverlay.INSTANCE.showMessage(this, getString(R.string.textMaximoAnalizar) + " " + i + " " + getString(R.string.textDato));
        }
        this.executor.execute(new IntervalsImportTask(this, 5, list));
    }

    @Override
    public final void onBackPressed() {
        Consumer consumer = new ListResultConsumer(this, 1);
        Boolean pressedTwice;
        // lastBackPressTime is static on AppState, so any code that writes it shares this window.
        // Example: presses at 0 ms and 1500 ms give false, then true; a press at 2500 ms only
        // shows the toast again.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            pressedTwice = Boolean.TRUE;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            pressedTwice = Boolean.FALSE;
        }
        consumer.accept(pressedTwice);
        // The timestamp is updated after every press, including the confirming one, so each press
        // restarts the two-second window.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onText(String str) {
        HashMap backKeywords = new HashMap();
        // putFloatAll stores each listed word with weight 1.0f and returns that weight, which
        // every later keyword reuses; each later map is the result of putPair on the previous map,
        // with more words added to it.
        Float weight = KeywordMapFactory.putFloatAll(1.0f, backKeywords, "atras", "atrás", "back", "ir");
        HashMap historyKeywords = KeywordMapBuilder.putPair(backKeywords, "anterior", weight, "retroceder", weight);
        historyKeywords.put("historial", weight);
        historyKeywords.put("abrir", weight);
        historyKeywords.put("antecedentes", weight);
        historyKeywords.put("relojito", weight);
        HashMap clearKeywords = KeywordMapBuilder.putPair(historyKeywords, "reloj", weight, "antiguos", weight);
        clearKeywords.put("limpiar", weight);
        clearKeywords.put("borrar", weight);
        clearKeywords.put("barrer", weight);
        HashMap calculateKeywords = KeywordMapBuilder.putPair(clearKeywords, "eliminar", weight, "depurar", weight);
        calculateKeywords.put("calcular", weight);
        calculateKeywords.put("resolver", weight);
        calculateKeywords.put("medir", weight);
        calculateKeywords.put("computar", weight);
        calculateKeywords.put("evaluar", weight);
        HashMap formulaKeywords = KeywordMapBuilder.putPair(calculateKeywords, "calculemos", weight, "calcula", weight);
        formulaKeywords.put("formulario", weight);
        formulaKeywords.put("ver", weight);
        formulaKeywords.put("formulas", weight);
        formulaKeywords.put("formula", weight);
        formulaKeywords.put("ecuaciones", weight);
        formulaKeywords.put("ecuacion", weight);
        // Each Feedback pairs a keyword map with the action to run, and WordMatcher.search matches
        // the spoken text against this list.
        ArrayList<Feedback> arrayList = new ArrayList<>();
        arrayList.add(new Feedback(backKeywords, new app.runnables.TaskRunner(7, this)));
        arrayList.add(new Feedback(formulaKeywords, new DispatchRunnable(8, this)));
        arrayList.add(new Feedback(clearKeywords, new DelayedTask(6, this)));
        arrayList.add(new Feedback(calculateKeywords, new ResetAction(6, this)));
        arrayList.add(new Feedback(historyKeywords, new m0.ShowIntervalsHistoryCommand(6, this)));
        WordMatcher.search(this, str, arrayList);
    }

    public PDH101_AgrupadoIntervalos() {
        this.executor = Executors.newCachedThreadPool();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.selectionFirst = -1;
        this.selectionSecond = 0;
        this.selectionThird = -1;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pdh101_agrupado_intervalos);
        // Both launchers are registered in onCreate because registration must happen before the
        // activity reaches STARTED.
        this.speechLauncher = SpeechUtils.registerSpeechLauncher(this, this);
        LoadingOverlay.INSTANCE.show(this);
        this.containerView = findViewById(R.id.containerView);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // INVISIBLE rather than GONE keeps the container in the layout while it is hidden.
        this.containerView.setVisibility(View.INVISIBLE);
        this.containerView.post(new app.runnables.TaskRunner(6, this));
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets imports already queued finish but accepts no new ones.
        this.executor.shutdown();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only volume-up with voice enabled in PreferencesManager is taken over; returning true
        // consumes the key so it does not change the volume.
        if (i != KeyEvent.KEYCODE_VOLUME_UP || !PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            return super.onKeyDown(i, keyEvent);
        }
        SpeechUtils.startSpeechRecognition(this, this.speechLauncher);
        return true;
    }

    // Lets the static back-press handler reach the superclass implementation.
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
