/*
 * Runs the screen for data grouped in intervals on the six sample values 2 3 5 7 8 10.
 * openWithData enters the values, picks the sample option, sets k to 1, 5 and 50, types a custom
 * interval count and calculates. The tests check the grouped statistics for two intervals, the
 * refusal of a single interval, and that confirming delete-all in the history closes it.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities;

import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.enterColumn;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.openSettings;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.results;
import static desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.ScreenDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Map;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PDH101_AgrupadoIntervalosJobTest extends JobTestBase {

    /**
     * With K = 2 the range 10 - 2 = 8 gives a width of 4, so the classes start at 2 and 6 and hold
     * three values each, with marks 4 and 8.
     */
    private static PDH101_AgrupadoIntervalos openWithData(String intervals) throws Exception {
        PDH101_AgrupadoIntervalos screen = Robolectric.buildActivity(PDH101_AgrupadoIntervalos.class).setup().get();
        settle();
        enterColumn(screen, "2", "3", "5", "7", "8", "10");
        screen.findViewById(R.id.muestral).performClick();
        Dialog sheet = openSettings(screen, "1", "5", "50");
        sheet.findViewById(R.id.personalizado).performClick();
        ((EditText) sheet.findViewById(R.id.valorIntervalos)).setText(intervals);
        sheet.dismiss();
        screen.findViewById(R.id.Premiun_CalcularOperacion).performClick();
        settle();
        return screen;
    }

    @Test
    public void twoCustomIntervalsOfASampleGiveTheGroupedStatistics() throws Exception {
        openWithData("2");

        Map<String, String> result = results();
        // Marks 4 and 8 with three values each: the mean is (12 + 24)/6 = 6, S² = (3·4 + 3·4)/5 =
        // 4.8, e = √(4.8/6) = 0.8944 and MG = √(4·8) = 5.6569.
        assertEquals("4.0", result.get("A = R/K"));
        assertEquals("6.0", result.get("x̄"));
        assertEquals("6.0", result.get("Me"));
        assertEquals("4.8", result.get("S²"));
        assertEquals("0.8944", result.get("e"));
        assertEquals("5.6569", result.get("MG"));
        // Q1 lies 1.5 values into the first class of three, so 2 + 1.5/3·4 = 4.
        assertEquals("4.0", result.get("Q1"));
        assertEquals("6.0", result.get("P50"));
        // The interval is 6 ± 2.2991.
        assertTrue(result.containsKey("[ 3.7009 ; 8.2991 ]"));
    }

    @Test
    public void oneCustomIntervalIsRefused() throws Exception {
        PDH101_AgrupadoIntervalos screen = openWithData("1");

        // Both toasts must appear, with the interval warning shown before the check-settings
        // message, which is the latest.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.NumeroIntervalosMayora1)));
        assertEquals(screen.getString(R.string.verificarConfiguraciones), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingDeleteAllClosesTheHistory() throws Exception {
        PDH101_AgrupadoIntervalos screen = openWithData("2");
        screen.findViewById(R.id.historial).performClick();
        Dialog history = ShadowDialog.getLatestDialog();

        // Delete opens a confirmation; its positive button, followed by one idle, must leave the
        // history dialog closed.
        history.findViewById(R.id.eliminar).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);

        assertFalse(history.isShowing());
    }
}
