/*
 * Turns a sample of numbers into the worked steps of a one-mean Z test and shows them on screen.
 * compute parses the inputs, builds a ZTestCalculator and stores it in result. buildTexts then
 * reads that result to fill a map of HTML texts and to set the LaTeX expression. bindView inflates
 * the layout, renders expression, plots the distribution from result and copies each map entry
 * into its TextView. compute, or a manual setting of result followed by buildTexts, must run
 * before bindView, and both methods must use the same map keys.
 */
package app.stats.normal;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.codec.MiscHelpers;

import app.stats3.NormalMath;

import app.ui.BackgroundRenderer;

import text.TextAppender;

import chart.ChartRenderer;

import java.util.Arrays;
import java.util.HashMap;

import ru.noties.jlatexmath.JLatexMathView;

import stats.hypothesis.ZTestCalculator;

import stats2.ParseDouble;

import androidx.fragment.app.FragmentActivity;

import app.history.LatexDrawableSetter;

public final class CalleRenPresenter {

    /**
     * Calculation behind every text and the chart; it is null until compute runs, and bindView and
     * buildTexts read it without a check.
     */
    public ZTestCalculator result;
    /**
     * LaTeX source written by buildTexts and drawn by bindView; it stays empty until buildTexts
     * has run.
     */
    public String expression;

    public final MiscHelpers formatter = new MiscHelpers();

    public CalleRenPresenter() {
        this.expression = "";
    }

