/*
 * Computes descriptive statistics for one array of doubles. The constructor does the counting
 * once, building the sorted distinct values and two parallel arrays: each value's frequency and
 * its running cumulative frequency. Later methods read those arrays, except median, which sorts
 * its own copy of the input. Mean feeds variance, variance feeds standard deviation, and both feed
 * kurtosis. Every numeric result passes through roundTo4Decimals, so rounding at one step carries
 * into the next.
 */
package stats.descriptive;

import java.util.Arrays;
import java.util.Objects;

public final class DescriptiveStats {
    /**
     * Stored as given rather than copied, so later changes to the caller's array reach median but
     * not the frequency tables built here.
     */
    public final double[] values;
    /**
     * Selects the variance divisor: 1 divides by count, and any other value divides by count − 1.
     */
    public final int sampleFlag;
    public int count;
    public int distinctCount;
    public double[] distinctValues;
    public int[] frequencies;
    public int[] cumulativeFrequencies;

    public DescriptiveStats(double[] input, int sampleFlag) {
        this.values = input;
        this.sampleFlag = sampleFlag;
        this.count = input.length;

        this.distinctCount = (int) Arrays.stream(input).distinct().count();

        this.distinctValues = Arrays.stream(input).sorted().distinct().toArray();

        this.frequencies = new int[distinctCount];
        for (int i = 0; i < distinctCount; i++) {
            int frequency = 0;
            for (int j = 0; j < count; j++) {
                // Objects.equals boxes both doubles, so matching follows Double.equals rather than
                // ==: NaN matches NaN, and 0.0 does not match -0.0.
                if (Objects.equals(distinctValues[i], input[j])) {
                    // Writes the running count on each match, so the entry ends up holding the
                    // total number of occurrences. For example, input {3, 1, 3} gives
                    // distinctValues {1, 3} and frequencies {1, 2}.
                    frequencies[i] = ++frequency;
                }
            }
        }

        this.cumulativeFrequencies = new int[distinctCount];
        int accumulated = 0;
        // Running sum of the frequencies, so for non-empty input the last entry equals count;
        // frequencies {1, 2} give {1, 3}.
        for (int i = 0; i < distinctCount; i++) {
            accumulated += frequencies[i];
            cumulativeFrequencies[i] = accumulated;
        }
    }

    /**
     * Math.rint sends ties to the even integer of the scaled value, so a scaled 12.5 becomes 12
     * and 13.5 becomes 14 before dividing back.
     */
    public static double roundTo4Decimals(double value) {
        return Math.rint(value * 10000.0) / 10000.0;
    }

    /**
     * Position is k(n+1)/100, /10 or /4; an unknown type leaves it 0. The fractional part
     * interpolates toward the next ordered value, which is the same value while the cumulative
     * frequency passes the truncated position. Example: n = 9, Q1 gives position 2.5, so the
     * result is X(2) plus half the gap to X(3).
     */
    public final double computeQuantile(int constraint, String intervals) {
        double position = 0.0;
        switch (intervals) {
            case "Percentil":
                position = (double) constraint * (count + 1) / 100.0;
                break;
            case "Decil":
                position = (double) constraint * (count + 1) / 10.0;
                break;
            case "Cuartil":
                position = (double) constraint * (count + 1) / 4.0;
                break;
        }

        double roundedValue = 0.0;
        for (int i = 0; i < distinctCount; i++) {
            int cumulativeFrequency = cumulativeFrequencies[i];
            int positionInt = (int) position;

            // Compares against the truncated position. If no cumulative frequency reaches it, the
            // last value is taken.
            if (cumulativeFrequency >= positionInt || i + 1 >= distinctCount) {
                double realValue = distinctValues[i];
                // Worked case: values {1, 2, 2, 5} and Q1 give position 1.25 and positionInt 1.
                // Value 1 has a cumulative frequency of exactly 1, so the next distinct value 2 is
                // used, and the result is 1 + 0.25 × (2 − 1) = 1.25.
                double nextValue = cumulativeFrequency > positionInt || i + 1 >= distinctCount ? realValue : distinctValues[i + 1];
                roundedValue = realValue + (position - positionInt) * (nextValue - realValue);
                break;
            }
        }

        return roundTo4Decimals(roundedValue);
    }

    public final String modesText() {
        StringBuilder sb = new StringBuilder();

        int maxFrequency = 0;

        // Because >= is used, ties keep the same maximum. With no values, maxFrequency stays 0 and
        // the result is an empty string.
        for (int freq : frequencies) {
            if (freq >= maxFrequency) {
                maxFrequency = freq;
            }
        }

        for (int i = 0; i < distinctCount; i++) {
            if (frequencies[i] == maxFrequency) {
                sb.append(roundTo4Decimals(distinctValues[i])).append("; ");
            }
        }

        return sb.toString();
    }

