/*
 * Performs a one-sample t test of a mean against hypothesizedMean and renders the outcome as
 * HTML-marked display text. Each constructor fills every statistic in a fixed order, and each step
 * reads fields set by earlier steps. The order is variance and standard deviation, then the t
 * statistic, p-value, critical t and standard error, then the hypothesis text, critical label,
 * results map and tail name. The hypothesis string selects the tail and must equal one of three
 * exact literals. Any other value leaves the tail name, hypothesis text, decision and conclusion
 * empty and the p-value at 0.0.
 */
package hypothesis;

import android.content.Context;

import conclusion.ConclusionFormatter;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.Arrays;
import java.util.HashMap;

import app.codec.MiscHelpers;

import app.runnables.Comparison;

import app.stats3.NormalMath;

import androidx.fragment.app.FragmentActivity;

public final class CalleRen {
    public final Context context;
    /**
     * Raw observations. Only the sample constructor sets this; it is null when the test is built
     * from summary values. For that reason the summary constructor must not reach the summing
     * branch of computeVariance.
     */
    public double[] samples;
    public final int sampleSize;
    /**
     * Starts as the given significance level but is doubled for one-tailed tests before the
     * quantile lookup. It can therefore differ from "ns": alpha 0.05 in a one-tailed test leaves
     * 0.1 here while "ns" stays "0.05".
     */
    public double alpha;
    public double mean;
    public double stdDev;
    public double variance;
    public double stdErr;
    public double tStat;
    public double tCritical;
    public final double hypothesizedMean;
    public double pValue;
    /**
     * Display strings filled by buildResults: "desicionT" holds the decision rule, "conclusiones"
     * the conclusion sentences and "ns" the significance level as text.
     */
    public HashMap<String, String> results;
    public String criticalLabel;
    public String tailName;
    public final String hypothesis;
    public String nullText;
    public final NormalMath formatter = new NormalMath();
    public final MiscHelpers format = new MiscHelpers();

    /**
     * Builds the test from a known mean, standard deviation and sample size n; n − 1 is used as
     * the degrees of freedom throughout.
     */
    public CalleRen(
            FragmentActivity context,
            double alpha,
            String hypothesis,
            double hypothesizedMean,
            double mean,
            double stdDev,
            int n
    ) {
        this.context = context;
        this.alpha = alpha;
        this.hypothesis = hypothesis;
        this.hypothesizedMean = hypothesizedMean;
        this.mean = mean;
        this.stdDev = stdDev;
        sampleSize = n;
        // The summary constructor passes mode 1 and the sample constructor passes mode 2.
        // computeVariance squares stdDev when Comparison.matches(1, mode) holds, so stdDev must be
        // assigned above this call.
        variance = computeVariance(1);
        // one-tailed tests look up the quantile at twice the significance level
        if (hypothesis.equals("H₀: μ ≥ u → Hₐ: μ < u") || hypothesis.equals("H₀: μ ≤ u → Hₐ: μ > u")) {
            this.alpha = 2 * alpha;
        }

        // Worked example: mean 52, hypothesizedMean 50, stdDev 4 and n 16 give a standard error of
        // 4 / 4 = 1 and a tStat of 2.
        tStat = (mean - hypothesizedMean) / (stdDev / Math.sqrt(n));
        // computePValue reads tStat and hypothesis, so it must come after the tStat assignment.
        pValue = computePValue();
        // Uses the possibly doubled field this.alpha, not the parameter, with n − 1 degrees of
        // freedom. The quantile is turned into a string by NormalMath.toStringOffset and parsed
        // back, so tCritical carries only the precision of that string.
        tCritical = Double.parseDouble(NormalMath.toStringOffset(
                formatter.tQuantile(this.alpha, n - 1)
        ));
        // Same quantity as the denominator of tStat. computeConfidenceInterval, called next, reads
        // it.
        stdErr = stdDev / Math.sqrt(n);
        computeConfidenceInterval();

        nullText = hypothesisText(context);
        // Must be set before buildResults, which embeds this field in the decision text.
        criticalLabel = criticalLabel();
        // Passes the parameter alpha, not the doubled field, so the conclusions and "ns" show the
        // level the caller gave.
        results = buildResults(alpha);
        tailName = tailName();
    }

