/*
 * Builds and shows a full-screen result dialog for a two-proportion z test from the counts, sizes,
 * hypothesised difference, alpha text and test type it was constructed with. run computes the
 * sample proportions, a pooled or unpooled standard error and zCal. It picks a critical value and
 * p-value by matching the hypothesis string against three fixed texts, then fills the inflated
 * layout's text views, the chart and three confidence intervals. The dialog is shown before any
 * computation and the loading overlay is hidden only as the last step, so an exception midway
 * leaves the dialog open and the overlay showing.
 */
package app.proportions.callbacks;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.stats3.NormalMath;

import com.github.mikephil.charting.charts.LineChart;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;

import app.stats2.RoundingUtil;

import app.lorlelio.DismissDialogListener;

import chart.ChartRenderer;

import overlay.LoadingOverlay;

public final class ProportionResultRenderer implements Runnable {
    public final PDH106_2Proporciones activity;
    public final RoundingUtil rounding;
    public final String hypothesis;
    public final int x1, n1, x2, n2;
    public final double difference;
    public final String alpha;
    /**
     * 1 selects the pooled standard error, 0 the unpooled one; any other value leaves zCal at 0.0.
     */
    public final int testType;

    /**
     * Counts come before sizes here (x1, x2, n1, n2), unlike the field order; ProportionTestPoster
     * passes its values in this order.
     */
    public ProportionResultRenderer(PDH106_2Proporciones activity,
                                    RoundingUtil rounding,
                                    String hyp,
                                    int x1, int x2,
                                    int n1, int n2,
                                    double d, String alpha, int testType) {
        this.activity = activity;
        this.rounding = rounding;
        this.hypothesis = hyp;
        this.x1 = x1; this.n1 = n1;
        this.x2 = x2; this.n2 = n2;
        this.difference = d;
        this.alpha = alpha;
        this.testType = testType;
    }

