/*
 * Builds a frequency table and a set of descriptive statistics from the activity's entered counts
 * and values, then hands both to the UI. run parses the two input arrays and wraps them in a
 * DiscreteStats stored on the shared FrequencyTable. It fills the table's headers, per-class rows
 * and total row from that object. It then computes location, spread, shape, interval and quantile
 * measures, some through DiscreteStats and some with local loops over values and counts, and
 * collects each as a StatRow. Last, it posts a TableResultRunnable carrying that same table and
 * list to uiHandler, so the table must be complete before that post.
 */
package app.frequency;

import static stats.DiscreteStats.round4;
import static chart.FrequencyTable.format;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;

import app.listeners4.TableResultRunnable;
import app.stats3.NormalMath;
import text.TextAppender;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import app.results.StatRow;
import chart.FrequencyTable;
import chart.IntParser;
import stats.DiscreteStats;
import stats2.ParseDouble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.OptionalInt;

/**
 * Holds everything run needs in final fields and computes nothing at construction, so the
 * activity's input arrays are read only when run executes.
 */
public final class FrequencyTableTask implements Runnable {

    /**
     * Shared output object: run overwrites its stats, values, classCount, total, column widths,
     * headers, rows and totalRow, then passes this same instance on to TableResultRunnable.
     */
    public final FrequencyTable table;
    /**
     * Only the final TableResultRunnable is posted here; every computation before it runs on
     * whatever thread calls run.
     */
    public final Handler uiHandler;
    /**
     * layout, resultRows and dialog are never read by run itself; they are only forwarded to
     * TableResultRunnable.
     */
    public final LinearLayout layout;
    public final ArrayList resultRows;
    public final AlertDialog dialog;
    public final PDH101_TablaFrecuencia activity;
    /**
     * Selects the notation: 1 gives population symbols (μ, σ, N) and a z-based interval, 2 gives
     * sample symbols (x̄, S, n) and a t-based interval; any other value leaves the interval
     * strings null. It is also passed to DiscreteStats.
     */
    public final int dataUnit;
    /**
     * Only handed to DiscreteStats; the table's own classCount is later taken from stats.length,
     * not from this value.
     */
    public final int classCount;
    /**
     * The k used for Q_k, D_k and P_k; each position goes to quantile and describeQuantile and is
     * joined to its letter through TextAppender.concat for the label.
     */
    public final int quartilePosition;
    public final int decilePosition;
    public final int percentilePosition;

