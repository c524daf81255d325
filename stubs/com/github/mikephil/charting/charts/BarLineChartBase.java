// Stand-in for MPAndroidChart: BarLineChartBase, a chart with x and y axes: bars drawn as rectangles and lines as
// paths between their points. q = setMinOffset, e = notifyDataSetChanged.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import chartdata.BarSeries;
import chartdata.BarSeriesData;
import chartdata.CombinedSeriesData;
import chartdata.LinePoint;
import chartdata.LineSeries;

public abstract class BarLineChartBase extends Chart {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Stored only: this stub has no touch handling, unlike MPAndroidChart, where these switch
     * dragging and pinch-zoom.
     */
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    /** Blank space kept around the plot, in dp. */
    public float minOffset = 15f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void q(float offset) {
        this.minOffset = offset;
    }

    public void e() {
        // This stub only redraws; MPAndroidChart instead recomputes ranges, axes, legend and
        // offsets and leaves the redraw to invalidate.
        invalidate();
    }

    private static float barWidth(ChartData data) {
        if (data instanceof BarSeriesData) {
            return ((BarSeriesData) data).barWidth;
        }
        if (data instanceof CombinedSeriesData && ((CombinedSeriesData) data).barData != null) {
            return ((CombinedSeriesData) data).barData.barWidth;
        }
        return 0.85f;
    }

    @Override
    protected void drawData(Canvas canvas, ChartData data) {
        float density = getResources().getDisplayMetrics().density;
        float barWidth = barWidth(data);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (DataSet<?> set : data.dataSets) {
            float half = set instanceof BarSeries ? barWidth / 2f : 0f;
            for (LinePoint p : set.entries) {
                minX = Math.min(minX, p.x - half);
                maxX = Math.max(maxX, p.x + half);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
        }
        if (minX > maxX) {
            return;
        }
        // Only the left axis minimum is honoured; the right axis and any axis maximum play no part
        // here, unlike MPAndroidChart.
        if (axisLeft.customMinimum) {
            minY = axisLeft.minimum;
        }
        if (maxX == minX) {
            maxX = minX + 1f;
        }
        if (maxY == minY) {
            maxY = minY + 1f;
        }
        float left = minOffset * density + 24f * density;
        float right = getWidth() - minOffset * density;
        float top = minOffset * density;
        float bottom = getHeight() - minOffset * density - 16f * density;
        float sx = (right - left) / (maxX - minX);
        float sy = (bottom - top) / (maxY - minY);
        float x0 = minX, y0 = minY;

        paint.setStrokeWidth(density);
        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.enabled) {
            paint.setColor(axisLeft.textColor);
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (xAxis.enabled) {
            paint.setColor(xAxis.textColor);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        for (DataSet<?> set : data.dataSets) {
            if (set instanceof BarSeries) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.entries.size(); i++) {
                    LinePoint p = set.entries.get(i);
                    paint.setColor(set.colorAt(i));
                    canvas.drawRect(left + (p.x - barWidth / 2f - x0) * sx, bottom - (Math.max(p.y, y0) - y0) * sy,
                            left + (p.x + barWidth / 2f - x0) * sx, bottom - (Math.min(p.y, y0) - y0) * sy, paint);
                }
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.colorAt(0));
                paint.setStrokeWidth(set.lineWidth * density);
                Path path = new Path();
                for (int i = 0; i < set.entries.size(); i++) {
                    LinePoint p = set.entries.get(i);
                    float px = left + (p.x - x0) * sx;
                    float py = bottom - (p.y - y0) * sy;
                    if (i == 0) {
                        path.moveTo(px, py);
                    } else {
                        path.lineTo(px, py);
                    }
                    // Circles are always 2 dp in the line's colour, ignoring circleRadius,
                    // circleColor and the hole, and no values or fill are drawn, unlike
                    // MPAndroidChart.
                    if (!(set instanceof LineSeries) || ((LineSeries) set).drawCircles) {
                        canvas.drawCircle(px, py, 2f * density, paint);
                    }
                }
                canvas.drawPath(path, paint);
            }
        }
        if (xAxis.enabled && xAxis.labelsEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.granularityEnabled && xAxis.granularity > 0f ? xAxis.granularity : 1f;
            for (float v = (float) Math.ceil(minX); v <= maxX; v += step) {
                canvas.drawText(xAxis.label(v), left + (v - x0) * sx, bottom + 12f * density, paint);
            }
        }
    }
}
