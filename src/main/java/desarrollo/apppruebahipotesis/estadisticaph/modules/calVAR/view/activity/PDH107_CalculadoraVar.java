/*
 * Runs a variance calculator screen. onCreate registers the speech and camera result launchers,
 * shows the loading overlay and leaves the rest of the view setup to a task posted on the
 * container. Data can arrive in three ways: as an imported list through onItems, which runs on a
 * background pool; as spoken text through onText, which scores the words against keyword tables
 * and fires one command; or from the camera screen opened through captureLauncher. Clicks and
 * voice commands lead to shared actions such as analyzeDataset and showHistoryBottomSheet, which
 * show the overlay and run their work in coroutines. Leaving the screen needs two back presses
 * within two seconds, and the time of the last press is kept in AppState.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity;

import app.listeners2.ActivityResultListener;
import app.listeners2.DialogResultConsumer;
import app.listeners2.RefreshTask;

import state.AppState;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.generators.Services;
import app.generators.VarianceInputsTask;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import stats2.Feedback;

import app.anova.results.BooleanDispatchConsumer;

import app.dispatch.UiTaskRunner;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;

import e0.SampleOptionCommand;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.history.DialogHistoryCoroutine;

import j.HistoryOrClearCommand;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

import callbacks.ListCallback;
import callbacks.TextCallback;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;

import presenters.CalculatorPresenter;

import app.speech.SpeechUtils;

import app.groups.GroupStore;

import app.runnables.PopulationOptionCommand;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class PDH107_CalculadoraVar extends androidx.appcompat.app.AppCompatActivity implements TextCallback, View.OnClickListener, ListCallback {
    /**
     * analyzeDataset and onText call getClass() on this field first, so either method throws
     * NullPointerException if it is still null.
     */
    public Services speechHandler;
    
    /**
     * Created in onCreate by SpeechUtils and later passed to startSpeechRecognition when volume-up
     * starts voice input.
     */
    public ActivityResultLauncher permissionLauncher;

    // UI components
    public ConstraintLayout container;
    public ImageView cameraIcon;
    public ImageView clearIcon;
    public TextView historyTextView;
    public TextView voiceTextView;
    public HorizontalScrollView scrollView;
    public TextView analyzeTextView;
    public Button submitButton;
    public EditText inputEditText;
    public MyKeyboard keyboard;
    public TextView resultTextView;
    public RecyclerView recyclerView;

    public int selectedIndex = 0;
    /**
     * A cached pool creates threads on demand and reuses idle ones, so import and refresh tasks
     * can run side by side; onDestroy shuts it down.
     */
    public final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so posted work such as the clear task runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int lastSelectedIndex = -1;
    public RadioButton radioOption1;
    public RadioButton radioOption2;
    /**
     * Provides the grid size that caps imports in onItems and the values that analyzeDataset sends
     * off for calculation.
     */
    public GroupStore dataSource;
    /**
     * Results from the camera capture screen come back through the ActivityResultListener given at
     * registration.
     */
    public ActivityResultLauncher captureLauncher;
    public int retryCount = 0;
    public int lastIndex = -1;
    public SharedPreferences prefs;
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh107_calculadora_var);
        
        // Result launchers must be registered before the activity is started, which is why both
        // are created in onCreate.
        permissionLauncher = SpeechUtils.registerSpeechLauncher(this, this);
        // The overlay stays up while the screen is prepared; the animation-end listener in this
        // package hides it and makes the container visible.
        LoadingOverlay.INSTANCE.show(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        container = findViewById(R.id.containerView);
        container.setVisibility(View.VISIBLE);
        // Posting runs the setup task later on the UI thread, after onCreate has returned.
        container.post(new app.runnables.TaskRunner(5, this));

        captureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(PDH107_CalculadoraVar.this, 0));
    }
    
    @Override
    public final void onItems(List<String> items) {
        // The limit is rows times columns; a 4 by 5 grid allows 20, so a 25-item list shows the
        // message with 20 in it.
        int maxAllowed = dataSource.rowCount * dataSource.columnCount;
        if (items.size() > maxAllowed) {
            LoadingOverlay.INSTANCE.showMessage(this, getString(R.string.textMaximoAnalizar) + " " + maxAllowed + " " + getString(R.string.textDato));
        }
        Log.d("ImportData", items.toString());
        // The message does not shorten the list: the import task gets every item and runs off the
        // UI thread.
        u.VarianceImportTask task = new u.VarianceImportTask(PDH107_CalculadoraVar.this, 4, items);
        backgroundExecutor.execute(task);
    }
    
    public final void analyzeDataset() {
        LoadingOverlay.INSTANCE.show(this);
        Services speechHandler = this.speechHandler;
        // Copying the values into an array gives the coroutine a fixed snapshot rather than the
        // live list.
        List dataList = dataSource.getValues();
        DialogResultConsumer resultConsumer = new DialogResultConsumer(this, 0);
        speechHandler.getClass();
        String[] items = (String[]) ((Collection) dataList).toArray(new String[0]);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope is built from the main dispatcher here, not taken from the activity lifecycle,
        // so leaving the screen does not cancel it; VarianceInputsTask gets the items and reports
        // through the dialog consumer.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new VarianceInputsTask(resultConsumer, speechHandler, this, items).run(completion));
    }
    
    public final void showHistoryBottomSheet() {
        CalculatorPresenter presenter = CalculatorPresenter.INSTANCE;
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.pdh102_s_historial_st1);
        RecyclerView historyRecycler = sheet.findViewById(R.id.recycleview);
        TextView deleteView = sheet.findViewById(R.id.eliminar);
        // The overlay uses the sheet's context, so it covers the dialog while the history loads.
        LoadingOverlay.INSTANCE.show(sheet.getContext());
        // This runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed; the coroutine gets the sheet, the recycler, the delete view and the
        // presenter.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new DialogHistoryCoroutine(sheet, this, historyRecycler, deleteView, presenter).run(completion));
        sheet.show();
    }

    @Override
    public void onClick(View view) {
        {
            // Each view is tested with its own if, by reference, so every branch is checked on
            // each click.
            if (view == this.analyzeTextView) {
                this.analyzeDataset();
            }

            if (view == this.voiceTextView) {
                // The overlay is shown on the UI thread before the refresh work goes to the
                // background pool.
                LoadingOverlay.INSTANCE.show(this);
                RefreshTask refreshTask = new RefreshTask(PDH107_CalculadoraVar.this, 0);
                this.backgroundExecutor.execute(refreshTask);
            }

            if (view == this.historyTextView) {
                try {
                    showHistoryBottomSheet();
                } catch (NullPointerException e) {
                    Toast.makeText(PDH107_CalculadoraVar.this, "Loading", Toast.LENGTH_SHORT).show();
                }
            }

            if (view == this.clearIcon) {
                LoadingOverlay.INSTANCE.show(this);

                // Posting lets this click return first, so the overlay can draw before the clear
                // task runs on the main thread.
                this.mainHandler.post(new UiTaskRunner(5, PDH107_CalculadoraVar.this));
            }

            if (view == this.cameraIcon) {
                Intent intent = new Intent(this, CaptureCameraActivityView.class);
                this.captureLauncher.launch(intent);
            }
        }
    }
    
    @Override
    public final void onBackPressed() {
        Consumer consumer = new BooleanDispatchConsumer(this, 1);
        // A second press within two seconds confirms leaving the screen
        Boolean confirmed;
        // lastBackPressTime is static app state. For example, a press at 10,000 ms after one at
        // 8,500 ms is confirmed (8,500 + 2,000 > 10,000), while a press at 10,600 ms shows the
        // toast.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            confirmed = Boolean.TRUE;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            confirmed = Boolean.FALSE;
        }
        // The consumer gets the decision in both cases, before the timestamp is updated.
        consumer.accept(confirmed);
        // The time is stored after every press, confirmed or not, so each press opens a new
        // two-second window.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onText(String inputVoice) {
        Services speechHandler = this.speechHandler;
        speechHandler.getClass();
        ArrayList<Feedback> feedbacks = new ArrayList<>();
        HashMap backKeywords = new HashMap();
        // The weight returned here is used for almost every keyword below; only "poblacional" and
        // "muestra" get the fixed 5.0.
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backKeywords, "atras", "atrás", "back", "ir");
        // Each builder call adds its pair to the map it is given and returns a new map for the
        // next command, so each command keeps its own keywords.
        HashMap populationKeywords = KeywordMapBuilder.putPair(backKeywords, "anterior", weight, "retroceder", weight);
        populationKeywords.put("población", weight);
        Float highWeight = Float.valueOf(5.0F);
        populationKeywords.put("poblacional", highWeight);
        HashMap sampleKeywords = new HashMap();
        sampleKeywords.put("muestral", weight);
        sampleKeywords.put("muestra", highWeight);
        HashMap historyKeywords = new HashMap();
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
        HashMap exampleKeywords = KeywordMapBuilder.putPair(calculateKeywords, "calculemos", weight, "calcula", weight);
        exampleKeywords.put("ejemplo", weight);
        exampleKeywords.put("datos", weight);
        exampleKeywords.put("de", weight);
        exampleKeywords.put("dame", weight);
        exampleKeywords.put("quiero", weight);
        exampleKeywords.put("necesito", weight);
        exampleKeywords.put("generame", weight);
        exampleKeywords.put("genérame", weight);
        // List order settles ties: the loop replaces the best only on a strictly higher score, so
        // an earlier command keeps an equal score.
        feedbacks.add(new Feedback(backKeywords, new d.CloseVarianceCalculatorCommand(5, this)));
        feedbacks.add(new Feedback(populationKeywords, new PopulationOptionCommand(5, this)));
        feedbacks.add(new Feedback(sampleKeywords, new SampleOptionCommand(6, this)));
        feedbacks.add(new Feedback(historyKeywords, new HistoryOrClearCommand(7, this)));
        feedbacks.add(new Feedback(clearKeywords, new VoiceAndDistributionSetupRunnable(6, this)));
        feedbacks.add(new Feedback(calculateKeywords, new m0.AnalyzeVarianceCommand(5, this)));
        feedbacks.add(new Feedback(exampleKeywords, new app.dispatch.DispatchRunnable(7, this)));
        // Strip accents and lower-case the spoken text before splitting it into words
        String normalized = Normalizer.normalize(inputVoice, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        // Splitting on runs of whitespace; leading spaces give an empty first token, which matches
        // no keyword.
        Collection words = (Collection) (new kotlin.text.Regex("\\s+")).split(normalized, 0);
        String[] splitResult = (String[]) words.toArray(new String[0]);
        Feedback best = null;
        float bestScore = 0.0F;
        // The command whose keywords add up to the highest weight wins
        for (Feedback feedback : feedbacks) {
            float score = 0.0F;

            for (Map.Entry<String, Float> keyWord : feedback.results.entrySet()) {
                // Keywords get the same accent stripping, so "atras" and "atrás" both become
                // "atras", and saying "atrás" gives the back command twice the shared weight.
                String keywordRaw = Normalizer.normalize(keyWord.getKey(), Normalizer.Form.NFD)
                        .replaceAll("[^\\p{ASCII}]", "").toLowerCase();

                // Every occurrence counts, so a keyword spoken twice adds its weight twice.
                for (String inputKeyword : splitResult) {
                    if (Intrinsics.areEqual(inputKeyword, keywordRaw)) {
                        Object top = keyWord.getValue();
                        score += ((Number) top).floatValue();
                    }
                }
            }

            if (best == null || score > bestScore) {
                best = feedback;
                bestScore = score;
            }

            // Clearing the best while its score is zero means a command fires only if some keyword
            // matched. For the input "muestra", the first two commands score 0 and are dropped,
            // then the sample command leads with 5.0 and no later command beats it.
            if (bestScore == 0.0F) {
                best = null;
            }
        }

        if (best != null) {
            best.fire();
        } else {
            LoadingOverlay.INSTANCE.showMessage(PDH107_CalculadoraVar.this, "palabras no encontrados");
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only volume-up with voice enabled in preferences is taken over; other keys, and
        // volume-up with voice off, get the default handling.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP || !PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            return super.onKeyDown(keyCode, event);
        } else {
            ActivityResultLauncher listener = this.permissionLauncher;
            SpeechUtils.startSpeechRecognition(this, listener);
            // Returning true consumes the key event, so the volume does not change.
            return true;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown refuses new tasks but lets tasks already submitted finish.
        backgroundExecutor.shutdown();
    }

    /**
     * A static entry point that takes the activity as a parameter; only a confirmed true value
     * leaves the screen.
     */
    public static void confirmExit(PDH107_CalculadoraVar activity, Boolean confirmed) {
        // getClass() works here as a null check on activity.
        activity.getClass();
        if (confirmed.equals(true)) {
            // The default back handling runs first, then the activity finishes with a fade in
            // place of the usual transition.
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Static code cannot call super for an instance, so this private wrapper gives confirmExit
     * access to AppCompatActivity's own back handling.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
