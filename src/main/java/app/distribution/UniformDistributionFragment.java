/*
 * Computes and shows the density, mean, variance and standard deviation of a continuous uniform
 * distribution from two bounds typed by the user. onViewCreated looks up the two bound fields, the
 * result label and the formula button, and attaches focus and click listeners built with small
 * integer codes and this fragment. showResults validates the bounds and fills a bottom sheet with
 * the figures. showFormulaSheet shows the density formula rendered from LaTeX. onAttach registers
 * a speech-result launcher; recognized text reaches onText, which scores the words against keyword
 * sets and runs the best-matching action.
 */
package app.distribution;

import app.anova.ClickRouter;
import app.anova.results.ActionClickListener;
import app.dispatch.DelayedRunnable;
import app.input.EditTextStyler;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.frequency.InputFocusDispatcher2;
import app.header.HeaderPresenter;
import app.history.LatexDrawableSetter;
import util.EditTextUtils;
import kotlin.jvm.internal.Intrinsics;
import overlay.LoadingOverlay;
import app.runnables.ConglomeradoRouter;
import app.runnables.MenuAction;
import app.runnables.TaskRunner;
import app.samplesize.FocusDispatcher2;
import app.speech.SpeechUtils;
import kotlin.text.Regex;
import app.ui.BackgroundRenderer;
import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import callbacks.TextCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.noties.jlatexmath.JLatexMathView;

import stats2.Feedback;

/**
 * Calculator for a uniform distribution's density, mean, variance and standard deviation.
 */
public class UniformDistributionFragment extends Fragment implements TextCallback {

    /**
     * Passed as the kind of DismissClickListener; 0 selects its direct dismiss branch.
     */
    public static final int DEFAULT_ACTION = 0;

    public ImageView formulaButton;
    public EditText upperBoundInput;
    public EditText lowerBoundInput;
    public TextView resultText;
    public Button okButton;
    /**
     * Holds the launcher returned by SpeechUtils.attachSpeechResult in onAttach.
     */
    public ActivityResultLauncher presenter;
    public MyKeyboard keyboard;

