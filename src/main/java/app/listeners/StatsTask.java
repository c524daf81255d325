/*
 * Computes descriptive statistics for one array of numeric strings as a Runnable and hands the
 * result rows to the UI thread. run fills the shared model with the parsed values and a
 * DescriptiveStats built with the population/sample flag. It then derives totals, means,
 * dispersion, a 95% confidence interval, shape measures and the three requested quantiles,
 * formatting each as text. Each measure becomes a StatRow of title, symbol, value, optional detail
 * text and LaTeX formula. The finished list, with the model, layout, checkbox list and dialog, is
 * posted through the activity's mainHandler to a ResultPoster.
 */
package app.listeners;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import app.hypothesis.dialogs.DoubleArrayParser;
import app.hypothesis.dialogs.PhTestModel;
import stats.descriptive.DescriptiveStats;
import app.results.StatRow;
import app.stats3.NormalMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.OptionalInt;

public final class StatsTask implements Runnable {

    /**
     * run mutates this model in place: expectedValues, dataSet, sampleValues and sampleCount are
     * all assigned there.
     */
    public final PhTestModel statsState;
    public final String[] values;
    /**
     * 1 selects the population symbols and formulas and a Z interval, 2 selects the sample ones
     * and a t interval; for any other value the interval text stays null.
     */
    public final int type;
    public final AlertDialog dialog;
    /**
     * k in Pos_k = (n+1)k/4; the decile and percentile indexes below use divisors 10 and 100, as
     * the quantile row formulas show.
     */
    public final int quartileIndex;
    public final int decileIndex;
    public final int percentileIndex;
    public final LinearLayout layout;
    /**
     * Holds the checkboxes; run never reads it and only forwards it to ResultPoster.
     */
    public final ArrayList resultList;
    public final PDH101_NoAgrupados activity;


    public StatsTask(PDH101_NoAgrupados activity, PhTestModel statsState, String[] values, int type, int quartileIndex, int decileIndex, int percentileIndex, LinearLayout layout, ArrayList resultList, AlertDialog dialog) {
        this.activity = activity;
        this.statsState = statsState;
        this.values = values;
        this.type = type;
        this.quartileIndex = quartileIndex;
        this.decileIndex = decileIndex;
        this.percentileIndex = percentileIndex;
        this.layout = layout;
        this.resultList = resultList;
        this.dialog = dialog;
    }


    @Override
    public final void run() {
        LinearLayout layoutMostrar = layout;
        ArrayList listCheckBox = resultList;
        AlertDialog dialog = this.dialog;
        // The discarded getClass calls throw NullPointerException at once when the reference is
        // null, before any work is done.
        activity.getClass();

        PhTestModel model = statsState;
        model.getClass();

        model.expectedValues = new double[values.length];
        // The confidence level is fixed at 0.95; both interval branches and the level shown in the
        // interval row depend on it.
        double nivelConfianza = Double.parseDouble("0.95");

        List<StatRow> list = new ArrayList<>();

        // setAll calls the parser once for each index from 0 to n-1, filling expectedValues in
        // input order.
        Arrays.setAll(model.expectedValues, new DoubleArrayParser(values));
        model.dataSet = new DescriptiveStats(model.expectedValues, type);
        OptionalInt aux = Arrays.stream(model.dataSet.frequencies).max();
        aux.orElse(0);
        model.dataSet.getClass();
        model.dataSet.getClass();
        double[] main = model.dataSet.values;
        // The sort runs on a copy, so dataSet.values keeps its original order while sampleValues
        // holds the sorted values.
        double[] copy = Arrays.copyOf(main, main.length);
        Arrays.sort(copy);
        model.sampleValues = copy;
        model.dataSet.getClass();
        model.sampleCount = model.dataSet.count;

        float scale = activity.getResources().getDisplayMetrics().density;
        String countText;
        String analysisText3;
        String[] results = new String[2];

        PhTestModel.formatRounded(model.dataSet.count);

        // K is the number of distinct values, not the number of data points.
        String kText = PhTestModel.formatRounded(model.dataSet.distinctCount);

        // max and min come from streams, so an empty values array throws NoSuchElementException
        // from getAsDouble.
        analysisText3 = PhTestModel.formatRounded(Arrays.stream(model.dataSet.values).max().getAsDouble() - Arrays.stream(model.dataSet.values).min().getAsDouble());
        countText = "Min = " + DescriptiveStats.roundTo4Decimals(Arrays.stream(model.dataSet.values).min().getAsDouble()) + " ➞" + " Max = " + DescriptiveStats.roundTo4Decimals(Arrays.stream(model.dataSet.values).max().getAsDouble());

        PhTestModel.formatRounded(Arrays.stream(model.dataSet.values).max().getAsDouble());
        PhTestModel.formatRounded(Arrays.stream(model.dataSet.values).min().getAsDouble());

        double sumatoria = 0.0;
        // distinctValues and frequencies are parallel arrays, so this sum equals the total of all
        // data; for data 2, 2, 5 it is 2·2 + 5·1 = 9.
        for (int i = 0; i < model.dataSet.distinctCount; i++) {
            sumatoria += model.dataSet.distinctValues[i] * model.dataSet.frequencies[i];
        }

        String sumatoriaText = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(sumatoria));

