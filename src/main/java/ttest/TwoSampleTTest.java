/*
 * Runs a pooled-variance two-sample t test and renders its hypotheses, decision rule and
 * conclusion as HTML-style text. Either constructor fills the numeric fields in a fixed order
 * (means, variances, standard deviations, t statistic, degrees of freedom, critical value,
 * standard errors), then the text fields and p-value, and finally calls buildResults, which reads
 * those fields back. The hypothesis string selects branches by exact equality with one of three
 * literal forms. Any other string yields empty text, a p-value of 0.0 and the two-sided critical
 * level. Distribution values come from the shared NormalMath instance, and formatting comes from
 * TextAppender, MiscHelpers and ConclusionFormatter.
 */
package ttest;

import android.content.Context;

import app.codec.MiscHelpers;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.Arrays;
import java.util.HashMap;

import conclusion.ConclusionFormatter;

import app.stats3.NormalMath;

import text.TextBuilder;

import text.TextAppender;

import androidx.fragment.app.FragmentActivity;

public final class TwoSampleTTest {
   public final Context context;
   /**
    * Raw observations. The summary-statistics constructor leaves both arrays null, so on such an
    * instance either variance estimate with a mode other than 1 would fail in Arrays.stream.
    */
   public double[] sample1;
   public double[] sample2;
   public final int size1;
   public final int size2;
   public final double alpha;
   /**
    * Compared by exact string equality against three literal forms. Any variation in spacing or
    * symbols falls through to the unrecognised paths.
    */
   public final String hypothesis;
   public final double hypothesizedDiff;
   public double mean1;
   public double mean2;
   public double variance1;
   public double variance2;
   public double stdDev1;
   public double stdDev2;
   public double standardError1;
   public double standardError2;
   public double pooledStdDev;
   public double tStatistic;
   /**
    * n1 + n2 - 2; e.g. sizes 4 and 6 give 8.
    */
   public int degreesOfFreedom;
   /**
    * Stored after a round trip through NormalMath.toStringOffset. Every comparison in buildResults
    * applies Math.abs to it, so its sign does not affect the decision.
    */
   public double criticalValue;
   /**
    * Keys ns, p, desicion and conclusiones, filled once by buildResults at the end of each
    * constructor.
    */
   public HashMap<String, String> results;
   public final MiscHelpers numberFormatter = new MiscHelpers();
   /**
    * Shared by pValue, buildResults and computeCriticalValue for their t distribution calls.
    */
   public final NormalMath distribution = new NormalMath();
   public double pValue;
   public String tailType;
   public String hypothesisText;
   public String dfLabel;
   /**
    * alpha doubled for the two one-sided hypothesis strings and alpha otherwise; e.g. 0.05 becomes
    * 0.1 for a one-tailed test.
    */
   public double adjustedAlpha;
   /**
    * Equals pooledStdDev·sqrt(1/n1 + 1/n2), the same quantity pooledStandardError returns for
    * these inputs.
    */
   public double standardError;