    public UniformDistributionFragment()
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.pdh103_uniforme, container, false);
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        keyboard = root.findViewById(R.id.keyboard);
        upperBoundInput = root.findViewById(R.id.ExtremoSuperior);
        lowerBoundInput = root.findViewById(R.id.ExtremoInferior);
        resultText = root.findViewById(R.id.resultadoU);
        formulaButton = root.findViewById(R.id.btnFormula);
        // The upper and lower bounds get different focus-listener classes, with codes 3 and 2, so
        // each field can be told apart when it gains focus.
        upperBoundInput.setOnFocusChangeListener(new InputFocusDispatcher2(3, this));
        lowerBoundInput.setOnFocusChangeListener(new FocusDispatcher2(2, this));
        // Stops the system soft keyboard from opening when either bound gains focus.
        upperBoundInput.setShowSoftInputOnFocus(false);
        lowerBoundInput.setShowSoftInputOnFocus(false);
        resultText.setOnClickListener(new ClickRouter(3, this));
        formulaButton.setOnClickListener(new ActionClickListener(6, this));
    }

    public final void showResults()
    {
        // An empty field stops the method before any sheet is created, leaving only a toast.
        if (EditTextUtils.isEmpty(upperBoundInput) || EditTextUtils.isEmpty(lowerBoundInput)) {
            Toast.makeText(getContext(), getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }
        // The sheet is shown before the inputs are parsed, which is why a parse failure below has
        // to dismiss it again.
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(requireActivity()).inflate(R.layout.pdh103_datos_uniforme, null);
        dialog.setContentView(sheetView);
        dialog.show();
        String upperInput = upperBoundInput.getText().toString();
        String lowerInput = lowerBoundInput.getText().toString();
        // If either field holds text that is not a number, the sheet is closed and a toast appears.
        double upper;
        double lower;
        try {
            upper = Double.parseDouble(upperInput);
            lower = Double.parseDouble(lowerInput);
        } catch (NumberFormatException e) {
            dialog.dismiss();
            Toast.makeText(getContext(), getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }
        TextView density = sheetView.findViewById(R.id.ResultadoDU);
        TextView probability = sheetView.findViewById(R.id.probabilidadResultadoUniforme);
        TextView mean = sheetView.findViewById(R.id.EsperanzaMedia);
        TextView variance = sheetView.findViewById(R.id.VarianzaMostrar);
        TextView stdDev = sheetView.findViewById(R.id.DesviacionEstandarMostrar);
        okButton = sheetView.findViewById(R.id.btnOK);
        // Example with lower a=2 and upper b=6: density 1/(6-2)=0.25, variance 16/12≈1.3333,
        // standard deviation ≈1.1547, mean 4.0. Equal bounds divide by zero in double arithmetic,
        // giving Infinity density and zero variance.
        double density2 = 1.0 / (upper - lower);
        double variance2 = Math.pow(upper - lower, 2.0) / 12.0;
        density.setText("f(x) = 1/(b-a) = 1/(" + upper + "-" + lower + ") = " + EditTextStyler.roundToFourDecimals(density2));
        // Shows the probability of a unit interval as a percentage, for example 0.25 becomes 25%;
        // a range narrower than one lies whole in such an interval, 100%.
        probability.setText(getString(R.string.A18_probabilidad) + EditTextStyler.roundToFourDecimals(Math.min(density2, 1.0) * 100.0) + "%");
        // The mean is concatenated as a raw double without rounding, so 4 appears as "4.0".
        mean.setText("E(x) = μ = (a+b)/2 = " + ((lower + upper) / 2.0));
        variance.setText("V(x) = σ² = (b-a)²/12 = " + EditTextStyler.roundToFourDecimals(variance2));
        stdDev.setText("σ = " + EditTextStyler.roundToFourDecimals(Math.sqrt(variance2)));
        // The OK button on the sheet only closes it; nothing is stored.
        okButton.setOnClickListener(new DismissClickListener(dialog, DEFAULT_ACTION));
    }

    /**
     * Builds a second bottom sheet with a LaTeX density formula; BackgroundRenderer receives the
     * source string and a LatexDrawableSetter bound to the formula view, which places the drawable
     * there.
     */
    public final void showFormulaSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(requireActivity()).inflate(R.layout.pdh106_sheet_formula, null);
        JLatexMathView formula = sheetView.findViewById(R.id.formula0);
        BackgroundRenderer.INSTANCE.render("f(x;a,b) = \\text{(} \\genfrac{}{}{0pt}{0}{\\frac{1}{b-a}\\text{, a≤x≤b}}{0 \\text{ → otherwise}}", new LatexDrawableSetter(formula, 3));
        dialog.setContentView(sheetView);
        dialog.show();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The fragment is passed both as itself and as the TextCallback that declares onText.
        presenter = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onText(String dataInput) {
        FragmentActivity activity = requireActivity();
        HeaderPresenter registry = HeaderPresenter.INSTANCE;
        FragmentActivity host = requireActivity();
        ArrayList<Feedback> actions = new ArrayList<>();
        HashMap<String, Float> backKeywords = new HashMap<>();
        // The returned value is used as the weight of every keyword added below, so all keywords
        // count equally.
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backKeywords, "atras", "atrás", "back", "ir");
        // putPair adds its two words to the map it is given and returns a new map for the next
        // command, so each command keeps its own keywords.
        HashMap<String, Float> historyKeywords = KeywordMapBuilder.putPair(backKeywords, "anterior", weight, "retroceder", weight);
        historyKeywords.put("historial", weight);
        historyKeywords.put("abrir", weight);
        historyKeywords.put("antecedentes", weight);
        historyKeywords.put("relojito", weight);
        // Given the chaining, historyKeywords ends up holding historial, abrir, antecedentes,
        // relojito, reloj and antiguos.
        HashMap<String, Float> clearKeywords = KeywordMapBuilder.putPair(historyKeywords, "reloj", weight, "antiguos", weight);
        clearKeywords.put("limpiar", weight);
        clearKeywords.put("borrar", weight);
        clearKeywords.put("barrer", weight);
        // clearKeywords ends up with limpiar, borrar, barrer, eliminar and depurar;
        // calculateKeywords then holds calcular, resolver, medir, computar, evaluar, calculemos
        // and calcula.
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
        formulaKeywords.put("ecuaciones", weight);
        formulaKeywords.put("ecuacion", weight);
        // The back map holds atras, atrás, back, ir, anterior and retroceder; list order matters
        // because ties in scoring keep the earlier action.
        actions.add(new Feedback(backKeywords, new ConglomeradoRouter(registry, 10, host)));
        actions.add(new Feedback(formulaKeywords, new MenuAction(10, this)));
        actions.add(new Feedback(clearKeywords, new DelayedRunnable(10, this)));
        actions.add(new Feedback(calculateKeywords, new TaskRunner(8, this)));
        Intrinsics.checkNotNullParameter(dataInput, "dataInput");
        // NFD decomposition followed by removing non-ASCII characters strips accents, so "Atrás"
        // becomes "atras" before lowercasing.
        String normalized = Normalizer.normalize(dataInput, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        Intrinsics.checkNotNull(normalized);
        // Splits on runs of whitespace; a leading space yields an empty first word, which matches
        // no keyword.
        String[] words = (String[]) ((Collection) new Regex("\\s+").split(normalized, 0)).toArray(new String[0]);
        // A substring test, so any word containing "uniforme" switches to page 0; the host
        // activity must be PDH103_DistribucionContinua for the cast to succeed.
        if (normalized.contains("uniforme")) {
            ((PDH103_DistribucionContinua) activity).viewPager.setCurrentItem(0, true);
        } else {
            // Pick the action whose keywords best match the spoken words; no match at all yields none
            Feedback best = null;
            float bestScore = 0.0F;
            for (Feedback candidate : actions) {
                float score = 0.0F;
                for (Map.Entry<String, Float> entry : candidate.results.entrySet()) {
                    // Keywords are normalized the same way, so "atrás" and "atras" both become
                    // "atras"; saying "ir atrás" therefore scores three times the weight for the
                    // back action.
                    String keyword = Normalizer.normalize(entry.getKey(), Normalizer.Form.NFD)
                            .replaceAll("[^\\p{ASCII}]", "").toLowerCase();
                    for (String word : words) {
                        if (Intrinsics.areEqual(word, keyword)) {
                            Object value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                            score += ((Number) value).floatValue();
                        }
                    }
                }
                // Strictly greater, so a later action must beat the current score, not merely tie
                // it.
                if (best == null || score > bestScore) {
                    best = candidate;
                    bestScore = score;
                }
                // Resetting to null while the best score is zero lets the next candidate be taken;
                // after the loop, null means no word matched.
                if (bestScore == 0.0F) {
                    best = null;
                }
            }
            if (best != null) {
                best.fire();
            } else {
                LoadingOverlay.INSTANCE.showMessage(activity, "palabras no encontrados");
            }
        }
    }

}
