/*
 * Runs the screen for ungrouped data. openWithData enters any list of sample values, sets quartile
 * 1, decile 5 and the given percentile, ticks the bar-chart option and calculates. The tests check
 * the statistics of 2 4 6 8, the percentile and bar heights of a list with repeats, and the
 * refusal of a list of only two values.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities;

import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.enterColumn;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.openSettings;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.results;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;
import java.util.Map;

import chartdata.LinePoint;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PDH101_NoAgrupadosJobTest extends JobTestBase {

    private static PDH101_NoAgrupados openWithData(String percentile, String... values) throws Exception {
        PDH101_NoAgrupados screen = Robolectric.buildActivity(PDH101_NoAgrupados.class).setup().get();
        settle();
        enterColumn(screen, values);
        screen.findViewById(R.id.muestral).performClick();
        Dialog sheet = openSettings(screen, "1", "5", percentile);
        ((CheckBox) sheet.findViewById(R.id.barras)).setChecked(true);
        // The bar option is ticked before dismissing, so the result dialog offers the bar chart
        // that the second test opens.
        sheet.dismiss();
        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();
        return screen;
    }

    @Test
    public void aSampleOfFourValuesGivesItsStatistics() throws Exception {
        openWithData("90", "2", "4", "6", "8");

        Map<String, String> result = results();
        // The mean is 20/4 = 5, S² = (9 + 1 + 1 + 9)/3 = 6.6667, e = √(6.6667/4) = 1.291 and MG =
        // (2·4·6·8)^(1/4) = 384^(1/4) = 4.4267.
        assertEquals("5.0", result.get("x̄"));
        assertEquals("5.0", result.get("Me"));
        assertEquals("4.4267", result.get("MG"));
        assertEquals("6.6667", result.get("S²"));
        assertEquals("1.291", result.get("e"));
        // Q1 at 5/4 = 1.25 lies a quarter of the way from 2 to 4, giving 2.5; P90 at 4.5 is past
        // the last value, giving 8.
        assertEquals("2.5", result.get("Q1"));
        assertEquals("8.0", result.get("P90"));
        // The interval is centred on 5 with a half-width of 4.1085.
        assertTrue(result.containsKey("[ 0.8915 ; 9.1085 ]"));
    }

    @Test
    public void repeatedValuesGiveTheOrderedPercentileAndTheirBarChart() throws Exception {
        openWithData("70", "3", "7", "7", "2", "9", "4", "7", "5");

        // Ordered 2 3 4 5 7 7 7 9: P70 at 6.3 lies between X(6) = 7 and X(7) = 7.
        assertEquals("7.0", results().get("P70"));
        // The chart opens from the result dialog, so after settling it is read from the newest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.verGraficos).performClick();
        settle();
        BarChart bars = ShadowDialog.getLatestDialog().findViewById(R.id.barchart);
        assertEquals(View.VISIBLE, bars.getVisibility());
        // One bar per distinct value 2 3 4 5 7 9 gives six entries; entry 4 is the value 7, which
        // occurs three times.
        List<? extends LinePoint> heights = bars.getData().dataSets.get(0).entries;
        assertEquals(6, heights.size());
        assertEquals(3f, heights.get(4).y, 0f);
    }

    @Test
    public void twoValuesAreTooFew() throws Exception {
        PDH101_NoAgrupados screen = openWithData("90", "2", "4");

        assertEquals(screen.getString(R.string.Min3valores), ShadowToast.getTextOfLatestToast());
    }
}