    /**
     * Stores references only, with no checks or copies, so a null activity or table surfaces later
     * as a NullPointerException inside run.
     */
    public FrequencyTableTask(
            PDH101_TablaFrecuencia activity,
            FrequencyTable table,
            int classCount,
            int dataUnit,
            int quartilePosition,
            int decilePosition,
            int percentilePosition,
            Handler uiHandler,
            LinearLayout layout,
            ArrayList resultRows,
            AlertDialog dialog) {
        this.activity = activity;
        this.table = table;
        this.classCount = classCount;
        this.dataUnit = dataUnit;
        this.quartilePosition = quartilePosition;
        this.decilePosition = decilePosition;
        this.percentilePosition = percentilePosition;
        this.uiHandler = uiHandler;
        this.layout = layout;
        this.resultRows = resultRows;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        float densityIndependentPixels;
        // Counts come from singleColumnValues through IntParser and class values from entryValues
        // through ParseDouble, read at run time rather than at construction.
        int[] counts = Arrays.stream(activity.singleColumnValues).mapToInt(new IntParser()).toArray();
        double[] values = Arrays.stream(activity.entryValues).mapToDouble(new ParseDouble()).toArray();
        // The confidence level is fixed at 0.95; it drives both interval branches and the
        // percentage label.
        double alpha = Double.parseDouble("0.95");
        ArrayList statRows = new ArrayList<>();
        // Everything after this reads table.stats, so it must be assigned before the table fields
        // and statistics below.
        table.stats = new DiscreteStats(counts, values, classCount, dataUnit);
        OptionalInt maxCount = Arrays.stream(counts).max();
        maxCount.orElse(0);
        // The table mirrors what DiscreteStats reports, so rows are sized by stats.length even if
        // it differs from the classCount argument.
        table.values = table.stats.values;
        table.classCount = table.stats.length;
        table.total = table.stats.total;

        // Widths are given in density-independent units and scaled to pixels; at density 2.0 a
        // column is 200 px and the first column 300 px, truncated by the int cast.
        densityIndependentPixels = activity.getResources().getDisplayMetrics().density;
        table.columnWidth = (int) (100 * densityIndependentPixels);
        table.firstColumnWidth = (int) (150 * densityIndependentPixels);
        // One header row of nine cells, matching the nine columns filled per class below; each
        // frequency title gets its symbol on a second line.
        table.headers =
                new String[][]{
                        {
                                activity.getString(R.string.text_clase),
                                activity.getString(R.string.text_frecuenciaAbsoluta) + "\nfi",
                                activity.getString(R.string.text_frecuenciaAcumulada) + "\nFi",
                                activity.getString(R.string.text_FrecuenciaRelativa) + "\nhi",
                                activity.getString(R.string.text_FrecuenciaRelativaAcum) + "\nHi",
                                activity.getString(R.string.text_FrecuenciaRelativaPor) + "\nhi%",
                                activity.getString(R.string.text_FrecuenciaRelativaPorAcum) + "\nHi%",
                                activity.getString(R.string.text_MarcaClase) + "\nXi",
                                "Xi.fi"
                        }
                };

        // classCount rows by 9 columns; the loop below fills every cell.
        table.rows = new String[table.classCount][9];
        // Relative columns total 1 and 100 by definition, so they are literals; cumulative columns
        // stay blank, the class-mark cell shows the sum of the values and the last cell the sum of
        // value times count.
        table.totalRow = new String[][]{
                {
                        "Total",
                        String.valueOf(table.total),
                        "",
                        "1.0",
                        "",
                        "100.0",
                        "",
                        FrequencyTable.format(Arrays.stream(table.stats.values).sum()),
                        FrequencyTable.format(table.stats.sumOfProducts()),
                },
        };
        for (int i = 0; i < table.classCount; i++) {

            // Column 0 is the raw value through String.valueOf, while every other column goes
            // through FrequencyTable.format.
            table.rows[i][0] = String.valueOf(table.values[i]);

            table.rows[i][1] = FrequencyTable.format(table.stats.counts[i]);
            table.rows[i][2] = FrequencyTable.format(table.stats.cumulative[i]);

            // relative frequencies are taken against the sum of the absolute frequencies
            int countSum = Arrays.stream(table.stats.counts).sum();
            double[] relative = new double[table.stats.length];
            double[] relativeCumulative = new double[table.stats.length];
            double[] relativePercent = new double[table.stats.length];
            double[] relativePercentCumulative = new double[table.stats.length];
            double[] xiifi = new double[table.stats.length];
            // Example with counts {2,3,5} and cumulative {2,5,10}: countSum is 10, so class 1 gets
            // 0.3, 0.5, 30.0 and 50.0. A countSum of 0 yields NaN rather than an exception,
            // because the divisions are done in double.
            for (int counter = 0; counter < table.stats.length; counter++) {
                relative[counter] = (double) table.stats.counts[counter] / countSum;
                relativeCumulative[counter] = (double) table.stats.cumulative[counter] / countSum;
                relativePercent[counter] = (double) table.stats.counts[counter] / countSum * 100.0;
                relativePercentCumulative[counter] = (double) table.stats.cumulative[counter] / countSum * 100.0;
                // Product of class value and count, e.g. value 4 with count 3 gives 12.
                xiifi[counter] = (table.stats.values[counter] * table.stats.counts[counter]);
            }

            // Only index i of each freshly built array is written into row i.
            table.rows[i][3] = FrequencyTable.format(relative[i]);
            table.rows[i][4] = FrequencyTable.format(relativeCumulative[i]);
            table.rows[i][5] = FrequencyTable.format(relativePercent[i]);
            table.rows[i][6] = FrequencyTable.format(relativePercentCumulative[i]);
            table.rows[i][7] = FrequencyTable.format(table.stats.values[i]);
            table.rows[i][8] = FrequencyTable.format(xiifi[i]);
        }

        // n is the observation total and k the class count; n sets the median position and several
        // divisors below.
        int n = table.stats.total;
        int k = table.stats.length;
        format(n);
        // Range of the class values; an empty values array makes getAsDouble throw
        // NoSuchElementException, ending run before anything is posted.
        double range = Arrays.stream(table.stats.values).max().getAsDouble() -
                Arrays.stream(table.stats.values).min().getAsDouble();
        String minMax = "Min = " + round4(Arrays.stream(table.stats.values).min().getAsDouble()) + " \u279e Max = " + round4(Arrays.stream(table.stats.values).max().getAsDouble());
        format(Arrays.stream(table.stats.values).max().getAsDouble());
        format(Arrays.stream(table.stats.values).min().getAsDouble());
        double xiifi_sum = table.stats.sumOfProducts();
        double mean = table.stats.mean();
        String moda = table.stats.modes();

        // INTERVALOS
        String kText = format(k);

        // RANGO

        String rText = format(range);
        // MEDIANA
        String msg_me = "";
        // Finds the first class whose cumulative count reaches n/2 and writes a step-by-step
        // median message. With n = 9 the threshold is 4.5; for cumulative {2,5,9} class 1 is
        // chosen and position 5 is reported.
        for (int i = 0; i < table.stats.length; i++) {
            if (table.stats.cumulative[i] >= n / 2.0) {
                if (n % 2 == 0) {
                    // For even n the 5th and 6th positions (n = 10) may sit in different classes.
                    // For cumulative {2,5,9,10}, class 1 reaches 5 but not 6, so j points to class
                    // 2; had it reached 6, both values would come from class 1.
                    int j = table.stats.cumulative[i] >= n / 2 + 1 ? i : i + 1;
                    msg_me = "n = " + n + "\u2192 " + activity.getString(R.string.Pre_Par) + "\nPos = (n+1)/2 = " +
                            (n + 1) / 2.0 + "\nPos \u2264 F" + (i + 1) + "\n" + activity.getString(R.string.Pre_ValoresAtomar) +
                            "\n(" + n / 2 + ") \u2192 " + table.stats.values[i] + "\n(" + (n / 2 + 1) + ") \u2192 " +
                            table.stats.values[j] + "\nMe = (" + table.stats.values[i] + "+" + table.stats.values[j] + ")/2 = " +
                            table.stats.median();
                } else {
                    msg_me = "n = " + n + "\u2192 " + activity.getString(R.string.Pre_Impar) + "\nPos = (n+1)/2 = " +
                            (n + 1) / 2.0 + "\nPos \u2264 F" + (i + 1) + "\n" + activity.getString(R.string.Pre_ValoresAtomar) +
                            "\n(" + (n / 2 + 1) + ") \u2192 " + table.stats.values[i] + "\nMe = " + table.stats.median();
                }
                // Stops at the first qualifying class; without it a later class would overwrite
                // the message.
                break;
            }
        }

        // MODA
        String msg_mo = "";
        String t = "";

        // Starts at 0, so with all-zero counts every class matches in the next loop and is listed.
        int t_Max = 0;
        for (int i = 0; i < table.stats.length; i++) {
            t_Max = Math.max(t_Max, table.stats.counts[i]);
        }
        // Lists every class that shares the largest count; counts {2,5,3,5} give the lines Max(f2)
        // = 5 and Max(f4) = 5.
        for (int i = 0; i < table.stats.length; i++) {
            if (table.stats.counts[i] == t_Max) {
                t += "Max(f" + (i + 1) + ") = " + table.stats.counts[i] + "\n";
            }
        }
        msg_mo = t;

        //MEDIA GEOMÉTRICA

        double mgSum = 0;
        // Weighted mean of base-10 logs, raised back by 10^x; values {10,100} with counts {1,1}
        // give 10^1.5. A zero value makes the log -Infinity and a negative one NaN.
        for (int i = 0; i < table.stats.length; i++) {
            mgSum += (Math.log10(table.stats.values[i]) * table.stats.counts[i]);
        }
        double mg = round4(Math.pow(10, mgSum / table.stats.total));

        // MEDIA ARMONICA
        double maSum = 0;
        // Harmonic mean as total over Σ f/x, with the int count divided by the double value.
        // Values {2,4} with counts {1,1} give maSum 0.75 and 2/0.75 ≈ 2.6667.
        for (int i = 0; i < table.stats.length; i++) {
            maSum += table.stats.counts[i] / table.stats.values[i];
        }
        double ma = round4(table.stats.total / maSum);

        //MEDIA CUADRATICA
        double mcSum = 0;
        // Root mean square: values {3,4} with counts {1,1} give sqrt(25/2) ≈ 3.5355.
        for (int i = 0; i < table.stats.length; i++) {
            mcSum += (Math.pow(table.stats.values[i], 2) * table.stats.counts[i]);
        }
        double mc = round4(Math.sqrt(mcSum / table.stats.total));

        // VARIANZA
        double v = table.stats.variance();

        // DESVIACION STANDART

        double s = table.stats.stdDev();

        // ERROR ESTANDAR
        double es = round4(table.stats.stdDev() / Math.sqrt(table.stats.total));

        // DESVIACION MEDIA

        double dmSum = 0;
        // Mean absolute deviation weighted by counts; values {2,6} with counts {1,1} and mean 4
        // give dmSum 4 and a result of 2.
        for (int i = 0; i < table.stats.length; i++) {
            dmSum += (Math.abs(table.stats.values[i] - table.stats.mean()) * table.stats.counts[i]);
        }
        double dm = round4(dmSum / table.stats.total);

        //CV
        double cv = round4(table.stats.stdDev() / table.stats.mean());

        // INTERVALO DE CONFIANZA
        String titulo = null;
        String msg_ic = null;
        double intervalo_min, intervalo_max, m_std;
        NormalMath e = new NormalMath();

        if (dataUnit == 1) {
            double alpha2;
            if (alpha > 0 && alpha < 0.5) {
                alpha2 = alpha / 2.0;
            } else if (alpha > 0.5 && alpha < 1) {
                // With the fixed alpha of 0.95 this branch is taken, giving alpha2 = 0.95 + 0.025
                // = 0.975.
                alpha2 = 0.95 + ((1 - alpha) / 2.0);
            } else {
                alpha2 = alpha;
            }
            m_std = NormalMath.normalQuantile(alpha2);
            // Bounds are mean ± quantile × standard error; mean 10, es 0.5 and a quantile of 2
            // give 9 and 11.
            intervalo_min = mean - (m_std * es);
            intervalo_max = mean + (m_std * es);

            titulo = "[ " + round4(intervalo_min) + " ; " + round4(intervalo_max) + " ]";
            double zCritico = NormalMath.normalQuantile(alpha2);
            msg_ic = "Z(1-\u03b1/2) = " + round4(zCritico);


        } else if (dataUnit == 2) {
            // Here alpha2 is 1 - alpha, about 0.05, and is passed with the degrees of freedom to
            // tQuantile.
            double alpha2 = 1 - alpha;
            // Degrees of freedom are the table total minus one: 20 observations give 19, and a
            // total of 1 gives 0.
            int gl = table.total - 1;
            double v_t = e.tQuantile(alpha2, gl);
            // The margin uses the number parsed back from NormalMath.toStringOffset rather than
            // v_t itself; text that is not a number makes parseDouble throw NumberFormatException.
            double s_v_t = Double.parseDouble(NormalMath.toStringOffset(v_t));
            double margin = es * s_v_t;

            intervalo_min = mean - margin;
            intervalo_max = mean + margin;

            double in1 = round4(intervalo_min);
            double in2 = round4(intervalo_max);

            titulo = "[ " + in1 + " ; " + in2 + " ]";

            msg_ic = "t(1-\u03b1/2, " + gl + ") = " + round4(s_v_t);

        }
        // The level label is built from alpha times 100, i.e. 95, followed by a percent sign.
        String titulo_con = format(alpha * 100) + "%";

        // KURTOSIS

        double ku = table.stats.kurtosis();
        String kurtosisVal = format(ku);
        String kurtosisType = "";
        // Only an exact 0.0 is labelled mesokurtic; any positive or negative value, however small,
        // takes one of the other labels.
        if (ku > 0) {
            kurtosisType = "Leptoc\u00fartica";
        } else if (ku < 0) {
            kurtosisType = "Platic\u00fartica";
        } else {
            kurtosisType = "Mesoc\u00fartica";
        }

        // ASIMETRIA
        double asSum = 0;
        // Fisher skewness from weighted cubed deviations: values {1,2,6} with counts of 1 and mean
        // 3 give asSum -8 - 1 + 27 = 18. A stdDev of 0 makes the divisor 0, giving NaN or
        // infinity.
        for (int i = 0; i < table.stats.length; i++) {
            double meanDif = table.stats.values[i] - table.stats.mean();
            asSum += (Math.pow(meanDif, 3) * table.stats.counts[i]);
        }
        double as = round4(asSum / (Math.pow(table.stats.stdDev(), 3) * table.stats.total));

        //ASIMETRIA PEARSON 1
        double as_1 = round4((3.0 * (table.stats.mean() - table.stats.median())) / table.stats.stdDev());

        // ASIMETRIA PEARSON 2
        String modesString = table.stats.modes();
        // The -1 limit keeps trailing empty pieces, and the loop stops one short of the length, so
        // the last piece is never parsed; "3;5;" splits into three pieces and yields two values.
        String[] modes = modesString.split(";", -1);
        int modasCount = modes.length;
        String asimetria2_msg = "";
        for (int i = 0; i < modasCount - 1; i++) {
            double asimetria2_valor = round4((table.stats.mean() - Double.parseDouble(modes[i])) / table.stats.stdDev());
            asimetria2_msg += asimetria2_valor;
            // Puts "; " between values but nothing after the last one.
            if (i == modasCount - 2) {
                asimetria2_msg += "";
            } else {
                asimetria2_msg += "; ";
            }
        }

        //Cuantiles
        String Cuartil, Decil, Percentil;
        String msg_Cuartil, msg_Decil, msg_Percentil, msg_TExpr_Cuartil, msg_TExpr_Decil, msg_TExpr_Percentil;

        // Each quantile block passes its position and a kind name to quantile, and the same
        // position to describeQuantile with a first argument of 1, 2 or 3. The formula strings use
        // Pos_k = (n+1)k over 4, 10 or 100, so with n = 19 the first quartile position is 5.
        Cuartil = format(table.stats.quantile(quartilePosition, "Cuartil"));
        msg_Cuartil = table.stats.describeQuantile(1, quartilePosition);
        msg_TExpr_Cuartil = "Q = X_{i} + (X_{i+1}-X_{i})(Pos_{k}-F_{i})\\cr Pos_{k} = \\frac{(n+1)k}{4}";

        Decil = format(table.stats.quantile(decilePosition, "Decil"));
        msg_Decil = table.stats.describeQuantile(2, decilePosition);
        msg_TExpr_Decil = "D = X_{i} + (X_{i+1}-X_{i})(Pos_{k}-F_{i})\\cr Pos_{k} = \\frac{(n+1)k}{10}";

        Percentil = format(table.stats.quantile(percentilePosition, "Percentil"));
        msg_Percentil = table.stats.describeQuantile(3, percentilePosition);
        msg_TExpr_Percentil = "P = X_{i} + (X_{i+1}-X_{i})(Pos_{k}-F_{i})\\cr Pos_{k} = \\frac{(n+1)k}{100}";

        // Each StatRow gets a title, a symbol, the value, then either two empty strings or the
        // txt_verMas text with a detail message, and last a formula string; most switch symbol and
        // formula on dataUnit.
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleIntervalos),
                        "K = ",
                        kText, "",
                        "", "K = "));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleRango),
                        "R",
                        rText,
                        "",
                        minMax, "R = X_{max}-X_{min}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleSumDatos),
                        "\u03A3xf",
                        format(xiifi_sum),
                        "",
                        "", "\u03A3xf = \\sum_{i=1}^{k}X_{i}f_{i}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleMedia),
                        (dataUnit == 1) ? "\u03BC" : "x\u0304",
                        format(mean), "", "",
                        (dataUnit == 1) ? "\u03BC = " + "\\frac{\\sum_{i=1}^k(X_{i}f_{i})}{N}"
                                : "\\overline{x} = " + "\\frac{\\sum_{i=1}^k(X_{i}f_{i})}{n}"));
        // The median and mode rows carry the step-by-step messages built above as their detail
        // text.
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleMediana),
                        "Me",
                        format(table.stats.median()),
                        activity.getString(R.string.txt_verMas), msg_me,
                        "M_{e} = \\frac{X_{i}+X_{i+1}}{2} \\text{ \u2192 Pos = }\\frac{n+1}{2}\\text{ \u2264 }F_{i} \\text{ n par}\\cr " +
                                "M_{e} = X_{i} \\text{ \u2192 Pos = }\\frac{n+1}{2}\\text{ \u2264 }F_{i} \\text{ n impar}"
                ));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleModa), "Mo",
                        moda,
                        activity.getString(R.string.txt_verMas), msg_mo,
                        "M_{o} = X_{i} \\text{ \u2192 } f_{i}(max)"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleMediaGeometrica), "MG",
                        format(mg), "", "",
                        (dataUnit == 1) ? "MG = 10^\\frac{\\sum_{i=1}^{k}(f_{i}.log(X_{i}))}{N}"
                                : "MG = 10^\\frac{\\sum_{i=1}^{k}(f_{i}.log(X_{i}))}{n}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleMediaArmonica), "MA",
                        format(ma), "", "",
                        (dataUnit == 1) ? "MA = \\frac{N}{\\sum_{i=1}^{k}(\\frac{f_{i}}{X_{i}})}"
                                : "MA = \\frac{n}{\\sum_{i=1}^{k}(\\frac{f_{i}}{X_{i}})}"
                ));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleMediaCuadratica),
                        "RMS", format(mc), "", "",
                        (dataUnit == 1) ? "RMS = \\sqrt{\\frac{\\sum_{i=1}^{k}(X_{i})^2*f_{i}}{N}}"
                                : "RMS = \\sqrt{\\frac{\\sum_{i=1}^{k}(X_{i})^2f_{i}}{n}}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleVarianza),
                        (dataUnit == 1) ? "\u03C3\u00B2" : "S\u00B2",
                        format(v),
                        "", "",
                        (dataUnit == 1) ? "\u03C3\u00B2 = \\frac{\\sum_{i=1}^n(x_{i}-\u03BC)^2 f_{i}}{N}"
                                : "S\u00B2 = \\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2 f_{i}}{n-1}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleDesviacionStandard),
                        (dataUnit == 1) ? "\u03C3" : "S", format(s),
                        "", "", (dataUnit == 1) ? "\u03C3 = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-\u03BC)^2 f_{i}}{N}}"
                        : "S = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2 f_{i}}{n-1}}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleErrorEstandar),
                        "e",
                        format(es), "", "",
                        (dataUnit == 1) ? "e = \\frac{\u03C3}{\\sqrt{N}}" : "e = \\frac{S}{\\sqrt{n}}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleDesviacionMedia), "DM",
                        format(dm),
                        "", "",
                        (dataUnit == 1) ? "Dm = \\frac{\\sum_{i=1}^k|x_{i}-\u03BC|f_{i}}{N}"
                                : "Dm = \\frac{\\sum_{i=1}^n|x_{i}-\\overline{x}|f_{i}}{n}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleCV), "CV",
                        format(cv),
                        "", "",
                        (dataUnit == 1) ? "CV = " + "\\frac{\u03c3}{\u03BC}"
                                : "CV = " + "\\frac{S}{\\overline{x}}"));
        // For this row the bracketed interval fills the symbol slot and the confidence percentage
        // the value slot; with a dataUnit other than 1 or 2, titulo is still null here.
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleIC), titulo
                        , titulo_con,
                        "", "",
                        (dataUnit == 1) ? "\u03BC - (Z_{1-\\frac{\u03b1}{2}}).e ," + " \u03BC + (Z_{1-\\frac{\u03b1}{2}}).e"
                                : "\\overline{x} \u00b1 t_{(1-\\frac{\u03b1}{2}, \\text{ n-1})}" + ".\\frac{S}{\\sqrt{n}}"));
        // The kurtosis label goes in the detail slot with no txt_verMas text before it.
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleCurtosis), "Cu", kurtosisVal,
                        "",
                        kurtosisType,
                        (dataUnit == 1) ? "Cu = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\u03BC)^4)}{N\u03C3^4}-3"
                                : "Cu = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\\overline{x})^4)}{NS^4}-3"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleAsimetriaFisher), "As",
                        format(as), "", "",
                        (dataUnit == 1) ? "As = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\u03BC)^3)}{N\u03C3^3}"
                                : "As = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\\overline{x})^3)}{NS^3}"));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleAsimetria1),
                        "As 1",
                        format(as_1), "", "",
                        (dataUnit == 1)
                                ? "As_{1} = \\frac{3(\u03BC - M_{e})}{\u03c3}"
                                : "As_{1} = \\frac{3(\\overline{x} - M_{e})}{S}"));
        // The value slot holds the joined string of one coefficient per mode rather than a single
        // number.
        statRows.add(new StatRow
                (activity.getString(R.string.titleAsimetria2), "As 2",
                        asimetria2_msg, "", "", (dataUnit == 1)
                        ? "As_{2} = \\frac{\u03BC - M_{o}}{\u03c3}"
                        : "As_{2} = \\frac{\\overline{x} - M_{o}}{S}"));
        // Quantile rows use the chosen positions in their symbols and carry the describeQuantile
        // text as detail.
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleCuartil),
                        TextAppender.concat("Q", quartilePosition),
                        Cuartil,
                        activity.getString(R.string.txt_verMas),
                        msg_Cuartil,
                        msg_TExpr_Cuartil));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titleDecil),
                        TextAppender.concat("D", decilePosition),
                        Decil,
                        activity.getString(R.string.txt_verMas),
                        msg_Decil,
                        msg_TExpr_Decil));
        statRows.add(new StatRow
                (
                        activity.getString(R.string.titlePercentil),
                        TextAppender.concat("P", percentilePosition),
                        Percentil,
                        activity.getString(R.string.txt_verMas),
                        msg_Percentil,
                        msg_TExpr_Percentil));

        // The runnable receives the same table and statRows instances, so neither should be
        // changed after the post; the trailing 1 is passed as given.
        TableResultRunnable tableResultRunnable = new TableResultRunnable(
                activity,
                table,
                statRows,
                layout,
                resultRows,
                dialog,
                1);

        // Hands display work to the handler's thread; run returns at once without waiting for it
        // to finish.
        uiHandler.post(tableResultRunnable);
    }
}
