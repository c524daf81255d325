/*
 * Builds a frequency table and a set of descriptive statistics for ungrouped data, then hands them
 * to the activity for display. run parses the input strings into doubles and wraps them in one
 * FrequencyStatistics. It fills the shared IntervalTable with class data, pixel cell widths and a
 * nine-column header, body and totals row. It then formats central, spread and shape measures, a
 * confidence interval at a fixed 95% level and the chosen quartile, decile and percentile, each as
 * a StatRow with a LaTeX formula. Every IntervalTable field is set before the table and rows are
 * posted in a TableResultRunnable to the activity's mainHandler.
 */
package app.listeners4;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ScreenHelpers;

import app.stats3.NormalMath;
import app.stats.graphs.StringToDoubleFunction;
import descriptive.FrequencyStatistics;
import app.results.StatRow;
import text.TextBuilder;
import text.TextAppender;
import app.tables.IntervalTable;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import java.util.ArrayList;
import java.util.Arrays;

public final class GroupedStatsTask implements Runnable {
    public final PDH101_AgrupadoPuntualmente activity;
    public final IntervalTable calculator;
    public final String[] values;
    /**
     * 1 selects population symbols and a z interval, 2 selects sample symbols and a t interval;
     * any other value keeps the sample symbols and leaves the interval text null.
     */
    public final int sampleMode;
    /**
     * Orders k for the quartile, decile and percentile rows; each order goes to both quantile and
     * explainQuantile and is shown in the labels Qk, Dk and Pk.
     */
    public final int quartile;
    public final int decile;
    public final int percentile;
    public final LinearLayout resultLayout;
    /**
     * Passed through untouched to TableResultRunnable together with the layout.
     */
    public final ArrayList resultList;
    /**
     * run never dismisses this dialog itself; it only forwards it to TableResultRunnable.
     */
    public final AlertDialog progressDialog;

