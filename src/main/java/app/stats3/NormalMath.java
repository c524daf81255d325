/*
 * Gives normal and Student t probabilities and their inverses from closed-form approximations and
 * series. normalQuantile inverts normalCdf by stepping upward through the upper tail, while
 * tQuantile inverts the two-tailed tCdf by bisection. Both t methods are instance methods because
 * tCdf reads the HALF_PI instance field.
 */
package app.stats3;

public final class NormalMath {
    public final double HALF_PI = 1.5707963267948966;

    // Standard normal CDF using a rational approximation of the complementary error function
    public static final double normalCdf(double d) {
        // t lies in (0, 1]. At d = 0 the exponent's coefficients nearly cancel, so erf is about 0
        // and the result is about 0.5.
        double x = d / Math.sqrt(2.0);
        double t = 1.0 / (Math.abs(x) * 0.5 + 1.0);
        double erf = 1.0 - Math.exp(((((((((0.17087277 * t + -0.82215223) * t + 1.48851587) * t + -1.13520398) * t
                + 0.27886807) * t + -0.18628806) * t + 0.09678418) * t + 0.37409196) * t + 1.00002368) * t
                + (-x * x - 1.26551223)) * t;
        return ((x >= 0.0 ? erf : -erf) + 1.0) * 0.5;
    }

    /**
     * Inputs below 0.5 give a negative z and inputs above it a positive z, by symmetry. 0.5 and
     * values outside (0, 1) return 0, except exactly 1, which returns 1.0.
     */
    public static final double normalQuantile(double d) {
        double d2 = 0.0;
        if (0.0 < d && d < 0.5) {
            return -NormalMath.searchNormalQuantile(d);
        }
        if (0.5 < d && d < 1.0) {
            return NormalMath.searchNormalQuantile(1.0 - d);
        }
        if (d == 1.0) {
            d2 = 1.0;
        }
        return d2;
    }

    // Steps z upward until the CDF exceeds 1 - d, rounded to three decimals
    public static final double searchNormalQuantile(double d) {
        // Expects an upper-tail probability below 0.5. For example, d = 0.025 stops near z = 1.96
        // after about 39,200 steps, so a smaller d needs more steps.
        double z = 0.0;
        while (1.0 - NormalMath.normalCdf(z) > d) {
            z += 5.0E-5;
        }
        return (double) Math.round(z * 1000.0) / 1000.0;
    }

    public static final String toStringOffset(double d) {
        if (d >= 0.0) {
            return "" + (d + 1.0E-6);
        }
        return "" + (d - 1.0E-6);
    }

    // Bisection on the t tail probability for the given degrees of freedom
    public final double tQuantile(double d, int n) {
        // d3 in (0, 1) maps to t = 1/d3 - 1, so 0.5 gives t = 1 and a smaller d3 gives a larger t.
        // A tail above the target d lowers d3. The step halves 19 times, and the last t tested is
        // returned.
        double d2 = 0.5;
        double d3 = 0.5;
        double d4 = 0.0;
        do {
            if (!(d2 > 1.0E-6)) return d4;
            double d5 = d3;
            d4 = 1.0 / d5 - 1.0;
            double d6 = d2 /= 2.0;
            if (this.tCdf(d4, n) > d) {
                d6 = -d2;
            }
            d3 = d5 + d6;
        } while (true);
    }

    // Two-tailed probability of Student's t distribution
    public final double tCdf(double t, double degreesOfFreedom) {
        double angle = Math.atan(Math.abs(t) / Math.sqrt(degreesOfFreedom));
        double halfPi = this.HALF_PI;
        if (degreesOfFreedom == 1.0) {
            return 1.0 - angle / halfPi;
        }
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        // Only positive odd integers take this branch; all other values use the even series. For
        // df = 3 the loop is skipped, giving 1 - (sin θ cos θ + θ)/(π/2).
        if (degreesOfFreedom % 2.0 == 1.0) {
            double sinCos = sin * cos;
            double cosSquared = Math.pow(cos, 2.0);
            double limit = degreesOfFreedom - 3.0;
            double sum = 1.0;
            double term = 1.0;
            for (double i = 2.0; i <= limit; i += 2.0) {
                term = term * cosSquared * i / (i + 1.0);
                sum += term;
            }
            return 1.0 - (sinCos * sum + angle) / halfPi;
        }
        // For df = 2 the loop is empty and the result is 1 - sin θ. t = 0 gives 1 in every branch.
        double cosSquared = Math.pow(cos, 2.0);
        double limit = degreesOfFreedom - 3.0;
        double sum = 1.0;
        double term = 1.0;
        for (double i = 1.0; i <= limit; i += 2.0) {
            term = term * cosSquared * i / (i + 1.0);
            sum += term;
        }
        return 1.0 - sin * sum;
    }
}
