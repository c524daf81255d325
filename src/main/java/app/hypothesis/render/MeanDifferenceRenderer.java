/*
 * Builds and shows the step-by-step text of a two-sample mean difference t-test from the
 * WelchTTest held in result. buildTexts must run first: it sets the two LaTeX formula fields and
 * returns a map of twelve styled texts. render then inflates the layout, draws the formulas, plots
 * the t distribution and copies each map entry into the view with the same key. result must be
 * assigned before either call, since both dereference it.
 */
package app.hypothesis.render;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.formula.LatexDrawableCallback;

import app.hypothesis.WelchTTest;

import app.stats3.NormalMath;

import org.apache.commons.math3.distribution.TDistribution;

import app.ui.BackgroundRenderer;

import com.github.mikephil.charting.charts.LineChart;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import chart.ChartRenderer;

import java.util.HashMap;

import app.history.LatexDrawableSetter;

import app.codec.MiscHelpers;

import ru.noties.jlatexmath.JLatexMathView;

import androidx.fragment.app.FragmentActivity;

public final class MeanDifferenceRenderer {
    /**
     * Supplies the t quantiles for the two single-mean intervals in buildTexts.
     */
    public final NormalMath calculator = new NormalMath();
    public final MiscHelpers formatter = new MiscHelpers();
    /**
     * Empty until buildTexts sets it. render draws whatever text it holds, so calling render first
     * draws an empty formula.
     */
    public String tFormula = "";
    public String varianceFormula = "";
    public WelchTTest result;

    public final void render(FragmentActivity host, LinearLayout parent, HashMap map) {
        // With attachToRoot true, inflate returns parent itself, so the lookups below search all
        // of parent's children for these ids.
        View view = LayoutInflater.from(host).inflate(R.layout.view_prueba_hipotesis_2_media, parent, true);

        TextView hypothesisView = view.findViewById(R.id.hipotesisEntrante);
        TextView nullHypothesisView = view.findViewById(R.id.p1HipotesisNula);
        TextView determinedView = view.findViewById(R.id.p2DeterminadoNS);
        TextView evidence1View = view.findViewById(R.id.p2EvidenciasM1);
        TextView evidence2View = view.findViewById(R.id.p2EvidenciasM2);
        JLatexMathView formulaView = view.findViewById(R.id.p3Formula);
        JLatexMathView formula2View = view.findViewById(R.id.p3Formula2);
        TextView calculatedValueView = view.findViewById(R.id.p3valorCalculado);
        TextView tableValueView = view.findViewById(R.id.p4VcalculadoYtabla);
        LineChart chart = view.findViewById(R.id.linechart);
        TextView decisionView = view.findViewById(R.id.p4TomaDesicion);
        TextView conclusionsView = view.findViewById(R.id.p5Conclusiones);
        TextView moreCalcsView = view.findViewById(R.id.p5MasCalculos);
        TextView moreCalcs1View = view.findViewById(R.id.p5MasCalculos1);
        TextView moreCalcs2View = view.findViewById(R.id.p5MasCalculos2);

        // The second formula view is made visible because this screen fills both the t formula and
        // the degrees-of-freedom formula.
        formula2View.setVisibility(View.VISIBLE);
        formulaView.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        formula2View.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        BackgroundRenderer st = BackgroundRenderer.INSTANCE;

        String formulaT = tFormula;
        LatexDrawableSetter formulaTask = new LatexDrawableSetter(formulaView, 3);
        // Each formula string is given to BackgroundRenderer together with a task bound to its own
        // target view.
        st.render(formulaT, formulaTask);

        LatexDrawableCallback formula2Task = new LatexDrawableCallback(formula2View, 7);
        st.render(varianceFormula, formula2Task);

        WelchTTest result = this.result;
        // The chart receives the test type text, the critical value and t statistic narrowed to
        // float, and the rounded degrees of freedom.
        ChartRenderer.plotDistribution(result.testTypeText, (float) result.criticalValue, (float) result.tStatistic, result.roundedDf, chart);


        // Each key read here matches one put by buildTexts. A missing key yields null, and a value
        // that is not a CharSequence throws ClassCastException.
        Object obj = map.get("p1hipotesisEntrante");
        hypothesisView.setText((CharSequence) obj);
        Object obj2 = map.get("p1HipotesisNula");
        nullHypothesisView.setText((CharSequence) obj2);
        Object obj3 = map.get("p2DeterminadoNS");
        determinedView.setText((CharSequence) obj3);
        Object obj4 = map.get("p2Evidencias1");
        evidence1View.setText((CharSequence) obj4);
        Object obj5 = map.get("p2Evidencias2");
        evidence2View.setText((CharSequence) obj5);
        Object obj6 = map.get("p3valorCalculado");
        calculatedValueView.setText((CharSequence) obj6);
        Object obj7 = map.get("p4VCalculadoYtabla");
        tableValueView.setText((CharSequence) obj7);
        Object obj8 = map.get("p4TomaDesicion");
        decisionView.setText((CharSequence) obj8);
        Object obj9 = map.get("p5Conclusiones");
        conclusionsView.setText((CharSequence) obj9);
        Object obj10 = map.get("p5MasCalculos");
        moreCalcsView.setText((CharSequence) obj10);
        Object obj11 = map.get("p5MasCalculos1");
        moreCalcs1View.setText((CharSequence) obj11);
        Object obj12 = map.get("p5MasCalculos2");
        moreCalcs2View.setText((CharSequence) obj12);
    }

