/*
 * Opens a sheet of charts for a grouped-by-value table when its button is clicked. It reads the
 * table's distinct values, frequencies and sample size, plus the three checkboxes captured at
 * construction, and draws each ticked chart through MiscHelpers. All of this runs on the main
 * thread within one click, so the loading overlay is shown and hidden inside the same call.
 */
package app.intervals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import java.util.ArrayList;
import java.util.Arrays;

import app.codec.MiscHelpers;
import app.hypothesis.dialogs.DialogDismissListener;
import app.tables.IntervalTable;
import overlay.LoadingOverlay;

/**
 * Graph button of the grouped-by-value results: opens a sheet with the bar, radar and pie charts
 * whose checkboxes are ticked (checkbox 0 bar, 1 radar, 2 pie), drawn from the distinct values and
 * their frequencies.
 */
public final class IntervalClickListener implements View.OnClickListener {
    public final IntervalTable table;
    public final PDH101_AgrupadoPuntualmente activity;
    /**
     * Must hold at least three items, each a CheckBox, or the gets and casts in onClick throw.
     */
    public final ArrayList checkBoxes;

    public IntervalClickListener(IntervalTable table, PDH101_AgrupadoPuntualmente activity, ArrayList checkBoxes) {
        this.table = table;
        this.activity = activity;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(View view) {
        IntervalTable table = this.table;
        ArrayList checkBoxes = this.checkBoxes;
        LoadingOverlay.INSTANCE.show(this.activity);
        BottomSheetDialog sheet = new BottomSheetDialog(this.activity);
        // Back press and outside touch cannot dismiss this sheet; its close icon does.
        sheet.setCancelable(false);
        // The frequencies are the chart labels; the charts read them back as numbers.
        String[] labels = Arrays.stream(table.stats.frequencies).mapToObj(String::valueOf).toArray(String[]::new);
        sheet.setContentView(R.layout.ver_graficos);
        // design_bottom_sheet is the Material sheet's container; expanding it shows the whole
        // sheet instead of the collapsed peek height.
        View bottomSheet = sheet.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        ImageView close = sheet.findViewById(R.id.close);
        BarChart barChart = sheet.findViewById(R.id.barchart);
        RadarChart radarChart = sheet.findViewById(R.id.radarchart);
        PieChart pieChart = sheet.findViewById(R.id.piechart);
        // Each lookup may return null, so every use is guarded, and a missing view is simply left
        // out.
        if (close != null) {
            close.setOnClickListener(new DialogDismissListener(sheet, 1));
        }
        if (((CheckBox) checkBoxes.get(0)).isChecked() && barChart != null) {
            barChart.setVisibility(View.VISIBLE);
            MiscHelpers.configureBarChartFromValues(barChart, table.distinctValues, labels);
        }
        if (((CheckBox) checkBoxes.get(1)).isChecked() && radarChart != null) {
            radarChart.setVisibility(View.VISIBLE);
            MiscHelpers.configureRadarChart(radarChart, table.distinctValues, labels);
        }
        if (((CheckBox) checkBoxes.get(2)).isChecked() && pieChart != null) {
            pieChart.setVisibility(View.VISIBLE);
            // Only the pie chart also receives sampleSize alongside the values and labels.
            MiscHelpers.configurePieChart(pieChart, table.sampleSize, table.distinctValues, labels);
        }
        // Shown only after every ticked chart is configured; with no box ticked, no chart is
        // configured and the sheet still opens.
        sheet.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
