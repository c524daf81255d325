/*
 * Turns the activity's three text columns into grouped-data statistics and queues the table for
 * display. The column strings are parsed into lower limits, midpoints and frequencies, which build
 * a GroupedStats stored on the shared DataModel. Everything after that reads from
 * statsHolder.grouped: the nine-column frequency table, the total row and the column widths are
 * written back onto the DataModel, and about twenty summary measures are formatted into StatRow
 * entries. The finished rows and the DataModel go to a BuildTableRunnable posted through the
 * handler, so the grouped object must be assigned before any other step runs.
 */
package app.frequency;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;

import app.stats3.NormalMath;
import text.TextAppender;
import app.results.StatRow;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import chart.DataModel;
import stats.GroupedStats;
import stats2.ParseDouble;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps every constructor argument in a final field; run reads each one once into a local and
 * never reassigns any of them.
 */
public final class FrequencyTableTask2 implements Runnable {

    public final PDH101_TablaFrecuencia activity;
    /**
     * Mutated by run: its grouped object, interval list, table arrays and column widths are all
     * replaced on each call.
     */
    public final DataModel statsHolder;

    public final int classCount;
    /**
     * Value 1 selects population symbols (μ, σ, N) and a Z-based interval; value 2 selects sample
     * symbols (x̄, S, n) and a t-based interval; any other value leaves both interval strings
     * null.
     */
    public final int sampleMode;

    /**
     * The quartile, decile and percentile orders go to quantile() and describeGroupedQuantile(),
     * and also appear in the row labels, for example "Q" followed by 3.
     */
    public final int quartileIndex;
    public final int decileIndex;
    public final int percentileIndex;

    /**
     * Used once, at the end of run, to post the table-building runnable.
     */
    public final Handler handler;
    public final LinearLayout layout;
    /**
     * layout, items and dialog are not read here and are passed through unchanged to
     * BuildTableRunnable.
     */
    public final ArrayList items;
    public final AlertDialog dialog;

    /**
     * Stores the references as given, with no checks; all validation is implied by the parsing and
     * arithmetic in run.
     */
    public FrequencyTableTask2(PDH101_TablaFrecuencia activity,
                               DataModel statsHolder,
                               int classCount,
                               int sampleMode,
                               int quartileIndex,
                               int decileIndex,
                               int percentileIndex,
                               Handler handler,
                               LinearLayout layout,
                               ArrayList items,
                               AlertDialog dialog) {

        this.activity = activity;
        this.statsHolder = statsHolder;
        this.classCount = classCount;
        this.sampleMode = sampleMode;
        this.quartileIndex = quartileIndex;
        this.decileIndex = decileIndex;
        this.percentileIndex = percentileIndex;
        this.handler = handler;
        this.layout = layout;
        this.items = items;
        this.dialog = dialog;
    }

