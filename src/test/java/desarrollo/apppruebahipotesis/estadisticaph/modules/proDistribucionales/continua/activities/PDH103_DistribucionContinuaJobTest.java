/*
 * Checks the continuous-distribution screen's uniform calculator. Bounds a and b are typed,
 * resultadoU is clicked, and each line of the result dialog is compared as an exact string. A
 * missing bound, or one written with a comma decimal, gives the ingresarDatos toast instead of a
 * result.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDH103_DistribucionContinuaJobTest extends JobTestBase {

    private PDH103_DistribucionContinua screen;

    @Before
    public void openScreen() throws Exception {
        // idle(3) lets startup work queued during setup finish before any test types into the
        // screen.
        screen = Robolectric.buildActivity(PDH103_DistribucionContinua.class).setup().get();
        idle(3);
    }

    @Test
    public void uniformShowsDensityMeanVarianceAndDeviation() {
        ((EditText) screen.findViewById(R.id.ExtremoInferior)).setText("2");
        ((EditText) screen.findViewById(R.id.ExtremoSuperior)).setText("6");
        screen.findViewById(R.id.resultadoU).performClick();
        idle(1);

        Dialog sheet = ShadowDialog.getLatestDialog();
        // With a = 2 and b = 6: f = 1/4 = 0.25, the mean is (2 + 6)/2 = 4.0, the variance is 16/12
        // = 1.3333, and σ = √1.3333 = 1.1547.
        assertEquals("f(x) = 1/(b-a) = 1/(6.0-2.0) = 0.25", text(sheet, R.id.ResultadoDU));
        // The percentage is the density over one unit of x: 0.25 becomes 25.0%.
        assertEquals(screen.getString(R.string.A18_probabilidad) + "25.0%", text(sheet, R.id.probabilidadResultadoUniforme));
        assertEquals("E(x) = μ = (a+b)/2 = 4.0", text(sheet, R.id.EsperanzaMedia));
        assertEquals("V(x) = σ² = (b-a)²/12 = 1.3333", text(sheet, R.id.VarianzaMostrar));
        assertEquals("σ = 1.1547", text(sheet, R.id.DesviacionEstandarMostrar));
    }

    @Test
    public void aRangeNarrowerThanOneKeepsTheProbabilityAtMostAHundredPercent() {
        ((EditText) screen.findViewById(R.id.ExtremoInferior)).setText("0");
        ((EditText) screen.findViewById(R.id.ExtremoSuperior)).setText("0.5");
        screen.findViewById(R.id.resultadoU).performClick();
        idle(1);

        // f(x) = 2, but a unit interval holds all of [0, 0.5].
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("f(x) = 1/(b-a) = 1/(0.5-0.0) = 2.0", text(sheet, R.id.ResultadoDU));
        assertEquals(screen.getString(R.string.A18_probabilidad) + "100.0%", text(sheet, R.id.probabilidadResultadoUniforme));
    }

    @Test
    public void anEmptyBoundAsksForTheData() {
        ((EditText) screen.findViewById(R.id.ExtremoInferior)).setText("2");
        // Only the lower bound is filled, so the empty upper bound alone triggers the toast.
        screen.findViewById(R.id.resultadoU).performClick();

        assertEquals(screen.getString(R.string.A19_ingresarDatos), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommaDecimalBoundAsksForTheData() {
        ((EditText) screen.findViewById(R.id.ExtremoInferior)).setText("2,5");
        ((EditText) screen.findViewById(R.id.ExtremoSuperior)).setText("6");
        screen.findViewById(R.id.resultadoU).performClick();

        assertEquals(screen.getString(R.string.A19_ingresarDatos), ShadowToast.getTextOfLatestToast());
    }
}
