package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDH104_UnaProporcionJobTest {

    @Before
    public void startProgram() throws Exception {
        ProgramTour.installProviders(RuntimeEnvironment.getApplication());
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The calculation runs on the activity's executor and posts the dialog to the main looper. */
    private static Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            idle(100);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void type(PDH104_UnaProporcion activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void twoSidedTestRejectsAndShowsTheInterval() throws Exception {
        PDH104_UnaProporcion activity = Robolectric.buildActivity(PDH104_UnaProporcion.class).setup().get();
        idle(3000);
        type(activity, R.id.N_significancia, "0.05");
        type(activity, R.id.PropHipotetica, "0.5");
        type(activity, R.id.cant_deseado, "12");
        type(activity, R.id.n_muestra, "40");

        activity.findViewById(R.id.calcular).performClick();
        Dialog result = awaitDialog();

        assertNotNull(result);
        assertEquals("Zcal = -2.53\np-value = 0.011", text(result, R.id.tv_aplicarFormula).split(":\n")[1]);
        assertTrue(text(result, R.id.tv_conclusiones).contains("-1.96 > -2.53"));
        assertTrue(text(result, R.id.tv_otros).contains("[0.157985, 0.442015]"));
    }

    @Test
    public void moreSuccessesThanTrialsIsRefused() {
        PDH104_UnaProporcion activity = Robolectric.buildActivity(PDH104_UnaProporcion.class).setup().get();
        idle(3000);
        type(activity, R.id.N_significancia, "0.05");
        type(activity, R.id.PropHipotetica, "0.5");
        type(activity, R.id.cant_deseado, "12");
        type(activity, R.id.n_muestra, "12");

        activity.findViewById(R.id.calcular).performClick();
        idle(500);

        assertEquals("x > n Not", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
