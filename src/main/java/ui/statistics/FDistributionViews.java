/*
 * Holds view references and table arrays for a statistics screen, along with the numeric routines
 * behind the F-distribution chart. fDistributionCdf picks one of three series formulas by the
 * parity of the two degrees of freedom. seriesSum evaluates the finite sum each formula needs.
 * halfPi is the only instance state the calculation reads.
 */
package ui.statistics;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class FDistributionViews {
    public final double halfPi = 1.5707963267948966;
    public TextView titleView;
    public TextView headerView;
    public TextView footerView;

    public TextView infoView;
    public TextView warningView;
    public TextView errorView;
    public TextView hintView;
    public TextView subtitleView;

    public TextView countLabel;
    public TextView sumLabel;
    public TextView modeLabel;
    public TextView meanLabel;
    public TextView medianLabel;
    public TextView varianceLabel;
    public TextView stdDevLabel;
    public TextView minLabel;
    public TextView maxLabel;
    public TextView rangeLabel;
    public TextView iqrLabel;
    public TextView skewLabel;
    public TextView kurtosisLabel;
    public TextView q1Label;
    public TextView q3Label;
    public TextView p10Label;
    public TextView p90Label;

    public LinearLayout detailsLayout;
    public LinearLayout tableLayout;

    public String[][] tableValues;
    public String[] tableHeaders;

    public TextView fLabel;
    public TextView pValueLabel;
    public TextView dfLabel;
    public TextView alphaLabel;
    public TextView noteLabel;
    public TextView resultLabel;
    public TextView sumSquaresLabel;

    public static String formatNumber(double value) {
        // Moves the value 0.000001 away from zero before concatenation; 0.5 gives "0.500001".
        return value >= 0.0d ? "" + (value + 1.0E-6d) : "" + (value - 1.0E-6d);
    }

    /**
     * Returns 1 plus terms, each equal to the previous term times base × i / (i − step), with i
     * going from start to end in steps of 2. If start exceeds end, the result is exactly 1.
     */
    public static double seriesSum(double base, double start, double end, double step) {
        double sum = 1.0d;
        double term = 1.0d;
        for (double i = start; i <= end; i += 2.0d) {
            term = (term * base * i) / (i - step);
            sum += term;
        }
        return sum;
    }

    public final double fDistributionCdf(double f, double df1, double df2) {
        // Even df1 case: df1 = 2, df2 = 4 and f = 2 give z = 4 / 8 = 0.5. The series runs from 4
        // to 2, so it returns 1, and the result is 0.5² = 0.25.
        double z = df2 / ((df1 * f) + df2);
        if (df1 % 2.0d == 0.0d) {
            return Math.pow(z, df2 / 2.0d) * seriesSum(1.0d - z, df2, (df1 + df2) - 4.0d, df2 - 2.0d);
        }
        double probability;
        double term;
        if (df2 % 2.0d == 0.0d) {
            return 1.0d - (Math.pow(1.0d - z, df1 / 2.0d) * seriesSum(z, df1, (df1 + df2) - 4.0d, df1 - 2.0d));
        }
        double theta = Math.atan(Math.sqrt((df1 * f) / df2));
        probability = theta / this.halfPi;
        double sinT = Math.sin(theta);
        double cosT = Math.cos(theta);
        if (df2 > 1.0d) {
            probability += (sinT * cosT * seriesSum(Math.pow(cosT, 2.0d), 2.0d, df2 - 3.0d, -1.0d)) / this.halfPi;
        }
        // When both are odd, df1 = 1 returns after the first series and df2 = 1 adds half the
        // extra term. Otherwise the term is scaled by k / (k − 0.5) for each k from 2 to (df2 − 1)
        // / 2.
        if (df1 == 1.0d) {
            return 1.0d - probability;
        }
        double sumTerm4 = seriesSum(Math.pow(sinT, 2.0d), df2 + 1.0d, (df1 + df2) - 4.0d, df2 - 2.0d) * 4.0d * sinT;
        term = (Math.pow(cosT, df2) * sumTerm4) / 3.141592653589793d;
        if (df2 == 1.0d) {
            return (term / 2.0d) + (1.0d - probability);
        }
        for (double k = 2.0d; k <= (df2 - 1.0d) / 2.0d; k += 1.0d) {
            term = (term * k) / (k - 0.5d);
        }
        return (1.0d - probability) + term;
    }
}
