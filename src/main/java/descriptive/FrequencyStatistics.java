/*
 * Computes descriptive statistics for a sample of doubles. The constructor groups the values once
 * into sorted distinct values, their frequencies and running cumulative frequencies, and every
 * statistic reads those three parallel arrays instead of the raw values. Quantiles use position
 * index(n+1)/parts with linear interpolation between ordered values, and explainQuantile writes
 * the same steps as text. Each result is rounded to four decimals by round, so mean and
 * standardDeviation reach variance and kurtosis already rounded. sampleType chooses between
 * dividing by n or n - 1 in variance.
 */
package descriptive;

import androidx.appcompat.widget.ScreenHelpers;
import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import java.util.Arrays;
import java.util.Objects;

public final class FrequencyStatistics {
    public final double[] values;
    public final int sampleType;
    public int count;
    public int distinctCount;
    public double[] distinctValues;
    public int[] frequencies;
    public int[] cumulativeFrequencies;

    public FrequencyStatistics(double[] dArr, int type) {
        this.values = dArr;
        this.sampleType = type;
        this.count = dArr.length;
        // Both distinct passes treat 0.0 and -0.0 as different and all NaNs as one value, matching
        // the Double.equals test used for counting below.
        this.distinctCount = (int) Arrays.stream(dArr).distinct().count();
        this.distinctValues = Arrays.stream(dArr).sorted().distinct().toArray();
        // Example: {2, 5, 2, 7} gives distinct values {2, 5, 7}, frequencies {2, 1, 1} and
        // cumulative frequencies {2, 3, 4}; the examples below use this sample.
        int[] counts = new int[this.distinctCount];
        for (int i2 = 0; i2 < this.distinctCount; i2++) {
            int i3 = 0;
            for (int i4 = 0; i4 < this.count; i4++) {
                if (Objects.equals(Double.valueOf(this.distinctValues[i2]), Double.valueOf(dArr[i4]))) {
                    i3++;
                    counts[i2] = i3;
                }
            }
        }
        this.frequencies = counts;
        int[] cumulative = new int[this.distinctCount];
        int i5 = 0;
        for (int i6 = 0; i6 < this.distinctCount; i6++) {
            i5 += this.frequencies[i6];
            cumulative[i6] = i5;
        }
        this.cumulativeFrequencies = cumulative;
    }

    /**
     * Math.rint rounds halves to even; 2.71828 becomes 27182.8, then 27183, then 2.7183.
     */
    public static double round(double d) {
        return Math.rint(d * 10000.0d) / 10000.0d;
    }

    /**
     * Handles the kinds "Percentil", "Cuartil" and "Decil" by dividing index(n+1) by 100, 4 or 10.
     * Example with the sample above, "Cuartil" and index 3: position 3.75 with whole part 3 first
     * reaches row 1, whose total of 3 is not above 3, so the result is 5 + 0.75 * (7 - 5) = 6.5.
     */
    public final double quantile(int index, String kind) {
        double position;
        switch (kind) {
            case "Percentil":
                position = (double) index * (this.count + 1) / 100.0d;
                break;
            case "Cuartil":
                position = (double) index * (this.count + 1) / 4.0d;
                break;
            case "Decil":
                position = (double) index * (this.count + 1) / 10.0d;
                break;
            default:
                // An unknown kind gives position 0, which selects row 0, so the smallest value is
                // returned; an empty sample returns 0.
                position = 0.0d;
                break;
        }
        double result = 0.0d;
        for (int i = 0; i < this.distinctCount; i++) {
            int whole = (int) position;
            // The first value whose running total reaches the whole part of the position is the
            // lower bound; past the end, the last value is.
            if (this.cumulativeFrequencies[i] >= whole || i + 1 >= this.distinctCount) {
                double lower = this.distinctValues[i];
                // Interpolates toward the next ordered value: the same value while the running
                // total passes the whole part, else the next distinct value (the last row itself).
                result = (position - whole) * ((this.cumulativeFrequencies[i] > whole || i + 1 >= this.distinctCount ? lower : this.distinctValues[i + 1]) - lower) + lower;
                break;
            }
        }
        return round(result);
    }

    /**
     * Lists every value that has the highest frequency, each followed by "; ", so the text ends
     * with a separator; the sample above gives "2.0; " and an empty sample gives an empty string.
     */
    public final String modes() {
        StringBuilder builder = new StringBuilder();
        int maxFrequency = 0;
        for (int i = 0; i < this.distinctCount; i++) {
            int frequency = this.frequencies[i];
            if (frequency >= maxFrequency) {
                maxFrequency = frequency;
            }
        }
        for (int i = 0; i < this.distinctCount; i++) {
            if (this.frequencies[i] == maxFrequency) {
                builder.append(round(this.distinctValues[i]));
                builder.append("; ");
            }
        }
        return builder.toString();
    }

    /**
     * Fourth central moment over n, divided by the fourth power of the standard deviation, minus
     * 3; the divisor here is n whatever the sampleType, while standardDeviation does follow it.
     */
    public final double kurtosis() {
        double d = 0.0d;
        for (int i = 0; i < this.distinctCount; i++) {
            d += Math.pow(this.distinctValues[i] - mean(), 4.0d) * this.frequencies[i];
        }
        double n = this.count;
        return round(d / (Math.pow(standardDeviation(), 4.0d) * n) - 3.0d);
    }

    public final double standardDeviation() {
        return round(Math.sqrt(variance()));
    }

