/*
 * Builds a grouped frequency table from raw values and computes descriptive statistics from it.
 * The constructor does all the table work once: it picks the interval count (Sturges when zero is
 * passed), derives an equal width from the data range, fills lower and upper bounds, counts values
 * per interval, then accumulates cumulative frequencies and midpoints. The statistics methods read
 * only these arrays and total, so they rely on the public arrays still agreeing with one another.
 * intervalLabels and describePosition produce display text, and describePosition reads a string
 * resource through the given activity.
 */
package stats.grouped;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import java.util.ArrayList;
import java.util.Arrays;

public final class GroupedFrequencies {

    /**
     * 1 selects the population divisor n in variance; any other value selects n - 1.
     */
    public final int sampleType;
    /**
     * Held by reference, not copied; max2 and min2 rescan it on every call.
     */
    public final double[] values;
    public int total;
    public int intervalCount;
    public double width;
    public double[] lowerBounds;
    public double[] upperBounds;
    /**
     * frequencies[i] counts values in [lowerBounds[i], upperBounds[i]) after rounding to four
     * decimals, plus the maximum when that interval's upper bound equals it.
     */
    public int[] frequencies;
    public int[] cumulativeFrequencies;
    public double[] midpoints;

    /**
     * @param values        Todos los valores de la tabla (Frecuencia)
     * @param sampleType    tipo de muestra (1 = poblacion total, otro valor = muestra)
     * @param intervalCount nro de intervalos igual a cero para que se auto-calcule
     */
    public GroupedFrequencies(double[] values, int sampleType, int intervalCount) {
        this.values = values;
        this.sampleType = sampleType;
        this.total = values.length;
        if (intervalCount == 0) {
            //Formula de Sturges para el calculo del numero de intervalos (K)
            double K = (1 + 3.322 * Math.log10(this.total));
            intervalCount = ((int) K);
            // K is rounded up when its fraction reaches one half, and also when its integer part
            // is even: n = 10 gives K = 4.322, floor 4 is even, so 5; n = 20 gives K = 5.322, odd
            // floor below 5.5, so 5; n = 100 gives K = 7.644, which reaches 7.5, so 8.
            double threshold = ((double) intervalCount) + 0.5;
            if (K >= threshold) {
                intervalCount = (int) Math.ceil(K);
            }
            if (K < threshold && Math.floor(K) % 2 == 0) {
                intervalCount = (int) Math.ceil(K);
            }
        }
        this.intervalCount = intervalCount;
        // Only the range is rounded, not the quotient; min 2, max 12 and 5 intervals give width 2
        // and bounds 2-4, 4-6, ..., 10-12. An empty values array fails here, in max2, with
        // NoSuchElementException.
        this.width = round4(max2() - min2()) / this.intervalCount;

        double[] lowerBounds = new double[this.intervalCount];
        double value = min2();
        // Bounds are built by repeated addition, so later ones can carry floating-point drift; the
        // counting loop compares them rounded to four decimals.
        for (int i = 0; i < this.intervalCount; i++) {
            lowerBounds[i] = value;
            value += width;
        }
        this.lowerBounds = lowerBounds;
        double[] upperBounds = new double[this.intervalCount];
        value = min2();
        for (int i = 0; i < this.intervalCount; i++) {
            value += width;
            upperBounds[i] = value;
        }
        this.upperBounds = upperBounds;

        int[] frequencies = new int[this.intervalCount];
        for (int i = 0; i < this.intervalCount; i++) {
            int frequency = 0;
            double inferior = round4(lowerBounds[i]);
            double superior = round4(upperBounds[i]);
            double lastValue = round4(max2());
            for (double v : values) {
                if (round4(v) >= inferior && round4(v) <= superior) {
                    if (round4(v) >= inferior && round4(v) < superior) {
                        frequency++;
                    }
                    // This closed end applies only where the rounded upper bound equals the
                    // rounded maximum, so the largest value is counted there instead of falling
                    // outside every half-open interval.
                    if (lastValue == round4(upperBounds[i]) && round4(v) == round4(upperBounds[i])) {
                        frequency++;
                    }
                }
            }
            frequencies[i] = frequency;
        }
        this.frequencies = frequencies;

        int[] cumulativeFrequencies = new int[this.intervalCount];
        int cumulative = 0;
        for (int i = 0; i < this.intervalCount; i++) {
            // Running sum of frequencies; the last entry is the number of values that were
            // counted.
            cumulative += this.frequencies[i];
            cumulativeFrequencies[i] = cumulative;
        }
        this.cumulativeFrequencies = cumulativeFrequencies;

        double[] midpoints = new double[this.intervalCount];
        for (int i = 0; i < this.intervalCount; i++) {
            // Midpoints are left unrounded; mean, variance and kurtosis weight them by frequency.
            midpoints[i] = ((upperBounds[i] + lowerBounds[i]) / 2);
        }
        this.midpoints = midpoints;
    }

    // Redondea a cuatro decimales
    public static double round4(double value) {
        // Math.rint sends exact ties to the even neighbour; 3.14159 becomes 3.1416.
        return Math.rint(value * 10000.0) / 10000.0;
    }

