package app.stats.graphs;

import android.os.Handler;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.anova.results.ActionClickListener;
import app.codec.MiscHelpers;
import chart.ColumnLabelAllocator;
import chart.FrequencyTable;
import chart.GraphDataRunnable;
import chart.StringMapperFunction;
import overlay.LoadingOverlay;

/**
 * {@link Runnable} with two roles. With kind {@code 0} it builds and
 * displays a {@link BottomSheetDialog} presenting several graph views such
 * as bar, pie, radar, polygon and ogive charts, each configured from a
 * {@link GraphData} instance, the labels and the visibility flags provided
 * by a list of checkboxes. With kind {@code 1} it builds the labels of a
 * {@link FrequencyTable} and posts its rendering through a {@link Handler}.
 */
public final class GraphDialogRunnable implements Runnable {
    /**
     * {@code 0} renders the graph dialog; {@code 1} prepares the labels of a
     * frequency table and posts its rendering.
     */
    public final int kind;

    /**
     * The {@link GraphData} for kind {@code 0}, the {@link FrequencyTable}
     * for kind {@code 1}.
     */
    public final Object dataHolder;

    /**
     * {@link BottomSheetDialog} used to display the charts.
     */
    public final BottomSheetDialog dialog;

    /**
     * {@link ArrayList} of checkboxes selecting the charts to show.
     */
    public final ArrayList checkBoxes;

    /**
     * The labels for kind {@code 0}, the UI thread {@link Handler} for
     * kind {@code 1}.
     */
    public final Object extra;

    /**
     * Convenience constructor that wires all dependencies required to
     * create and show the dialog containing all graph views.
     *
     * @param graphData provider of statistical data.
     * @param dialog dialog used to display charts.
     * @param checkBoxes list of checkboxes indicating which charts to show.
     * @param labels array of class labels used as axis or category labels.
     */
    public GraphDialogRunnable(GraphData graphData, BottomSheetDialog dialog, ArrayList checkBoxes, String[] labels) {
        this.kind = 0;
        this.dataHolder = graphData;
        this.dialog = dialog;
        this.checkBoxes = checkBoxes;
        this.extra = labels;
    }

    /**
     * Creates the runnable that prepares the labels of a frequency table
     * and posts the chart rendering through the given handler.
     */
    public GraphDialogRunnable(FrequencyTable frequencyTable, Handler handler, BottomSheetDialog dialog, ArrayList checkBoxes) {
        this.kind = 1;
        this.dataHolder = frequencyTable;
        this.extra = handler;
        this.dialog = dialog;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public void run() {
        // Kind 0 must run on the UI thread since it touches views; kind 1 only builds labels and
        // posts the view work.
        switch (kind) {
            case 0 -> {
                GraphData graphData = (GraphData) dataHolder;
                String[] labels = (String[]) extra;

                BottomSheetDialog dialog = this.dialog;

                // The layout must be set before any findViewById, otherwise every lookup returns
                // null.
                dialog.setContentView(R.layout.ver_graficos);
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    // Applied only when the bottom-sheet container exists: the sheet opens expanded.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                ImageView imageCloseP = dialog.findViewById(R.id.close);
                BarChart barChart = dialog.findViewById(R.id.barchart);
                PieChart pieChart = dialog.findViewById(R.id.piechart);
                RadarChart radarChart = dialog.findViewById(R.id.radarchart);
                CombinedChart combinedChartOjiva =
                        dialog.findViewById(R.id.combinateChartOjiva);
                CombinedChart combinedChartPoligono =
                        dialog.findViewById(R.id.combinateChartPoligono);

                if (imageCloseP != null) {
                    imageCloseP.setOnClickListener(new ActionClickListener(1, dialog));
                }

                // Indices 0 to 4 must all exist and hold CheckBox instances; a shorter list throws
                // IndexOutOfBoundsException.
                List list = this.checkBoxes;

                // A chart is shown only if its box is checked and its view exists in the layout;
                // unchecked charts keep the visibility the layout gives them.
                if (((CheckBox) list.get(0)).isChecked() && barChart != null) {
                    barChart.setVisibility(View.VISIBLE);
                    MiscHelpers.configureBarChart(barChart, graphData.sampleSizeA, graphData.dataSeries, labels);
                }

                if (((CheckBox) list.get(1)).isChecked() && radarChart != null) {
                    radarChart.setVisibility(View.VISIBLE);
                    MiscHelpers.configureRadarChartWithLabels(radarChart, graphData.dataSeries, graphData.means, labels);
                }

                if (((CheckBox) list.get(2)).isChecked() && pieChart != null) {
                    pieChart.setVisibility(View.VISIBLE);
                    MiscHelpers.configurePieChartWithLabels(pieChart, graphData.classCount, graphData.sampleSizeA, graphData.dataSeries, labels);
                }

                if (((CheckBox) list.get(3)).isChecked() && combinedChartPoligono != null) {
                    combinedChartPoligono.setVisibility(View.VISIBLE);
                    MiscHelpers.configureCombinedChartWithLabels(combinedChartPoligono, graphData.sampleSizeA, graphData.dataSeries, labels);
                }

                if (((CheckBox) list.get(4)).isChecked() && combinedChartOjiva != null) {
                    combinedChartOjiva.setVisibility(View.VISIBLE);
                    // Unlike the polygon chart, the ogive receives counts instead of the labels.
                    MiscHelpers.configureCombinedChart(combinedChartOjiva, graphData.sampleSizeA, graphData.dataSeries, graphData.counts);
                }

                // The overlay is hidden only after show, so it stays up for the whole rendering;
                // an exception above leaves it showing.
                dialog.show();
                LoadingOverlay.INSTANCE.hide();
            }
            default -> {
                FrequencyTable frequencyTable = (FrequencyTable) dataHolder;
                Handler handler = (Handler) extra;

                BottomSheetDialog dialog = this.dialog;
                ArrayList checkBoxes = this.checkBoxes;

                // Kind 1 builds its labels from the table values on the calling thread, then hands
                // the view work to the handler.
                String[] labels = (String[]) Arrays.stream(frequencyTable.stats.counts)
                        .mapToObj(new StringMapperFunction(0))
                        .toArray(new ColumnLabelAllocator(0));
                handler.post(new GraphDataRunnable(frequencyTable, dialog, checkBoxes, labels, 0));
            }
        }
    }
}
