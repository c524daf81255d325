/*
 * Runs a one-sample z-test on a mean using a known population standard deviation, and turns the
 * outcome into HTML-formatted explanation text. Either constructor fills every field in one pass.
 * It sets alpha for the hypothesis form, computes z, the p-value and the critical value, then
 * builds the hypothesis text, the results map and the tail label. Each method chooses its
 * behaviour by exact string match against three fixed hypothesis forms. Any other string yields
 * empty texts, a zero p-value and an empty tail label. Changing a public field afterwards does not
 * update the others unless the methods are called again.
 */
package stats.hypothesis;

import android.content.Context;

import app.stats3.NormalMath;

import app.runnables.Comparison;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.codec.MiscHelpers;

import java.util.Arrays;
import java.util.HashMap;

import stats2.DeviationFunction;

import text.TextAppender;

import androidx.fragment.app.FragmentActivity;

public final class ZTestCalculator {
    /**
     * Significance level used for the critical value. It is halved for the two-sided form, so it
     * can differ from the level passed in, which buildResults receives separately.
     */
    public double alpha;
    public final Context context;
    public final String hypothesis;
    public double mean;
    /**
     * Set to 1 only by the summary-statistics constructor; the raw-sample constructor leaves it at
     * its default 0.
     */
    public int ddof;
    /**
     * Holds σ/√n from the supplied σ. computeInterval scales it by criticalValue to get the
     * half-width.
     */
    public double marginOfError;
    /**
     * Filled once by buildResults with the keys desicionT, conclusiones and ns.
     */
    public HashMap<String, String> results;
    public double variance;
    /**
     * Raw observations; null when the object is built from summary statistics.
     */
    public double[] sample;
    public double pValue;
    public String tailLabel;
    public final MiscHelpers formatter = new MiscHelpers();
    public double zStatistic;
    /**
     * Quantile from NormalMath.searchNormalQuantile at the possibly halved alpha. The decision
     * code uses its absolute value, so either sign gives the same comparisons.
     */
    public double criticalValue;
    /**
     * ln(σ·√(2πe)), the differential entropy of a normal distribution with standard deviation σ.
     * For σ = 1 it is about 1.419.
     */
    public double entropy;
    public String criticalLabel;
    public final double nullMean;
    public double stdDev;
    public final int sampleSize;
    public String hypothesisText;

    /**
     * Builds the test from raw observations: dArray is the sample, d the significance level,
     * string the hypothesis form, d2 the hypothesised mean and d3 the known σ. An empty array
     * makes getAsDouble throw NoSuchElementException before anything else is set.
     */
    public ZTestCalculator(FragmentActivity hostActivity, double[] dArray, double d, String string, double d2, double d3) {
        this.context = hostActivity;
        this.sample = dArray;
        this.sampleSize = dArray.length;
        this.alpha = d;
        this.hypothesis = string;
        this.nullMean = d2;
        this.mean = Arrays.stream(dArray).average().getAsDouble();
        // Runs while stdDev is still 0; stdDev is then derived from this variance.
        this.variance = this.computeVariance(2);
        // Two-sided form: α is split over both tails, so 0.05 becomes 0.025 for the critical
        // value, while buildResults still gets the original d.
        if (string.equals("H₀: μ = u → Hₐ: μ ≠ u")) {
            this.alpha = d / 2.0;
        }
        this.stdDev = Math.sqrt(this.variance);
        // z uses the supplied σ d3, not the sample stdDev. Mean 52, d2 50, σ 4 and n 16 give 2 /
        // (4 / 4) = 2. With n = 0 the divisor is 0 and z becomes infinite or NaN.
        this.zStatistic = (this.mean - d2) / (d3 / Math.sqrt(this.sampleSize));
        // Must follow the z assignment, since computePValue reads zStatistic.
        this.pValue = this.computePValue();
        this.criticalValue = NormalMath.searchNormalQuantile(this.alpha);
        this.marginOfError = d3 / Math.sqrt(this.sampleSize);
        // Needs mean, marginOfError and criticalValue, all assigned above.
        this.computeInterval();
        this.hypothesisText = this.describeHypothesis(hostActivity);
        // Must be set before buildResults, which writes this label into the decision-rule text.
        this.criticalLabel = string.equals("H₀: μ = u → Hₐ: μ ≠ u") ? "Z(\u03b1/2)" : "Z(\u03b1)";
        this.results = this.buildResults(d);
        this.tailLabel = this.describeTail();
        this.entropy = Math.log(Math.sqrt(Math.exp(1.0) * (Math.PI * 2)) * d3);
    }

