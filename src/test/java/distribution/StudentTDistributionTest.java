/*
 * Checks 0.05 critical values for degree pairs mixing even and odd counts, and that
 * tailProbability gives 0.05 at 161.448 with degrees 1 and 1.
 */
package distribution;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StudentTDistributionTest {

    @Test
    public void fCriticalValuesMatchTheTableForEachParityOfTheDegreesOfFreedom() {
        StudentTDistribution f = StudentTDistribution.INSTANCE;

        assertEquals(4.103, f.criticalValue(0.05, 2, 10), 1e-3);
        assertEquals(3.708, f.criticalValue(0.05, 3, 10), 1e-3);
        assertEquals(5.409, f.criticalValue(0.05, 3, 5), 1e-3);
        assertEquals(0.05, f.tailProbability(161.448, 1, 1), 1e-3);
    }
}
