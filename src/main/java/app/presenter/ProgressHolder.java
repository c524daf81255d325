/*
 * Turns a one-mean t test into display texts and fills the result view with them.
 * calculateFromData parses the raw sample and α, stores a CalleRen in test and hands on to
 * calculateSummary. calculateSummary reads test to build the LaTeX expression and a map of HTML
 * texts. showResults inflates the layout, renders expression, plots the t distribution and copies
 * each map entry into its view. test and expression are shared state, so calculateSummary must run
 * before showResults on the same instance.
 */
package app.presenter;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Arrays;
import java.util.HashMap;

import app.codec.MiscHelpers;
import app.history.LatexDrawableSetter;
import app.stats3.NormalMath;
import app.ui.BackgroundRenderer;

import chart.ChartRenderer;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import hypothesis.CalleRen;

import ru.noties.jlatexmath.JLatexMathView;

import stats2.ParseDouble;

import text.TextAppender;

/**
 * Turns a one-mean t test into display texts and fills the result view with them; the t twin of
 * CalleRenPresenter.
 */
public final class ProgressHolder {

    /**
     * Set by calculateFromData, or by the caller before calculateSummary; showResults reads it.
     */
    public CalleRen test;
    /**
     * Stays empty until calculateSummary runs; showResults renders whatever it holds, so calling
     * it first draws an empty formula.
     */
    public String expression = "";

    /**
     * Runs the test on raw samples: every entry must parse as a double, and alphaText too.
     */
    public final HashMap<String, Spanned> calculateFromData(FragmentActivity host, String[] data, String alphaText, String hypothesis, double mean) {
        // Each string goes through ParseDouble into one primitive array, kept in input order.
        double[] sample = Arrays.stream(data).mapToDouble(new ParseDouble()).toArray();
        // Double.parseDouble throws NumberFormatException on non-numeric text, before any test is
        // built.
        double alpha = Double.parseDouble(alphaText);
        this.test = new CalleRen(host, sample, alpha, hypothesis, mean);
        return calculateSummary(host, mean, hypothesis, alpha);
    }

    /**
     * Fills texts keyed by view name from test; each key must match a key read in showResults.
     */
    public final HashMap<String, Spanned> calculateSummary(FragmentActivity host, double mean, String hypothesis, double alpha) {
        HashMap<String, Spanned> map = new HashMap<>();
        CalleRen test = this.test;
        // Two LaTeX lines are joined by \cr: the general formula, then the same formula with x̄, S
        // and n from test and the caller's mean. The line ends in test.tStat, which is printed as
        // computed and is not recomputed here. With x̄ 52, mean 50, S 4 and n 16 it reads
        // (52−50)/(4/√16) = 2.
        this.expression = "\\text{tcal = }\\frac{\\overline{x}-u}{\\frac{S}{\\sqrt{n}}}\\text{ → }t_{(n-1)}\\cr \\text{tcal = } \\frac{" + MiscHelpers.roundToThousandths(test.mean) + "-" + mean + "}{\\frac{" + MiscHelpers.roundToThousandths(test.stdDev) + "}{\\sqrt{" + test.sampleSize + "}}}=" + MiscHelpers.roundToThousandths(test.tStat);
        // Concatenating with "" turns a null hypothesis into the text "null" rather than throwing.
        Spanned p1hipotesisEntrante = Html.fromHtml("" + hypothesis);
        Spanned p1HipotesisNula = Html.fromHtml("" + test.nullText);
        // Here α and the critical value use the Alt rounding, while the p4 text below rounds the
        // same critical value with roundToThousandths.
        Spanned p2DeterminadoNS = Html.fromHtml("<b>α = </b>" + MiscHelpers.roundToThousandthsAlt(alpha) + "<br>" + test.criticalLabel + " = " + MiscHelpers.roundToThousandthsAlt(test.tCritical));
        Spanned p2Evidencias = Html.fromHtml("n = " + test.sampleSize + "<br>S² = " + MiscHelpers.roundToThousandths(test.variance) + "<br>S = " + MiscHelpers.roundToThousandths(test.stdDev) + "<br>X\u0305 = " + MiscHelpers.roundToThousandths(test.mean));

        StringBuilder p3valorCalculadoStr = new StringBuilder();
        p3valorCalculadoStr.append("tcal = ");
        TextAppender.appendNumber(test.tStat, p3valorCalculadoStr, "<br>p-value = ");
        p3valorCalculadoStr.append(MiscHelpers.roundToThousandthsAlt(test.pValue));
        Spanned p3valorCalculado = Html.fromHtml(p3valorCalculadoStr.toString());

        StringBuilder p4VcalculadoYtablaStr = new StringBuilder();
        p4VcalculadoYtablaStr.append("tcal = ");
        TextAppender.appendNumber(test.tStat, p4VcalculadoYtablaStr, "<br>");
        p4VcalculadoYtablaStr.append(test.criticalLabel).append(" = ").append(MiscHelpers.roundToThousandths(test.tCritical));
        Spanned p4VcalculadoYtabla = Html.fromHtml(p4VcalculadoYtablaStr.toString());

        // States the p-value rule: reject when α > p-value, accept otherwise, then the t-based
        // decision.
        Spanned p4TomaDesicion = Html.fromHtml("<b>" + host.getString(R.string.A1PHT_42TomaDeiscionM) + " p-value</b><br>" + host.getString(R.string.A1PHT_si) + " α > p-value → " + host.getString(R.string.A1PHT_SeRechaza) + "<br>" + host.getString(R.string.A1PHT_si) + " p-value ≥ α → " + host.getString(R.string.A1PHT_SeAcepta) + "<br><br><b>" + host.getString(R.string.A1PHT_BMedianteT) + "</b><br> " + test.results.get("desicionT"));
        // test.results is read by the fixed keys desicionT and conclusiones; a missing entry
        // prints as the text null.
        Spanned p5Conclusiones = Html.fromHtml("" + test.results.get("conclusiones"));

        // The interval is mean ± t(α/2, n−1) × stdErr for every form, matching the (1 − α)·100
        // level printed unrounded, e.g. 52 ± 2.131 × 1 gives 49.869 to 54.131.
        double intervalT = Double.parseDouble(NormalMath.toStringOffset(test.formatter.tQuantile(alpha, test.sampleSize - 1)));
        // Bounds are rounded only after the offset is applied, so unrounded t and stdErr feed both
        // ends.
        double lowerBound = MiscHelpers.roundToThousandths(test.mean - intervalT * test.stdErr);
        double upperBound = MiscHelpers.roundToThousandths(test.mean + intervalT * test.stdErr);
        Spanned p5MasCalculos = Html.fromHtml(host.getString(R.string.A1PHT_ErrorEstandarM) + "<br><b><font color='#39BCAF'>Se = " + MiscHelpers.roundToThousandths(test.stdErr) + "</font></b><br><br>" + host.getString(R.string.A1PHT_ICde) + " " + ((1.0d - alpha) * 100.0d) + host.getString(R.string.A1PHT_ParaLa) + "<br><b><font color='#39BCAF'>[" + lowerBound + ", " + upperBound + "]</font></b>");

        // These keys are the contract with showResults. p4VCalculadoYtabla has a capital C that
        // the local variable lacks, and both places must keep the same spelling.
        map.put("p1hipotesisEntrante", p1hipotesisEntrante);
        map.put("p1HipotesisNula", p1HipotesisNula);
        map.put("p2DeterminadoNS", p2DeterminadoNS);
        map.put("p2Evidencias", p2Evidencias);
        map.put("p3valorCalculado", p3valorCalculado);
        map.put("p4VCalculadoYtabla", p4VcalculadoYtabla);
        map.put("p4TomaDesicion", p4TomaDesicion);
        map.put("p5Conclusiones", p5Conclusiones);
        map.put("p5MasCalculos", p5MasCalculos);
        return map;
    }

