/*
 * Computes descriptive statistics for a frequency table of grouped data given as parallel arrays
 * of class lower bounds, upper bounds and frequencies. The constructor derives the total count, a
 * single class width, running cumulative frequencies and class midpoints, which the methods below
 * read but never change. Mean, variance, standard deviation and kurtosis build on each other
 * through midpoint-weighted sums, each rounded to four decimals by round4. Quantile, median and
 * modes interpolate inside a chosen class using the common width. Two methods produce display
 * text: bracketed interval labels and a step-by-step quantile description whose label comes from
 * the app's string resources.
 */
package stats;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.ArrayList;
import java.util.Arrays;

public final class GroupedStats {

    /**
     * Parallel per-class arrays read by index up to classCount, so each must hold at least
     * classCount entries.
     */
    public final double[] upper;
    public final double[] lower;
    public final int[] frequencies;
    public final int classCount;
    /**
     * When sample is 1, variance divides by the total count; any other value divides by total
     * minus one.
     */
    public final int sample;

    public int[] cumulative;
    public int total;

    /**
     * One width serves every class; it comes from the overall range, not from each class's own
     * bounds.
     */
    public double width;

    public double[] midpoints;

    public GroupedStats(
        double[] upper,
        double[] lower,
        int[] frequencies,
        int cI,
        int sample
    ) {
        this.upper = upper;
        this.lower = lower;
        this.frequencies = frequencies;
        this.classCount = cI;
        this.sample = sample;

        // The total sums the whole frequencies array, while cumulative covers only the first cI
        // entries, so with a longer array the last cumulative count is below total.
        this.total = Arrays.stream(this.frequencies).sum();

        // Both bounds use getAsDouble, which throws NoSuchElementException on an empty array, so
        // at least one class is required.
        double maxI = maxUpperBound();
        double minI = Arrays.stream(this.lower).min().getAsDouble();
        // The range is rounded before dividing, so the width itself is not rounded; bounds 0 to 30
        // over 3 classes give 10.
        this.width = round4(maxI - minI) / cI;

        int[] cumulative = new int[cI];

        int cumulated = 0;

        for (int i = 0; i < cI; i++) {
            cumulated += this.frequencies[i];
            cumulative[i] = cumulated;
        }

        this.cumulative = cumulative;

        double[] midpoints = new double[cI];

        // Each midpoint is the average of its class's two bounds and stands in for the class in
        // every weighted sum.
        for (int i = 0; i < cI; i++) {
            double li = this.upper[i];
            double ls = this.lower[i];
            midpoints[i] = (li + ls) / 2d;
        }

        this.midpoints = midpoints;
    }

    public static double round4(double value) {
        return Math.rint(value * 10000d) / 10000d;
    }

    /**
     * The position is k times the total over 100, 4 or 10, with no plus one; an unrecognised type
     * leaves it at 0.
     */
    public final double quantile(int tipoP, final String type) {
        double posP = 0;
        switch (type) {
            case "Percentil":
                posP = (double) tipoP * total / 100d;
                break;

            case "Cuartil":
                posP = (double) tipoP * total / 4d;
                break;

            case "Decil":
                posP = (double) tipoP * total / 10d;
                break;
        }

        double response = 0;
        // Takes the first class whose cumulative count reaches the position and interpolates
        // linearly inside it: for frequencies 2, 3, 5, lower bounds 0, 10, 20 and width 10,
        // quartile 2 gives position 5, class two, and 10 + (5 - 2) / 3 * 10 = 20. If no class
        // reaches the position the result stays 0.
        for (int i = 0; i < classCount; i++) {
            final int acum = cumulative[i];

            if (acum >= posP) {
                final double li = lower[i];
                // This holds only at the first class, which has no previous cumulative count, so
                // zero takes its place.
                if (acum >= 0 && posP <= cumulative[0]) {
                    response = li + (((posP - 0d) / acum) * width);
                } else {
                    final int acumM1 = cumulative[i - 1];
                    response = li + (((posP - acumM1) / (acum - acumM1)) * width);
                }
                break;
            }
        }

        return round4(round4(response));
    }

