package stats;

import java.util.Arrays;

/**
 * Frequency table of discrete values: counts[i] is how often values[i] occurs, and only the first
 * length entries are read.
 */
public final class DiscreteStats {

    public final int[] counts;
    public final double[] values;
    public final int length;
    public final int sample;

    public int[] cumulative;
    public int total;

    public DiscreteStats(
        int[] counts,
        double[] values,
        int length,
        int sample
    ) {
        this.counts = counts;
        this.values = values;
        this.length = length;
        this.sample = sample;

        // The total sums only the first length entries of counts, like cumulative.
        this.total = Arrays.stream(this.counts, 0, length).sum();

        int[] cumulative = new int[length];

        int cumulated = 0;

        // Running totals, e.g. counts {2,3,1} give cumulative {2,5,6}; the last entry equals total
        // when length covers the whole array.
        for (int i = 0; i < length; i++) {
            cumulated += this.counts[i];
            cumulative[i] = cumulated;
        }

        this.cumulative = cumulative;
    }

    public static double round4(double value) {
        return Math.rint(value * 10000d) / 10000d;
    }

    /**
     * The position uses (n+1)*k/divisor; an unknown type leaves it 0, so the first value is
     * returned.
     */
    public final double quantile(int tipoP, final String type) {
        double posP = 0;
        switch (type) {
            case "Percentil":
                posP = (double) tipoP * (total + 1) / 100d;
                break;

            case "Cuartil":
                posP = (double) tipoP * (total + 1) / 4d;
                break;

            case "Decil":
                posP = (double) tipoP * (total + 1) / 10d;
                break;
        }

        double response = 0;
        for (int i = 0; i < length; i++) {
            final int acum = cumulative[i];

            // The position is truncated, so a row whose running total reaches the whole part is
            // chosen, or past the end the last row; a row whose total passes it (or the last row)
            // interpolates toward itself.
            if (acum >= (int) posP || i + 1 >= length) {
                final double val1 = values[i];
                final double val2 = acum > (int) posP || i + 1 >= length ? val1 : values[i + 1];
                //Interpolación con la parte decimal de la posición
                response = val1 + ((posP - (int) posP) * (val2 - val1));
                break;
            }
        }

        return round4(response);
    }

    /**
     * Devuelve las modas
     * @return moda si la hay
     */
    public final String modes() {
        // Counts are never negative in a frequency table, so 0 is a lower bound for the maximum.
        int maxVal = 0;

        for (int i = 0; i < length; i++) {
            maxVal = (counts[i] >= maxVal) ? counts[i] : maxVal;
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            // Every tied value is listed, each followed by "; ", so a single mode still ends with
            // a separator.
            if (counts[i] == maxVal)
                sb.append(round4(values[i])).append("; ");
        }

        return sb.toString();
    }

    /**
     * Kurtosis
     * @return kurtosis
     */
    public final double kurtosis() {
        // stdDev() is already rounded to four places, and that rounded value is raised to the
        // fourth power.
        double variance = Math.pow(stdDev(), 4d);
        double avg = mean();

        double sum = 0;

        for (int i = 0; i < length; i++) {
            sum += (Math.pow((values[i] - avg), 4d) * counts[i]);
        }

        // Subtracting 3 gives excess kurtosis, which is zero for a normal shape.
        return round4((sum / (total * variance)) - 3d);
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

    /**
     * Promedio
     * @return promedio
     */
    public final double mean() {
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
        for (int i = 0; i < length; i++) {
            final double acum = cumulative[i];

            // The row whose running total reaches half the data holds the median; with an even total
            // that ends exactly at the half, the second middle value is in the next row.
            if(acum >= (total / 2d)) {
                if ((total % 2) == 0) {
                    final double v1 = values[i];
                    final double v2 = acum > total / 2d ? values[i] : values[i + 1];
                    median = (v1 + v2) / 2d;
                } else if ((total % 2) != 0) {
                    median = (
                            values[i]
                    );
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

        for (int i = 0; i < length; i++) {
            double v = values[i];
            double f = counts[i];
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

        for (int i = 0; i < length; i++) {
            double v = values[i];
            double f = counts[i];
            sum += Math.pow((v - avg), 2d) * f;
        }

        // A sample value of 1 divides by n; any other value divides by n-1.
        double n = (sample == 1) ? (1d * total) : (total - 1);

        return round4(sum / n);
    }

    /**
     * Descibir cuartil
     * @param posC tipo de cuantil (1 = cuartil, 2 = decil, 3 = percentil)
     * @param pos posicion (1, 2, 3, ...)
     * @return valor segun cuantil
     */
    public final String describeQuantile(int posC, int pos) {
        // Zero selects no quantile and is rejected at once; other unknown kinds leave the position
        // at 0.
        if (posC == 0) {
            throw new NullPointerException();
        }
        String prefC = "";
        String outS = "";
        //Calculamos la posición según el cuantil
        double posX = 0;
        switch (posC) {
            case 1:
                posX = (1d) * pos *(total + 1)/4;
                prefC = "Q";
                outS = prefC+pos+" \u2192 "+(pos*25)+"%\nPosQ"+pos+" = ((n+1)*"+pos+")/4\nPosQ"+pos+" = "+posX;
                break;
            case 2:
                posX = (1d) * pos *(total + 1)/10;
                prefC = "D";
                outS = prefC+pos+" \u2192 "+(pos*10)+"%\nPosD"+pos+" = ((n+1)*"+pos+")/10\nPosD"+pos+" = "+posX;
                break;
            case 3:
                posX = (1d) * pos *(total + 1)/100;
                prefC = "P";
                outS = prefC+pos+" \u2192 "+pos+"%\nPosP"+pos+" = ((n+1)*"+pos+")/100\nPosP"+pos+" = "+posX;
        }
        //Fin calcular la posición
        int i_cumu = 0, f_pos = 0;
        //Encontrar la frecuencia cumulada
        for (int i = 0; i < length; i++) {
            final int value = cumulative[i];
            // Unlike the loop below, this compares against the untruncated position, so it can
            // land on a later row.
            if (value >= posX) {
                i_cumu = i;
                break;
            }
        }
        //Encontrar el valor entre los intervalos
        for (int i = 0; i < length; i++) {
            final int acum = cumulative[i];
            if(acum >= (int) posX) {
                f_pos = (int) posX;
                double val1 = values[i];
                double val2 = acum > f_pos || i + 1 >= length ? val1 : values[i + 1];
                outS += " \u2264 F"+(i_cumu+1)+"\n" +
                        prefC+pos+" = "+val1+" + "+"("+val2+" - "+val1+")*("+posX+" - "+f_pos+")";
                break;
            }
        }

        return outS;
    }

}
