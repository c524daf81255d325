/*
 * Drives a statistics data-entry screen whose analysis is tagged NO_AGRUPADOS. onCreate shows a
 * loading overlay and posts setupViews with an intro animation. setupViews sizes a grid of entry
 * cells from the screen width and the stored row count. It also fills a settings sheet with three
 * chart check boxes, three numeric fields, and an interval choice between an automatic radio and a
 * custom count field. startCalculation checks those settings before sending groupStore's values to
 * the presenter, showHistory lists stored records, onItems passes a received list to a background
 * task, and onText maps spoken keywords to actions. Public fields are shared with listener objects
 * built with this activity.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities;

import state.AppState;

import util.EditTextUtils;
import util.NumberParser;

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
import android.view.inputmethod.InputConnection;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndHypothesisSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.color.MultiCallback;

import app.dispatch.DelayedRunnable;
import app.dispatch.DispatchRunnable;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import app.anova.results.ActionClickListener2;

import androidx.activity.result.ActivityResultLauncher;

import app.listeners.ActionConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import actions.FormulaAction;

import stats2.Feedback;
import stats2.Item;

import app.groups.GroupStore;

import app.search.BaseControllerValidacion;
import app.search.WordMatcher;

import app.stats.list.HistoryAdapter;

import androidx.activity.result.contract.ActivityResultContracts;

import app.database.GroupRecordStore;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;

import app.speech.SpeechUtils;

import camera.control.TaskRunner;

import app.analysis.AnalysisType;

import app.runnables.MenuAction;
import runnables.HistoryItemListener;

import android.view.ViewGroup;

import app.ads.AdManager;
import app.anova.ClickRouter;
import app.anova.results.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.FocusChangeDispatcher;
import app.input.EditTextStyler;
import app.listeners.FocusChangeListener;
import app.listeners.ListLoadedConsumer;
import app.listeners.SwitchClickListener;
import app.listeners4.FocusChangeHandler;
import app.listeners4.FocusConnectionListener;
import app.listeners4.ViewClickListener;

/**
 * Implements TextCallback, so SpeechUtils results arrive in onText, and ListCallback, so lists of
 * entries arrive in onItems.
 */
public class PDH101_NoAgrupados extends androidx.appcompat.app.AppCompatActivity implements callbacks.TextCallback, callbacks.ListCallback {
  public EditText valueField, lowerBoundField, upperBoundField, searchField, intervalField;
  public TextView meanLabel, varianceLabel, resultLabel, titleLabel;
  public CheckBox sumCheckBox, countCheckBox, rangeCheckBox, medianCheckBox, modeCheckBox, quartileCheckBox;
  public RecyclerView historyList, suggestionList;
  public RadioButton defaultRadio, rangeRadio, groupedRadio;
  public View sheetView;
  public MyKeyboard decimalKeyboard, numericKeyboard;
  public ConstraintLayout containerView;
  public SharedPreferences sharedPreferences;
  public GroupStore groupStore;
  public BaseControllerValidacion statisticsPresenter;
  public ActivityResultLauncher speechLauncher, activityLauncher;
  public static final int INITIAL_STATE = 0;

