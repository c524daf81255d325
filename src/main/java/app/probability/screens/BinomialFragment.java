/*
 * Collects n, k and p for a binomial distribution, checks them, and shows a bottom sheet with the
 * mean, variance, standard deviation and either one probability or a cumulative sum for the chosen
 * comparison. onViewCreated binds the inputs and radio buttons and attaches listeners.
 * onCalculateClick validates the fields and then calls showResultsSheet, which reads the text
 * fields again and adds up terms from binomialTerm. showFormulaSheet renders the mass formula as
 * LaTeX in a separate sheet. Text delivered to onText, the TextCallback method, is matched against
 * keyword groups to pick a handler.
 */
package app.probability.screens;

import util.EditTextUtils;
import util.NumberParser;

import app.click.ClickDispatcher;
import app.distribution.search.DistributionMatcher;
import app.history.LatexDrawableSetter;
import app.listeners.FocusChangeListener;
import app.runnables.MenuItemHandlerG;
import app.samplesize.AltFocusDispatcher;
import app.samplesize.FocusDispatcher2;
import app.speech.SpeechUtils;
import app.ui.BackgroundRenderer;
import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import callbacks.TextCallback;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import handlers.MenuItemHandlerYE;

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

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;

import handlers.MenuItemHandlerF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import stats2.Feedback;

import ru.noties.jlatexmath.JLatexMathView;

import actions.ClickListenerA;