    /**
     * Runs the whole computation top to bottom in one pass and ends by posting the result; any
     * parse or arithmetic exception thrown before the end means nothing is posted.
     */
    @Override
    public void run() {

        int classCount = this.classCount;
        int sampleMode = this.sampleMode;

        int q = quartileIndex;
        int d = decileIndex;
        int p = percentileIndex;

        Handler handler = this.handler;
        LinearLayout layout = this.layout;
        ArrayList items = this.items;
        AlertDialog dialog = this.dialog;

        PDH101_TablaFrecuencia activity = this.activity;

        // The local names do not match the roles: entryValues becomes the integer frequencies,
        // secondColumnValues the lower limits, and firstColumnValues the midpoints.
        String[] realLimits = activity.entryValues;
        String[] cleanLowerLimits = activity.secondColumnValues;
        String[] frequencyEntries = activity.firstColumnValues;
        // ============ PREPARAR DATOS ============
        double[] lowerLimits = java.util.Arrays.stream(cleanLowerLimits)
                .mapToDouble(Double::parseDouble)
                .toArray();
        // Midpoints are parsed with ParseDouble and lower limits with Double.parseDouble;
        // malformed text in either column throws NumberFormatException and stops run.
        double[] midpoints = java.util.Arrays.stream(frequencyEntries)
                .mapToDouble(new ParseDouble())
                .toArray();
        // Frequencies must be whole-number text, because Integer.parseInt rejects input such as
        // "3.0" with NumberFormatException.
        int[] frequencies = java.util.Arrays.stream(realLimits)
                .mapToInt(Integer::parseInt)
                .toArray();

        // The confidence level is fixed at 0.95 and used both for the interval computation and for
        // the percentage shown on its row.
        double confidenceLevel = Double.parseDouble("" + "0.95");
        // Collects the summary rows in the order they are added, which is the order handed to
        // BuildTableRunnable.
        ArrayList<StatRow> rows = new ArrayList<>();
// ======================================================
// 1️⃣ PREPARAR DATOS + CALCULAR TABLA GROUPED
// ======================================================
        DataModel statsHolder = this.statsHolder;

        // Must run first, because every value below is read back from statsHolder.grouped rather
        // than from the parsed arrays.
        statsHolder.grouped = new GroupedStats(
                lowerLimits,
                midpoints,
                frequencies,
                classCount,
                sampleMode
        );

        String[] xi = Arrays.stream(midpoints)
                .mapToObj(DataModel::format)
                .toArray(String[]::new);

        String[] upperLabels = Arrays.stream(statsHolder.grouped.upper)
                .mapToObj(DataModel::format)
                .toArray(String[]::new);

        int maximoFrecuencia = Arrays.stream(statsHolder.grouped.frequencies).max().orElse(0);

// ======================================================
// 2️⃣ CALCULOS DEL 1-11 BASICOS
// ======================================================
        /* ================================
   CREAR TABLA DE INTERVALOS
   ================================ */
        statsHolder.intervals = statsHolder.grouped.classIntervals(); // Devuelve ArrayList<String>

        // Copies the grouped results onto top-level DataModel fields; the classCount taken here
        // sets the number of table rows allocated below.
        statsHolder.midpoints = statsHolder.grouped.midpoints;
        statsHolder.cumulative = statsHolder.grouped.cumulative;
        statsHolder.classCount = statsHolder.grouped.classCount;
        statsHolder.total = statsHolder.grouped.total;
        float density = this.activity.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp to pixels. For example, a density of 2.0 gives columnWidth 200
        // and firstColumnWidth 300.
        statsHolder.columnWidth = (int) (100 * density);
        statsHolder.firstColumnWidth = (int) (150 * density);
        // One header row and one row per class, each with nine columns in the order class, fi, Fi,
        // hi, Hi, hi%, Hi%, Xi and Xi·fi.
        statsHolder.headers = new String[1][9];
        statsHolder.rows = new String[statsHolder.classCount][9];
        statsHolder.headers[0][0] = this.activity.getString(R.string.text_clase);
        statsHolder.headers[0][1] = this.activity.getString(R.string.text_frecuenciaAbsoluta) + "\nfi";
        statsHolder.headers[0][2] = this.activity.getString(R.string.text_frecuenciaAcumulada) + "\nFi";
        statsHolder.headers[0][3] = this.activity.getString(R.string.text_FrecuenciaRelativa) + "\nhi";
        statsHolder.headers[0][4] = this.activity.getString(R.string.text_FrecuenciaRelativaAcum) + "\nHi";
        statsHolder.headers[0][5] = this.activity.getString(R.string.text_FrecuenciaRelativaPor) + "\nhi%";
        statsHolder.headers[0][6] = this.activity.getString(R.string.text_FrecuenciaRelativaPorAcum) + "\nHi%";
        statsHolder.headers[0][7] = this.activity.getString(R.string.text_MarcaClase) + "\nXi";
        statsHolder.headers[0][8] = "Xi.fi";

// Total row (manual)
        statsHolder.totalRow = new String[1][9];
        // The relative and percent totals are fixed strings, not computed sums, and the cumulative
        // columns are left blank because a total has no meaning there.
        statsHolder.totalRow[0][0] = "Total";
        statsHolder.totalRow[0][1] = String.valueOf(statsHolder.total);
        statsHolder.totalRow[0][2] = "";
        statsHolder.totalRow[0][3] = "1.0";
        statsHolder.totalRow[0][4] = "";
        statsHolder.totalRow[0][5] = "100.0";
        statsHolder.totalRow[0][6] = "";
        // This cell is the plain sum of the midpoints; the next cell holds the sum of Xi·fi from
        // sumOfProducts().
        statsHolder.totalRow[0][7] =
                DataModel.format(
                        java.util.Arrays.stream(statsHolder.grouped.midpoints).sum()
                );
        statsHolder.totalRow[0][8] =
                DataModel.format(statsHolder.grouped.sumOfProducts());
        // Fills row i column by column; each derived column rebuilds its whole array on every pass
        // and then uses only entry i.
        for (int i = 0; i < statsHolder.classCount; i++) {

            // Intervalo de la clase
            statsHolder.rows[i][0] = statsHolder.grouped.classIntervals().get(i);

            // Frecuencia absoluta
            statsHolder.rows[i][1] = DataModel.format(statsHolder.grouped.frequencies[i]);

            // Frecuencia acumulada
            statsHolder.rows[i][2] = DataModel.format(statsHolder.grouped.cumulative[i]);

            // ===== CALCULAR relativeFrequencies =====

            // 1. Tomar los datos necesarios del GroupedStats
            int[] freq = statsHolder.grouped.frequencies;
            // If every frequency is 0, total is 0 and the double division below gives NaN, or
            // Infinity where a single frequency is non-zero.
            int total = Arrays.stream(freq).sum();
            int n = statsHolder.grouped.classCount;

            double[] relativeFrequencies = new double[n];

            // 2. Recorrer todas las clases para calcular su relativa
            for (int j = 0; j < n; j++) {
                // hi = fi / n; for example, fi = 3 with n = 12 gives 0.25.
                relativeFrequencies[j] = (double) freq[j] / total;
            }

            statsHolder.rows[i][3] = DataModel.format(relativeFrequencies[i]);

            // ===== CALCULAR relativeAccumulatedFrequencies =====

            // 1. Tomar los datos necesarios del GroupedStats
            int[] cumulative = statsHolder.grouped.frequencies;
            // The array summed here is the frequency array, so total1 equals n, and Hi is computed
            // as Fi / n.
            int total1 = Arrays.stream(cumulative).sum();
            int n1 = statsHolder.grouped.classCount;  // número de clases

            double[] relativeAccumulatedFrequencies = new double[n1];

            // 2. Recorrer todas las clases para calcular su relativa "y acumulada"
            for (int i1 = 0; i1 < n1; i1++) {

                int acum = statsHolder.grouped.cumulative[i1];
                // For example, Fi = 9 with n = 12 gives 0.75.
                relativeAccumulatedFrequencies[i1] = (double) acum / total1;
            }

            statsHolder.rows[i][4] = DataModel.format(relativeAccumulatedFrequencies[i]);

            // ===== CALCULAR percentFrequencies =====

            // 1. Tomar los datos necesarios del GroupedStats
            int[] frequencies1 = statsHolder.grouped.frequencies;
            int total2 = Arrays.stream(frequencies1).sum();
            int n2 = statsHolder.grouped.classCount;

            double[] percentFrequencies = new double[n2];

            // 2. Recorrer todas las clases y calcular su porcentaje
            for (int j = 0; j < n2; j++) {
                // hi% = hi × 100; for example, fi = 3 with n = 12 gives 25.0.
                percentFrequencies[j] = (frequencies1[j] / (double) total2) * 100.0;
            }

            statsHolder.rows[i][5] = DataModel.format(percentFrequencies[i]);

            // ===== CALCULAR percentAccumulatedFrequencies =====

            // 1. Obtener datos del GroupedStats
            int[] cumulative1 = statsHolder.grouped.frequencies;  // f de cada clase
            int total3 = Arrays.stream(cumulative1).sum();
            int n3 = statsHolder.grouped.classCount;
            double[] percentAccumulatedFrequencies = new double[n3];

            // 2. Recorrer las clases y calcular el porcentaje para todas
            for (int j = 0; j < n3; j++) {
                // For example, Fi = 5 with total = 10 gives 50.0. The value is kept unrounded, and
                // any formatting is left to DataModel.format.
                double rawPercent = (statsHolder.grouped.cumulative[j] / (double) total3) * 100.0;

                percentAccumulatedFrequencies[j] = rawPercent;  // guardar sin redondear aquí
            }
            // Hi% uses grouped.cumulative, while total3 is the sum of frequencies, that is n.
            statsHolder.rows[i][6] = DataModel.format(percentAccumulatedFrequencies[i]);

            // X_i — Marca de clase
            statsHolder.rows[i][7] = DataModel.format(statsHolder.grouped.midpoints[i]);

            // Xi·fi — Producto X_i * f_i
            // Xi.fi
            double[] xm = new double[statsHolder.grouped.classCount];

            for (int i1 = 0; i1 < statsHolder.grouped.classCount; i1++) {
                // For example, a midpoint of 15 with f = 4 gives 60.
                xm[i1] = statsHolder.grouped.midpoints[i1] * statsHolder.grouped.frequencies[i1];
            }

            statsHolder.rows[i][8] = DataModel.format(xm[i]);
        }
        DataModel.format(statsHolder.grouped.total);
        // k is the class count and a is the class width read from GroupedStats.
        String k = DataModel.format(statsHolder.grouped.classCount);
        String a = DataModel.format(statsHolder.grouped.width);

        // R = largest upper bound minus smallest lower limit; for example, 50 − 10 gives 40. If
        // the lower-limit array is empty, getAsDouble throws NoSuchElementException.
        String r = DataModel.format(
                statsHolder.grouped.maxUpperBound()
                        - java.util.Arrays.stream(statsHolder.grouped.lower).min().getAsDouble()
        );
        // rango ya calculado
        String informo = "Min = "
                + GroupedStats.round4(java.util.Arrays.stream(statsHolder.grouped.lower).min().getAsDouble())
                + " ➞ Max = "
                + GroupedStats.round4(statsHolder.grouped.maxUpperBound());

        double max = statsHolder.grouped.maxUpperBound();
        double min = java.util.Arrays.stream(statsHolder.grouped.lower).min().getAsDouble();

        String of = DataModel.format(max);
        String uf = DataModel.format(min);
        // sumatoria is Σ Xi·fi, and media is the grouped mean from GroupedStats.mean().
        String sumatoria = DataModel.format(statsHolder.grouped.sumOfProducts());
        String media = DataModel.format(statsHolder.grouped.mean());

// =========================
// A) Mediana – resumen + detalle
// =========================
        DataModel x = statsHolder;
        // The median value comes from GroupedStats; the loop below only builds the explanation
        // text for the median's class.
        String md = DataModel.format(statsHolder.grouped.median());
        // Stays empty when no class satisfies any of the tests below.
        String mdInforme = "";
        // Scans the classes for the first one whose cumulative frequency reaches the median
        // position. With n = 12 and Fi = [2, 5, 9, 12], the position is 6: classes 1 and 2 fail,
        // and class 3 matches with 9 > 6, so the text names F3 and lower[2].
        for (int i = 0; i < x.grouped.classCount; i++) {

            // This is an exact comparison of an int Fi against a double position, so it matches
            // only when n/2 is a whole number equal to Fi.
            if (x.grouped.cumulative[i] == x.grouped.total / 2.0) {

                mdInforme =
                        "n/2 = " + (x.grouped.total / 2.0)
                                + " → F" + (i + 1) + " = " + (x.grouped.cumulative[i])
                                + "\n" + activity.getString(R.string.Limite_Inferior) + " = " + x.grouped.lower[i];
                break;
            }

            else if (x.grouped.cumulative[i] == (x.grouped.total + 1) / 2.0) {

                // In this branch Fi equals (n+1)/2, so the position value is printed on both sides
                // of the arrow.
                mdInforme =
                        "(n+1)/2 =" + ((x.grouped.total + 1) / 2.0) + " → F" + (i + 1) + " = " + ((x.grouped.total + 1) / 2.0)
                                + "\n" + activity.getString(R.string.Limite_Inferior) + " = " + x.grouped.lower[i];
                break;

            } else {

                // For an even n, the first class with Fi > n/2 is taken; earlier classes skip to
                // the next iteration.
                if (x.grouped.total % 2 == 0) {

                    if (x.grouped.cumulative[i] > x.grouped.total / 2.0) {

                        if (x.grouped.cumulative[0] > x.grouped.total / 2.0) {

                            mdInforme =
                                    "n/2 = " + (x.grouped.total / 2.0)
                                            + " → F" + (i + 1) + " > " + (x.grouped.total / 2.0)
                                            + "\n" + activity.getString(R.string.Limite_Inferior) + " = " + x.grouped.lower[i];
                            break;

                        } else {

                            mdInforme =
                                    "n/2 = " + (x.grouped.total / 2.0)
                                            + " → F" + (i + 1) + " > " + (x.grouped.total / 2.0)
                                            + "\n" + activity.getString(R.string.Limite_Inferior) + " = " + x.grouped.lower[i];
                            break;
                        }

                    } else {

                        // Moves to the next class, so for an even n the odd-n test below is never
                        // reached.
                        continue;
                    }
                }

                // For an odd n, the first class with Fi ≥ (n+1)/2 is taken; for example, n = 7 and
                // Fi = [1, 3, 7] selects class 3, where 7 ≥ 4.
                if (x.grouped.total % 2 != 0) {

                    if (x.grouped.cumulative[i] >= (x.grouped.total + 1) / 2.0) {

                        if (x.grouped.cumulative[0] >= (x.grouped.total + 1) / 2.0) {

                            mdInforme =
                                    "(n+1)/2 = " + ((x.grouped.total + 1) / 2.0)
                                            + " → F" + (i + 1) + " > " + ((x.grouped.total + 1) / 2.0)
                                            + "\n" + activity.getString(R.string.Limite_Inferior) + " = " + x.grouped.lower[i];
                            break;

                        } else {

                            mdInforme =
                                    "(n+1)/2 = " + ((x.grouped.total + 1) / 2.0)
                                            + " → F" + (i + 1) + " > " + ((x.grouped.total + 1) / 2.0)
                                            + "\n" + activity.getString(R.string.Limite_Inferior) + " = " + x.grouped.lower[i];
                            break;
                        }
                    }
                }
            }
        }
// =========================
// B) Moda – resumen + detalle
// =========================
        String mo = statsHolder.grouped.modes();

// Calcular modas con detalle
        GroupedStats grouped = statsHolder.grouped;
        String moInforme;
        // The mode detail lists every class whose frequency equals the maximum, so a tie produces
        // several lines; for example, f = [2, 5, 5, 1] lists classes 2 and 3. If all frequencies
        // are 0, every class is listed.
        int maxFreq = 0;
        StringBuilder sb = new StringBuilder();

// Calcula la frecuencia máxima (max)
        for (int i = 0; i < grouped.classCount; i++) {
            if (grouped.frequencies[i] >= maxFreq) maxFreq = grouped.frequencies[i];
        }
// Genera el detalle con todas las clases que tienen frecuencia == max
        for (int i = 0; i < grouped.classCount; i++) {
            if (grouped.frequencies[i] == maxFreq) {
                sb.append(activity.getString(R.string.Limite_Inferior))
                        .append(" = ").append(grouped.lower[i])
                        .append(" → f").append(i + 1).append(" = ")
                        .append(grouped.frequencies[i])
                        .append("\n");
            }
        }
        // The mode value shown on the row is the separate string returned by modes(); this text is
        // only its detail.
        moInforme = sb.toString();
// =========================
// C) Media geométrica
// =========================
        GroupedStats gshm = statsHolder.grouped;
        // Geometric mean = 10 raised to (Σ f·log10 Xi) / n. For example, midpoints 10 and 100 with
        // f = 1 each give 10^1.5 ≈ 31.6228. A midpoint of 0 gives -Infinity, and a negative
        // midpoint gives NaN.
        double sumLog = 0;

        for (int i = 0; i < gshm.classCount; i++)
            sumLog += Math.log10(gshm.midpoints[i]) * gshm.frequencies[i];

        double geo = Math.pow(10, sumLog / gshm.total);
        double gav2 = GroupedStats.round4(geo);

        String mge = DataModel.format(gav2);

// =========================
// D) Media armónica
// =========================
        GroupedStats ghmm = statsHolder.grouped;
        // Harmonic mean = n / Σ(f / Xi). For example, midpoints 2 and 6 with f = 1 each give 2 /
        // 0.6667 = 3. A midpoint of 0 makes the sum Infinity and the result 0.
        double sumInv = 0;

        for (int i = 0; i < ghmm.classCount; i++)
            sumInv += ghmm.frequencies[i] / ghmm.midpoints[i];

        double har = ghmm.total / sumInv;
        double har2 = GroupedStats.round4(har);

        String mhe = DataModel.format(har2);

// =========================
// E) Media cuadrática (RMS)
// =========================
        GroupedStats ogsr = statsHolder.grouped;
        // Quadratic mean = √(Σ Xi²·f / n); for example, midpoints 3 and 4 with f = 1 each give
        // √12.5 ≈ 3.5355.
        double sumPow = 0;

        for (int i = 0; i < ogsr.classCount; i++)
            sumPow += Math.pow(ogsr.midpoints[i], 2) * ogsr.frequencies[i];

        double rms2 = Math.sqrt(sumPow / ogsr.total);
        double rms3 = GroupedStats.round4(rms2);

        String mcu = DataModel.format(rms3);

// =========================
// F) Varianza
// =========================
        String va = DataModel.format(statsHolder.grouped.variance());

// =========================
// G) Desviación estándar
// =========================
        String de = DataModel.format(statsHolder.grouped.stdDev());

// =========================
// H) Error estándar
// =========================
        GroupedStats ogse = statsHolder.grouped;
        // Standard error = stdDev / √n, rounded with round4; for example, 2.0 with n = 16 gives
        // 0.5.
        double er = GroupedStats.round4(ogse.stdDev() / Math.sqrt(ogse.total));

        String ee = DataModel.format(er);

// =========================
// I) Desviación Media
// =========================
        GroupedStats ggdm = statsHolder.grouped;
        // Mean deviation = Σ|Xi − mean|·f / n, with mean() called on every iteration; for example,
        // midpoints 2 and 6 with f = 1 each and mean 4 give 2.
        double ste = 0;

        for (int i = 0; i < ggdm.classCount; i++)
            ste += Math.abs(ggdm.midpoints[i] - ggdm.mean()) * ggdm.frequencies[i];

        double dm = GroupedStats.round4(ste / ggdm.total);

        String dm1 = DataModel.format(dm);

// =========================
// J) Coeficiente de Variación
// =========================
        ogse = statsHolder.grouped;
        // CV is the plain ratio stdDev / mean, not a percentage; a mean of 0 gives Infinity or
        // NaN.
        double cr = GroupedStats.round4(ogse.stdDev() / ogse.mean());

        String cv = DataModel.format(cr);

// =========================
// K) Intervalo de confianza
// =========================
        ogse = statsHolder.grouped;
        // gl is the same total n copied onto the DataModel earlier, and the t branch uses gl − 1
        // as its degrees of freedom.
        int gl = statsHolder.total;
        double sza = ogse.mean();
        // Recomputes the standard error exactly as it was computed for ee, including the round4
        // step.
        double error = GroupedStats.round4(ogse.stdDev() / Math.sqrt(ogse.total));
        NormalMath nm = new NormalMath();
        String[] resultIC = new String[2];
        // With the fixed 0.95 level, the second branch applies and sets alfa = 0.95 + 0.025 =
        // 0.975, which is then passed to normalQuantile.
        if (sampleMode == 1) {
            double alfa;
            if (confidenceLevel > 0 && confidenceLevel < 0.5) {
                alfa = confidenceLevel / 2;
            } else if (confidenceLevel > 0.5 && confidenceLevel < 1) {
                alfa = .95 + ((1 - confidenceLevel) / 2);
            } else {
                alfa = confidenceLevel;
            }
            // The interval is mean ± z·e, and only the bounds are rounded, with round4, when
            // placed into the string.
            double li = sza - (NormalMath.normalQuantile(alfa) * error);
            double ls = sza + (NormalMath.normalQuantile(alfa) * error);
            resultIC[0] = "[ " + GroupedStats.round4(li) + " ; " + GroupedStats.round4(ls)  + " ]";
            resultIC[1] = "Z(1-α/2) = " + GroupedStats.round4(NormalMath.normalQuantile(alfa));
        } else if (sampleMode == 2) {
            // Here alfa = 1 − 0.95 = 0.05; the t quantile for n − 1 degrees of freedom is
            // formatted by toStringOffset and then parsed back to a double.
            double alfa = 1 - confidenceLevel;
            int ci1 = gl - 1;
            double vlt = Double.parseDouble(NormalMath.toStringOffset(nm.tQuantile(alfa, ci1)));
            double ter = vlt * error;
            double roundin2 = GroupedStats.round4(sza - ter);
            double finalin2 = GroupedStats.round4(sza + ter);
            resultIC[0] = "[ " + roundin2 + " ; " + finalin2  + " ]";
            resultIC[1] = "t(1-α/2, " + (gl - 1) + ") = " + GroupedStats.round4(vlt);
        }
        // This is null when sampleMode is neither 1 nor 2, because resultIC is then never filled.
        String ic = resultIC[0];
// =========================
// L) Curtosis
// =========================
        String ku = DataModel.format(statsHolder.grouped.kurtosis());

// Tipo de curtosis
        double kv = statsHolder.grouped.kurtosis();
        // Classifies by the sign of the kurtosis: a positive value such as 0.4 gives Leptocúrtica,
        // a negative value Platicúrtica, and exactly 0 Mesocúrtica.
        String dc = (kv > 0) ? "Leptocúrtica" : (kv < 0) ? "Platicúrtica" : "Mesocúrtica";

// =========================
// M) Asimetría de Fisher
// =========================
        GroupedStats k3 = statsHolder.grouped;
        // Fisher skewness = Σ f·(Xi − mean)³ / (n·stdDev³); data symmetric around the mean gives a
        // cube sum of 0 and so a result of 0.
        double sumCubes = 0;

        for (int i = 0; i < k3.classCount; i++)
            sumCubes += Math.pow(k3.midpoints[i] - k3.mean(), 3) * k3.frequencies[i];

        double as = k3.total * Math.pow(k3.stdDev(), 3);
        double fis1 = GroupedStats.round4(sumCubes / as);

        String asF = DataModel.format(fis1);

// =========================
// N) Asimetría 1 (Pearson)
// =========================
        GroupedStats k2 = statsHolder.grouped;
        // Pearson skewness = 3(mean − median) / stdDev; for example, a mean of 12, a median of 11
        // and a stdDev of 2 give 1.5.
        double as1 = GroupedStats.round4((3.0 * (k2.mean() - k2.median())) / k2.stdDev());

        String as1F = DataModel.format(as1);

// =========================
// Ñ) Asimetría 2 (moda)
// =========================
        GroupedStats k1 = statsHolder.grouped;

        String asi2 = k1.modes();
        // The limit −1 keeps trailing empty strings, and the loop runs length − 1 times, so it
        // expects every mode to end with ";". For example, "12.5;20.0;" yields two values joined
        // by "; ", while a string with no ";" leaves am1 empty.
        String[] am = asi2.split(";", -1);
        int s1 = am.length - 1;
        String am1 = "";

        for (int i = 0; i < s1; i++) {
            am1 = am1 + GroupedStats.round4((k1.mean() - Double.parseDouble(am[i])) / k1.stdDev());
            if (i == (s1 - 1)) {
                am1 = am1 + "";
            } else {
                am1 = am1 + "; ";
            }
        }

        String as2F = am1;

// =========================
// O) Cuartil – resumen + detalle
// =========================
        GroupedStats cuart = statsHolder.grouped;
        // describeGroupedQuantile receives type 1, 2 or 3 for quartile, decile or percentile,
        // alongside the same order that was given to quantile().
        String qz = DataModel.format(cuart.quantile(q, "Cuartil"));
        String qy = statsHolder.grouped.describeGroupedQuantile(activity, 1, q);
// =========================
// P) Decil – resumen + detalle
// =========================
        GroupedStats dec = statsHolder.grouped;
        String dz = DataModel.format(dec.quantile(d, "Decil"));
        String dy = statsHolder.grouped.describeGroupedQuantile(activity, 2, d);
// =========================
// Q) Percentil – resumen + detalle
// =========================
        GroupedStats per = statsHolder.grouped;
        String pz = DataModel.format(per.quantile(p, "Percentil"));
        String py = statsHolder.grouped.describeGroupedQuantile(activity, 3, p);
// CREAR ROW DE TABLA DE INTERVALOS #
        StatRow statRow = new StatRow(this.activity.getString(R.string.titleIntervalos), "K = ", k, "", "", "K = ");
        // Each StatRow takes, in order, a title, a symbol, the value, a "see more" label (filled
        // only for the median, mode and quantile rows), a detail text and a TeX formula.
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS A
        statRow = new StatRow(this.activity.getString(R.string.titleAmplitud), "A = R/K", a, "", "", "A = \\frac{R}{K}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS R
        statRow = new StatRow(this.activity.getString(R.string.titleRango), "R", r, "", informo, "R = X_{max}-X_{min}");
        // The range row carries the min and max text as its detail but no "see more" label.
        rows.add(statRow);

        // CREAR ROW DE TABLA DE INTERVALOS SxF
        statRow = new StatRow(this.activity.getString(R.string.titleSumDatos), "Σxf", sumatoria, "", "", "Σxf = \\sum_{i=1}^{k}X_{i}f_{i}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS meg
        statRow = new StatRow(this.activity.getString(R.string.titleMedia),
                sampleMode == 1 ? "μ" : "x̄", media.toString(), "", "", sampleMode == 1 ? "μ = \\frac{\\sum_{i=1}^k(X_{i}f_{i})}{N}" : "\\overline{x} = \\frac{\\sum_{i=1}^k(X_{i}f_{i})}{n}");
        // The symbol and the formula follow sampleMode, while the value is the same mean in both
        // modes.
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS MED
        statRow = new StatRow(this.activity.getString(R.string.titleMediana), "Me", md, this.activity.getString(R.string.txt_verMas), mdInforme, "M_{e} = L_{inf} + \\frac{(\\frac{N}{2}-F_{i-1}).A}{f_{i}}\\cr Pos = \\frac{n}{2} \\text{ N Par }\\cr Pos = \\frac{n+1}{2} \\text{ N Impar}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS MO
        statRow = new StatRow(this.activity.getString(R.string.titleModa), "Mo", mo, this.activity.getString(R.string.txt_verMas), moInforme, "M_{o} = L_{inf} + \\frac{(f_{i} - f_{i-1}).A}{(f_{i}-f_{i-1})+(f_{i}-f{i+1})}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS MGE
        statRow = new StatRow(this.activity.getString(R.string.titleMediaGeometrica), "MG", mge, "", "", sampleMode == 1 ? "MG = 10^\\frac{\\sum_{i=1}^{k}(f_{i}.log(X_{i}))}{N}" : "MG = 10^\\frac{\\sum_{i=1}^{k}(f_{i}.log(X_{i}))}{n}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS MHE
        statRow = new StatRow(this.activity.getString(R.string.titleMediaArmonica), "MA", mhe, "", "", sampleMode == 1 ? "MA = \\frac{N}{\\sum_{i=1}^{k}(\\frac{f_{i}}{X_{i}})}" : "MA = \\frac{n}{\\sum_{i=1}^{k}(\\frac{f_{i}}{X_{i}})}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS MCU
        statRow = new StatRow(this.activity.getString(R.string.titleMediaCuadratica), "RMS", mcu, "", "", sampleMode == 1 ? "RMS = \\sqrt{\\frac{\\sum_{i=1}^{k}(X_{i})^2*f_{i}}{N}}" : "RMS = \\sqrt{\\frac{\\sum_{i=1}^{k}(X_{i})^2f_{i}}{n}}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS VA
        statRow = new StatRow(this.activity.getString(R.string.titleVarianza), sampleMode == 1 ? "σ²" : "S²", va, "", "", sampleMode == 1 ? "σ² = \\frac{\\sum_{i=1}^n(x_{i}-μ)^2 f_{i}}{N}" : "S² = \\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2 f_{i}}{n-1}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS DE
        statRow = new StatRow(this.activity.getString(R.string.titleDesviacionStandard), sampleMode == 1 ? "σ" : "S", de, "", "", sampleMode == 1 ? "σ = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-μ)^2 f_{i}}{N}}" : "S = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2 f_{i}}{n-1}}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS EE
        statRow = new StatRow(this.activity.getString(R.string.titleErrorEstandar), "e", ee, "", "", sampleMode == 1 ? "e = \\frac{σ}{\\sqrt{N}}" : "e = \\frac{S}{\\sqrt{n}}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS DM
        statRow = new StatRow(this.activity.getString(R.string.titleDesviacionMedia), "DM", dm1, "", "", sampleMode == 1 ? "Dm = \\frac{\\sum_{i=1}^k|x_{i}-μ|f_{i}}{N}" : "Dm = \\frac{\\sum_{i=1}^n|x_{i}-\\overline{x}|f_{i}}{n}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS CV
        statRow = new StatRow(this.activity.getString(R.string.titleCV), "CV", cv, "", "", sampleMode == 1 ? "CV = \\frac{σ}{μ}" : "CV = \\frac{S}{\\overline{x}}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS IC
        statRow = new StatRow(this.activity.getString(R.string.titleIC), ic, DataModel.format(confidenceLevel * 100) + "%", "", "", sampleMode == 1 ? "μ - (Z_{1-\\frac{α}{2}}).e , μ + (Z_{1-\\frac{α}{2}}).e" : "\\overline{x} ± t_{(1-\\frac{α}{2}, \\text{ n-1})}.\\frac{S}{\\sqrt{n}}");
        // This row places the interval text in the symbol slot and the confidence level × 100,
        // followed by "%", in the value slot.
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS CU
        statRow = new StatRow(this.activity.getString(R.string.titleCurtosis), "Cu", ku, "", dc, sampleMode == 1 ? "Cu = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-μ)^4)}{Nσ^4}-3" : "Cu = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\\overline{x})^4)}{NS^4}-3");
        // The detail slot holds the kurtosis type name chosen above.
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS AS
        statRow = new StatRow(this.activity.getString(R.string.titleAsimetriaFisher), "As", asF, "", "", sampleMode == 1 ? "As = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-μ)^3)}{Nσ^3}" : "As = \\frac{\\sum_{i=1}^k(f_{i}(X_{i}-\\overline{x})^3)}{NS^3}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS AS1
        statRow = new StatRow(this.activity.getString(R.string.titleAsimetria1), "As 1", as1F, "", "", sampleMode == 1 ? "As_{1} = \\frac{3(μ - M_{e})}{σ}" : "As_{1} = \\frac{3(\\overline{x} - M_{e})}{S}");
        rows.add(statRow);
// CREAR ROW DE TABLA DE INTERVALOS AS2
        statRow = new StatRow(this.activity.getString(R.string.titleAsimetria2), "As 2", as2F, "", "", sampleMode == 1 ? "As_{2} = \\frac{μ - M_{o}}{σ}" : "As_{2} = \\frac{\\overline{x} - M_{o}}{S}");
        // The value here may hold several skewness figures separated by "; ", one for each mode.
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS Qz
        statRow = new StatRow(this.activity.getString(R.string.titleCuartil), TextAppender.concat("Q", q), qz, this.activity.getString(R.string.txt_verMas), qy, sampleMode == 1 ? "Q = L_{inf}+\\frac{(\\frac{KN}{4}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{Nk}{4}" : "Q = L_{inf}+\\frac{(\\frac{Kn}{4}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{nk}{4}");
        // The symbol combines the letter with the requested order through TextAppender.concat, and
        // the detail text comes from describeGroupedQuantile.
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS Dz
        statRow = new StatRow(this.activity.getString(R.string.titleDecil), TextAppender.concat("D", d), dz, this.activity.getString(R.string.txt_verMas), dy, sampleMode == 1 ? "D = L_{inf}+\\frac{(\\frac{KN}{10}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{Nk}{10}" : "D = L_{inf}+\\frac{(\\frac{Kn}{10}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{nk}{10}");
        rows.add(statRow);

// CREAR ROW DE TABLA DE INTERVALOS Pz
        statRow = new StatRow(this.activity.getString(R.string.titlePercentil), TextAppender.concat("P", p), pz, this.activity.getString(R.string.txt_verMas), py, sampleMode == 1 ? "P = L_{inf}+\\frac{(\\frac{KN}{100}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{Nk}{100}" : "P = L_{inf}+\\frac{(\\frac{Kn}{100}-F_{i-1}).A}{F_{i}-F_{i-1}}\\cr Pos_{k} = \\frac{nk}{100}");
        // This percentile row is added last; the list is then handed, with the activity,
        // DataModel, layout, items and dialog, to a BuildTableRunnable that is posted through the
        // handler.
        rows.add(statRow);

// CREAR CLASE BUILDTABLERUNNABLE Y PASAR TODOS LOS PARAMETROS DE REQUERIMIENTOS NECESARIOS
        BuildTableRunnable buildTableRunnable = new BuildTableRunnable(activity, statsHolder, rows, layout, items, dialog);
// PUBLICAR EN EL HANDLER
        handler.post(buildTableRunnable);
    }

}
