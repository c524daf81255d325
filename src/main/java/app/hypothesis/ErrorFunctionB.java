/*
 * Squared deviation of a value from a sample mean, mirroring ErrorFunctionA with the means
 * swapped: kind 0 reads mean2 of a WelchTTest, any other kind reads mean1 of a TwoSampleTest.
 */
package app.hypothesis;

import app.stats.TwoSampleTest;

import java.util.function.DoubleUnaryOperator;

public final class ErrorFunctionB implements DoubleUnaryOperator {
    public final int kind;
    public final Object target;

    public ErrorFunctionB(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final double applyAsDouble(double d) {
        int kind = this.kind;
        Object target = this.target;
        // The cast happens per call; for example d = 1 with mean 4 returns 9.
        switch (kind) {
            case 0:
                return Math.pow(d - ((WelchTTest) target).mean2, 2.0d);
            default:
                return Math.pow(d - ((TwoSampleTest) target).mean1, 2.0d);
        }
    }
}
