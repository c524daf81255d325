/*
 * Squares a value's distance from owner.mean1, read at each call, so that mean must already be
 * set; e.g. 5 with mean 3 gives 4.
 */
package ttest;

import java.util.function.DoubleUnaryOperator;

public final class FirstSampleSquaredDeviation implements DoubleUnaryOperator {
   public final TwoSampleTTest owner;

   public FirstSampleSquaredDeviation(TwoSampleTTest owner) {
      this.owner = owner;
   }

   @Override
   public final double applyAsDouble(double value) {
      return Math.pow(value - this.owner.mean1, (double)2.0F);
   }
}