    /**
     * Builds the test from raw observations. samplesAux must be non-empty, because
     * average().getAsDouble() throws NoSuchElementException on an empty array. With a single
     * value, the n − 1 divisor in the variance is zero.
     */
    public CalleRen(
            FragmentActivity context,
            double[] samplesAux,
            double alpha,
            String hypothesis2,
            double hypothesizedMean
    ) {
        int n;
        this.context = context;
        samples = samplesAux;
        sampleSize = n = samplesAux.length;
        this.alpha = alpha;
        hypothesis = hypothesis2;
        this.hypothesizedMean = hypothesizedMean;
        // The mean must be set before computeVariance(2), because VarianceTerm reads this.mean for
        // every value.
        mean = Arrays.stream(samplesAux).average().getAsDouble();
        // Sample variance with divisor n − 1: for 2, 4, 6 the mean is 4 and the squared deviations
        // sum to 8, so the variance is 8 / 2 = 4.
        variance = computeVariance(2);
        // one-tailed tests look up the quantile at twice the significance level
        if (hypothesis2.equals("H₀: μ ≥ u → Hₐ: μ < u")
                || hypothesis2.equals("H₀: μ ≤ u → Hₐ: μ > u")) {
            this.alpha = 2 * alpha;
        }
        // Derived from the variance here, whereas the summary constructor derives the variance
        // from stdDev; in the example above stdDev is 2.
        stdDev = Math.sqrt(variance);
        tStat = (mean - hypothesizedMean) / (stdDev / Math.sqrt(n));
        pValue = computePValue();
        tCritical = Double.parseDouble(NormalMath.toStringOffset(
                formatter.tQuantile(this.alpha, n - 1)
        ));
        stdErr = stdDev / Math.sqrt(n);
        computeConfidenceInterval();
        nullText = hypothesisText(context);
        criticalLabel = criticalLabel();
        results = buildResults(alpha);
        tailName = tailName();
    }

    /**
     * Maps each of the three hypothesis literals to its tail name; any other string yields an
     * empty name.
     */
    public final String tailName() {
        return hypothesis.equals("H₀: μ = u → Hₐ: μ ≠ u") ? "bilateral" : (
                hypothesis.equals("H₀: μ ≥ u → Hₐ: μ < u") ? "UnilateralIzquierda" : (
                        hypothesis.equals("H₀: μ ≤ u → Hₐ: μ > u") ? "UnilateralDerecha" : ""
                )
        );
    }

    /**
     * One-tailed tests label the critical value t(α, n − 1) and all other hypotheses t(α/2, n −
     * 1). With sampleSize 16, the two-tailed label is "t(α/2, 15)".
     */
    public final String criticalLabel() {
        return hypothesis.equals("H₀: μ ≥ u → Hₐ: μ < u") ||
                hypothesis.equals("H₀: μ ≤ u → Hₐ: μ > u") ?
                new StringBuilder()
                        .append("t(")
                        .append("α")
                        .append(", ")
                        .append(sampleSize - 1)
                        .append(")")
                        .toString() :
                new StringBuilder()
                        .append("t(")
                        .append("α")
                        .append("/2, ")
                        .append(sampleSize - 1)
                        .append(")")
                        .toString();
    }

    // The interval bounds are formatted but not kept.
    public final void computeConfidenceInterval() {
        // The margin is tCritical times stdErr: tCritical 2.131, stdErr 1 and mean 52 give bounds
        // 49.869 and 54.131.
        double errorMargin = tCritical * stdErr;
        double lowerBound = mean - errorMargin;
        double upperBound = mean + errorMargin;
        format.getClass();
        MiscHelpers.roundToThousandths(lowerBound);
        MiscHelpers.roundToThousandths(upperBound);
    }

    /**
     * The value from formatter.tCdf is treated as the two-tailed p-value and returned unchanged
     * for the two-sided hypothesis. One-tailed tests take half of it, or one minus half, depending
     * on the sign of tStat.
     */
    public final double computePValue() {
        double p;
        double df = sampleSize - 1;
        double twoSidedP = formatter.tCdf(tStat, df);
        // Starts at 0.0, which is what an unrecognized hypothesis string returns.
        double result = hypothesis.equals("H₀: μ = u → Hₐ: μ ≠ u") ? twoSidedP : 0.0;
        // Left tail with a two-tailed value of 0.06: tStat −2 gives 0.03, while tStat 2 gives 1 −
        // 0.03 = 0.97, because a positive statistic points away from μ < u.
        if (hypothesis.equals("H₀: μ ≥ u → Hₐ: μ < u")) {
            p = twoSidedP / 2;
            if (tStat >= 0) {
                p = 1 - p;
            }
            result = p;
        }
        // Right tail mirrors the left: tStat 2 gives 0.03 and tStat −2 gives 0.97. A tStat of
        // exactly 0 gives half the two-tailed value here, but one minus half in the left tail.
        if (hypothesis.equals("H₀: μ ≤ u → Hₐ: μ > u")) {
            if (tStat >= 0) {
                p = twoSidedP / 2;
            } else {
                p = 1 - twoSidedP / 2;
            }
            result = p;
        }
        return result;
    }

