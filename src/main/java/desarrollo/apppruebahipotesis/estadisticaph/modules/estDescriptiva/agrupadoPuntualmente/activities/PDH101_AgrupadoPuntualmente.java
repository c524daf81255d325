/*
 * Drives a statistics data-entry screen whose analysis is tagged AGRUPADOS_PUNTUALES. onCreate
 * shows a loading overlay, then posts setupViews together with an intro animation. setupViews
 * sizes a grid of entry cells from the screen width and the stored row count. It also fills a
 * settings sheet with three chart check boxes and three numeric fields that the system keyboard
 * never opens for. startCalculation sends groupStore's values to a BaseControllerValidacion
 * presenter, showHistory lists stored records from GroupRecordStore, onItems hands a received list
 * to a background task, and onText turns speech into keyword-matched actions. Fields are public
 * and shared with the listener objects that are built with this activity.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities;

import state.AppState;

import util.EditTextUtils;

import app.ui.listeners.KeywordMapFactory;
import app.ui.listeners.KeywordMapBuilder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import stats2.Feedback;
import stats2.Item;

import app.groups.GroupStore;

import app.ads.ResultConsumer;

import app.search.BaseControllerValidacion;
import app.search.WordMatcher;

import app.stats.list.HistoryAdapter;

import androidx.activity.result.contract.ActivityResultContracts;

import app.database.GroupRecordStore;

import app.dispatch.DispatchRunnable;

import handlers.MenuItemHandlerYE;

import handlers.MenuItemHandlerF;

import overlay.LoadingOverlay;

import app.listeners3.ResultCallbackHandler;

import prefs.PreferencesManager;

import app.speech.SpeechUtils;

import camera.control.ListenerAdapter;

import app.analysis.AnalysisType;

import runnables.MenuItemHandlerU;
import app.runnables.MenuItemHandlerY;

import app.runnables.DelayedRunnable;

import app.listeners4.ViewClickListener;

import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import app.ads.AdManager;
import app.anova.DataImportDialog;
import app.anova.results.ActionClickListener2;
import app.click.FocusChangeDispatcher;
import app.click.RestartClickListener;
import app.input.EditTextStyler;
import app.listeners4.AgrupadoSetupConsumer;
import app.listeners4.FocusChangeHandler;
import app.listeners4.FocusConnectionListener;
import app.ui.dialogs.DialogButtonClickListener;
import app.ui.listeners.DeleteAllListener;

/**
 * Implements TextCallback for recognized speech (onText) and ListCallback for lists of entries
 * (onItems). SpeechUtils.registerSpeechLauncher and DataImportDialog.show are both handed this
 * activity as that callback.
 */
public class PDH101_AgrupadoPuntualmente extends androidx.appcompat.app.AppCompatActivity implements callbacks.TextCallback, callbacks.ListCallback {
    public static final int INITIAL_STATE = 0;
    public final int maxDecimals = 5;
    public EditText valueField, lowerBoundField, upperBoundField, searchField;
    public TextView meanLabel, varianceLabel, resultLabel, titleLabel, eliminar;
    public CheckBox groupedCheckBox, intervalsCheckBox, rangeCheckBox;
    public RecyclerView historyList, suggestionList;
    public RadioButton defaultRadio;
    public Button analyzeButton;
    public LinearLayout layoutContainer;
    public View sheetView;
    public MyKeyboard decimalKeyboard, numericKeyboard;
    public ConstraintLayout containerView;
    public SharedPreferences sharedPreferences;
    public GroupStore groupStore;
    public BaseControllerValidacion statisticsPresenter;
    public ActivityResultLauncher speechLauncher, activityLauncher;

