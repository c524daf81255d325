/*
 * Takes a Poisson mean λ, read from the field named sampleSizeInput, and a count k, checks them,
 * and shows a bottom sheet with the mean, variance and standard deviation plus one probability or
 * a cumulative sum for the chosen comparison. onViewCreated binds views and attaches listeners.
 * onCalculateClick checks the fields and the radio choice before calling showResultsSheet, which
 * reads the fields again and sums terms from poissonTerm. showFormulaSheet renders the Poisson
 * mass formula in its own sheet. onText matches incoming text against keyword groups to choose a
 * handler.
 */
package app.probability.screens;

import util.EditTextUtils;

import app.click.ClickListenerJ;
import app.dispatch.DispatchRunnable;
import app.distribution.search.DistributionMatcher;
import app.history.LatexDrawableSetter;
import app.listeners.ActionClickListener;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.runnables.MenuAction;
import app.runnables.MenuItemHandlerY;
import app.speech.SpeechUtils;
import app.ui.BackgroundRenderer;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import callbacks.TextCallback;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import help.HelpSearchMenu;


import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndHypothesisSetupRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import stats2.Feedback;

import ru.noties.jlatexmath.JLatexMathView;

import app.input.EditTextStyler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PoissonFragment extends Fragment implements TextCallback {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Launcher returned by SpeechUtils.attachSpeechResult in onAttach, which runs before any view
     * of this fragment exists.
     */
    public ActivityResultLauncher injector;
    public MyKeyboard keyboard;
    /**
     * sampleSizeInput holds λ, parsed as a double; successesInput holds k, truncated to an int in
     * showResultsSheet.
     */
    public EditText sampleSizeInput, successesInput;
    public TextView resultText;
    /**
     * The results code tests greater, then less, then equal. If more than one were checked, the
     * first in that order would win.
     */
    public RadioButton greaterRadio, lessRadio, equalRadio;
    public ImageView formulaButton;


    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Passes this fragment both as the fragment and as the TextCallback argument, and keeps
        // the returned launcher in injector.
        injector = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pdh103_poison, container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {

        keyboard = v.findViewById(R.id.keyboard);
        sampleSizeInput = v.findViewById(R.id.nmuestra);
        successesInput = v.findViewById(R.id.nexito);
        resultText = v.findViewById(R.id.resultadoP);
        greaterRadio = v.findViewById(R.id.mayor);
        lessRadio = v.findViewById(R.id.menor);
        equalRadio = v.findViewById(R.id.igual);
        formulaButton = v.findViewById(R.id.btnFormula);


        sampleSizeInput.setOnFocusChangeListener(new FocusTextDispatcher(2, this));
        successesInput.setOnFocusChangeListener(new FocusRefreshDispatcher(2, this));
        // With setShowSoftInputOnFocus(false), the system soft keyboard stays closed when these
        // fields take focus.
        sampleSizeInput.setShowSoftInputOnFocus(false);
        successesInput.setShowSoftInputOnFocus(false);

        resultText.setOnClickListener(new ClickListenerJ(8, this));
        formulaButton.setOnClickListener(new DialogClickListener(this, 9));


    }

    public final void onCalculateClick() {
        // Both fields must have text, and l_2.e must report neither against ".". Unlike the
        // binomial screen, λ has no range check and k has no bound.
        boolean bool = (!EditTextUtils.isEmpty(sampleSizeInput) && !EditTextUtils.isEmpty(successesInput) && !l_2.e(sampleSizeInput, ".") && !l_2.e(successesInput, "."));
        boolean bool2 = true;
        if (bool) {
            // When no radio button is checked, bool2 becomes false and the method ends with no
            // sheet and no message.
            if ((!greaterRadio.isChecked()) && (!lessRadio.isChecked()) && (!equalRadio.isChecked())) {
                bool2 = false;
            }
            if (bool2) {
                this.showResultsSheet();
            }


        } else {
            Toast.makeText(this.getActivity(), getString(R.string.ingresardatos), Toast.LENGTH_SHORT).show();


        }


    }

    public final void showFormulaSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireActivity(), R.style.AppBottomSheetDialogTheme);
        View view11 = LayoutInflater.from(this.requireActivity()).inflate(R.layout.pdh106_sheet_formula, (ViewGroup) null);
        JLatexMathView jLatexMathView = view11.findViewById(R.id.formula0);
        BackgroundRenderer companion = BackgroundRenderer.INSTANCE;
        Objects.requireNonNull(jLatexMathView);
        companion.render("P(x_{t} = k) = e^{-λ}\\frac{λ^k}{k!}", new LatexDrawableSetter(jLatexMathView, 2));

        bottomSheetDialog.setContentView(view11);
        bottomSheetDialog.show();


    }

    @SuppressLint("SetTextI18n")
    public final void showResultsSheet() {
        // The sheet is shown before its views are filled. The inflated view is already its
        // content, so the later setText calls still reach it.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireActivity(), R.style.AppBottomSheetDialogTheme);
        View view11 = LayoutInflater.from(this.requireActivity()).inflate(R.layout.pdh103_datos_poisson, (ViewGroup) null);

        bottomSheetDialog.setContentView(view11);
        bottomSheetDialog.show();


        TextView va1 = view11.findViewById(R.id.muestraVista),
                va2 = view11.findViewById(R.id.NExistoVista),
                va4 = view11.findViewById(R.id.media),
                va5 = view11.findViewById(R.id.varianza),
                va6 = view11.findViewById(R.id.DesviacionEstandar);


        va1.setText(getString(R.string.MuestraDato) + " " + sampleSizeInput.getText().toString());
        va2.setText(getString(R.string.NumeroExitoDato) + " " + successesInput.getText().toString());

        String str1 = sampleSizeInput.getText().toString();
        String str2 = successesInput.getText().toString();
        // λ stays a double, so a mean such as 2.5 is kept; k is truncated, so 3.9 becomes 3. Text
        // that cannot be parsed throws NumberFormatException here.
        double n = Double.parseDouble(str1);
        int j = (int) Double.parseDouble(str2);

        // For a Poisson distribution, mean and variance both equal λ; for λ = 4 the standard
        // deviation is 2.
        double mean = n;
        double std = Math.sqrt(n);
        double variance = n;

        mean = EditTextStyler.roundToFourDecimals(mean);
        std = EditTextStyler.roundToFourDecimals(std);
        variance = EditTextStyler.roundToFourDecimals(variance);


        StringBuilder result = new StringBuilder();

        TextView resultText = view11.findViewById(R.id.resultadosVista);
        TextView formulaText1 = view11.findViewById(R.id.SumatoriaResultado);

        double acumulador = 0.0;


        // If k is above 100 the loop below never runs, so acumulador stays 0 and the sum line
        // keeps the text the layout gave it.
        if (greaterRadio.isChecked()) {

            // The open-ended tail is summed up to x = 100; only the first six terms are listed
            for (int i = j; i <= 100; i++) {
                // Each term e^(−λ)·λ^i / i! is computed in log space, so large λ or i does not
                // overflow.
                double value = poissonTerm(n, i);

                // Only j through j + 5 are listed; for j = 2 that is P(x = 2) to P(x = 7), while
                // the sum continues to x = 100.
                if (i <= j + 5) {
                    result.append("P(x = ").append(i).append(") = ").append(EditTextStyler.roundToFourDecimals(value)).append("\n");
                }
                acumulador += value;
                // The sum line is rewritten on every pass, so after the loop it shows the total up
                // to x = 100.
                formulaText1.setText("P(x ≥ " + j + ") = P(x = " + j + ") + ... ∞ = " + EditTextStyler.roundToFourDecimals(acumulador));

            }


        } else if (lessRadio.isChecked()) {
            // Sums P(x = 0) through P(x = j); for λ = 2, j = 1 this gives e^(−2)·(1 + 2) ≈ 0.406.
            for (int i = 0; i <= j; i++) {
                double value = poissonTerm(n, i);

                result.append("P(x = ").append(i).append(") = ").append(EditTextStyler.roundToFourDecimals(value)).append("\n");

                acumulador += value;
                formulaText1.setText("P(x ≤ " + j + ") = P(x = 0) + ... = " + EditTextStyler.roundToFourDecimals(acumulador));
            }


        } else if (equalRadio.isChecked()) {
            // Only the sum line is set here; result stays empty, so the list view ends up with no
            // text.
            double value = poissonTerm(n, j);

            acumulador += value;
            formulaText1.setText("P(x = " + (j) + ") = " + EditTextStyler.roundToFourDecimals(acumulador));

        }

        resultText.setText(result.toString());

        ((TextView) view11.findViewById(R.id.textoConfigurado)).setText(getString(R.string.ResultadosB));


        String textView4, varianzaText = getString(R.string.textPoisonVarianza) + variance, desvText = getString(R.string.textPoisonDesviacion) + std;

        textView4 = getString(R.string.textPoisonMedia) + mean;

        va4.setText(textView4);
        va5.setText(varianzaText);
        va6.setText(desvText);

        Button reintent = view11.findViewById(R.id.btnIntentar);
        // The retry button's listener is given the dialog it sits in.
        reintent.setOnClickListener(new ActionClickListener(bottomSheetDialog, 4));
    }

    /**
     * Returns e^(−λ)·λ^k/k! by starting from −λ and adding log(λ/m) for m = 1..k, which equals
     * k·log λ − log k!. For λ = 2, k = 3 this gives e^(−2)·8/6 ≈ 0.1804.
     */
    private double poissonTerm(double lambda, int k) {
        double logTerm = -lambda;
        for (int m = 1; m <= k; m++) {
            // With λ = 0, k = 0 gives exp(0) = 1, and any k ≥ 1 adds log 0 = −∞, so the term is 0.
            // A negative λ makes Math.log return NaN for k ≥ 1.
            logTerm += Math.log(lambda / m);
        }
        return Math.exp(logTerm);
    }

    // Voice commands: each keyword group is bound to the action it triggers
    @Override
    public final void onText(String input) {
        // activity and backTarget both come from requireActivity(), which throws
        // IllegalStateException if the fragment is not attached.
        FragmentActivity activity = this.requireActivity();
        HelpSearchMenu helpMenu = HelpSearchMenu.INSTANCE;
        FragmentActivity backTarget = this.requireActivity();
        ArrayList commands = new ArrayList<>();
        HashMap backWords = new HashMap<>();
        // putFloatAll receives the four words and backWords, and the Float it returns is used as
        // the value for every later keyword.
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backWords, "atras", "atrás", "back", "ir");
        // putPair takes the previous map plus two word–weight pairs. Its returned map is extended
        // with more words before the next call.
        HashMap historyWords = KeywordMapBuilder.putPair(backWords, "anterior", weight, "retroceder", weight);
        historyWords.put("historial", weight);
        historyWords.put("abrir", weight);
        historyWords.put("antecedentes", weight);
        historyWords.put("relojito", weight);
        HashMap clearWords = KeywordMapBuilder.putPair(historyWords, "reloj", weight, "antiguos", weight);
        clearWords.put("limpiar", weight);
        clearWords.put("borrar", weight);
        clearWords.put("barrer", weight);
        HashMap calculateWords = KeywordMapBuilder.putPair(clearWords, "eliminar", weight, "depurar", weight);
        calculateWords.put("calcular", weight);
        calculateWords.put("resolver", weight);
        calculateWords.put("medir", weight);
        calculateWords.put("computar", weight);
        calculateWords.put("evaluar", weight);
        HashMap formulaWords = KeywordMapBuilder.putPair(calculateWords, "calculemos", weight, "calcula", weight);
        formulaWords.put("formulario", weight);
        formulaWords.put("ver", weight);
        formulaWords.put("formulas", weight);
        formulaWords.put("formula", weight);
        formulaWords.put("ecuaciones", weight);
        formulaWords.put("ecuacion", weight);
        // Four commands are registered in this order: back, formula, clear and calculate. Each
        // Feedback pairs a keyword map with a handler built from an integer code and a target.
        commands.add(new Feedback(backWords, new MenuItemHandlerY(helpMenu, 8, backTarget)));
        commands.add(new Feedback(formulaWords, new DispatchRunnable(13, this)));
        commands.add(new Feedback(clearWords, new VoiceAndHypothesisSetupRunnable(7, this)));
        commands.add(new Feedback(calculateWords, new MenuAction(11, this)));
        // selectDistribution receives the raw input together with the command list and chooses
        // which handler runs.
        DistributionMatcher.selectDistribution(activity, input, commands);
    }
}
