package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities;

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
public class PDH101_NoAgrupadosJobTest extends JobTestBase {

    private static PDH101_NoAgrupados openWithData(String... values) throws Exception {
        PDH101_NoAgrupados screen = Robolectric.buildActivity(PDH101_NoAgrupados.class).setup().get();
        settle();
        enterColumn(screen, values);
        screen.findViewById(R.id.muestral).performClick();
        openSettings(screen, "1", "5", "90").dismiss();
        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();
        return screen;
    }

    @Test
    public void aSampleOfFourValuesGivesItsStatistics() throws Exception {
        openWithData("2", "4", "6", "8");

        Map<String, String> result = results();
        assertEquals("5.0", result.get("x̄"));
        assertEquals("5.0", result.get("Me"));
        assertEquals("4.4267", result.get("MG"));
        assertEquals("6.6667", result.get("S²"));
        assertEquals("1.291", result.get("e"));
        assertEquals("2.5", result.get("Q1"));
        assertEquals("8.0", result.get("P90"));
        assertTrue(result.containsKey("[ 0.8915 ; 9.1085 ]"));
    }

    @Test
    public void twoValuesAreTooFew() throws Exception {
        PDH101_NoAgrupados screen = openWithData("2", "4");

        assertEquals(screen.getString(R.string.Min3valores), ShadowToast.getTextOfLatestToast());
    }
}