    public final ArrayList intervalLabels() {
        ArrayList labels = new ArrayList();
        double maxValue = max2();
        String closingBracket = ">";
        // The bracket stays ">" until an unrounded upper bound equals the maximum exactly, and
        // stays "]" from then on; both bounds are shown rounded to two decimals.
        for (int i = 0; i < intervalCount; i++) {
            if (upperBounds[i] == maxValue) {
                closingBracket = "]";
            }
            labels.add(
                    "[" + (Math.round(lowerBounds[i] * 100d) / 100d) +
                            " - " +
                            (Math.round(upperBounds[i] * 100d) / 100d) +
                            " " + closingBracket
            );
        }
        return labels;
    }

    public final double max2() {
        // Streams the whole array each call; getAsDouble throws NoSuchElementException when values
        // is empty.
        return Arrays.stream(values).max().getAsDouble();
    }

    public final double min2() {
        return Arrays.stream(values).min().getAsDouble();
    }

    public final double weightedSum() {
        double sum = 0.0;
        for (int i = 0; i < intervalCount; i++) {
            sum += midpoints[i] * frequencies[i];
        }
        return round4(sum);
    }

    public final double mean() {
        // Divides by total, the count of raw values, not by the sum of frequencies.
        return round4(weightedSum() / total);
    }

    public final double quantile(int i, String type) { // Cuartiles, Deciles y Percentil
        // Position k*n/4, k*n/10 or k*n/100; an unrecognised type leaves it at 0.
        double quartil = 0;
        switch (type) {
            case "Cuartil":
                quartil = ((double) i * total) / 4.0;
                break;
            case "Decil":
                quartil = ((double) i * total) / 10.0;
                break;
            case "Percentil":
                quartil = ((double) i * total) / 100.0;
                break;
        }
        double q = 0;
        for (int ci = 0; ci < intervalCount; ci++) {
            if (cumulativeFrequencies[ci] >= quartil) {
                // Cumulative frequencies never decrease, so this branch is reached only at ci = 0,
                // where there is no previous cumulative to subtract.
                if (cumulativeFrequencies[ci] >= 0 && quartil <= cumulativeFrequencies[0]) {
                    q = round4((lowerBounds[ci] + ((quartil - 0) / ((double) cumulativeFrequencies[ci])) * width));
                    break;
                }
                // Linear interpolation inside the first interval whose cumulative reaches the
                // position: n = 20, Q1 position 5, F = [3, 8, ...], lower bound 4, width 2 gives 4
                // + (5 - 3) / (8 - 3) * 2 = 4.8.
                q = round4((lowerBounds[ci] + ((quartil - ((double) cumulativeFrequencies[ci - 1])) / (((double) cumulativeFrequencies[ci]) - cumulativeFrequencies[ci - 1])) * width));
                break;
            }
        }
        return round4(q);
    }

    public final double median() {
        double median = 0.0;
        // Example with n = 20: np = 10; with F = [3, 8, 14], no cumulative equals 10 or 10.5,
        // interval 2 is the first above 10, so the median is 6 + (10 - 8) / 6 * 2 = 6.6667 for
        // lower bound 6, frequency 6 and width 2.
        double np = round4(total / 2.0);
        double np_1 = round4((total + 1) / 2.0);
        for (int i = 0; i < intervalCount; i++) {
            // A cumulative landing exactly on n/2 or (n+1)/2 returns that interval's upper bound
            // without interpolation.
            if (((double) cumulativeFrequencies[i]) == np) {
                median = upperBounds[i];
                break;
            } else if (((double) cumulativeFrequencies[i]) == np_1) {
                median = upperBounds[i];
                break;
            } else if (((total % 2) == 0) && ((cumulativeFrequencies[i]) > np)) {
                if (cumulativeFrequencies[0] > np) {
                    median = lowerBounds[i] + (np / frequencies[i]) * width;
                    break;
                } else {
                    median = lowerBounds[i] + ((np - ((double) cumulativeFrequencies[i - 1])) / frequencies[i]) * width;
                    break;
                }
            } else if (((total % 2) != 0) && ((cumulativeFrequencies[i]) >= np_1)) {
                if (cumulativeFrequencies[0] >= np_1) {
                    median = lowerBounds[i] + (np / frequencies[i]) * width;
                    break;
                } else {
                    median = lowerBounds[i] + ((np - ((double) cumulativeFrequencies[i - 1])) / frequencies[i]) * width;
                    break;
                }
            }
        }
        return round4(median);
    }

    public final double variance() {
        double sum = 0.0;
        double mean = mean();
        for (int i = 0; i < intervalCount; i++) {
            sum += Math.pow(midpoints[i] - mean, 2.0) * frequencies[i];
        }
        // Population when sampleType is 1, otherwise the sample divisor n - 1.
        double var = sum / ((sampleType == 1) ? total : total - 1);
        return round4(var);
    }

    public final double stdDev() {
        return round4(Math.sqrt(variance()));
    }

