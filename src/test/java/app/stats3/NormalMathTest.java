/*
 * Checks NormalMath's normal and Student t functions against common table values within small
 * tolerances.
 */
package app.stats3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NormalMathTest {

    @Test
    public void normalCdfAndQuantileInvertEachOther() {
        assertEquals(0.975, NormalMath.normalCdf(1.96), 1e-4);
        assertEquals(0.025, NormalMath.normalCdf(-1.96), 1e-4);
        assertEquals(1.96, NormalMath.normalQuantile(0.975), 1e-3);
        assertEquals(-1.645, NormalMath.normalQuantile(0.05), 1e-3);
    }

    @Test
    public void studentTTwoTailedProbabilityAndQuantileForOddAndEvenDegrees() {
        NormalMath math = new NormalMath();

        // tCdf is expected to give 0.05 at t = 2.228 with 10 df, which is the two-tailed area
        // P(|T| > t), not a cumulative probability.
        assertEquals(0.05, math.tCdf(2.228, 10), 1e-3);
        assertEquals(0.05, math.tCdf(2.571, 5), 1e-3);
        assertEquals(0.05, math.tCdf(12.706, 1), 1e-3);
        assertEquals(2.228, math.tQuantile(0.05, 10), 1e-3);
    }
}
