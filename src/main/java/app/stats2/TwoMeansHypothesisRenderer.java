/*
 * Builds and displays the worked steps of a two-mean Z test with known population sigmas.
 * buildHypothesisHtml reads hypothesisData, fills formulaZ and formulaSigma, and returns a map of
 * formatted texts keyed by string. renderView inflates the layout, renders those two formulas,
 * plots the distribution and puts each map entry into its TextView. hypothesisData must be
 * assigned before either call. buildHypothesisHtml must run first, because the formulas stay empty
 * until it does and renderView needs its map.
 */
package app.stats2;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import chart.ChartRenderer;

import com.github.mikephil.charting.charts.LineChart;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.formula.LatexDrawableCallback;

import app.codec.MiscHelpers;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import app.history.LatexDrawableSetter;

import ru.noties.jlatexmath.JLatexMathView;

import kotlin.jvm.internal.Intrinsics;

import app.stats.TwoSampleTest;

import app.stats3.NormalMath;

import app.ui.BackgroundRenderer;

/**
 * The instance carries state between the two calls: the assigned test data and the formula strings
 * that buildHypothesisHtml writes and renderView reads.
 */
public final class TwoMeansHypothesisRenderer {

    /**
     * Supplies the normal quantiles used for the confidence intervals.
     */
    public final NormalMath calculator = new NormalMath();
    /**
     * Rounds every displayed value that is not printed raw.
     */
    public final MiscHelpers formatter = new MiscHelpers();

    /**
     * Every number and label shown comes from this object; it is dereferenced without a check, so
     * leaving it null throws in either method.
     */
    public TwoSampleTest hypothesisData;
    /**
     * Empty until buildHypothesisHtml overwrites them; renderView renders whatever they hold at
     * the time.
     */
    public String formulaZ = "", formulaSigma = "";

    /**
     * Inflating with attachToRoot true adds the layout to parentLayout. The views are then looked
     * up by id and filled from formattedTexts.
     */
    public final void renderView(
            FragmentActivity hostActivity,
            LinearLayout parentLayout,
            HashMap<String, Spanned> formattedTexts) {

        View renderedView = LayoutInflater.from(hostActivity)
                .inflate(R.layout.view_prueba_hipotesis_2_media, parentLayout, true);

        TextView aftHypoTextView = renderedView.findViewById(R.id.hipotesisEntrante);
        TextView nullHypoTextView = renderedView.findViewById(R.id.p1HipotesisNula);
        TextView affectsNsTextView = renderedView.findViewById(R.id.p2DeterminadoNS);
        TextView Mean1TextView = renderedView.findViewById(R.id.p2EvidenciasM1);
        TextView Mean2TextView = renderedView.findViewById(R.id.p2EvidenciasM2);
        JLatexMathView zcalcJMathView = renderedView.findViewById(R.id.p3Formula);
        JLatexMathView zcalcJMathView2 = renderedView.findViewById(R.id.p3Formula2);
        TextView zcalcTextView = renderedView.findViewById(R.id.p3valorCalculado);
        TextView mainTextView = renderedView.findViewById(R.id.p4VcalculadoYtabla);
        LineChart graphView = renderedView.findViewById(R.id.linechart);
        TextView decisionTextView = renderedView.findViewById(R.id.p4TomaDesicion);
        TextView conclusionTextView = renderedView.findViewById(R.id.p5Conclusiones);
        TextView moreTextView1 = renderedView.findViewById(R.id.p5MasCalculos);
        TextView moreTextView2 = renderedView.findViewById(R.id.p5MasCalculos1);
        TextView moreTextView3 = renderedView.findViewById(R.id.p5MasCalculos2);

        // Makes the second formula view visible, so the standard-error formula shows beside the Z
        // formula.
        zcalcJMathView2.setVisibility(View.VISIBLE);
        zcalcJMathView.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        zcalcJMathView2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        // Each formula is rendered through BackgroundRenderer and handed to its own setter object
        // bound to the target view.
        BackgroundRenderer.INSTANCE.render(formulaZ, new LatexDrawableSetter(zcalcJMathView,4));
        BackgroundRenderer.INSTANCE.render(formulaSigma,new LatexDrawableCallback(zcalcJMathView2,9));

        // The chart receives the tail name, the critical value and the statistic t, with both
        // numbers narrowed to float.
        ChartRenderer.plotDistribution(hypothesisData.tailName,(float) hypothesisData.critical,(float)hypothesisData.t, graphView);

        // Keys must match those put by buildHypothesisHtml character for character; a missing key
        // yields null, which leaves the TextView blank.
        aftHypoTextView.setText(formattedTexts.get("p1hipotesisEntrante"));
        nullHypoTextView.setText(formattedTexts.get("p1HipotesisNula"));
        affectsNsTextView.setText(formattedTexts.get("p2DeterminadoNS"));
        Mean1TextView.setText(formattedTexts.get("p2Evidencias1"));
        Mean2TextView.setText(formattedTexts.get("p2Evidencias2"));
        zcalcTextView.setText(formattedTexts.get("p3valorCalculado"));
        mainTextView.setText(formattedTexts.get("p4VCalculadoYtabla"));
        decisionTextView.setText(formattedTexts.get("p4TomaDesicion"));
        conclusionTextView.setText(formattedTexts.get("p5Conclusiones"));
        moreTextView1.setText(formattedTexts.get("p5MasCalculos"));
        moreTextView2.setText(formattedTexts.get("p5MasCalculos1"));
        moreTextView3.setText(formattedTexts.get("p5MasCalculos2"));

    }

