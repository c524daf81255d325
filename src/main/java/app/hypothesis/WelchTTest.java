/*
 * Runs a Welch two-sample t test on two means and prepares display text for it. Either constructor
 * fills in means, variances and standard deviations, from given summary values or from raw sample
 * arrays. It then computes, in a fixed order, the t statistic, the Welch–Satterthwaite degrees of
 * freedom, the critical value, the standard errors, the labels, the p-value and a result map, with
 * later steps reading fields set by earlier ones. The hypothesis must be one of three exact
 * strings, which selects two-sided, left or right handling in the methods that branch on it. Any
 * other string leaves the type, hypothesis and result texts empty, and leaves p and the critical
 * value at zero.
 */
package app.hypothesis;

import text.TextBuilder;

import android.content.Context;

import app.codec.MiscHelpers;
import app.stats3.NormalMath;

import text.TextAppender;

import conclusion.ConclusionFormatter;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.math3.distribution.RealDistribution;
import org.apache.commons.math3.distribution.TDistribution;

import androidx.fragment.app.FragmentActivity;

/**
 * Every field is public, and only the constructors assign them; the compute methods return values
 * without storing them, so changing mean1 or sd1 afterwards leaves tStatistic, pValue and results
 * as they were.
 */
public final class WelchTTest {
    public final int sampleSize1;
    public final int sampleSize2;
    public final Context context;
    /**
     * Set only by the array constructor; the summary constructor leaves both null, so the data
     * branch of computeVariance1/2 needs the array constructor.
     */
    public double[] sample1;
    public double[] sample2;
    /**
     * Supplies tCdf, which computePValue and buildResults call with the statistic and roundedDf;
     * the critical value comes from commons-math TDistribution instead.
     */
    public final NormalMath tDistribution;
    public final MiscHelpers formatter;
    public double variance1;
    public double variance2;
    public double sd1;
    public double sd2;
    public double tStatistic;
    /**
     * Kept to five decimals; it drives the critical value and its label, while roundedDf is the
     * whole-number form passed to tCdf.
     */
    public double df;
    public int roundedDf;
    public double criticalValue;
    public double se1;
    public double se2;
    public double standardError;
    public String testTypeText;
    public String hypothesisDesc;
    public String criticalLabel;
    public double pValue;
    public double adjustedAlpha;
    public double mean1;
    public double mean2;
    /**
     * Keys are "ns", "p", "desicion" and "conclusiones", with every value stored as a string.
     */
    public HashMap<String, String> results;
    /**
     * Matched with equals against three exact strings, so spacing and symbols must agree character
     * for character.
     */
    public final String hypothesis;
    public final double alpha;
    public final double difference;

