/*
 * Runs a hypothesis test on the difference between two proportions: it validates the form fields,
 * parses n1, x1, n2, x2 and D, and hands them, with the alpha text and a pooled/separate flag, to
 * a ProportionTestPoster on a single background thread. The form can also be driven by voice: when
 * voice is enabled, volume-up starts recognition, and the recognised text arrives in onText, which
 * scores it against keyword sets and fires the best-matching command. onCreate shows the shared
 * loading overlay and keeps the container invisible until a posted setup runnable runs. onResume
 * fills the hypothesis field with the two-sided form when it is empty, and the back key needs two
 * presses within two seconds, timed through the shared AppState.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities;

import actions.FormulaAction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;
import androidx.appcompat.widget.VoiceAndHypothesisSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import callbacks.TextCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import app.dispatch.DispatchRunnable;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;
import j.HistoryOrClearCommand;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.ui.listeners.DeleteAllListener;

import menu.MenuItemHandler;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;

import app.proportions.callbacks.ProportionTestPoster;

import app.ui.BackgroundRenderer;

import ru.noties.jlatexmath.JLatexMathView;

import app.speech.SpeechUtils;

import state.AppState;

import tasks.RunnableAction;

import util.EditTextUtils;
import util.NumberParser;

import stats2.Feedback;

/**
 * Descripcion: Clase para la prueba de hipotesis de la diferencia entre dos proporciones
 */
public class PDH106_2Proporciones extends AppCompatActivity implements TextCallback {
    /**
     * Fallback for the pooled/separate flag when the separate option is not checked; since it is
     * 0, the flag stays 0 unless the pooled option is checked.
     */
    public static final int defaultFlag = 0;
    /**************************
     * MEMBER VARIABLES
     **************************/
    public TextInputEditText nameInput;
    public EditText alphaInput; //nivel_significancia
    public EditText sampleOneInput;//n1
    public EditText successesOneInput; //x1
    public EditText sampleTwoInput;//n2
    public EditText successesTwoInput;//x2
    public EditText differenceInput; //diferencia
    public RadioButton separateRadio;
    public RadioButton pooledRadio;
    public TextView infoTextView;
    public TextView resultTextView;
    public MyKeyboard keyboard;
    public ConstraintLayout containerView;
    public ActivityResultLauncher speechController;
    /**
     * Index 0 is the two-sided test, 1 the lower-tailed test and 2 the upper-tailed test; index 0
     * is the default that onResume writes into the hypothesis field.
     */
    public final String[] hypothesisFormulas = new String[]{
            "H\u2080: p\u2081 - p\u2082 = D \u2192 H\u2090: p\u2081 - p\u2082 \u2260 D",
            "H\u2080: p\u2081 - p\u2082 \u2265 D \u2192 H\u2090: p\u2081 - p\u2082 < D",
            "H\u2080: p\u2081 - p\u2082 \u2264 D \u2192 H\u2090: p\u2081 - p\u2082 > D"
    };
    /**
     * A single thread, so submitted tests run one at a time in the order they are submitted; it is
     * shut down in onDestroy.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so any work posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Points the on-screen keyboard at this field's input connection; calling it with another
     * field moves all further key presses to that field.
     */
    public final void bindKeyboardInput(EditText editText) {
        InputConnection inputConnection = InputAndTextHelpers.inputConnection(editText);
        keyboard.setInputConnection(inputConnection);
    }

