/*
 * Per-value deviation for stream sums: kind 0 gives the absolute distance from a SampleStats mean,
 * and any other kind the squared distance from a ZTestCalculator mean. The operand must match that
 * type, or the cast throws ClassCastException.
 */
package stats2;

import java.util.function.DoubleUnaryOperator;

import stats.hypothesis.ZTestCalculator;

public final class DeviationFunction implements DoubleUnaryOperator {
    public final int kind;
    public final Object operand;

    public DeviationFunction(int kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final double applyAsDouble(double d) {
        int selectedKind = kind;
        Object target = operand;
        return switch(selectedKind) {
            case 0 -> Math.abs(d - ((SampleStats)target).mean);
            default -> Math.pow(d - ((ZTestCalculator)target).mean, 2);
        };
    }
}
