/*
 * Drives the F-table screen in Robolectric: each test starts a fresh PDH105_TablaF, fills fields
 * with type and reads result views with text. The upper-tail test and the decimal-degrees test
 * press calcular; the critical-value test asserts right after typing, so that value follows the
 * fields with no click.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PDH105_TablaFJobTest extends JobTestBase {

    private PDH105_TablaF screen;

    @Before
    public void openScreen() throws Exception {
        screen = Robolectric.buildActivity(PDH105_TablaF.class).setup().get();
        // Runs main-looper work posted in the first three seconds so it is done before a test
        // types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void fAndDegreesOfFreedomGiveTheUpperTail() {
        type(screen, R.id.et_f, "3");
        type(screen, R.id.et_Num, "4");
        type(screen, R.id.et_Den, "6");
        screen.findViewById(R.id.calcular).performClick();

        // For F = 3 with 4 and 6 degrees of freedom, the area above 3 is about 0.1111.
        assertEquals("p = 0.1111", text(screen, R.id.ResultadoF));
    }

    @Test
    public void alphaAndDegreesOfFreedomGiveTheCriticalF() {
        type(screen, R.id.et_FisherNS, "0.05");
        type(screen, R.id.et_Fisher_GradosLibertadM, "4");
        type(screen, R.id.et_Fisher_GradosLibertadN, "6");

        // 4.5337 is the F leaving 0.05 in the upper tail for 4 and 6 degrees.
        assertEquals("4.5337", text(screen, R.id.ValorResultado));
    }

    @Test
    public void aDecimalDegreesOfFreedomResetsTheResult() {
        type(screen, R.id.et_f, "3");
        type(screen, R.id.et_Num, "4.5");
        type(screen, R.id.et_Den, "6");
        screen.findViewById(R.id.calcular).performClick();

        // A non-integer numerator degree gives p = 0.0 instead of a probability.
        assertEquals("p = 0.0", text(screen, R.id.ResultadoF));
    }
}
