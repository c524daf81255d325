/*
 * Drives the frequency-table screen under Robolectric. buildCells enters the row count and
 * settings, picks ungrouped or grouped mode plus the sample option, and builds the cell grid. type
 * then fills one cell in a column band, Calcular runs, and settle lets the work finish before
 * results() is read. The expected numbers are sample statistics, with n − 1 in the variance. The
 * tests cover single values with frequencies, class intervals, the radar chart's pairing of values
 * with frequencies, and the toast for a decimal first setting.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities;

import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.openSettings;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.results;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.settle;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Map;

import com.github.mikephil.charting.charts.RadarChart;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test in the class runs on a fixed 411×891 dp configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PDH101_TablaFrecuenciaJobTest extends JobTestBase {

    /** Row count and k values entered, the mode chosen, then the cells built. */
    private static PDH101_TablaFrecuencia buildCells(String rows, int modeRadio) throws Exception {
        // setup() brings the activity to resumed, and settle() drains pending work before any
        // input is touched.
        PDH101_TablaFrecuencia screen = Robolectric.buildActivity(PDH101_TablaFrecuencia.class).setup().get();
        settle();
        ((EditText) screen.findViewById(R.id.NA_IntervalosK)).setText(rows);
        // The first settings value is the one the decimal-quartile test changes to 2.5. The dialog
        // is dismissed before the mode is picked.
        openSettings(screen, "1", "5", "50").dismiss();
        // The mode and the sample option are clicked before Premiun_OperacionHC, in this order, so
        // the grid is built after both are chosen.
        screen.findViewById(modeRadio).performClick();
        screen.findViewById(R.id.muestral).performClick();
        screen.findViewById(R.id.Premiun_OperacionHC).performClick();
        return screen;
    }

    /** The cell of the row in a column band (celda_min, celda_max or f_frecuencia). */
    private static void type(PDH101_TablaFrecuencia screen, int band, int row, String text) {
        // Each band holds a line whose first child is a column of EditTexts. row indexes that
        // column, so it must be below the row count passed to buildCells.
        LinearLayout line = (LinearLayout) ((LinearLayout) screen.findViewById(band)).getChildAt(0);
        ((EditText) ((LinearLayout) line.getChildAt(0)).getChildAt(row)).setText(text);
    }

    @Test
    public void singleValuesWithFrequenciesGiveTheTableStatistics() throws Exception {
        // Values 1, 2, 3 with frequencies 2, 3, 1 give n = 6 and mean 11/6 = 1.8333. The squared
        // deviations sum to 2.8333, so S² = 2.8333/5 = 0.5667, and √0.5667/√6 = 0.7528/2.449 =
        // 0.3073.
        PDH101_TablaFrecuencia screen = buildCells("3", R.id.Datos_NoAgrupadostf);
        String[] x = {"1", "2", "3"};
        String[] f = {"2", "3", "1"};
        for (int row = 0; row < 3; row++) {
            type(screen, R.id.celda_min, row, x[row]);
            type(screen, R.id.f_frecuencia, row, f[row]);
        }

        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();

        Map<String, String> result = results();
        assertEquals("1.8333", result.get("x̄"));
        assertEquals("0.5667", result.get("S²"));
        assertEquals("0.3073", result.get("e"));
        // Ordered 1 1 2 2 2 3: Q1 at 1.75 and D5 at 3.5 lie between equal values.
        assertEquals("1.0", result.get("Q1"));
        assertEquals("2.0", result.get("D5"));
    }

    @Test
    public void oneValueWithItsFrequencyGivesItsMedian() throws Exception {
        // One value, 5, repeated 4 times puts every ordered position at 5, so the median is 5.0.
        PDH101_TablaFrecuencia screen = buildCells("1", R.id.Datos_NoAgrupadostf);
        type(screen, R.id.celda_min, 0, "5");
        type(screen, R.id.f_frecuencia, 0, "4");

        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();

        assertEquals("5.0", results().get("Me"));
    }

    @Test
    public void theRadarChartLabelsEachValueWithItsOwnFrequency() throws Exception {
        PDH101_TablaFrecuencia screen = buildCells("3", R.id.Datos_NoAgrupadostf);
        // The circular box is checked before the sheet closes, so the chart option is set before
        // the values are entered and computed.
        Dialog sheet = openSettings(screen, "1", "5", "50");
        ((CheckBox) sheet.findViewById(R.id.circular)).setChecked(true);
        sheet.dismiss();
        // The values are entered out of order so the chart must sort them while each frequency
        // stays with its own value.
        String[] x = {"3", "1", "2"};
        String[] f = {"1", "2", "3"};
        for (int row = 0; row < 3; row++) {
            type(screen, R.id.celda_min, row, x[row]);
            type(screen, R.id.f_frecuencia, row, f[row]);
        }
        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();

        // The result dialog's verGraficos button opens the chart dialog, which then becomes the
        // latest dialog read below.
        ShadowDialog.getLatestDialog().findViewById(R.id.verGraficos).performClick();
        settle();

        // The axis runs 1, 2, 3, and each spoke is the frequency of its own value: 2, 3, 1.
        RadarChart radar = ShadowDialog.getLatestDialog().findViewById(R.id.radarchart);
        assertEquals("1.0", radar.getXAxis().label(0));
        assertEquals(2f, radar.getData().dataSets.get(0).entries.get(0).y, 0f);
    }

    @Test
    public void pairedClassesGiveTheGroupedStatistics() throws Exception {
        // Classes [0,10) with frequency 4 and [10,20) with frequency 6 have midpoints 5 and 15, so
        // the mean is (20 + 90)/10 = 11. The median class is the second: 10 + (5 − 4)/6·10 =
        // 11.6667. The mode is 10 + 2/(2 + 6)·10 = 12.5. S² = (4·36 + 6·16)/9 = 26.6667, and Q1 at
        // position 2.5 gives 0 + 2.5/4·10 = 6.25.
        PDH101_TablaFrecuencia screen = buildCells("2", R.id.Datos_Agrupadostf);
        String[][] rows = {{"0", "10", "4"}, {"10", "20", "6"}};
        for (int row = 0; row < 2; row++) {
            type(screen, R.id.celda_min, row, rows[row][0]);
            type(screen, R.id.celda_max, row, rows[row][1]);
            type(screen, R.id.f_frecuencia, row, rows[row][2]);
        }

        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();

        Map<String, String> result = results();
        assertEquals("11.0", result.get("x̄"));
        assertEquals("11.6667", result.get("Me"));
        assertEquals("12.5 ; ", result.get("Mo"));
        assertEquals("26.6667", result.get("S²"));
        assertEquals("6.25", result.get("Q1"));
    }

    @Test
    public void aDecimalQuartileAsksToCheckTheValues() throws Exception {
        PDH101_TablaFrecuencia screen = buildCells("2", R.id.Datos_NoAgrupadostf);
        // The settings are reopened with 2.5 as the first value. No settle follows the click, so
        // the toast asserted below comes from the click itself.
        openSettings(screen, "2.5", "5", "50").dismiss();
        for (int row = 0; row < 2; row++) {
            type(screen, R.id.celda_min, row, "1");
            type(screen, R.id.f_frecuencia, row, "2");
        }

        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();

        assertEquals(screen.getString(R.string.tf_verificarValores), ShadowToast.getTextOfLatestToast());
    }
}
