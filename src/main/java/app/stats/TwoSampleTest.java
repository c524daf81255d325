/*
 * Runs a two-sample Z test on the difference of means μ₁ − μ₂ against a hypothesised D, and builds
 * localized HTML text for the outcome. Each constructor stores the inputs and derives the means
 * and variances, either from full samples or from given summaries. It then computes Z from the
 * supplied σ values, the critical value, standard errors, labels and p-value, and last calls
 * buildResults, which reads all of those fields. The alternative is chosen by exact equality with
 * three fixed hypothesis strings, so every tail-dependent field relies on that string matching.
 * The derived fields are public and mutable, and nothing recomputes them after they change.
 */
package app.stats;

import android.content.Context;

import app.codec.MiscHelpers;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.Arrays;
import java.util.HashMap;

import app.stats3.NormalMath;

import androidx.fragment.app.FragmentActivity;

import static java.lang.Math.abs;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

/**
 * Holds the inputs and every derived result as fields; all work runs inside the constructors, so
 * an instance is fully computed once it is built.
 */
public final class TwoSampleTest {

    /**
     * Used only to fetch localized strings and the box colour for the HTML text; assigned from the
     * FragmentActivity that is passed in.
     */
    public final Context context;
    /**
     * Supplies normalCdf for the p-values; the critical value comes from searchNormalQuantile,
     * called statically on the class.
     */
    public final NormalMath normal = new NormalMath();
    /**
     * Rounds values to thousandths for display in the conclusion text.
     */
    public final MiscHelpers helper = new MiscHelpers();

    public final int n1;                 // tamaño muestra 1
    public final int n2;                 // tamaño muestra 2
    public final String hypothesis;      // hipótesis seleccionada
    public final double alpha;           // nivel de significancia
    public final double difference;      // diferencia planteada en H₀
    public double t;                     // estadístico Zcal
    public double critical;              // valor crítico Z
    public final double sigma1;          // σ muestra 1
    public final double sigma2;          // σ muestra 2
    /**
     * Set by computePValue; stays 0.0 when the hypothesis string matches none of the three forms.
     */
    public double p;
    /**
     * Tail area for the critical value: half of alpha for the two-sided form, alpha otherwise, so
     * 0.05 becomes 0.025 or stays 0.05.
     */
    public double alfa;

    public HashMap<String, String> results;
    public double mean1;            // media muestra 1
    public double mean2;            // media muestra 2
    public double stdDev1;          // desviación estándar muestra 1
    public double stdDev2;          // desviación estándar muestra 2
    public double variance1;        // varianza muestra 1
    public double variance2;        // varianza muestra 2
    public double stdError1;        // Error estandar muestra 1
    public double stdError2;        // Error estandar muestra 2
    public double pooledStdError;   // Error estandar Total
    public double[] sample1;        // Muestra 1 si es que ingreso por muestra
    public double[] sample2;        // Muestra 2 si es que ingreso por muestra
    /**
     * Selects the variance branch: 2 when raw samples are given (deviations from the mean), 1 when
     * only summaries are given (squares the supplied standard deviation).
     */
    public final int groupCount;

    public String conclusionText;   // planteamiento de las hipótesis
    public String tailName;         // nombre legible de la cola
    public String criticalLabel;    // "Z(α)" o "Z(α/2)"

