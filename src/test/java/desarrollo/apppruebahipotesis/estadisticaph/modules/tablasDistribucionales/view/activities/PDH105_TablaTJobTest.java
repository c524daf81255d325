/*
 * Checks the t-table screen: one test reads tail probabilities for the same t under two tail
 * choices, the other reads the critical t that appears once level and degrees are typed, with no
 * click.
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
public class PDH105_TablaTJobTest extends JobTestBase {

    private PDH105_TablaT screen;

    @Before
    public void openScreen() throws Exception {
        screen = Robolectric.buildActivity(PDH105_TablaT.class).setup().get();
        // Lets delayed start-up work on the main looper finish before typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void tAndDegreesOfFreedomGiveTheTailProbabilities() {
        type(screen, R.id.et_t, "2");
        type(screen, R.id.et_gradoLibertad, "2");
        screen.findViewById(R.id.bilateral).performClick();
        screen.findViewById(R.id.calcular).performClick();
        // t = 2 with 2 degrees leaves about 0.1835 in both tails together.
        assertEquals("p = 0.1835", text(screen, R.id.Resultadot));

        // The right tail alone is half the two-sided value, 0.1835 / 2 ≈ 0.0918, as t is
        // symmetric.
        screen.findViewById(R.id.derecha).performClick();
        screen.findViewById(R.id.calcular).performClick();
        assertEquals("p = 0.0918", text(screen, R.id.Resultadot));
    }

    @Test
    public void alphaAndDegreesOfFreedomGiveTheCriticalT() {
        type(screen, R.id.et_StudentNS, "0.05");
        type(screen, R.id.C_Student_GradosLibertad, "5");

        // 2.5706 is the two-sided 0.05 critical t for 5 degrees, 0.025 in each tail.
        assertEquals("2.5706", text(screen, R.id.ValorResultado));
    }
}
