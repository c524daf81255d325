/*
 * Builds and shows the result screen for a one-sample proportion z test. It inflates a full-screen
 * dialog, parses the sample as successes and size, and computes the z statistic against the
 * hypothesized proportion. It then looks up a critical value, plots both, and fills text views
 * with the hypotheses, data, formula, decision rules, conclusion, standard error and a confidence
 * interval. The hypothesis string selects a two-sided, left-tailed or right-tailed test, and each
 * later step compares it against the same three literal strings, so an unmatched string leaves the
 * hypothesis, conclusion and z decision-rule text empty. It ends by hiding the shared loading
 * overlay and wiring the back button, and because it touches views it has to run on the UI thread,
 * which ResultPostRunnable arranges through the activity's handler.
 */
package lg;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import text.TextAppender;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;

import text.TextBuilder;

import app.codec.MiscHelpers;

import app.stats.normal.NormalDistribution;

import conclusion.ConclusionFormatter;

import chart.ChartRenderer;

import overlay.LoadingOverlay;

public final class ResultDialogRunnable implements Runnable {

    /**
     * Only its formatter field is set here; the critical value, tail probability and rounding used
     * below are static calls on NormalDistribution.
     */
    public final NormalDistribution results;
    public final PDH104_UnaProporcion activity;
    public final String hypothesis;
    /**
     * Parsed in run as the significance level α, e.g. "0.05", which is also used for the
     * confidence level of the interval.
     */
    public final String proportion;
    /**
     * The hypothesized proportion p₀. It appears in every hypothesis and conclusion line and in
     * the denominator of Zcal.
     */
    public final double proportionData;
    /**
     * Sample counts as "successes,sampleSize", e.g. "30,100"; both parts must parse as int as well
     * as double.
     */
    public final String alphaData;

    public ResultDialogRunnable(PDH104_UnaProporcion activity,
                                NormalDistribution results, String hypothesis,
                                String proportion, double proportionData,
                                String alphaData) {
        this.activity = activity;
        this.results = results;
        this.hypothesis = hypothesis;
        this.proportion = proportion;
        this.proportionData = proportionData;
        this.alphaData = alphaData;
    }