    // ─── Constructor entrada por muestra ───────────────────────
    public TwoSampleTest(FragmentActivity context, double[] sample1, double[] sample2,
                         double alpha, String alternativeHypothesis,
                         double hyposisDiffFromZero, double sigma, double sigma2) {

        this.context = context;
        this.sample1 = sample1;
        this.sample2 = sample2;
        this.n1 = sample1.length;
        this.n2 = sample2.length;
        this.alpha = alpha;
        this.hypothesis = alternativeHypothesis;
        this.difference = hyposisDiffFromZero;
        this.sigma1 = sigma;
        this.sigma2 = sigma2;
        this.groupCount = 2;

        // An empty array makes average() return an empty OptionalDouble, and getAsDouble then
        // throws NoSuchElementException, so each sample needs at least one value.
        this.mean1 = Arrays.stream(sample1).average().getAsDouble();
        this.mean2 = Arrays.stream(sample2).average().getAsDouble();

        // The means must be set first, because the default variance branch subtracts them; {2,4,6}
        // has mean 4, squared deviations 4+0+4=8, and divided by n−1=2 that gives variance 4, so
        // stdDev1 is 2.
        this.variance1 = varianceOfGroup1(groupCount);
        this.variance2 = varianceOfGroup2(groupCount);

        this.stdDev1 = sqrt(variance1);
        this.stdDev2 = sqrt(variance2);

        pooledVariance(variance1, variance2, n1, n2);

        // Z uses the supplied σ values, not the sample variances just computed; those variances
        // only fill the displayed fields.
        this.t = computeTStatistic();

        // The two-sided alternative looks up the critical value at α/2, the others at α. Every
        // later comparison uses abs(critical), so the sign of the returned quantile does not
        // change the decision.
        double cdfCritical = (alternativeHypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D"))
                ? alpha / 2.0
                : alpha;

        this.critical = NormalMath.searchNormalQuantile(cdfCritical);

        // σ/√n per sample; σ₁=2 with n1=4 gives 1.
        this.stdError1 = sigma / sqrt(this.n1);
        this.stdError2 = sigma2 / sqrt(this.n2);
        // error estándar combinado de ambas muestras
        this.pooledStdError = sqrt(pow(sigma, 2) / this.n1 + pow(sigma2, 2) / this.n2);

        // Both read hypothesis and difference, which are already set; an unmatched hypothesis
        // leaves both as empty strings.
        this.tailName = getTailName();

        this.conclusionText = describeHypothesis();

        // Inserted into the decision text, so it must be set before buildResults runs.
        this.criticalLabel = alternativeHypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")
                ? "Z(α/2)"
                : "Z(α)";

        // Needs t from above; buildResults repeats the same p formulas instead of reading this
        // field.
        this.p = computePValue();

        this.alfa = alternativeHypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D") ? alpha / 2 : alpha;

        // ─── RESULTS ──────────────────────────────────────────────────────────
        this.results = buildResults(alpha);
    }

    // ─── Constructor entrada por resumen ───────────────────────
    public TwoSampleTest(FragmentActivity context, double alpha, String alternativeHypothesis,
                         double hyposisDiffFromZero, double mean1, double mean2, double stdDev1, double stdDev2,
                         int n1, int n2, double sigma, double sigma2) {

        this.context = context;
        this.n1 = n1;
        this.n2 = n2;
        this.alpha = alpha;
        this.hypothesis = alternativeHypothesis;
        this.difference = hyposisDiffFromZero;
        this.mean1 = mean1;
        this.mean2 = mean2;
        this.stdDev1 = stdDev1;
        this.stdDev2 = stdDev2;
        this.sigma1 = sigma;
        this.sigma2 = sigma2;
        // Summary input leaves sample1 and sample2 null; groupCount 1 sends the variance methods
        // down the branch that never reads them.
        this.groupCount = 1;

        // The variances are simply the squares of the given standard deviations, so 1.5 gives
        // 2.25.
        this.variance1 = varianceOfGroup1(groupCount);
        this.variance2 = varianceOfGroup2(groupCount);

        pooledVariance(variance1, variance2, n1, n2);

        // Same order as the sample constructor: statistic, critical value, labels and p-value,
        // then results last, because buildResults reads them all.
        this.t = computeTStatistic();

        double cdfCritical = (alternativeHypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D"))
                ? alpha / 2.0
                : alpha;

        this.critical = NormalMath.searchNormalQuantile(cdfCritical);

        this.stdError1 = sigma / sqrt(this.n1);
        this.stdError2 = sigma2 / sqrt(this.n2);
        // error estándar combinado de ambas muestras
        this.pooledStdError = sqrt(pow(sigma, 2) / this.n1 + pow(sigma2, 2) / this.n2);

        this.tailName = getTailName();

        this.conclusionText = describeHypothesis();

        this.criticalLabel = alternativeHypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")
                ? "Z(α/2)"
                : "Z(α)";

        this.p = computePValue();

        this.alfa = alternativeHypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D") ? alpha / 2 : alpha;

        // ─── RESULTS ──────────────────────────────────────────────────────────
        this.results = buildResults(alpha);
    }

    // ══════════════════════════════════════════════════════════
    //  RESULTS
    // ══════════════════════════════════════════════════════════

    public final HashMap<String, String> buildResults(double alpha) {

        // A new map on each call. At most one of the three blocks runs, because the hypothesis
        // strings are distinct. When none matches, the p-value stays 0.0 and both texts stay
        // empty.
        HashMap<String, String> results = new HashMap<>();

        double      pValue;
        String      decision;
        String      conclusions;

        pValue = 0.0; decision = ""; conclusions = "";

        // ── BILATERAL (zBilateral) ─────────────────────────────────────────────
        if (hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")) {

            // Doubles the tail beyond t: if normalCdf(1.414) returns 0.921, then t>0 gives
            // 2·(1−0.921)=0.158; for t≤0 the lower tail is doubled instead.
            double assa = normal.normalCdf(t);
            pValue = 2 * (t > 0.0
                    ? (1 - assa)
                    : assa);

            // HTML fragment built from localized strings; getColor returns an int, so the font
            // colour attribute receives its decimal form.
            decision =       context.getString(R.string.A1PHT_si) + " -" + criticalLabel +
                    "≤Zcal≤" + criticalLabel + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                    + "<br> → " + context.getString(R.string.A1PHT_SeAcepta) + "</font>";

            // Acceptance is decided by Z against ±|critical|, inclusive at both ends; each branch
            // prints its p-value sentence without comparing p to α itself.
            if (-abs(critical) <= t && abs(critical) >= t) {
                //  p >= α por lo tanto Aceptamos Ho
                conclusions = context.getString(R.string.A1PHT_51Como) + " " + helper.roundToThousandths(pValue)
                        + " ≥ " + this.alpha
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeAcepta)
                        + ": μ₁ - μ₂ = " + difference + "</font><br>"
                        + context.getString(R.string.A1PHT_52Como) + " -" + helper.roundToThousandths(abs(critical))
                        + " ≤ " + t + " ≤ " + helper.roundToThousandths(abs(critical))
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeAcepta)
                        + ": μ₁ - μ₂ = " + difference + "</font>";
            } else {
                //  p < α por lo tanto rechazamos Ho
                conclusions = context.getString(R.string.A1PHT_51Como) + " " + this.alpha
                        + " > " + helper.roundToThousandths(pValue)
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeRechaza)
                        + ": μ₁ - μ₂ = " + difference + "</font><br>";

                // At most one of these two holds in the reject branch, because t lies outside
                // [−|c|, |c|]; a NaN t fails both, leaving only the p-value sentence.
                if (t < -abs(critical)) {
                    conclusions = conclusions + context.getString(R.string.A1PHT_52Como) + " -"
                            + helper.roundToThousandths(abs(critical))
                            + " > " + helper.roundToThousandths(t)
                            + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                            + "<br> → " + context.getString(R.string.A1PHT_SeRechaza)
                            + ": μ₁ - μ₂ = " + difference + "</font>";
                }

                if (t > abs(critical)) {
                    conclusions = conclusions + context.getString(R.string.A1PHT_52Como) + " " + t
                            + " > " + helper.roundToThousandths(abs(critical))
                            + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                            + "<br> → " + context.getString(R.string.A1PHT_SeRechaza)
                            + ": μ₁ - μ₂ = " + difference + "</font>";
                }
            }
        }

