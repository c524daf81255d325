/*
 * Rounds to three decimals: 2.34567 gives round(2345.67)/1000 = 2.346.
 */
package app.stats2;

public final class RoundingUtil {

    public static double roundToThousandths(double value) {
        return Math.round(value * 1000.0) / 1000.0;
    }
}
