/*
 * Turns the stored two-sample t-test statistics into display text and places it in a result
 * layout. The stats field must be assigned before either public method runs, or they throw
 * NullPointerException. buildResults goes first: it sets both LaTeX formulas and returns a map of
 * HTML Spanned texts keyed by name. showResults then inflates the layout into the host, renders
 * the formulas on a background renderer and plots the chart from stats. It then copies each map
 * entry into the view read under the same key.
 */
package app.hypothesis.render2;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import ttest.TwoSampleTTest;

import java.util.HashMap;

import app.codec.MiscHelpers;

import ru.noties.jlatexmath.JLatexMathView;

import app.ui.BackgroundRenderer;

import androidx.fragment.app.FragmentActivity;


import app.history.LatexDrawableSetter;

import app.stats3.NormalMath;

import chart.ChartRenderer;

/**
 * Renderiza el resultado de una prueba t de dos muestras (diferencia de medias)
 * dentro del contenedor de la vista <code>view_prueba_hipotesis_2_media</code>.
 */
public final class HypothesisResultRenderer {

    /** Calculadora estadística utilizada para cuantiles de la t de Student. */
    public final NormalMath calculator = new NormalMath();

    /** Utilidades de formateo numérico. */
    public final MiscHelpers numberRounder = new MiscHelpers();

    /** Estadísticos del último test realizado. */
    public TwoSampleTTest stats;

    /** Fórmula LaTeX del estadístico-t y su desviación estándar pooled. */
    public String formulaT = "";
    /**
     * Both formulas stay empty until buildResults runs, so calling showResults first renders two
     * empty formulas.
     */
    public String formulaSp = "";

    /**
     * Infla la vista de resultados en el contenedor y muestra los textos del mapa.
     */
    public final void showResults(FragmentActivity activity,
                                  LinearLayout host,
                                  HashMap mapValues) {
        // With attachToRoot set to true, inflate returns the host itself, so the lookups below
        // search everything inside the host.
        View rootView = LayoutInflater.from(activity)
                .inflate(R.layout.view_prueba_hipotesis_2_media, host, true);

        TextView p1H1 = rootView.findViewById(R.id.hipotesisEntrante);
        TextView p1H2 = rootView.findViewById(R.id.p1HipotesisNula);

        TextView p2Ds = rootView.findViewById(R.id.p2DeterminadoNS);
        TextView p2E1 = rootView.findViewById(R.id.p2EvidenciasM1);
        TextView p2E2 = rootView.findViewById(R.id.p2EvidenciasM2);

        JLatexMathView p3Formula = rootView.findViewById(R.id.p3Formula);
        JLatexMathView p3Formula2 = rootView.findViewById(R.id.p3Formula2);
        TextView p3V = rootView.findViewById(R.id.p3valorCalculado);

        TextView p4vt = rootView.findViewById(R.id.p4VcalculadoYtabla);
        LineChart p4Chart = rootView.findViewById(R.id.linechart);
        TextView p4Desicion = rootView.findViewById(R.id.p4TomaDesicion);

        TextView p5Con = rootView.findViewById(R.id.p5Conclusiones);
        TextView p5M1 = rootView.findViewById(R.id.p5MasCalculos);
        TextView p5M2 = rootView.findViewById(R.id.p5MasCalculos1);
        TextView p5M3 = rootView.findViewById(R.id.p5MasCalculos2);

        // The second math view holds the pooled deviation formula, so it is made visible
        // explicitly.
        p3Formula2.setVisibility(View.VISIBLE);
        p3Formula.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        p3Formula2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        BackgroundRenderer executor = BackgroundRenderer.INSTANCE;
        // Each formula string is handed to the shared renderer together with a setter bound to its
        // target view. The 3 and 4 are passed to the setter as they stand.
        executor.render(formulaT, new LatexDrawableSetter(p3Formula, 3));
        executor.render(formulaSp, new LatexDrawableSetter(p3Formula2, 4));

        // The chart is drawn straight from stats, not from the map, with the critical value and t
        // statistic narrowed to float.
        ChartRenderer.plotDistribution(stats.tailType,
                (float) stats.criticalValue,
                (float) stats.tStatistic,
                stats.degreesOfFreedom,
                p4Chart);

        // Each key must match one put in buildResults exactly, including case. A missing key
        // yields null, and the cast lets it through to setText.
        p1H1.setText((CharSequence) mapValues.get("p1hipotesisEntrante"));
        p1H2.setText((CharSequence) mapValues.get("p1HipotesisNula"));

        p2Ds.setText((CharSequence) mapValues.get("p2DeterminadoNS"));
        p2E1.setText((CharSequence) mapValues.get("p2Evidencias1"));
        p2E2.setText((CharSequence) mapValues.get("p2Evidencias2"));

        p3V.setText((CharSequence) mapValues.get("p3valorCalculado"));
        p4vt.setText((CharSequence) mapValues.get("p4VCalculadoYtabla"));
        p4Desicion.setText((CharSequence) mapValues.get("p4TomaDesicion"));

        p5Con.setText((CharSequence) mapValues.get("p5Conclusiones"));
        p5M1.setText((CharSequence) mapValues.get("p5MasCalculos"));
        p5M2.setText((CharSequence) mapValues.get("p5MasCalculos1"));
        p5M3.setText((CharSequence) mapValues.get("p5MasCalculos2"));
    }