    @Override
    public final void run() {
        PDH104_UnaProporcion activity = this.activity;
        // Throws NullPointerException right away if activity is null, before any dialog is built.
        activity.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_NoActionBar);
        View container = activity.getLayoutInflater().inflate(R.layout.container_principal, null);
        builder.setView(container);
        // The dialog is shown before its content is filled in, so the views below are populated
        // while it is already visible.
        AlertDialog dialog = builder.create();
        dialog.show();
        Button backButton = container.findViewById(R.id.back);
        LinearLayout linearLayout = container.findViewById(R.id.P_Simple);
        NormalDistribution distribution = this.results;
        distribution.getClass();
        // With attachToRoot true, inflate returns the P_Simple parent rather than the new layout,
        // so the findViewById calls below search that parent, which now holds the result layout.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.a1_ph_v_conocida_normal, linearLayout, true);
        distribution.formatter = new MiscHelpers();
        TextView hypothesisView = inflate.findViewById(R.id.tv_ph);
        TextView mainDataView = inflate.findViewById(R.id.tv_DatosPrincipales);
        TextView formulaView = inflate.findViewById(R.id.tv_aplicarFormula);
        TextView pointsView = inflate.findViewById(R.id.PuntosDatos);
        TextView conclusionsView = inflate.findViewById(R.id.tv_conclusiones);
        TextView decisionView = inflate.findViewById(R.id.TomaDesicion);
        TextView othersView = inflate.findViewById(R.id.tv_otros);
        TextView testTypeView = inflate.findViewById(R.id.tipoPN);
        LineChart lineChart = inflate.findViewById(R.id.linechart);
        ((TextView) inflate.findViewById(R.id.Titulo)).setText(activity.getString(R.string.PDH_Titulo_DeUnaProporcion));
        String hypothesis = this.hypothesis;
        double percentageData = this.proportionData;
        String decisionRule = "";
        String hypothesisText;
        // Prefixes localized null and alternative labels to the two relations; p₀ is printed as a
        // plain double, e.g. " p = 0.25".
        if (hypothesis.equals("H₀: p = p₀ → Hₐ: p ≠ p₀")) {
            StringBuilder sb = new StringBuilder();
            TextAppender.appendResource(activity, R.string.A1PHZ_PHIgualNula, sb, " p = ");
            sb.append(percentageData);
            sb.append(activity.getString(R.string.A1PHZ_PHIgualAlterna));
            hypothesisText = sb.append(" p ≠ ").append(percentageData).toString();
        } else if (hypothesis.equals("H₀: p ≥ p₀ → Hₐ: p < p₀")) {
            StringBuilder sb2 = new StringBuilder();
            TextAppender.appendResource(activity, R.string.A1PHZ_PHIgualNula, sb2, " p ≥ ");
            sb2.append(percentageData);
            sb2.append(activity.getString(R.string.A1PHZ_PHIgualAlterna));
            hypothesisText = sb2.append(" p < ").append(percentageData).toString();
        } else if (hypothesis.equals("H₀: p ≤ p₀ → Hₐ: p > p₀")) {
            StringBuilder sb3 = new StringBuilder();
            TextAppender.appendResource(activity, R.string.A1PHZ_PHIgualNula, sb3, " p ≤ ");
            sb3.append(percentageData);
            sb3.append(activity.getString(R.string.A1PHZ_PHIgualAlterna));
            hypothesisText = sb3.append(" p > ").append(percentageData).toString();
        } else {
            hypothesisText = "";
        }
        // Sample data comes as "successes,sampleSize"
        String[] parts = this.alphaData.split(",", -1);
        // p̂ is successes divided by n, e.g. "30,100" gives 0.3. A missing comma throws
        // ArrayIndexOutOfBoundsException, and text that is not an integer throws
        // NumberFormatException at the parseInt calls. An n of 0 makes p̂ NaN or infinite.
        double calculatedProportionData = Double.parseDouble(parts[0]) / Double.parseDouble(parts[1]);
        int sampleSize = Integer.parseInt(parts[1]);
        int successCount = Integer.parseInt(parts[0]);
        // sqrt(p̂(1−p̂)) is kept for the standard error at the end. The abs only matters when
        // successes exceed n, which makes 1−p̂ negative.
        double sqrt = Math.sqrt(Math.abs(1.0 - calculatedProportionData) * calculatedProportionData);
        double abs = Math.abs(1.0 - percentageData) * percentageData;
        double sampleSizeValue = sampleSize;
        // Zcal = (p̂ − p₀) / sqrt(p₀(1−p₀)/n). For example, p̂ 0.3, p₀ 0.25 and n 100 give 0.05 /
        // sqrt(0.001875) = 0.05 / 0.0433 ≈ 1.155. A p₀ of 0 or 1 makes the denominator zero.
        double calculatedProportion = (calculatedProportionData - percentageData) / Math.sqrt(abs / sampleSizeValue);
        double alpha = Double.parseDouble(this.proportion);
        // Mode name handed to ChartRenderer; an unmatched hypothesis passes an empty string.
        String testType = hypothesis.equals("H₀: p = p₀ → Hₐ: p ≠ p₀") ? "bilateral"
                : hypothesis.equals("H₀: p ≥ p₀ → Hₐ: p < p₀") ? "UnilateralIzquierda"
                : hypothesis.equals("H₀: p ≤ p₀ → Hₐ: p > p₀") ? "UnilateralDerecha" : "";
        testTypeView.setText(hypothesis);
        double adjustedAlpha;
        String criticalLabel;
        // The two-sided test splits α between both tails, so α 0.05 looks up 0.025, while the
        // one-sided forms look up α as given; the label matches the choice.
        if (hypothesis.equals("H₀: p = p₀ → Hₐ: p ≠ p₀")) {
            adjustedAlpha = alpha / 2.0;
            criticalLabel = "Z(α/2)";
        } else {
            criticalLabel = "Z(α)";
            adjustedAlpha = alpha;
        }
        double criticalValue = NormalDistribution.criticalValue(adjustedAlpha);
        // Both values are narrowed to float for the chart only; the text below uses the double
        // values.
        ChartRenderer.plotDistribution(testType, (float) criticalValue, (float) calculatedProportion, lineChart);
        double p_value_data;
        String conclusion;
        if (hypothesis.equals("H₀: p = p₀ → Hₐ: p ≠ p₀")) {
            double cumulativeProbability = NormalDistribution.cumulativeProbability(calculatedProportion);
            // The two-sided p-value doubles the tail on Zcal's side: 1 − F(Zcal) when Zcal is
            // positive, otherwise F(Zcal) itself.
            p_value_data = 2.0 * (calculatedProportion > 0.0 ? 1.0 - cumulativeProbability : cumulativeProbability);
            decisionRule = activity.getString(R.string.A1PHZ_si) + " -" + criticalLabel + "≤Zcal≤" + criticalLabel + " → "
                    + activity.getString(R.string.A1PHZ_SeAcepta);
            // H₀ is accepted when −|c| ≤ Zcal ≤ |c|. Taking the absolute value makes the check
            // independent of the sign criticalValue returns: if |c| were 1.96, a Zcal of 1.155
            // would fall inside and H₀ would be accepted.
            if (-Math.abs(criticalValue) <= calculatedProportion && Math.abs(criticalValue) >= calculatedProportion) {
                StringBuilder sb8 = new StringBuilder();
                TextAppender.appendResource(activity, R.string.A1PHZ_51Como, sb8, " ");
                sb8.append(NormalDistribution.formatRounded(p_value_data));
                sb8.append(" ≥ ");
                sb8.append(alpha);
                sb8.append(" → ");
                TextAppender.appendResource(activity, R.string.A1PHZ_SeAcepta, sb8, " = ");
                StringBuilder sb9 = TextBuilder.startWith(ConclusionFormatter.appendValue(sb8, percentageData, "\n"));
                TextAppender.appendResource(activity, R.string.A1PHZ_52Como, sb9, " -");
                sb9.append(Math.abs(criticalValue));
                sb9.append("≤");
                sb9.append(MiscHelpers.roundToThousandths(calculatedProportion));
                sb9.append("≤");
                sb9.append(Math.abs(criticalValue));
                sb9.append(" → ");
                TextAppender.appendResource(activity, R.string.A1PHZ_SeAcepta, sb9, " = ");
                conclusion = sb9.append(percentageData).toString();
            } else {
                StringBuilder sb4 = new StringBuilder();
                TextAppender.appendResource(activity, R.string.A1PHZ_51Como, sb4, " ");
                conclusion = sb4.append(alpha).append(" > ").append(NormalDistribution.formatRounded(p_value_data)).append(" → ")
                        .append(activity.getString(R.string.A1PHZ_SeRechaza)).append(" = ").append(percentageData).append("\n").toString();
                if (calculatedProportion < -Math.abs(criticalValue)) {
                    StringBuilder sb6 = TextBuilder.startWith(conclusion);
                    TextAppender.appendResource(activity, R.string.A1PHZ_52Como, sb6, " -");
                    StringBuilder sb5 = sb6.append(Math.abs(criticalValue)).append(" > ");
                    conclusion = sb5.append(MiscHelpers.roundToThousandths(calculatedProportion)).append(" → ")
                            .append(activity.getString(R.string.A1PHZ_SeRechaza)).append(" = ").append(percentageData).toString();
                }
                if (calculatedProportion > Math.abs(criticalValue)) {
                    StringBuilder sb7 = TextBuilder.startWith(conclusion);
                    TextAppender.appendResource(activity, R.string.A1PHZ_52Como, sb7, " ");
                    sb7.append(MiscHelpers.roundToThousandths(calculatedProportion));
                    sb7.append(" > ");
                    sb7.append(Math.abs(criticalValue));
                    sb7.append(" → ");
                    TextAppender.appendResource(activity, R.string.A1PHZ_SeRechaza, sb7, " = ");
                    conclusion = sb7.append(percentageData).toString();
                }
            }
        } else {
            // Placeholders for the non-two-sided cases; the one-sided blocks below overwrite both,
            // so they survive only when no form matched.
            p_value_data = 0.0;
            conclusion = "";
        }