  /**
   * Pool used by onItems for TaskRunner work; onDestroy shuts it down.
   */
  public final ExecutorService executor = Executors.newCachedThreadPool();
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public HorizontalScrollView scrollView;
  public int lastSearchIndex = -1;
  public int searchGroupIndex  = 0;
  public int selectedSuggestionIndex = -1;
  public ImageView leftArrow, rightArrow;
  public BottomSheetDialog historyDialog, bottonSheet;
  /**
   * Column count given to generateData, computed in setupViews from the measured scroll width.
   */
  public int selectedEntryIndex;
  public TextView clearHistoryButton;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pdh101_no_agrupados);

    speechLauncher = SpeechUtils.registerSpeechLauncher(this, this);
    // Stays visible until the fade-in listener hides it.
    LoadingOverlay.INSTANCE.show(this);
    containerView = this.findViewById(R.id.containerView);

    // Keeps the system keyboard down on entry; the custom MyKeyboard views supply input instead.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // INVISIBLE keeps the container in layout, so it is measured before the posted setup reads
    // widths.
    containerView.setVisibility(View.INVISIBLE);
    // Posted to run after layout; without the post, scrollView.getWidth() returns 0, which gives a
    // single fitted column and leaves selectedEntryIndex at 5.
    containerView.post(() -> {
      setupViews();
      // Estados inicial y final
      float startScale = 0.6f;
      float endScale = 1f;
      float endRotation = 0f;
      float startRotation = -30f;

      // Animadores
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(containerView, "scaleX", startScale, endScale);
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(containerView, "scaleY", startScale, endScale);
      ObjectAnimator rotationY = ObjectAnimator.ofFloat(containerView, "rotationY", startRotation, endRotation);

      // Conjunto de animación
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(scaleX, scaleY,rotationY);
      // No duration is set on the fade, so it ends after the default 300 ms while scale and
      // rotation continue for 1500 ms.
      ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(containerView, "alpha", 0f, 1f);


      animatorSet.setInterpolator(new DecelerateInterpolator());
      animatorSet.setDuration(1500);

      // Until this fade ends, the container stays INVISIBLE and the overlay stays up.
      alphaAnim.addListener(new ShowContainerOnAnimationEnd(this));

      alphaAnim.start();

      // Iniciar animación
      animatorSet.start();
    });
    ActivityResultContracts.StartActivityForResult provider = new ActivityResultContracts.StartActivityForResult();
    // Registration has to happen here, before the activity is started. Results go to MultiCallback
    // with index 0.
    activityLauncher = registerForActivityResult(provider, new MultiCallback(0, this));
  }

  /**
   * Looks up the views and attaches their listeners, as the grouped-intervals screen does. It runs
   * in the posted intro, when the scroll view has its real width for counting the grid's columns.
   */
  public final void setupViews() {
    statisticsPresenter = new BaseControllerValidacion();
    // The preference file and the row key read below share the name numFilas.
    sharedPreferences = getSharedPreferences("numFilas", MODE_PRIVATE);
    scrollView = findViewById(R.id.container);
    searchField = findViewById(R.id.inputEditText);
    resultLabel = findViewById(R.id.btnEnter);
    suggestionList = findViewById(R.id.tableRecyclerView);
    decimalKeyboard = findViewById(R.id.keyboard);
    defaultRadio = findViewById(R.id.poblacional);
    bottonSheet = new BottomSheetDialog(this);
    sheetView = getLayoutInflater().inflate(R.layout.bottom_configuraciones, null);
    bottonSheet.setContentView(sheetView);
    // Interval options are shown; the sheet has only the bar, radar and pie charts here.
    sheetView.findViewById(R.id.linearIntervalos).setVisibility(View.VISIBLE);
    sheetView.findViewById(R.id.containerMasGraficos).setVisibility(View.GONE);
    numericKeyboard = sheetView.findViewById(R.id.keyboardSheet);
    // The automatico and personalizado radios that startCalculation reads to choose between the
    // automatic and the custom interval count.
    rangeRadio = sheetView.findViewById(R.id.automatico);
    groupedRadio = sheetView.findViewById(R.id.personalizado);
    ((TextView) sheetView.findViewById(R.id.textIntervalos)).setText(getString(R.string.Intervalos) + ": " + getString(R.string.textformulaSturges));
    // Holds the custom interval count; startCalculation requires it when the personalizado radio
    // is checked and rejects values of 1 or less.
    intervalField = sheetView.findViewById(R.id.valorIntervalos);
    // Chart order of the results' charts button: bar, radar, pie.
    sumCheckBox = sheetView.findViewById(R.id.barras);
    countCheckBox = sheetView.findViewById(R.id.radar);
    rangeCheckBox = sheetView.findViewById(R.id.circular);
    valueField = sheetView.findViewById(R.id.Cuartil);
    lowerBoundField = sheetView.findViewById(R.id.Decil);
    upperBoundField = sheetView.findViewById(R.id.Percentil);
    valueField.setOnFocusChangeListener(new FocusChangeListener(0, this));
    lowerBoundField.setOnFocusChangeListener(new FocusChangeDispatcher(2, this));
    upperBoundField.setOnFocusChangeListener(new FocusConnectionListener(1, this));
    intervalField.setOnFocusChangeListener(new FocusChangeHandler(1, this));
    valueField.setShowSoftInputOnFocus(false);
    lowerBoundField.setShowSoftInputOnFocus(false);
    upperBoundField.setShowSoftInputOnFocus(false);
    // None of the four sheet fields opens the system keyboard on focus.
    intervalField.setShowSoftInputOnFocus(false);
    EditTextStyler.addIntegerRangeWatcher(valueField, 3);
    EditTextStyler.addIntegerRangeWatcher(lowerBoundField, 9);
    EditTextStyler.addIntegerRangeWatcher(upperBoundField, 100);
    searchField.setShowSoftInputOnFocus(false);
    // Aims decimalKeyboard at searchField once the field has its system keyboard disabled.
    bindInputConnection(searchField);
    // Rows come from the stored "numFilas" (24 by default); at least 5 columns, more when the
    // screen fits more 70 dp columns.
    int rows = sharedPreferences.getInt("numFilas", 24);
    selectedEntryIndex = 5;
    int scrollWidth = scrollView.getWidth();
    int columnWidth = (int) (70.0f * getResources().getDisplayMetrics().density);
    int rowHeight = (int) (30.0f * getResources().getDisplayMetrics().density);
    // Example: a width of 600 px at density 2 gives columnWidth 140 and columns = 600 / 140 + 1 =
    // 5. That is not above 5, so selectedEntryIndex stays 5; rowHeight is 60.
    int columns = scrollWidth / columnWidth + 1;
    if (columns > selectedEntryIndex) {
      selectedEntryIndex = columns + 1;
    }
    // generateData gets selectedEntryIndex as its column count, and ListLoadedConsumer receives
    // the fitted columns, the rows, both cell sizes and the scroll width.
    BaseControllerValidacion.generateData(rows, selectedEntryIndex, new ListLoadedConsumer(this, columns, rows, columnWidth, rowHeight, scrollWidth));
    findViewById(R.id.btnAtras).setOnClickListener(new ViewClickListener(2, this));
    findViewById(R.id.configuraciones).setOnClickListener(new SwitchClickListener(0, this));
    findViewById(R.id.historial).setOnClickListener(new ClickRouter(1, this));
    findViewById(R.id.Premiun_Nuevo).setOnClickListener(view -> new VoiceAndHypothesisSetupRunnable(4, this).run());
    findViewById(R.id.Premiun_CalcularOperacion).setOnClickListener(new ActionClickListener(2, this));
    findViewById(R.id.btnReciveDatas).setOnClickListener(new ClickDispatcher(2, this));
    findViewById(R.id.btnCameraCapture).setOnClickListener(new app.anova.ClickDispatcher(3, this));
    // The banner is attached to the layout root, the first child of android.R.id.content.
    AdManager.setupBanner(this, (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
  }

  /**
   * Any EditText passed here becomes the target of decimalKeyboard's keys; the previous target no
   * longer receives them.
   */
  public final void bindInputConnection(EditText targetEditText) {
    InputConnection connection = InputAndTextHelpers.inputConnection(targetEditText);
    decimalKeyboard.setInputConnection(connection);
  }

  /**
   * groupStore must already be set, since its values are sent once the checks pass.
   */
  public final void startCalculation(){
    boolean areGroupsOrganized = true;

    // All three sheet fields must hold text; otherwise only verificarConfiguraciones is shown.
    if (!EditTextUtils.isEmpty(valueField) && !EditTextUtils.isEmpty(lowerBoundField) && !EditTextUtils.isEmpty(upperBoundField)) {
      // Once the outer check has passed, the three emptiness tests here are all false, so this
      // branch runs exactly when rangeRadio is unchecked. With rangeRadio checked, the analysis
      // goes ahead directly.
      if (EditTextUtils.isEmpty(valueField) || EditTextUtils.isEmpty(lowerBoundField)
              || EditTextUtils.isEmpty(upperBoundField) || !rangeRadio.isChecked()) {
        // Custom mode needs groupedRadio checked and intervalField filled. If neither radio is
        // checked, or the interval field is empty, the analysis is blocked.
        if (!EditTextUtils.isEmpty(valueField) && !EditTextUtils.isEmpty(lowerBoundField)
                && !EditTextUtils.isEmpty(upperBoundField) && groupedRadio.isChecked()
                && !EditTextUtils.isEmpty(intervalField)) {
          // Example: a count read as 1 shows NumeroIntervalosMayora1 and then
          // verificarConfiguraciones below, so two messages appear; a count of 5 passes.
          if (NumberParser.parse(intervalField) <= 1) {
            LoadingOverlay.INSTANCE.showMessage(this,getString(R.string.NumeroIntervalosMayora1));
            areGroupsOrganized = false;
          }
        } else {
          areGroupsOrganized = false;
        }
      }
      if(areGroupsOrganized){
        // Crear y ejecutar el worker
        LoadingOverlay.INSTANCE.show(this);
        // Sends every value in groupStore tagged as NO_AGRUPADOS; ActionConsumer with index 0
        // receives the outcome.
        statisticsPresenter.analizerDatasInputs(this, groupStore.getValues(), AnalysisType.NO_AGRUPADOS, new ActionConsumer(0, this));
      }else {
        LoadingOverlay.INSTANCE.showMessage(this,getString(R.string.verificarConfiguraciones));
      }
    } else {
      LoadingOverlay.INSTANCE.showMessage(this,getString(R.string.verificarConfiguraciones));
    }

	}

  /**
   * Creates a fresh history sheet on every call, listing what groupDB.queryRecent returns for
   * NO_AGRUPADOS.
   */
  public final void showHistory(){

    historyDialog = new BottomSheetDialog(this);
    historyDialog.setContentView(R.layout.pdh102_s_historial_st1);
    historyDialog.show();

    historyList = historyDialog.findViewById(R.id.recycleview);
    clearHistoryButton = historyDialog.findViewById(R.id.eliminar);

    GroupRecordStore groupDB = new GroupRecordStore(this);
    ArrayList<Item> itemLabels = new ArrayList<>();
    Cursor cursor = groupDB.queryRecent(AnalysisType.NO_AGRUPADOS);
    // With no records, the message is shown and the sheet still opens with an empty list.
    if(cursor.getCount()==0) {
      LoadingOverlay.INSTANCE.showMessage(this,getString(R.string.registroVacio));
    }else {
      while (cursor.moveToNext()) {
        Item tem = new Item();
        // Columns are read by position: 0 index, 1 title, 2 subtitle, 3 detail.
        tem.index = cursor.getInt(0);
        tem.title = cursor.getString(1);
        tem.subtitle = cursor.getString(2);
        tem.detail = cursor.getString(3);
        itemLabels.add(tem);
      }
    }
    HistoryAdapter indexAdapter = new HistoryAdapter(this, itemLabels);
    // Handler para el clic en los elementos del RecyclerView
    HistoryAdapter.selectionListener = new HistoryItemListener(8, this);
    // Configurar el RecyclerView
    historyList.setAdapter(indexAdapter);
    historyList.setLayoutManager(new LinearLayoutManager(this));
    clearHistoryButton.setOnClickListener(new ActionClickListener2(4, this));
    // Closed only after every row has been copied into an Item, so the adapter never reads from
    // the database.
    groupDB.close();
  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Tasks already queued by onItems still finish; any execute after this throws
    // RejectedExecutionException.
    executor.shutdown();
  }
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Speech starts only with the voice preference enabled.
    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
      SpeechUtils.startSpeechRecognition(this, speechLauncher);
    }
    // The volume-up press is still handed to super after speech starts, and super's result is
    // returned, so this method does not consume the key itself.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onBackPressed(){
    // Only a true result closes the screen with a fade; false leaves it open after the toast.
    Consumer<Boolean> callback = result -> {
      if(result){
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    };
    // Se sale solo si la segunda pulsación llega antes de 2 segundos
    if(AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
      // Example: presses at 5000 ms and 6800 ms exit, since 5000 + 2000 > 6800; a second press at
      // 7100 ms shows the toast again.
      callback.accept(true);
    }else {
      Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
      callback.accept(false);
    }
    // Written after every press and shared through AppState with PDH101_AgrupadoPuntualmente, so a
    // recent press on that screen counts as the first press here.
    AppState.lastBackPressTime = SystemClock.elapsedRealtime();

  }

  @Override
  public final void onItems(List<String> entries) {
    List<String> allItems = entries;
    // Mostrar mensaje si hay demasiados elementos
    int totalEntries = groupStore.columnCount * groupStore.rowCount;
    // Over capacity only a message naming the limit is shown, for example 130 entries against 120;
    // the whole list still goes to the task.
    if (allItems.size() > totalEntries) {
      LoadingOverlay.INSTANCE.showMessage(this, getString(R.string.textMaximoAnalizar) +" "+ totalEntries +" "+ getString(R.string.textDato));
    }

    // Runs the TaskRunner on the cached pool, off the main thread.
    Runnable autoGroupTask = new TaskRunner(this, 5, allItems);
    executor.execute(autoGroupTask);
  }

  /**
   * Analiza el texto capturado desde un comando de voz y activa el método vinculado a una palabra clave.
   *
   * @param spokenText Texto reconocido por el motor de voz.
   */
  @Override
  public final void onText(String spokenText) {
    List<Feedback> feedbacks = new ArrayList<>();

    HashMap<String, Float> backCommands = new HashMap<>();
    // Fills backCommands with the four back words at weight 1.0 and returns that weight, which
    // every later keyword reuses.
    Float weight = KeywordMapFactory.putFloatAll(1.0F, backCommands,
      "atras", "atrás", "back", "ir"
    );

    // putPair takes the previous map and two more keywords; more keywords are then added with put
    // to the map it returns.
    HashMap<String, Float> historyCommands = KeywordMapBuilder.putPair(backCommands, "anterior", weight, "retroceder", weight);
    historyCommands.put("historial", weight);
    historyCommands.put("abrir", weight);
    historyCommands.put("antecedentes", weight);
    historyCommands.put("relojito", weight);
    HashMap<String, Float> clearCommands = KeywordMapBuilder.putPair(historyCommands, "reloj", weight, "antiguos", weight);
    clearCommands.put("limpiar", weight);
    clearCommands.put("borrar", weight);
    clearCommands.put("barrer", weight);
    HashMap<String, Float> calculateCommands = KeywordMapBuilder.putPair(clearCommands, "eliminar", weight, "depurar", weight);
    calculateCommands.put("calcular", weight);
    calculateCommands.put("resolver", weight);
    calculateCommands.put("medir", weight);
    calculateCommands.put("computar", weight);
    calculateCommands.put("evaluar", weight);
    HashMap<String, Float> formulasCommands = KeywordMapBuilder.putPair(calculateCommands, "calculemos", weight, "calcula", weight);
    formulasCommands.put("formulario", weight);
    formulasCommands.put("ver", weight);
    formulasCommands.put("formulas", weight);
    formulasCommands.put("formula", weight);
    formulasCommands.put("ecuaciones", weight);
    formulasCommands.put("ecuacion", weight);

    // The spoken back action here is FormulaAction(7, this), not the ViewClickListener(2, this)
    // attached to the back button.
    feedbacks.add(new Feedback(backCommands, new FormulaAction(7, this)));
    feedbacks.add(new Feedback(formulasCommands, new DispatchRunnable(8, this)));
    feedbacks.add(new Feedback(clearCommands, new VoiceAndHypothesisSetupRunnable(4, this)));
    feedbacks.add(new Feedback(calculateCommands, new MenuAction(7, this)));
    feedbacks.add(new Feedback(historyCommands, new DelayedRunnable(8, this)));

    // The recognized text and all five groups go to WordMatcher.search, which decides the match.
    WordMatcher.search(this, spokenText, feedbacks);
  }

}
