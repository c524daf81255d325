// Stand-in for MPAndroidChart: RadarChart; one spoke per entry, its length the entry's share of the largest.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import chartdata.LinePoint;

public class RadarChart extends Chart {
    private final XAxis xAxis = new XAxis();

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void drawData(Canvas canvas, ChartData data) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.75f;
        float density = getResources().getDisplayMetrics().density;
        for (DataSet<?> set : data.dataSets) {
            int n = set.entries.size();
            float max = 0f;
            for (LinePoint p : set.entries) {
                max = Math.max(max, p.y);
            }
            if (n == 0 || max <= 0f) {
                continue;
            }
            Path path = new Path();
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                double angle = Math.toRadians(270.0 + 360.0 * i / n);
                // Each set is scaled by its own largest value, so 2 of max 4 reaches half the
                // radius, unlike MPAndroidChart, which scales all sets by the y axis range and
                // draws a web.
                float r = set.entries.get(i).y / max * radius;
                float px = cx + (float) Math.cos(angle) * r;
                float py = cy + (float) Math.sin(angle) * r;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.textColor);
                canvas.drawText(xAxis.label(i), cx + (float) Math.cos(angle) * (radius + 12f * density),
                        cy + (float) Math.sin(angle) * (radius + 12f * density), paint);
            }
            path.close();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * density);
            paint.setColor(set.colorAt(0));
            canvas.drawPath(path, paint);
        }
    }
}
