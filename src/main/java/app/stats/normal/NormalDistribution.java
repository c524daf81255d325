/*
 * Gives standard normal probabilities and critical values, plus a helper that rounds to three
 * decimals as text. criticalValue searches by calling cumulativeProbability repeatedly, so its
 * accuracy follows that approximation.
 */
package app.stats.normal;

import app.codec.MiscHelpers;

public final class NormalDistribution {
    public MiscHelpers formatter;

    // Standard normal CDF, built from a polynomial approximation of erf.
    public static double cumulativeProbability(double d) {
        // Works on |d| / √2 and mirrors the result for negative inputs; d = 0 gives an erf near 0
        // and so a CDF of about 0.5.
        boolean greaterThanZero = d >= 0.0;

        double divisor = Math.abs(d / Math.sqrt(2.0));
        double one = 1.0 / (0.5 * divisor + 1.0);
        double exp = -(divisor * divisor) - 1.26551223 + one * (1.00002368 + one * (0.37409196 + one *
                        (0.09678418 + one * (-0.18628806 + one * (0.27886807 + one *
                                (-1.13520398 + one * (1.48851587 + one * (-0.82215223 + one * 0.17087277)))))
                        )));
        double erf = 1.0 - Math.exp(exp) * one;

        if (!greaterThanZero) {
            return 0.5 * (1.0 - erf);
        } else {
            return 0.5 * (1.0 + erf);
        }
    }

    // Steps z up by 1e-6 until its CDF exceeds 1 - criticalProbability or reaches 1, rounded to three decimals.
    public static double criticalValue(double criticalProbability) {
        // The search starts at zero, so probabilities of 0.5 or more give 0.0, while 0.05 stops
        // near z = 1.645.
        double tempZ = 0.0;

        while (cumulativeProbability(tempZ) <= 1 - criticalProbability && cumulativeProbability(tempZ) < 1.0) {
            tempZ += 0.000001;
        }

        return Math.round(tempZ * 1e3) / 1e3;
    }

    public static String formatRounded(double value) {
        // For example, 1.23456 becomes "1.235".
        return String.valueOf(Math.round(value * 1e3) / 1e3);
    }
}
