/*
 * Samples a density on a grid of 0.05 steps and puts each sample on the curve and, by the tail
 * rule, into one or two rejection series. It then sets the chart data to four or five line series.
 * density chooses the normal or Student's t by df, and the t case works through logGamma so large
 * df cannot overflow the gamma ratio.
 */
package chart;

import chartdata.LinePoint;
import chartdata.LineSeries;
import chartdata.LineSeriesData;

import com.github.mikephil.charting.charts.LineChart;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;

/**
 * The distribution chart of the hypothesis-test results: the density curve, the rejection zone for
 * the test's tails ("bilateral", "UnilateralIzquierda", "UnilateralDerecha"), and the critical and
 * computed values as points at y = 0. With degrees of freedom the curve is Student's t, without
 * them the standard normal.
 */
public final class ChartRenderer {

    /**
     * A df of 0 or less also gives the normal curve, since density tests df <= 0.
     */
    public static void plotDistribution(String tail, float critical, float statistic, int df, LineChart chart) {
        plot(tail, critical, statistic, df, chart);
    }

    public static void plotDistribution(String tail, float critical, float statistic, LineChart chart) {
        plot(tail, critical, statistic, 0, chart);
    }

    /**
     * df 0 means the standard normal.
     */
    private static void plot(String tail, float critical, float statistic, int df, LineChart chart) {
        chart.setDragEnabled(true);
        chart.setBackgroundResource(R.color.ColorGrafica);
        chart.setScaleEnabled(true);
        chart.getLegend().enabled = true;
        // Half-width of the x range: at least 4, or one past the larger magnitude so both markers
        // fit; critical 1.96 with statistic -5.2 gives 6.2.
        float edge = Math.max(4.0f, Math.max(Math.abs(critical), Math.abs(statistic)) + 1.0f);
        // Only the magnitude is used, so 1.645 and -1.645 draw the same zone.
        float limit = Math.abs(critical);
        ArrayList curve = new ArrayList();
        ArrayList rejection = new ArrayList();
        // A two-sided test puts its right tail in its own list, so the two shaded areas are
        // separate series rather than one line joined across the middle.
        ArrayList rightRejection = new ArrayList();
        // Float steps of 0.05 carry rounding, so the last sample can fall just short of edge; edge
        // 4 gives about 160 points.
        for (float x = -edge; x <= edge; x += 0.05f) {
            LinePoint point = new LinePoint(x, (float) density(x, df));
            curve.add(point);
            boolean left = x <= -limit && !tail.equals("UnilateralDerecha");
            boolean right = x >= limit && !tail.equals("UnilateralIzquierda");
            if (left) {
                rejection.add(point);
            } else if (right) {
                (tail.equals("UnilateralDerecha") ? rejection : rightRejection).add(point);
            }
        }
        ArrayList statisticPoint = new ArrayList();
        statisticPoint.add(new LinePoint(statistic, 0.0f));
        // Rounded to four decimals for the legend, so 2.34567 shows as 2.3457.
        LineSeries statisticSet = new LineSeries("cal = " + Math.round(statistic * 10000.0d) / 10000.0d, statisticPoint);
        statisticSet.setCircleColor(-16711936);
        statisticSet.setCircleRadius(5.0f);
        statisticSet.setColor(-16711936);
        statisticSet.setLineWidth(0.0f);
        // One-sided tests have one critical value, on the tail's side.
        ArrayList criticalPoints = new ArrayList();
        if (!tail.equals("UnilateralDerecha")) {
            criticalPoints.add(new LinePoint(-limit, 0.0f));
        }
        if (!tail.equals("UnilateralIzquierda")) {
            criticalPoints.add(new LinePoint(limit, 0.0f));
        }
        LineSeries criticalSet = new LineSeries("±" + Math.round(limit * 10000.0d) / 10000.0d, criticalPoints);
        criticalSet.setCircleColor(-65536);
        criticalSet.setCircleRadius(5.0f);
        criticalSet.setColor(-65536);
        criticalSet.setLineWidth(0.0f);
        LineSeries rejectionSet = new LineSeries("rejection zone", rejection);
        rejectionSet.drawFilled = true;
        rejectionSet.fillColor = -16776961;
        rejectionSet.drawValues = false;
        rejectionSet.setColor(-16776961);
        rejectionSet.drawCircles = false;
        LineSeries rightRejectionSet = new LineSeries("rejection zone", rightRejection);
        rightRejectionSet.drawFilled = true;
        rightRejectionSet.fillColor = -16776961;
        rightRejectionSet.drawValues = false;
        rightRejectionSet.setColor(-16776961);
        rightRejectionSet.drawCircles = false;
        LineSeries curveSet = new LineSeries("f(x)", curve);
        curveSet.setColor(-16777216);
        curveSet.setLineWidth(2.0f);
        curveSet.drawCircles = false;
        ArrayList sets = new ArrayList();
        sets.add(statisticSet);
        sets.add(criticalSet);
        sets.add(rejectionSet);
        // Only a two-sided test fills this list, so one-sided charts carry four series; the left
        // list is always added, empty or not.
        if (!rightRejection.isEmpty()) {
            sets.add(rightRejectionSet);
        }
        sets.add(curveSet);
        chart.getDescription().enabled = false;
        chart.setData(new LineSeriesData(sets));
    }

    private static double density(double x, int df) {
        if (df <= 0) {
            // At x = 0 this is 1/√(2π), about 0.3989.
            return Math.exp(-x * x / 2.0) / Math.sqrt(2.0 * Math.PI);
        }
        double v = df;
        // The gamma ratio is taken in logs because Γ((v+1)/2) alone overflows a double once v
        // passes about 340; df 1 gives logNorm = −ln π, so the peak is 1/π ≈ 0.318.
        double logNorm = logGamma((v + 1.0) / 2.0) - logGamma(v / 2.0) - 0.5 * Math.log(v * Math.PI);
        return Math.exp(logNorm - (v + 1.0) / 2.0 * Math.log(1.0 + x * x / v));
    }

    /**
     * ln Γ(z) for z > 0 (Lanczos, g = 7).
     */
    private static double logGamma(double z) {
        double[] c = {0.99999999999980993, 676.5203681218851, -1259.1392167224028, 771.32342877765313,
                -176.61502916214059, 12.507343278686905, -0.13857109526572012, 9.9843695780195716e-6,
                1.5056327351493116e-7};
        // Below 0.5 the reflection Γ(z)Γ(1−z) = π/sin(πz) moves the work to 1−z, where the series
        // is accurate.
        if (z < 0.5) {
            return Math.log(Math.PI / Math.sin(Math.PI * z)) - logGamma(1.0 - z);
        }
        // The series approximates Γ(z+1), hence the shift; logGamma(1) runs with z = 0 and returns
        // about 0.
        z -= 1.0;
        double sum = c[0];
        for (int i = 1; i < 9; i++) {
            sum += c[i] / (z + i);
        }
        double t = z + 7.5;
        return 0.5 * Math.log(2.0 * Math.PI) + (z + 0.5) * Math.log(t) - t + Math.log(sum);
    }
}
