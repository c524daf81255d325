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
public class PDH105_TablaFJobTest {

    private PDH105_TablaF screen;

    @Before
    public void openScreen() throws Exception {
        ProgramTour.installProviders(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(PDH105_TablaF.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void fAndDegreesOfFreedomGiveTheUpperTail() {
        type(R.id.et_f, "3");
        type(R.id.et_Num, "4");
        type(R.id.et_Den, "6");
        screen.findViewById(R.id.calcular).performClick();

        assertEquals("p = 0.1111", shown(R.id.ResultadoF));
    }

    @Test
    public void alphaAndDegreesOfFreedomGiveTheCriticalF() {
        type(R.id.et_FisherNS, "0.05");
        type(R.id.et_Fisher_GradosLibertadM, "4");
        type(R.id.et_Fisher_GradosLibertadN, "6");

        assertEquals("4.5337", shown(R.id.ValorResultado));
    }
}
