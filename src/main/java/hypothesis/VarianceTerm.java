/*
 * Maps each sample value to its squared distance from the test's mean, read at call time, for use
 * in variance sums.
 */
package hypothesis;

import java.util.function.DoubleUnaryOperator;

public final class VarianceTerm implements DoubleUnaryOperator {
    public final CalleRen test;

    public VarianceTerm(CalleRen test) {
        this.test = test;
    }

    @Override
    public final double applyAsDouble(double value) {
        return Math.pow(value - test.mean, 2);
    }
}
