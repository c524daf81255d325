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
public class PDH105_TablaTJobTest {

    private PDH105_TablaT screen;

    @Before
    public void openScreen() throws Exception {
        ProgramTour.installProviders(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(PDH105_TablaT.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tAndDegreesOfFreedomGiveTheTailProbabilities() {
        type(R.id.et_t, "2");
        type(R.id.et_gradoLibertad, "2");
        screen.findViewById(R.id.bilateral).performClick();
        screen.findViewById(R.id.calcular).performClick();
        assertEquals("p = 0.1835", shown(R.id.Resultadot));

        screen.findViewById(R.id.derecha).performClick();
        screen.findViewById(R.id.calcular).performClick();
        assertEquals("p = 0.0918", shown(R.id.Resultadot));
    }

    @Test
    public void alphaAndDegreesOfFreedomGiveTheCriticalT() {
        type(R.id.et_StudentNS, "0.05");
        type(R.id.C_Student_GradosLibertad, "5");

        assertEquals("2.5706", shown(R.id.ValorResultado));
    }
}
