package desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import desarrollo.apppruebahipotesis.estadisticaph.ProgramTour;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDH103_DistribucionContinuaJobTest {

    private PDH103_DistribucionContinua screen;

    @Before
    public void openScreen() throws Exception {
        ProgramTour.installProviders(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(PDH103_DistribucionContinua.class).setup().get();
        idle(3);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String shown(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void uniformShowsDensityMeanVarianceAndDeviation() {
        ((EditText) screen.findViewById(R.id.ExtremoInferior)).setText("2");
        ((EditText) screen.findViewById(R.id.ExtremoSuperior)).setText("6");
        screen.findViewById(R.id.resultadoU).performClick();
        idle(1);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("f(x) = 1/(b-a) = 1/(6.0-2.0) = 0.25", shown(sheet, R.id.ResultadoDU));
        assertEquals(screen.getString(R.string.A18_probabilidad) + "25.0%", shown(sheet, R.id.probabilidadResultadoUniforme));
        assertEquals("E(x) = μ = (a+b)/2 = 4.0", shown(sheet, R.id.EsperanzaMedia));
        assertEquals("V(x) = σ² = (b-a)²/12 = 1.3333", shown(sheet, R.id.VarianzaMostrar));
        assertEquals("σ = 1.1547", shown(sheet, R.id.DesviacionEstandarMostrar));
    }

    @Test
    public void anEmptyBoundAsksForTheData() {
        ((EditText) screen.findViewById(R.id.ExtremoInferior)).setText("2");
        screen.findViewById(R.id.resultadoU).performClick();

        assertEquals(screen.getString(R.string.A19_ingresarDatos), ShadowToast.getTextOfLatestToast());
    }
}