        String valuesText2;
        double mean = model.dataSet.mean();
        valuesText2 = PhTestModel.formatRounded(mean);

        String textoMitad = "";
        String valuesText4;
        String modesStr;
        double median = model.dataSet.median();
        valuesText4 = PhTestModel.formatRounded(median);
        //   Obtener los valores de Mediana
        double[] sortedClone = Arrays.copyOf(model.dataSet.values, model.dataSet.values.length);
        Arrays.sort(sortedClone);

        StringBuilder posiciones1 = new StringBuilder();
        // Builds the median explanation from sortedClone. For n = 4, (n-1)/2 = 1, so
        // sortedClone[1] and [2] are shown as positions (2) and (3). For n = 5, sortedClone[2] is
        // shown as position (3).
        if (model.dataSet.count % 2 == 0) {
            posiciones1.append("n = " + model.dataSet.count + "→ " + activity.getString(R.string.Pre_Par) + "\n");
            posiciones1.append("Pos = (n+1)/2 = " + ((model.dataSet.count + 1) / 2.0) + "\n");
            posiciones1.append(activity.getString(R.string.Pre_ValoresAtomar) + "\n");
            posiciones1.append("(" + model.dataSet.count / 2 + ")" + " → " + sortedClone[((model.dataSet.count - 1) / 2)] + "\n");
            posiciones1.append("(" + (model.dataSet.count / 2 + 1) + ")" + " → " + sortedClone[((model.dataSet.count - 1) / 2) + 1] + "\n");
            posiciones1.append("Me = (" + sortedClone[((model.dataSet.count - 1) / 2)] + "+" + sortedClone[((model.dataSet.count - 1) / 2) + 1] + ")/2 = ");
        } else {
            posiciones1.append("n = " + model.dataSet.count + "→ " + activity.getString(R.string.Pre_Impar) + "\n");
            posiciones1.append("Pos = (n+1)/2 = " + ((model.dataSet.count + 1) / 2.0) + "\n");
            posiciones1.append(activity.getString(R.string.Pre_ValoresAtomar) + "\n");
            posiciones1.append("(" + (model.dataSet.count / 2 + 1) + ")" + " → " + sortedClone[(model.dataSet.count - 1) / 2] + "\n");
            posiciones1.append("Me = ");
        }
        // The value after "Me =" comes from dataSet.median(), not from the two elements shown
        // above.
        posiciones1.append(model.dataSet.median());
        textoMitad = posiciones1.toString();

        String moda = " ";
        String moda1;
        moda = model.dataSet.modesText();


