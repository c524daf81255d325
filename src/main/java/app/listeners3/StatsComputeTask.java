/*
 * Turns the raw text observations into a grouped frequency table and a list of descriptive
 * statistics, then posts IntervalTableBuilder with both on the activity's mainHandler. run parses
 * the strings to doubles, builds one GroupedFrequencies and stores it in the shared GraphData. It
 * fills that holder's header, body and total-row string tables, then derives each statistic as
 * formatted text and appends one StatRow per statistic in display order. populationFlag switches
 * the symbols and formulas between population and sample forms and picks a Z or t confidence
 * interval. The layout, list and dialog are not touched here; they only travel to the posted
 * builder.
 */
package app.listeners3;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import app.stats.graphs.DoubleToStringFunction;
import app.stats.graphs.GraphData;
import app.stats.graphs.StringToDoubleFunction;
import app.results.StatRow;
import app.stats3.NormalMath;
import stats.grouped.GroupedFrequencies;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the grouped-data frequency table and statistics, then posts
 * {@link IntervalTableBuilder} through the activity's handler with the results.
 */
public final class StatsComputeTask implements Runnable {

    /**
     * Supplies string resources, display metrics and the mainHandler that receives the finished
     * builder.
     */
    public final PDH101_AgrupadoIntervalos activity;
    /**
     * Shared holder that run fills with the GroupedFrequencies and every table array; the same
     * instance goes to IntervalTableBuilder, so anything else writing to it before the builder
     * runs changes what is shown.
     */
    public final GraphData statsHolder;
    /**
     * Raw observations as text; besides the values, its length sets the degrees of freedom (length
     * − 1) for the t interval.
     */
    public final String[] data;
    /**
     * Value 1 selects population symbols (μ, σ, N) and a Z interval, and value 2 a t interval with
     * sample symbols. With any other value neither interval branch fills arrIC, so the interval
     * text stays null. It is also passed to GroupedFrequencies.
     */
    public final int populationFlag;
    /**
     * Passed to GroupedFrequencies; when 0 the interval-count row also shows the 1 + 3.22·log(n)
     * rule, otherwise only "K = ".
     */
    public final int sturgesFlag;
    /**
     * Chosen quartile, decile and percentile; each goes to both quantile and describePosition and
     * is printed in the row symbol.
     */
    public final int quartileIndex;
    public final int decileIndex;
    public final int percentileIndex;
    /**
     * list, layout and dialog are passed through unchanged to IntervalTableBuilder.
     */
    public final ArrayList<String> list;
    public final LinearLayout layout;
    public final AlertDialog dialog;

    /**
     * Parameter order differs from field order: sturgesFlag comes after percentileIndex, and
     * layout before list, so callers must follow this signature rather than the field list.
     */
    public StatsComputeTask(PDH101_AgrupadoIntervalos activity,
                            GraphData statsHolder, String[] data,
                            int populationFlag, int quartileIndex, int decileIndex,
                            int percentileIndex, int sturgesFlag,
                            LinearLayout layout, ArrayList<String> list, AlertDialog dialog) {
        this.activity        = activity;
        this.statsHolder     = statsHolder;
        this.data            = data;
        this.populationFlag  = populationFlag;
        this.sturgesFlag     = sturgesFlag;
        this.quartileIndex   = quartileIndex;
        this.decileIndex     = decileIndex;
        this.percentileIndex = percentileIndex;
        this.layout          = layout;
        this.list            = list;
        this.dialog          = dialog;
    }

