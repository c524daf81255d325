/*
 * Maps a value to its squared distance from the SampleStats mean, which must be set before the
 * stream runs.
 */
package stats2;

import java.util.function.DoubleUnaryOperator;

public final class SquaredDeviation implements DoubleUnaryOperator {
    public final SampleStats stats;

    public SquaredDeviation(SampleStats statsAux) {
        stats = statsAux;
    }

    @Override
    public final double applyAsDouble(double d) {
        return Math.pow(d - stats.mean, 2);
    }
}