    public final double mean() {
        return round(sum() / this.count);
    }

    /**
     * Stops at the first row whose running total reaches n/2. Example: the sample above has n/2 =
     * 2, reached exactly at row 0, so the even case averages 2 with the next value 5 to give 3.5;
     * an empty sample returns 0.
     */
    public final double median() {
        int i = 0;
        while (true) {
            int distinct = this.distinctCount;
            double result;
            if (i < distinct) {
                if (!(this.cumulativeFrequencies[i] >= this.count / 2.0d)) {
                    i++;
                    continue;
                }
                if (this.count % 2 == 0) {
                    // With even n, the second middle value is in the next row when this row's
                    // running total ends exactly at n/2.
                    double lower = this.distinctValues[i];
                    result = (lower + this.distinctValues[this.cumulativeFrequencies[i] > this.count / 2.0d ? i : i + 1]) / 2.0d;
                } else {
                    result = this.distinctValues[i];
                }
            } else {
                result = 0.0d;
            }
            return round(result);
        }
    }

    /**
     * Adds each distinct value times its frequency; for the sample above, 2*2 + 5 + 7 = 16.
     */
    public final double sum() {
        double d = 0.0d;
        for (int i = 0; i < this.distinctCount; i++) {
            d += this.distinctValues[i] * this.frequencies[i];
        }
        return round(d);
    }

    /**
     * Example: the sample above has mean 4 and squared deviations 4*2 + 1 + 9 = 18, giving 4.5 for
     * sampleType 1 and 6 otherwise; a single value with another sampleType divides 0 by 0.
     */
    public final double variance() {
        double d = 0.0d;
        for (int i = 0; i < this.distinctCount; i++) {
            d += Math.pow(this.distinctValues[i] - mean(), 2.0d) * this.frequencies[i];
        }
        // A sample type of 1 divides by n, any other by n - 1
        return round(d / (this.sampleType == 1 ? this.count : this.count - 1));
    }

    /**
     * Kinds 1, 2 and 3 select quartile, decile and percentile; kind 0 throws NullPointerException,
     * and any other kind leaves the text empty with position 0.
     */
    public final String explainQuantile(int kind, int index) {
        if (kind == 0) {
            throw new NullPointerException();
        }
        int kindIndex = kind - 1;
        String text;
        double position;
        String symbol;
        StringBuilder builder;
        String formula;
        if (kindIndex != 0) {
            if (kindIndex != 1) {
                if (kindIndex != 2) {
                    text = "";
                    position = 0.0d;
                    symbol = "";
                } else {
                    position = (double) index * (this.count + 1) / 100.0d;
                    symbol = "P";
                    // For percentiles the printed percentage is the index itself, while quartiles
                    // and deciles print index * 25 and index * 10.
                    builder = ScreenHelpers.textBuilder("P", index, " \u2192 ", index, "%\nPosP");
                    builder.append(index);
                    builder.append(" = ((n+1)*");
                    builder.append(index);
                    formula = ")/100\nPosP";
                    InputAndTextHelpers.appendText(builder, formula, index, " = ");
                    text = builder.append(position).toString();
                }
            } else {
                position = (double) index * (this.count + 1) / 10.0d;
                symbol = "D";
                builder = ScreenHelpers.textBuilder("D", index, " \u2192 ");
                builder.append(index * 10);
                builder.append("%\nPosD");
                builder.append(index);
                builder.append(" = ((n+1)*");
                builder.append(index);
                formula = ")/10\nPosD";
                InputAndTextHelpers.appendText(builder, formula, index, " = ");
                text = builder.append(position).toString();
            }
        } else {
            position = (double) index * (this.count + 1) / 4.0d;
            symbol = "Q";
            builder = ScreenHelpers.textBuilder("Q", index, " \u2192 ");
            builder.append(index * 25);
            builder.append("%\nPosQ");
            builder.append(index);
            builder.append(" = ((n+1)*");
            builder.append(index);
            formula = ")/4\nPosQ";
            InputAndTextHelpers.appendText(builder, formula, index, " = ");
            text = builder.append(position).toString();
        }
        int i3 = 0;
        // rank is the first row whose running total reaches the full position, printed as F(rank +
        // 1), and falls back to row 0 when none does; for quartile 3 of the sample above, position
        // 3.75 first reaches row 2 (F3), while the interpolation uses row 1.
        int rank = 0;
        while (true) {
            if (rank >= this.distinctCount) {
                rank = 0;
                break;
            }
            if (this.cumulativeFrequencies[rank] >= position) {
                break;
            }
            rank++;
        }
        // Unlike quantile, when no running total reaches the whole part, no formula line is
        // appended and the text ends after the position.
        for (; i3 < this.distinctCount; i3++) {
            int whole = (int) position;
            if (this.cumulativeFrequencies[i3] >= whole) {
                // Reads the next ordered value, as in quantile.
                text = l_2.b(l_2.c(text, " \u2264 F").append(rank + 1).append("\n").append(symbol).append(index).append(" = ")
                        .append(this.distinctValues[i3]).append(" + (").append(this.distinctValues[this.cumulativeFrequencies[i3] > whole || i3 + 1 >= this.distinctCount ? i3 : i3 + 1]).append(" - ")
                        .append(this.distinctValues[i3]).append(")*(").append(position).append(" - "), whole, ")");
                break;
            }
        }
        return text;
    }
}
