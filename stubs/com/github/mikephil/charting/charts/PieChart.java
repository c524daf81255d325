// Stand-in for MPAndroidChart: PieChart; each slice's angle is its share of the total.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import chartdata.LinePoint;

public class PieChart extends Chart {
    public CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, ChartData data) {
        if (data.dataSets.isEmpty()) {
            return;
        }
        DataSet<?> set = data.dataSets.get(0);
        float total = 0f;
        for (LinePoint p : set.entries) {
            total += p.y;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStyle(Paint.Style.FILL);
        float start = 270f;
        // Full wedges with no hole, slice labels or values, unlike MPAndroidChart, which by
        // default leaves a hole and writes both.
        for (int i = 0; i < set.entries.size() && total > 0f; i++) {
            float sweep = set.entries.get(i).y / total * 360f;
            paint.setColor(set.colorAt(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(0xFF000000);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