    /**
     * Cached pool for the background tasks started by onItems. It is shut down in onDestroy, and
     * after that execute throws RejectedExecutionException.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int lastSearchIndex = -1;
    public int searchGroupIndex  = 0;
    public int selectedSuggestionIndex = -1;
    public int keyboardMode ;
    public ImageView leftArrow, rightArrow;
    public HorizontalScrollView scrollView;
    public BottomSheetDialog historyDialog, bottonSheet;
    /**
     * Column count passed to generateData: 5, or the fitted column count plus one when more than 5
     * columns fit. It is set in setupViews.
     */
    public int selectedEntryIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh101_agrupado_puntualmente);

        speechLauncher = SpeechUtils.registerSpeechLauncher(this, this);
        // The overlay stays up until ShowContainerOnAnimationEnd hides it when the fade-in ends.
        LoadingOverlay.INSTANCE.show(this);

        containerView = this.findViewById(R.id.containerView);

        // Keeps the system keyboard hidden on entry; input comes from the MyKeyboard views, since
        // setupViews also turns off the soft input on focus for each field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // INVISIBLE rather than GONE, so the container is still laid out and measured before the
        // posted block reads sizes.
        containerView.setVisibility(View.INVISIBLE);

        // Posted so it runs after the first layout pass. Run directly here, scrollView.getWidth()
        // would be 0, giving columns = 0 / columnWidth + 1 = 1, and selectedEntryIndex would stay
        // at 5.
        containerView.post(() -> {
            setupViews();
            // Estados inicial y final
            float startScale = 0.6f;
            float endScale = 1f;

            float startRotation = -30f;
            float endRotation = 0f;

            // Animadores
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(containerView, "scaleX", startScale, endScale);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(containerView, "scaleY", startScale, endScale);
            ObjectAnimator rotationY = ObjectAnimator.ofFloat(containerView, "rotationY", startRotation, endRotation);


            // Conjunto de animación
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY,rotationY);
            // The fade is a separate animator with no setDuration call, so it uses the default 300
            // ms and ends well before the 1500 ms scale and rotation set.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(containerView, "alpha", 0f, 1f);


            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setDuration(1500);

            // When the fade ends, the overlay is hidden and the container is made visible; until
            // then the container stays INVISIBLE even while the animators run.
            alphaAnim.addListener(new ShowContainerOnAnimationEnd(this));

            alphaAnim.start();
            // Iniciar animación
            animatorSet.start();
        });

        ActivityResultContracts.StartActivityForResult provider = new ActivityResultContracts.StartActivityForResult();
        // Registered in onCreate because registerForActivityResult must be called before the
        // activity is started. Results go to ResultCallbackHandler with index 0.
        activityLauncher = registerForActivityResult(provider, new ResultCallbackHandler(this, 0));
    }

    /**
     * Looks up the views and attaches their listeners, as the grouped-intervals screen does. It
     * runs in the posted intro, when the scroll view has its real width for counting the grid's
     * columns.
     */
    public final void setupViews() {
        statisticsPresenter = new BaseControllerValidacion();
        // The preference file and the key read below are both named numFilas.
        sharedPreferences = getSharedPreferences("numFilas", MODE_PRIVATE);
        scrollView = findViewById(R.id.container);
        searchField = findViewById(R.id.inputEditText);
        titleLabel = findViewById(R.id.btnEnter);
        suggestionList = findViewById(R.id.tableRecyclerView);
        decimalKeyboard = findViewById(R.id.keyboard);
        defaultRadio = findViewById(R.id.poblacional);
        bottonSheet = new BottomSheetDialog(this);
        sheetView = getLayoutInflater().inflate(R.layout.bottom_configuraciones, null);
        bottonSheet.setContentView(sheetView);
        // No interval options on this screen; the sheet has only the bar, radar and pie charts.
        layoutContainer = sheetView.findViewById(R.id.linearIntervalos);
        sheetView.findViewById(R.id.containerMasGraficos).setVisibility(View.GONE);
        numericKeyboard = sheetView.findViewById(R.id.keyboardSheet);
        // Chart order of the results' charts button: bar, radar, pie.
        groupedCheckBox = sheetView.findViewById(R.id.barras);
        intervalsCheckBox = sheetView.findViewById(R.id.radar);
        rangeCheckBox = sheetView.findViewById(R.id.circular);
        valueField = sheetView.findViewById(R.id.Cuartil);
        lowerBoundField = sheetView.findViewById(R.id.Decil);
        upperBoundField = sheetView.findViewById(R.id.Percentil);
        valueField.setOnFocusChangeListener(new FocusChangeDispatcher(1, this));
        lowerBoundField.setOnFocusChangeListener(new FocusConnectionListener(0, this));
        upperBoundField.setOnFocusChangeListener(new FocusChangeHandler(0, this));
        // With this off, focusing a sheet field does not open the system keyboard.
        valueField.setShowSoftInputOnFocus(false);
        lowerBoundField.setShowSoftInputOnFocus(false);
        upperBoundField.setShowSoftInputOnFocus(false);
        EditTextStyler.addIntegerRangeWatcher(valueField, 3);
        EditTextStyler.addIntegerRangeWatcher(lowerBoundField, 9);
        EditTextStyler.addIntegerRangeWatcher(upperBoundField, 100);
        searchField.setShowSoftInputOnFocus(false);
        // decimalKeyboard types into searchField through this input connection, because
        // searchField's system keyboard is disabled on the line above.
        decimalKeyboard.setInputConnection(InputAndTextHelpers.inputConnection(searchField));
        // Rows come from the stored "numFilas" (24 by default); at least 5 columns, more when the
        // screen fits more 70 dp columns.
        int rows = sharedPreferences.getInt("numFilas", 24);
        selectedEntryIndex = 5;
        int scrollWidth = scrollView.getWidth();
        // Pixel sizes: 70 dp per column and 30 dp per row, each scaled by the screen density and
        // truncated to int.
        int columnWidth = (int) (70.0f * getResources().getDisplayMetrics().density);
        int rowHeight = (int) (30.0f * getResources().getDisplayMetrics().density);
        // Example: a width of 1080 px at density 3 gives columnWidth 210 and columns = 1080 / 210
        // + 1 = 6. That is above 5, so selectedEntryIndex becomes 7; rowHeight is 90.
        int columns = scrollWidth / columnWidth + 1;
        if (columns > selectedEntryIndex) {
            selectedEntryIndex = columns + 1;
        }
        // generateData gets selectedEntryIndex as its column count. The consumer receives the
        // fitted columns, the row count, both cell sizes and the scroll width.
        BaseControllerValidacion.generateData(rows, selectedEntryIndex, new AgrupadoSetupConsumer(this, columns, rows, columnWidth, rowHeight, scrollWidth));
        // Uses the same DelayedRunnable(4, this) as the spoken back commands in onText.
        findViewById(R.id.btnAtras).setOnClickListener(view -> new DelayedRunnable(4, this).run());
        findViewById(R.id.configuraciones).setOnClickListener(new ActionClickListener2(3, this));
        findViewById(R.id.historial).setOnClickListener(view -> showHistory());
        findViewById(R.id.Premiun_Nuevo).setOnClickListener(new RestartClickListener(2, this));
        findViewById(R.id.Premiun_CalcularOperacion).setOnClickListener(new DialogButtonClickListener(this, 1));
        findViewById(R.id.btnReciveDatas).setOnClickListener(view -> DataImportDialog.instance.show(this, this));
        findViewById(R.id.btnCameraCapture).setOnClickListener(new DeleteAllListener(this, 2));
        // The banner goes into the root of the inflated layout, which is the first child of
        // android.R.id.content.
        AdManager.setupBanner(this, (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Builds a new history bottom sheet on each call and fills it with the records that
     * groupDB.queryRecent returns for AGRUPADOS_PUNTUALES.
     */
    public final void showHistory(){

        historyDialog = new BottomSheetDialog(this);
        historyDialog.setContentView(R.layout.pdh102_s_historial_st1);
        historyDialog.show();

        historyList = historyDialog.findViewById(R.id.recycleview);
        eliminar = historyDialog.findViewById(R.id.eliminar);
        ArrayList<Item> itemLabels = new ArrayList<>();

        GroupRecordStore groupDB = new GroupRecordStore(this);
        Cursor cursor = groupDB.queryRecent(AnalysisType.AGRUPADOS_PUNTUALES);
        // With no rows, the empty-record message is shown and the sheet still opens with an empty
        // list.
        if(cursor.getCount()==0) {
            LoadingOverlay.INSTANCE.showMessage(this,getString(R.string.registroVacio));
        }else {
            // Cursor columns map by position: 0 to index, 1 to title, 2 to subtitle, 3 to detail.
            // Reordering the query's columns changes what lands in each field.
            while (cursor.moveToNext()) {
                Item tem = new Item();
                tem.index = cursor.getInt(0);
                tem.title = cursor.getString(1);
                tem.subtitle = cursor.getString(2);
                tem.detail = cursor.getString(3);
                itemLabels.add(tem);
            }
        }
        HistoryAdapter indexAdapter = new HistoryAdapter(this, itemLabels);
        // Handler para el clic en los elementos del RecyclerView
        HistoryAdapter.selectionListener = new ListenerAdapter(this);

        // Configurar el RecyclerView
        historyList.setAdapter(indexAdapter);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        eliminar.setOnClickListener(new ViewClickListener(0, this));
        // Closed only after the rows have been copied into Item objects, so the adapter holds
        // plain values and never reads from the database.
        groupDB.close();
    }


    /**
     * groupStore must already be set when this runs, because its values are what gets analysed.
     */
    public final void startCalculation(){
        boolean areGroupsOrganized = false;

        // Analysis starts only when all three sheet fields hold text; otherwise the
        // verificarConfiguraciones message is shown and nothing is sent.
        if (!EditTextUtils.isEmpty(valueField) && !EditTextUtils.isEmpty(lowerBoundField) && !EditTextUtils.isEmpty(upperBoundField)) {
            if (!EditTextUtils.isEmpty(valueField) && !EditTextUtils.isEmpty(lowerBoundField) && !EditTextUtils.isEmpty(upperBoundField)) {
                areGroupsOrganized = true;
            } else if (!EditTextUtils.isEmpty(valueField) && !EditTextUtils.isEmpty(lowerBoundField) && !EditTextUtils.isEmpty(upperBoundField)) {
                LoadingOverlay.INSTANCE.showMessage(this,getString(R.string.NumeroIntervalosMayora1));
            }
            if(areGroupsOrganized){
                // Crear y ejecutar el worker
                LoadingOverlay.INSTANCE.show(this);
                // Sends every page of groupStore, tagged as AGRUPADOS_PUNTUALES.
                // ResultConsumer receives the outcome.
                statisticsPresenter.analizerDatasInputs(this, groupStore.getValues(), AnalysisType.AGRUPADOS_PUNTUALES, new ResultConsumer(1, this));
            }else {
                LoadingOverlay.INSTANCE.showMessage(this,getString(R.string.verificarConfiguraciones));
            }
        } else {
            LoadingOverlay.INSTANCE.showMessage(this,getString(R.string.verificarConfiguraciones));
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets onItems tasks already submitted run to completion but refuses new ones.
        executor.shutdown();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-up starts voice input only when the voice preference is on; otherwise the key
        // falls through to normal handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            SpeechUtils.startSpeechRecognition(this, speechLauncher);
            // Returning true consumes the key, so super never sees this press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed(){
        // Only a true result leaves the screen; false does nothing more, because the toast has
        // already been shown.
        Consumer<Boolean> callback = result -> {
            if(result){
                // super.onBackPressed is reached only on a confirmed exit, so a single first press
                // never closes the screen.
                super.onBackPressed();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };
        // Se sale solo si la segunda pulsación llega antes de 2 segundos
        if(AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            // Example: a press at 10000 ms followed by one at 11500 ms exits, since 10000 + 2000 >
            // 11500. A second press at 12500 ms shows the toast again instead.
            callback.accept(true);
        }else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces),Toast.LENGTH_SHORT).show();
            callback.accept(false);
        }
        // The time is updated after every press, confirmed or not, and it lives on AppState.
        // PDH101_NoAgrupados writes the same field, so a press there counts as the earlier press
        // here.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();

    }

    /**
     * Back-press result for BooleanDispatchConsumer: only a confirmed press closes the screen, with
     * a fade transition.
     */
    public static void onResult(PDH101_AgrupadoPuntualmente activity, Boolean confirmed) {
        // A null Boolean would throw NullPointerException when unboxed here.
        if (confirmed) {
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onItems(List<String> entries) {
        List<String> allItems = entries;

        // Mostrar mensaje si hay demasiados elementos
        int groups = groupStore.columnCount;
        int groupSize = groupStore.rowCount;
        // Grid capacity is columns times rows, for example 6 × 24 = 144.
        int entriesPerGroup = groups * groupSize;
        // Over capacity, a message naming the limit is shown, for example 150 entries against 144.
        // The full list is still passed on below, not trimmed.
        if (allItems.size() > entriesPerGroup) {
            int totalEntries = entriesPerGroup ;
            LoadingOverlay.INSTANCE.showMessage(this,
                    getString(R.string.textMaximoAnalizar) + " " + totalEntries + " " + getString(R.string.textDato));
        }

        Runnable autoGroupTask = new MenuItemHandlerY(this, 6, allItems);
        // Runs on the cached pool, off the main thread, with the whole received list.
        executor.execute(autoGroupTask);
    }

    @Override
    public final void onText(String voiceInput){
        List<Feedback> feedbackList = new ArrayList<>();
        HashMap<String, Float> backCommands = new HashMap<>();
        // Puts the four back words into backCommands with weight 1.0 and returns that weight. The
        // same weight is reused for every other keyword below.
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backCommands, "atras", "atrás", "back", "ir");

        // Each putPair call takes the previous map plus two more keywords with their weight; the
        // map it returns then receives further keywords through put.
        HashMap<String, Float> historyCommands = KeywordMapBuilder.putPair(backCommands, "anterior", weight, "retroceder", weight);
        historyCommands.put("historial", weight); historyCommands.put("abrir", weight);
        historyCommands.put("antecedentes", weight); historyCommands.put("relojito", weight);

        HashMap<String, Float> clearCommands = KeywordMapBuilder.putPair(historyCommands, "reloj", weight, "antiguos", weight);
        clearCommands.put("limpiar", weight); clearCommands.put("borrar", weight); clearCommands.put("barrer", weight);

        HashMap<String, Float> calculateCommands = KeywordMapBuilder.putPair(clearCommands, "eliminar", weight, "depurar", weight);
        calculateCommands.put("calcular", weight); calculateCommands.put("resolver", weight); calculateCommands.put("medir", weight);
        calculateCommands.put("computar", weight); calculateCommands.put("evaluar", weight);

        HashMap<String, Float> formulasCommands = KeywordMapBuilder.putPair(calculateCommands, "calculemos", weight, "calcula", weight);
        formulasCommands.put("formulario", weight); formulasCommands.put("ver", weight); formulasCommands.put("formulas", weight);
        formulasCommands.put("formula", weight); formulasCommands.put("ecuaciones", weight); formulasCommands.put("ecuacion", weight);

        // Each Feedback pairs a keyword map with the runnable linked to it. The back entry uses
        // the same DelayedRunnable(4, this) as the back button.
        feedbackList.add(new Feedback(backCommands, new DelayedRunnable(4, this)));
        feedbackList.add(new Feedback(formulasCommands, new DispatchRunnable(8, this)));
        feedbackList.add(new Feedback(clearCommands, new MenuItemHandlerU(8, this)));
        feedbackList.add(new Feedback(calculateCommands, new MenuItemHandlerYE(8, this)));
        feedbackList.add(new Feedback(historyCommands, new MenuItemHandlerF(9, this)));

        // The recognized text and all five keyword groups are handed to WordMatcher.search, which
        // decides which group matches.
        WordMatcher.search(this, voiceInput, feedbackList);
    }


}