        // Left-tailed: the p-value is the lower tail F(Zcal), and H₀ is rejected only when Zcal <
        // −|c|.
        if (hypothesis.equals("H₀: p ≥ p₀ → Hₐ: p < p₀")) {
            p_value_data = NormalDistribution.cumulativeProbability(calculatedProportion);
            decisionRule = TextBuilder.startWith(activity.getString(R.string.A1PHZ_si) + " Zcal ≥ -" + criticalLabel + " → "
                    + activity.getString(R.string.A1PHZ_SeAcepta) + "\n").append(activity.getString(R.string.A1PHZ_si))
                    .append(" Zcal < -").append(criticalLabel).append(" → ").append(activity.getString(R.string.A1PHZ_SeRechaza))
                    .toString();
            StringBuilder sb12;
            // Picks the accept or reject label that closes the z line, which is appended after the
            // branch together with the same " ≥ p₀" suffix.
            int resultId;
            if (-Math.abs(criticalValue) > calculatedProportion) {
                StringBuilder sb11 = new StringBuilder();
                TextAppender.appendResource(activity, R.string.A1PHZ_51Como, sb11, " ");
                sb12 = TextBuilder.startWith(sb11.append(alpha).append(" > ").append(NormalDistribution.formatRounded(p_value_data)).append(" → ")
                        .append(activity.getString(R.string.A1PHZ_SeRechaza)).append(" ≥ ").append(percentageData).append("\n")
                        .toString());
                TextAppender.appendResource(activity, R.string.A1PHZ_52Como, sb12, " ");
                sb12.append(MiscHelpers.roundToThousandths(calculatedProportion));
                sb12.append("<");
                sb12.append(-Math.abs(criticalValue));
                sb12.append(" → ");
                resultId = R.string.A1PHZ_SeRechaza;
            } else {
                StringBuilder sb13 = new StringBuilder();
                TextAppender.appendResource(activity, R.string.A1PHZ_51Como, sb13, " ");
                sb13.append(NormalDistribution.formatRounded(p_value_data));
                sb13.append(" ≥ ");
                sb13.append(alpha);
                sb13.append(" → ");
                TextAppender.appendResource(activity, R.string.A1PHZ_SeAcepta, sb13, " ≥ ");
                sb12 = TextBuilder.startWith(ConclusionFormatter.appendValue(sb13, percentageData, "\n"));
                TextAppender.appendResource(activity, R.string.A1PHZ_52Como, sb12, " ");
                sb12.append(MiscHelpers.roundToThousandths(calculatedProportion));
                sb12.append("≥");
                sb12.append(-Math.abs(criticalValue));
                sb12.append(" → ");
                resultId = R.string.A1PHZ_SeAcepta;
            }
            conclusion = sb12.append(activity.getString(resultId)).append(" ≥ ").append(percentageData).toString();
        }

