/*
 * Runs a one-proportion hypothesis test screen. It reads the hypothesis, the significance level,
 * p₀, x and n, checks them, and sends them to a single background thread as a ResultPostRunnable.
 * The content stays hidden under a loading overlay until a setup runnable is posted after layout.
 * The activity registers itself as the TextCallback for speech, so volume-up input is matched to
 * actions in onText. Leaving needs a double back press within 2000 ms, timed through the shared
 * AppState.lastBackPressTime, and the executor is shut down in onDestroy.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities;

import state.AppState;

import util.EditTextUtils;
import util.NumberParser;

import app.dispatch.DispatchRunnable;
import app.listeners.SwitchClickListener;
import app.listeners2.ListResultConsumer;
import app.matcher.KeywordMatcher;
import app.speech.SpeechUtils;
import app.ui.BackgroundRenderer;
import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndHypothesisSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import callbacks.TextCallback;

import app.voice3.VoiceCommands;
import lg.ResultPostRunnable;
import actions.FormulaAction;
import stats2.Feedback;

import app.history.LatexDrawableSetter;

import ru.noties.jlatexmath.JLatexMathView;

import handlers.FiniteHandler;
import tasks.SizeHandler;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;

public class PDH104_UnaProporcion extends AppCompatActivity implements TextCallback {

    public static final int INITIAL_INDEX = 0;

    public TextInputEditText Entrada_Hipotesis;
    /**
     * Read as text by submitProportionTest; if this field is empty, submission stops with the
     * "enter data" message.
     */
    public EditText entra_NivelSig;
    public EditText Entrada_Hipotesis_Prueba;
    public EditText Entrada_X;
    public EditText Entrada_Muestra;

    public ConstraintLayout container;

    public ImageView infoButton;
    public TextView tvResultCal;
    public Button calculateButton;
    /**
     * Custom keyboard that bindKeyboardTo points at a field; it must be set before that method is
     * called.
     */
    public MyKeyboard keyboard;

    public TextView tipoFormulaTextView;

    /**
     * Three hypothesis pairs; index 0, the two-sided test, is the default that onResume places in
     * an empty field.
     */
    public final String[] hypothesisValues = {
            "H₀: p = p₀ → Hₐ: p ≠ p₀",
            "H₀: p ≥ p₀ → Hₐ: p < p₀",
            "H₀: p ≤ p₀ → Hₐ: p > p₀"
    };

    /**
     * A single thread, so submitted tests run one at a time in submission order; after the
     * shutdown in onDestroy, new tasks are rejected.
     */
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the speech-recognition launcher from onCreate, which onKeyDown starts on volume up.
     */
    public ActivityResultLauncher keyboardController;

    /**
     * Only a true confirmation runs the base back handling, finishes and fades out; false leaves
     * the activity open.
     */
    public static void handleBackConfirmed(PDH104_UnaProporcion activity, Boolean confirm) {
        if (confirm) {
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onBackPressed() {
        // The consumer receives the double-press flag worked out below.
        Consumer consumer = new ListResultConsumer(this, 2);
        Boolean isDoublePress;
        // Segunda pulsación dentro de los 2 segundos siguientes a la anterior.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            isDoublePress = Boolean.TRUE;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            isDoublePress = Boolean.FALSE;
        }
        consumer.accept(isDoublePress);
        // Stored after every press, so a first press at 10000 ms shows the toast, and a second at
        // 11500 ms passes because 12000 > 11500.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh104_una_proporcion);

        // Activity result launchers must be registered during creation, before the activity is
        // started, so this cannot move to a later callback.
        keyboardController = SpeechUtils.registerSpeechLauncher(this, this);

        LoadingOverlay.INSTANCE.show(this);

        container = findViewById(R.id.containerView);

        Entrada_Hipotesis = findViewById(R.id.Prueba_Hipotesis);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Kept invisible until ShowContentListener hides the overlay and shows it when the reveal
        // animation ends.
        container.setVisibility(View.INVISIBLE);

        // Posting makes the setup run only after the container has been attached and laid out.
        VoiceAndHypothesisSetupRunnable showContentRunnable = new VoiceAndHypothesisSetupRunnable(8, this);
        container.post(showContentRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Solo se pone la hipótesis inicial si el campo está vacío, así que al volver a la
        // pantalla se conserva la hipótesis que el usuario hubiera elegido.
        if (Entrada_Hipotesis.getText().toString().isEmpty()) {
            Entrada_Hipotesis.setText(hypothesisValues[INITIAL_INDEX]);
        }
        // Set again on every resume, so the click handler is in place even after the activity is
        // recreated.
        Entrada_Hipotesis.setOnClickListener(new SwitchClickListener(6, this));
    }

    /**
     * Sends the custom keyboard's key input to the given field through that field's
     * InputConnection.
     */
    public final void bindKeyboardTo(EditText editText) {
        InputConnection ic = InputAndTextHelpers.inputConnection(editText);
        keyboard.setInputConnection(ic);
    }

    public final void submitProportionTest() {
        String errorMessage = null;

        // Checks run in order and the first one that fails sets the message, so empty required
        // fields are reported before any range error.
        if (EditTextUtils.isEmpty(entra_NivelSig) ||
                Entrada_Hipotesis.getText().toString().isEmpty() ||
                EditTextUtils.isEmpty(Entrada_Hipotesis_Prueba)) {
            errorMessage = getString(R.string.Regresion_ac_IngresarDatos);
        } else if (NumberParser.parse(Entrada_Hipotesis_Prueba) >= 1.0) {
            errorMessage = "p₀ >= 1 Not";
        } else if (EditTextUtils.isEmpty(Entrada_X) || EditTextUtils.isEmpty(Entrada_Muestra) ||
                NumberParser.parseInt(Entrada_X) >= NumberParser.parseInt(Entrada_Muestra)) {
            errorMessage = "x > n Not";
        }

        if (errorMessage == null) {
            LoadingOverlay.INSTANCE.show(this);

            String hypothesis = Entrada_Hipotesis.getText().toString();
            String significance = entra_NivelSig.getText().toString();
            String hypothesisValue = Entrada_Hipotesis_Prueba.getText().toString();
            // x and n are joined as "x,n", for example "3,20".
            String data = Entrada_X.getText().toString() + "," + Entrada_Muestra.getText().toString();

            // p₀ is parsed again with Double.parseDouble, so the text must be in plain Java number
            // form such as "0.25".
            double p0 = Double.parseDouble(hypothesisValue);

            ResultPostRunnable task = new ResultPostRunnable(
                    this, hypothesis, significance, p0, data
            );

            executorService.execute(task);
        } else {
            // On a failed check no task starts and the message appears on the overlay.
            LoadingOverlay.INSTANCE.showMessage(this, errorMessage);
        }
    }


    /**
     * Fills a bottom sheet with five LaTeX views and hands each formula to BackgroundRenderer
     * together with a setter for its view.
     */
    public final void showFormulaSheet() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.pdh106_sheet_formula, null);

        JLatexMathView latexView1 = sheetView.findViewById(R.id.formula1);
        JLatexMathView latexView2 = sheetView.findViewById(R.id.formula2);
        JLatexMathView latexView3 = sheetView.findViewById(R.id.formula3);
        JLatexMathView latexView4 = sheetView.findViewById(R.id.formula4);
        JLatexMathView latexView5 = sheetView.findViewById(R.id.formula5);

        try {

            String formulaLatex3 = "\\overline{p} = \\frac{x}{n}";
            // The standard error uses the sample proportion p̄, while the test statistic below
            // uses p₀.
            String formulaLatex4 = "\\text{" + getString(R.string.Regresion_res_EEstandar) + "}" + "\\cr σ_{e} = \\sqrt{\\frac{\\overline{p}(1-\\overline{p})}{n}}";
            String formulaLatex5 = "\\text{" + getString(R.string.PDH_InterConfianza) + "}" + "\\cr IC = \\overline{p} - z_{(α/2)}σ_{e}\\text{  ,  }\\overline{p} + z_{(α/2)}σ_{e}";

            String formulaLatex2 = "";

            // Example: x=30, n=100, p₀=0.25 gives p̄=0.3 and a denominator of
            // √(0.25·0.75/100)≈0.0433, so z≈0.05/0.0433≈1.155.
            String formulaLatex1 = "z_{cal} = \\frac{\\overline{p}-p_{0}}{\\sqrt{\\frac{p_{0}(1-p_{0})}{n}}}";

            BackgroundRenderer.INSTANCE.render(formulaLatex1, new LatexDrawableSetter(latexView1, 2));
            BackgroundRenderer.INSTANCE.render(formulaLatex2, new LatexDrawableSetter(latexView2, 0));
            BackgroundRenderer.INSTANCE.render(formulaLatex3, new LatexDrawableSetter(latexView3, 3));
            BackgroundRenderer.INSTANCE.render(formulaLatex4, new LatexDrawableSetter(latexView4, 3));
            BackgroundRenderer.INSTANCE.render(formulaLatex5, new LatexDrawableSetter(latexView5, 2));

        } catch (Exception e) {
            // If any exception is thrown while the formulas are being queued, a short toast
            // appears and the sheet still opens.
            Toast.makeText(this, "T-T", Toast.LENGTH_SHORT).show();
        }

        sheetDialog.setContentView(sheetView);
        sheetDialog.show();
    }

    @Override
    public final void onText(String recognizedSpeech) {
        // Builds four keyword groups, pairs each with a handler, and lets KeywordMatcher run the
        // group that best matches the recognized text.
        VoiceCommands matchActions = VoiceCommands.INSTANCE;

        ArrayList<Feedback> feedbackList = new ArrayList<>();

        HashMap<String, Float> backKeywords = new HashMap<>();
        // The returned confidence is then used as the weight of every later keyword.
        Float confidence = KeywordMapFactory.putFloatAll(1.0F, backKeywords, "atras", "atrás", "back", "ir");
        // Cada llamada añade dos claves al mapa dado y devuelve el mapa del siguiente grupo.
        HashMap<String, Float> removeKeywords = KeywordMapBuilder.putPair(backKeywords, "anterior", confidence, "retroceder", confidence);

        removeKeywords.put("limpiar", confidence);
        removeKeywords.put("borrar", confidence);
        removeKeywords.put("barrer", confidence);

        HashMap<String, Float> calculateKeywords = KeywordMapBuilder.putPair(removeKeywords, "eliminar", confidence, "depurar", confidence);

        calculateKeywords.put("calcular", confidence);
        calculateKeywords.put("resolver", confidence);
        calculateKeywords.put("medir", confidence);
        calculateKeywords.put("computar", confidence);
        calculateKeywords.put("evaluar", confidence);

        HashMap<String, Float> formulaKeywords = KeywordMapBuilder.putPair(calculateKeywords, "calculemos", confidence, "calcula", confidence);

        formulaKeywords.put("formulario", confidence);
        formulaKeywords.put("ver", confidence);
        formulaKeywords.put("formulas", confidence);
        formulaKeywords.put("formula", confidence);
        formulaKeywords.put("ecuaciones", confidence);
        formulaKeywords.put("ecuacion", confidence);

        // Groups are added in the order back, formula, remove, calculate, and each keyword map
        // goes with the handler built beside it.
        feedbackList.add(new Feedback(backKeywords, new FiniteHandler(matchActions, 3,this)));
        feedbackList.add(new Feedback(formulaKeywords, new SizeHandler(matchActions, 4,this)));
        feedbackList.add(new Feedback(removeKeywords, new FormulaAction(10, this)));
        feedbackList.add(new Feedback(calculateKeywords, new DispatchRunnable(15,this)));

        KeywordMatcher.runBestMatch(
                this,
                recognizedSpeech,
                feedbackList
        );
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up is consumed only when voice mode is on; otherwise the key keeps its default
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            SpeechUtils.startSpeechRecognition(this, keyboardController);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // shutdown lets a queued test finish but accepts no new tasks.
        executorService.shutdown();
    }

    // Invoca el onBackPressed de la clase base.
    private void superOnBackPressed() {
        // Lets the static handleBackConfirmed reach the base class behaviour, which a static
        // method cannot call through super.
        super.onBackPressed();
    }
}