    /**
     * Reads result and the context's strings and colors to build twelve Spanned texts with
     * Html.fromHtml, keyed by the names render reads. As a side effect it also sets tFormula and
     * varianceFormula.
     */
    public final HashMap buildTexts(FragmentActivity context) {
        HashMap map = new HashMap();

        // Welch t statistic for a mean difference D, compared against t_{α,v}.
        this.tFormula = "t_{cal} = \\frac{\\overline{x}_{1}-\\overline{x}_{2}-D}{\\sqrt{\\frac{S^2_{1}}{n_{1}}+\\frac{S^2_{2}}{n_{2}}}} \\text{ \u2192 } t_{\u03b1,v}";
        // Welch–Satterthwaite degrees of freedom. Example: S²₁ = 4, n₁ = 5, S²₂ = 9, n₂ = 10 gives
        // (0.8 + 0.9)² / (0.64/4 + 0.81/9) = 2.89 / 0.25 = 11.56.
        this.varianceFormula = "v = \\frac{(\\frac{S^2_{1}}{n_{1}}+\\frac{S^2_{2}}{n_{2}})^2}{\\frac{(S^2_{1}/n_{1})^2}{n_{1}-1}+\\frac{(S^2_{2}/n_{2})^2}{n_{2}-1}}";

        // Concatenating with an empty string turns a null hypothesis field into the text null
        // instead of throwing.
        String sh1 = "" + result.hypothesis;
        Spanned b = Html.fromHtml(sh1);
        String hNula = "" + result.hypothesisDesc;
        Spanned hipotesisNula = Html.fromHtml(hNula);


        double alpha = result.alpha;
        String z0 = result.criticalLabel;
        double zalfa0 = result.criticalValue;
        double zalfa = MiscHelpers.roundToThousandths(zalfa0);
        // Shows α as given and the critical value passed through roundToThousandths, under the
        // label criticalLabel.
        Spanned determinado = Html.fromHtml("\u03b1 = " + alpha + "<br>\u2192 " + z0 + " = " + zalfa);


        // The mean and variance are appended unrounded; only the standard deviation goes through
        // roundToThousandths.
        StringBuilder evidencia = new StringBuilder("n\u2081 = ");
        evidencia.append(result.sampleSize1);
        evidencia.append("<br>X\u0305\u2081 = ");
        double up = result.mean1;
        evidencia.append(up);
        evidencia.append("<br>S\u00b2\u2081 = ");
        double s = result.variance1;
        evidencia.append(s);
        evidencia.append("<br>S\u2081 = ");
        double sd = result.sd1;
        evidencia.append(MiscHelpers.roundToThousandths(sd));
        evidencia.append("<br>");
        String evidencia1 = evidencia.toString();
        Spanned e1 = Html.fromHtml(evidencia1);

        StringBuilder evidencias = new StringBuilder("n\u2082 = ");
        evidencias.append(result.sampleSize2);
        evidencias.append("<br>X\u0305\u2082 = ");
        double up2 = result.mean2;
        evidencias.append(up2);
        evidencias.append("<br>S\u00b2\u2082 = ");
        double s2 = result.variance2;
        evidencias.append(s2);
        evidencias.append("<br>S\u2082 = ");
        double sd2 = result.sd2;
        evidencias.append(MiscHelpers.roundToThousandths(sd2));
        evidencias.append("<br>");
        String evidencia2 = evidencias.toString();
        Spanned e2 = Html.fromHtml(evidencia2);


        StringBuilder tstudent = new StringBuilder("");
        String textGradoLibertad = context.getString(R.string.textGradoLibertad);
        tstudent.append(textGradoLibertad);
        tstudent.append("(v) = ");
        // Both the fractional v and roundedDf are shown, and roundedDf is also the value render
        // passes to the chart.
        double v = result.df;
        tstudent.append(MiscHelpers.roundToThousandths(v));
        tstudent.append("<br>");
        tstudent.append("<font color='");
        // Context.getColor returns an ARGB int, appended here in decimal inside the font color
        // attribute; this call needs API 23 or later.
        tstudent.append(context.getColor(R.color.bg_box));
        tstudent.append("'>\u2192 ");
        tstudent.append("v = ");
        tstudent.append(result.roundedDf);
        tstudent.append(" : ");
        tstudent.append(context.getString(R.string.textUsoGradosLibertadad));
        tstudent.append("</font>");
        tstudent.append("<br>");
        tstudent.append("<br>");
        // tcal is appended unrounded, while the p-value below is rounded.
        tstudent.append("tcal = ");
        double tStatistic = result.tStatistic;
        tstudent.append(tStatistic);
        tstudent.append("<br>");
        tstudent.append("p-value = ");
        double tp = result.pValue;
        double roundToThousandths = MiscHelpers.roundToThousandths(tp);
        tstudent.append(roundToThousandths);
        tstudent.append("");
        String tstud = tstudent.toString();
        // Html.fromHtml turns the br tags into line breaks and the font and b tags into styled
        // spans.
        Spanned tvalor = Html.fromHtml(tstud);

        StringBuilder tcalT = new StringBuilder("tcal = ");
        double tStatistic2 = result.tStatistic;
        tcalT.append(tStatistic2);
        tcalT.append("<br>");

        String criticalLabel = result.criticalLabel;
        tcalT.append(criticalLabel);
        tcalT.append(" = ");
        double corigin = result.criticalValue;
        double roundToThousandths2 = MiscHelpers.roundToThousandths(corigin);
        tcalT.append(roundToThousandths2);
        tcalT.append("");
        String tcaltv = tcalT.toString();
        Spanned vCalculadoVtabla = Html.fromHtml(tcaltv);

        // The decision block states the p-value rule as text (reject when α > p-value, accept when
        // p-value ≥ α). It then appends the stored decision, which is not recomputed here.
        StringBuilder sbDesicion = new StringBuilder("");
        String A1PHZ_42TomaDeiscionM = context.getString(R.string.A1PHZ_42TomaDeiscionM);
        sbDesicion.append(A1PHZ_42TomaDeiscionM);
        sbDesicion.append("<br>");
        String textMedianteA = context.getString(R.string.textMedianteA);
        sbDesicion.append(textMedianteA);
        sbDesicion.append(" p-value <br>");
        sbDesicion.append("<b><font color='");
        sbDesicion.append(context.getColor(R.color.bg_box));
        sbDesicion.append("'>");
        String A1PHZ_si = context.getString(R.string.A1PHZ_si);
        sbDesicion.append(A1PHZ_si);
        sbDesicion.append(" \u03b1");
        sbDesicion.append(" > p-value");
        sbDesicion.append(" \u2192 ");
        String A1PHZ_SeRechaza = context.getString(R.string.A1PHZ_SeRechaza);
        sbDesicion.append(A1PHZ_SeRechaza);
        sbDesicion.append("</font>");
        sbDesicion.append("</b>");
        sbDesicion.append("<br>");
        sbDesicion.append("<b><font color='");
        sbDesicion.append(context.getColor(R.color.bg_box));
        sbDesicion.append("'>");
        String valueA1PHZ_si2 = context.getString(R.string.A1PHZ_si);
        sbDesicion.append(valueA1PHZ_si2);
        sbDesicion.append(" p-value");
        sbDesicion.append(" \u2265 \u03b1");
        sbDesicion.append(" \u2192 ");
        String valueA1PHZ_SeAcepta = context.getString(R.string.A1PHZ_SeAcepta);
        sbDesicion.append(valueA1PHZ_SeAcepta);
        sbDesicion.append("</font>");
        sbDesicion.append("</b>");
        sbDesicion.append("<br>");
        sbDesicion.append("<br>");
        String textABMedianteT = context.getString(R.string.A1PHT_BMedianteT);
        sbDesicion.append(textABMedianteT);
        sbDesicion.append("<br>");
        // If results has no desicion entry, StringBuilder.append writes the text null.
        Object desicion = result.results.get("desicion");
        sbDesicion.append(desicion);
        String tdesicion = sbDesicion.toString();
        Spanned desicion1 = Html.fromHtml(tdesicion);


        // The conclusion is taken as stored in results and, like the hypotheses, prints null if
        // absent.
        String conclusion = "" + result.results.get("conclusiones");
        Spanned conclusiones = Html.fromHtml(conclusion);


        StringBuilder ICdf = new StringBuilder("");
        String A1PHICDeMediaCUandodf = context.getString(R.string.M2_EstimacionDiferencia);
        ICdf.append(A1PHICDeMediaCUandodf);
        ICdf.append("<br>");
        String A1PHZ_ICde = context.getString(R.string.A1PHZ_ICde);
        ICdf.append(A1PHZ_ICde);
        ICdf.append(" ");
        double alpha2 = result.alpha;
        // The confidence level is 100(1 − α), written with Java's double formatting and not
        // rounded; α = 0.05 gives a level close to 95.
        ICdf.append(100.0 * (1.0 - alpha2));
        String A1PHZ_ParaLa = context.getString(R.string.A1PHZ_ParaLa);
        ICdf.append(A1PHZ_ParaLa);
        ICdf.append("X\u0305\u2081 - X\u0305\u2082");
        ICdf.append("<br>");
        ICdf.append("<br>");
        ICdf.append("X\u0305\u2081 - X\u0305\u2082");
        ICdf.append(" = ");
        double d = result.mean1;
        double d2 = result.mean2;
        ICdf.append(MiscHelpers.roundToThousandths(d - d2));
        ICdf.append("<br>");
        ICdf.append("Se = ");
        double r = result.standardError;
        ICdf.append(r);
        ICdf.append("<br>");
        ICdf.append("t = ");
        // The interval uses t(α/2, v) for every form, matching the 100(1−α) label.
        double res = new TDistribution(result.df).inverseCumulativeProbability(1.0 - result.alpha / 2.0);
        ICdf.append(MiscHelpers.roundToThousandths(res));
        ICdf.append("<br>");
        ICdf.append("<b><font color='");
        ICdf.append(context.getColor(R.color.bg_box));
        ICdf.append("'>");
        ICdf.append("[ ");

        double rdf = result.mean1;
        double rdf2 = result.mean2;
        double is = res;
        double rdf3 = result.standardError;
        // The interval is (x̄₁ − x̄₂) ± t·Se. Example: means 10 and 7 with Se = 1.2 and t = 2.2
        // give 3 ∓ 2.64, that is [0.36, 5.64] before rounding.
        double ICInferiod = rdf - rdf2 - (is * rdf3);
        ICdf.append(MiscHelpers.roundToThousandths(ICInferiod));

        ICdf.append(" , ");
        double rdf12 = result.mean1;
        double rdf22 = result.mean2;
        double is2 = res;
        double rdf32 = result.standardError;
        double ICSuperiord = rdf12 - rdf22 + (is2 * rdf32);
        ICdf.append(MiscHelpers.roundToThousandths(ICSuperiord));
        ICdf.append(" ]");
        ICdf.append("</font>");
        ICdf.append("</b>");
        String icdf = ICdf.toString();
        Spanned ICd = Html.fromHtml(icdf);

        NormalMath normalMath = this.calculator;


        // Each single-mean interval uses its own n−1 degrees of freedom, not the Welch v above,
        // and α/2 in every form.
        double rt = result.alpha;
        int rt2 = result.sampleSize1 - 1;
        double t_alfav = normalMath.tQuantile(rt, rt2);
        // The quantile is turned into text by toStringOffset and parsed back.
        double v1 = Double.parseDouble(NormalMath.toStringOffset(t_alfav));

        double rt3 = result.alpha;
        int rt4 = result.sampleSize2 - 1;
        double t_alfav2 = normalMath.tQuantile(rt3, rt4);
        double v2 = Double.parseDouble(NormalMath.toStringOffset(t_alfav2));

        // Each single-mean interval uses the same layout: the level, then the standard error, the
        // quantile and the bracketed bounds.
        Object ic = context.getString(R.string.A1PHZ_ICde);
        StringBuilder ICdf1 = new StringBuilder();
        ICdf1.append(ic);
        ICdf1.append(" ");
        double alpha3 = result.alpha;
        ICdf1.append(100.0 * (1.0 - alpha3));
        ICdf1.append(context.getString(R.string.A1PHZ_ParaLa));
        ICdf1.append(" X\u0305\u2081");
        ICdf1.append("<br>");
        ICdf1.append("<br>");
        ICdf1.append("Se\u2081" + " = ");
        double rdf13 = result.se1;
        ICdf1.append(MiscHelpers.roundToThousandths(rdf13));
        ICdf1.append("<br>");
        ICdf1.append("t\u2081 = ");
        ICdf1.append(MiscHelpers.roundToThousandths(v1));
        ICdf1.append("<br>");
        ICdf1.append("<b><font color='");
        ICdf1.append(context.getColor(R.color.bg_box));
        ICdf1.append("'>");
        ICdf1.append("[ ");

        double rdf14 = result.mean1;
        double mx = result.se1;
        // The interval for the first mean is x̄₁ ± t₁·Se₁. Example: x̄₁ = 10, Se₁ = 0.8 and t₁ =
        // 2.776 give 10 ∓ 2.2208, that is [7.7792, 12.2208] before rounding.
        double ICInferiod2 = rdf14 - (mx * v1);
        ICdf1.append(MiscHelpers.roundToThousandths(ICInferiod2));

        ICdf1.append(" , ");
        double x = result.mean1;
        double z = result.se1;
        double ICSuperiord2 = x + (v1 * z);

        ICdf1.append(MiscHelpers.roundToThousandths(ICSuperiord2));
        ICdf1.append(" ]");
        ICdf1.append("</font>");
        ICdf1.append("</b>");

        String icdf1 = ICdf1.toString();
        Spanned ICmedia = Html.fromHtml(icdf1);

        Object ic2 = context.getString(R.string.A1PHZ_ICde);
        StringBuilder ICdf2 = new StringBuilder();
        ICdf2.append(ic2);
        ICdf2.append(" ");
        double alpha4 = result.alpha;
        ICdf2.append(100.0 * (1.0 - alpha4));
        ICdf2.append(context.getString(R.string.A1PHZ_ParaLa));
        ICdf2.append(" X\u0305\u2082");
        ICdf2.append("<br>");
        ICdf2.append("<br>");
        ICdf2.append("Se\u2082" + " = ");
        double se2 = result.se2;
        ICdf2.append(MiscHelpers.roundToThousandths(se2));
        ICdf2.append("<br>");
        ICdf2.append("t\u2082 = ");
        ICdf2.append(MiscHelpers.roundToThousandths(v2));
        ICdf2.append("<br>");
        ICdf2.append("<b><font color='");
        ICdf2.append(context.getColor(R.color.bg_box));
        ICdf2.append("'>");
        ICdf2.append("[ ");

        double rdf15 = result.mean2;
        double mx2 = result.se2;
        // Same form for the second mean, using Se₂ and the quantile from n₂ − 1 degrees of
        // freedom.
        double ICInferiod3 = rdf15 - (mx2 * v2);
        ICdf2.append(MiscHelpers.roundToThousandths(ICInferiod3));

        ICdf2.append(" , ");
        double rdf16 = result.mean2;
        double r2 = result.se2;
        double ICSuperiord3 = rdf16 + (v2 * r2);
        ICdf2.append(MiscHelpers.roundToThousandths(ICSuperiord3));
        ICdf2.append(" ]");
        ICdf2.append("</font>");
        ICdf2.append("</b>");

        String icdf2 = ICdf2.toString();
        Spanned ICmedia2 = Html.fromHtml(icdf2);


        // These twelve keys are exactly the ones render reads, so renaming one here without
        // changing render leaves its view given null.
        map.put("p1hipotesisEntrante", b);
        map.put("p1HipotesisNula", hipotesisNula);
        map.put("p2DeterminadoNS", determinado);
        map.put("p2Evidencias1", e1);
        map.put("p2Evidencias2", e2);
        map.put("p3valorCalculado", tvalor);
        map.put("p4VCalculadoYtabla", vCalculadoVtabla);
        map.put("p4TomaDesicion", desicion1);
        map.put("p5Conclusiones", conclusiones);
        map.put("p5MasCalculos", ICd);
        map.put("p5MasCalculos1", ICmedia);
        map.put("p5MasCalculos2", ICmedia2);

        return map;
    }
}