    public GroupedStatsTask(final PDH101_AgrupadoPuntualmente activity, final IntervalTable calculator, final String[] values, final int sampleMode, final int quartile, final int decile, final int percentile, final LinearLayout resultLayout, final ArrayList resultList, final AlertDialog progressDialog) {
        this.activity = activity;
        this.calculator = calculator;
        this.values = values;
        this.sampleMode = sampleMode;
        this.quartile = quartile;
        this.decile = decile;
        this.percentile = percentile;
        this.resultLayout = resultLayout;
        this.resultList = resultList;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        final PDH101_AgrupadoPuntualmente host = this.activity;
        final LinearLayout layout = this.resultLayout;
        final ArrayList results = this.resultList;
        final AlertDialog dialog = this.progressDialog;
        final IntervalTable calculation = this.calculator;
        final String[] input;
        // length is the raw input count; it sizes parsed and also gives the n − 1 degrees of
        // freedom for the t interval.
        final int length = (input = this.values).length;
        final double[] parsed = new double[length];
        // The confidence level is fixed at 0.95; it picks the z or t quantile and is shown as 95%
        // in the interval row.
        final double alfa = Double.parseDouble("0.95");
        final ArrayList<StatRow> list = new ArrayList<StatRow>();
        // Each slot of parsed is filled from the matching input string through
        // StringToDoubleFunction before FrequencyStatistics sees the data.
        Arrays.setAll(parsed, new StringToDoubleFunction(1, input));
        // Every later table cell and measure reads from this one FrequencyStatistics, which also
        // receives sampleMode.
        calculation.stats = new FrequencyStatistics(parsed, this.sampleMode);
        Arrays.stream(calculation.stats.frequencies).max().orElse(0);
        // The table copies the distinct values, their count and the sample size; classCount then
        // sets the number of body rows.
        calculation.distinctValues = calculation.stats.distinctValues;
        calculation.classCount = calculation.stats.distinctCount;
        calculation.sampleSize = calculation.stats.count;
        final float density = host.getResources().getDisplayMetrics().density;
        // Widths are given in density-independent units and converted to pixels: at density 2.0,
        // ordinary cells get 200 px and the first cell gets 300 px.
        calculation.cellWidth = (int)(density * 100.0f);
        calculation.firstCellWidth = (int)(density * 150.0f);
        (calculation.header = new String[1][9])[0][0] = host.getString(R.string.text_clase);
        calculation.body = new String[calculation.classCount][9];
        calculation.header[0][1] = host.getString(R.string.text_frecuenciaAbsoluta) + "\nfi";
        calculation.header[0][2] = host.getString(R.string.text_frecuenciaAcumulada) + "\nFi";
        calculation.header[0][3] = host.getString(R.string.text_FrecuenciaRelativa) + "\nhi";
        calculation.header[0][4] = host.getString(R.string.text_FrecuenciaRelativaAcum) + "\nHi";
        calculation.header[0][5] = host.getString(R.string.text_FrecuenciaRelativaPor) + "\nhi%";
        calculation.header[0][6] = host.getString(R.string.text_FrecuenciaRelativaPorAcum) + "\nHi%";
        calculation.header[0][7] = host.getString(R.string.text_MarcaClase) + "\nXi";
        calculation.header[0][8] = "Xi.fi";
        // In the totals row, the relative columns are fixed strings 1.0 and 100.0 rather than
        // computed sums, and the cumulative columns are left blank.
        calculation.totals = new String[1][9];
        calculation.totals[0][0] = "Total";
        calculation.totals[0][1] = String.valueOf(calculation.sampleSize);
        calculation.totals[0][2] = "";
        calculation.totals[0][3] = "1.0";
        calculation.totals[0][4] = "";
        calculation.totals[0][5] = "100.0";
        calculation.totals[0][6] = "";
        // The Xi total adds each distinct value once, unweighted, while the Xi.fi total comes from
        // stats.sum().
        calculation.totals[0][7] = IntervalTable.format(Arrays.stream(calculation.stats.distinctValues).sum());
        calculation.totals[0][8] = IntervalTable.format(calculation.stats.sum());
        // Each pass rebuilds the whole hi, Hi, hi% and Hi% arrays and keeps only entry i; for
        // frequencies {2, 3, 5} (total 10), class 2 gets hi 0.3, Hi 0.5, hi% 30 and Hi% 50.
        for (int i = 0; i < calculation.classCount; ++i) {
            calculation.body[i][0] = String.valueOf(calculation.distinctValues[i]);
            calculation.body[i][1] = IntervalTable.format(calculation.stats.frequencies[i]);
            calculation.body[i][2] = IntervalTable.format(calculation.stats.cumulativeFrequencies[i]);
            // Relative frequencies hi
            final int total = Arrays.stream(calculation.stats.frequencies).sum();
            final double[] relative = new double[calculation.stats.distinctCount];
            for (int j = 0; j < calculation.stats.distinctCount; ++j) {
                // The cast to double before dividing prevents integer division, so 3 / 10 gives
                // 0.3 instead of 0.
                relative[j] = (double) calculation.stats.frequencies[j] / total;
            }
            calculation.body[i][3] = IntervalTable.format(relative[i]);
            // Cumulative relative frequencies Hi
            final int total2 = Arrays.stream(calculation.stats.frequencies).sum();
            final double[] cumulativeRelative = new double[calculation.stats.distinctCount];
            for (int j = 0; j < calculation.stats.distinctCount; ++j) {
                cumulativeRelative[j] = (double) calculation.stats.cumulativeFrequencies[j] / total2;
            }
            calculation.body[i][4] = IntervalTable.format(cumulativeRelative[i]);
            // Relative percentages hi%
            final int total3 = Arrays.stream(calculation.stats.frequencies).sum();
            final double[] relativePercent = new double[calculation.stats.distinctCount];
            for (int j = 0; j < calculation.stats.distinctCount; ++j) {
                relativePercent[j] = (double) calculation.stats.frequencies[j] / total3 * 100.0;
            }
            calculation.body[i][5] = IntervalTable.format(relativePercent[i]);
            // Cumulative percentages Hi%
            final int total4 = Arrays.stream(calculation.stats.frequencies).sum();
            final double[] cumulativePercent = new double[calculation.stats.distinctCount];
            for (int j = 0; j < calculation.stats.distinctCount; ++j) {
                cumulativePercent[j] = (double) calculation.stats.cumulativeFrequencies[j] / total4 * 100.0;
            }
            calculation.body[i][6] = IntervalTable.format(cumulativePercent[i]);
            calculation.body[i][7] = IntervalTable.format(calculation.stats.distinctValues[i]);
            // Products Xi.fi
            final double[] products = new double[calculation.stats.distinctCount];
            for (int j = 0; j < calculation.stats.distinctCount; ++j) {
                // Each product is the class value times its frequency; for example, value 4 seen 3
                // times gives 12.
                products[j] = calculation.stats.distinctValues[j] * calculation.stats.frequencies[j];
            }
            calculation.body[i][8] = IntervalTable.format(products[i]);
        }
        final String formatCount = IntervalTable.format(calculation.stats.count);
        // formatDistinct feeds the K = row, the number of classes.
        final String formatDistinct = IntervalTable.format(calculation.stats.distinctCount);
        // The range is max − min of the raw values; with no input, getAsDouble throws
        // NoSuchElementException because the stream's max is empty.
        final String rangeValue = IntervalTable.format(Arrays.stream(calculation.stats.values).max().getAsDouble() - Arrays.stream(calculation.stats.values).min().getAsDouble());
        final String rangeInfo = "Min = " + FrequencyStatistics.round(Arrays.stream(calculation.stats.values).min().getAsDouble()) + " ➞ Max = " + FrequencyStatistics.round(Arrays.stream(calculation.stats.values).max().getAsDouble());
        IntervalTable.format(Arrays.stream(calculation.stats.values).max().getAsDouble());
        IntervalTable.format(Arrays.stream(calculation.stats.values).min().getAsDouble());
        final String formatSum = IntervalTable.format(calculation.stats.sum());
        final String formatMean = IntervalTable.format(calculation.stats.mean());
        final String formatMedian = IntervalTable.format(calculation.stats.median());
        final FrequencyStatistics stats = calculation.stats;
        String medianDescription = "";
        String medianDesc;
        // The scan looks for the first class whose cumulative frequency reaches n / 2; if none
        // does, for instance with no classes at all, the median description stays empty.
        for (int j = 0;; ++j) {
            if (j >= stats.distinctCount) {
                medianDesc = medianDescription;
                break;
            }
            // Comparing with n / 2.0 keeps the fraction for odd n: with n = 7 and F = {2, 5, 7},
            // the scan stops at class 2 because 5 ≥ 3.5, and the text shows position 4 → X2.
            if (stats.cumulativeFrequencies[j] >= stats.count / 2.0) {
                // Even n explains the median as the average of two middle values, the second one
                // in the next class when F ends exactly at n / 2; odd n shows a single value.
                if (stats.count % 2 == 0) {
                    // With n = 10 and F = {2, 5, 10}, the scan stops at class 2 because 5 ≥ 5;
                    // since F is not above 5, position 5 reads X2 and position 6 reads X3 from the
                    // next class, while Me itself comes from stats.median().
                    medianDesc = TextBuilder.startWith("n = " + stats.count + "→ " + host.getString(R.string.Pre_Par) + "\nPos = (n+1)/2 = " + (stats.count + 1) / 2.0 + "\nPos ≤ F" + (j + 1) + "\n").append(host.getString(R.string.Pre_ValoresAtomar)).append("\n(").append(stats.count / 2).append(") → ").append(stats.distinctValues[j]).append("\n(").append(stats.count / 2 + 1).append(") → ").append(stats.distinctValues[stats.cumulativeFrequencies[j] > stats.count / 2.0 ? j : j + 1]).append("\nMe = (").append(stats.distinctValues[j]).append("+").append(stats.distinctValues[stats.cumulativeFrequencies[j] > stats.count / 2.0 ? j : j + 1]).append(")/2 = ").append(stats.median()).toString();
                    break;
                }
                medianDesc = TextBuilder.startWith("n = " + stats.count + "→ " + host.getString(R.string.Pre_Impar) + "\nPos = (n+1)/2 = " + (stats.count + 1) / 2.0 + "\nPos ≤ F" + (j + 1) + "\n").append(host.getString(R.string.Pre_ValoresAtomar)).append("\n(").append(stats.count / 2 + 1).append(") → ").append(stats.distinctValues[j]).append("\nMe = ").append(stats.median()).toString();
                break;
            }
        }
        final String mode = calculation.stats.modes();
        final FrequencyStatistics stats2 = calculation.stats;
        final StringBuilder sb = new StringBuilder();
        // The first loop finds the highest frequency and the second lists every class tied at it,
        // so f = {3, 1, 3} yields the lines Max(f1) = 3 and Max(f3) = 3.
        int maxFrequency = 0;
        for (int k = 0; k < stats2.distinctCount; ++k) {
            if (stats2.frequencies[k] >= maxFrequency) {
                maxFrequency = stats2.frequencies[k];
            }
        }
        for (int l = 0; l < stats2.distinctCount; ++l) {
            if (stats2.frequencies[l] == maxFrequency) {
                sb.append("Max(f").append(l + 1).append(") = ").append(stats2.frequencies[l]).append("\n");
            }
        }
        final String modeDetail = sb.toString();
        final FrequencyStatistics stats3 = calculation.stats;
        double logSum = 0.0;
        for (int i = 0; i < stats3.distinctCount; ++i) {
            // The geometric mean is computed through logs as Σ fi·log10(Xi) / n, raised back as a
            // power of 10; values 2 and 8 once each give log10 16 / 2 and so 4. A zero value makes
            // the log −Infinity and the result 0.
            logSum += Math.log10(stats3.distinctValues[i]) * stats3.frequencies[i];
        }
        final String formatGeometricMean = IntervalTable.format(FrequencyStatistics.round(Math.pow(10.0, logSum / stats3.count)));
        final FrequencyStatistics stats4 = calculation.stats;
        double inverseSum = 0.0;
        for (int i = 0; i < stats4.distinctCount; ++i) {
            // The harmonic mean is n divided by the sum of fi / Xi over the classes.
            inverseSum += stats4.frequencies[i] / stats4.distinctValues[i];
        }
        final String formatHarmonicMean = IntervalTable.format(FrequencyStatistics.round(stats4.count / inverseSum));
        final FrequencyStatistics stats5 = calculation.stats;
        double squareSum = 0.0;

        for (int i = 0; i < stats5.distinctCount; ++i) {
            // The quadratic mean is the square root of Σ Xi²·fi / n; values 3 and 4 once each give
            // √12.5 ≈ 3.54.
            squareSum += Math.pow(stats5.distinctValues[i], 2.0) * stats5.frequencies[i];
        }
        final String formatQuadraticMean = IntervalTable.format(FrequencyStatistics.round(Math.sqrt(squareSum / stats5.count)));
        final String formatVariance = IntervalTable.format(calculation.stats.variance());
        final String formatStdDev = IntervalTable.format(calculation.stats.standardDeviation());
        // The standard error is the standard deviation over √n; ses repeats it, rounded, so the
        // interval bounds are built from the rounded value.
        final String formatStdError = IntervalTable.format(FrequencyStatistics.round(calculation.stats.standardDeviation() / Math.sqrt(calculation.stats.count)));
        final FrequencyStatistics stats6 = calculation.stats;
        double absDevSum = 0.0;
        for (int i = 0; i < stats6.distinctCount; ++i) {
            // The mean deviation is Σ |Xi − mean|·fi / n, weighting each class's distance by its
            // frequency.
            absDevSum += Math.abs(stats6.distinctValues[i] - stats6.mean()) * stats6.frequencies[i];
        }
        final String formatMeanDev = IntervalTable.format(FrequencyStatistics.round(absDevSum / stats6.count));
        // The coefficient of variation is left as the plain ratio sd / mean, not multiplied by
        // 100.
        final String formatCV = IntervalTable.format(FrequencyStatistics.round(calculation.stats.standardDeviation() / calculation.stats.mean()));
        final double mean = calculation.stats.mean();
        final double ses = FrequencyStatistics.round(calculation.stats.standardDeviation() / Math.sqrt(calculation.stats.count));
        final NormalMath math = new NormalMath();
        // Holds the interval text and the quantile label; when sampleMode is neither 1 nor 2, both
        // stay null, so the interval row receives null.
        final String[] intervalText = new String[2];
        // Mode 1 (population) uses the normal quantile, mode 2 (sample) the t quantile
        if (this.sampleMode == 1) {
            double level;
            // With alfa fixed at 0.95 the second branch runs, giving level = 0.95 + 0.05 / 2 =
            // 0.975, which is passed to normalQuantile.
            if (alfa > 0.0 && alfa < 0.5) {
                level = alfa / 2.0;
            }
            else if (alfa > 0.5 && alfa < 1.0) {
                level = 0.95 + (1.0 - alfa) / 2.0;
            }
            else {
                level = alfa;
            }
            // The bounds are mean ± quantile·ses, where ses is already rounded.
            final double lower = mean - NormalMath.normalQuantile(level) * ses;
            final double upper = NormalMath.normalQuantile(level) * ses + mean;
            intervalText[0] = "[ " + FrequencyStatistics.round(lower) + " ; " + FrequencyStatistics.round(upper) + " ]";
            intervalText[1] = "Z(1-α/2) = " + FrequencyStatistics.round(NormalMath.normalQuantile(level));
        }
        else if (this.sampleMode == 2) {
            // Degrees of freedom come from the raw input length minus one; the t quantile is
            // requested for 1 − alfa and comes back as text that is parsed again before scaling
            // ses.
            final int degrees = length - 1;
            final String tText = NormalMath.toStringOffset(math.tQuantile(1.0 - alfa, degrees));
            final double margin = Double.parseDouble(tText) * ses;
            intervalText[0] = "[ " + FrequencyStatistics.round(mean - margin) + " ; " + FrequencyStatistics.round(mean + margin) + " ]";
            intervalText[1] = ScreenHelpers.textBuilder("t(1-α/2, ", degrees, ") = ").append(FrequencyStatistics.round(Double.parseDouble(tText))).toString();
        }
        final String interval = intervalText[0];
        final String kurtosis = IntervalTable.format(calculation.stats.kurtosis());
        final double kurtosisValue = calculation.stats.kurtosis();
        double cubeSum = 0.0;

        final String kurtosisInterpretation;
        // A kurtosis of NaN fails both comparisons and is labelled Mesocúrtica, the same as an
        // exact 0.
        if (kurtosisValue > 0.0) {
            kurtosisInterpretation = "Leptocúrtica";
        }
        else if (kurtosisValue < 0.0) {
            kurtosisInterpretation = "Platicúrtica";
        }
        else {
            kurtosisInterpretation = "Mesocúrtica";
        }
        final FrequencyStatistics stats7 = calculation.stats;
        // Fisher skewness is Σ fi·(Xi − mean)³ divided by n·sd³.
        for (int i = 0; i < stats7.distinctCount; ++i) {
            cubeSum += Math.pow(stats7.distinctValues[i] - stats7.mean(), 3.0) * stats7.frequencies[i];
        }
        final String formatFisher = IntervalTable.format(FrequencyStatistics.round(cubeSum / (stats7.count * Math.pow(stats7.standardDeviation(), 3.0))));
        final FrequencyStatistics stats8 = calculation.stats;
        // Pearson's first coefficient is 3(mean − median) / sd.
        final String formatPearson1 = IntervalTable.format(FrequencyStatistics.round(3.0 * (stats8.mean() - stats8.median()) / stats8.standardDeviation()));
        final FrequencyStatistics stats9 = calculation.stats;
        // A split limit of −1 keeps a trailing empty piece and modeCount drops the last piece, so
        // "3;7;" gives modes 3 and 7 and one ratio (mean − mode) / sd for each; a string with no
        // ';' leaves pearson2 empty.
        final String[] modes = stats9.modes().split(";", -1);
        final int modeCount = modes.length - 1;
        String pearson2 = "";
        for (int idx = 0; idx < modeCount; ++idx) {
            final String partial = TextBuilder.startWith(pearson2).append(FrequencyStatistics.round((stats9.mean() - Double.parseDouble(modes[idx])) / stats9.standardDeviation())).toString();
            // The last ratio is passed with an empty second argument and every earlier one with ";
            // ".
            pearson2 = (idx == modeCount - 1 ? l_2.c(partial, "") : l_2.c(partial, "; ")).toString();
        }
        // The first argument of explainQuantile, 1, 2 or 3, pairs with the quartile, decile and
        // percentile rows, while quantile gets the order and a label instead.
        final String formatQuartile = IntervalTable.format(calculation.stats.quantile(this.quartile, "Cuartil"));
        final String describeQuartile = calculation.stats.explainQuantile(1, this.quartile);
        final String formatDecile = IntervalTable.format(calculation.stats.quantile(this.decile, "Decil"));
        final String describeDecile = calculation.stats.explainQuantile(2, this.decile);
        final String formatPercentile = IntervalTable.format(calculation.stats.quantile(this.percentile, "Percentil"));
        final String describePercentile = calculation.stats.explainQuantile(3, this.percentile);
        // Rows are added in display order; in the formulas, sampleMode 1 uses μ, σ and N, while
        // any other mode uses x̄, S and n, with n − 1 in the variance and standard deviation.
        list.add(new StatRow(host.getString(R.string.titleIntervalos), "K = ", formatDistinct, "", "", "K = "));
        list.add(new StatRow(host.getString(R.string.titleRango), "R", rangeValue, "", rangeInfo, "R = X_{max}-X_{min}"));
        list.add(new StatRow(host.getString(R.string.titleSumDatos), "Σxf", formatSum, "", "", "Σxf = \\sum_{i=1}^{k}X_{i}f_{i}"));
        list.add(new StatRow(host.getString(R.string.titleMedia), (this.sampleMode == 1) ? "μ" : "x̄", formatMean, "", "", (this.sampleMode == 1) ? "μ = \\frac{\\sum_{i=1}^k(X_{i}f_{i})}{N}" : "\\overline{x} = \\frac{\\sum_{i=1}^k(X_{i}f_{i})}{n}"));
        list.add(new StatRow(host.getString(R.string.titleMediana), "Me", formatMedian, host.getString(R.string.txt_verMas), medianDesc, "M_{e} = \\frac{X_{i}+X_{i+1}}{2} \\text{ → Pos = }\\frac{n+1}{2}\\text{ ≤ }F_{i} \\text{ n par}\\cr M_{e} = X_{i} \\text{ → Pos = }\\frac{n+1}{2}\\text{ ≤ }F_{i} \\text{ n impar}"));
        list.add(new StatRow(host.getString(R.string.titleModa), "Mo", mode, host.getString(R.string.txt_verMas), modeDetail, "M_{o} = X_{i} \\text{ → } f_{i}(max)"));
        list.add(new StatRow(host.getString(R.string.titleMediaGeometrica), "MG", formatGeometricMean, "", "", (this.sampleMode == 1) ? "MG = 10^\\frac{\\sum_{i=1}^{k}(f_{i}.log(X_{i}))}{N}" : "MG = 10^\\frac{\\sum_{i=1}^{k}(f_{i}.log(X_{i}))}{n}"));
        list.add(new StatRow(host.getString(R.string.titleMediaArmonica), "MA", formatHarmonicMean, "", "", (this.sampleMode == 1) ? "MA = \\frac{N}{\\sum_{i=1}^{k}(\\frac{f_{i}}{X_{i}})}" : "MA = \\frac{n}{\\sum_{i=1}^{k}(\\frac{f_{i}}{X_{i}})}"));
        list.add(new StatRow(host.getString(R.string.titleMediaCuadratica), "RMS", formatQuadraticMean, "", "", (this.sampleMode == 1) ? "RMS = \\sqrt{\\frac{\\sum_{i=1}^{k}(X_{i})^2*f_{i}}{N}}" : "RMS = \\sqrt{\\frac{\\sum_{i=1}^{k}(X_{i})^2f_{i}}{n}}"));
        list.add(new StatRow(host.getString(R.string.titleVarianza), (this.sampleMode == 1) ? "σ²" : "S²", formatVariance, "", "", (this.sampleMode == 1) ? "σ² = \\frac{\\sum_{i=1}^n(x_{i}-μ)^2 f_{i}}{N}" : "S² = \\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2 f_{i}}{n-1}"));
        list.add(new StatRow(host.getString(R.string.titleDesviacionStandard), (this.sampleMode == 1) ? "σ" : "S", formatStdDev, "", "", (this.sampleMode == 1) ? "σ = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-μ)^2 f_{i}}{N}}" : "S = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2 f_{i}}{n-1}}"));
        list.add(new StatRow(host.getString(R.string.titleErrorEstandar), "e", formatStdError, "", "", (this.sampleMode == 1) ? "e = \\frac{σ}{\\sqrt{N}}" : "e = \\frac{S}{\\sqrt{n}}"));
        list.add(new StatRow(host.getString(R.string.titleDesviacionMedia), "DM", formatMeanDev, "", "", (this.sampleMode == 1) ? "Dm = \\frac{\\sum_{i=1}^k|x_{i}-μ|f_{i}}{N}" : "Dm = \\frac{\\sum_{i=1}^n|x_{i}-\\overline{x}|f_{i}}{n}"));
        list.add(new StatRow(host.getString(R.string.titleCV), "CV", formatCV, "", "", (this.sampleMode == 1) ? "CV = \\frac{σ}{μ}" : "CV = \\frac{S}{\\overline{x}}"));
        // For the interval row, the bracketed interval is the second argument and the level, alfa
        // × 100 with a % sign, is the third.
        list.add(new StatRow(host.getString(R.string.titleIC), interval, IntervalTable.format(alfa * 100.0) + "%", "", "", (this.sampleMode == 1) ? "μ - (Z_{1-\\frac{α}{2}}).e , μ + (Z_{1-\\frac{α}{2}}).e" : "\\overline{x} ± t_{(1-\\frac{α}{2}, \\text{ n-1})}.\\frac{S}{\\sqrt{n}}"));
        // The detail text is the Lepto-, Plati- or Mesocúrtica label chosen from the sign of the
        // kurtosis.
        list.add(new StatRow(host.getString(R.string.titleCurtosis), "Cu", kurtosis, "", kurtosisInterpretation, (this.sampleMode == 1) ? "Cu = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-μ)^4)}{Nσ^4}-3" : "Cu = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\\overline{x})^4)}{NS^4}-3"));
        list.add(new StatRow(host.getString(R.string.titleAsimetriaFisher), "As", formatFisher, "", "", (this.sampleMode == 1) ? "As = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-μ)^3)}{Nσ^3}" : "As = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\\overline{x})^3)}{NS^3}"));
        list.add(new StatRow(host.getString(R.string.titleAsimetria1), "As 1", formatPearson1, "", "", (this.sampleMode == 1) ? "As_{1} = \\frac{3(μ - M_{e})}{σ}" : "As_{1} = \\frac{3(\\overline{x} - M_{e})}{S}"));
        list.add(new StatRow(host.getString(R.string.titleAsimetria2), "As 2", pearson2, "", "", (this.sampleMode == 1) ? "As_{2} = \\frac{μ - M_{o}}{σ}" : "As_{2} = \\frac{\\overline{x} - M_{o}}{S}"));
        list.add(new StatRow(host.getString(R.string.titleCuartil), TextAppender.concat("Q", this.quartile), formatQuartile, host.getString(R.string.txt_verMas), describeQuartile, "Q = X_{i} + (X_{i+1}-X_{i})(Pos_{k}-F_{i})\\cr Pos_{k} = \\frac{(n+1)k}{4}"));
        list.add(new StatRow(host.getString(R.string.titleDecil), TextAppender.concat("D", this.decile), formatDecile, host.getString(R.string.txt_verMas), describeDecile, "D = X_{i} + (X_{i+1}-X_{i})(Pos_{k}-F_{i})\\cr Pos_{k} = \\frac{(n+1)k}{10}"));
        list.add(new StatRow(host.getString(R.string.titlePercentil), TextAppender.concat("P", this.percentile), formatPercentile, host.getString(R.string.txt_verMas), describePercentile, "P = X_{i} + (X_{i+1}-X_{i})(Pos_{k}-F_{i})\\cr Pos_{k} = \\frac{(n+1)k}{100}"));
        // Display is handed off through host.mainHandler; TableResultRunnable receives the filled
        // IntervalTable, the rows, the layout, the result list, the progress dialog and 0 as its
        // last argument.
        host.mainHandler.post(new TableResultRunnable(host, calculation, list, layout, results, dialog, 0));
    }
}