    public final double kurtosis() {
        double result = 0.0;
        for (int i = 0; i < distinctCount; i++) {
            result += frequencies[i] * Math.pow((distinctValues[i] - mean()), 4.0);
        }

        // Divides the summed fourth powers by n × sd⁴ and subtracts 3. The sd comes from
        // standardDeviation, so its divisor follows sampleFlag, and a zero sd gives an infinite or
        // NaN result.
        result = result / (count * Math.pow(standardDeviation(), 4.0)) - 3.0;

        return roundTo4Decimals(result);
    }

    public final double standardDeviation() {
        return roundTo4Decimals(Math.sqrt(variance()));
    }

    public final double mean() {
        double result = 0.0;

        for (int i = 0; i < distinctCount; i++) {
            result += distinctValues[i] * frequencies[i];
        }

        // The weighted sum is rounded before dividing, and the quotient is rounded again. Empty
        // input gives 0 / 0, which is NaN.
        result = roundTo4Decimals(result);
        result /= count;

        return roundTo4Decimals(result);
    }

    public final double median() {
        double median = 0.0;
        double[] sorted = Arrays.copyOf(values, values.length);
        Arrays.sort(sorted);
        for (int i = 0; i < distinctCount; i++) {
            // For non-empty input the last cumulative frequency is count, so some entry passes
            // this test. The index math below works on the sorted copy. Empty input skips the loop
            // and returns 0.
            if (cumulativeFrequencies[i] >= (count / 2.0)) {
                if (count % 2 == 0) {
                    // For an even count, averages the two middle elements; count 4 uses indices 1
                    // and 2, since (4 − 1) / 2 is 1.
                    median = (sorted[(count - 1) / 2] + sorted[(count - 1) / 2 + 1]) / 2;
                } else {
                    median = sorted[(count - 1) / 2];
                }
                break;
            }
        }
        return roundTo4Decimals(median);
    }

    public final double variance() {
        double result = 0.0;

        for (int i = 0; i < distinctCount; i++) {
            result += frequencies[i] * Math.pow((distinctValues[i] - mean()), 2.0);
        }

        result /= (sampleFlag == 1) ? count : (count - 1);
        return roundTo4Decimals(result);
    }

    public final String describePosition(int quantileType, int k) {
        // throw null raises NullPointerException. Type 1 is quartile, 2 is decile and 3 is
        // percentile; any other type gives position 0, an empty tag and no heading text.
        if (quantileType == 0) {
            throw null;
        }
        StringBuilder info = new StringBuilder();
        double position;
        String tag;
        switch (quantileType - 1) {
            case 0:
                position = (double) k * (count + 1) / 4.0;
                tag = "Q";
                info.append(tag).append(k).append(" → ").append(k * 25).append("%\nPos")
                        .append(tag).append(k).append(" = ((n+1)*").append(k).append(")/4\nPos")
                        .append(tag).append(k).append(" = ").append(position);
                break;
            case 1:
                position = (double) k * (count + 1) / 10.0;
                tag = "D";
                info.append(tag).append(k).append(" → ").append(k * 10).append("%\nPos")
                        .append(tag).append(k).append(" = ((n+1)*").append(k).append(")/10\nPos")
                        .append(tag).append(k).append(" = ").append(position);
                break;
            case 2:
                position = (double) k * (count + 1) / 100.0;
                tag = "P";
                info.append(tag).append(k).append(" → ").append(k).append("%\nPos")
                        .append(tag).append(k).append(" = ((n+1)*").append(k).append(")/100\nPos")
                        .append(tag).append(k).append(" = ").append(position);
                break;
            default:
                position = 0.0;
                tag = "";
                break;
        }

        // Leading scan; the text below does not depend on it.
        for (int i = 0; i < distinctCount && !(cumulativeFrequencies[i] >= position); i++) {
        }
        // Uses the same truncated-position test as computeQuantile but has no fallback to the last
        // value. If no cumulative frequency reaches positionInt, no formula line is appended.
        for (int i = 0; i < distinctCount; i++) {
            int cumulativeFrequency = cumulativeFrequencies[i];
            int positionInt = (int) position;

            if (cumulativeFrequency >= positionInt) {
                double nextValue = cumulativeFrequency > positionInt || i + 1 >= distinctCount ? distinctValues[i] : distinctValues[i + 1];
                info.append("\n").append(tag).append(k).append(" = ").append(distinctValues[i])
                        .append(" + (").append(nextValue)
                        .append(" - ").append(distinctValues[i])
                        .append(")*(").append(position)
                        .append(" - ").append(positionInt)
                        .append(")");
                break;
            }
        }

        return info.toString();
    }
}