    public final double kurtosis() {
        double sum = 0.0;
        double mean = mean();
        for (int i = 0; i < intervalCount; i++) {
            sum += Math.pow(midpoints[i] - mean, 4.0) * frequencies[i];
        }
        // Fourth central moment over n times stdDev to the fourth, minus 3 for excess kurtosis;
        // stdDev follows the sampleType divisor while the moment uses total.
        return round4(sum / (total * Math.pow(stdDev(), 4.0)) - 3);
    }

    public final String modesDescription() {

        // Calcular moda
        int moda = 0;

        // Starting at 0 with >= finds the largest frequency; every interval sharing it is then
        // treated as a mode.
        for (int M = 0; M < this.intervalCount; M++) {
            if (this.frequencies[M] >= moda) {
                moda = this.frequencies[M];
            }
        }
        StringBuilder mode = new StringBuilder();

        for (int M = 0; M < this.intervalCount; M++) {

            if (this.frequencies[M] == moda) {

                //Prostero
                if (this.frequencies[0] == moda && M == 0) {
                    // First interval: the missing left neighbour counts as frequency 0, so the
                    // left difference is the frequency itself.
                    int rDi = this.frequencies[M] - this.frequencies[M + 1];
                    double value = this.lowerBounds[M] + (this.width * (((double) this.frequencies[M]) / (((double) this.frequencies[M]) + ((double) rDi))));
                    mode.append(round4(value)).append(" ; ");
                }

                //Retrogrado
                if (this.frequencies[this.intervalCount - 1] == moda && M == this.intervalCount - 1) {
                    int rDi = this.frequencies[M] - this.frequencies[M - 1];
                    // Last interval: the missing right neighbour counts as 0, so the right
                    // difference is the frequency itself.
                    double value = this.lowerBounds[M] + (this.width * ((double) rDi / ((double) rDi + (double) this.frequencies[M])));
                    mode.append(round4(value)).append(" ; ");
                }

                //Central; a tie with both neighbours would divide zero by zero, so it gives no mode
                if (M > 0 && M <= this.intervalCount - 2
                        && 2 * this.frequencies[M] - this.frequencies[M + 1] - this.frequencies[M - 1] != 0) {
                    int rDi = this.frequencies[M] - this.frequencies[M + 1];
                    int lDi = this.frequencies[M] - this.frequencies[M - 1];
                    double value = this.lowerBounds[M] + (this.width * ((double) lDi / ((double) lDi + (double) rDi)));
                    mode.append(round4(value)).append(" ; ");
                }
            }
        }
        // Each mode is followed by " ; ", including the last; the string is empty when no branch
        // produced a value.
        return mode.toString();
    }

    public final String describePosition(PDH101_AgrupadoIntervalos activity, int desc, int quantile) {

        double quartil = 0;
        String accoutement = "";
        String qDescription = "";
        int kDescription = 0;
        int partition = 0;

        // desc 1, 2 or 3 picks quartile, decile or percentile; the position is k*n divided by 4,
        // 10 or 100, as in quantile.
        switch (desc) {
            case 1: //Cuartil
                quartil = ((double) quantile * total) / 4.0;
                accoutement = "Q";
                qDescription = accoutement + (quantile) + " → " + (25 * (quantile)) + "%" + "\n" + "PosQ" + (quantile) + " = ((n+1)*" + (quantile) + ")/4" + "\n"
                        + "PosQ" + (quantile) + " = " + quartil;
                partition = 25;
                kDescription = 4;
                break;
            case 2: //Decil
                quartil = ((double) quantile * total) / 10.0;
                accoutement = "D";
                qDescription = accoutement + (quantile) + " → " + ((10 * (quantile))) + "%" + "\n" + "PosD" + (quantile) + " = ((n+1)*" + (quantile) + ")/10" + "\n"
                        + "PosD" + (quantile) + " = " + quartil;
                partition = 10;
                kDescription = 10;
                break;
            case 3: //Percentil
                quartil = ((double) quantile * total) / 100.0;
                accoutement = "P";
                qDescription = accoutement + (quantile) + " → " + ((quantile)) + "%" + "\n" + "PosP" + (quantile) + " = ((n+1)*" + (quantile) + ")/100" + "\n"
                        + "PosP" + (quantile) + " = " + quartil;
                partition = 1;
                kDescription = 100;
                break;
        }

        // When some cumulative reaches the position, the text is replaced with the k*n working,
        // the 1-based interval index and its lower bound under the localized label.
        for (int ci = 0; ci < intervalCount; ci++) {
            if (cumulativeFrequencies[ci] >= quartil) {
                qDescription = accoutement + quantile + " → " + (quantile * partition) + "%" + "\n" +
                        "Pos" + (quantile) + " = (k*n)/" + kDescription + "\n" +
                        "Pos" + (quantile) + " = (" + quantile + "*" + total + ")/" + kDescription + "\n" +
                        "Pos" + (quantile) + " = " + quartil + " → " + "F" + (ci + 1) + " ≥ " + quartil + "\n" +
                        activity.getString(R.string.Limite_Inferior) + " = " + lowerBounds[ci];

                break;
            }
        }
        return qDescription;
    }

}