        // ── UNILATERAL (zUnilateralIzquierda) ─────────────────────────────────────────────
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")) {

            // Left tail: p is the lower-tail area normalCdf(t).
            pValue = normal.normalCdf(t);
            decision =       context.getString(R.string.A1PHT_si) + " Zcal ≥ -" + criticalLabel
                    + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                    + "<br> → " + context.getString(R.string.A1PHT_SeAcepta)
                    + "</font><br>" + context.getString(R.string.A1PHT_si) + " Zcal < -" + criticalLabel
                    + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                    + "<br> → " + context.getString(R.string.A1PHT_SeRechaza) + "</font>";

            // Rejects only when t is strictly below −|critical|; a t exactly equal to it is
            // accepted.
            if (-abs(critical) > t) {
                //  p < α por lo tanto rechazamos Ho
                conclusions = context.getString(R.string.A1PHT_51Como) + " " + this.alpha
                        + " > " + helper.roundToThousandths(pValue)
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeRechaza)
                        + ": μ₁ - μ₂ ≥ " + difference + "</font><br>"
                        + context.getString(R.string.A1PHT_52Como) + " " + t
                        + " < " + helper.roundToThousandths(-abs(critical))
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeRechaza)
                        + ": μ₁ - μ₂ ≥ " + difference + "</font>";
            } else {
                //  p >= α por lo tanto Aceptamos Ho
                conclusions = context.getString(R.string.A1PHT_51Como) + " " + helper.roundToThousandths(pValue)
                        + " ≥ " + this.alpha
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeAcepta)
                        + ": μ₁ - μ₂ ≥ " + difference + "</font><br>"
                        + context.getString(R.string.A1PHT_52Como) + " " + t
                        + " ≥ " + helper.roundToThousandths(-abs(critical))
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeAcepta)
                        + ": μ₁ - μ₂ ≥ " + difference + "</font>";
            }
        }

        // ── UNILATERAL (zUnilateralDerecha) ───────────────────────────────────────────────
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) {

            // Right tail: p is the upper-tail area 1 − normalCdf(t).
            pValue = 1 - normal.normalCdf(t);
            decision =      context.getString(R.string.A1PHT_si) + " Zcal ≤ " + criticalLabel
                    + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                    + "<br> → " + context.getString(R.string.A1PHT_SeAcepta)
                    + "</font><br>" + context.getString(R.string.A1PHT_si) + " Zcal > " + criticalLabel
                    + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                    + "<br> → " + context.getString(R.string.A1PHT_SeRechaza) + "</font>";

            // Rejects only when t is strictly above |critical|; t=1.414 with |critical|=1.645
            // falls into the accepting else branch.
            if (t > abs(critical)) {
                //  p < α por lo tanto rechazamos Ho
                conclusions = context.getString(R.string.A1PHT_51Como) + " " + this.alpha
                        + " > " + helper.roundToThousandths(pValue)
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeRechaza)
                        + ": μ₁ - μ₂ ≤ " + difference + "</font><br>"
                        + context.getString(R.string.A1PHT_52Como) + " " + t
                        + " > " + helper.roundToThousandths(abs(critical))
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeRechaza)
                        + ": μ₁ - μ₂ ≤ " + difference + "</font>";
            } else {
                //  p >= α por lo tanto Aceptamos Ho
                conclusions = context.getString(R.string.A1PHT_51Como) + " " + helper.roundToThousandths(pValue)
                        + " ≥ " + this.alpha
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeAcepta)
                        + ": μ₁ - μ₂ ≤ " + difference + "</font><br>"
                        + context.getString(R.string.A1PHT_52Como) + " " + t
                        + " ≤ " + helper.roundToThousandths(abs(critical))
                        + "<b><font color='" + context.getColor(R.color.bg_box) + "'>"
                        + "<br> → " + context.getString(R.string.A1PHT_SeAcepta)
                        + ": μ₁ - μ₂ ≤ " + difference + "</font>";
            }
        }

        // Stores the alpha argument, not alfa, so the two-sided test reports the full level;
        // lookups must use these exact key strings.
        results.put("ns", String.valueOf(alpha));
        results.put("p", String.valueOf(pValue));
        results.put("desicion", decision);
        results.put("conclusiones", conclusions);

        return results;
    }

    // ══════════════════════════════════════════════════════════
    //  MÉTODOS
    // ══════════════════════════════════════════════════════════

    public final String getTailName() {

        // Returns an internal tail identifier, empty when no hypothesis form matches.
        String tailName = "";

        if (hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D"))
            tailName = "bilateral";
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D"))
            tailName = "UnilateralIzquierda";
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"))
            tailName = "UnilateralDerecha";

        return tailName;

    }

    public final String describeHypothesis() {

        String description = "";

        // Joins the localized null and alternative labels with the relation and D, split by <br>;
        // StringBuilder appends a double, so D=0 renders as "μ₁ - μ₂ = 0.0".
        if (hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D"))
            description = (
                    new StringBuilder(context.getString(R.string.A1PHZ_PHIgualNula))
                            .append(" μ₁ - μ₂ = ").append(difference).append("<br>")
                            .append(context.getString(R.string.A1PHZ_PHIgualAlterna)).append(" μ₁ - μ₂ ≠ ").append(difference)
            ).toString();

        if (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D"))
            description = (
                    new StringBuilder(context.getString(R.string.A1PHZ_PHIgualNula))
                            .append(" μ₁ - μ₂ ≥ ").append(difference).append("<br>")
                            .append(context.getString(R.string.A1PHZ_PHIgualAlterna)).append(" μ₁ - μ₂ < ").append(difference)
            ).toString();

        if (hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"))
            description = (
                    new StringBuilder(context.getString(R.string.A1PHZ_PHIgualNula))
                            .append(" μ₁ - μ₂ ≤ ").append(difference).append("<br>")
                            .append(context.getString(R.string.A1PHZ_PHIgualAlterna)).append(" μ₁ - μ₂ > ").append(difference)
            ).toString();

        return description;
    }

    public final double computePValue() {

        double pValue = 0.0;
        double cdf;

        // Same three tail formulas as in buildResults, so a change to one must be made to the
        // other.
        if (hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")) {
            cdf = normal.normalCdf(t);
            pValue = 2 * (t > 0.0
                    ? (1 - cdf)
                    : cdf);
        }

        // Lower-tail area for the left-sided alternative.
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D"))
            pValue = normal.normalCdf(t);

        // Upper-tail area for the right-sided alternative.
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"))
            pValue = 1 - normal.normalCdf(t);

        return pValue;

    }

    public final double computeTStatistic() {
        // Z = (x̄₁ − x̄₂ − D) / √(σ₁²/n1 + σ₂²/n2); means 10 and 8, D=0, σ₁=2, n1=4, σ₂=3, n2=9
        // give 2/√2 ≈ 1.414. The denominator matches pooledStdError, which the constructors
        // compute later.
        return (mean1 - mean2 - difference) / (sqrt(pow(sigma1, 2) / this.n1 + pow(sigma2, 2) / this.n2));
    }

    /** Varianza muestral S₁² */
    public final double varianceOfGroup1(int numSamples) {
        // Case 1 squares stdDev1 and never touches sample1. The default branch divides by n1−1, so
        // a one-element sample gives 0.0/0, which is NaN. Case 0 throws NullPointerException.
        switch (numSamples) {
            case 0:
                throw new NullPointerException();

            case 1:
                return pow(stdDev1, 2);

            default:
                return Arrays.stream(sample1)
                        .map(x -> pow((x - mean1), 2))
                        .sum() / (n1 - 1);
        }
    }

    /** Varianza muestral S₂² */
    public final double varianceOfGroup2(int numSamples) {
        // Mirrors the group-1 method using stdDev2, sample2, mean2 and n2, with the same NaN for a
        // one-element sample.
        switch (numSamples) {
            case 0:
                throw new NullPointerException();

            case 1:
                return pow(stdDev2, 2);

            default:
                return Arrays.stream(sample2)
                        .map(x -> pow((x - mean2), 2))
                        .sum() / (n2 - 1);
        }
    }

    /**
     * Desviación estándar compartida y su factor de escala; los resultados no se usan
     */
    public static void pooledVariance(double var1, double var2, int n1, int n2) {
        double sp = sqrt(((n1 - 1) * var1 + (n2 - 1) * var2) / ((n1 + n2) - 2));
        double sp0 = sqrt((double) (n1 + n2) / (double) (n1 * n2));
    }
}