    /**
     * Devuelve las modas
     * @return moda si la hay
     */
    public final String modes() {
        // Every class tied at the highest frequency adds one estimate, each followed by " ; ".
        int maxVal = 0;

        for (int i = 0; i < classCount; i++) {
            maxVal = (frequencies[i] >= maxVal) ? frequencies[i] : maxVal;
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < classCount; i++) {
            final int fi = frequencies[i];
            if (fi == maxVal) {
                // A modal first class treats its missing left neighbour as frequency zero:
                // frequencies 5, 3, 2 with lower bound 0 and width 10 give 0 + 5 / (5 + 2) * 10 =
                // 7.1429. It reads frequencies[1], so it needs a second class.
                if(frequencies[0] == maxVal) {
                   if (i==0) {
                       final int fi1 = frequencies[i + 1];
                       final int diff = fi - fi1;
                       final double li = lower[i];
                       sb.append(round4(
                               li + ((fi * 1d / (fi + diff)) * width)
                       )).append(" ; ");
                   }
                }
                // A modal last class likewise treats its missing right neighbour as zero, so its
                // difference to the left neighbour goes in the numerator.
                if(frequencies[classCount - 1] == maxVal) {
                   if (i==(classCount - 1)) {
                       final int fi_1 = frequencies[i - 1];
                       final int diff = fi - fi_1;
                       final double li = lower[i];
                       sb.append(round4(
                               li + ((diff * 1d / (fi + diff)) * width)
                       )).append(" ; ");
                   }
                }
                // Interior classes use the differences to both neighbours; a tie with both
                // neighbours would make the denominator zero, so such a class gives no mode.
                if(i>0 && i<=(classCount - 2)
                        && (2 * fi - frequencies[i + 1] - frequencies[i - 1]) != 0) {
                    final int fi1 = frequencies[i + 1];
                    final int fi_1 = frequencies[i - 1];
                    // For frequencies 2, 6, 4 with lower bound 10 and width 10, the differences
                    // are 2 and 4, giving 10 + 4 / 6 * 10 = 16.6667.
                    final int diff1 = fi - fi1;
                    final int diff2 = fi - fi_1;
                    final double li = lower[i];
                    sb.append(round4(
                            li + ((diff2 * 1d / (diff1 + diff2)) * width)
                    )).append(" ; ");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Kurtosis
     * @return kurtosis
     */
    public final double kurtosis() {
        // Holds the standard deviation to the fourth power; the result is excess kurtosis, the
        // fourth central moment over n times this value, minus 3, with stdDev following the sample
        // flag through variance.
        double variance = Math.pow(stdDev(), 4d);
        double avg = mean();

        double sum = 0;

        for (int i = 0; i < classCount; i++) {
            sum += (Math.pow((
                    midpoints[i]
                            - avg), 4d)
                    * frequencies[i]
            );
        }

        return round4(
                (sum / (total * variance)) - 3d
        );
    }

    /**
     * Desviación estandar
     * @return desviacion estandar
     */
    public final double stdDev() {
        return round4(Math.sqrt(
                variance()
        ));
    }

    public final ArrayList<String> classIntervals() {
        ArrayList<String> classIntervals = new ArrayList<>();

        //Conocer el limite superior maximo de todas las clases
        double maxI = maxUpperBound();

        // Once a class with the largest upper bound is reached, the closing mark switches from ">"
        // to "]" and stays so for all later classes; bounds show at two decimals, so 1.236 becomes
        // 1.24.
        String lastValue = ">";
        for (int i = 0; i < classCount; i++) {
            if(upper[i] == maxI) {
                lastValue = "]";
            }
            classIntervals.add(
                    "[" + Math.round(lower[i]*100)/100d +
                            " - " + Math.round(upper[i]*100)/100d +
                            " " + lastValue
            );
        }

        return classIntervals;
    }

    /**
     * Conocer el limite superior maximo de todas las clases
     * @return valor del limite superior maximo de todas las clases
     */
    public final double maxUpperBound() {
        return (Arrays.stream(upper).max().getAsDouble());
    }

    /**
     * Promedio
     * @return promedio
     */
    public final double mean() {
        // When every frequency is zero this is 0 / 0, which yields NaN rather than an exception.
        return round4(
                sumOfProducts()
                / total
        );
    }

    /**
     * Mediana
     * @return mediana
     */
    public final double median() {
        double median = 0;

        // A class whose cumulative count equals exactly n/2 or (n+1)/2 gives its upper bound;
        // otherwise the first class past the middle is interpolated with n/2, also for odd n. For
        // frequencies 2, 4, 3 over bounds 0 to 30 (width 10), n = 9: class two has cumulative 6 ≥
        // 5, so 10 + (4.5 - 2) / 4 * 10 = 16.25.
        for (int i = 0; i < classCount; i++) {
            final double cun = cumulative[i];
            final double total2 = total / 2d;
            final double totalM1 = ((total + 1) / 2d);
            if (cun == total2) {
                median = upper[i];
                break;
            }
            if (cun == totalM1) {
                median = upper[i];
                break;
            }
            if (((total % 2) == 0)
                    && cun > total2) {
                final double li = lower[i];
                final int fi = frequencies[i];
                // True only at the first class, where nothing lies below, so the count before it
                // is taken as zero.
                if (cumulative[0] > total2) {
                    median = li + ((total2 / fi) * width);
                } else {
                    final int cunM1 = cumulative[i - 1];
                    median = li + (((total2 - cunM1) / fi) * width);
                }
                break;
            }
            if(((total % 2) != 0)
                    && cun >= totalM1) {
                final double li = lower[i];
                final int fi = frequencies[i];
                if (cumulative[0] >= totalM1) {
                    median = li + ((total2 / fi) * width);
                } else {
                    final int cunM1 = cumulative[i - 1];
                    median = li + (((total2 - cunM1) / fi) * width);
                }
                break;
            }
        }

        return round4(median);
    }

    /**
     * Suma de productos
     * @return suma de los productos
     */
    public final double sumOfProducts() {
        double sumProd = 0d;

        for (int i = 0; i < classCount; i++) {
            double v = midpoints[i];
            double f = frequencies[i];
            sumProd += (v * f);
        }

        return round4(sumProd);
    }

    /**
     * Varianza
     * @return varianza
     */
    public final double variance() {
        double avg = mean();
        double sum = 0;

        for (int i = 0; i < classCount; i++) {
            double v = midpoints[i];
            double f = frequencies[i];
            sum += Math.pow((v - avg), 2d) * f;
        }

        // With squared deviations summing to 40 and total 10, sample 1 gives 4 and any other value
        // gives 40 / 9 = 4.4444.
        double n = (sample == 1) ? (1d * total) : (total - 1);

        return round4(sum / n);
    }

    /**
     * Descibir cuantil
     * @param pro context referenciado
     * @param posC tipo de cuantil (1 = cuartil, 2 = decil, 3 = percentil)
     * @param pos posicion (1, 2, 3, ...)
     * @return valor segun cuantil
     */
    public final String describeGroupedQuantile(PDH101_TablaFrecuencia pro, int posC, int pos) {
        // posC 0 throws; values other than 1 to 3 leave the position at 0 and every prefix empty.
        if (posC == 0) {
            throw new NullPointerException();
        }
        //Calculamos la posición según el cuantil
        String prefC = "";
        String out = "";
        double posX = 0;
        int s = 0, m = 0;
        switch (posC) {
            case 1:
                posX = ((total)*1d*pos/4);
                prefC = "Q";
                s = 25;
                m = 4;
                out = prefC+pos+" \u2192 "+(pos*25)+"%\nPosQ"+pos+" = ((n+1)*"+pos+")/4\nPosQ"+pos+" = "+posX;
                break;
            case 2:
                posX = ((total)*1d*pos/10);
                prefC = "D";
                s = 10;
                m = 10;
                out = prefC+pos+" \u2192 "+(pos*10)+"%\nPosD"+pos+" = ((n+1)*"+pos+")/10\nPosD"+pos+" = "+posX;
                break;
            case 3:
                posX = ((total)*1d*pos/100);
                prefC = "P";
                s = 1;
                m = 100;
                out = prefC+pos+" \u2192 "+pos+"%\nPosP"+pos+" = ((n+1)*"+pos+")/100\nPosP"+pos+" = "+posX;
                break;
        }
        //Fin calcular la posición
        //Encontrar el valor entre los intervalos
        for (int i = 0; i < classCount; i++) {
            int value = cumulative[i];
            if(value >= posX) {
                // For Q1 with n = 10 the position is 2.5, and with cumulative counts 2, 5, 10 the
                // text points to F2 and that class's lower bound, whose label is looked up through
                // pro.getString.
                out = prefC+pos+" \u2192 "+(s*pos)+"%\n"+
                        "Pos"+pos+" = (k*n)/"+m+"\nPos"+pos+" = ("+pos+"*"+total+")/"+m+"\n"+
                        "Pos"+pos+" = "+posX+" \u2192 F"+(i+1)+" \u2265 "+posX+"\n"+
                        pro.getString(R.string.Limite_Inferior)+" = "+lower[i];
                break;
            }
        }

        return out;
    }

}