    /**
     * Fills the one-mean layout, attached to container, with the texts from calculateSummary; it
     * also reads this.expression and this.test, so both must already be set.
     */
    public final void showResults(FragmentActivity host, LinearLayout container, HashMap<String, Spanned> texts) {
        View inflatedView = LayoutInflater.from(host).inflate(R.layout.view_prueba_hipotesis_1_media, container, true);
        TextView p1hipotesisEntrante = inflatedView.findViewById(R.id.hipotesisEntrante);
        TextView p1HipotesisNula = inflatedView.findViewById(R.id.p1HipotesisNula);
        TextView p2DeterminadoNS = inflatedView.findViewById(R.id.p2DeterminadoNS);
        TextView p2Evidencias = inflatedView.findViewById(R.id.p2Evidencias);
        JLatexMathView p3Formula = inflatedView.findViewById(R.id.p3Formula);
        TextView p3valorCalculado = inflatedView.findViewById(R.id.p3valorCalculado);
        TextView p4VcalculadoYtabla = inflatedView.findViewById(R.id.p4VcalculadoYtabla);
        LineChart linechart = inflatedView.findViewById(R.id.linechart);
        TextView p4TomaDesicion = inflatedView.findViewById(R.id.p4TomaDesicion);
        TextView p5Conclusiones = inflatedView.findViewById(R.id.p5Conclusiones);
        TextView p5MasCalculos = inflatedView.findViewById(R.id.p5MasCalculos);

        p3Formula.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        // The formula is rendered through BackgroundRenderer and set into p3Formula later by the
        // setter.
        BackgroundRenderer.INSTANCE.render(this.expression, new LatexDrawableSetter(p3Formula, 1));

        CalleRen test = this.test;
        // Values are narrowed to float for the chart, and degrees of freedom match the n − 1 used
        // for the interval.
        ChartRenderer.plotDistribution(test.tailName, (float) test.tCritical, (float) test.tStat, test.sampleSize - 1, linechart);
        // A key absent from texts yields null, which leaves that view with empty text.
        p1hipotesisEntrante.setText(texts.get("p1hipotesisEntrante"));
        p1HipotesisNula.setText(texts.get("p1HipotesisNula"));
        p2DeterminadoNS.setText(texts.get("p2DeterminadoNS"));
        p2Evidencias.setText(texts.get("p2Evidencias"));
        p3valorCalculado.setText(texts.get("p3valorCalculado"));
        p4VcalculadoYtabla.setText(texts.get("p4VCalculadoYtabla"));
        p4TomaDesicion.setText(texts.get("p4TomaDesicion"));
        p5Conclusiones.setText(texts.get("p5Conclusiones"));
        p5MasCalculos.setText(texts.get("p5MasCalculos"));
    }
}