    /**
     * Maps the hypothesis form to a fixed tail label; an unmatched form gives the empty string.
     */
    public final String describeTail() {
        String string = this.hypothesis;
        String string2 = "";
        if (string.equals("H₀: μ = u → Hₐ: μ ≠ u")) {
            string2 = "bilateral";
        } else if (string.equals("H₀: μ ≥ u → Hₐ: μ < u")) {
            string2 = "UnilateralIzquierda";
        } else if (string.equals("H₀: μ ≤ u → Hₐ: μ > u")) {
            string2 = "UnilateralDerecha";
        }
        return string2;
    }

    // The rounded interval bounds are computed but not kept.
    public final void computeInterval() {
        double d = this.mean;
        // Computes mean − marginOfError·criticalValue, which is the lower bound only when
        // criticalValue is positive; otherwise the two bounds swap roles. Mean 52, margin 1 and
        // criticalValue 1.96 give 50.04 and 53.96.
        double d2 = d - this.marginOfError * this.criticalValue;
        this.formatter.getClass();
        MiscHelpers.roundToThousandths(d2);
        double d4 = this.mean + this.marginOfError * this.criticalValue;
        MiscHelpers.roundToThousandths(d4);
    }

    /**
     * Takes the left-tail probability from NormalMath.normalCdf at z and turns it into the tail area for each
     * hypothesis form. An unmatched hypothesis returns 0.
     */
    public final double computePValue() {
        // Stays 0 when no form matches.
        double d = 0.0;
        String string = this.hypothesis;
        if (string.equals("H₀: μ = u → Hₐ: μ ≠ u")) {
            double d2;
            d2 = NormalMath.normalCdf(this.zStatistic);
            // Doubles the smaller tail. z = 2 gives Φ(2) ≈ 0.9772, so 2·(1 − 0.9772) ≈ 0.0455, and
            // z = −2 gives the same value from the left tail. z = 0 takes the left branch and
            // gives 2·0.5 = 1.
            d = 2.0 * (this.zStatistic > 0.0 ? 1.0 - d2 : d2);
        }
        if (string.equals("H₀: μ ≥ u → Hₐ: μ < u")) {
            // Left-tailed form: P(Z ≤ z).
            d = NormalMath.normalCdf(this.zStatistic);
        }
        if (string.equals("H₀: μ ≤ u → Hₐ: μ > u")) {
            // Right-tailed form: P(Z ≥ z).
            d = 1.0 - NormalMath.normalCdf(this.zStatistic);
        }
        return d;
    }