import app.input.Calculator;
import app.input.EditTextStyler;
import app.input.ProbabilityTextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BinomialFragment extends Fragment implements TextCallback {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Launcher returned by SpeechUtils.attachSpeechResult in onAttach, which runs before any view
     * of this fragment exists.
     */
    public ActivityResultLauncher injector;

    public MyKeyboard keyboard;
    /**
     * Inputs for n, k and p. showResultsSheet reads their current text directly, so the values on
     * screen at calculation time are the ones used.
     */
    public EditText sampleSizeInput, successesInput, probabilityInput;
    public TextView resultText;
    /**
     * The results code tests greater, then less, then equal. If more than one were checked, the
     * first in that order would win.
     */
    public RadioButton greaterRadio, lessRadio, equalRadio;
    public ImageView formulaButton;

    public Calculator binomialCalculator;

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
        return inflater.inflate(R.layout.pdh103_binomial, container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // A new Calculator is created each time the view is created, so none carries over when the
        // view is rebuilt.
        binomialCalculator = new Calculator();

        keyboard = v.findViewById(R.id.keyboard);
        sampleSizeInput = v.findViewById(R.id.nmuestra);
        successesInput = v.findViewById(R.id.nexito);
        probabilityInput = v.findViewById(R.id.pexito);
        resultText = v.findViewById(R.id.resultadoB);
        greaterRadio = v.findViewById(R.id.mayor);
        lessRadio = v.findViewById(R.id.menor);
        equalRadio = v.findViewById(R.id.igual);
        formulaButton = v.findViewById(R.id.btnFormula);

        probabilityInput.addTextChangedListener(new ProbabilityTextWatcher(probabilityInput));
        sampleSizeInput.setOnFocusChangeListener(new FocusDispatcher2(3, this));
        successesInput.setOnFocusChangeListener(new AltFocusDispatcher(1, this));
        probabilityInput.setOnFocusChangeListener(new FocusChangeListener(2, this));

        // With setShowSoftInputOnFocus(false), the system soft keyboard stays closed when these
        // fields take focus.
        sampleSizeInput.setShowSoftInputOnFocus(false);
        successesInput.setShowSoftInputOnFocus(false);
        probabilityInput.setShowSoftInputOnFocus(false);

        resultText.setOnClickListener(new ClickDispatcher(8, this));
        formulaButton.setOnClickListener(new app.anova.ClickDispatcher(5, this));


    }

    public final void onCalculateClick() {
        boolean bool;
        // Input passes only if all three fields have text and l_2.e does not report the
        // probability field against "."; otherwise the ingresardatos toast is shown.
        if (!EditTextUtils.isEmpty(sampleSizeInput) && !EditTextUtils.isEmpty(successesInput) && !EditTextUtils.isEmpty(probabilityInput) && !l_2.e(probabilityInput, ".")) {
            bool = true;
        } else {
            bool = false;
        }
        boolean bool2 = true;
        if (bool != false) {
            String str3 = sampleSizeInput.getText().toString();
            String str4 = successesInput.getText().toString();
            // The probability goes through NumberParser here, while showResultsSheet later parses
            // the same text with Double.parseDouble.
            double n1 = NumberParser.parse(probabilityInput);

            // Counts are parsed as decimals and truncated, so a count such as "5.0" is read as 5.
            int i = (int) Double.parseDouble(str3);
            // Double.parseDouble throws NumberFormatException for text it cannot read, and this
            // method does not catch it.
            int j = (int) Double.parseDouble(str4);

            // Both ends are allowed: p = 0 and p = 1 pass, and binomialTerm handles them without
            // taking the log of zero.
            if (n1 >= 0 && n1 <= 1) {
                bool = true;
            } else {
                bool = false;
            }
            if (bool != false) {
                // n must be strictly greater than k, so n = 10, k = 10 is rejected with the
                // MayorqueExito toast.
                if (i > j) {
                    // When no radio button is checked, bool2 stays false and the method ends with
                    // no sheet and no message.
                    if ((!greaterRadio.isChecked()) && (!lessRadio.isChecked()) && (!equalRadio.isChecked())) {
                        bool2 = false;
                    } else {
                        bool2 = true;
                    }
                    if (bool2) {
                        this.showResultsSheet();
                    }
                } else {
                    Toast.makeText(this.getActivity(), getString(R.string.MayorqueExito), Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(this.getActivity(), getString(R.string.Entreunoydos), Toast.LENGTH_SHORT).show();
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
        companion.render("B(x = k) = {n \\choose k}p^k(1-p)^{n-k}", new LatexDrawableSetter(jLatexMathView, 1));

        bottomSheetDialog.setContentView(view11);
        bottomSheetDialog.show();


    }

    @SuppressLint("SetTextI18n")
    public final void showResultsSheet() {
        // The sheet is shown before its views are filled. The inflated view is already its
        // content, so the later setText calls still reach it.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireActivity(), R.style.AppBottomSheetDialogTheme);
        View view11 = LayoutInflater.from(this.requireActivity()).inflate(R.layout.pdh103_datos_binomial, (ViewGroup) null);

        bottomSheetDialog.setContentView(view11);
        bottomSheetDialog.show();


        TextView va1 = view11.findViewById(R.id.muestraVista),
                va2 = view11.findViewById(R.id.NExistoVista),
                va3 = view11.findViewById(R.id.ProbabilidadVista),
                va4 = view11.findViewById(R.id.media),
                va5 = view11.findViewById(R.id.varianza),
                va6 = view11.findViewById(R.id.DesviacionEstandar);


        va1.setText(getString(R.string.MuestraDato) + " " + sampleSizeInput.getText().toString());
        va2.setText(getString(R.string.NumeroExitoDato) + " " + successesInput.getText().toString());
        va3.setText(getString(R.string.LaProbabilidadDato) + " " + probabilityInput.getText().toString());


        // Values are parsed again from the fields, with n and k truncated to int as in
        // onCalculateClick.
        String str1 = sampleSizeInput.getText().toString();
        String str2 = successesInput.getText().toString();
        String pStr = probabilityInput.getText().toString();
        int n = (int) Double.parseDouble(str1);
        int j = (int) Double.parseDouble(str2);
        double p = Double.parseDouble(pStr);
        double q = 1.0 - p;

        double mean = (double) n * p;
        // For n = 10 and p = 0.3: mean = 3, q = 0.7, variance = 0.7 · 3 = 2.1. Since
        // onCalculateClick keeps p ≤ 1, q is not negative when called from there.
        double variance = Math.abs(q) * mean;

        mean = EditTextStyler.roundToFourDecimals(mean);
        // The standard deviation is taken from the unrounded variance, so variance is rounded only
        // after this line. For variance 2.1, std rounds to 1.4491.
        double std = EditTextStyler.roundToFourDecimals(Math.sqrt(variance));
        variance = EditTextStyler.roundToFourDecimals(variance);

        StringBuilder result = new StringBuilder();

        TextView resultText = view11.findViewById(R.id.resultadosVista);
        TextView formulaText1 = view11.findViewById(R.id.SumatoriaResultado);

        // Running total of the terms; in the equal case it holds only the single term.
        double acumulador = 0.0;


        if (greaterRadio.isChecked()) {

            // Sums P(x = j) through P(x = n) and lists each term. For n = 4, j = 2, p = 0.5 the
            // sum is 0.375 + 0.25 + 0.0625 = 0.6875.
            for (int i = j; i <= n; i++) {
                // Each term is computed in log space, so large n does not overflow.
                double term = binomialTerm(n, i, p, q);

                result.append("P(x = ").append(i).append(") = ").append(EditTextStyler.roundToFourDecimals(term)).append("\n");

                acumulador += term;
                // The sum line is rewritten on every pass, so after the loop it shows the full
                // total.
                formulaText1.setText("P(x ≥ " + j + ") = P(x = " + j + ") + ... = " + EditTextStyler.roundToFourDecimals(acumulador));

            }


        } else if (lessRadio.isChecked()) {
            // Sums P(x = 0) through P(x = j). Since onCalculateClick requires j < n, the loop
            // stays below n when called from there.
            for (int i = 0; i <= j; i++) {
                double term = binomialTerm(n, i, p, q);

                result.append("P(x = ").append(i).append(") = ").append(EditTextStyler.roundToFourDecimals(term)).append("\n");

                acumulador += term;
                formulaText1.setText("P(x ≤ " + j + ") = P(x = 0) + ... = " + EditTextStyler.roundToFourDecimals(acumulador));
            }


        } else if (equalRadio.isChecked()) {
            // Only the sum line is set here; result stays empty, so the list view ends up with no
            // text.
            double term = binomialTerm(n, j, p, q);

            acumulador += term;
            formulaText1.setText("P(x = " + (j) + ") = " + EditTextStyler.roundToFourDecimals(acumulador));

        }

        // Replaces the list text with the built lines, or with an empty string in the equal case.
        resultText.setText(result.toString());

        ((TextView) view11.findViewById(R.id.textoConfigurado)).setText(getString(R.string.ResultadosB));


        String mediaText = getString(R.string.textPoisonMedia) + mean, varianzaText = getString(R.string.textPoisonVarianza) + variance, desvText = getString(R.string.textPoisonDesviacion) + std;


        va4.setText(mediaText);
        va5.setText(varianzaText);
        va6.setText(desvText);

        Button reintent = view11.findViewById(R.id.btnIntentar);
        // The retry button's listener is given the dialog it sits in.
        reintent.setOnClickListener(new ClickListenerA(12, bottomSheetDialog));
    }

    /**
     * Returns C(n, k)·p^k·q^(n−k) as the exp of a sum of logs, with q passed in as 1 − p.
     */
    private double binomialTerm(int n, int k, double p, double q) {
        double logTerm = 0;
        for (int m = 1; m <= k; m++) {
            // The product of (n − k + m)/m for m = 1..k equals n!/(k!(n − k)!); for n = 4, k = 2
            // it is (3/1)·(4/2) = 6.
            logTerm += Math.log((double) (n - k + m) / m);
        }
        // Skips log(p) when k = 0, because with p = 0 the product 0 · log(0) would be NaN; p^0 is
        // then left as 1.
        if (k > 0) {
            logTerm += k * Math.log(p);
        }
        // The same guard for q: when k = n and p = 1, q = 0 and its log would otherwise give NaN.
        if (n - k > 0) {
            logTerm += (n - k) * Math.log(q);
        }
        // For n = 4, k = 2, p = 0.5 the log sum is log 6 + 4·log 0.5, and exp gives 6/16 = 0.375.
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
        commands.add(new Feedback(backWords, new MenuItemHandlerG(helpMenu, 9, backTarget)));
        commands.add(new Feedback(formulaWords, new MenuItemHandlerYE(9, this)));
        commands.add(new Feedback(clearWords, new MenuItemHandlerF(11, this)));
        commands.add(new Feedback(calculateWords, new VoiceAndDistributionSetupRunnable(12, this)));
        // selectDistribution receives the raw input together with the command list and chooses
        // which handler runs.
        DistributionMatcher.selectDistribution(activity, input, commands);
    }
}
