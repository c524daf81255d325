package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class PDH102_MuestreoSimpleJobTest {

    private PDH102_MuestreoSimple screen;

    @Before
    public void openScreen() throws Exception {
        ProgramTour.installProviders(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(PDH102_MuestreoSimple.class).setup().get();
        idle(3);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String result() {
        return ((TextView) screen.findViewById(R.id.A1MSP_MuestraCal)).getText().toString();
    }

    private void choose(int label) {
        screen.findViewById(R.id.tipoMuestreo).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialogListView);
        for (int i = 0; i < list.getCount(); i++) {
            if (screen.getString(label).equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        idle(1);
    }

    @Test
    public void proportionWithKnownPopulationIsComputedSavedAndListed() {
        type(R.id.A1MSP_NC, "0.95");
        type(R.id.A1MSP_Heter, "0.5");
        type(R.id.A1MSP_MargenE, "5");
        type(R.id.A1MSP_PobN, "1000");
        assertEquals("278", result());

        screen.findViewById(R.id.guardar).performClick();
        screen.findViewById(R.id.guardados).performClick();
        idle(1);
        Dialog history = ShadowDialog.getLatestDialog();
        RecyclerView rows = history.findViewById(R.id.recycleview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView row = rows.getChildAt(0).findViewById(R.id.vista_muestra);
        assertTrue(row.getText().toString(), row.getText().toString().startsWith("n = 278 \u2192 Z(0.05/2) = 1.96"));
    }

    @Test
    public void meanWithUnknownPopulation() {
        choose(R.string.A9_SimpleNoPoblacion);
        type(R.id.MST1zNormal, "0.95");
        type(R.id.MST1desviacionE, "10");
        type(R.id.MST1error, "2");
        assertEquals("96", result());
    }

    @Test
    public void meanWithKnownPopulation() {
        choose(R.string.A9_SimplePoblacion);
        type(R.id.MST1zNormal, "0.95");
        type(R.id.MST1desviacionE, "10");
        type(R.id.MST1error, "2");
        type(R.id.PoblacionN, "500");
        assertEquals("81", result());
    }

    @Test
    public void proportionWithUnknownPopulation() {
        choose(R.string.A9_SimplePropNoN);
        type(R.id.MSP1zNormal, "0.95");
        type(R.id.MSP1Proporcion, "0.5");
        type(R.id.MSP1error, "5");
        assertEquals("384", result());
    }
}