        StringBuilder r2 = new StringBuilder();
        int max = 0;
        // The first pass finds the highest frequency and the second lists every value tied at it,
        // so frequencies 2, 1, 2 produce two lines.
        for (int i = 0; i < model.dataSet.distinctCount; i++) {
            if (model.dataSet.frequencies[i] >= max) {
                max = model.dataSet.frequencies[i];
            }
        }
        for (int i = 0; i < model.dataSet.distinctCount; i++) {
            if (model.dataSet.frequencies[i] == max) {
                r2.append("Max(").append(model.dataSet.distinctValues[i]).append(") = ").append(model.dataSet.frequencies[i]).append(" ").append(activity.getString(R.string.txt_repetidos)).append("\n");
            }
        }
        moda1 = r2.toString();

        double r = 0.0;
        // Geometric mean through logarithms, 10^(Σ f·log10 x / n); values 1 and 100 give r = 2, n
        // = 2 and a result of 10. A zero value makes the log −Infinity, and a negative value makes
        // it NaN.
        for (int i = 0; i < model.dataSet.distinctCount; i++) {
            r += model.dataSet.frequencies[i] * Math.log10(model.dataSet.distinctValues[i]);
        }

        String textoMediaGeometrica = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(Math.pow(10.0, r / model.dataSet.count)));
        double FrequencyMedia = 0.0;
        // Harmonic mean n / Σ(f/x); values 1 and 2 give Σ = 1.5, so 2/1.5 = 1.3333. A zero value
        // makes the sum infinite and the result 0.
        for (int i = 0; i < model.dataSet.distinctCount; i++) {
            FrequencyMedia += model.dataSet.frequencies[i] / model.dataSet.distinctValues[i];
        }

        String textoMediaArmonica = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(model.dataSet.count / FrequencyMedia));

        double Media4 = 0;
        // Root mean square √(Σ f·x² / n); values 3 and 4 give √(25/2) ≈ 3.5355.
        for (int i = 0; i < model.dataSet.distinctCount; i++) {
            Media4 += Math.pow(model.dataSet.distinctValues[i], 2) * model.dataSet.frequencies[i];
        }

        String textoMediaCuadratica = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(Math.sqrt(Media4 / model.dataSet.count)));

        String valuesText6 = PhTestModel.formatRounded(model.dataSet.variance());
        String Varianza2 = PhTestModel.formatRounded(model.dataSet.standardDeviation());
        // Standard error as standard deviation / √n.
        String Varianza3 = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(model.dataSet.standardDeviation() / Math.sqrt(model.dataSet.count)));

        double VarianzaF = 0;
        // Mean absolute deviation Σ f·|x − mean| / n; mean() is called again on every iteration.
        for (int i = 0; i < model.dataSet.distinctCount; i++) {
            VarianzaF += (Math.abs(model.dataSet.distinctValues[i] - model.dataSet.mean()) * model.dataSet.frequencies[i]);
        }

        String Rectangular3 = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(VarianzaF / model.dataSet.count));

        // The coefficient of variation is a plain ratio, not a percentage; a mean of 0 makes it
        // infinite or NaN.
        String Image3 = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(model.dataSet.standardDeviation() / model.dataSet.mean()));

        double Image1 = model.dataSet.mean();
        double Image2 = model.dataSet.standardDeviation() / Math.sqrt(model.dataSet.count);

        // The standard error is rounded to 4 decimals before it becomes the interval's margin
        // factor, so both bounds are built from the rounded value.
        double errorEstimado2 = DescriptiveStats.roundTo4Decimals(Image2);
        NormalMath m1 = new NormalMath();
        String icDecisao = null;
        if (type == 1) {
            // probability used for the two-sided critical value
            double a1;
            if (nivelConfianza > 0 && nivelConfianza < 0.5) {
                a1 = (nivelConfianza / 2);
            } else if (nivelConfianza > 0.5 && nivelConfianza < 1) {
                a1 = (((1 - nivelConfianza) / 2) + 0.95);
            } else {
                a1 = nivelConfianza;
            }

            double l = (a1);
            double valor1 = Image1 - (NormalMath.normalQuantile(l) * errorEstimado2);
            double valor2 = Image1 + (NormalMath.normalQuantile(l) * errorEstimado2);

            icDecisao = "[ " + DescriptiveStats.roundTo4Decimals(valor1) + " ; " + DescriptiveStats.roundTo4Decimals(valor2) + " ]";

            modesStr = "Z(1-α/2) = " + DescriptiveStats.roundTo4Decimals(NormalMath.normalQuantile(l));
            results[1] = modesStr;
        } else if (type == 2) {
            // With 0.95, t1 is 0.05 and the degrees of freedom are the input count minus one, so
            // 10 values give 9.
            double t1 = (1.0 - nivelConfianza);
            int freq = values.length - 1;

            // The t quantile is turned into text by toStringOffset and parsed back, so the bounds
            // use whatever rounding that text carries.
            String t1column = NormalMath.toStringOffset(m1.tQuantile(t1, freq));

            double tvalor1 = Double.parseDouble(t1column);
            double valor1 = Image1 - (tvalor1 * errorEstimado2);
            double valor2 = Image1 + (tvalor1 * errorEstimado2);

            icDecisao = "[ " + DescriptiveStats.roundTo4Decimals(valor1) + " ; " + DescriptiveStats.roundTo4Decimals(valor2) + " ]";

            modesStr = "t(1-α/2, " + freq + ") = " + DescriptiveStats.roundTo4Decimals(tvalor1);

            results[1] = modesStr;
        }
        results[0] = icDecisao;

        double res = model.dataSet.kurtosis();
        String valuesText8 = PhTestModel.formatRounded(model.dataSet.kurtosis());
        // The label depends only on the sign of the kurtosis; exactly 0 gives the mesokurtic
        // label.
        String Kurtosis = (res > 0) ? "Leptocúrtica" : (res < 0) ? "Platicúrtica" : "Mesocúrtica";

        double NEsferico1 = 0;
        // Fisher skewness Σ f·(x − mean)³ / (n·sd³), summed over distinct values weighted by
        // frequency.
        for (int i = 0; i < model.dataSet.distinctCount; i++) {
            NEsferico1 += Math.pow(model.dataSet.distinctValues[i] - model.dataSet.mean(), 3) * model.dataSet.frequencies[i];
        }

        double NEsferico2 = model.dataSet.count * Math.pow(model.dataSet.standardDeviation(), 3);

        String NEsferico = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(NEsferico1 / NEsferico2));

        double XP = model.dataSet.mean();
        double Mp = model.dataSet.median();
        double DesviacionP = model.dataSet.standardDeviation();
        // Pearson's first coefficient 3(mean − median)/sd; mean 5, median 4 and sd 2 give 1.5.
        String Pearson = PhTestModel.formatRounded(DescriptiveStats.roundTo4Decimals(3.0 * (XP - Mp) / DesviacionP));

        String Cosecante = "";
        // The limit −1 keeps a trailing empty piece. So "3;7;" splits into "3", "7" and "", and
        // the loop handles only "3" and "7". Text with no ";" gives one piece, the loop never
        // runs, and the result is empty.
        String[] A = model.dataSet.modesText().split(";", -1);
        // the piece after the last separator is skipped
        int last = A.length - 1;
        for (int j = 0; j < last; j++) {
            String text0 = Cosecante;
            StringBuilder n2 = new StringBuilder(text0);
            // Each mode piece must parse as a double, or NumberFormatException ends the run.
            double Cosecante1 = (model.dataSet.mean() - Double.parseDouble(A[j])) / model.dataSet.standardDeviation();
            n2.append(DescriptiveStats.roundTo4Decimals(Cosecante1));
            text0 = n2.toString();
            // No "; " is appended after the last handled piece, so the pieces come out as "a; b".
            Cosecante = (j == (last - 1)) ? text0.concat("") : text0.concat("; ");
        }
        String hola = Cosecante;

        // computeQuantile gets the index and a label, and describePosition gets code 1, 2 or 3 for
        // quartile, decile or percentile along with the same index.
        String Pareto = PhTestModel.formatRounded(model.dataSet.computeQuantile(quartileIndex, "Cuartil"));
        String Ekopp = model.dataSet.describePosition(1, quartileIndex);

        String Farad = PhTestModel.formatRounded(model.dataSet.computeQuantile(decileIndex, "Decil"));
        String Evier = model.dataSet.describePosition(2, decileIndex);

        String Holmium = PhTestModel.formatRounded(model.dataSet.computeQuantile(percentileIndex, "Percentil"));
        String Galton = model.dataSet.describePosition(3, percentileIndex);

        // The rows are added in display order. Each row holds a title, a symbol, a value, a "see
        // more" label where detail text exists, the detail text, and a LaTeX formula.
        list.add(new StatRow(activity.getString(R.string.titleIntervalos), "K = ", kText, "", "", ("K = ")));
        list.add(new StatRow(activity.getString(R.string.titleRango), "R", analysisText3, "", countText, ("R = X_{max}-X_{min}")));
        list.add(new StatRow(activity.getString(R.string.titleSumDatos), "Σxf", sumatoriaText, "", "", ("Σx = \\sum_{i=1}^{n}x_{i}")));
        list.add(new StatRow(activity.getString(R.string.titleMedia), (type == 1) ? "μ" : "x̄", valuesText2, "", "", (type == 1) ? ("μ = \\frac{\\sum_{i=1}^n(x_{i})}{N}") : ("\\overline{x} = \\frac{\\sum_{i=1}^n(x_{i})}{n}")));
        list.add(new StatRow(activity.getString(R.string.titleMediana), "Me", valuesText4, activity.getString(R.string.txt_verMas), textoMitad, "M_{e} = \\frac{x_{\\frac{n}{2}}+X_{\\frac{n}{2}+1}}{2} \\text{ n par}\\cr M_{e} = X_{\\frac{n+1}{2}} \\text{ n impar}"));

        list.add(new StatRow(activity.getString(R.string.titleModa), "Mo", moda, activity.getString(R.string.txt_verMas), moda1, ("M_{o} = x_{i} \\text{ → } x_{i}( + " + activity.getString(R.string.Pre_Repetir2) + " )")));
        list.add(new StatRow(activity.getString(R.string.titleMediaGeometrica), "MG", textoMediaGeometrica, "", "", (type == 1) ? ("MG = 10^\\frac{\\sum_{i=1}^{n}(log(x_{i}))}{N}") : ("MG = 10^\\frac{\\sum_{i=1}^{n}(log(x_{i}))}{n}")));
        list.add(new StatRow(activity.getString(R.string.titleMediaArmonica), "MA", textoMediaArmonica, "", "", (type == 1) ? ("MA = \\frac{N}{\\sum_{i=1}^{n}(\\frac{1}{x_{i}})") : ("MA = \\frac{n}{\\sum_{i=1}^{n}(\\frac{1}{x_{i}})")));
        list.add(new StatRow(activity.getString(R.string.titleMediaCuadratica), "RMS", textoMediaCuadratica, "", "", (type == 1) ? ("RMS = \\sqrt{\\frac{\\sum_{i=1}^{n}(x_{i})^2}{N}") : ("RMS = \\sqrt{\\frac{\\sum_{i=1}^{n}(x_{i})^2}{n}")));
        list.add(new StatRow(activity.getString(R.string.titleVarianza), (type == 1) ? "σ²" : "S²", valuesText6, "", "", (type == 1) ? ("σ² = \\frac{\\sum_{i=1}^n(x_{i}-μ)^2}{N}") : ("S² = \\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2}{n-1}")));
        list.add(new StatRow(activity.getString(R.string.titleDesviacionStandard), (type == 1) ? "σ" : "S", Varianza2, "", "", (type == 1) ? ("σ = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-μ)^2}{N}") : ("S = \\sqrt{\\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2}{n-1}")));
        list.add(new StatRow(activity.getString(R.string.titleErrorEstandar), "e", Varianza3, "", "", (type == 1) ? ("e = \\frac{σ}{\\sqrt{N}}") : ("e = \\frac{S}{\\sqrt{n}}")));
        list.add(new StatRow(activity.getString(R.string.titleDesviacionMedia), "DM", Rectangular3, "", "", (type == 1) ? ("Dm = \\frac{\\sum_{i=1}^k|x_{i}-μ|}{N}") : ("Dm = \\frac{\\sum_{i=1}^n|x_{i}-\\overline{x}|}{n}")));
        list.add(new StatRow(activity.getString(R.string.titleCV), "CV", Image3, "", "", (type == 1) ? ("CV = \\frac{σ}{μ}") : ("CV = \\frac{S}{\\overline{x}}")));
        // In the interval row the interval text takes the symbol slot and the confidence level,
        // shown as 95%, takes the value slot; results[1], the critical value text, is not used in
        // any row.
        list.add(new StatRow(activity.getString(R.string.titleIC), results[0], PhTestModel.formatRounded(nivelConfianza * 100) + "%", "", "", (type == 1) ? ("μ - (Z_{1-\\frac{α}{2}}).e , μ + (Z_{1-\\frac{α}{2}}).e") : ("\\overline{x} ± t_{(1-\\frac{α}{2}, \\text{ n-1})}.\\frac{S}{\\sqrt{n}}")));
        // The kurtosis row uses its shape label as the detail text.
        list.add(new StatRow(activity.getString(R.string.titleCurtosis), "Cu", valuesText8, "", Kurtosis, (type == 1) ? ("Cu = \\frac{\\sum_{i=1}^n(x_{i}-μ)^4}{Nσ^4}-3") : ("Cu = \\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^4}{nS^4}-3")));
        list.add(new StatRow(activity.getString(R.string.titleAsimetriaFisher), "As", NEsferico, "", "", (type == 1) ? ("As = \\frac{\\sum_{i=1}^k(x_{i}-μ)^3}{Nσ^3}") : ("As = \\frac{\\sum_{i=1}^k(x_{i}-μ)^3}{NS^3}")));
        list.add(new StatRow(activity.getString(R.string.titleAsimetria1), "As 1", Pearson, "", "", (type == 1) ? ("As_{1} = \\frac{3(μ - M_{e})}{σ}") : ("As_{1} = \\frac{3(μ - M_{e})}{S}")));
        list.add(new StatRow(activity.getString(R.string.titleAsimetria2), "As 2", hola, "", "", (type == 1) ? ("As_{2} = \\frac{μ - M_{o}}{σ}") : ("As_{2} = \\frac{μ - M_{o}}{S}")));
        list.add(new StatRow(activity.getString(R.string.titleCuartil), "Q" + quartileIndex, Pareto, activity.getString(R.string.txt_verMas), Ekopp, ("Q = x_{i} + (x_{i+1}-x_{i})(ΔPos_{k})\\cr Pos_{k} = " + "\\frac{(n+1)k}{" + 4 + "}")));
        list.add(new StatRow(activity.getString(R.string.titleDecil), "D" + decileIndex, Farad, activity.getString(R.string.txt_verMas), Evier, ("D = x_{i} + (x_{i+1}-x_{i})(ΔPos_{k})\\cr Pos_{k} = " + "\\frac{(n+1)k}{" + 10 + "}")));
        list.add(new StatRow(activity.getString(R.string.titlePercentil), "P" + percentileIndex, Holmium, activity.getString(R.string.txt_verMas), Galton, ("P = x_{i} + (x_{i+1}-x_{i})(ΔPos_{k})\\cr Pos_{k} = " + "\\frac{(n+1)k}{" + 100 + "}")));
        // Android views may only be touched on the main thread, so the rows and all view objects
        // are posted to the activity's mainHandler instead of being applied here.
        activity.mainHandler.post(new ResultPoster(activity, model, list, layoutMostrar, listCheckBox, dialog));
    }
}