    /**
     * Construye el mapa de textos HTML con los resultados de la prueba t,
     * indexado por la clave de la vista donde se mostrará cada uno.
     */
    public final HashMap buildResults(FragmentActivity activity) {
        // A fresh map is built on each call; only the two formula fields persist between calls.
        HashMap mapValues = new HashMap();

        formulaT = "t_{cal} = \\frac{\\overline{x}_{1}-\\overline{x}_{2}-D}{S_{p}\\sqrt{\\frac{1}{n_{1}}+\\frac{1}{n_{2}}}} \\text{ \u2192 } t_{(\u03b1,n1+n2-2)}";
        formulaSp = "S_{p} = \\sqrt{\\frac{(n_{1}-1)S^2_{1}+(n_{2}-1)S^2_{2}}{n1+n2-2}}";

        // Concatenating with "" turns a null hypothesis into the text "null" rather than throwing.
        Spanned p1H1 = Html.fromHtml("" + stats.hypothesis);
        Spanned p1H2 = Html.fromHtml("" + stats.hypothesisText);

        double alpha = stats.alpha;
        String nameFormat = stats.dfLabel;
        double criticalValue = stats.criticalValue;
        // Rounded for display only; the intervals below use the two-sided value.
        criticalValue = MiscHelpers.roundToThousandths(criticalValue);
        // With α = 0.05 and label L, this gives "α = 0.05<br>→ L = " followed by the rounded
        // critical value.
        String p2ConcluDS = "\u03b1 = " + alpha + "<br>\u2192 " + nameFormat + " = " + criticalValue;
        Spanned p2Ds = Html.fromHtml(p2ConcluDS);

        // The means and variances are shown unrounded; only the standard deviation goes through
        // roundToThousandths. The second block below repeats this for sample 2.
        StringBuilder sb1 = new StringBuilder();
        sb1.append("n\u2081 = ");
        sb1.append(stats.size1);
        sb1.append("<br>X\u0305\u2081 = ");
        sb1.append(stats.mean1);
        sb1.append("<br>S\u00b2\u2081 = ");
        sb1.append(stats.variance1);
        sb1.append("<br>S\u2081 = ");
        sb1.append(MiscHelpers.roundToThousandths(stats.stdDev1));
        sb1.append("<br>");
        Spanned s1 = Html.fromHtml(sb1.toString());

        StringBuilder sb2 = new StringBuilder();
        sb2.append("n\u2082 = ");
        sb2.append(stats.size2);
        sb2.append("<br>X\u0305\u2082 = ");
        sb2.append(stats.mean2);
        sb2.append("<br>S\u00b2\u2082 = ");
        sb2.append(stats.variance2);
        sb2.append("<br>S\u2082 = ");
        sb2.append(MiscHelpers.roundToThousandths(stats.stdDev2));
        sb2.append("<br>");
        Spanned s2 = Html.fromHtml(sb2.toString());

        StringBuilder sb3 = new StringBuilder();
        sb3.append("<font color='");
        // getColor returns a packed int, which StringBuilder appends in decimal form as the font
        // color attribute.
        sb3.append(activity.getColor(R.color.bg_box));
        sb3.append("'>\u2192 Sp = ");
        sb3.append(MiscHelpers.roundToThousandths(stats.pooledStdDev));
        sb3.append("</font><br><font color='");
        sb3.append(activity.getColor(R.color.bg_box));
        sb3.append("'>\u2192 (n\u2081 + n\u2082 - 2) v = ");
        sb3.append(stats.degreesOfFreedom);
        // The t statistic is shown unrounded, while Sp and the p-value are rounded.
        sb3.append("</font><br>tcal = ");
        sb3.append(stats.tStatistic);
        sb3.append("<br>p-value = ");
        sb3.append(MiscHelpers.roundToThousandths(stats.pValue));
        sb3.append("");
        Spanned p3 = Html.fromHtml(sb3.toString());

        StringBuilder sb4 = new StringBuilder();
        sb4.append("tcal = ");
        sb4.append(stats.tStatistic);
        sb4.append("<br>");
        sb4.append(stats.dfLabel);
        sb4.append(" = ");
        // The critical value is read again from stats because the local copy above was only used
        // for the significance-level text.
        sb4.append(MiscHelpers.roundToThousandths(stats.criticalValue));
        sb4.append("");
        Spanned p4 = Html.fromHtml(sb4.toString());

        // States the rule (reject when α > p-value, accept when p-value ≥ α) and then appends the
        // stored decision. That decision comes from the results map under "desicion", not from
        // comparing the numbers here.
        StringBuilder sb5 = new StringBuilder();
        sb5.append(activity.getString(R.string.A1PHZ_42TomaDeiscionM));
        sb5.append("<br>");
        sb5.append(activity.getString(R.string.textMedianteA));
        sb5.append(" p-value <br><b><font color='");
        sb5.append(activity.getColor(R.color.bg_box));
        sb5.append("'>");
        sb5.append(activity.getString(R.string.A1PHZ_si));
        sb5.append(" \u03b1 > p-value \u2192 ");
        sb5.append(activity.getString(R.string.A1PHZ_SeRechaza));
        sb5.append("</font></b><br><b><font color='");
        sb5.append(activity.getColor(R.color.bg_box));
        sb5.append("'>");
        sb5.append(activity.getString(R.string.A1PHZ_si));
        sb5.append(" p-value \u2265 \u03b1 \u2192 ");
        sb5.append(activity.getString(R.string.A1PHZ_SeAcepta));
        sb5.append("</font></b><br><br>");
        sb5.append(activity.getString(R.string.A1PHT_BMedianteT));
        sb5.append("<br>");
        sb5.append(stats.results.get("desicion"));
        Spanned p5Desision = Html.fromHtml(sb5.toString());

        // A missing "conclusiones" entry becomes the text "null" through the concatenation below.
        String p6 = stats.results.get("conclusiones");
        Spanned p6Conclusion = Html.fromHtml("" + p6);

        String df = activity.getString(R.string.M2_EstimacionDiferencia);
        StringBuilder sb7 = new StringBuilder();
        sb7.append(df);
        sb7.append("<br>");
        sb7.append(activity.getString(R.string.A1PHZ_ICde));
        sb7.append(" ");
        // The confidence level in percent, 100(1 − α), is appended as a double without rounding.
        sb7.append(100.0 * (1.0 - stats.alpha));
        sb7.append(activity.getString(R.string.A1PHZ_ParaLa));
        sb7.append("X\u0305\u2081 - X\u0305\u2082<br><br>X\u0305\u2081 - X\u0305\u2082 = ");
        sb7.append(MiscHelpers.roundToThousandths(stats.mean1 - stats.mean2));
        sb7.append("<br>Se = ");
        sb7.append(MiscHelpers.roundToThousandths(stats.standardError));
        sb7.append("<br><b><font color='");
        sb7.append(activity.getColor(R.color.bg_box));
        sb7.append("'>[ ");
        // The interval is (x̄₁ − x̄₂) ± t(α/2, v) · Se for every form, matching the 100(1−α)
        // label. For example, a difference of 2, a t of 2.0 and Se = 0.5 give [1.0 , 3.0].
        double qt = Double.parseDouble(NormalMath.toStringOffset(calculator.tQuantile(stats.alpha, stats.degreesOfFreedom)));
        // Each bound is computed in full precision and rounded only when appended, so the printed
        // width can differ slightly from twice the rounded margin.
        sb7.append(MiscHelpers.roundToThousandths(
                stats.mean1 - stats.mean2 - qt * stats.standardError));
        sb7.append(" , ");
        sb7.append(MiscHelpers.roundToThousandths(
                stats.mean1 - stats.mean2 + qt * stats.standardError));
        sb7.append(" ]</font></b>");
        Spanned m1 = Html.fromHtml(sb7.toString());

        // Each single-mean interval uses its own sample's degrees of freedom, n − 1 (n₁ = 10 gives
        // 9), and α/2 in every form. The quantile is turned into text by toStringOffset and parsed
        // back to a double.
        double qt1 = Double.parseDouble(NormalMath.toStringOffset(calculator.tQuantile(stats.alpha, stats.size1 - 1)));
        // Sample 2 gets its own quantile from its own size, so the two single-mean intervals can
        // use different multipliers.
        double qt2 = Double.parseDouble(NormalMath.toStringOffset(calculator.tQuantile(stats.alpha, stats.size2 - 1)));

        StringBuilder sb8 = new StringBuilder();
        sb8.append(activity.getString(R.string.A1PHZ_ICde));
        sb8.append(" ");
        sb8.append(100.0 * (1.0 - stats.alpha));
        sb8.append(activity.getString(R.string.A1PHZ_ParaLa));
        sb8.append(" X\u0305\u2081<br><br>Se\u2081 = ");
        sb8.append(MiscHelpers.roundToThousandths(stats.standardError1));
        sb8.append("<br><b><font color='");
        sb8.append(activity.getColor(R.color.bg_box));
        sb8.append("'>[ ");
        // Lower and upper bounds for the first mean are x̄₁ ∓ qt1 · Se₁. For example, x̄₁ = 10,
        // qt1 = 2.262 and Se₁ = 1 give [7.738, 12.262].
        sb8.append(MiscHelpers.roundToThousandths(stats.mean1 - stats.standardError1 * qt1));
        sb8.append(" , ");
        sb8.append(MiscHelpers.roundToThousandths(stats.mean1 + qt1 * stats.standardError1));
        sb8.append(" ]</font></b>");
        Spanned m2 = Html.fromHtml(sb8.toString());

        StringBuilder sb9 = new StringBuilder();
        sb9.append(activity.getString(R.string.A1PHZ_ICde));
        sb9.append(" ");
        sb9.append(100.0 * (1.0 - stats.alpha));
        sb9.append(activity.getString(R.string.A1PHZ_ParaLa));
        sb9.append(" X\u0305\u2082<br><br>Se\u2082 = ");
        sb9.append(MiscHelpers.roundToThousandths(stats.standardError2));
        sb9.append("<br><b><font color='");
        sb9.append(activity.getColor(R.color.bg_box));
        sb9.append("'>[ ");
        // Same form for the second mean, using sample 2's standard error and qt2.
        sb9.append(MiscHelpers.roundToThousandths(stats.mean2 - stats.standardError2 * qt2));
        sb9.append(" , ");
        sb9.append(MiscHelpers.roundToThousandths(stats.mean2 + qt2 * stats.standardError2));
        sb9.append(" ]</font></b>");
        Spanned m3 = Html.fromHtml(sb9.toString());

        // These keys are the ones showResults reads. "p4TomaDesicion" carries the decision block
        // and "p5Conclusiones" the conclusion, so renaming either side alone leaves a view empty.
        mapValues.put("p1hipotesisEntrante", p1H1);
        mapValues.put("p1HipotesisNula", p1H2);
        mapValues.put("p2DeterminadoNS", p2Ds);
        mapValues.put("p2Evidencias1", s1);
        mapValues.put("p2Evidencias2", s2);
        mapValues.put("p3valorCalculado", p3);
        mapValues.put("p4VCalculadoYtabla", p4);
        mapValues.put("p4TomaDesicion", p5Desision);
        mapValues.put("p5Conclusiones", p6Conclusion);
        mapValues.put("p5MasCalculos", m1);
        mapValues.put("p5MasCalculos1", m2);
        mapValues.put("p5MasCalculos2", m3);

        // The two formula fields were overwritten during this call, so showResults must follow it
        // to display matching formulas.
        return mapValues;
    }
}
