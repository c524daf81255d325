/*
 * Shows a one-factor ANOVA screen: it checks the significance level typed into alphaInput, then
 * runs a RenderTask on a background executor over the grid held in dataSource.cells. A shared
 * loading overlay covers the screen from onCreate until AnimationEndListener hides it and reveals
 * the container. The same overlay also covers the screen while an analysis is queued. The last ten
 * ANOVA1FACTOR rows from SQLite can be listed in a bottom sheet. Voice commands start on the
 * volume-up key and are routed through keyword maps by onText. Back must be pressed twice within
 * two seconds to leave.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities;

import state.AppState;

import app.ui.listeners.KeywordMapFactory;
import app.ui.listeners.KeywordMapBuilder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.dispatch.DispatchRunnable;
import app.dispatch.UiTaskRunner;

import data.table.ListStore;

import menu.MenuItemHandler;

import app.anova.results.BooleanDispatchConsumer;
import app.anova.results.HeaderCellConsumer;
import app.anova.results.CellUpdateConsumer;
import app.anova.results.GroupLabelConsumer;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.IntStream;

import app.groups.GroupStore;

import app.executor.RenderTask;

import app.database.StatisticsDatabaseHelper;

import overlay.LoadingOverlay;

import app.anova.history.AnovaHistoryAdapter;

import prefs.PreferencesManager;

import actions.ConfirmAction;

public class PDH100_AnovaUnFactor extends androidx.appcompat.app.AppCompatActivity implements callbacks.TextCallback {
    public static final int initialState = 0;
    public EditText searchInput;
    public EditText alphaInput;
    public HorizontalScrollView scrollView;
    public LinearLayout resultContainer;
    public TextView primaryLabel;
    public TextView actionLabel;
    public GroupStore dataSource;
    public ListStore calculator;
    public RecyclerView historyList;
    public TextView errorText;
    public ActivityResultLauncher keyHandler;
    public int selectedIndex = -1;
    public int counter;
    public int mode = initialState;
    public int pendingIndex = -1;
    public int currentIndex = -1;
    public ConstraintLayout container;
    /**
     * Runs RenderTask off the main thread; onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only Boolean.TRUE exits: it runs the base back handling, finishes the activity and swaps the
     * exit transition for a fade; FALSE does nothing.
     */
    public static void handleBackResult(PDH100_AnovaUnFactor h, Boolean pressedOnce) {
        if (pressedOnce.equals(Boolean.TRUE)) {
            h.callSuperOnBackPressed();
            h.finish();
            h.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Makes the search field accept signed decimal numbers and swaps which label is visible; focus
     * and the soft keyboard are requested only when the field is not already focused, so repeated
     * calls don't reopen the keyboard.
     */
    public static void showInputKeyboard(PDH100_AnovaUnFactor h) {
        h.primaryLabel.setVisibility(View.VISIBLE);
        h.actionLabel.setVisibility(View.GONE);
        h.searchInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        if (!h.searchInput.isFocused()) {
            h.searchInput.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) h.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(h.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Reveals the container that onCreate made invisible, and clears the loading overlay, once an
     * animation it listens to has finished.
     */
    public static final class AnimationEndListener extends AnimatorListenerAdapter {
        public final PDH100_AnovaUnFactor factor;

        public AnimationEndListener(PDH100_AnovaUnFactor factor) {
            super();
            this.factor = factor;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            LoadingOverlay.INSTANCE.hide();
            factor.container.setVisibility(View.VISIBLE);
        }
    }

    public final void startAnalysis() {
        String alphaText = alphaInput.getText().toString();
        // el nivel de significancia debe estar entre 0 y 0.5
        boolean isAlphaValid = !alphaText.isEmpty() && !alphaText.equals(".")
                && !(Double.parseDouble(alphaText) <= 0.0) && !(Double.parseDouble(alphaText) >= 0.5);
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        // Both limits are exclusive, so 0.05 passes while 0, 0.5 and -0.1 fail; the empty and "."
        // checks sit first so short-circuiting keeps parseDouble from seeing those strings.
        if (!isAlphaValid) {
            loadingOverlay.showMessage(this, getString(R.string.verificaNS));
            return;
        }
        String alphaInputStr = alphaInput.getText().toString();
        List<List<String>> dataMatrix = dataSource.cells;
        // The overlay goes up before the task is queued, so the screen is covered while RenderTask
        // works on the executor.
        loadingOverlay.show(this);
        RenderTask logic = new RenderTask(this, dataMatrix, alphaInputStr, 2);
        executor.execute(logic);
    }

    /**
     * Focus is cleared first, then the keyboard is closed using the search field's window token.
     */
    public final void hideKeyboard() {
        searchInput.clearFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * Switches on layoutType - 1, so types 1, 2 and 3 reach the three cases and any other value
     * draws nothing. The action label's click listener is still set on every call. Each case runs
     * its consumer once per index of list; for example type 3 with four entries clears
     * resultContainer and then calls HeaderCellConsumer for 0 to 3.
     */
    public final void populateLayout(List list, int width, int height, int layoutType) {
        // The 1 px margins on every side are passed on only to the header cells in case 2.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(1, 1, 1, 1);
        switch (layoutType - 1) {
            case 0:
                 IntStream.range(0, list.size()).forEach(new GroupLabelConsumer(0, this));
                 break;
            case 1:
                 IntStream.range(0, list.size()).forEach(new CellUpdateConsumer(this, list));
                 break;
            case 2:
                 // Clears earlier header cells so a repeated call does not stack a second set.
                 resultContainer.removeAllViews();
                 IntStream.range(0, list.size()).forEach(new HeaderCellConsumer(this, params, list));
                 break;
        }
        actionLabel.setOnClickListener(new app.anova.results.ActionClickListener(0, this));
    }

    /**
     * Reads the newest ten rows, ordered by descending _id, and maps columns 0 to 3 onto index,
     * title, subtitle and detail. With no rows it shows a message, but the sheet still opens with
     * an empty list.
     */
    public final void showHistoryDialog() {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        bottomSheet.setContentView(R.layout.pdh100_a_historial_anova);
        RecyclerView rvHistory = bottomSheet.findViewById(R.id.recycleview);
        TextView deleteButton = bottomSheet.findViewById(R.id.eliminar);
        ArrayList<stats2.Item> historyList = new ArrayList<>();
        SQLiteDatabase db = new StatisticsDatabaseHelper(this).getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            cursor = db.rawQuery("SELECT * FROM ANOVA1FACTOR ORDER BY _id DESC LIMIT 10", null);
        }
        if (cursor.getCount() == 0) {
            LoadingOverlay.INSTANCE.showMessage(this, getString(R.string.historialVacio));
        } else {
            while (cursor.moveToNext()) {
                stats2.Item item = new stats2.Item();
                item.index = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.subtitle = cursor.getString(2);
                item.detail = cursor.getString(3);
                historyList.add(item);
            }
        }
        AnovaHistoryAdapter adapter = new AnovaHistoryAdapter(this, historyList);
        // The static sharedState is set to a DialogHolder for this sheet before the adapter is
        // attached.
        AnovaHistoryAdapter.sharedState = new ui.statistics.DialogHolder(this, bottomSheet);
        if (rvHistory != null) rvHistory.setAdapter(adapter);
        if (rvHistory != null) rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (deleteButton != null) deleteButton.setOnClickListener(new ui.statistics.ActionClickListener(this, 0, bottomSheet));
        bottomSheet.show();
    }

    /**
     * Exit needs a second press within 2000 ms of the one before. For example, a press at 10000 ms
     * followed by one at 11500 ms exits, because 12000 > 11500. A second press at 12500 ms shows
     * the toast again instead. The timestamp is updated on every press, so each new press is
     * measured against the latest one.
     */
    @Override
    public final void onBackPressed() {
        BooleanDispatchConsumer handler = new BooleanDispatchConsumer(this, 0);
        boolean canGoBack = false;
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            canGoBack = true;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
        }
        handler.accept(canGoBack);
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    /**
     * Builds six keyword maps, each weighted by the value putFloatAll returns. Each map is paired
     * with an action in a Feedback entry. WordMatcher.search then compares the spoken text against
     * these entries. The word "ver" is put into both the history and the formula keyword groups.
     */
    @Override
    public final void onText(String spokenText) {
        ArrayList<stats2.Feedback> commands = new ArrayList<>();
        HashMap<String, Float> backKeywords = new HashMap<>();
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backKeywords, "atras", "atrás", "back", "ir");
        HashMap<String, Float> historyKeywords = KeywordMapBuilder.putPair(backKeywords, "anterior", weight, "retroceder", weight);
        historyKeywords.put("historial", weight);
        historyKeywords.put("abrir", weight);
        historyKeywords.put("ver", weight);
        historyKeywords.put("antecedentes", weight);
        historyKeywords.put("relojito", weight);
        HashMap<String, Float> clearKeywords = KeywordMapBuilder.putPair(historyKeywords, "reloj", weight, "antiguos", weight);
        clearKeywords.put("limpiar", weight);
        clearKeywords.put("borrar", weight);
        clearKeywords.put("barrer", weight);
        HashMap<String, Float> calculateKeywords = KeywordMapBuilder.putPair(clearKeywords, "eliminar", weight, "depurar", weight);
        calculateKeywords.put("calcular", weight);
        calculateKeywords.put("resolver", weight);
        calculateKeywords.put("medir", weight);
        calculateKeywords.put("computar", weight);
        calculateKeywords.put("evaluar", weight);
        HashMap<String, Float> formulaKeywords = KeywordMapBuilder.putPair(calculateKeywords, "calculemos", weight, "calcula", weight);
        formulaKeywords.put("formulario", weight);
        formulaKeywords.put("ver", weight);
        formulaKeywords.put("formulas", weight);
        formulaKeywords.put("formula", weight);
        HashMap<String, Float> acceptKeywords = KeywordMapBuilder.putPair(formulaKeywords, "ecuaciones", weight, "ecuacion", weight);
        acceptKeywords.put("aceptar", weight);
        acceptKeywords.put("Ok", weight);
        acceptKeywords.put("okei", weight);
        acceptKeywords.put("okey", weight);
        acceptKeywords.put("bien", weight);
        commands.add(new stats2.Feedback(backKeywords, new app.dispatch.DelayedTask(4, this)));
        commands.add(new stats2.Feedback(formulaKeywords, new DispatchRunnable(8, this)));
        commands.add(new stats2.Feedback(clearKeywords, new MenuItemHandler(5, this)));
        commands.add(new stats2.Feedback(calculateKeywords, new base.MenuAction(6, this)));
        commands.add(new stats2.Feedback(historyKeywords, new VoiceAndDistributionSetupRunnable(5, this)));
        commands.add(new stats2.Feedback(acceptKeywords, new ConfirmAction(4, this)));
        app.search.WordMatcher.search(this, spokenText, commands);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of Enter is consumed, to close the keyboard; the key-down event and all
        // other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can find containerView.
        setContentView(R.layout.pdh100_anova_un_factor);
        // Registered here in onCreate because activity-result launchers must be registered before
        // the activity is started.
        keyHandler = app.speech.SpeechUtils.registerSpeechLauncher(this, this);
        LoadingOverlay.INSTANCE.show(this);
        calculator = new ListStore();
        container = findViewById(R.id.containerView);
        // Kept invisible behind the overlay until setup finishes and AnimationEndListener shows
        // it.
        container.setVisibility(View.INVISIBLE);
        // post defers this task until the container is attached and onCreate has returned.
        container.post(new UiTaskRunner(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Already queued tasks may finish, but no new analysis can be submitted after this.
        executor.shutdown();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-up starts speech recognition only when voice is enabled in preferences, and
        // consuming it keeps the volume unchanged; otherwise the key is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            app.speech.SpeechUtils.startSpeechRecognition(this, keyHandler);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lets the static handleBackResult reach AppCompatActivity's back handling, which it cannot
     * call through super itself.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

}
