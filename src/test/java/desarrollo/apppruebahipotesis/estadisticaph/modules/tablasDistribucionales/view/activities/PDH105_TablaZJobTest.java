package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class PDH105_TablaZJobTest {

    private PDH105_TablaZ screen;

    @Before
    public void openScreen() throws Exception {
        ProgramTour.installProviders(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(PDH105_TablaZ.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void zGivesTheTailProbabilities() {
        ((EditText) screen.findViewById(R.id.et_Z)).setText("1.96");
        screen.findViewById(R.id.bilateral).performClick();
        screen.findViewById(R.id.calcular).performClick();
        assertEquals("p = 0.05", shown(R.id.ResultadoZ));

        screen.findViewById(R.id.izquierda).performClick();
        screen.findViewById(R.id.calcular).performClick();
        assertEquals("p = 0.975", shown(R.id.ResultadoZ));
    }

    @Test
    public void alphaGivesTheCriticalZ() {
        ((EditText) screen.findViewById(R.id.et_NormalNV)).setText("0.025");

        assertEquals("+1.96", shown(R.id.ValorDenominador));
        assertEquals("1.96", shown(R.id.ValorResultado));
    }
}
