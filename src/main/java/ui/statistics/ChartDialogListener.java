/*
 * Shows a bottom sheet holding a line chart for an F test. The chart has a point at FC, a point at
 * FT, a curve from fDistributionCdf and a filled band that starts at |FT|. The two degrees of
 * freedom go unchanged to fDistributionCdf for every plotted point. Each click builds a new dialog
 * and new data, so nothing carries over between clicks.
 */
package ui.statistics;

import android.content.Context;
import android.view.View;

import chartdata.LinePoint;
import chartdata.LineSeries;
import chartdata.LineSeriesData;

import com.github.mikephil.charting.charts.LineChart;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;


import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ChartDialogListener implements View.OnClickListener {
    /**
     * Provides fDistributionCdf for every y value on the curve and the band.
     */
    public final FDistributionViews statistics;
    public final Context context;
    public final double fcValue;
    public final double ftValue;
    public final int numeratorDf;
    public final int denominatorDf;

    public ChartDialogListener(FDistributionViews statistics, PDH100_AnovaUnFactor context, double fcValue, double ftValue, int numeratorDf, int denominatorDf) {
        this.statistics = statistics;
        this.context = context;
        this.fcValue = fcValue;
        this.ftValue = ftValue;
        this.numeratorDf = numeratorDf;
        this.denominatorDf = denominatorDf;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        FDistributionViews outcome = this.statistics;
        outcome.getClass();
        float fc = (float) this.fcValue;
        float FT = (float) this.ftValue;
        BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        dialog.setContentView(R.layout.pdh100_a_grafico_anova);
        dialog.show();
        LineChart linearChart = dialog.findViewById(R.id.linechart);
        new DecimalFormat("0.000");
        linearChart.setDragEnabled(true);
        linearChart.setBackgroundResource(R.color.ColorGrafica);
        linearChart.setScaleEnabled(true);
        linearChart.getLegend().enabled = true;
        ArrayList curveEntries = new ArrayList();
        ArrayList rejectionEntries = new ArrayList();
        ArrayList fcEntries = new ArrayList();
        ArrayList ftEntries = new ArrayList();
        float iFT = Math.abs(FT);
        fcEntries.add(new LinePoint(fc, 0.0f));
        // The legend shows FC rounded to four decimals; 2.345678 becomes Math.round(23456.78) =
        // 23457, then 2.3457.
        LineSeries dataSet = new LineSeries("FC = " + (Math.round(fc * 10000.0d) / 10000.0d), fcEntries);
        dataSet.drawCircleHole = true;
        dataSet.setCircleColor(-16711936);
        dataSet.setCircleRadius(5.0f);
        dataSet.setColor(-16711936);
        // With one entry and zero line width only the circle is drawn, so FC appears as a point on
        // the x axis.
        dataSet.setLineWidth(0.0f);
        ftEntries.add(new LinePoint(FT, 0.0f));
        LineSeries dataSet2 = new LineSeries("FT = " + (Math.round(FT * 10000.0d) / 10000.0d), ftEntries);
        dataSet2.drawCircleHole = true;
        dataSet2.setCircleColor(-65536);
        dataSet2.setCircleRadius(5.0f);
        dataSet2.setColor(-65536);
        dataSet2.setLineWidth(0.0f);
        // The curve starts at 0.000001 and advances 0.01 per point until x passes |FT| + |fc|,
        // with a cap of (⌊|fc|⌋ + 1) × 10000 points. For example, fc = 2.5 and FT = 3.1 stop at
        // 5.6 after about 560 points, well under the cap of 30000.
        float x = 0.000001f;
        int step = 0;
        while (step < ((int) Math.abs(fc) + 1) * 10000) {
            float abs = Math.abs(fc);
            if (x > Math.abs(FT) + abs) {
                break;
            }
            int gl1 = this.numeratorDf;
            int gl2 = this.denominatorDf;
            double xValue = x;
            curveEntries.add(new LinePoint(x, (float) outcome.fDistributionCdf(xValue, gl1, gl2)));
            x = (float) (xValue + 0.01);
            step++;
        }
        // Uses the same step, end point and cap but starts at |FT|, so the same example covers 3.1
        // to 5.6 in about 250 points.
        for (int j = 0; j < ((int) Math.abs(fc) + 1) * 10000; j++) {
            float abs2 = Math.abs(fc);
            if (iFT > Math.abs(FT) + abs2) {
                break;
            }
            int gl12 = this.numeratorDf;
            int gl22 = this.denominatorDf;
            double rejectionX = iFT;
            rejectionEntries.add(new LinePoint(iFT, (float) outcome.fDistributionCdf(rejectionX, gl12, gl22)));
            iFT = (float) (rejectionX + 0.01);
        }
        LineSeries dataSet3 = new LineSeries("f(x)", curveEntries);
        dataSet3.fillAlpha = 110;
        dataSet3.setColor(-16777216);
        dataSet3.setLineWidth(2.0f);
        dataSet3.drawCircles = false;
        LineSeries dataSet4 = new LineSeries("rejection zone", rejectionEntries);
        // Only this series is filled; the curve is drawn as a plain line without circles.
        dataSet4.drawFilled = true;
        dataSet4.fillColor = -16776961;
        dataSet4.drawValues = false;
        dataSet4.setColor(-16776961);
        dataSet4.drawCircles = false;
        ArrayList dataSets = new ArrayList();
        dataSets.add(dataSet);
        dataSets.add(dataSet2);
        dataSets.add(dataSet4);
        dataSets.add(dataSet3);
        // The series are added in this order: FC, FT, rejection band, curve.
        LineSeriesData lineData = new LineSeriesData(dataSets);
        linearChart.getDescription().enabled = false;
        linearChart.isAttachedToWindow();
        linearChart.setData(lineData);
    }
}