    /**
     * criticalRegion is the significance level printed in the conclusions and stored under "ns";
     * it is only displayed. The accept or reject branch is chosen by comparing tStat with
     * ±|tCritical|, so criticalLabel and pValue must already be set. If the hypothesis matches
     * none of the three literals, the decision and conclusion stay empty strings.
     */
    public final HashMap<String, String> buildResults(double criticalRegion) {
        HashMap<String, String> data = new HashMap<>();
        double margin = tCritical;
        // Taking the absolute value makes the lower bound negative whatever sign the quantile came
        // back with; |tCritical| serves as the upper bound in the same way below.
        double negMargin = -Math.abs(tCritical);
        double pVal = pValue;
        String decision = "";
        String conclusion = "";
        // Two-sided test: accept when −|tc| ≤ tStat ≤ |tc|. With tc 2.131, tStat 2 is accepted,
        // while 2.5 and −2.5 are rejected.
        if (hypothesis.equals("H₀: μ = u → Hₐ: μ ≠ u")) {
            decision = new StringBuilder()
                    .append("<br>")
                    .append(context.getString(R.string.A1PHT_si))
                    .append(" -")
                    .append(criticalLabel)
                    .append("≤tcal≤")
                    .append(criticalLabel)
                    .append("<br>")
                    .append(" → ")
                    .append(context.getString(R.string.A1PHT_SeAcepta))
                    .toString();
            // A NaN tStat fails this test and both rejection tests below, leaving only the p-value
            // sentence in the conclusion.
            if (negMargin <= tStat && Math.abs(tCritical) >= tStat) {
                format.getClass();
                // Each conclusion is two sentences, a p-value comparison followed by a t
                // comparison. Each sentence is closed by ConclusionFormatter.appendValue with
                // hypothesizedMean and a closing tag. The p-value sentence is worded to match the
                // t-based decision; it is not tested on its own.
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(context.getString(R.string.A1PHT_51Como))
                                .append(" ")
                                .append(MiscHelpers.roundToThousandthsAlt(pVal))
                                .append(" ≥ ")
                                .append(criticalRegion)
                                .append("<font color='#39BCAF'><br>")
                                .append(" → ")
                                .append(context.getString(R.string.A1PHT_SeAcepta))
                                .append(" = "),
                        hypothesizedMean,
                        "</font><br>"
                );
                // Built on top of the first sentence, so conclusion accumulates both.
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(conclusion)
                                .append(context.getString(R.string.A1PHT_52Como))
                                .append(" -")
                                .append(MiscHelpers.roundToThousandths(Math.abs(margin)))
                                .append(" ≤ ")
                                .append(tStat)
                                .append(" ≤ ")
                                .append(MiscHelpers.roundToThousandths(Math.abs(margin)))
                                .append("<font color='#39BCAF'><br>")
                                .append(" → ")
                                .append(context.getString(R.string.A1PHT_SeAcepta))
                                .append(" = "),
                        hypothesizedMean,
                        "</font>"
                );
            } else {
                format.getClass();
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(context.getString(R.string.A1PHT_51Como))
                                .append(" ")
                                .append(criticalRegion)
                                .append(" > ")
                                .append(MiscHelpers.roundToThousandthsAlt(pVal))
                                .append("<font color='#39BCAF'><br>")
                                .append(" → ")
                                .append(context.getString(R.string.A1PHT_SeRechaza))
                                .append(" = "),
                        hypothesizedMean,
                        "</font><br>"
                );
                // At most one of the two rejection sentences applies, depending on which side of
                // the interval tStat falls.
                if (tStat < negMargin) {
                    format.getClass();
                    conclusion = ConclusionFormatter.appendValue(
                            new StringBuilder()
                                    .append(conclusion)
                                    .append(context.getString(R.string.A1PHT_52Como))
                                    .append(" -")
                                    .append(MiscHelpers.roundToThousandths(Math.abs(margin)))
                                    .append(" > ")
                                    .append(MiscHelpers.roundToThousandths(tStat))
                                    .append("<font color='#39BCAF'><br>")
                                    .append(" → ")
                                    .append(context.getString(R.string.A1PHT_SeRechaza))
                                    .append(" = "),
                            hypothesizedMean,
                            "</font>"
                    );
                }
                if (tStat > Math.abs(margin)) {
                    format.getClass();
                    conclusion = ConclusionFormatter.appendValue(
                            new StringBuilder()
                                    .append(conclusion)
                                    .append(context.getString(R.string.A1PHT_52Como))
                                    .append(" ")
                                    .append(tStat)
                                    .append(" > ")
                                    .append(MiscHelpers.roundToThousandths(Math.abs(margin)))
                                    .append("<font color='#39BCAF'><br>")
                                    .append(" → ")
                                    .append(context.getString(R.string.A1PHT_SeRechaza))
                                    .append(" = "),
                            hypothesizedMean,
                            "</font>"
                    );
                }
            }
        }
        // Left tail: reject only when tStat < −|tc|; a tStat equal to the bound counts as
        // acceptance.
        if (hypothesis.equals("H₀: μ ≥ u → Hₐ: μ < u")) {
            // pValue is already one-sided here (computePValue), so the conclusion uses it as it is.
            double p = pVal;
            decision = new StringBuilder()
                    .append(context.getString(R.string.A1PHT_si))
                    .append(" tcal ≥ -")
                    .append(criticalLabel)
                    .append(" → ")
                    .append(context.getString(R.string.A1PHT_SeAcepta))
                    .append("<br>")
                    .toString() +
                    new StringBuilder()
                            .append(context.getString(R.string.A1PHT_si))
                            .append(" tcal < -")
                            .append(criticalLabel)
                            .append(" → ")
                            .append(context.getString(R.string.A1PHT_SeRechaza))
                            .toString();
            if (negMargin > tStat) {
                format.getClass();
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(context.getString(R.string.A1PHT_51Como))
                                .append(" ")
                                .append(criticalRegion)
                                .append(" > ")
                                .append(MiscHelpers.roundToThousandthsAlt(p))
                                .append("<font color='#39BCAF'><br> → ")
                                .append(context.getString(R.string.A1PHT_SeRechaza))
                                .append(" ≥ "),
                        hypothesizedMean,
                        "</font><br>"
                );
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(conclusion)
                                .append(context.getString(R.string.A1PHT_52Como))
                                .append(" ")
                                .append(tStat)
                                .append(" < ")
                                .append(MiscHelpers.roundToThousandths(-Math.abs(margin)))
                                .append("<font color='#39BCAF'><br> → ")
                                .append(context.getString(R.string.A1PHT_SeRechaza))
                                .append(" ≥ "),
                        hypothesizedMean,
                        "</font>"
                );
            } else {
                format.getClass();
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(context.getString(R.string.A1PHT_51Como))
                                .append(" ")
                                .append(MiscHelpers.roundToThousandthsAlt(p))
                                .append(" ≥ ")
                                .append(criticalRegion)
                                .append("<font color='#39BCAF'><br> → ")
                                .append(context.getString(R.string.A1PHT_SeAcepta))
                                .append(" ≥ "),
                        hypothesizedMean,
                        "</font><br>"
                );
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(conclusion)
                                .append(context.getString(R.string.A1PHT_52Como))
                                .append(" ")
                                .append(tStat)
                                .append(" ≥ ")
                                .append(MiscHelpers.roundToThousandths(-Math.abs(margin)))
                                .append("<font color='#39BCAF'><br> → ")
                                .append(context.getString(R.string.A1PHT_SeAcepta))
                                .append(" ≥ "),
                        hypothesizedMean,
                        "</font>"
                );
            }
        }
        // Right tail: reject only when tStat > |tc|; a tStat equal to |tc| is accepted.
        if (hypothesis.equals("H₀: μ ≤ u → Hₐ: μ > u")) {
            // As in the left tail, the one-sided pValue is used as it is.
            double p = pVal;
            decision = new StringBuilder()
                    .append(context.getString(R.string.A1PHT_si))
                    .append(" tcal ≤ ")
                    .append(criticalLabel)
                    .append(" → ")
                    .append(context.getString(R.string.A1PHT_SeAcepta))
                    .append("<br>")
                    .toString() +
                    new StringBuilder()
                            .append(context.getString(R.string.A1PHT_si))
                            .append(" tcal > ")
                            .append(criticalLabel)
                            .append(" → ")
                            .append(context.getString(R.string.A1PHT_SeRechaza))
                            .toString();
            if (tStat > Math.abs(margin)) {
                format.getClass();
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(context.getString(R.string.A1PHT_51Como))
                                .append(" ")
                                .append(criticalRegion)
                                .append(" > ")
                                .append(MiscHelpers.roundToThousandthsAlt(p))
                                .append("<font color='#39BCAF'><br> → ")
                                .append(context.getString(R.string.A1PHT_SeRechaza))
                                .append(" ≤ "),
                        hypothesizedMean,
                        "</font><br>"
                );
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(conclusion)
                                .append(context.getString(R.string.A1PHT_52Como))
                                .append(" ")
                                .append(tStat)
                                .append(" > ")
                                .append(MiscHelpers.roundToThousandths(Math.abs(margin)))
                                .append("<font color='#39BCAF'><br> → ")
                                .append(context.getString(R.string.A1PHT_SeRechaza))
                                .append(" ≤ "),
                        hypothesizedMean,
                        "</font>"
                );
            } else {
                format.getClass();
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(context.getString(R.string.A1PHT_51Como))
                                .append(" ")
                                .append(MiscHelpers.roundToThousandthsAlt(p))
                                .append(" ≥ ")
                                .append(criticalRegion)
                                .append("<font color='#39BCAF'><br> → ")
                                .append(context.getString(R.string.A1PHT_SeAcepta))
                                .append(" ≤ "),
                        hypothesizedMean,
                        "</font><br>"
                );
                conclusion = ConclusionFormatter.appendValue(
                        new StringBuilder()
                                .append(conclusion)
                                .append(context.getString(R.string.A1PHT_52Como))
                                .append(" ")
                                .append(tStat)
                                .append(" ≤ ")
                                .append(MiscHelpers.roundToThousandths(Math.abs(margin)))
                                .append("<font color='#39BCAF'><br> → ")
                                .append(context.getString(R.string.A1PHT_SeAcepta))
                                .append(" ≤ "),
                        hypothesizedMean,
                        "</font>"
                );
            }
        }
        // Readers of this map look up these exact key strings.
        data.put(
                "desicionT",
                decision
        );
        data.put(
                "conclusiones",
                conclusion
        );
        // The level is stored as String.valueOf of the double, so 0.05 becomes "0.05".
        data.put(
                "ns",
                String.valueOf(criticalRegion)
        );
        return data;
    }

    /**
     * When Comparison.matches(1, mode) holds, the variance is stdDev squared, so stdDev 4 gives
     * 16. Otherwise it sums the VarianceTerm squared deviations over samples and divides by
     * sampleSize − 1, which requires samples to be non-null and mean already set.
     */
    public final double computeVariance(int mode) {
        double result;
        if (Comparison.matches(1, mode)) {
            double sd = stdDev;
            return Math.pow(sd, 2);
        }
        result = Arrays.stream(samples)
                .map(
                        new VarianceTerm(this)
                )
                .sum()
                / (sampleSize - 1);
        return result;
    }

    /**
     * Returns two HTML lines, null then alternative, with the operators taken from the hypothesis
     * literal. For example, hypothesizedMean 50 in the right tail gives the null label with "μ ≤
     * 50.0", a break, then the alternative label with "μ > 50.0". Unrecognized strings give an
     * empty result.
     */
    public final String hypothesisText(Context context) {
        String result;
        if (hypothesis.equals("H₀: μ = u → Hₐ: μ ≠ u")) {
            result = new StringBuilder()
                    .append(context.getString(R.string.A1PHT_PHIgualNula))
                    .append(" μ = ")
                    .append(hypothesizedMean)
                    .append("<br>")
                    .append(context.getString(R.string.A1PHT_PHIgualAlterna))
                    .append(" μ ≠ ")
                    .append(hypothesizedMean)
                    .toString();
        } else if (hypothesis.equals("H₀: μ ≥ u → Hₐ: μ < u")) {
            result = new StringBuilder()
                    .append(context.getString(R.string.A1PHT_PHIgualNula))
                    .append(" μ ≥ ")
                    .append(hypothesizedMean)
                    .append("<br>")
                    .append(context.getString(R.string.A1PHT_PHIgualAlterna))
                    .append(" μ < ")
                    .append(hypothesizedMean)
                    .toString();
        } else if (hypothesis.equals("H₀: μ ≤ u → Hₐ: μ > u")) {
            result = new StringBuilder()
                    .append(context.getString(R.string.A1PHT_PHIgualNula))
                    .append(" μ ≤ ")
                    .append(hypothesizedMean)
                    .append("<br>")
                    .append(context.getString(R.string.A1PHT_PHIgualAlterna))
                    .append(" μ > ")
                    .append(hypothesizedMean)
                    .toString();
        } else {
            result = "";
        }
        return result;
    }
}
