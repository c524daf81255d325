/*
 * Tests the two-means screen for unknown but equal variances, which pools the two sample
 * deviations. The first pager page takes comma lists and the second takes per-sample summaries.
 * Tests fill the current fragment's view, press calcular, and either search the report or expect
 * the toast. One test chooses a hypothesis from the list dialog, sends the activity through a stop
 * and restart, and checks that the choice is still shown.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDH106_2Z_DesVarIgualesJobTest extends JobTestBase {

    private PDH106_2Z_DesVarIguales activity;

    @Before
    public void openScreen() throws Exception {
        activity = Robolectric.buildActivity(PDH106_2Z_DesVarIguales.class).setup().get();
        idle(3);
    }

    @Test
    public void commaSamplesWithPooledDeviationRejectEqualMeans() throws Exception {
        View page = activity.currentFragment.getView();
        type(page, R.id.N_significancia, "0.05");
        type(page, R.id.BoxDatos1, "4, 5, 6");
        type(page, R.id.BoxDatos2, "1, 2, 3");

        page.findViewById(R.id.calcular).performClick();

        // S₁² = S₂² = 1, Sp = 1, Se = √(2/3) = 0.816, t = 3/0.816 = 3.674 > t(α/2, 4) = 2.776, p = 0.021.
        String report = report();
        assertTrue(report, report.contains("tcal = 3.674"));
        // The pooled degrees of freedom are n₁ + n₂ − 2 = 4, printed as a whole number, unlike the
        // Welch screen's v.
        assertTrue(report, report.contains("t(α/2, 4) = 2.776"));
        assertTrue(report, report.contains("p-value = 0.021"));
        assertTrue(report, report.contains("H₀ is rejected"));
        // The interval 3 ∓ 2.776·0.816 = 3 ∓ 2.267 follows Se on the next line of the report.
        assertTrue(report, report.contains("Se = 0.816\n[ 0.733 , 5.267 ]"));
    }

    @Test
    public void chosenHypothesisIsKeptWhenTheScreenComesBack() {
        // This test builds its own controller, separate from the activity opened in openScreen, so
        // that it can drive the lifecycle.
        ActivityController<PDH106_2Z_DesVarIguales> controller = Robolectric.buildActivity(PDH106_2Z_DesVarIguales.class).setup();
        idle(3);
        View page = controller.get().currentFragment.getView();
        page.findViewById(R.id.Prueba_Hipotesis).performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.dialogListView);
        // Position 2 in the list is the right-tailed hypothesis checked below.
        options.performItemClick(null, 2, 2);

        // away to the camera or the voice input and back
        controller.pause().stop().restart().start().resume();
        idle(1);

        // The page view was taken before the round trip, so the chosen text must survive on that
        // same view.
        assertEquals("H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D",
                ((TextView) page.findViewById(R.id.Prueba_Hipotesis)).getText().toString());
    }

    @Test
    public void summaryPageAsksAgainForADecimalSampleSize() {
        activity.viewPager.setCurrentItem(1, false);
        idle(1);
        View page = activity.currentFragment.getView();
        type(page, R.id.editTextMedia, "0");
        type(page, R.id.N_significancia, "0.05");
        // A sample size of 10.5 is refused with the toast, so sizes must be whole numbers.
        type(page, R.id.editTextMuestra1, "10.5");
        type(page, R.id.editTextMMuestral1, "20");
        type(page, R.id.editTextDesviacion1, "3");
        type(page, R.id.editTextMuestra2, "12");
        type(page, R.id.editTextMMuestral2, "17");
        type(page, R.id.editTextDesviacion2, "4");

        page.findViewById(R.id.calcular).performClick();

        assertEquals(activity.getString(R.string.Regresion_ac_IngresarDatos), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void summaryPageAcceptsEqualMeans() throws Exception {
        activity.viewPager.setCurrentItem(1, false);
        idle(1);
        View page = activity.currentFragment.getView();
        type(page, R.id.editTextMedia, "0");
        type(page, R.id.N_significancia, "0.05");
        type(page, R.id.editTextMuestra1, "10");
        type(page, R.id.editTextMMuestral1, "20");
        type(page, R.id.editTextDesviacion1, "3");
        type(page, R.id.editTextMuestra2, "12");
        type(page, R.id.editTextMMuestral2, "17");
        type(page, R.id.editTextDesviacion2, "4");

        page.findViewById(R.id.calcular).performClick();

        // Sp² = (9·9 + 11·16)/20 = 12.85, Se = 3.585·√(1/10 + 1/12) = 1.535, t = 3/1.535 = 1.955
        // < t(α/2, 20) = 2.086.
        String report = report();
        assertTrue(report, report.contains("tcal = 1.954"));
        // The degrees of freedom are 10 + 12 − 2 = 20.
        assertTrue(report, report.contains("t(α/2, 20) = 2.086"));
        assertTrue(report, report.contains("H₀ is accepted"));
    }
}