    /**
     * Validates the form, then parses the values and queues the test in the background; on any
     * failed check it shows a message and returns without showing the overlay or submitting
     * anything.
     */
    public final void runTest() {

        if (EditTextUtils.isEmpty(differenceInput)
                || EditTextUtils.isEmpty(alphaInput)
                || nameInput.getText().toString().isEmpty()
                || EditTextUtils.isEmpty(successesOneInput)
                || EditTextUtils.isEmpty(sampleOneInput)
                || EditTextUtils.isEmpty(successesTwoInput)
                || EditTextUtils.isEmpty(sampleTwoInput)) {
            Toast.makeText(this, getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }


        // Gives 0 for separate and, through defaultFlag, also 0 when neither option is checked;
        // only a checked pooled option sets the flag to 1.
        int pooledFlag = separateRadio.isChecked()
                    ? 0 : PDH106_2Proporciones.defaultFlag;
        if (pooledRadio.isChecked()) {
            pooledFlag = 1;
        }

        double valueDiff = NumberParser.parse(differenceInput);
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;

        // Accepts only 0 <= D < 1; for example, D = 1 or D = -0.2 is rejected with the error
        // message.
        if (!(valueDiff < 1.0 && NumberParser.parse(differenceInput) >= 0.0)) {
            overlay.showMessage(this, "D >= 1 Error");
            return;
        }

        // Each sample size must be strictly larger than its success count, so n1 = 10 with x1 = 10
        // is rejected, as is any case where x exceeds n.
        if (!(NumberParser.parseInt(sampleOneInput) > NumberParser.parseInt(successesOneInput)
                && NumberParser.parseInt(sampleTwoInput) > NumberParser.parseInt(successesTwoInput))) {
            overlay.showMessage(this, "x > n Error");
            return;
        }

        // The overlay stays up while the test runs; nothing in this method hides it.
        overlay.show(this);

        // Handle test execution
        String name = nameInput.getText().toString();
        String alpha = alphaInput.getText().toString();
        String n1 = sampleOneInput.getText().toString();
        String n2 = sampleTwoInput.getText().toString();
        String d = differenceInput.getText().toString();
        String x1 = successesOneInput.getText().toString();
        String x2 = successesTwoInput.getText().toString();

        // The raw field text is parsed again here with the standard parsers, while alpha is passed
        // on as unparsed text.
        int sampleOne = Integer.parseInt(n1);
        int sampleTwo = Integer.parseInt(n2);
        int successesOne = Integer.parseInt(x1);
        int successesTwo = Integer.parseInt(x2);
        double difference = Double.parseDouble(d);

        backgroundExecutor.execute(new ProportionTestPoster(
                this,
                name,
                successesOne,
                successesTwo,
                sampleOne,
                sampleTwo,
                difference,
                alpha,
                pooledFlag
        ));
    }





    /**
     * Builds a bottom sheet showing six formulas: the separate and pooled z statistics, the sample
     * and pooled proportions, the standard error and the confidence interval.
     */
    public final void showFormulasSheet() {
        BottomSheetDialog dialog =
                new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        // Inflated with no parent, because the dialog becomes the view's parent through
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.pdh106_sheet_formula, null);

        JLatexMathView formula1 = view.findViewById(R.id.formula0);
        JLatexMathView formula2 = view.findViewById(R.id.formula1);
        JLatexMathView formula3 = view.findViewById(R.id.formula2);
        JLatexMathView formula4 = view.findViewById(R.id.formula3);
        JLatexMathView formula5 = view.findViewById(R.id.formula4);
        JLatexMathView formula6 = view.findViewById(R.id.formula5);
        // Each LaTeX string is paired with the view of the same position (formula0 to formula5);
        // the localized headings are inserted inside \text{...}.
        String latex1 = "\\text{" + getString(R.string.PDH_2prop_CalculoPorSep) + "}\\cr z_{cal} = \\frac{\\overline{p}_{1}-\\overline{p}_{2}-D}{\\sqrt{\\frac{\\overline{p}_{1}(1-\\overline{p}_{1})}{n_{1}}+\\frac{\\overline{p}_{2}(1-\\overline{p}_{2})}{n_{2}}}}";
        String latex2 = "\\text{" + getString(R.string.PDH_2prop_CaculoAgrup) + "}\\cr z_{cal} = \\frac{\\overline{p}_{1}-\\overline{p}_{2}-D}{\\sqrt{\\overline{p}(1-\\overline{p})\\frac{n_{1}+n_{2}}{n_{1}n_{2}}}}";
        String latex3 = "\\overline{p}_{1} = \\frac{x_{1}}{n_{1}}\\text{  y  }\\overline{p}_{2} = \\frac{x_{2}}{n_{2}}";
        String latex4 = "\\overline{p} = \\frac{x_{1}+x_{2}}{n_{1}+n_{2}}";
        String latex5 = "\u03c3_{e} = \\sqrt{\\frac{\\overline{p}_{1}(1-\\overline{p}_{1})}{n_{1}}+\\frac{\\overline{p}_{2}(1-\\overline{p}_{2})}{n_{2}}}";
        String latex6 = "IC = \\overline{p}_{1} - \\overline{p}_{2} - z_{\u03b1/2}\u03c3_{e}\\text{  ,  }\\overline{p}_{1} - \\overline{p}_{2} + z_{\u03b1/2}\u03c3_{e}";

        BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
        // The renderer receives each view's setLatexDrawable as the callback that delivers the
        // drawn formula to that view.
        renderer.render(latex1, formula1::setLatexDrawable);
        renderer.render(latex2, formula2::setLatexDrawable);
        renderer.render(latex3, formula3::setLatexDrawable);
        renderer.render(latex4, formula4::setLatexDrawable);
        renderer.render(latex5, formula5::setLatexDrawable);
        renderer.render(latex6, formula6::setLatexDrawable);

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        Log.d("onBackPressed-PRESS", "PRESIONADO");
        // Passing false does nothing; passing true runs the default back handling, finishes the
        // activity and applies a fade transition.
        Consumer<Boolean> action = shouldNavigate -> {
            if (shouldNavigate) {
                super.onBackPressed();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };

        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            action.accept(true);
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            action.accept(false);
        }
        // Updated on every press, including the one that only shows the toast, so that press
        // starts the new two-second window.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onText(String dataInput) {
        ArrayList<Feedback> taskList = new ArrayList<>();
        Float score = 1.0F;

        HashMap<String, Float> mapToBack = new HashMap<>();
        mapToBack.put("atras", score);
        mapToBack.put("atr\u00e1s", score);
        mapToBack.put("back", score);
        mapToBack.put("ir", score);
        mapToBack.put("anterior", score);
        mapToBack.put("retroceder", score);

        HashMap<String, Float> mapToDelete = new HashMap<>();
        mapToDelete.put("limpiar", score);
        mapToDelete.put("borrar", score);
        mapToDelete.put("barrer", score);
        mapToDelete.put("eliminar", score);
        mapToDelete.put("depurar", score);

        HashMap<String, Float> mapToCompute = new HashMap<>();
        mapToCompute.put("calcular", score);
        mapToCompute.put("resolver", score);
        mapToCompute.put("medir", score);
        mapToCompute.put("computar", score);
        mapToCompute.put("evaluar", score);
        mapToCompute.put("calculemos", score);
        mapToCompute.put("calcula", score);

        HashMap<String, Float> mapFormula = new HashMap<>();
        mapFormula.put("formulario", score);
        mapFormula.put("ver", score);
        mapFormula.put("formulas", score);
        mapFormula.put("formula", score);
        mapFormula.put("ecuaciones", score);
        mapFormula.put("ecuacion", score);

        HashMap<String, Float> mapJoined = new HashMap<>();
        mapJoined.put("agrupada", score);
        mapJoined.put("agrupado", score);
        mapJoined.put("agrupados", score);
        mapJoined.put("agrupadas", score);
        mapJoined.put("conjunto", score);
        mapJoined.put("unido", score);
        mapJoined.put("juntos", score);

        HashMap<String, Float> mapSeparate = new HashMap<>();
        mapSeparate.put("separada", score);
        mapSeparate.put("separadas", score);
        mapSeparate.put("distanciado", score);
        mapSeparate.put("dividos", score);
        mapSeparate.put("dividas", score);
        mapSeparate.put("separado", score);
        mapSeparate.put("separados", score);

        // List order matters: when two tasks reach the same score, the one added earlier wins.
        taskList.add(new Feedback(mapToBack, new RunnableAction(12, this)));
        taskList.add(new Feedback(mapFormula, new MenuItemHandler(12, this)));
        taskList.add(new Feedback(mapToDelete, new HistoryOrClearCommand(14, this)));
        taskList.add(new Feedback(mapToCompute, new VoiceAndDistributionSetupRunnable(14, this)));
        taskList.add(new Feedback(mapJoined, new FormulaAction(12, this)));
        taskList.add(new Feedback(mapSeparate, new DispatchRunnable(16, this)));

        // Strip accents, lower-case and split the spoken text into words
        String normalizedInput = Normalizer.normalize(dataInput, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        // Splitting on runs of whitespace; an empty phrase gives a single empty word, which
        // matches no keyword.
        Collection<?> wordList = (Collection<?>) new kotlin.text.Regex("\\s+").split(normalizedInput, 0);
        String[] words = wordList.toArray(new String[0]);

        // Pick the command whose keywords match the most words
        Feedback bestTask = null;
        float bestScore = 0.0F;
        for (Feedback task : taskList) {
            float taskScore = 0.0F;
            // Keywords get the same accent-stripping and lower-casing as the input, so "atrás" and
            // "atras" become the same key and saying "atrás" scores 2 for going back; each
            // repeated word also counts again, so "borrar borrar" scores 2.
            for (Map.Entry<String, Float> entry : task.results.entrySet()) {
                String keyword = Normalizer.normalize(entry.getKey(), Normalizer.Form.NFD)
                        .replaceAll("[^\\p{ASCII}]", "").toLowerCase();
                for (String word : words) {
                    if (Objects.equals(word, keyword)) {
                        taskScore += entry.getValue();
                    }
                }
            }
            // The strict comparison keeps the earlier task on a tie; for example, "calcular
            // agrupada" scores 1 for both the compute and the pooled sets, and compute wins
            // because it was added first.
            if (bestTask == null || taskScore > bestScore) {
                bestTask = task;
                bestScore = taskScore;
            }
            // Resetting to null while the best score is still 0 lets the next task take over, so a
            // task that matches nothing is never chosen; if no task scores above 0, the not-found
            // message is shown.
            if (bestScore == 0.0F) {
                bestTask = null;
            }
        }
        if (bestTask != null) {
            bestTask.fire();
        } else {
            LoadingOverlay.INSTANCE.showMessage(this, "palabras no encontrados");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh106_2proporciones);
        // Registers the speech launcher with this activity as the text callback, so recognised
        // text is delivered to onText.
        speechController = SpeechUtils.registerSpeechLauncher(this, this);

        // The overlay is shown before the layout is set up; ContainerShowListener hides it when
        // its animation ends.
        LoadingOverlay.INSTANCE.show(this);
        containerView = findViewById(R.id.containerView);
        nameInput = findViewById(R.id.Prueba_Hipotesis);

        // Configure UI elements
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Kept invisible until setup finishes; the posted runnable runs on the UI thread after the
        // view is attached.
        containerView.setVisibility(View.INVISIBLE);
        containerView.post(new VoiceAndHypothesisSetupRunnable(9, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Already queued tests still run, but any test submitted after this point is rejected by
        // the executor.
        backgroundExecutor.shutdown();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-up is consumed only when voice input is enabled; otherwise the key keeps its
        // normal behaviour.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            SpeechUtils.startSpeechRecognition(this, speechController);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public final void onResume() {
        super.onResume();

        // The two-sided form is set only while no hypothesis has been chosen, so an earlier choice
        // is kept.
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setText(hypothesisFormulas[0]);
        }

        // Set again on every resume; each call replaces the previous click listener.
        nameInput.setOnClickListener(new DeleteAllListener(this, 13));

    }
}
