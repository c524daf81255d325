/*
 * Runs the screen for point-grouped data on the six sample values 2 2 4 4 4 6, where repeated
 * values count as frequencies. The checks cover the mean, variance, mode, median and the quartile,
 * decile and percentile for the k set in the sheet. One test leaves the decile empty to get the
 * check-settings toast, and one asks for P100 without choosing the sample option.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities;

import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.enterColumn;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.openSettings;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.results;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PDH101_AgrupadoPuntualmenteJobTest extends JobTestBase {

    /**
     * Only the decile varies here; the quartile stays at 1 and the percentile at 90.
     */
    private static PDH101_AgrupadoPuntualmente openWithData(String decile) throws Exception {
        PDH101_AgrupadoPuntualmente screen = Robolectric.buildActivity(PDH101_AgrupadoPuntualmente.class).setup().get();
        settle();
        enterColumn(screen, "2", "2", "4", "4", "4", "6");
        screen.findViewById(R.id.muestral).performClick();
        openSettings(screen, "1", decile, "90").dismiss();
        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();
        return screen;
    }

    @Test
    public void repeatedValuesOfASampleGiveTheFrequencyStatistics() throws Exception {
        openWithData("5");

        Map<String, String> result = results();
        // The mean is 22/6 = 3.6667, S² = 11.3333/5 = 2.2667 over n - 1 = 5, and e = √(2.2667/6) =
        // 0.6147.
        assertEquals("3.6667", result.get("x̄"));
        assertEquals("2.2667", result.get("S²"));
        assertEquals("0.6147", result.get("e"));
        // 4 occurs three times, more than any other value, and the mode text ends in a separator.
        assertEquals("4.0; ", result.get("Mo"));
        assertEquals("4.0", result.get("Me"));
        // Ordered 2 2 4 4 4 6: Q1 at 1.75 and D5 at 3.5 lie between equal values.
        assertEquals("2.0", result.get("Q1"));
        assertEquals("4.0", result.get("D5"));
        // P90 falls at 0.9·7 = 6.3, past the sixth value, so it gives the largest value, 6.
        assertEquals("6.0", result.get("P90"));
        // The interval is centred on 3.6667 with a half-width of 1.5801.
        assertTrue(result.containsKey("[ 2.0866 ; 5.2468 ]"));
    }

    @Test
    public void anEmptyDecileIsRefused() throws Exception {
        PDH101_AgrupadoPuntualmente screen = openWithData("");

        assertEquals(screen.getString(R.string.verificarConfiguraciones), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHundredthPercentileIsTheLargestValue() throws Exception {
        PDH101_AgrupadoPuntualmente screen = Robolectric.buildActivity(PDH101_AgrupadoPuntualmente.class).setup().get();
        settle();
        enterColumn(screen, "2", "2", "4", "4", "4", "6");
        // The sample option is never clicked here; P100 at 1.0·7 = 7 is past the last position and
        // still gives 6.
        openSettings(screen, "1", "5", "100").dismiss();
        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();

        assertEquals("6.0", results().get("P100"));
    }
}