   /**
    * Computes every statistic from raw samples. An empty array makes getAsDouble throw
    * NoSuchElementException. A sample of one gives 0/0 in its variance, which is NaN.
    */
   public TwoSampleTTest(FragmentActivity context, double[] sample1, double[] sample2, double alpha, String hypothesis, double hypothesizedDiff) {
      this.context = context;
      this.sample1 = sample1;
      this.sample2 = sample2;
      this.size1 = sample1.length;
      this.size2 = sample2.length;
      this.alpha = alpha;
      this.hypothesis = hypothesis;
      this.hypothesizedDiff = hypothesizedDiff;
      this.mean1 = Arrays.stream(sample1).average().getAsDouble();
      this.mean2 = Arrays.stream(sample2).average().getAsDouble();
      // The means must already be assigned, because mode 2 maps the sample through the deviation
      // operators, which read mean1 and mean2.
      this.variance1 = this.variance1Estimate(2);
      this.variance2 = this.variance2Estimate(2);
      this.stdDev1 = Math.sqrt(this.variance1);
      this.stdDev2 = Math.sqrt(this.variance2);
      double pooledError = pooledStandardError(this.variance1, this.variance2, this.size1, this.size2);
      // D is subtracted so the statistic measures the gap from the hypothesized difference. A zero
      // pooled error gives an infinite or NaN t.
      this.tStatistic = (this.mean1 - this.mean2 - this.hypothesizedDiff) / pooledError;
      this.degreesOfFreedom = this.size1 + this.size2 - 2;
      // Needs degreesOfFreedom from the line above.
      this.criticalValue = this.computeCriticalValue();
      // Each mean's standard error uses that sample's own deviation, unlike the pooled error used
      // for t.
      this.standardError1 = this.stdDev1 / Math.sqrt((double)this.size1);
      this.standardError2 = this.stdDev2 / Math.sqrt((double)this.size2);
      // Weights each variance by n - 1. It is computed separately from pooledStandardError, but
      // from the same inputs.
      this.pooledStdDev = Math.sqrt(((double)(this.size1 - 1) * this.variance1 + (double)(this.size2 - 1) * this.variance2) / (double)(this.size1 + this.size2 - 2));
      this.standardError = Math.sqrt(Math.pow(this.pooledStdDev, (double)2.0F) / (double)this.size1 + Math.pow(this.pooledStdDev, (double)2.0F) / (double)this.size2);
      this.tailType = this.tailType();
      this.hypothesisText = this.hypothesisText();
      this.dfLabel = this.dfLabel();
      // pValue reads tStatistic and degreesOfFreedom, so it must follow them.
      this.pValue = this.pValue();
      this.adjustedAlpha = !hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D") && !hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D") ? alpha : alpha * (double)2.0F;
      // Must stay last, because it reads the dfLabel, criticalValue and tStatistic fields set
      // above. The unadjusted alpha is what gets recorded under ns.
      this.results = this.buildResults(alpha);
   }

   /**
    * Builds the test from summary statistics, and sample1 and sample2 stay null. stdDev1 and
    * stdDev2 must be assigned before variance mode 1, which squares them.
    */
   public TwoSampleTTest(FragmentActivity context, double alpha, String hypothesis, double hypothesizedDiff, double mean1, double mean2, double stdDev1, double stdDev2, int size1, int size2) {
      this.context = context;
      this.size1 = size1;
      this.size2 = size2;
      this.alpha = alpha;
      this.hypothesis = hypothesis;
      this.hypothesizedDiff = hypothesizedDiff;
      this.mean1 = mean1;
      this.mean2 = mean2;
      this.stdDev1 = stdDev1;
      this.stdDev2 = stdDev2;
      this.variance1 = this.variance1Estimate(1);
      this.variance2 = this.variance2Estimate(1);
      double pooledError = pooledStandardError(this.variance1, this.variance2, this.size1, this.size2);
      this.tStatistic = (this.mean1 - this.mean2 - hypothesizedDiff) / pooledError;
      this.degreesOfFreedom = size1 + size2 - 2;
      this.criticalValue = this.computeCriticalValue();
      this.standardError1 = this.stdDev1 / Math.sqrt((double)size1);
      this.standardError2 = this.stdDev2 / Math.sqrt((double)size2);
      this.pooledStdDev = Math.sqrt(((double)(size1 - 1) * this.variance1 + (double)(size2 - 1) * this.variance2) / (double)(size1 + size2 - 2));
      this.standardError = Math.sqrt(Math.pow(this.pooledStdDev, (double)2.0F) / (double)size1 + Math.pow(this.pooledStdDev, (double)2.0F) / (double)size2);
      this.tailType = this.tailType();
      this.hypothesisText = this.hypothesisText();
      this.dfLabel = this.dfLabel();
      this.pValue = this.pValue();
      this.adjustedAlpha = !hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D") && !hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D") ? alpha : alpha * (double)2.0F;
      this.results = this.buildResults(alpha);
   }

   // Standard error of the difference of means, based on the pooled variance.
   public static double pooledStandardError(double variance1, double variance2, int size1, int size2) {
      // total / (size1·size2) equals 1/size1 + 1/size2. E.g. with variances 2 and 3 and sizes 4
      // and 6: pooled = sqrt((5·3 + 3·2)/8) ≈ 1.620, which times sqrt(10/24) ≈ 0.645 gives about
      // 1.046.
      int total = size1 + size2;
      // With both sizes 1 the divisor is zero and the numerator is zero, so the result is NaN.
      double pooled = Math.sqrt(((double)(size2 - 1) * variance2 + (double)(size1 - 1) * variance1) / (double)(total - 2));
      // size1 * size2 is an int product, evaluated before conversion to double.
      return Math.sqrt((double)total / (double)(size1 * size2)) * pooled;
   }

   /**
    * Maps the three recognised hypothesis strings to labels. Any other string gives an empty
    * label.
    */
   public final String tailType() {
      return this.hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D") ? "bilateral" : (this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D") ? "UnilateralIzquierda" : (this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D") ? "UnilateralDerecha" : ""));
   }

   /**
    * Passes the null relation as the suffix to TextAppender.appendResource, then appends D, a
    * <br>, the alternative label, the alternative relation and D. E.g. D = 0.0 ends the two-sided
    * text with " μ₁ - μ₂ ≠ 0.0". Unrecognised strings return an empty string before any resource
    * is read.
    */
   public final String hypothesisText() {
      StringBuilder builder;
      String alternative;
      if (this.hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")) {
         builder = new StringBuilder();
         TextAppender.appendResource(this.context, R.string.A1PHZ_PHIgualNula, builder, " μ₁ - μ₂ = ");
         builder.append(this.hypothesizedDiff);
         builder.append("<br>");
         builder.append(this.context.getString(R.string.A1PHZ_PHIgualAlterna));
         alternative = " μ₁ - μ₂ ≠ ";
      } else if (this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")) {
         builder = new StringBuilder();
         TextAppender.appendResource(this.context, R.string.A1PHZ_PHIgualNula, builder, " μ₁ - μ₂ ≥ ");
         builder.append(this.hypothesizedDiff);
         builder.append("<br>");
         builder.append(this.context.getString(R.string.A1PHZ_PHIgualAlterna));
         alternative = " μ₁ - μ₂ < ";
      } else {
         if (!this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) {
            return "";
         }
         builder = new StringBuilder();
         TextAppender.appendResource(this.context, R.string.A1PHZ_PHIgualNula, builder, " μ₁ - μ₂ ≤ ");
         builder.append(this.hypothesizedDiff);
         builder.append("<br>");
         builder.append(this.context.getString(R.string.A1PHZ_PHIgualAlterna));
         alternative = " μ₁ - μ₂ > ";
      }
      // Shared tail for all three recognised forms: the chosen alternative relation followed by D.
      return builder.append(alternative).append(this.hypothesizedDiff).toString();
   }

   /**
    * The two one-sided strings get the "t(α, " prefix, and every other string, including
    * unrecognised ones, gets "t(α/2, ". Each prefix is passed to l_2.b with degreesOfFreedom and
    * ")".
    */
   public final String dfLabel() {
      String twoSided = l_2.b(new StringBuilder("t(α/2, "), this.degreesOfFreedom, ")");
      return !this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D") && !this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D") ? twoSided : l_2.b(new StringBuilder("t(α, "), this.degreesOfFreedom, ")");
   }

   /**
    * Unrecognised hypotheses leave result at 0.0. The two-sided case returns the tCdf value
    * unchanged. The one-sided cases halve it and take the complement on one side of zero. E.g. a
    * tCdf value of 0.08 with t = -1.9 gives 0.04 for the left tail and 0.96 for the right tail.
    */
   public final double pValue() {
      double cdf = this.distribution.tCdf(this.tStatistic, (double)this.degreesOfFreedom);
      double result = (double)0.0F;
      if (this.hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")) {
         result = cdf;
      }

      if (this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")) {
         // A t of exactly 0 counts as non-negative and takes the complement here.
         if (this.tStatistic >= (double)0.0F) {
            result = (double)1.0F - cdf / (double)2.0F;
         } else {
            result = cdf / (double)2.0F;
         }
      }

      if (this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) {
         // Mirror of the left-tail rule: a non-negative t keeps the halved value.
         if (this.tStatistic >= (double)0.0F) {
            result = cdf / (double)2.0F;
         } else {
            result = (double)1.0F - cdf / (double)2.0F;
         }
      }

      return result;
   }

   /**
    * Recomputes the p-value with the same rules as pValue rather than reading the field, then
    * builds the decision-rule and conclusion texts. Each hypothesis check is an independent if.
    * Since the strings differ, at most one fills the texts, and an unrecognised string leaves both
    * empty with p = 0.0. significance is only recorded under ns and is not used in any comparison.
    */
   public final HashMap<String, String> buildResults(double significance) {
      HashMap<String, String> map = new HashMap<>();
      double cdf = this.distribution.tCdf(this.tStatistic, (double)this.degreesOfFreedom);
      double probability;
      String conclusion;
      String decision;
      if (this.hypothesis.equals("H₀: μ₁ - μ₂ = D → Hₐ: μ₁ - μ₂ ≠ D")) {
         StringBuilder builder = new StringBuilder();
         TextAppender.appendResource(this.context, R.string.A1PHT_si, builder, " -");
         decision = builder.append(this.dfLabel)
               .append("≤tcal≤")
               .append(this.dfLabel)
               .append("<b><font color='")
               .append(this.context.getColor(R.color.bg_box))
               .append("'><br> → ")
               .append(this.context.getString(R.string.A1PHT_SeAcepta))
               .append("</font>")
               .toString();
         // The acceptance region is -|cv| ≤ t ≤ |cv|; e.g. |cv| = 2.101 accepts t = 1.5 and
         // rejects t = 2.5. The branch depends only on t and the critical value; the p-value
         // comparison in the text is printed, not evaluated. A NaN t fails this test and both
         // inner tests below, leaving only the p-value sentence.
         if (-Math.abs(this.criticalValue) <= this.tStatistic && Math.abs(this.criticalValue) >= this.tStatistic) {
            String reason = this.context.getString(R.string.A1PHT_51Como);
            StringBuilder builder1 = TextBuilder.startWith(reason + " " + MiscHelpers.roundToThousandths(cdf) + " ≥ " + this.alpha
                  + "<b><font color='" + this.context.getColor(R.color.bg_box) + "'><br> → "
                  + this.context.getString(R.string.A1PHT_SeAcepta) + ": μ₁ - μ₂ = " + this.hypothesizedDiff + "</font><br>");
            TextAppender.appendResource(this.context, R.string.A1PHT_52Como, builder1, " -");
            builder1.append(MiscHelpers.roundToThousandths(Math.abs(this.criticalValue)));
            builder1.append(" ≤ ");
            TextAppender.appendNumber(this.tStatistic, builder1, " ≤ ");
            builder1.append(MiscHelpers.roundToThousandths(Math.abs(this.criticalValue)));
            builder1.append("<b><font color='");
            builder1.append(this.context.getColor(R.color.bg_box));
            builder1.append("'><br> → ");
            TextAppender.appendResource(this.context, R.string.A1PHT_SeAcepta, builder1, ": μ₁ - μ₂ = ");
            conclusion = ConclusionFormatter.appendValue(builder1, this.hypothesizedDiff, "</font>");
         } else {
            StringBuilder builder1 = new StringBuilder();
            TextAppender.appendResource(this.context, R.string.A1PHT_51Como, builder1, " ");
            builder1.append(this.alpha);
            builder1.append(" > ");
            builder1.append(MiscHelpers.roundToThousandths(cdf));
            builder1.append("<b><font color='");
            builder1.append(this.context.getColor(R.color.bg_box));
            builder1.append("'><br> → ");
            TextAppender.appendResource(this.context, R.string.A1PHT_SeRechaza, builder1, ": μ₁ - μ₂ = ");
            conclusion = ConclusionFormatter.appendValue(builder1, this.hypothesizedDiff, "</font><br>");
            // The rejection text is rebuilt from the p-value sentence. For a given t, at most one
            // of this test and the next holds.
            if (this.tStatistic < -Math.abs(this.criticalValue)) {
               StringBuilder builder2 = TextBuilder.startWith(conclusion);
               TextAppender.appendResource(this.context, R.string.A1PHT_52Como, builder2, " -");
               builder2.append(MiscHelpers.roundToThousandths(Math.abs(this.criticalValue)));
               builder2.append(" > ");
               builder2.append(MiscHelpers.roundToThousandths(this.tStatistic));
               builder2.append("<b><font color='");
               builder2.append(this.context.getColor(R.color.bg_box));
               builder2.append("'><br> → ");
               TextAppender.appendResource(this.context, R.string.A1PHT_SeRechaza, builder2, ": μ₁ - μ₂ = ");
               conclusion = ConclusionFormatter.appendValue(builder2, this.hypothesizedDiff, "</font>");
            }

            if (this.tStatistic > Math.abs(this.criticalValue)) {
               StringBuilder builder2 = TextBuilder.startWith(conclusion);
               TextAppender.appendResource(this.context, R.string.A1PHT_52Como, builder2, " ");
               TextAppender.appendNumber(this.tStatistic, builder2, " > ");
               builder2.append(MiscHelpers.roundToThousandths(Math.abs(this.criticalValue)));
               builder2.append("<b><font color='");
               builder2.append(this.context.getColor(R.color.bg_box));
               builder2.append("'><br> → ");
               TextAppender.appendResource(this.context, R.string.A1PHT_SeRechaza, builder2, ": μ₁ - μ₂ = ");
               conclusion = ConclusionFormatter.appendValue(builder2, this.hypothesizedDiff, "</font>");
            }
         }

         // The two-sided probability is the tCdf value as is.
         probability = cdf;
      } else {
         // Defaults for hypotheses other than the two-sided one. The branches below overwrite them
         // when their string matches.
         decision = "";
         conclusion = "";
         probability = (double)0.0F;
      }

      if (this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D")) {
         double halfCdf = cdf / (double)2.0F;
         // Same rule as pValue; e.g. a tCdf value of 0.08 gives 0.04 for t < 0 and 0.96 for t ≥ 0.
         probability = this.tStatistic >= (double)0.0F ? (double)1.0F - halfCdf : halfCdf;
         StringBuilder builder = new StringBuilder();
         TextAppender.appendResource(this.context, R.string.A1PHT_si, builder, " tcal ≥ -");
         // The decision text lists the accept rule, a <br>, then the reject rule.
         StringBuilder builder1 = TextBuilder.startWith(builder.append(this.dfLabel)
               .append("<b><font color='")
               .append(this.context.getColor(R.color.bg_box))
               .append("'><br> → ")
               .append(this.context.getString(R.string.A1PHT_SeAcepta))
               .append("</font><br>")
               .toString());
         TextAppender.appendResource(this.context, R.string.A1PHT_si, builder1, " tcal < -");
         decision = builder1.append(this.dfLabel)
               .append("<b><font color='")
               .append(this.context.getColor(R.color.bg_box))
               .append("'><br> → ")
               .append(this.context.getString(R.string.A1PHT_SeRechaza))
               .append("</font>")
               .toString();
         // The left tail rejects only when t lies below -|cv|; t equal to -|cv| is accepted.
         if (-Math.abs(this.criticalValue) > this.tStatistic) {
            StringBuilder builder2 = new StringBuilder();
            TextAppender.appendResource(this.context, R.string.A1PHT_51Como, builder2, " ");
            builder2.append(this.alpha);
            builder2.append(" > ");
            builder2.append(MiscHelpers.roundToThousandths(probability));
            builder2.append("<b><font color='");
            builder2.append(this.context.getColor(R.color.bg_box));
            builder2.append("'><br> → ");
            TextAppender.appendResource(this.context, R.string.A1PHT_SeRechaza, builder2, ": μ₁ - μ₂ ≥ ");
            StringBuilder builder3 = TextBuilder.startWith(ConclusionFormatter.appendValue(builder2, this.hypothesizedDiff, "</font><br>"));
            TextAppender.appendResource(this.context, R.string.A1PHT_52Como, builder3, " ");
            TextAppender.appendNumber(this.tStatistic, builder3, " < ");
            builder3.append(MiscHelpers.roundToThousandths(-Math.abs(this.criticalValue)));
            builder3.append("<b><font color='");
            builder3.append(this.context.getColor(R.color.bg_box));
            builder3.append("'><br> → ");
            TextAppender.appendResource(this.context, R.string.A1PHT_SeRechaza, builder3, ": μ₁ - μ₂ ≥ ");
            conclusion = ConclusionFormatter.appendValue(builder3, this.hypothesizedDiff, "</font>");
         } else {
            String reason = this.context.getString(R.string.A1PHT_51Como);
            StringBuilder builder2 = TextBuilder.startWith(reason + " " + MiscHelpers.roundToThousandths(probability) + " ≥ " + this.alpha
                  + "<b><font color='" + this.context.getColor(R.color.bg_box) + "'><br> → "
                  + this.context.getString(R.string.A1PHT_SeAcepta) + ": μ₁ - μ₂ ≥ " + this.hypothesizedDiff + "</font><br>");
            TextAppender.appendResource(this.context, R.string.A1PHT_52Como, builder2, " ");
            TextAppender.appendNumber(this.tStatistic, builder2, " ≥ ");
            builder2.append(MiscHelpers.roundToThousandths(-Math.abs(this.criticalValue)));
            builder2.append("<b><font color='");
            builder2.append(this.context.getColor(R.color.bg_box));
            builder2.append("'><br> → ");
            TextAppender.appendResource(this.context, R.string.A1PHT_SeAcepta, builder2, ": μ₁ - μ₂ ≥ ");
            conclusion = ConclusionFormatter.appendValue(builder2, this.hypothesizedDiff, "</font>");
         }
      }

      if (this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) {
         // The halved value is kept for t ≥ 0 and complemented for negative t, matching pValue.
         probability = cdf / (double)2.0F;
         if (!(this.tStatistic >= (double)0.0F)) {
            probability = (double)1.0F - probability;
         }

         StringBuilder builder = new StringBuilder();
         TextAppender.appendResource(this.context, R.string.A1PHT_si, builder, " tcal ≤ ");
         StringBuilder builder1 = TextBuilder.startWith(builder.append(this.dfLabel)
               .append("<b><font color='")
               .append(this.context.getColor(R.color.bg_box))
               .append("'><br> → ")
               .append(this.context.getString(R.string.A1PHT_SeAcepta))
               .append("</font><br>")
               .toString());
         TextAppender.appendResource(this.context, R.string.A1PHT_si, builder1, " tcal > ");
         decision = builder1.append(this.dfLabel)
               .append("<b><font color='")
               .append(this.context.getColor(R.color.bg_box))
               .append("'><br> → ")
               .append(this.context.getString(R.string.A1PHT_SeRechaza))
               .append("</font>")
               .toString();
         // The right tail rejects only when t exceeds |cv|; equality is accepted.
         if (this.tStatistic > Math.abs(this.criticalValue)) {
            StringBuilder builder2 = new StringBuilder();
            TextAppender.appendResource(this.context, R.string.A1PHT_51Como, builder2, " ");
            builder2.append(this.alpha);
            builder2.append(" > ");
            builder2.append(MiscHelpers.roundToThousandths(probability));
            builder2.append("<b><font color='");
            builder2.append(this.context.getColor(R.color.bg_box));
            builder2.append("'><br> → ");
            TextAppender.appendResource(this.context, R.string.A1PHT_SeRechaza, builder2, ": μ₁ - μ₂ ≤ ");
            StringBuilder builder3 = TextBuilder.startWith(ConclusionFormatter.appendValue(builder2, this.hypothesizedDiff, "</font><br>"));
            TextAppender.appendResource(this.context, R.string.A1PHT_52Como, builder3, " ");
            TextAppender.appendNumber(this.tStatistic, builder3, " > ");
            builder3.append(MiscHelpers.roundToThousandths(Math.abs(this.criticalValue)));
            builder3.append("<b><font color='");
            builder3.append(this.context.getColor(R.color.bg_box));
            builder3.append("'><br> → ");
            TextAppender.appendResource(this.context, R.string.A1PHT_SeRechaza, builder3, ": μ₁ - μ₂ ≤ ");
            conclusion = ConclusionFormatter.appendValue(builder3, this.hypothesizedDiff, "</font>");
         } else {
            String reason = this.context.getString(R.string.A1PHT_51Como);
            StringBuilder builder2 = TextBuilder.startWith(reason + " " + MiscHelpers.roundToThousandths(probability) + " ≥ " + this.alpha
                  + "<b><font color='" + this.context.getColor(R.color.bg_box) + "'><br> → "
                  + this.context.getString(R.string.A1PHT_SeAcepta) + ": μ₁ - μ₂ ≤ " + this.hypothesizedDiff + "</font><br>");
            TextAppender.appendResource(this.context, R.string.A1PHT_52Como, builder2, " ");
            TextAppender.appendNumber(this.tStatistic, builder2, " ≤ ");
            builder2.append(MiscHelpers.roundToThousandths(Math.abs(this.criticalValue)));
            builder2.append("<b><font color='");
            builder2.append(this.context.getColor(R.color.bg_box));
            builder2.append("'><br> → ");
            TextAppender.appendResource(this.context, R.string.A1PHT_SeAcepta, builder2, ": μ₁ - μ₂ ≤ ");
            conclusion = ConclusionFormatter.appendValue(builder2, this.hypothesizedDiff, "</font>");
         }
      }

      // Numbers are stored as full String.valueOf text, while the display texts pass them through
      // MiscHelpers.roundToThousandths.
      map.put("ns", String.valueOf(significance));
      map.put("p", String.valueOf(probability));
      map.put("desicion", decision);
      map.put("conclusiones", conclusion);
      return map;
   }

   /**
    * One-sided strings pass 2·alpha as the level to tQuantile, and all others pass alpha; e.g.
    * alpha 0.05 passes 0.1 for either one-tailed form.
    */
   public final double computeCriticalValue() {
      double level;
      if (!this.hypothesis.equals("H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D") && !this.hypothesis.equals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D")) {
         level = this.alpha;
      } else {
         level = this.alpha * (double)2.0F;
      }

      // The quantile passes through NormalMath.toStringOffset and back. parseDouble throws
      // NumberFormatException if that text is not a number.
      return Double.parseDouble(NormalMath.toStringOffset(this.distribution.tQuantile(level, this.degreesOfFreedom)));
   }

   // Mode 1 squares the given standard deviation; any other non-zero mode computes the sample variance.
   public final double variance1Estimate(int mode) {
      // Mode 0 throws a NullPointerException through throw null. Sample mode on {2, 4, 6}: the
      // mean is 4, the squared deviations 4, 0 and 4 sum to 8, and dividing by n - 1 = 2 gives 4.
      boolean fromSample = false;
      if (mode == 0) {
         throw null;
      } else {
         if (mode != 1) {
            fromSample = true;
         }

         if (fromSample) {
            // Reads mean1 through the operator, so the mean must be set first and sample1 must be
            // non-null.
            return Arrays.stream(this.sample1).map(new FirstSampleSquaredDeviation(this)).sum() / (double)(this.size1 - 1);
         } else {
            // Mode 1 relies on stdDev1 having been assigned beforehand.
            return Math.pow(this.stdDev1, (double)2.0F);
         }
      }
   }

   // Mode 1 squares the given standard deviation; any other non-zero mode computes the sample variance.
   public final double variance2Estimate(int mode) {
      // Same mode rules as variance1Estimate. E.g. for {1, 3}: the mean is 2, the squared
      // deviations are 1 and 1, and their sum 2 over n - 1 = 1 gives 2.
      boolean fromSample = false;
      if (mode == 0) {
         throw null;
      } else {
         if (mode != 1) {
            fromSample = true;
         }

         if (fromSample) {
            // Needs mean2 set and sample2 non-null. A single value divides 0 by 0 and yields NaN.
            return Arrays.stream(this.sample2).map(new SecondSampleSquaredDeviation(this)).sum() / (double)(this.size2 - 1);
         } else {
            return Math.pow(this.stdDev2, (double)2.0F);
         }
      }
   }
}