    @Override
    public void run() {
        PDH106_2Proporciones act = activity;
        PDH106_2Proporciones ctx = act;

        // The dialog is shown before its content is filled, so every view lookup below runs
        // against an already visible window.
        AlertDialog.Builder builder = new AlertDialog.Builder(act, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        View overlay = ctx.getLayoutInflater().inflate(R.layout.container_principal, null);
        builder.setView(overlay);
        AlertDialog dlg = builder.create();
        dlg.show();

        Button cancelBtn = overlay.findViewById(R.id.back);
        LinearLayout host = overlay.findViewById(R.id.P_Simple);

        LayoutInflater inflater = LayoutInflater.from(ctx);
        // With attachToRoot true, inflate adds the layout to host and returns host itself, so the
        // lookups below search the whole host subtree.
        View inflated = inflater.inflate(R.layout.pdh106_view_2medias_var_conocidas, host, true);

        TextView tvHypothesisTitle = inflated.findViewById(R.id.tv_ph);
        TextView tvData = inflated.findViewById(R.id.tv_DatosPrincipales);
        TextView tvzSteps = inflated.findViewById(R.id.tv_aplicarFormula);
        TextView tvPoints = inflated.findViewById(R.id.PuntosDatos);
        TextView tvConclusions = inflated.findViewById(R.id.tv_conclusiones);
        TextView tvDecisionPN = inflated.findViewById(R.id.TomaDesicion);
        TextView tvLabelHypothesisTitle = inflated.findViewById(R.id.tipoPN);
        LineChart chart = inflated.findViewById(R.id.linechart);

        TextView p1 = inflated.findViewById(R.id.tv_Evidencian1);
        TextView p2 = inflated.findViewById(R.id.tv_Evidencian2);
        TextView ci12 = inflated.findViewById(R.id.tv_OtrosAgrupada);
        TextView ci1 = inflated.findViewById(R.id.tv_OtrosN1);
        TextView ci2 = inflated.findViewById(R.id.tv_OtrosN2);

        ((TextView) inflated.findViewById(R.id.Titulo)).setText(ctx.getString(R.string.PDH_DosProporciones));

        // Widening to double makes x1 / sampleSize a floating division: 40 / 100.0 gives 0.4
        // instead of integer 0. A size of zero yields NaN or Infinity, which then flows through
        // every later figure.
        double sampleSize = n1;
        double pHat1 = x1 / sampleSize;
        double sampleSize2 = n2;
        double pHat2 = x2 / sampleSize2;

        // Math.abs keeps the radicand non-negative when a count exceeds its size, for example p̂ =
        // 1.2 gives |−0.2| · 1.2 = 0.24 instead of a negative value.
        double sigma = Math.sqrt(Math.abs(1 - pHat1) * pHat1);
        double sigmaFormula = Math.sqrt(Math.abs(1 - pHat2) * pHat2);

        // The cast applies to the numerator before dividing, so (40 + 30) / 200 gives 0.35 rather
        // than 0.
        double pPooled = (double) (x1 + x2) / (n1 + n2);

        double zCal = 0.0;
        // Pooled example: x1 = 40, n1 = 100, x2 = 30, n2 = 100, D = 0 gives p̄ = 0.35, σ = √(0.02
        // · 0.2275) ≈ 0.06745 and zCal ≈ 0.1 / 0.06745 ≈ 1.483.
        if (testType == 1) {
            sigma = Math.sqrt((1.0 / n2 + 1.0 / n1) * (Math.abs(1 - pPooled) * pPooled)); // Re-assign sigma to pooled standard error

            zCal = (pHat1 - pHat2 - difference) / sigma; // Z calculation for pooled
        }

        // Unpooled example with the same data: σ = √(0.0021 + 0.0024) ≈ 0.06708, so zCal ≈ 1.491,
        // slightly larger than the pooled value.
        if (testType == 0) {
            sigma = Math.sqrt(Math.abs(1 - pHat2) * pHat2 / n2 + Math.abs(1 - pHat1) * pHat1 / n1); // Re-assign sigma to unpooled standard error

            zCal = ((pHat1 - pHat2) - difference) / sigma; // Z calculation for unpooled
        }

        double stdErr1 = Math.sqrt(Math.abs(1 - pHat1) * pHat1 / n1);
        double stdErr2 = Math.sqrt(Math.abs(1 - pHat2) * pHat2 / n2);
        double pDifference = pHat1 - pHat2;
        // Upp is always the unpooled standard error, whatever testType is; it alone drives the
        // difference interval below.
        double Upp = Math.sqrt(Math.abs(1 - pHat1) * pHat1 / n1 + Math.abs(1 - pHat2) * pHat2 / n2);

        // Maps the three accepted hypothesis texts to the chart's tail labels; any other text
        // yields an empty direction, and the later blocks that match on the same texts then leave
        // title, p-value and conclusions at their initial values.
        String direction = hypothesis.equals("H₀: p₁ - p₂ = D → Hₐ: p₁ - p₂ ≠ D") ? "bilateral"
                : hypothesis.equals("H₀: p₁ - p₂ ≥ D → Hₐ: p₁ - p₂ < D") ? "UnilateralIzquierda"
                : hypothesis.equals("H₀: p₁ - p₂ ≤ D → Hₐ: p₁ - p₂ > D") ? "UnilateralDerecha" : "";

        tvLabelHypothesisTitle.setText(hypothesis);

        // A null or non-numeric alpha throws here, after the dialog is shown and before the
        // overlay is hidden.
        double alphaVal = Double.parseDouble(alpha);

        double criticalAlpha;

        String criticalValueLabel;
        // Only the two-sided hypothesis splits alpha between tails: α = 0.05 looks up the quantile
        // at 0.025, one-sided tests at 0.05.
        if (hypothesis.equals("H₀: p₁ - p₂ = D → Hₐ: p₁ - p₂ ≠ D")) {
            criticalAlpha = alphaVal / 2;
            criticalValueLabel = "Z(α/2)";
        } else {
            criticalValueLabel = "Z(α)";
            criticalAlpha = alphaVal;
        }

        // The same critical value is reused for the chart and the decision; the confidence
        // intervals below use the two-sided value.
        double zCritical = NormalMath.searchNormalQuantile(criticalAlpha);

        // zCritical and zCal are narrowed to float, and direction is passed as is, including the
        // empty string for an unmatched hypothesis.
        ChartRenderer.plotDistribution(direction, (float) zCritical, (float) zCal, chart);

        String hipotesisTitle = "";

        if (hypothesis.equals("H₀: p₁ - p₂ = D → Hₐ: p₁ - p₂ ≠ D")) {
            // difference is concatenated unrounded, so D = 0 prints as 0.0 in the title.
            hipotesisTitle = ctx.getString(R.string.A1PHZ_PHIgualNula) + " p₁ - p₂ = " + difference + ctx.getString(R.string.A1PHZ_PHIgualAlterna) + " p₁ - p₂ ≠ " + difference;
        } else if (hypothesis.equals("H₀: p₁ - p₂ ≥ D → Hₐ: p₁ - p₂ < D")) {
            hipotesisTitle = ctx.getString(R.string.A1PHZ_PHIgualNula) + " p₁ - p₂ ≥ " + difference + ctx.getString(R.string.A1PHZ_PHIgualAlterna) + " p₁ - p₂ < " + difference;
        } else if (hypothesis.equals("H₀: p₁ - p₂ ≤ D → Hₐ: p₁ - p₂ > D")) {
            hipotesisTitle = ctx.getString(R.string.A1PHZ_PHIgualNula) + " p₁ - p₂ ≤ " + difference + ctx.getString(R.string.A1PHZ_PHIgualAlterna) + " p₁ - p₂ > " + difference;
        }
        tvHypothesisTitle.setText(hipotesisTitle);

        double pValue = 0.0;
        String conclusion = "";
        String decisionNull = "";

        if (hypothesis.equals("H₀: p₁ - p₂ = D → Hₐ: p₁ - p₂ ≠ D")) {
            // The two-sided p-value doubles the tail on zCal's side: with the pooled example zCal
            // ≈ 1.483, it is 2 · (1 − normalCdf(1.483)).
            pValue = 2 * (zCal > 0 ? 1 - NormalMath.normalCdf(zCal) : NormalMath.normalCdf(zCal));
            decisionNull = ctx.getString(R.string.A1PHZ_si) + " -" + criticalValueLabel + "≤Zcal≤" + criticalValueLabel + " → " + ctx.getString(R.string.A1PHZ_SeAcepta);

            // Math.abs makes the acceptance band −|zc| ≤ zCal ≤ |zc| independent of the sign
            // searchNormalQuantile returns; the p-value line is printed alongside, but the branch
            // is chosen by zCal alone.
            if (-Math.abs(zCritical) <= zCal && Math.abs(zCritical) >= zCal) {
                conclusion += ctx.getString(R.string.A1PHZ_51Como) + " " + RoundingUtil.roundToThousandths(pValue) + " ≥ " + alphaVal + " → " + ctx.getString(R.string.A1PHZ_SeAcepta) + " p₁ - p₂ = " + difference + "\n";
                conclusion += ctx.getString(R.string.A1PHZ_52Como) + " -" + Math.abs(zCritical) + "≤" + RoundingUtil.roundToThousandths(zCal) + "≤" + Math.abs(zCritical) + " → " + ctx.getString(R.string.A1PHZ_SeAcepta) + ": p₁ - p₂ = " + difference;
            } else {
                conclusion += ctx.getString(R.string.A1PHZ_51Como) + " " + alphaVal + " > " + RoundingUtil.roundToThousandths(pValue) + " → " + ctx.getString(R.string.A1PHZ_SeRechaza) + ": p₁ - p₂ = " + difference + "\n";

                // Reaching the else branch means zCal lies outside the band, so for any finite
                // zCal exactly one of these two checks adds the second conclusion line.
                if (zCal < -Math.abs(zCritical)) {
                    conclusion += ctx.getString(R.string.A1PHZ_52Como) + " -" + Math.abs(zCritical) + " > " + RoundingUtil.roundToThousandths(zCal) + " → " + ctx.getString(R.string.A1PHZ_SeRechaza) + ": p₁ - p₂ = " + difference;
                }
                if (zCal > Math.abs(zCritical)) {
                    conclusion += ctx.getString(R.string.A1PHZ_52Como) + " " + RoundingUtil.roundToThousandths(zCal) + " > " + Math.abs(zCritical) + " → " + ctx.getString(R.string.A1PHZ_SeRechaza) + ": p₁ - p₂ = " + difference;
                }
            }
        }

        if (hypothesis.equals("H₀: p₁ - p₂ ≥ D → Hₐ: p₁ - p₂ < D")) {
            // The left-tailed p-value is the lower tail at zCal; the rejection test uses the same
            // sign-free bound −|zc|.
            pValue = NormalMath.normalCdf(zCal);
            decisionNull = ctx.getString(R.string.A1PHZ_si) + " Zcal ≥ -" + criticalValueLabel + " → " + ctx.getString(R.string.A1PHZ_SeAcepta) + "\n";
            decisionNull += ctx.getString(R.string.A1PHZ_si) + " Zcal < -" + criticalValueLabel + " → " + ctx.getString(R.string.A1PHZ_SeRechaza);

            if (-Math.abs(zCritical) > zCal) {
                conclusion = ctx.getString(R.string.A1PHZ_51Como) + " " + alphaVal + " > " + RoundingUtil.roundToThousandths(pValue) + " → " + ctx.getString(R.string.A1PHZ_SeRechaza) + ": p₁ - p₂ ≥ " + difference + "\n";
                conclusion += ctx.getString(R.string.A1PHZ_52Como) + " " + RoundingUtil.roundToThousandths(zCal) + "<" + (-Math.abs(zCritical)) + " → " + ctx.getString(R.string.A1PHZ_SeRechaza);
            } else {
                conclusion = ctx.getString(R.string.A1PHZ_51Como) + " " + RoundingUtil.roundToThousandths(pValue) + " ≥ " + alphaVal + " → " + ctx.getString(R.string.A1PHZ_SeAcepta) + ": p₁ - p₂ ≥ " + difference + "\n";
                conclusion += ctx.getString(R.string.A1PHZ_52Como) + " " + RoundingUtil.roundToThousandths(zCal) + "≥" + (-Math.abs(zCritical)) + " → " + ctx.getString(R.string.A1PHZ_SeAcepta);
            }
            // Appended after either branch, so the conclusion ends with the hypothesis text
            // following the accept or reject word.
            conclusion += ": p₁ - p₂ ≥ " + difference;
        }

        if (hypothesis.equals("H₀: p₁ - p₂ ≤ D → Hₐ: p₁ - p₂ > D")) {
            // The right-tailed p-value is the upper tail, and rejection requires zCal above |zc|.
            pValue = 1 - NormalMath.normalCdf(zCal);
            decisionNull = ctx.getString(R.string.A1PHZ_si) + " Zcal ≤ " + criticalValueLabel + " → " + ctx.getString(R.string.A1PHZ_SeAcepta) + "\n";
            decisionNull += ctx.getString(R.string.A1PHZ_si) + " Zcal > " + criticalValueLabel + " → " + ctx.getString(R.string.A1PHZ_SeRechaza);

            if (zCal > Math.abs(zCritical)) {
                conclusion = ctx.getString(R.string.A1PHZ_51Como) + " " + alphaVal + " > " + RoundingUtil.roundToThousandths(pValue) + " → " + ctx.getString(R.string.A1PHZ_SeRechaza) + ": p₁ - p₂ ≤ " + difference + "\n";
                conclusion += ctx.getString(R.string.A1PHZ_52Como) + " " + RoundingUtil.roundToThousandths(zCal) + ">" + Math.abs(zCritical) + " → " + ctx.getString(R.string.A1PHZ_SeRechaza);
            } else {
                conclusion = ctx.getString(R.string.A1PHZ_51Como) + " " + RoundingUtil.roundToThousandths(pValue) + " ≥ " + alphaVal + " → " + ctx.getString(R.string.A1PHZ_SeAcepta) + ": p₁ - p₂ ≤ " + difference + "\n";
                conclusion += ctx.getString(R.string.A1PHZ_52Como) + " " + RoundingUtil.roundToThousandths(zCal) + "≤" + Math.abs(zCritical) + " → " + ctx.getString(R.string.A1PHZ_SeAcepta);
            }
            conclusion += ": p₁ - p₂ ≤ " + difference;
        }

        // Proportions are shown rounded through RoundingUtil.roundToThousandths, while the raw
        // counts are printed as given.
        String unicodes = "X₁ = " + x1 + "\nn₁ = " + n1 + "\np̅₁ = " + RoundingUtil.roundToThousandths(pHat1);
        String unicodes2 = "X₂ = " + x2 + "\nn₂ = " + n2 + "\np̅₂ = " + RoundingUtil.roundToThousandths(pHat2);

        StringBuilder result = new StringBuilder();
        String pDeterminadoAgrupada = "";
        // The pooled proportion line appears only for the pooled test type.
        if (testType == 1) {
            pDeterminadoAgrupada = "\n p̅ = " + RoundingUtil.roundToThousandths(pPooled);
        }

        // The critical value in this block is printed unrounded, unlike the rounded copy shown in
        // the points section.
        result.append(ctx.getString(R.string.A1PHZ_21Determinar))
                .append("\n α = ")
                .append(RoundingUtil.roundToThousandths(alphaVal))
                .append(" → ")
                .append(criticalValueLabel)
                .append(" = ")
                .append(NormalMath.searchNormalQuantile(criticalAlpha))
                .append("\n")
                .append(ctx.getString(R.string.A1PHZ_22Evidencia))
                .append(pDeterminadoAgrupada);

        tvData.setText(result.toString());

        p1.setText("" + unicodes);
        p2.setText("" + unicodes2);

        // The p-value is rounded to six decimals by scaling: 0.13812345 → round(138123.45) =
        // 138123 → 0.138123.
        tvzSteps.setText(ctx.getString(R.string.A1PHT_3CalcularFormula) + "Zcal = " + RoundingUtil.roundToThousandths(zCal) + "\np-value = " + Math.round(pValue * 1000000.0) / 1000000.0);

        tvPoints.setText(ctx.getString(R.string.A1PHT_41UbicarPuntos)
                + "\nZcal = " + RoundingUtil.roundToThousandths(zCal)
                + "\n" + criticalValueLabel + " = " + RoundingUtil.roundToThousandths(zCritical));

        // The p-value decision rule is fixed text; decisionNull adds the z rule built for the
        // matched hypothesis and is empty otherwise.
        tvDecisionPN.setText(ctx.getString(R.string.A1PHZ_42TomaDeiscionM) + " p-value"
                + "\n" + ctx.getString(R.string.A1PHZ_si) + " α > p-value → " + ctx.getString(R.string.A1PHZ_SeRechaza)
                + "\n" + ctx.getString(R.string.A1PHZ_si) + " p-value ≥ α → " + ctx.getString(R.string.A1PHZ_SeAcepta)
                + "\n" + ctx.getString(R.string.A1PHZ_BMedianteZ) + decisionNull
        );

        tvConclusions.setText(ctx.getString(R.string.A1PHZ_5Conclusiones) + conclusion);

        // The confidence level is printed as a double: α = 0.05 gives 100 · 0.95 = 95.0.
        String confidenceInterval = ctx.getString(R.string.A1PHZ_ICde) + " " + (100 * (1 - alphaVal)) + ctx.getString(R.string.A1PHZ_ParaLa) + " p̅₁ - p̅₂";
        String estimation = "p̅₁-p̅₂ = " + RoundingUtil.roundToThousandths(pDifference) + "\nσe = " + RoundingUtil.roundToThousandths(Upp);
        double zInterval = NormalMath.searchNormalQuantile(alphaVal / 2);
        // Example: if zInterval is 1.96, pDifference = 0.1 and Upp ≈ 0.06708 give bounds of
        // roughly −0.031 and 0.231.
        String otherN1 = RoundingUtil.roundToThousandths((pDifference - zInterval * Upp))
                + " ≤ p̅₁-p̅₂ ≤ " + RoundingUtil.roundToThousandths((pDifference + zInterval * Upp));
        ci12.setText(ctx.getString(R.string.M2_EstimacionDiferencia) + "\n"
                + confidenceInterval + "\n"
                + estimation + "\n"
                + otherN1);

        // σe₁ recomputes the same value as stdErr1, so the printed error matches the one used for
        // the interval width.
        ci1.setText(ctx.getString(R.string.A1PHZ_ICde) + " " + (100 * (1 - alphaVal)) + ctx.getString(R.string.A1PHZ_ParaLa) + " p̅₁ \n"
                + "σe₁ = " + RoundingUtil.roundToThousandths(Math.sqrt(Math.abs(1 - pHat1) * pHat1 / n1)) + "\n"
                + RoundingUtil.roundToThousandths((pHat1 - zInterval * stdErr1)) + " ≤ p̅₁ ≤ " + RoundingUtil.roundToThousandths((pHat1 + zInterval * stdErr1)));

        ci2.setText(ctx.getString(R.string.A1PHZ_ICde) + " " + (100 * (1 - alphaVal)) + ctx.getString(R.string.A1PHZ_ParaLa) + " p̅₂ \n"
                + "σe₂ = " + RoundingUtil.roundToThousandths(Math.sqrt(Math.abs(1 - pHat2) * pHat2 / n2)) + "\n"
                + RoundingUtil.roundToThousandths((pHat2 - zInterval * stdErr2)) + " ≤ p̅₂ ≤ " + RoundingUtil.roundToThousandths((pHat2 + zInterval * stdErr2)));

        // The back button gets a DismissDialogListener bound to this dialog with the constant 1.
        cancelBtn.setOnClickListener(new DismissDialogListener(dlg, 1));

        // Hiding the loading overlay last means it disappears only once every view above has been
        // filled.
        LoadingOverlay.INSTANCE.hide();
    }
}