        // Right-tailed: the p-value is the upper tail 1 − F(Zcal), and H₀ is rejected only when
        // Zcal > |c|.
        if (hypothesis.equals("H₀: p ≤ p₀ → Hₐ: p > p₀")) {
            p_value_data = 1.0 - NormalDistribution.cumulativeProbability(calculatedProportion);
            decisionRule = TextBuilder.startWith(activity.getString(R.string.A1PHZ_si) + " Zcal ≤ " + criticalLabel + " → "
                    + activity.getString(R.string.A1PHZ_SeAcepta) + "\n").append(activity.getString(R.string.A1PHZ_si))
                    .append(" Zcal > ").append(criticalLabel).append(" → ").append(activity.getString(R.string.A1PHZ_SeRechaza))
                    .toString();
            // Only Zcal above |c| rejects; equality and every lower value fall to the accept
            // branch.
            if (calculatedProportion > Math.abs(criticalValue)) {
                StringBuilder sb16 = new StringBuilder();
                TextAppender.appendResource(activity, R.string.A1PHZ_51Como, sb16, " ");
                StringBuilder sb17 = TextBuilder.startWith(sb16.append(alpha).append(" > ").append(NormalDistribution.formatRounded(p_value_data))
                        .append(" → ").append(activity.getString(R.string.A1PHZ_SeRechaza)).append(" ≤ ").append(percentageData)
                        .append("\n").toString());
                TextAppender.appendResource(activity, R.string.A1PHZ_52Como, sb17, " ");
                sb17.append(MiscHelpers.roundToThousandths(calculatedProportion));
                sb17.append(">");
                sb17.append(Math.abs(criticalValue));
                sb17.append(" → ");
                TextAppender.appendResource(activity, R.string.A1PHZ_SeRechaza, sb17, " ≤ ");
                conclusion = sb17.append(percentageData).toString();
            } else {
                StringBuilder sb18 = new StringBuilder();
                TextAppender.appendResource(activity, R.string.A1PHZ_51Como, sb18, " ");
                sb18.append(NormalDistribution.formatRounded(p_value_data));
                sb18.append(" ≥ ");
                sb18.append(alpha);
                sb18.append(" → ");
                TextAppender.appendResource(activity, R.string.A1PHZ_SeAcepta, sb18, " ≤ ");
                StringBuilder sb19 = TextBuilder.startWith(ConclusionFormatter.appendValue(sb18, percentageData, "\n"));
                TextAppender.appendResource(activity, R.string.A1PHZ_52Como, sb19, " ");
                sb19.append(MiscHelpers.roundToThousandths(calculatedProportion));
                sb19.append("≤");
                sb19.append(Math.abs(criticalValue));
                sb19.append(" → ");
                TextAppender.appendResource(activity, R.string.A1PHZ_SeAcepta, sb19, " ≤ ");
                conclusion = sb19.append(percentageData).toString();
            }
        }

