/*
 * Activity for the linear regression screen. onCreate sets the layout, registers a speech launcher
 * that reports back through onText, raises the loading overlay and hides containerView, then posts
 * MenuItemHandlerF to run later. Longer work such as DelayedRunnable and InputTask goes to a
 * cached thread pool. Volume up starts speech recognition when voice is enabled, and onText
 * matches the spoken words against keyword groups, each tied to one action. Leaving takes two back
 * presses within two seconds.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities;

import actions.ActivityAction;


import app.dispatch.DelayedRunnable;
import app.dispatch.DispatchRunnable;

import app.runnables.MenuAction;
import app.runnables.TaskRunner;

import app.speech.SpeechUtils;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;
import app.ui.listeners.ResultConsumer;

import state.AppState;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndHypothesisSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.TextCallback;

import app.groups.GroupStore;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import androidx.appcompat.app.AppCompatActivity;
import handlers.MenuItemHandlerF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;

import androidx.activity.result.ActivityResultLauncher;

import stats2.Feedback;

import tasks.InputTask;

import util.EditTextUtils;

import app.matcher.KeywordMatcher;

public class PDH100_RegresionLineal extends AppCompatActivity implements TextCallback {
    //Data
    public GroupStore dataSource;

    // Mandamos a ejecutar en el hilo de fondo tareas
    public final ExecutorService executor = Executors.newCachedThreadPool();
    // Manejar la interacción con el hilo principal
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ConstraintLayout containerView;
    public TextView resultLabel;
    public int selectedIndex = -1;
    public int mode = 0;
    public int lastIndex = -1;
    public RecyclerView recyclerView;
    public GroupStore listAdapter;
    public TextView labelText;
    public EditText valueInput; // Input del usuario
    public TextView hintText;
    public EditText secondInput;
    public HorizontalScrollView scrollView;
    public ImageView imageView;
    public MyKeyboard keyboard; // Teclado personalizado
    public Button actionButton;
    public ActivityResultLauncher helper;
    public static final int DEFAULT_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //---VISTA---//
        setContentView(R.layout.pdh100_regresion_lineal);

        // Inicializa y registra callbacks de resultado.
        helper = SpeechUtils.registerSpeechLauncher(this, this);

        LoadingOverlay.INSTANCE.show(this);
        //---Asignamos valores---//
        containerView = findViewById(R.id.containerView);

        //Defaults
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        containerView.setVisibility(View.INVISIBLE);
        // View.post runs the handler later on the main thread, after onCreate has returned and the
        // container is attached.
        containerView.post(new MenuItemHandlerF(4, this));
    }

    public void setDefaultConfidence() {
        valueInput.setSelection(valueInput.length());
        valueInput.setText("0.95");

        LoadingOverlay.INSTANCE.show(this);
        // The overlay is shown before the task is queued, and DelayedRunnable with code 6 then
        // runs on the pool rather than on the UI thread.
        DelayedRunnable runnable = new DelayedRunnable(6, this);
        executor.execute(runnable);
    }

    public void submitData() {
        if (EditTextUtils.isEmpty(valueInput)) {
            LoadingOverlay.INSTANCE.showMessage(this, getString(R.string.Regresion_ac_IngresarDatos));
            return;
        }

        // The text is copied to a String here on the UI thread, so InputTask, which runs on the
        // pool, never reads the EditText itself.
        String rawData = valueInput.getText().toString();
        LoadingOverlay.INSTANCE.show(this);
        InputTask runnable = new InputTask(this, 2, rawData);
        executor.execute(runnable);
    }

    public void showFormDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        View dialogView = getLayoutInflater().inflate(R.layout.pdh100_rl_formulario_regresion_lineal, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        dialog.show();

        Button ok = dialogView.findViewById(R.id.ok);
        // The button is looked up in dialogView, not the activity, because it belongs to the
        // inflated form; its listener is given the dialog so a tap can close it.
        ok.setOnClickListener(new DialogDismissListener(dialog, 0));
    }

    /**
     * Static so that a callback holding the activity can finish it. Only true leaves: it runs the
     * framework back handling, finishes, and swaps the exit animation for a fade.
     */
    public static void onBackConfirmed(PDH100_RegresionLineal activity, Boolean doBack) {
        if (doBack.booleanValue()) {
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override // Requiere pulsar dos veces en menos de dos segundos para salir
    public void onBackPressed() {
        Consumer<Boolean> consumer = new ResultConsumer(0, this);
        // Example: if the last press was at 10,000 ms, a press at 11,500 ms passes (12,000 >
        // 11,500) and exits, while a press at 12,500 ms shows the toast; elapsedRealtime ignores
        // clock changes.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            consumer.accept(Boolean.TRUE);
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            consumer.accept(Boolean.FALSE);
        }
        // Set on every press, so the two-second window always counts from the latest one; the
        // value lives in AppState, not in this activity.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key, and volume up with voice off, falls through to super, so the volume still
        // changes normally.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) { // Detectar subida de volumen
            if (PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
                // Lanzamos el reconocimiento de voz con el launcher registrado
                SpeechUtils.startSpeechRecognition(this, helper);
                // Returning true consumes the press, so the volume stays the same when recognition
                // starts.
                return true; // Evento manejado
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onText(String text) {
        // Cada grupo de palabras clave se asocia a la acción que dispara
        ArrayList<Feedback> commands = new ArrayList<>();
        // Each putFloatAll or putPair call takes the previous group's map and returns the map the
        // next group is built in. weight, the Float returned by putFloatAll, is reused for every
        // later keyword.
        HashMap backKeywords = new HashMap<>();
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backKeywords, "atras", "atrás", "back", "ir");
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
        HashMap acceptKeywords = KeywordMapBuilder.putPair(formulaKeywords, "ecuaciones", weight, "ecuacion", weight);
        acceptKeywords.put("aceptar", weight);
        acceptKeywords.put("Ok", weight);
        acceptKeywords.put("okei", weight);
        acceptKeywords.put("okey", weight);
        acceptKeywords.put("bien", weight);
        // The list order (back, formula, clear, calculate, history, accept) differs from the order
        // the maps are built in; runBestMatch receives these pairs together with the spoken text.
        commands.add(new Feedback(backKeywords, new DispatchRunnable(6, this)));
        commands.add(new Feedback(formulaKeywords, new VoiceAndHypothesisSetupRunnable(3, this)));
        commands.add(new Feedback(clearKeywords, new MenuAction(6, this)));
        commands.add(new Feedback(calculateKeywords, new DelayedRunnable(7, this)));
        commands.add(new Feedback(historyKeywords, new TaskRunner(4, this)));
        commands.add(new Feedback(acceptKeywords, new ActivityAction(3, this)));
        KeywordMatcher.runBestMatch(this, text, commands);
    }

    /**
     * Lets the static onBackConfirmed reach AppCompatActivity's own onBackPressed, bypassing the
     * two-press override above.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