    public void bindView(FragmentActivity host, LinearLayout container, HashMap<String, Spanned> texts) {
        // Passing true attaches the layout to container; inflate then returns container itself, so
        // the lookups below search within it.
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
        // Draws the formula into the JLatexMathView through a LatexDrawableSetter, using the
        // expression left by buildTexts.
        BackgroundRenderer.INSTANCE.render(this.expression, new LatexDrawableSetter(p3Formula, 1));

        ZTestCalculator result = this.result;
        // The chart gets the tail label, the critical value and Zcal as floats plus n − 1, e.g. 15
        // for a sample of 16.
        ChartRenderer.plotDistribution(result.tailLabel, (float) result.criticalValue, (float) result.zStatistic, result.sampleSize - 1, linechart);
        // Each key must match one put in buildTexts exactly, including the capital C in
        // p4VCalculadoYtabla, where the local variable name differs from the key.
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

    public HashMap<String, Spanned> compute(FragmentActivity host, String[] data, String alphaStr, String tail, double mean, double sigma) {
        // ParseDouble converts each string in data to a double; Double.parseDouble below throws
        // NumberFormatException for an alpha that is not a number.
        var sample = Arrays.stream(data).mapToDouble(new ParseDouble()).toArray();
        double alpha = Double.parseDouble(alphaStr);
        // The new calculation replaces result before buildTexts reads it, so the texts describe
        // this call's inputs.
        result = new ZTestCalculator(host, sample, alpha, tail, mean, sigma);
        return buildTexts(host, mean, tail, alpha, sigma);
    }

    /**
     * Here mean is the hypothesised population mean u and sigma the known standard deviation,
     * while result.mean is the sample mean x̄.
     */
    public final HashMap<String, Spanned> buildTexts(FragmentActivity host, double mean, String tail, double alpha, double sigma) {
        HashMap<String, Spanned> map = new HashMap<>();

        double media = this.result.mean;
        // The second line of the formula fills in the numbers, e.g. x̄ = 10.5, u = 10, σ = 2 and n
        // = 16 give (10.5 − 10) / (2 / √16) = 1; the value after the equals sign is
        // result.zStatistic, not recomputed here, and u is printed unrounded.
        this.expression = "\\text{Zcal = }\\frac{\\overline{x}-u}{\\frac{σ}{\\sqrt{n}}}\\text{ → }N(0,1)\\cr \\text{Zcal = } \\frac{" + MiscHelpers.roundToThousandths(media) + "-" + mean + "}{\\frac{" + MiscHelpers.roundToThousandths(sigma) + "}{\\sqrt{" + this.result.sampleSize + "}}}=" + MiscHelpers.roundToThousandths(this.result.zStatistic);
        Spanned p1hipotesisEntrante = Html.fromHtml("" + tail);
        Spanned p1HipotesisNula = Html.fromHtml("" + this.result.hypothesisText);
        Spanned p2DeterminadoNS = Html.fromHtml("<b>α = </b>" + MiscHelpers.roundToThousandthsAlt(alpha) + "<br>" + this.result.criticalLabel + " = " + MiscHelpers.roundToThousandthsAlt(this.result.criticalValue));

        StringBuilder p2EvidenciasStr = new StringBuilder();
        p2EvidenciasStr.append("n = ").append(this.result.sampleSize).append("<br>");
        // Sample variance and standard deviation are listed only when ddof is not 1; the known σ
        // and σ² below are always listed, with σ² computed here as sigma squared.
        if (this.result.ddof != 1) p2EvidenciasStr.append("S² = ").append(MiscHelpers.roundToThousandths(this.result.variance)).append("<br>");
        if (this.result.ddof != 1) p2EvidenciasStr.append("S = ").append(MiscHelpers.roundToThousandths(this.result.stdDev)).append("<br>");
        p2EvidenciasStr.append("X\u0305 = ").append(MiscHelpers.roundToThousandths(this.result.mean)).append("<br>σ ").append(host.getString(R.string.textConocida)).append(" = ").append(MiscHelpers.roundToThousandthsAlt(sigma)).append("<br>σ\u00b2 ").append(host.getString(R.string.textConocida)).append(" = ").append(MiscHelpers.roundToThousandthsAlt(Math.pow(sigma, 2.0)));
        Spanned p2Evidencias = Html.fromHtml(p2EvidenciasStr.toString());

        StringBuilder p3valorCalculadoStr = new StringBuilder();
        p3valorCalculadoStr.append("Zcal = ");
        // The third argument holds the line break and the p-value label, which the next line
        // completes with the rounded p-value.
        TextAppender.appendNumber(this.result.zStatistic, p3valorCalculadoStr, "<br>p-value = ");
        p3valorCalculadoStr.append(MiscHelpers.roundToThousandthsAlt(this.result.pValue)).append("");
        Spanned p3valorCalculado = Html.fromHtml(p3valorCalculadoStr.toString());

        StringBuilder p4VcalculadoYtablaStr = new StringBuilder();
        p4VcalculadoYtablaStr.append("Zcal = ");
        TextAppender.appendNumber(this.result.zStatistic, p4VcalculadoYtablaStr, "<br>");
        p4VcalculadoYtablaStr.append(this.result.criticalLabel).append(" = ").append(MiscHelpers.roundToThousandths(this.result.criticalValue)).append("");
        Spanned p4VcalculadoYtabla = Html.fromHtml(p4VcalculadoYtablaStr.toString());

        // Spells out the p-value rule (reject when α > p-value, otherwise accept) and then adds
        // the Z-based decision text the calculator stored under desicionT.
        Spanned p4DeterminarRegionRechazProbStr = Html.fromHtml("<b>" + host.getString(R.string.A1PHT_42TomaDeiscionM) + " p-value</b><br>" + host.getString(R.string.A1PHT_si) + " α > p-value → " + host.getString(R.string.A1PHT_SeRechaza) + "<br>" + host.getString(R.string.A1PHT_si) + " p-value ≥ α → " + host.getString(R.string.A1PHT_SeAcepta) + "<br><br><b>" + host.getString(R.string.A1PHZ_BMedianteZ) + "</b><br> " + this.result.results.get("desicionT"));
        // Conclusions come from the calculator's results map under conclusiones.
        Spanned p5Conclusiones = Html.fromHtml("" + this.result.results.get("conclusiones"));

        String string = host.getString(R.string.A1PHT_ErrorEstandarM);
        // The standard error shown as σe is the calculator's marginOfError rounded to thousandths.
        double roundToThousandths = MiscHelpers.roundToThousandths(this.result.marginOfError);
        String string2 = host.getString(R.string.A1PHT_ICde);
        String string3 = host.getString(R.string.A1PHT_ParaLa);
        ZTestCalculator zCriticalResult2 = this.result;
        // The interval is mean ± marginOfError × Z(α/2) for every form, matching the (1 − α)·100
        // level, e.g. 10 ± 0.5 × 1.96 gives 9.02 to 10.98.
        double intervalZ = NormalMath.searchNormalQuantile(alpha / 2.0);
        double lowerBound = MiscHelpers.roundToThousandths(zCriticalResult2.mean - (zCriticalResult2.marginOfError * intervalZ));
        ZTestCalculator zCriticalResult3 = this.result;
        // The confidence level is printed unrounded from (1 − α) × 100 before the localized
        // suffix; the section ends with the calculator's entropy rounded to thousandths.
        Spanned p5MasCalculos = Html.fromHtml(string + "<br><b><font color='#39BCAF'>σe = " + roundToThousandths + "</font></b><br><br>" + string2 + " " + ((1.0d - alpha) * 100.0d) + string3 + "<br><b><font color='#39BCAF'>[" + lowerBound + ", " + MiscHelpers.roundToThousandths(zCriticalResult3.mean + (zCriticalResult3.marginOfError * intervalZ)) + "]</font></b><br><br>" + host.getString(R.string.A1PHZ_Entropia) + "<br><b><font color='#39BCAF'>" + MiscHelpers.roundToThousandths(this.result.entropy) + "</font></b>");

        // These keys are the contract with bindView; renaming one side alone leaves that TextView
        // without its text.
        map.put("p1hipotesisEntrante", p1hipotesisEntrante);
        map.put("p1HipotesisNula", p1HipotesisNula);
        map.put("p2DeterminadoNS", p2DeterminadoNS);
        map.put("p2Evidencias", p2Evidencias);
        map.put("p3valorCalculado", p3valorCalculado);
        map.put("p4VCalculadoYtabla", p4VcalculadoYtabla);
        map.put("p4TomaDesicion", p4DeterminarRegionRechazProbStr);
        map.put("p5Conclusiones", p5Conclusiones);
        map.put("p5MasCalculos", p5MasCalculos);
        return map;
    }
}
