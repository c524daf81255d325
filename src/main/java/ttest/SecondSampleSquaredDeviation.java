/*
 * Squares a value's distance from owner.mean2, read at each call, so that mean must already be
 * set; e.g. 1 with mean 2 gives 1.
 */
package ttest;

import java.util.function.DoubleUnaryOperator;

public final class SecondSampleSquaredDeviation implements DoubleUnaryOperator {
   public final TwoSampleTTest owner;

   public SecondSampleSquaredDeviation(TwoSampleTTest owner) {
      this.owner = owner;
   }

   @Override
   public final double applyAsDouble(double value) {
      return Math.pow(value - this.owner.mean2, (double)2.0F);
   }
}
