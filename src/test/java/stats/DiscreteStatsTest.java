/*
 * Tests DiscreteStats built from per-row frequencies and values.
 */
package stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DiscreteStatsTest {

    @Test
    public void frequencyTableGivesMeanVarianceAndModes() {
        DiscreteStats stats = new DiscreteStats(new int[]{2, 3, 1}, new double[]{10, 20, 30}, 3, 0);

        assertEquals(6, stats.total);
        assertEquals(6, stats.cumulative[2]);
        // (2·10 + 3·20 + 1·30) / 6 = 110 / 6; the zero delta means mean() returns it rounded to
        // four decimals.
        assertEquals(18.3333, stats.mean(), 0.0);
        // Frequency-weighted squared deviations sum to 283.33; divided by n − 1 = 5 that is
        // 56.6667.
        assertEquals(56.6667, stats.variance(), 1e-4);
        assertEquals("20.0; ", stats.modes());
    }

    @Test
    public void medianIsTheValueOfTheRowThatReachesHalfTheData() {
        // With 5 of 7 in the first row half is passed there, giving 1; with 3 of 6 the first row
        // reaches exactly half, so 1 and 2 average to 1.5.
        assertEquals(1.0, new DiscreteStats(new int[]{5, 1, 1}, new double[]{1, 2, 3}, 3, 0).median(), 0.0);
        assertEquals(1.5, new DiscreteStats(new int[]{3, 1, 2}, new double[]{1, 2, 3}, 3, 0).median(), 0.0);
        assertEquals(2.0, new DiscreteStats(new int[]{1, 4, 1}, new double[]{1, 2, 3}, 3, 0).median(), 0.0);
    }

    @Test
    public void quantileInTheLastRowStaysOnItsValue() {
        DiscreteStats stats = new DiscreteStats(new int[]{1, 3}, new double[]{1, 2}, 2, 0);

        // For n = 4 Q3 sits at position 3.75; data 3 and 4 both have value 2, so interpolating
        // adds nothing.
        assertEquals(2.0, stats.quantile(3, "Cuartil"), 0.0);
        assertTrue(stats.describeQuantile(1, 3).endsWith("Q3 = 2.0 + (2.0 - 2.0)*(3.75 - 3)"));
    }
}