    /**
     * Summary form: variances are the squares of the given standard deviations (source 1), and
     * sample1/sample2 stay null.
     */
    public WelchTTest(
            FragmentActivity context,
            double alpha,
            String hypothesis,
            double difference,
            double mean1,
            double mean2,
            double sd1,
            double sd2,
            int sampleSize1,
            int sampleSize2
    ) {
        this.tDistribution = new NormalMath();
        this.formatter = new MiscHelpers();
        this.context = context;
        this.sampleSize1 = sampleSize1;
        this.sampleSize2 = sampleSize2;
        this.alpha = alpha;
        this.hypothesis = hypothesis;
        this.difference = difference;
        this.mean1 = mean1;
        this.mean2 = mean2;
        this.sd1 = sd1;
        this.sd2 = sd2;
        // Order matters from here: computeTStatistic reads the means and sd1/sd2,
        // computeCriticalValue and criticalText read df, and buildResults reads tStatistic,
        // roundedDf, criticalValue and criticalLabel, so each must already be set.
        this.variance1 = computeVariance1(1);
        this.variance2 = computeVariance2(1);
        this.tStatistic = computeTStatistic();
        // Example: variances 4 and 9 with sizes 10 and 15 give a df of about 22.9927, which is
        // stored here as 23 and as 22.9927 in df.
        this.roundedDf = roundedDegreesOfFreedom(this.variance1, this.variance2, sampleSize1, sampleSize2);
        this.df = degreesOfFreedom(this.variance1, this.variance2, sampleSize1, sampleSize2);
        this.criticalValue = computeCriticalValue();
        this.se1 = this.sd1 / Math.sqrt(sampleSize1);
        this.se2 = this.sd2 / Math.sqrt(sampleSize2);
        // Same quantity as the t denominator; with the numbers above it is sqrt(0.4 + 0.6) = 1.
        this.standardError = Math.sqrt(this.variance1 / sampleSize1 + this.variance2 / sampleSize2);
        this.testTypeText = testType();
        this.hypothesisDesc = hypothesisText();
        this.criticalLabel = criticalText();
        this.pValue = computePValue();
        // Twice alpha for either one-sided hypothesis and alpha otherwise, so 0.05 becomes 0.1.
        this.adjustedAlpha = (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D") ||
                hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) ? (2.0 * alpha) : alpha;
        // Receives alpha, not adjustedAlpha, so "ns" holds the alpha given to the constructor;
        // this call must come last because it reads the fields set above.
        this.results = buildResults(alpha);
    }

    /**
     * Raw-data form: the means come from the arrays, the variances are sample variances (source
     * 2), and sd1/sd2 are their square roots.
     */
    public WelchTTest(
            FragmentActivity context,
            double[] sample1,
            double[] sample2,
            double alpha,
            String hypothesis,
            double difference
    ) {
        this.tDistribution = new NormalMath();
        this.formatter = new MiscHelpers();
        this.context = context;
        this.sample1 = sample1;
        this.sample2 = sample2;
        this.sampleSize1 = sample1.length;
        this.sampleSize2 = sample2.length;
        this.alpha = alpha;
        this.hypothesis = hypothesis;
        this.difference = difference;
        // getAsDouble throws NoSuchElementException for an empty array, so each sample needs at
        // least one value.
        this.mean1 = Arrays.stream(sample1).average().getAsDouble();
        this.mean2 = Arrays.stream(sample2).average().getAsDouble();
        // Must follow the mean assignments, because the variance sums squared deviations from
        // mean1/mean2.
        this.variance1 = computeVariance1(2);
        this.variance2 = computeVariance2(2);
        // Set before computeTStatistic, which reads sd1/sd2 and not the variances.
        this.sd1 = Math.sqrt(this.variance1);
        this.sd2 = Math.sqrt(this.variance2);
        this.tStatistic = computeTStatistic();
        this.roundedDf = roundedDegreesOfFreedom(this.variance1, this.variance2, this.sampleSize1, this.sampleSize2);
        this.df = degreesOfFreedom(this.variance1, this.variance2, this.sampleSize1, this.sampleSize2);
        this.criticalValue = computeCriticalValue();
        this.se1 = this.sd1 / Math.sqrt(this.sampleSize1);
        this.se2 = this.sd2 / Math.sqrt(this.sampleSize2);
        this.standardError = Math.sqrt(this.variance1 / this.sampleSize1 + this.variance2 / this.sampleSize2);
        this.testTypeText = testType();
        this.hypothesisDesc = hypothesisText();
        this.criticalLabel = criticalText();
        this.pValue = computePValue();
        this.adjustedAlpha = (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D") ||
                hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) ? (2.0 * alpha) : alpha;
        this.results = buildResults(alpha);
    }

    /**
     * The ≥ hypothesis (alternative <) maps to the left-tailed key and the ≤ hypothesis
     * (alternative >) to the right-tailed key; unmatched strings give "".
     */
    public final String testType() {
        String hypothesis = this.hypothesis;
        return hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")
                ? "bilateral"
                : hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")
                ? "UnilateralIzquierda"
                : hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")
                ? "UnilateralDerecha"
                : "";
    }