        StringBuilder sb20 = new StringBuilder();
        // The critical value in this step is appended unrounded, while the points view further
        // down shows it rounded to thousandths.
        TextAppender.appendResource(activity, R.string.A1PHZ_21Determinar, sb20, "\n α = ");
        String alphaFormatted = sb20.append(NormalDistribution.formatRounded(alpha)).append(" → ").append(criticalLabel).append(" = ")
                .append(NormalDistribution.criticalValue(adjustedAlpha)).append("\n").toString();

        StringBuilder sb21 = new StringBuilder();
        // Evidence step listing x, n and p̂, with p̂ rounded to thousandths.
        sb21.append(activity.getString(R.string.A1PHZ_22Evidencia));
        sb21.append("\nx = ");
        sb21.append(successCount);
        InputAndTextHelpers.appendText(sb21, "\nn = ", sampleSize, "\np̅ = ");
        String sb22 = sb21.append(MiscHelpers.roundToThousandths(calculatedProportionData)).toString();

        StringBuilder sb23 = new StringBuilder();
        TextAppender.appendResource(activity, R.string.A1PHZ_41UbicarPuntos, sb23, "\nZcal = ");
        StringBuilder sb24 = sb23.append(MiscHelpers.roundToThousandths(calculatedProportion)).append("\n").append(criticalLabel).append(" = ");
        pointsView.setText(sb24.append(MiscHelpers.roundToThousandths(criticalValue)).toString());
        // Combines the fixed p-value rule with the z rule that the matched branch stored in
        // decisionRule; for an unmatched hypothesis only the p-value part has content after the
        // label.
        decisionView.setText(activity.getString(R.string.A1PHZ_42TomaDeiscionM) + " p-value\n" + activity.getString(R.string.A1PHZ_si)
                + " α > p-value → " + activity.getString(R.string.A1PHZ_SeRechaza) + "\n"
                + activity.getString(R.string.A1PHZ_si) + " p-value ≥ α → "
                + activity.getString(R.string.A1PHZ_SeAcepta) + "\n" + activity.getString(R.string.A1PHZ_BMedianteZ) + decisionRule);
        hypothesisView.setText(hypothesisText);
        mainDataView.setText(alphaFormatted + "\n" + sb22);
        StringBuilder sb26 = new StringBuilder();
        TextAppender.appendResource(activity, R.string.A1PHZ_3CalcularFormula, sb26, "Zcal = ");
        // The p-value is rounded to three decimals by scaling by 1000, rounding and dividing back,
        // e.g. 0.24817 becomes 0.248.
        formulaView.setText(sb26.append(MiscHelpers.roundToThousandths(calculatedProportion)).append("\np-value = ")
                .append(Math.round(p_value_data * 1000.0) / 1000.0).toString());
        conclusionsView.setText(activity.getString(R.string.A1PHZ_5Conclusiones) + conclusion);
        // σe = sqrt(p̂(1−p̂)/n) uses the sample proportion, whereas the Zcal denominator uses p₀.
        // For example, p̂ 0.3 and n 100 give sqrt(0.21)/10 ≈ 0.0458, printed as 0.046.
        double sqrt3 = sqrt / Math.sqrt(sampleSizeValue);
        String errorFormatted = activity.getString(R.string.A1PHZ_ErrorEstandarProp) + "σe = " + Math.round(sqrt3 * 1000.0) / 1000.0
                + "\n";
        // The confidence level 100(1−α) is computed as a double and appended without rounding.
        StringBuilder sb27 = l_2.c(activity.getString(R.string.A1PHZ_ICde) + " " + 100.0 * (1.0 - alpha)
                + activity.getString(R.string.A1PHZ_ParaLa) + " P \n", "[");
        // Margin is σe times the critical value for α/2 for every form, matching the 100(1−α)
        // label. If that value is negative the first bound printed is the upper one.
        double abs3 = sqrt3 * NormalDistribution.criticalValue(alpha / 2.0);
        // The interval bounds are p̂ minus and plus the margin, each rounded to six decimals with
        // the same scale-and-round step.
        othersView.setText("\n" + errorFormatted + "\n" + sb27.append(Math.round((calculatedProportionData - abs3) * 1000000.0) / 1000000.0d)
                .append(", ").append(Math.round((calculatedProportionData + abs3) * 1000000.0) / 1000000.0d).append("]\n").toString());
        // Reached only after every view above has been filled, so an exception earlier in run
        // skips both hiding the overlay and wiring the back button.
        LoadingOverlay.INSTANCE.hide();
        // Kind 0 selects DismissClickListener's first branch, and both branches dismiss this
        // dialog when back is tapped.
        backButton.setOnClickListener(new DismissClickListener(dialog, 0));
    }
}
