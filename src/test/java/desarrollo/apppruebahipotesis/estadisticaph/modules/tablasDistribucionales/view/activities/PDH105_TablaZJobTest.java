/*
 * Exercises the normal-table screen: the probability test sets z straight on the EditText and
 * reads ResultadoZ after each tail choice; the critical test shows a typed level fills two result
 * views without a click.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PDH105_TablaZJobTest extends JobTestBase {

    private PDH105_TablaZ screen;

    @Before
    public void openScreen() throws Exception {
        screen = Robolectric.buildActivity(PDH105_TablaZ.class).setup().get();
        // Lets delayed start-up work finish before fields are set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void zGivesTheTailProbabilities() {
        ((EditText) screen.findViewById(R.id.et_Z)).setText("1.96");
        screen.findViewById(R.id.bilateral).performClick();
        screen.findViewById(R.id.calcular).performClick();
        // 1.96 leaves 0.025 in each tail, so the two-sided p is 0.05.
        assertEquals("p = 0.05", text(screen, R.id.ResultadoZ));

        // The left tail is the area below 1.96, 1 − 0.025 = 0.975, from the same input.
        screen.findViewById(R.id.izquierda).performClick();
        screen.findViewById(R.id.calcular).performClick();
        assertEquals("p = 0.975", text(screen, R.id.ResultadoZ));
    }

    @Test
    public void alphaGivesTheCriticalZ() {
        ((EditText) screen.findViewById(R.id.et_NormalNV)).setText("0.025");

        // A level of 0.025 gives the critical z 1.96; ValorDenominador carries an explicit plus
        // sign, ValorResultado the bare number.
        assertEquals("+1.96", text(screen, R.id.ValorDenominador));
        assertEquals("1.96", text(screen, R.id.ValorResultado));
    }
}
