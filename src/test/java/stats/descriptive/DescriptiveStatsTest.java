/*
 * Checks DescriptiveStats on fixed data. A second constructor argument of 0 gives the n − 1
 * (sample) variance and 1 gives the n (population) variance. Quantiles are expected to interpolate
 * between sorted values at position k·(n+1)/parts.
 */
package stats.descriptive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DescriptiveStatsTest {

    private static final double[] DATA = {9, 4, 2, 5, 4, 4, 7, 5};

    @Test
    public void ungroupedDataGiveMeanMedianModeAndBothVariances() {
        DescriptiveStats sample = new DescriptiveStats(DATA, 0);
        DescriptiveStats population = new DescriptiveStats(DATA, 1);

        assertEquals(5.0, sample.mean(), 0.0);
        assertEquals(4.5, sample.median(), 0.0);
        assertEquals("4.0; ", sample.modesText());
        // Squared deviations from the mean 5 sum to 32, so the sample variance 32/7 is expected
        // rounded to four places. The population variance 32/8 = 4 gives standard deviation 2.
        assertEquals(4.5714, sample.variance(), 0.0);
        assertEquals(4.0, population.variance(), 0.0);
        assertEquals(2.0, population.standardDeviation(), 0.0);
    }

    @Test
    public void quantilesInterpolateFromThePosition() {
        DescriptiveStats stats = new DescriptiveStats(new double[]{7, 1, 3, 2, 6, 4, 5}, 0);

        assertEquals(2.0, stats.computeQuantile(1, "Cuartil"), 0.0);
        assertEquals(4.0, stats.computeQuantile(50, "Percentil"), 0.0);
        // With the values sorted as 1..7, D2 sits at position 2·8/10 = 1.6, so 1 + 0.6·(2 − 1) =
        // 1.6, while Q1 falls exactly on position 2.
        assertEquals(1.6, stats.computeQuantile(2, "Decil"), 0.0);
        assertTrue(stats.describePosition(1, 1).endsWith("Q1 = 2.0 + (3.0 - 2.0)*(2.0 - 2)"));
    }
}
