/*
 * Tests the one-proportion hypothesis screen. The significance level, the hypothesized proportion,
 * the count of successes and the sample size are typed in and calcular is pressed; the outcome is
 * either a result alert dialog or a refusal toast. Each test builds its own activity and waits
 * before typing.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDH104_UnaProporcionJobTest extends JobTestBase {

    @Test
    public void twoSidedTestRejectsAndShowsTheInterval() throws Exception {
        PDH104_UnaProporcion activity = Robolectric.buildActivity(PDH104_UnaProporcion.class).setup().get();
        idleMillis(3000);
        type(activity, R.id.N_significancia, "0.05");
        type(activity, R.id.PropHipotetica, "0.5");
        type(activity, R.id.cant_deseado, "12");
        type(activity, R.id.n_muestra, "40");

        activity.findViewById(R.id.calcular).performClick();
        Dialog result = awaitAlertDialog(100);

        assertNotNull(result);
        // p̂ = 12/40 = 0.3 and Z = (0.3 − 0.5)/√(0.25/40) = −2.53, with a two-sided p of 0.011.
        // The split keeps only what follows the first colon and line break.
        assertEquals("Zcal = -2.53\np-value = 0.011", text(result, R.id.tv_aplicarFormula).split(":\n")[1]);
        assertTrue(text(result, R.id.tv_conclusiones).contains("-1.96 > -2.53"));
        // The interval is built around p̂ rather than the hypothesized 0.5: 0.3 ∓ 1.96·√(0.21/40)
        // = 0.3 ∓ 0.142015.
        assertTrue(text(result, R.id.tv_otros).contains("[0.157985, 0.442015]"));
    }

    @Test
    public void moreSuccessesThanTrialsIsRefused() {
        PDH104_UnaProporcion activity = Robolectric.buildActivity(PDH104_UnaProporcion.class).setup().get();
        idleMillis(3000);
        type(activity, R.id.N_significancia, "0.05");
        type(activity, R.id.PropHipotetica, "0.5");
        type(activity, R.id.cant_deseado, "12");
        // x equals n here and the screen still refuses, so the refusal covers x = n as well as x >
        // n.
        type(activity, R.id.n_muestra, "12");

        activity.findViewById(R.id.calcular).performClick();
        idleMillis(500);

        assertEquals("x > n Not", ShadowToast.getTextOfLatestToast());
        // No result dialog appeared, so the calculation stopped at the check.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
