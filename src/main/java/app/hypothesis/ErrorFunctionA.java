/*
 * Squared deviation of a value from a sample mean: kind 0 reads mean1 of a WelchTTest target, any
 * other kind reads mean2 of a TwoSampleTest target.
 */
package app.hypothesis;

import app.stats.TwoSampleTest;

import java.util.function.DoubleUnaryOperator;

public final class ErrorFunctionA implements DoubleUnaryOperator {
    public final int kind;
    public final Object target;

    public ErrorFunctionA(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final double applyAsDouble(double d) {
        int kind = this.kind;
        Object target = this.target;
        // The target is cast on each call, so its type must match its kind; for example d = 5 with
        // mean 3 returns 4.
        switch (kind) {
            case 0:
                return Math.pow(d - ((WelchTTest) target).mean1, 2.0d);
            default:
                return Math.pow(d - ((TwoSampleTest) target).mean2, 2.0d);
        }
    }
}
