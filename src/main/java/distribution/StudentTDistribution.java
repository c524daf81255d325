/*
 * Computes an upper-tail probability for a statistic x with degrees of freedom df1 and df2, and
 * inverts it by bisection to find the x whose tail matches a given probability. tailProbability
 * works on ratio = df2 / (df1*x + df2) and picks a finite series by parity: even df1, else even
 * df2, else a trigonometric form on atan(sqrt(df1*x/df2)) with halfPi as π/2. seriesSum supplies
 * the series terms in every branch.
 */
package distribution;

public final class StudentTDistribution {
    public static final StudentTDistribution INSTANCE = new StudentTDistribution();
    public final double halfPi = 1.5707963267948966d;

    /**
     * Nudges the value 1e-6 away from zero before converting it to text, so 2.5 is printed as 2.5
     * + 1e-6.
     */
    public static String toDisplayString(double value) {
        StringBuilder builder;
        double adjusted;
        if (value >= 0.0d) {
            builder = new StringBuilder("");
            adjusted = value + 1.0E-6d;
        } else {
            builder = new StringBuilder("");
            adjusted = value - 1.0E-6d;
        }
        return builder.append(adjusted).toString();
    }

    // Sums 1 + t1 + t2 + ... where each term is the previous one times x * k / (k - offset), k stepping by 2
    public static double seriesSum(double x, double start, double end, double offset) {
        double sum = 1.0d;
        double term = 1.0d;
        for (; start <= end; start += 2.0d) {
            term = term * x * start / (start - offset);
            sum += term;
        }
        return sum;
    }

    public final double tailProbability(double x, double df1, double df2) {
        double scaled = df1 * x;
        double ratio = df2 / (scaled + df2);
        if (df1 % 2.0d == 0.0d) {
            double series = seriesSum(1.0d - ratio, df2, df1 + df2 - 4.0d, df2 - 2.0d);
            return Math.pow(ratio, df2 / 2.0d) * series;
        }
        if (df2 % 2.0d == 0.0d) {
            double series = seriesSum(ratio, df1, df1 + df2 - 4.0d, df1 - 2.0d);
            return 1.0d - Math.pow(1.0d - ratio, df1 / 2.0d) * series;
        }
        double atan = Math.atan(Math.sqrt(scaled / df2));
        double quarterTurn = this.halfPi;
        double a = atan / quarterTurn;
        double sin = Math.sin(atan);
        double cos = Math.cos(atan);
        if (df2 > 1.0d) {
            a = sin * cos * seriesSum(Math.pow(cos, 2.0d), 2.0d, df2 - 3.0d, -1.0d) / quarterTurn + a;
        }
        if (df1 == 1.0d) {
            return 1.0d - a;
        }
        double c = seriesSum(Math.pow(sin, 2.0d), df2 + 1.0d, df1 + df2 - 4.0d, df2 - 2.0d) * 4.0d * sin;
        double b = Math.pow(cos, df2) * c / 3.141592653589793d;
        if (df2 == 1.0d) {
            return b / 2.0d + (1.0d - a);
        }
        // With both degrees of freedom odd and df2 above 1, b is scaled by k/(k - 0.5) for k from
        // 2 up to (df2 - 1)/2.
        for (double k = 2.0d; k <= (df2 - 1.0d) / 2.0d; k += 1.0d) {
            b = b * k / (k - 0.5d);
        }
        return 1.0d - a + b;
    }

    // Bisection on y in (0, 1) with x = 1/y - 1 until the tail probability matches q
    public final double criticalValue(double q, int dfBetween, int dfWithin) {
        // Starting from y = 0.5 (x = 1), the step halves 19 times before reaching 1e-6 or below; a
        // tail above q moves y down, which raises x. The x returned is the last one tested,
        // computed before the final move of y.
        double step = 0.5d;
        double x = 0.0d;
        double y = 0.5d;
        while (step > 1.0E-6d) {
            x = 1.0d / y - 1.0d;
            step /= 2.0d;
            if (tailProbability(x, dfBetween, dfWithin) > q) {
                y -= step;
            } else {
                y += step;
            }
        }
        return x;
    }
}
