/*
 * Builds the chart sheet for a frequency table and shows it. kind 0 treats target as a
 * FrequencyTable and offers bar, radar and pie charts. Any other kind treats it as a DataModel and
 * adds frequency-polygon and ogive combined charts. A chart is made visible and filled only when
 * the checkbox at its position in checkBoxes is checked and the view exists in ver_graficos; the
 * rest keep their layout visibility. It touches views, so it must run on the main thread.
 */
package chart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.anova.results.ActionClickListener2;

import app.codec.MiscHelpers;

import app.hypothesis.dialogs.DialogDismissListener;

import overlay.LoadingOverlay;

import java.util.ArrayList;
import java.util.List;

public final class GraphDataRunnable implements Runnable {
    /**
     * 0 selects the FrequencyTable branch; every other value selects the DataModel branch.
     */
    public final int kind;
    /**
     * Must match kind, or the cast in run throws ClassCastException.
     */
    public final Object target;
    public final BottomSheetDialog sheet;
    /**
     * By position: 0 bar, 1 radar, 2 pie, and in the DataModel branch also 3 polygon and 4 ogive.
     * A shorter list throws IndexOutOfBoundsException.
     */
    public final ArrayList checkBoxes;
    /**
     * Passed to MiscHelpers for every chart except the ogive.
     */
    public final String[] labels;

    public GraphDataRunnable(Object target, BottomSheetDialog sheet, ArrayList checkBoxes, String[] labels, int kind) {
        this.kind = kind;
        this.target = target;
        this.sheet = sheet;
        this.checkBoxes = checkBoxes;
        this.labels = labels;
    }

    @Override
    public final void run() {
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;
        String[] labels = this.labels;
        int kind = this.kind;
        List checkBoxes = this.checkBoxes;
        BottomSheetDialog sheet = this.sheet;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FrequencyTable table = (FrequencyTable) target;
                // Fails with NullPointerException on a null table before the sheet is touched.
                table.getClass();
                sheet.setContentView(R.layout.ver_graficos);
                // If this container is missing, the sheet opens in its default state.
                View view = sheet.findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    // Open the sheet fully expanded
                    BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                ImageView close = sheet.findViewById(R.id.close);
                BarChart barChart = sheet.findViewById(R.id.barchart);
                PieChart piechart = sheet.findViewById(R.id.piechart);
                RadarChart radarchart = sheet.findViewById(R.id.radarchart);
                if (close != null) {
                    // The close icon is optional in the layout; when present it gets a listener
                    // built on this sheet.
                    close.setOnClickListener(new DialogDismissListener(sheet, 1));
                }
                if (((CheckBox) checkBoxes.get(0)).isChecked() && barChart != null) {
                    barChart.setVisibility(View.VISIBLE);
                    // Bars are drawn straight from the table's values with the labels.
                    MiscHelpers.configureBarChartFromValues(barChart, table.values, labels);
                }
                if (((CheckBox) checkBoxes.get(1)).isChecked() && radarchart != null) {
                    radarchart.setVisibility(View.VISIBLE);
                    MiscHelpers.configureRadarChart(radarchart, table.values, labels);
                }
                if (((CheckBox) checkBoxes.get(2)).isChecked() && piechart != null) {
                    piechart.setVisibility(View.VISIBLE);
                    // Unlike the bar and radar charts, the pie also receives the table total.
                    MiscHelpers.configurePieChart(piechart, table.total, table.values, labels);
                }
                // Shown only after every chart is filled, so the sheet opens complete; then the
                // overlay is removed.
                sheet.show();
                overlay.hide();
                return;
            }
            // Reached by every kind except 0, negative values included.
            default: {
                DataModel model = (DataModel) target;
                // Fails with NullPointerException on a null model before the sheet is touched.
                model.getClass();
                sheet.setContentView(R.layout.ver_graficos);
                View view = sheet.findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    // Open the sheet fully expanded
                    BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                ImageView close = sheet.findViewById(R.id.close);
                BarChart barChart = sheet.findViewById(R.id.barchart);
                PieChart piechart = sheet.findViewById(R.id.piechart);
                RadarChart radarchart = sheet.findViewById(R.id.radarchart);
                CombinedChart polygon = sheet.findViewById(R.id.combinateChartPoligono);
                CombinedChart ogive = sheet.findViewById(R.id.combinateChartOjiva);
                if (close != null) {
                    // This branch wires the close icon through ActionClickListener2 with mode 5
                    // instead of DialogDismissListener.
                    close.setOnClickListener(new ActionClickListener2(5, sheet));
                }
                if (((CheckBox) checkBoxes.get(0)).isChecked() && barChart != null) {
                    barChart.setVisibility(View.VISIBLE);
                    // Bars come from classCount and intervals, not from midpoints.
                    MiscHelpers.configureBarChart(barChart, model.classCount, model.intervals, labels);
                }
                if (((CheckBox) checkBoxes.get(1)).isChecked() && radarchart != null) {
                    radarchart.setVisibility(View.VISIBLE);
                    // The radar chart pairs each interval with its midpoint.
                    MiscHelpers.configureRadarChartWithLabels(radarchart, model.intervals, model.midpoints, labels);
                }
                if (((CheckBox) checkBoxes.get(2)).isChecked() && piechart != null) {
                    piechart.setVisibility(View.VISIBLE);
                    // The pie needs total as well as classCount and intervals.
                    MiscHelpers.configurePieChartWithLabels(piechart, model.total, model.classCount, model.intervals, labels);
                }
                // Positions 3 and 4 are read only here, so this branch needs at least five
                // checkboxes.
                if (((CheckBox) checkBoxes.get(3)).isChecked() && polygon != null) {
                    polygon.setVisibility(View.VISIBLE);
                    MiscHelpers.configureCombinedChartWithLabels(polygon, model.classCount, model.intervals, labels);
                }
                if (((CheckBox) checkBoxes.get(4)).isChecked() && ogive != null) {
                    ogive.setVisibility(View.VISIBLE);
                    // The ogive is the only chart given model.cumulative instead of the labels.
                    MiscHelpers.configureCombinedChart(ogive, model.classCount, model.intervals, model.cumulative);
                }
                // Shown after all five charts are handled, then the overlay is hidden.
                sheet.show();
                overlay.hide();
                return;
            }
        }
    }
}
