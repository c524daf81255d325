/*
 * Tests the two-means screen for unknown, unequal variances with Welch degrees of freedom. The
 * first pager page takes both samples as comma-separated lists. The second takes D, α and each
 * sample's size, mean and deviation. Each test fills the current fragment's view, presses
 * calcular, and either searches the report or expects the ask-for-data toast.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDH106_2Z_DesVarDifJobTest extends JobTestBase {

    private PDH106_2Z_DesVarDif activity;

    @Before
    public void openScreen() throws Exception {
        activity = Robolectric.buildActivity(PDH106_2Z_DesVarDif.class).setup().get();
        idle(3);
    }

    @Test
    public void commaSamplesWithWelchDegreesAcceptEqualMeans() throws Exception {
        // The comma-list page is current right after opening, so currentFragment gives its view.
        View page = activity.currentFragment.getView();
        type(page, R.id.N_significancia, "0.05");
        type(page, R.id.BoxDatos1, "12, 15, 18, 9, 6, 10, 14, 8, 5, 11, 2");
        type(page, R.id.BoxDatos2, "4, 11, 8, 7, 7, 5");

        page.findViewById(R.id.calcular).performClick();

        // x̄₁ = 10, S₁² = 22, x̄₂ = 7, S₂² = 6: Se = √(22/11 + 6/6) = 1.732, t = 3/1.732 = 1.732,
        // v = 9/(4/10 + 1/5) = 15, t(α/2, 15) = 2.131, p = 0.104.
        String report = report();
        // The degrees of freedom are printed unrounded, so v = 15 shows as 15.0, and the critical
        // value carries the same figure.
        assertTrue(report, report.contains("Degrees of freedom(v) = 15.0"));
        assertTrue(report, report.contains("tcal = 1.732"));
        assertTrue(report, report.contains("t(α/2, 15.0) = 2.131"));
        assertTrue(report, report.contains("p-value = 0.104"));
        assertTrue(report, report.contains("H₀ is accepted"));
        // 3 ∓ 2.131·1.732 = 3 ∓ 3.692.
        assertTrue(report, report.contains("[ -0.692 , 6.692 ]"));
    }

    @Test
    public void summaryPageAsksAgainForALonePointAsD() {
        // Moving to page 1 and idling lets currentFragment refer to the summary page before its
        // view is read.
        activity.viewPager.setCurrentItem(1, false);
        idle(1);
        View page = activity.currentFragment.getView();
        // D is a lone ".", which is refused with the toast even though every other field holds a
        // valid number.
        type(page, R.id.editTextMedia, ".");
        type(page, R.id.N_significancia, "0.05");
        type(page, R.id.editTextMuestra1, "9");
        type(page, R.id.editTextMMuestral1, "25");
        type(page, R.id.editTextDesviacion1, "6");
        type(page, R.id.editTextMuestra2, "16");
        type(page, R.id.editTextMMuestral2, "20");
        type(page, R.id.editTextDesviacion2, "2");

        page.findViewById(R.id.calcular).performClick();

        assertEquals(activity.getString(R.string.Regresion_ac_IngresarDatos), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void summaryPageRejectsEqualMeans() throws Exception {
        activity.viewPager.setCurrentItem(1, false);
        idle(1);
        View page = activity.currentFragment.getView();
        // With D = 0, t = (25 − 20 − 0)/Se.
        type(page, R.id.editTextMedia, "0");
        type(page, R.id.N_significancia, "0.05");
        type(page, R.id.editTextMuestra1, "9");
        type(page, R.id.editTextMMuestral1, "25");
        type(page, R.id.editTextDesviacion1, "6");
        type(page, R.id.editTextMuestra2, "16");
        type(page, R.id.editTextMMuestral2, "20");
        type(page, R.id.editTextDesviacion2, "2");

        page.findViewById(R.id.calcular).performClick();

        // a₁ = 36/9 = 4, a₂ = 4/16 = 0.25: Se = √4.25 = 2.062, t = 5/2.062 = 2.425,
        // v = 4.25²/(4²/8 + 0.25²/15) = 9.012 (9 for the p-value), t(α/2, 9.012) = 2.262, p = 0.038.
        String report = report();
        assertTrue(report, report.contains("tcal = 2.425"));
        assertTrue(report, report.contains("Degrees of freedom(v) = 9.012"));
        assertTrue(report, report.contains("t(α/2, 9.012) = 2.262"));
        assertTrue(report, report.contains("p-value = 0.038"));
        assertTrue(report, report.contains("H₀ is rejected"));
    }
}