    /**
     * Builds one Spanned per display slot, with strings and the highlight color taken from
     * hostActivity. It also sets formulaZ and formulaSigma as a side effect.
     */
    public final HashMap<String, Spanned> buildHypothesisHtml(FragmentActivity hostActivity) {
        HashMap<String, Spanned> htmlValues = new HashMap<>();

        // Backslashes are doubled for Java escaping. The formula is Z = (x̄₁ − x̄₂ − D) / √(σ₁²/n₁
        // + σ₂²/n₂), and formulaSigma is its denominator.
        formulaZ = "Z_{cal}=\\frac{\\overline{x_{1}}-\\overline{x_{2}}-D}{\\sqrt{\\frac{σ^2_{1}}{n_{1}}+\\frac{σ^2_{2}}{n_{2}}}}";
        formulaSigma = "σ_{e} = \\sqrt{\\frac{σ^2_{1}}{n_{1}}+\\frac{σ^2_{2}}{n_{2}}}";
        // 1. Hipótesis
        Spanned aftHypoSpanned = Html.fromHtml("" + hypothesisData.hypothesis);
        // conclusionText is what fills the null-hypothesis slot.
        Spanned nullHypoSpanned = Html.fromHtml("" + hypothesisData.conclusionText);
        // 2. Datos Relevantes
        double alpha = hypothesisData.alpha;
        String critLabel = hypothesisData.criticalLabel;
        double deterVal = hypothesisData.critical;
        // α is printed as stored, while the critical value is rounded. For example, 1.95996 shows
        // as 1.96.
        Spanned determinedSpanned = Html.fromHtml(
                "α = " + alpha + "<br>" +
                        "→ " + critLabel + " = " + formatter.roundToThousandths(deterVal));
        // Sample-one block: size and mean, then sample variance and standard deviation only when
        // groupCount equals 2, then the known σ and its square.
        StringBuilder sb1 = new StringBuilder();
        sb1.append("n₁ = " ).append(hypothesisData.n1).append("<br>");
        sb1.append("X̅₁ = " ).append(hypothesisData.mean1).append("<br>");

        // When the condition fails, an empty string is appended, so those lines simply disappear.
        sb1.append(Intrinsics.areEqual(hypothesisData.groupCount, 2) ?
                "S²₁ = " + formatter.roundToThousandths(hypothesisData.variance1) + "<br>" : "");
        sb1.append(Intrinsics.areEqual(hypothesisData.groupCount, 2) ?
                "S₁ = " + formatter.roundToThousandths(hypothesisData.stdDev1) + "<br>" : "");

        sb1.append("σ₁ ").append(hostActivity.getString(R.string.textConocida)).append(" = ")
                .append(formatter.roundToThousandths(hypothesisData.sigma1)).append("<br>");
        // σ² is computed here rather than stored; a sigma1 of 1.5 shows 2.25.
        sb1.append("σ²₁ ").append(hostActivity.getString(R.string.textConocida)).append(" = ")
                .append(formatter.roundToThousandths(Math.pow(hypothesisData.sigma1, 2))).append("<br>");

        Spanned mean1RelevantData = Html.fromHtml(sb1.toString());

        // Mirrors the sample-one block using the second sample's fields.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("n₂ = " ).append(hypothesisData.n2).append("<br>");
        sb2.append("X̅₂ = " ).append(hypothesisData.mean2).append("<br>");

        sb2.append(Intrinsics.areEqual(hypothesisData.groupCount, 2) ?
                "S²₂ = " + formatter.roundToThousandths(hypothesisData.variance2) + "<br>" : "");
        sb2.append(Intrinsics.areEqual(hypothesisData.groupCount, 2) ?
                "S₂ = " + formatter.roundToThousandths(hypothesisData.stdDev2) + "<br>" : "");

        sb2.append("σ₂ ").append(hostActivity.getString(R.string.textConocida)).append(" = ")
                .append(formatter.roundToThousandths(hypothesisData.sigma2)).append("<br>");
        sb2.append("σ²₂ ").append(hostActivity.getString(R.string.textConocida)).append(" = ")
                .append(formatter.roundToThousandths(Math.pow(hypothesisData.sigma2, 2))).append("<br>");

        Spanned mean2RelevantData = Html.fromHtml(sb2.toString());

        // Zcal is printed unrounded; only the p-value is rounded.
        StringBuilder sb22 = new StringBuilder();
        sb22.append("Zcal = " ).append(hypothesisData.t).append("<br>");
        sb22.append("p-value = ").append(formatter.roundToThousandths(hypothesisData.p)).append("");

        Spanned testStatisticCalc = Html.fromHtml(sb22.toString());

        // Repeats Zcal next to the critical value for the table-based comparison.
        StringBuilder sb3 = new StringBuilder();
        sb3.append("Zcal = " ).append(hypothesisData.t).append("<br>");
        sb3.append(hypothesisData.criticalLabel).append(" = ").append(formatter.roundToThousandths(hypothesisData.critical)).append("");

        Spanned zcalRelevantData = Html.fromHtml(sb3.toString());

        int colorRojoN1 = hostActivity.getColor(R.color.bg_box);
        // Rejection requires α strictly greater than p. With α = 0.05 and p = 0.05, the second
        // rule applies and H₀ is accepted.
        String strNAL = hostActivity.getString(R.string.A1PHZ_si) + " α > p-value → " + hostActivity.getString(R.string.A1PHZ_SeRechaza);
        String strAL = hostActivity.getString(R.string.A1PHZ_si) + " p-value ≥ α → " + hostActivity.getString(R.string.A1PHZ_SeAcepta);
        // The stored decision text is looked up under the key "desicion" and appended after the
        // p-value rules.
        Spanned decisionSpanned = Html.fromHtml(
                hostActivity.getString(R.string.A1PHZ_42TomaDeiscionM) + "<br>" + hostActivity.getString(R.string.textMedianteA) + " p-value <br>" +
                        "<b><font color='" + colorRojoN1 + "'>" + strNAL + "</font></b>" + "<br>" +
                        "<b><font color='" + colorRojoN1 + "'>" + strAL + "</font></b>" + "<br><br>" + hostActivity.getString(R.string.A1PHT_BMedianteT) + "<br>" +
                        hypothesisData.results.get("desicion"));

        double alphar = hypothesisData.alfa;
        // The quantile from alfa (the effective alpha) is used for the difference, a one-sided bound
        // in one-sided tests; the single-mean intervals use α/2 in every form.
        double zAlpha = calculator.searchNormalQuantile(alphar);
        // Each single-mean interval splits α across both tails; α = 0.05 gives an argument of
        // 0.025.
        double zInterval = calculator.searchNormalQuantile(hypothesisData.alpha / 2);
        // Stays empty when the hypothesis text matches none of the three literals below, so no
        // difference interval is shown.
        String intervalConfidence = "";
        // Exact string comparison, Unicode arrows and subscripts included. Any change to the
        // hypothesis text must be copied here, or the interval silently vanishes.
        if(hypothesisData.hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")){
            int colorRojo = hostActivity.getColor(R.color.bg_box);
            // Two-sided bounds are (x̄₁ − x̄₂) ∓ pooledStdError·zAlpha. With means 10 and 8, a
            // standard error of 0.5 and a quantile of 1.96, the result is [1.02, 2.98]; D is not
            // subtracted.
            double label1 = formatter.roundToThousandths(hypothesisData.mean1 - hypothesisData.mean2 - (hypothesisData.pooledStdError * zAlpha));
            double label2 = formatter.roundToThousandths((hypothesisData.mean1 - hypothesisData.mean2) + (hypothesisData.pooledStdError * zAlpha));
            StringBuilder sb4 = new StringBuilder();
            sb4.append("<b><font color='" + colorRojo + "'>[ ").append(label1).append(" , ").append(label2).append(" ]</font></b>");
            intervalConfidence = sb4.toString();
        }
        // Greater-than alternative: only a lower bound, and the upper end is shown as +∞.
        if(hypothesisData.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")){
            int colorRojo = hostActivity.getColor(R.color.bg_box);
            double label1 = formatter.roundToThousandths(hypothesisData.mean1 - hypothesisData.mean2 - (hypothesisData.pooledStdError * zAlpha));
            StringBuilder sb4 = new StringBuilder();
            sb4.append("<b><font color='" + colorRojo + "'>[ ").append(label1).append(" , +∞ ]</font></b>");
            intervalConfidence = sb4.toString();
        }
        // Less-than alternative: only an upper bound, and the lower end is shown as -∞.
        if(hypothesisData.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")){
            int colorRojo = hostActivity.getColor(R.color.bg_box);
            double label2 = formatter.roundToThousandths((hypothesisData.mean1 - hypothesisData.mean2) + (hypothesisData.pooledStdError * zAlpha));
            StringBuilder sb4 = new StringBuilder();
            sb4.append("<b><font color='" + colorRojo + "'>[ -∞ , ").append(label2).append(" ]</font></b>");
            intervalConfidence = sb4.toString();
        }

        // The conclusion comes prebuilt from the results map under "conclusiones".
        Spanned conclusionsSpanned = Html.fromHtml("" + hypothesisData.results.get("conclusiones"));
        StringBuilder sb5 = new StringBuilder();
        sb5.append(hostActivity.getString(R.string.M2_EstimacionDiferencia)).append("<br>");
        // The confidence level is printed as an unrounded double, so α = 0.05 shows 95.0.
        sb5.append(hostActivity.getString(R.string.A1PHZ_ICde)).append(" ").append(((1.0 - hypothesisData.alpha) * 100)).append(hostActivity.getString(R.string.A1PHZ_ParaLa)).append("X̅₁ - X̅₂").append("<br><br>");
        sb5.append("X̅₁ - X̅₂ = ").append(formatter.roundToThousandths(hypothesisData.mean1 - hypothesisData.mean2)).append("<br>");
        // The pooled standard error is labelled σe to match formulaSigma.
        sb5.append("σe = ").append(formatter.roundToThousandths(hypothesisData.pooledStdError)).append("<br>");
        sb5.append(intervalConfidence);

        Spanned moreCalcSpanned1 = Html.fromHtml(sb5.toString());

        // Interval for the first mean, built like the difference block but with stdError1 and
        // zInterval.
        StringBuilder sb6 = new StringBuilder();
        sb6.append(hostActivity.getString(R.string.A1PHZ_ICde)).append(" ").append(((1.0 - hypothesisData.alpha) * 100)).append(hostActivity.getString(R.string.A1PHZ_ParaLa)).append(" X̅₁").append("<br><br>");
        sb6.append("σe₁ = ").append(formatter.roundToThousandths(hypothesisData.stdError1)).append("<br>");
        // Interval for the first mean alone, mean1 ± stdError1·z.
        double label1 = formatter.roundToThousandths(hypothesisData.mean1 - (hypothesisData.stdError1 * zInterval));
        double label2 = formatter.roundToThousandths(hypothesisData.mean1 + (hypothesisData.stdError1 * zInterval));
        int colorRojo = hostActivity.getColor(R.color.bg_box);
        sb6.append("<b><font color='" + colorRojo + "'>[ ").append(label1).append(" , ").append(label2).append(" ]</font></b>");

        Spanned moreCalcSpanned2 = Html.fromHtml(sb6.toString());

        // Same interval for the second mean, with stdError2 and the same zInterval.
        StringBuilder sb7 = new StringBuilder();
        sb7.append(hostActivity.getString(R.string.A1PHZ_ICde)).append(" ").append(((1.0 - hypothesisData.alpha) * 100)).append(hostActivity.getString(R.string.A1PHZ_ParaLa)).append(" X̅₂").append("<br><br>");
        sb7.append("σe₂ = ").append(formatter.roundToThousandths(hypothesisData.stdError2)).append("<br>");
        double label3 = formatter.roundToThousandths(hypothesisData.mean2 - (hypothesisData.stdError2 * zInterval));
        double label4 = formatter.roundToThousandths(hypothesisData.mean2 + (hypothesisData.stdError2 * zInterval));
        int colorRojo1 = hostActivity.getColor(R.color.bg_box);
        sb7.append("<b><font color='" + colorRojo1 + "'>[ ").append(label3).append(" , ").append(label4).append(" ]</font></b>");

        Spanned moreCalcSpanned3 = Html.fromHtml(sb7.toString());

        // These keys are exactly what renderView reads, including the lowercase h in
        // p1hipotesisEntrante and the capital C in p4VCalculadoYtabla.
        htmlValues.put("p1hipotesisEntrante", aftHypoSpanned);
        htmlValues.put("p1HipotesisNula", nullHypoSpanned);
        htmlValues.put("p2DeterminadoNS", determinedSpanned);
        htmlValues.put("p2Evidencias1", mean1RelevantData);
        htmlValues.put("p2Evidencias2", mean2RelevantData);
        htmlValues.put("p3valorCalculado", testStatisticCalc);
        htmlValues.put("p4VCalculadoYtabla", zcalRelevantData);
        htmlValues.put("p4TomaDesicion", decisionSpanned);
        htmlValues.put("p5Conclusiones", conclusionsSpanned);
        htmlValues.put("p5MasCalculos", moreCalcSpanned1);
        htmlValues.put("p5MasCalculos1", moreCalcSpanned2);
        htmlValues.put("p5MasCalculos2", moreCalcSpanned3);

        // A fresh map is returned on every call; nothing is cached between calls.
        return htmlValues;
    }
}