    /**
     * Builds two HTML fragments, each chosen by comparing z with ±|criticalValue|. The first is
     * the decision rule under desicionT, the second the conclusion under conclusiones. d is the
     * significance level as given, before any halving, and is printed in the text and stored under
     * ns. The printed p-values are recomputed from zStatistic with the same formulas as
     * computePValue.
     */
    public final HashMap<String, String> buildResults(double d) {
        String string;
        String string3;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        String string2 = this.hypothesis;
        boolean bl = string2.equals("H₀: μ = u → Hₐ: μ ≠ u");
        double d3 = this.nullMean;
        MiscHelpers miscHelpers = this.formatter;
        Context context = this.context;
        // For the two-sided form both strings are set here. Otherwise both start empty and the
        // one-sided blocks below replace them.
        if (bl) {
            double d5 = NormalMath.normalCdf(this.zStatistic);
            // Same p-value as computePValue's two-sided case: the smaller tail, doubled below.
            if (this.zStatistic > 0.0) {
                d5 = 1.0 - d5;
            }
            d5 *= 2.0;
            double d6 = d5;
            StringBuilder stringBuilder = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHZ_si, stringBuilder, " -");
            stringBuilder.append(this.criticalLabel);
            stringBuilder.append("\u2264Zcal\u2264");
            stringBuilder.append(this.criticalLabel);
            stringBuilder.append(" \u2192 ");
            stringBuilder.append(context.getString(R.string.A1PHZ_SeAcepta));
            stringBuilder.append("<br>");
            string3 = stringBuilder.toString();
            // Acceptance region: -|crit| ≤ z ≤ |crit|. Abs is applied because the sign of the
            // NormalMath.searchNormalQuantile result is not assumed.
            if (-Math.abs(this.criticalValue) <= this.zStatistic && Math.abs(this.criticalValue) >= this.zStatistic) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(context.getString(R.string.A1PHZ_51Como));
                stringBuilder2.append(" ");
                miscHelpers.getClass();
                stringBuilder2.append(MiscHelpers.roundToThousandths(d6));
                stringBuilder2.append(" \u2265 ");
                stringBuilder2.append(d);
                stringBuilder2.append("<font color='#39BCAF'><br> \u2192 ");
                TextAppender.appendResource(context, R.string.A1PHZ_SeAcepta, stringBuilder2, " = ");
                stringBuilder2.append(d3);
                stringBuilder2.append("</font><br>");
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(stringBuilder2.toString());
                TextAppender.appendResource(context, R.string.A1PHZ_52Como, stringBuilder3, " -");
                stringBuilder3.append(Math.abs(this.criticalValue));
                stringBuilder3.append("\u2264");
                TextAppender.appendNumber(this.zStatistic, stringBuilder3, "\u2264");
                stringBuilder3.append(Math.abs(this.criticalValue));
                stringBuilder3.append("<font color='#39BCAF'><br> \u2192 ");
                stringBuilder3.append(context.getString(R.string.A1PHZ_SeAcepta));
                stringBuilder3.append(" = ");
                stringBuilder3.append(d3);
                stringBuilder3.append("</font>");
                string = stringBuilder3.toString();
            } else {
                // Rejection text starts with the p-value comparison. For a finite z outside
                // [−|crit|, |crit|], exactly one of the two checks below holds and adds the side z
                // falls on. With |crit| = 1.96, z = 2 takes the second check and z = −2 the first.
                StringBuilder stringBuilder4 = new StringBuilder();
                TextAppender.appendResource(context, R.string.A1PHZ_51Como, stringBuilder4, " ");
                stringBuilder4.append(d);
                stringBuilder4.append(" > ");
                miscHelpers.getClass();
                stringBuilder4.append(MiscHelpers.roundToThousandths(d6));
                stringBuilder4.append("<font color='#39BCAF'><br> \u2192 ");
                TextAppender.appendResource(context, R.string.A1PHZ_SeRechaza, stringBuilder4, " = ");
                stringBuilder4.append(d3);
                stringBuilder4.append("</font><br>");
                string = stringBuilder4.toString();
                // z below the lower critical value: adds the left-side explanation.
                if (this.zStatistic < -Math.abs(this.criticalValue)) {
                    StringBuilder stringBuilder5 = new StringBuilder();
                    stringBuilder5.append(string);
                    TextAppender.appendResource(context, R.string.A1PHZ_52Como, stringBuilder5, " -");
                    stringBuilder5.append(Math.abs(this.criticalValue));
                    stringBuilder5.append(" > ");
                    stringBuilder5.append(MiscHelpers.roundToThousandths(this.zStatistic));
                    stringBuilder5.append("<font color='#39BCAF'><br> \u2192 ");
                    stringBuilder5.append(context.getString(R.string.A1PHZ_SeRechaza));
                    stringBuilder5.append(" = ");
                    stringBuilder5.append(d3);
                    stringBuilder5.append("</font><br>");
                    string = stringBuilder5.toString();
                }
                // z above the upper critical value: adds the right-side explanation.
                if (this.zStatistic > Math.abs(this.criticalValue)) {
                    StringBuilder stringBuilder6 = new StringBuilder();
                    stringBuilder6.append(string);
                    TextAppender.appendResource(context, R.string.A1PHZ_52Como, stringBuilder6, " ");
                    TextAppender.appendNumber(this.zStatistic, stringBuilder6, " > ");
                    stringBuilder6.append(Math.abs(this.criticalValue));
                    stringBuilder6.append("<font color='#39BCAF'><br> \u2192 ");
                    stringBuilder6.append(context.getString(R.string.A1PHZ_SeRechaza));
                    stringBuilder6.append(" = ");
                    stringBuilder6.append(d3);
                    stringBuilder6.append("</font>");
                    string = stringBuilder6.toString();
                }
            }
        } else {
            // An unmatched form keeps both texts empty, but the keys are still stored.
            string = "";
            string3 = "";
        }
        // Left-tailed form: d7 is P(Z ≤ z), matching computePValue. It rejects only when z <
        // −|crit|, so with |crit| = 1.645 a z of −2 rejects and −1.645 itself is accepted.
        if (string2.equals("H₀: μ ≥ u → Hₐ: μ < u")) {
            double d7 = NormalMath.normalCdf(this.zStatistic);
            StringBuilder stringBuilder7 = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHZ_si, stringBuilder7, " Zcal \u2265 -");
            stringBuilder7.append(this.criticalLabel);
            stringBuilder7.append(" \u2192 ");
            stringBuilder7.append(context.getString(R.string.A1PHZ_SeAcepta));
            stringBuilder7.append("<br>");
            string3 = stringBuilder7.toString();
            StringBuilder stringBuilder8 = new StringBuilder();
            stringBuilder8.append(string3);
            TextAppender.appendResource(context, R.string.A1PHZ_si, stringBuilder8, " Zcal < -");
            stringBuilder8.append(this.criticalLabel);
            stringBuilder8.append(" \u2192 ");
            stringBuilder8.append(context.getString(R.string.A1PHZ_SeRechaza));
            string3 = stringBuilder8.toString();
            // The strict comparison leaves a z exactly at −|crit| on the acceptance side.
            if (-Math.abs(this.criticalValue) > this.zStatistic) {
                StringBuilder stringBuilder9 = new StringBuilder();
                TextAppender.appendResource(context, R.string.A1PHZ_51Como, stringBuilder9, " ");
                stringBuilder9.append(d);
                stringBuilder9.append(" > ");
                miscHelpers.getClass();
                stringBuilder9.append(MiscHelpers.roundToThousandths(d7));
                stringBuilder9.append("<font color='#39BCAF'><br> \u2192 ");
                stringBuilder9.append(context.getString(R.string.A1PHZ_SeRechaza));
                stringBuilder9.append(" \u2265 ");
                stringBuilder9.append(d3);
                stringBuilder9.append("</font><br>");
                StringBuilder stringBuilder10 = new StringBuilder();
                stringBuilder10.append(stringBuilder9.toString());
                TextAppender.appendResource(context, R.string.A1PHZ_52Como, stringBuilder10, " ");
                TextAppender.appendNumber(this.zStatistic, stringBuilder10, " < ");
                stringBuilder10.append(-Math.abs(this.criticalValue));
                stringBuilder10.append("<font color='#39BCAF'><br> \u2192 ");
                stringBuilder10.append(context.getString(R.string.A1PHZ_SeRechaza));
                stringBuilder10.append(" \u2265 ");
                stringBuilder10.append(d3);
                stringBuilder10.append("</font>");
                string = stringBuilder10.toString();
            } else {
                StringBuilder stringBuilder11 = new StringBuilder();
                stringBuilder11.append(context.getString(R.string.A1PHZ_51Como));
                stringBuilder11.append(" ");
                miscHelpers.getClass();
                stringBuilder11.append(MiscHelpers.roundToThousandths(d7));
                stringBuilder11.append(" \u2265 ");
                stringBuilder11.append(d);
                stringBuilder11.append("<font color='#39BCAF'><br> \u2192 ");
                TextAppender.appendResource(context, R.string.A1PHZ_SeAcepta, stringBuilder11, " \u2265 ");
                stringBuilder11.append(d3);
                stringBuilder11.append("</font><br>");
                StringBuilder stringBuilder12 = new StringBuilder();
                stringBuilder12.append(stringBuilder11.toString());
                TextAppender.appendResource(context, R.string.A1PHZ_52Como, stringBuilder12, " ");
                TextAppender.appendNumber(this.zStatistic, stringBuilder12, " \u2265 ");
                stringBuilder12.append(-Math.abs(this.criticalValue));
                stringBuilder12.append("<font color='#39BCAF'><br> \u2192 ");
                stringBuilder12.append(context.getString(R.string.A1PHZ_SeAcepta));
                stringBuilder12.append(" \u2265 ");
                stringBuilder12.append(d3);
                stringBuilder12.append("</font>");
                string = stringBuilder12.toString();
            }
        }
        // Right-tailed mirror: d8 is P(Z ≥ z). It rejects only when z > |crit|, so a z equal to
        // the critical value is accepted.
        if (string2.equals("H₀: μ ≤ u → Hₐ: μ > u")) {
            double d8 = 1.0 - NormalMath.normalCdf(this.zStatistic);
            StringBuilder stringBuilder13 = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHZ_si, stringBuilder13, " Zcal \u2264 ");
            stringBuilder13.append(this.criticalLabel);
            stringBuilder13.append("<font color='#39BCAF'><br> \u2192 ");
            stringBuilder13.append(context.getString(R.string.A1PHZ_SeAcepta));
            stringBuilder13.append("</font><br>");
            string3 = stringBuilder13.toString();
            StringBuilder stringBuilder14 = new StringBuilder();
            stringBuilder14.append(string3);
            TextAppender.appendResource(context, R.string.A1PHZ_si, stringBuilder14, " Zcal > ");
            stringBuilder14.append(this.criticalLabel);
            stringBuilder14.append("<font color='#39BCAF'><br> \u2192 ");
            stringBuilder14.append(context.getString(R.string.A1PHZ_SeRechaza));
            stringBuilder14.append("</font>");
            string3 = stringBuilder14.toString();
            if (this.zStatistic > Math.abs(this.criticalValue)) {
                StringBuilder stringBuilder15 = new StringBuilder();
                TextAppender.appendResource(context, R.string.A1PHZ_51Como, stringBuilder15, " ");
                stringBuilder15.append(d);
                stringBuilder15.append(" > ");
                miscHelpers.getClass();
                stringBuilder15.append(MiscHelpers.roundToThousandths(d8));
                stringBuilder15.append("<font color='#39BCAF'><br> \u2192 ");
                stringBuilder15.append(context.getString(R.string.A1PHZ_SeRechaza));
                stringBuilder15.append(" \u2264 ");
                stringBuilder15.append(d3);
                stringBuilder15.append("</font><br>");
                StringBuilder stringBuilder16 = new StringBuilder();
                stringBuilder16.append(stringBuilder15.toString());
                TextAppender.appendResource(context, R.string.A1PHZ_52Como, stringBuilder16, " ");
                stringBuilder16.append(MiscHelpers.roundToThousandths(this.zStatistic));
                stringBuilder16.append(">");
                stringBuilder16.append(Math.abs(this.criticalValue));
                stringBuilder16.append("<font color='#39BCAF'><br> \u2192 ");
                stringBuilder16.append(context.getString(R.string.A1PHZ_SeRechaza));
                stringBuilder16.append(" \u2264 ");
                stringBuilder16.append(d3);
                stringBuilder16.append("</font>");
                string = stringBuilder16.toString();
            } else {
                StringBuilder stringBuilder17 = new StringBuilder();
                stringBuilder17.append(context.getString(R.string.A1PHZ_51Como));
                stringBuilder17.append(" ");
                miscHelpers.getClass();
                stringBuilder17.append(MiscHelpers.roundToThousandths(d8));
                stringBuilder17.append(" \u2265 ");
                stringBuilder17.append(d);
                stringBuilder17.append("<font color='#39BCAF'><br> \u2192 ");
                TextAppender.appendResource(context, R.string.A1PHZ_SeAcepta, stringBuilder17, " \u2264 ");
                stringBuilder17.append(d3);
                stringBuilder17.append("</font><br>");
                StringBuilder stringBuilder18 = new StringBuilder();
                stringBuilder18.append(stringBuilder17.toString());
                TextAppender.appendResource(context, R.string.A1PHZ_52Como, stringBuilder18, " ");
                stringBuilder18.append(MiscHelpers.roundToThousandths(this.zStatistic));
                stringBuilder18.append("\u2264");
                stringBuilder18.append(Math.abs(this.criticalValue));
                stringBuilder18.append("<font color='#39BCAF'><br> \u2192 ");
                stringBuilder18.append(context.getString(R.string.A1PHZ_SeAcepta));
                stringBuilder18.append(" \u2264 ");
                stringBuilder18.append(d3);
                stringBuilder18.append("</font>");
                string = stringBuilder18.toString();
            }
        }
        // All three keys are put on every call, whichever branch ran.
        hashMap.put("desicionT", string3);
        hashMap.put("conclusiones", string);
        hashMap.put("ns", String.valueOf(d));
        return hashMap;
    }

    /**
     * Returns stdDev squared when Comparison.matches(1, n) holds. Otherwise it sums the
     * DeviationFunction value of each sample element and divides by sampleSize − 1, not by the
     * parameter. The second path reads sample, so it needs the raw-sample constructor. A
     * one-element sample makes the divisor 0 and the double result infinite or NaN.
     */
    public final double computeVariance(int n) {
        if (Comparison.matches(1, n)) {
            return Math.pow(this.stdDev, 2.0);
        }
        double d = Arrays.stream(this.sample).map(new DeviationFunction(1, this)).sum();
        int n2 = this.sampleSize;
        return d / (double)(n2 - 1);
    }

    /**
     * Writes the null and alternative lines, joined by <br>, with the operator pair of the matched
     * form and nullMean after each. An unmatched form returns the empty string.
     */
    public final String describeHypothesis(Context context) {
        StringBuilder stringBuilder;
        String string = "";
        String string2 = this.hypothesis;
        boolean bl = string2.equals("H₀: μ = u → Hₐ: μ ≠ u");
        double d = this.nullMean;
        // Starts as the two-sided operator and is overwritten for the one-sided forms before it is
        // appended.
        String string3 = " μ ≠ ";
        if (bl) {
            stringBuilder = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHT_PHIgualNula, stringBuilder, " μ = ");
            stringBuilder.append(d);
            stringBuilder.append("<br>");
            stringBuilder.append(context.getString(R.string.A1PHT_PHIgualAlterna));
            stringBuilder.append(string3);
            stringBuilder.append(d);
            string = stringBuilder.toString();
        } else if (string2.equals("H₀: μ ≥ u → Hₐ: μ < u")) {
            stringBuilder = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHT_PHIgualNula, stringBuilder, " μ ≥ ");
            stringBuilder.append(d);
            stringBuilder.append("<br>");
            stringBuilder.append(context.getString(R.string.A1PHT_PHIgualAlterna));
            string3 = " μ < ";
            stringBuilder.append(string3);
            stringBuilder.append(d);
            string = stringBuilder.toString();
        } else {
            if (!string2.equals("H₀: μ ≤ u → Hₐ: μ > u")) return string;
            stringBuilder = new StringBuilder();
            TextAppender.appendResource(context, R.string.A1PHT_PHIgualNula, stringBuilder, " μ ≤ ");
            stringBuilder.append(d);
            stringBuilder.append("<br>");
            stringBuilder.append(context.getString(R.string.A1PHT_PHIgualAlterna));
            string3 = " μ > ";
            stringBuilder.append(string3);
            stringBuilder.append(d);
            string = stringBuilder.toString();
        }
        return string;
    }

    /**
     * Builds the test from summary statistics: d is the significance level, string the hypothesis
     * form, d2 the hypothesised mean, d3 the sample mean, d4 the known σ and n the sample size.
     * sample stays null, so nothing here may reach the streaming path of computeVariance.
     */
    public ZTestCalculator(FragmentActivity hostActivity, double d, String string, double d2, double d3, double d4, int n) {
        this.context = hostActivity;
        this.alpha = d;
        this.hypothesis = string;
        this.nullMean = d2;
        // Fixed at 0 before computeVariance(1) reads it, so that method's stdDev-squared path
        // returns 0 here.
        this.stdDev = 0.0;
        this.mean = d3;
        this.sampleSize = n;
        this.variance = this.computeVariance(1);
        this.ddof = 1;
        if (string.equals("H₀: μ = u → Hₐ: μ ≠ u")) {
            this.alpha = d / 2.0;
        }
        // Same formula as the raw-sample constructor, using d3 as the mean and d4 as σ. n = 0
        // makes the divisor 0, and a negative n makes Math.sqrt return NaN.
        this.zStatistic = (d3 - d2) / (d4 / Math.sqrt(n));
        this.pValue = this.computePValue();
        this.criticalValue = NormalMath.searchNormalQuantile(this.alpha);
        this.marginOfError = d4 / Math.sqrt(n);
        this.computeInterval();
        this.hypothesisText = this.describeHypothesis(hostActivity);
        this.criticalLabel = string.equals("H₀: μ = u → Hₐ: μ ≠ u") ? "Z(\u03b1/2)" : "Z(\u03b1)";
        this.results = this.buildResults(d);
        this.tailLabel = this.describeTail();
        // Uses d4 as σ, so σ = 0 gives negative infinity and a negative σ gives NaN.
        this.entropy = Math.log(Math.sqrt(Math.exp(1.0) * (Math.PI * 2)) * d4);
    }
}
