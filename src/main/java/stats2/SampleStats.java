/*
 * Parses numeric strings and computes descriptive statistics in the constructor, where each step
 * reads fields set before it. The mean feeds the squared and absolute deviation mappers, the
 * variance feeds stdDev, and stdDev feeds stdError. Non-numeric input throws NumberFormatException
 * during parsing.
 */
package stats2;

import java.util.Arrays;

import sampling.SampleType;

public final class SampleStats {
    public final SampleType type;
    public int count;
    public double sum;
    public double mean;
    public int dof;
    public double variance;
    public double stdDev;
    public double meanAbsDev;
    public double stdError;

    public SampleStats(String[] stringValues, SampleType typeAux) {
        type = typeAux;
        double[] values = Arrays.stream(stringValues)
                .mapToDouble(
                        new ParseDouble()
                )
                .toArray();
        count = stringValues.length;
        sum = Arrays.stream(values)
                .sum();
        mean = sum / count;
        // MUESTRAL divides by count − 1 and any other type by count. For example, 2, 4, 6 as
        // MUESTRAL give variance 8 / 2 = 4, stdDev 2 and mean absolute deviation 4 / 3.
        dof = typeAux.equals(SampleType.MUESTRAL) ?
                count - 1 :
                count;
        variance = Arrays.stream(values)
                .map(
                        new SquaredDeviation(this)
                )
                .sum()
                / dof;
        stdDev = Math.sqrt(variance);
        meanAbsDev = Arrays.stream(values)
                .map(
                        new DeviationFunction(
                                0,
                                this
                        )
                )
                .sum()
                / count;
        stdError = stdDev / Math.sqrt(count);
    }
}
