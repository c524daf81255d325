/*
 * Exercises the simple-sampling screen under Robolectric. Each test picks a form with choose,
 * fills in the fields that form shows, and reads the sample size from the one result view that
 * every form shares. No calculate button is pressed, so each figure must follow directly from the
 * typed input. One test also saves a result and reads it back from the history dialog. When no
 * form is chosen, the screen opens on the proportion form with a known population.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PDH102_MuestreoSimpleJobTest extends JobTestBase {

    private PDH102_MuestreoSimple screen;

    @Before
    public void openScreen() throws Exception {
        screen = Robolectric.buildActivity(PDH102_MuestreoSimple.class).setup().get();
        idle(3);
    }

    private String result() {
        return ((TextView) screen.findViewById(R.id.A1MSP_MuestraCal)).getText().toString();
    }

    @Test
    public void proportionWithKnownPopulationIsComputedSavedAndListed() {
        type(screen, R.id.A1MSP_NC, "0.95");
        type(screen, R.id.A1MSP_Heter, "0.5");
        type(screen, R.id.A1MSP_MargenE, "5");
        type(screen, R.id.A1MSP_PobN, "1000");
        // With Z = 1.96, p·q = 0.25 and the error of 5 read as 0.05, n = 1000·0.9604/(0.0025·999 +
        // 0.9604) = 960.4/3.4579 ≈ 277.7, which is shown as 278.
        assertEquals("278", result());

        // Saving comes before opening the history, so the list already holds this result when the
        // guardados dialog appears.
        screen.findViewById(R.id.guardar).performClick();
        screen.findViewById(R.id.guardados).performClick();
        idle(1);
        Dialog history = ShadowDialog.getLatestDialog();
        RecyclerView rows = history.findViewById(R.id.recycleview);
        // A RecyclerView builds its row views only when it is laid out, so without this measure
        // and layout getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView row = rows.getChildAt(0).findViewById(R.id.vista_muestra);
        // α = 1 − 0.95 = 0.05 is halved for the two-sided critical value; the message argument
        // prints the actual row if the prefix differs.
        assertTrue(row.getText().toString(), row.getText().toString().startsWith("n = 278 \u2192 Z(0.05/2) = 1.96"));
    }

    @Test
    public void meanWithUnknownPopulation() {
        choose(screen, R.string.A9_SimpleNoPoblacion);
        type(screen, R.id.MST1zNormal, "0.95");
        type(screen, R.id.MST1desviacionE, "10");
        type(screen, R.id.MST1error, "2");
        // n = 1.96²·10²/2² = 384.16/4 = 96.04, which is shown as 96.
        assertEquals("96", result());
    }

    @Test
    public void meanWithALoneMinusSignAsDeviationShowsNoResult() {
        choose(screen, R.string.A9_SimpleNoPoblacion);
        type(screen, R.id.MST1zNormal, "0.95");
        type(screen, R.id.MST1error, "2");
        // The deviation is typed last, after the other fields, so the result reflects the lone
        // minus sign: the view shows "+0" instead of a computed size.
        type(screen, R.id.MST1desviacionE, "-");
        assertEquals("+0", result());
    }

    @Test
    public void meanWithKnownPopulation() {
        choose(screen, R.string.A9_SimplePoblacion);
        type(screen, R.id.MST1zNormal, "0.95");
        type(screen, R.id.MST1desviacionE, "10");
        type(screen, R.id.MST1error, "2");
        type(screen, R.id.PoblacionN, "500");
        // n = 500·384.16/(4·499 + 384.16) = 192080/2380.16 ≈ 80.7, which is shown as 81.
        assertEquals("81", result());
    }

    @Test
    public void proportionWithUnknownPopulation() {
        choose(screen, R.string.A9_SimplePropNoN);
        type(screen, R.id.MSP1zNormal, "0.95");
        type(screen, R.id.MSP1Proporcion, "0.5");
        type(screen, R.id.MSP1error, "5");
        // Z²·p·q/e² = 0.9604/0.0025 = 384.16, which is shown as 384; the known-population form
        // above shrinks this to 278 for N = 1000.
        assertEquals("384", result());
    }
}