    @Override
    public final void run() {
        PDH101_AgrupadoIntervalos act = activity;
        GraphData graphData           = statsHolder;

        int length_data = data.length;
        double[] dataArr = new double[length_data];
        // Confidence level is fixed at 0.95; it drives the Z or t lookup below and appears as
        // "95%" in the interval row.
        double confidenceLevel = Double.parseDouble("0.95");
        ArrayList<StatRow> items = new ArrayList<>();
        // Fills each slot of dataArr from the matching string through StringToDoubleFunction
        // before GroupedFrequencies sees the values.
        Arrays.setAll(dataArr, new StringToDoubleFunction(0, data));

        // Every later value comes from this one GroupedFrequencies (bounds, frequencies,
        // cumulative frequencies, midpoints, interval count, total); storing it in graphData lets
        // the builder reach it too.
        graphData.stats = new GroupedFrequencies(dataArr, populationFlag, sturgesFlag);
        String[] lowerBoundLabels = (String[]) Arrays.stream(graphData.stats.lowerBounds)
                .mapToObj(new DoubleToStringFunction()).toArray(String[]::new);
        String[] upperBoundLabels = (String[]) Arrays.stream(graphData.stats.upperBounds)
                .mapToObj(new DoubleToStringFunction()).toArray(String[]::new);
        Arrays.stream(graphData.stats.frequencies).max().orElse(0);

        // Holder fields take values whose names do not match: means gets the midpoints, counts the
        // cumulative frequencies, sampleSizeA the number of intervals (which sizes the values
        // table) and classCount the total n shown in the Total row.
        graphData.dataSeries = graphData.stats.intervalLabels();
        graphData.means      = graphData.stats.midpoints;
        graphData.counts     = graphData.stats.cumulativeFrequencies;
        graphData.sampleSizeA = graphData.stats.intervalCount;
        graphData.classCount = graphData.stats.total;

        // Sizes are 100 and 150 density-independent units scaled by screen density and truncated
        // to int; at density 2.0 groupCount becomes 200 and sampleSize 300.
        float density = act.getResources().getDisplayMetrics().density;
        graphData.groupCount = (int) (100.0F * density);
        graphData.sampleSize  = (int) (density * 150.0F);

        int[] labels_array_int_size = {1, 9};
        // Array.newInstance with dimensions {1, 9} yields a String[1][9]: one header row whose
        // nine columns match the nine value columns filled below.
        graphData.labels = (String[][]) Array.newInstance(String.class, labels_array_int_size);
        int[] values_int_size = {graphData.sampleSizeA, 9};
        // One row per interval, nine columns: class, fi, Fi, hi, Hi, hi%, Hi%, Xi and Xi·fi.
        graphData.values = (String[][]) Array.newInstance(String.class, values_int_size);

        // Headers come from resources with the symbol appended on a second line; only the last
        // column, "Xi.fi", is a literal.
        graphData.labels[0][0] = act.getString(R.string.text_clase);
        graphData.labels[0][1] = act.getString(R.string.text_frecuenciaAbsoluta) + "\nfi";
        graphData.labels[0][2] = act.getString(R.string.text_frecuenciaAcumulada) + "\nFi";
        graphData.labels[0][3] = act.getString(R.string.text_FrecuenciaRelativa) + "\nhi";
        graphData.labels[0][4] = act.getString(R.string.text_FrecuenciaRelativaAcum) + "\nHi";
        graphData.labels[0][5] = act.getString(R.string.text_FrecuenciaRelativaPor) + "\nhi%";
        graphData.labels[0][6] = act.getString(R.string.text_FrecuenciaRelativaPorAcum) + "\nHi%";
        graphData.labels[0][7] = act.getString(R.string.text_MarcaClase) + "\nXi";
        graphData.labels[0][8] = "Xi.fi";

        int[] indexLabels_int_size = {1, 9};
        // Totals row: the fi column shows n, the relative columns show fixed 1.0 and 100.0 instead
        // of summed values, cumulative columns stay blank, and the Xi and Xi·fi columns show
        // computed sums.
        graphData.indexLabels = (String[][]) Array.newInstance(String.class, indexLabels_int_size);
        graphData.indexLabels[0][0] = "Total";
        graphData.indexLabels[0][1] = String.valueOf(graphData.classCount);
        graphData.indexLabels[0][2] = "";
        graphData.indexLabels[0][3] = "1.0";
        graphData.indexLabels[0][4] = "";
        graphData.indexLabels[0][5] = "100.0";
        graphData.indexLabels[0][6] = "";
        // Plain, unweighted sum of midpoints; the following column takes its total from
        // weightedSum.
        graphData.indexLabels[0][7] = GraphData.formatRounded(Arrays.stream(graphData.stats.midpoints).sum());
        graphData.indexLabels[0][8] = GraphData.formatRounded(graphData.stats.weightedSum());

        // Fill values table
        for (int indexValuePos = 0; indexValuePos < graphData.sampleSizeA; indexValuePos++) {

            graphData.values[indexValuePos][0] = (String) graphData.stats.intervalLabels().get(indexValuePos);

            graphData.values[indexValuePos][1] = GraphData.formatRounded(graphData.stats.frequencies[indexValuePos]);

            graphData.values[indexValuePos][2] = GraphData.formatRounded(graphData.stats.cumulativeFrequencies[indexValuePos]);

            GroupedFrequencies rfStats = graphData.stats;
            // hi = fi / Σfi with double division: frequencies {2, 5, 3} give a total of 10, so row
            // 1 gets 0.5. A zero total yields NaN, not an exception, because the numerator is cast
            // to double first.
            int rfTotal = Arrays.stream(rfStats.frequencies).sum();
            double[] rfRel = new double[rfStats.intervalCount];
            for (int _hi = 0; _hi < rfStats.intervalCount; _hi++) {
                rfRel[_hi] = (double) rfStats.frequencies[_hi] / rfTotal;
            }
            graphData.values[indexValuePos][3] = GraphData.formatRounded(rfRel[indexValuePos]);

            GroupedFrequencies fiStats = graphData.stats;
            int fiTotal = Arrays.stream(fiStats.frequencies).sum();
            double[] rfAc = new double[fiStats.intervalCount];
            for (int _hi = 0; _hi < fiStats.intervalCount; _hi++) {
                // Hi = Fi / Σfi; the example's cumulative {2, 7, 10} gives 0.2, 0.7 and 1.0, so
                // the last row reads 1 whenever the cumulative frequencies end at the total.
                rfAc[_hi] = (double) fiStats.cumulativeFrequencies[_hi] / fiTotal;
            }
            graphData.values[indexValuePos][4] = GraphData.formatRounded(rfAc[indexValuePos]);

            GroupedFrequencies percentageOfRelativeFrequencyStats = graphData.stats;
            int PRFTotal = Arrays.stream(percentageOfRelativeFrequencyStats.frequencies).sum();
            double[] percentageOfRelativeFrequency = new double[percentageOfRelativeFrequencyStats.intervalCount];
            for (int _hi = 0; _hi < percentageOfRelativeFrequencyStats.intervalCount; _hi++) {
                // Same ratio as hi scaled by 100, so row 1 of the example shows 50.0; the Hi% loop
                // below does the same for Hi.
                percentageOfRelativeFrequency[_hi] = ((double) percentageOfRelativeFrequencyStats.frequencies[_hi] / PRFTotal) * 100;
            }
            graphData.values[indexValuePos][5] = GraphData.formatRounded(percentageOfRelativeFrequency[indexValuePos]);

            GroupedFrequencies PFRStats = graphData.stats;
            int PFRTotal = Arrays.stream(PFRStats.frequencies).sum();
            double[] PFR = new double[PFRStats.intervalCount];
            for (int _hi = 0; _hi < PFRStats.intervalCount; _hi++) {
                PFR[_hi] = ((double) PFRStats.cumulativeFrequencies[_hi] / PFRTotal) * 100;
            }
            graphData.values[indexValuePos][6] = GraphData.formatRounded(PFR[indexValuePos]);

            graphData.values[indexValuePos][7] = GraphData.formatRounded(graphData.stats.midpoints[indexValuePos]);

            GroupedFrequencies XiFiStats = graphData.stats;
            double[] Xifi = new double[XiFiStats.intervalCount];
            for (int _hi = 0; _hi < XiFiStats.intervalCount; _hi++) {
                // The int frequency is widened to double before multiplying by the midpoint.
                Xifi[_hi] = XiFiStats.midpoints[_hi] * XiFiStats.frequencies[_hi];
            }
            graphData.values[indexValuePos][8] = GraphData.formatRounded(Xifi[indexValuePos]);
        }

        // Formatted summary values reused in the K formula text and in the interval and width
        // rows.
        String totalText         = GraphData.formatRounded(graphData.stats.total);
        String intervalCountText = GraphData.formatRounded(graphData.stats.intervalCount);
        String widthText         = GraphData.formatRounded(graphData.stats.width);

        // Range: Max - Min
        GroupedFrequencies rangeStats = graphData.stats;
        // Range comes from max2 and min2 of the grouped stats; the detail line shows both ends
        // rounded with round4.
        double rango = rangeStats.max2() - rangeStats.min2();
        String rangoText    = GraphData.formatRounded(rango);
        String infificarMin = "Min = " + GroupedFrequencies.round4(graphData.stats.min2()) + " ➞ Max = " + GroupedFrequencies.round4(graphData.stats.max2());
        GraphData.formatRounded(graphData.stats.max2());
        GraphData.formatRounded(graphData.stats.min2());

        String sum_aritmetic    = GraphData.formatRounded(graphData.stats.weightedSum());
        String media_aritmetica = GraphData.formatRounded(graphData.stats.mean());
        String mediana          = GraphData.formatRounded(graphData.stats.median());

        // Explains where the median position falls among the cumulative frequencies
        GroupedFrequencies medianStats = graphData.stats;
        String pos_Me = "";
        // Finds the first class whose cumulative frequency reaches the median position and records
        // it with that class's lower bound. Exact hits on n/2 or (n+1)/2 win; otherwise the first
        // class passing n/2 (even n) or reaching (n+1)/2 (odd n) is used. With n = 20 and
        // cumulative {3, 8, 14, 20}, the loop stops at i = 2 with "n/2 = 10.0 → F3 > 10.0". If no
        // class qualifies, pos_Me stays empty.
        for (int i = 0; i < medianStats.intervalCount; i++) {
            double cumulative = medianStats.cumulativeFrequencies[i];
            int n = medianStats.total;
            // Divided as doubles so odd n keeps its fraction: n = 15 gives half 7.5 and halfOdd
            // 8.0.
            double half = n / 2.0;
            double halfOdd = (n + 1) / 2.0;
            if (cumulative == half) {
                pos_Me = "n/2 = " + half + " \u2192 F" + (i + 1) + " = " + medianStats.cumulativeFrequencies[i]
                        + "\n" + act.getString(R.string.Limite_Inferior) + " = " + medianStats.lowerBounds[i];
                break;
            } else if (cumulative == halfOdd) {
                pos_Me = "(n+1)/2 =" + halfOdd + " \u2192 F" + (i + 1) + " = " + halfOdd
                        + "\n" + act.getString(R.string.Limite_Inferior) + " = " + medianStats.lowerBounds[i];
                break;
            } else if (n % 2 == 0 && cumulative > half) {
                if (medianStats.cumulativeFrequencies[0] > half) {
                    pos_Me = "n/2 = " + half + " \u2192 F" + (i + 1) + " > " + half
                            + "\n" + act.getString(R.string.Limite_Inferior) + " = " + medianStats.lowerBounds[i];
                } else {
                    pos_Me = "n/2 = " + half + " \u2192 F" + (i + 1) + " > " + half
                            + "\n" + act.getString(R.string.Limite_Inferior) + " = " + medianStats.lowerBounds[i];
                }
                break;
            } else if (n % 2 != 0 && cumulative >= halfOdd) {
                if (medianStats.cumulativeFrequencies[0] >= halfOdd) {
                    pos_Me = "(n+1)/2 = " + halfOdd + " \u2192 F" + (i + 1) + " > " + halfOdd
                            + "\n" + act.getString(R.string.Limite_Inferior) + " = " + medianStats.lowerBounds[i];
                } else {
                    pos_Me = "(n+1)/2 = " + halfOdd + " \u2192 F" + (i + 1) + " > " + halfOdd
                            + "\n" + act.getString(R.string.Limite_Inferior) + " = " + medianStats.lowerBounds[i];
                }
                break;
            }
        }

        // modesDescription supplies the mode row's value; its ';'-separated text is parsed again
        // for asymmetry 2 below.
        String moda = graphData.stats.modesDescription();

        // Lists the classes that hold the highest frequency
        GroupedFrequencies modaStats = graphData.stats;
        String pos_Mo = "";
        int maxFreq = 0;
        // First pass finds the highest frequency; the second lists every class equal to it, one
        // line each. With frequencies {2, 5, 5, 3}, maxFreq is 5 and classes 2 and 3 are listed.
        for (int i = 0; i < modaStats.intervalCount; i++) {
            if (modaStats.frequencies[i] >= maxFreq) maxFreq = modaStats.frequencies[i];
        }
        for (int i = 0; i < modaStats.intervalCount; i++) {
            if (modaStats.frequencies[i] == maxFreq) {
                pos_Mo += act.getString(R.string.Limite_Inferior) + " = " + modaStats.lowerBounds[i]
                        + " \u2192 f" + (i + 1) + " = " + modaStats.frequencies[i] + "\n";
            }
        }

        // Geometric mean: 10^(sum(fi * log10(Xi)) / N)
        GroupedFrequencies geoMeanStats = graphData.stats;
        double geoSumWeighted = 0;
        for (int _hi = 0; _hi < geoMeanStats.intervalCount; _hi++) {
            // Sums fi·log10(Xi) and raises 10 to its mean; a zero midpoint contributes negative
            // infinity and a negative one NaN, which carry into the result. Midpoints {2, 8} with
            // frequencies {1, 1} give 10^(log10 16 / 2) = 4.
            geoSumWeighted += Math.log10(geoMeanStats.midpoints[_hi]) * geoMeanStats.frequencies[_hi];
        }
        String media_geometrica = GraphData.formatRounded(GroupedFrequencies.round4(Math.pow(10.0, geoSumWeighted / geoMeanStats.total)));

        // Harmonic mean: N / sum(fi / Xi)
        GroupedFrequencies harmonicStats = graphData.stats;
        double hmSumWeighted = 0;
        for (int _hi = 0; _hi < harmonicStats.intervalCount; _hi++) {
            // fi / Xi is double division, so a zero midpoint with nonzero frequency makes the sum
            // infinite and the result 0. Midpoints {2, 8}, frequencies {1, 1}: sum 0.625, result 2
            // / 0.625 = 3.2.
            hmSumWeighted += harmonicStats.frequencies[_hi] / harmonicStats.midpoints[_hi];
        }
        String media_armonica = GraphData.formatRounded(GroupedFrequencies.round4(harmonicStats.total / hmSumWeighted));

        // Quadratic mean / RMS: sqrt(sum(Xi^2 * fi) / N)
        GroupedFrequencies quadStats = graphData.stats;
        double qmSumWeighted = 0;
        for (int _hi = 0; _hi < quadStats.intervalCount; _hi++) {
            // The same example gives (4 + 64) / 2 = 34 and an RMS of √34 ≈ 5.831.
            qmSumWeighted += Math.pow(quadStats.midpoints[_hi], 2) * quadStats.frequencies[_hi];
        }
        String media_cuadratica = GraphData.formatRounded(GroupedFrequencies.round4(Math.sqrt(qmSumWeighted / quadStats.total)));

        String varianza         = GraphData.formatRounded(graphData.stats.variance());
        String desvicionStandar = GraphData.formatRounded(graphData.stats.stdDev());
        // stdDev over √total, rounded to four places; the confidence interval reuses this rounded
        // value as sigma.
        String error_estandar   = GraphData.formatRounded(GroupedFrequencies.round4(graphData.stats.stdDev() / Math.sqrt(graphData.stats.total)));

        // Mean deviation: sum(|Xi - mean| * fi) / N
        GroupedFrequencies devStats = graphData.stats;
        double meanDev_Sum = 0;
        for (int _hi = 0; _hi < devStats.intervalCount; _hi++) {
            // Absolute deviation of each midpoint from mean(), weighted by fi; the sum is divided
            // by total afterwards.
            meanDev_Sum += Math.abs(devStats.midpoints[_hi] - devStats.mean()) * devStats.frequencies[_hi];
        }
        String desviacionMedia = GraphData.formatRounded(GroupedFrequencies.round4(meanDev_Sum / devStats.total));

        // CV = stdDev / mean
        GroupedFrequencies cvStats = graphData.stats;
        // Double division, so a zero mean gives an infinite or NaN CV rather than an exception.
        String CV = GraphData.formatRounded(GroupedFrequencies.round4(cvStats.stdDev() / cvStats.mean()));

        // Confidence interval for the mean, built from the standard error
        double mu    = graphData.stats.mean();
        double sigma = GroupedFrequencies.round4(graphData.stats.stdDev() / Math.sqrt(graphData.stats.total));

        NormalMath normal = new NormalMath();
        String[] arrIC = new String[2];
        if (populationFlag == 1) {
            // With the fixed level 0.95 the middle branch applies: area = (1 − 0.95)/2 + 0.95 =
            // 0.975. That area is passed to normalQuantile for both limits and for the displayed Z
            // text.
            double area = (confidenceLevel > 0.0 && confidenceLevel < 0.5)
                ? confidenceLevel / 2.0
                : (confidenceLevel > 0.5 && confidenceLevel < 1.0)
                    ? (1.0 - confidenceLevel) / 2.0 + 0.95
                    : confidenceLevel;
            double limInferior = mu - NormalMath.normalQuantile(area) * sigma;
            double limSuperior = NormalMath.normalQuantile(area) * sigma + mu;
            arrIC[0] = "[ " + GroupedFrequencies.round4(limInferior) + " ; " + GroupedFrequencies.round4(limSuperior) + " ]";
            arrIC[1] = "Z(1-\u03b1/2) = " + GroupedFrequencies.round4(NormalMath.normalQuantile(area));
        } else if (populationFlag == 2) {
            int gradosDeLibertad = length_data - 1;
            // Degrees of freedom come from the raw value count; tQuantile receives 1 − 0.95 =
            // 0.05, and its result passes through toStringOffset and back to a double before
            // scaling sigma.
            double tValue = Double.parseDouble(NormalMath.toStringOffset(normal.tQuantile(1.0 - confidenceLevel, gradosDeLibertad)));
            double margin = sigma * tValue;
            arrIC[0] = "[ " + GroupedFrequencies.round4(mu - margin) + " ; " + GroupedFrequencies.round4(mu + margin) + " ]";
            arrIC[1] = "t(1-\u03b1/2, " + gradosDeLibertad + ") = " + GroupedFrequencies.round4(tValue);
        }
        // This is null when populationFlag is neither 1 nor 2, and it goes into the interval row's
        // symbol slot.
        String infInter = arrIC[0];

        String unaCurtosis    = GraphData.formatRounded(graphData.stats.kurtosis());
        double curtisis       = graphData.stats.kurtosis();
        // Sign of kurtosis() picks the label: positive Leptocúrtica, negative Platicúrtica,
        // exactly zero Mesocúrtica.
        String textoCurtisis2 = (curtisis > 0.0) ? "Leptoc\u00fartica" : (curtisis < 0.0) ? "Platic\u00fartica" : "Mesoc\u00fartica";

        // Fisher asymmetry: sum((Xi - mean)^3 * fi) / (sigma^3 * N)
        GroupedFrequencies curtosisStats = graphData.stats;
        double fisher_Sum = 0;
        for (int _hi = 0; _hi < curtosisStats.intervalCount; _hi++) {
            // Third central moment weighted by fi; it is later divided by stdDev() cubed times
            // total.
            fisher_Sum += Math.pow(curtosisStats.midpoints[_hi] - curtosisStats.mean(), 3.0) * curtosisStats.frequencies[_hi];
        }
        double totalN = curtosisStats.total;
        String unaAsimetria = GraphData.formatRounded(GroupedFrequencies.round4(fisher_Sum / (Math.pow(curtosisStats.stdDev(), 3.0) * totalN)));

        GroupedFrequencies As1Stats = graphData.stats;
        // 3(mean − median)/stdDev; a mean of 10, median of 9 and σ of 2 give 1.5.
        String unaAsimetria1 = GraphData.formatRounded(GroupedFrequencies.round4((As1Stats.mean() - As1Stats.median()) * 3.0 / As1Stats.stdDev()));

        // Asymmetry 2 by mode: (mean - mode) / sigma, one value per mode
        GroupedFrequencies As2Stats = graphData.stats;
        // Limit −1 keeps trailing empty strings, and the last piece is never parsed: "12.5;14.0;"
        // splits into three pieces and yields two modes. Each mode m gives round4((mean − m)/σ),
        // joined by "; " with nothing after the last.
        String[] twoDecimalStringspModaStat = As2Stats.modesDescription().split(";", -1);
        int modeCount = twoDecimalStringspModaStat.length - 1;
        String infificarAsimetria2Text = "";
        for (int asimetria2 = 0; asimetria2 < modeCount; asimetria2++) {
            infificarAsimetria2Text += GroupedFrequencies.round4((As2Stats.mean() - Double.parseDouble(twoDecimalStringspModaStat[asimetria2])) / As2Stats.stdDev());
            if (asimetria2 == modeCount - 1) {
                infificarAsimetria2Text += "";
            } else {
                infificarAsimetria2Text += "; ";
            }
        }

        // Each quantile call gets the chosen index and a kind name; describePosition gets the
        // activity and kind code 1, 2 or 3 for quartile, decile and percentile.
        String infificarCuartilValor      = GraphData.formatRounded(graphData.stats.quantile(quartileIndex, "Cuartil"));
        String activityPosX_Cu2           = graphData.stats.describePosition(act, 1, quartileIndex);
        String infificarDecilicaValor     = GraphData.formatRounded(graphData.stats.quantile(decileIndex, "Decil"));
        String activityPosX_D             = graphData.stats.describePosition(act, 2, decileIndex);
        String infificarPercentilicaValor = GraphData.formatRounded(graphData.stats.quantile(percentileIndex, "Percentil"));
        String activityPosX_Pe            = graphData.stats.describePosition(act, 3, percentileIndex);

        String infificarIntervalos = act.getString(R.string.titleIntervalos);
        // The Sturges text appears only when sturgesFlag is 0; both variants fill the same StatRow
        // slots.
        String infificarK          = sturgesFlag == 0 ? "K = 1 + 3.22Log( " + totalText + " )" : "K = ";
        String infificarK2         = sturgesFlag == 0 ? "K = 1 + 3.22Log(n)" : "K = ";
        // StatRow arguments, by their use here, are title, symbol, value, a "see more" label,
        // detail text and a LaTeX formula. Only the median, mode and three quantile rows set the
        // label; the range and kurtosis rows fill detail without it.
        items.add(new StatRow(infificarIntervalos, infificarK, intervalCountText, "", "", infificarK2));

        String infificarAmplitud = act.getString(R.string.titleAmplitud);
        items.add(new StatRow(infificarAmplitud, "A = R/K", widthText, "", "", "A = \\frac{R}{K}"));

        String infificarRango = act.getString(R.string.titleRango);
        items.add(new StatRow(infificarRango, "R", rangoText, "", infificarMin, "R = X_{max}-X_{min}"));

        String infificarSumDatos = act.getString(R.string.titleSumDatos);
        items.add(new StatRow(infificarSumDatos, "\u03a3xf", sum_aritmetic, "", "", "\u03a3xf = \\sum_{i=1}^{k}X_{i}f_{i}"));

        String infificarMedia  = act.getString(R.string.titleMedia);
        // Symbols and formulas test populationFlag == 1; every other value, 2 included, gets the
        // sample form.
        String simboloMedia    = populationFlag == 1 ? "\u03bc" : "x\u0304";
        String formulaMedia    = populationFlag == 1
                ? "\u03bc = \\frac{\\sum_{i=1}^k(X_{i}f_{i})}{N}"
                : "\\overline{x} = \\frac{\\sum_{i=1}^k(X_{i}f_{i})}{n}";
        items.add(new StatRow(infificarMedia, simboloMedia, media_aritmetica, "", "", formulaMedia));

        String infificarMediana   = act.getString(R.string.titleMediana);
        String infificarVerMas    = act.getString(R.string.txt_verMas);
        // LaTeX source with backslashes doubled for Java; \\cr is the TeX line break between the
        // three parts.
        String infificarFormulaMe = "M_{e} = L_{inf} + \\frac{(\\frac{N}{2}-F_{i-1}).A}{f_{i}}\\cr Pos = \\frac{n}{2} \\text{ N Par }\\cr Pos = \\frac{n+1}{2} \\text{ N Impar}";
        items.add(new StatRow(infificarMediana, "Me", mediana, infificarVerMas, pos_Me, infificarFormulaMe));

        String infificarModa      = act.getString(R.string.titleModa);
        String verMasModa         = act.getString(R.string.txt_verMas);
        String infificarFormulaMo = "M_{o} = L_{inf} + \\frac{(f_{i} - f_{i-1}).A}{(f_{i}-f_{i-1})+(f_{i}-f{i+1})}";
        items.add(new StatRow(infificarModa, "Mo", moda, verMasModa, pos_Mo, infificarFormulaMo));

        String infificarMediaGeometrica = act.getString(R.string.titleMediaGeometrica);
        String infificarMG              = populationFlag == 1
                ? "MG = 10^\\frac{\\sum_{i=1}^{k}(f_{i}.log(X_{i}))}{N}"
                : "MG = 10^\\frac{\\sum_{i=1}^{k}(f_{i}.log(X_{i}))}{n}";
        items.add(new StatRow(infificarMediaGeometrica, "MG", media_geometrica, "", "", infificarMG));

        String infificarMediaArmonica = act.getString(R.string.titleMediaArmonica);
        String infificarMA            = populationFlag == 1
                ? "MA = \\frac{N}{\\sum_{i=1}^{k}(\\frac{f_{i}}{X_{i}})}"
                : "MA = \\frac{n}{\\sum_{i=1}^{k}(\\frac{f_{i}}{X_{i}})}";
        items.add(new StatRow(infificarMediaArmonica, "MA", media_armonica, "", "", infificarMA));

        String infificarMediaCuadratica = act.getString(R.string.titleMediaCuadratica);
        String infificarM_RMS           = populationFlag == 1
                ? "RMS = \\sqrt{\\frac{\\sum_{i=1}^{k}(X_{i})^2*f_{i}}{N}}"
                : "RMS = \\sqrt{\\frac{\\sum_{i=1}^{k}(X_{i})^2f_{i}}{n}}";
        items.add(new StatRow(infificarMediaCuadratica, "RMS", media_cuadratica, "", "", infificarM_RMS));

        String infificarVariana  = act.getString(R.string.titleVarianza);
        String infificarVariance = populationFlag == 1 ? "\u03c3\u00b2" : "S\u00b2";
        // The sample formula shows division by n − 1 and the population one by N; the value shown
        // comes from variance() in both cases.
        String formulaVariance   = populationFlag == 1
                ? "\u03c3\u00b2 = \\frac{\\sum_{i=1}^n(x_{i}-\u03bc)^2 f_{i}}{N}"
                : "S\u00b2 = \\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2 f_{i}}{n-1}";
        items.add(new StatRow(infificarVariana, infificarVariance, varianza, "", "", formulaVariance));

        String infificarDesvStandar = act.getString(R.string.titleDesviacionStandard);
        String infificarDS          = populationFlag == 1 ? "\u03c3" : "S";
        String msg_ds               = populationFlag == 1
                ? "\u03c3 = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-\u03bc)^2 f_{i}}{N}}"
                : "S = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2 f_{i}}{n-1}}";
        items.add(new StatRow(infificarDesvStandar, infificarDS, desvicionStandar, "", "", msg_ds));

        String infificarError = act.getString(R.string.titleErrorEstandar);
        String infificarEi    = populationFlag == 1 ? "e = \\frac{\u03c3}{\\sqrt{N}}" : "e = \\frac{S}{\\sqrt{n}}";
        items.add(new StatRow(infificarError, "e", error_estandar, "", "", infificarEi));

        String infificarDesvMEdia = act.getString(R.string.titleDesviacionMedia);
        String infificarDMP       = populationFlag == 1
                ? "Dm = \\frac{\\sum_{i=1}^k|x_{i}-\u03bc|f_{i}}{N}"
                : "Dm = \\frac{\\sum_{i=1}^n|x_{i}-\\overline{x}|f_{i}}{n}";
        items.add(new StatRow(infificarDesvMEdia, "DM", desviacionMedia, "", "", infificarDMP));

        String infificarCV     = act.getString(R.string.titleCV);
        String unabackspacekey = populationFlag == 1
                ? "CV = \\frac{\u03c3}{\u03bc}"
                : "CV = \\frac{S}{\\overline{x}}";
        items.add(new StatRow(infificarCV, "CV", CV, "", "", unabackspacekey));

        String infificarIC     = act.getString(R.string.titleIC);
        // Formats 0.95 × 100 as the "95%" text; in this row the interval goes in the symbol slot
        // and the level in the value slot.
        String infificarIc     = GraphData.formatRounded(confidenceLevel * 100.0) + "%";
        String formulaMiCuarto = populationFlag == 1
                ? "\u03bc - (Z_{1-\\frac{\u03b1}{2}}).e , \u03bc + (Z_{1-\\frac{\u03b1}{2}}).e"
                : "\\overline{x} \u00b1 t_{(1-\\frac{\u03b1}{2}, \\text{ n-1})}.\\frac{S}{\\sqrt{n}}";
        items.add(new StatRow(infificarIC, infInter, infificarIc, "", "", formulaMiCuarto));

        String infificarCurtosis  = act.getString(R.string.titleCurtosis);
        String mensajesReferencia = populationFlag == 1
                ? "Cu = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\u03bc)^4)}{N\u03c3^4}-3"
                : "Cu = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\\overline{x})^4)}{NS^4}-3";
        items.add(new StatRow(infificarCurtosis, "Cu", unaCurtosis, "", textoCurtisis2, mensajesReferencia));

        String infificarAsimetria = act.getString(R.string.titleAsimetriaFisher);
        String createChart        = populationFlag == 1
                ? "As = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\u03bc)^3)}{N\u03c3^3}"
                : "As = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\\overline{x})^3)}{NS^3}";
        items.add(new StatRow(infificarAsimetria, "As", unaAsimetria, "", "", createChart));

        String titleAsimetria1 = act.getString(R.string.titleAsimetria1);
        String createChart4    = populationFlag == 1
                ? "As_{1} = \\frac{3(\u03bc - M_{e})}{\u03c3}"
                : "As_{1} = \\frac{3(\\overline{x} - M_{e})}{S}";
        items.add(new StatRow(titleAsimetria1, "As 1", unaAsimetria1, "", "", createChart4));

        String infificarAsimetria2 = act.getString(R.string.titleAsimetria2);
        String simetria2Encript    = populationFlag == 1
                ? "As_{2} = \\frac{\u03bc - M_{o}}{\u03c3}"
                : "As_{2} = \\frac{\\overline{x} - M_{o}}{S}";
        items.add(new StatRow(infificarAsimetria2, "As 2", infificarAsimetria2Text, "", "", simetria2Encript));

        String titleCuartil               = act.getString(R.string.titleCuartil);
        // The symbol uses the raw index, so quartileIndex 3 gives "Q3" and decileIndex 7 gives
        // "D7".
        String quartilicaText             = "Q" + quartileIndex;
        String verMasCuartil              = act.getString(R.string.txt_verMas);
        String infificarCuartilTextVerMas = populationFlag == 1
                ? "Q = L_{inf}+\\frac{(\\frac{KN}{4}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{Nk}{4}"
                : "Q = L_{inf}+\\frac{(\\frac{Kn}{4}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{nk}{4}";
        items.add(new StatRow(titleCuartil, quartilicaText, infificarCuartilValor, verMasCuartil, activityPosX_Cu2, infificarCuartilTextVerMas));

        String titleDecil            = act.getString(R.string.titleDecil);
        String infificarDecilicaText = "D" + decileIndex;
        String verMasDecil           = act.getString(R.string.txt_verMas);
        String formulaDecil          = populationFlag == 1
                ? "D = L_{inf}+\\frac{(\\frac{KN}{10}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{Nk}{10}"
                : "D = L_{inf}+\\frac{(\\frac{Kn}{10}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{nk}{10}";
        items.add(new StatRow(titleDecil, infificarDecilicaText, infificarDecilicaValor, verMasDecil, activityPosX_D, formulaDecil));

        String titlePercentilica               = act.getString(R.string.titlePercentil);
        String infificarPercentilicaTextVerMas = "P" + percentileIndex;
        String verMasPercentil                 = act.getString(R.string.txt_verMas);
        String formulaPercentil                = populationFlag == 1
                ? "P = L_{inf}+\\frac{(\\frac{KN}{100}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{Nk}{100}"
                : "P = L_{inf}+\\frac{(\\frac{Kn}{100}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{nk}{100}";
        items.add(new StatRow(titlePercentilica, infificarPercentilicaTextVerMas, infificarPercentilicaValor, verMasPercentil, activityPosX_Pe, formulaPercentil));

        // Posted last, once items holds every row in display order and graphData is complete; run
        // returns without waiting for the builder.
        act.mainHandler.post(new IntervalTableBuilder(act, graphData, items, layout, list, dialog));
    }
}