    /**
     * Builds two lines joined by <br>: the null hypothesis with its relation and D, then the
     * alternative with the opposite relation and D. D goes through StringBuilder.append(double),
     * so a difference of 0 prints as 0.0.
     */
    public final String hypothesisText() {
        String hypothesis = this.hypothesis;
        double difference = this.difference;
        Context context = this.context;

        if (hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")) {
            StringBuilder sb = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHZ_PHIgualNula, sb, " μ₁ - μ₂ = ");
            sb.append(difference);
            sb.append("<br>");
            sb.append(context.getString(R.string.A1PHZ_PHIgualAlterna));
            sb.append(" μ₁ - μ₂ ≠ ");
            sb.append(difference);
            return sb.toString();
        } else if (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")) {
            StringBuilder sb = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHZ_PHIgualNula, sb, " μ₁ - μ₂ ≥ ");
            sb.append(difference);
            sb.append("<br>");
            sb.append(context.getString(R.string.A1PHZ_PHIgualAlterna));
            sb.append(" μ₁ - μ₂ < ");
            sb.append(difference);
            return sb.toString();
        } else if (hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) {
            StringBuilder sb = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHZ_PHIgualNula, sb, " μ₁ - μ₂ ≤ ");
            sb.append(difference);
            sb.append("<br>");
            sb.append(context.getString(R.string.A1PHZ_PHIgualAlterna));
            sb.append(" μ₁ - μ₂ > ");
            sb.append(difference);
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Starts from the two-sided α/2 label and switches to α only for the two one-sided hypotheses,
     * so an unmatched hypothesis keeps the α/2 text.
     */
    public final String criticalText() {
        double df = this.df;
        String valCriticalTXT = "t(α/2, " + MiscHelpers.roundToThousandths(df) + ")";
        if ((this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")
                || this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D"))) {
            valCriticalTXT = "t(α, " + MiscHelpers.roundToThousandths(this.df) + ")";
        }
        return valCriticalTXT;
    }

    public final double computePValue() {
        double tCalc = this.tStatistic;
        double dfRounded = this.roundedDf;
        // The tCdf value is used directly as the two-sided p; each one-sided case halves it and
        // picks a tail by the sign of t.
        double cdf = tDistribution.tCdf(tCalc, dfRounded);
        double pValue;
        String hypothesis = this.hypothesis;
        // Unmatched hypotheses fall through every branch below and return 0.0.
        pValue = hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D") ? cdf : 0.0;
        // Left-tailed example: a tCdf value of 0.2 gives 0.1 when t is negative and 0.9 when t ≥
        // 0.
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")) {
            double tCalc1 = this.tStatistic;
            pValue = cdf / 2.0;
            if (tCalc1 >= 0) {
                pValue = 1.0 - pValue;
            }
        }

        // Right-tailed mirror: the same 0.2 gives 0.1 when t ≥ 0 and 0.9 when t < 0.
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) {
            if (this.tStatistic >= 0) {
                pValue = cdf / 2.0;
            } else {
                pValue = 1.0 - cdf / 2.0;
            }
        }

        return pValue;
    }

    /**
     * Example: means 10 and 8, D 0.5, sds 2 and 3, and sizes 10 and 15 give (10 − 8 − 0.5) /
     * sqrt(0.4 + 0.6) = 1.5. Zero spread in both samples makes the denominator 0, so the result is
     * infinite or NaN.
     */
    public final double computeTStatistic() {
        double difference = mean1 - mean2 - this.difference;
        double stdErr = Math.sqrt(Math.pow(sd1, 2.0) / sampleSize1 + Math.pow(sd2, 2.0) / sampleSize2);
        return difference / stdErr;
    }

    /**
     * Welch–Satterthwaite df, (a + b)² / (a²/(n−1) + b²/(m−1)) with a = var1/n and b = var/m,
     * rounded to five decimals and then to a whole number.
     */
    public static int roundedDegreesOfFreedom(double var1, double var, int n, int m) {
        double variance$1Term = var1 / (double) n;
        double variance$2Term = var / (double) m;
        double denom = Math.pow(variance$1Term + variance$2Term, 2.0);
        double term1 = Math.pow(variance$1Term, 2.0) / (double) (n - 1);
        double term2 = Math.pow(variance$2Term, 2.0) / (double) (m - 1);
        double df = denom / (term1 + term2);
        // Rounding to five decimals first means a value such as 22.449999999 becomes 22.45 before
        // the cut below.
        df = (Math.round(df * 100000.0)) / 100000.0;
        // The cut is .45 instead of .5: 22.9927 rounds up to 23 and 22.45 rounds up to 23, but
        // 22.44 rounds down to 22.
        boolean frac = df >= Math.floor(df) + 0.45;
        return (int) (frac ? Math.ceil(df) : Math.floor(df));
    }

    /**
     * Same formula without the whole-number step; both results are stored by the constructors.
     */
    public static double degreesOfFreedom(double var1, double var, int n, int m) {
        double variance$1Term = var1 / (double) n;
        double variance$2Term = var / (double) m;
        double denom = Math.pow(variance$1Term + variance$2Term, 2.0);
        double term1 = Math.pow(variance$1Term, 2.0) / (double) (n - 1);
        double term2 = Math.pow(variance$2Term, 2.0) / (double) (m - 1);
        double result = denom / (term1 + term2);
        return Math.round(result * 100000.0) / 100000.0;
    }

    /**
     * Recomputes p with the same tail rules as computePValue, then builds a decision-rule text and
     * a conclusion text for the matching hypothesis. The accept/reject branch is chosen by
     * comparing tStatistic with ±|criticalValue|, and p and alpha appear only in the wording;
     * significance is only echoed under "ns".
     */
    public final HashMap<String, String> buildResults(double significance) {
        HashMap<String, String> results = new HashMap<>();
        double tCalc = this.tStatistic;
        double dfRounded = this.roundedDf;
        double cdf = tDistribution.tCdf(tCalc, dfRounded);
        double pValue = 0.0;
        String decision = "";
        String conclusiones = "";
        String hypothesis = this.hypothesis;
        double alpha1 = this.alpha;
        double diferencia = this.difference;
        Context context1 = this.context;
        // Two-sided: the rule text shows the label on both sides of tcal, and acceptance needs
        // −|c| ≤ t ≤ |c|.
        if (hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")) {
            pValue = cdf;
            StringBuilder sb2 = new StringBuilder();
            TextAppender.appendResource(context1, R.string.A1PHT_si, sb2, " -");
            sb2.append(criticalLabel);
            sb2.append("≤tcal≤").append(criticalLabel);
            sb2.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
            sb2.append("<br> → ");
            sb2.append(context1.getString(R.string.A1PHT_SeAcepta));
            sb2.append("</font>");
            decision = sb2.toString();
            // Both bounds are inclusive, so with c = 2.069 a t of exactly 2.069 is accepted; a NaN
            // t fails both comparisons and goes to rejection.
            if (-Math.abs(criticalValue) <= this.tStatistic && Math.abs(criticalValue) >= this.tStatistic) {
                String como = context1.getString(R.string.A1PHT_51Como);
                StringBuilder accepted = TextBuilder.startWith(como + " " + MiscHelpers.roundToThousandths(pValue) + " ≥ " + alpha1
                        + "<b><font color='" + context1.getColor(R.color.bg_box) + "'><br> → "
                        + context1.getString(R.string.A1PHT_SeAcepta) + ": μ₁ - μ₂ = " + diferencia + "</font><br>");
                TextAppender.appendResource(context1, R.string.A1PHT_52Como, accepted, " -");
                accepted.append(MiscHelpers.roundToThousandths(Math.abs(criticalValue)));
                accepted.append(" ≤ ");
                TextAppender.appendNumber(tStatistic, accepted, " ≤ ");
                accepted.append(MiscHelpers.roundToThousandths(Math.abs(criticalValue)));
                accepted.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
                accepted.append("<br> → ");
                TextAppender.appendResource(context1, R.string.A1PHT_SeAcepta, accepted, ": μ₁ - μ₂ = ");
                conclusiones = ConclusionFormatter.appendValue(accepted,diferencia,"</font>");
            } else {
                StringBuilder rejected = new StringBuilder();
                TextAppender.appendResource(context1, R.string.A1PHT_51Como, rejected, " ");
                rejected.append(alpha1).append(" > ");
                rejected.append(MiscHelpers.roundToThousandths(pValue));
                rejected.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
                rejected.append("<br> → ");
                TextAppender.appendResource(context1, R.string.A1PHT_SeRechaza, rejected, ": μ₁ - μ₂ = ");
                conclusiones = ConclusionFormatter.appendValue(rejected,diferencia, "</font><br>");
                if (this.tStatistic < -Math.abs(criticalValue)) {
                    // Each extra block starts from the conclusion built so far and replaces it
                    // with the longer text.
                    StringBuilder extra = TextBuilder.startWith(conclusiones);
                    TextAppender.appendResource(context1, R.string.A1PHT_52Como, extra, " -");
                    extra.append(MiscHelpers.roundToThousandths(Math.abs(criticalValue)));
                    extra.append(" > ").append(MiscHelpers.roundToThousandths(tStatistic));
                    extra.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
                    extra.append("<br> → ");
                    TextAppender.appendResource(context1, R.string.A1PHT_SeRechaza, extra, ": μ₁ - μ₂ = ");
                    conclusiones = ConclusionFormatter.appendValue(extra, diferencia, "</font>");
                }
                if (this.tStatistic > Math.abs(criticalValue)) {
                    StringBuilder extra = TextBuilder.startWith(conclusiones);
                    TextAppender.appendResource(context1, R.string.A1PHT_52Como, extra, " ");
                    TextAppender.appendNumber(tStatistic, extra, " > ");
                    extra.append(MiscHelpers.roundToThousandths(Math.abs(criticalValue)));
                    extra.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
                    extra.append("<br> → ");
                    TextAppender.appendResource(context1, R.string.A1PHT_SeRechaza, extra, ": μ₁ - μ₂ = ");
                    conclusiones = ConclusionFormatter.appendValue(extra, diferencia, "</font>");
                }
            }
        }
        // Left-tailed: rejection needs t < −|c|, so a t equal to −|c| is accepted.
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")) {
            double tCalc1 = this.tStatistic;
            pValue = cdf / 2.0;
            if (tCalc1 >= 0) {
                pValue = 1.0 - pValue;
            }

            // decisión
            StringBuilder sb2 = new StringBuilder();
            TextAppender.appendResource(context1, R.string.A1PHT_si, sb2, " tcal ≥ -");
            sb2.append(criticalLabel);
            sb2.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
            sb2.append("<br> → ");
            sb2.append(context1.getString(R.string.A1PHT_SeAcepta));
            sb2.append("</font>");
            sb2.append("<br>");
            // The decision text holds both rules, the accept rule then the reject rule, separated
            // by <br>.
            StringBuilder decisionText = TextBuilder.startWith(sb2.toString());
            TextAppender.appendResource(context1, R.string.A1PHT_si, decisionText, " tcal < -");
            decisionText.append(criticalLabel);
            decisionText.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
            decisionText.append("<br> → ");
            decisionText.append(context1.getString(R.string.A1PHT_SeRechaza)).append("</font>");
            decision = decisionText.toString();

            if (-Math.abs(this.criticalValue) > this.tStatistic) {
                StringBuilder rejected = new StringBuilder();
                TextAppender.appendResource(context1, R.string.A1PHT_51Como, rejected, " ");
                rejected.append(alpha1).append(" > ");
                rejected.append(MiscHelpers.roundToThousandths(pValue));
                rejected.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
                rejected.append("<br> → ");
                TextAppender.appendResource(context1, R.string.A1PHT_SeRechaza, rejected, ": μ₁ - μ₂ ≥ ");
                // The first sentence, closed with </font><br>, seeds the detail builder, so both
                // sentences end up in conclusiones.
                StringBuilder detail = TextBuilder.startWith(ConclusionFormatter.appendValue(rejected,diferencia,"</font><br>"));
                TextAppender.appendResource(context1, R.string.A1PHT_52Como, detail, " ");
                TextAppender.appendNumber(tStatistic, detail, " < ");
                detail.append(MiscHelpers.roundToThousandths(-Math.abs(criticalValue)));
                detail.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
                detail.append("<br> → ");
                TextAppender.appendResource(context1, R.string.A1PHT_SeRechaza, detail, ": μ₁ - μ₂ ≥ ");
                conclusiones = ConclusionFormatter.appendValue(detail,diferencia,"</font>");
            } else {
                String como = context1.getString(R.string.A1PHT_51Como);
                StringBuilder accepted = TextBuilder.startWith(como + " " + MiscHelpers.roundToThousandths(pValue) + " ≥ " + alpha1
                        + "<b><font color='" + context1.getColor(R.color.bg_box) + "'><br> → "
                        + context1.getString(R.string.A1PHT_SeAcepta) + ": μ₁ - μ₂ ≥ " + diferencia + "</font><br>");
                TextAppender.appendResource(context1, R.string.A1PHT_52Como, accepted, " ");
                TextAppender.appendNumber(tStatistic, accepted, " ≥ ");
                accepted.append(MiscHelpers.roundToThousandths(-Math.abs(criticalValue)));
                accepted.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'>");
                accepted.append("<br> → ");
                TextAppender.appendResource(context1, R.string.A1PHT_SeAcepta, accepted, ": μ₁ - μ₂ ≥ ");
                conclusiones = ConclusionFormatter.appendValue(accepted,diferencia,"</font>");
            }
        }

        // Right-tailed: rejection needs t > |c|, so a t equal to |c| is accepted.
        if (hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) {
            // Same tail rule as computePValue's right-tailed case: half the tCdf value when t ≥ 0,
            // and its complement otherwise.
            double tCalc1 = this.tStatistic; pValue = cdf / 2.0; if (!(tCalc1 >= 0)) pValue = 1.0 - pValue;
            StringBuilder sb=new StringBuilder();
            TextAppender.appendResource(context1, R.string.A1PHT_si, sb," tcal ≤ "); sb.append(criticalLabel).append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'><br> → ").append(context1.getString(R.string.A1PHT_SeAcepta)).append("</font><br>");
            StringBuilder decisionText = TextBuilder.startWith(sb.toString());
            TextAppender.appendResource(context1, R.string.A1PHT_si, decisionText," tcal > "); decisionText.append(criticalLabel).append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'><br> → ").append(context1.getString(R.string.A1PHT_SeRechaza)).append("</font>");
            decision=decisionText.toString();
            if(this.tStatistic>Math.abs(criticalValue)){
                StringBuilder rejected=new StringBuilder();
                TextAppender.appendResource(context1, R.string.A1PHT_51Como, rejected," ");
                rejected.append(alpha1).append(" > ");
                rejected.append(MiscHelpers.roundToThousandths(pValue));
                rejected.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'><br> → ");
                TextAppender.appendResource(context1, R.string.A1PHT_SeRechaza, rejected, ": μ₁ - μ₂ ≤ ");
                StringBuilder detail = TextBuilder.startWith(ConclusionFormatter.appendValue(rejected,diferencia,"</font><br>"));
                TextAppender.appendResource(context1, R.string.A1PHT_52Como, detail," ");
                TextAppender.appendNumber(tStatistic, detail, " > ");
                detail.append(MiscHelpers.roundToThousandths(Math.abs(criticalValue)));
                detail.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'><br> → ");
                TextAppender.appendResource(context1, R.string.A1PHT_SeRechaza, detail, ": μ₁ - μ₂ ≤ ");
                conclusiones = ConclusionFormatter.appendValue(detail, diferencia, "</font>");
            } else {
                String como = context1.getString(R.string.A1PHT_51Como);
                StringBuilder accepted = TextBuilder.startWith(como + " " + MiscHelpers.roundToThousandths(pValue) + " ≥ " + alpha1
                        + "<b><font color='" + context1.getColor(R.color.bg_box) + "'><br> → "
                        + context1.getString(R.string.A1PHT_SeAcepta) + ": μ₁ - μ₂ ≤ " + diferencia + "</font><br>");
                TextAppender.appendResource(context1, R.string.A1PHT_52Como, accepted," ");
                TextAppender.appendNumber(tStatistic, accepted, " ≤ ");
                accepted.append(MiscHelpers.roundToThousandths(Math.abs(criticalValue)));
                accepted.append("<b><font color='").append(context1.getColor(R.color.bg_box)).append("'><br> → ");
                TextAppender.appendResource(context1, R.string.A1PHT_SeAcepta, accepted, ": μ₁ - μ₂ ≤ ");
                conclusiones= ConclusionFormatter.appendValue(accepted,diferencia,"</font>");
            }
        }

        // An unmatched hypothesis arrives here with p 0.0 and empty decision and conclusion
        // strings; p is stored unrounded through String.valueOf.
        results.put("ns", String.valueOf(significance));
        results.put("p", String.valueOf(pValue));
        results.put("desicion", decision);
        results.put("conclusiones",conclusiones);
        return results;
    }

    /**
     * Upper quantile of a t distribution with the fractional df: 1 − α/2 for the two-sided test
     * and 1 − α for either one-sided test, so α 0.05 gives the 0.975 or the 0.95 quantile. Callers
     * take −|c| as the lower bound. A df of zero or less makes the TDistribution constructor
     * throw, and unmatched hypotheses return 0.0.
     */
    public final double computeCriticalValue() {
        RealDistribution tdist = new TDistribution(this.df);
        double critical = 0.0;
        if(this.hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")) critical = tdist.inverseCumulativeProbability(1.0 - alpha / 2.0);
        if (this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D") ||
                this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) critical = tdist.inverseCumulativeProbability(1.0 - alpha);
        if (this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")) critical = critical;
        if (this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) critical =  critical;
        return critical;
    }

    // source 1: square of the given standard deviation; source 2: sample variance of the data
    public final double computeVariance1(int source) {
        // throw null raises a NullPointerException, so source 0 fails outright, and any value
        // other than 0 or 1 takes the data path.
        if (source == 0) {
            throw null;
        }
        if (source == 1) {
            return Math.pow(sd1, 2.0);
        }
        // Divides by n − 1 and reads sample1 and mean1, so it needs the array constructor; for
        // example {2, 4, 6} has mean 4, squared deviations 4 + 0 + 4 = 8, and 8 / 2 = 4. A single
        // value gives 0.0 / 0, which is NaN.
        return Arrays.stream(sample1)
                .map(x -> Math.pow(x - mean1, 2.0))
                .sum() / (sampleSize1 - 1);
    }

    // source 1: square of the given standard deviation; source 2: sample variance of the data
    public final double computeVariance2(int source) {
        // Same source handling as computeVariance1, applied to sd2.
        if (source == 0) {
            throw null;
        }
        if (source == 1) {
            return Math.pow(sd2, 2.0);
        }
        // Sample variance of sample2 about mean2 with the same n − 1 divisor, so a one-element
        // sample2 also yields NaN.
        return Arrays.stream(sample2)
                .map(x -> Math.pow(x - mean2, 2.0))
                .sum() / (sampleSize2 - 1);
    }
}
