/*
 * Tests the two-means Z test with known σ. The ActivityController is kept so one test can send the
 * screen through a background-and-return cycle. The pager has a comma-data page, which takes its σ
 * values from a settings dialog, and a summary page filled by enterSummaries. Each test types into
 * activity.currentFragment's view, clicks calcular and checks the report text, including
 * hypothesis choice, tails and interval bounds.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PDH106_PHZ2Medias_ConocidoJobTest extends JobTestBase {

    /**
     * Kept beside the activity so the lifecycle test can pause, stop, restart and resume this same
     * instance.
     */
    private ActivityController<PDH106_PHZ2Medias_Conocido> controller;
    private PDH106_PHZ2Medias_Conocido activity;

    @Before
    public void openScreen() throws Exception {
        controller = Robolectric.buildActivity(PDH106_PHZ2Medias_Conocido.class).setup();
        activity = controller.get();
        idle(3);
    }

    /** D = 0 and α = 0.05; n₁ = 16, x̄₁ = 52, σ₁ = 4; n₂ = 25, x̄₂ = 50, σ₂ = 5. */
    private static void enterSummaries(View page) {
        type(page, R.id.editTextMedia, "0");
        type(page, R.id.N_significancia, "0.05");
        type(page, R.id.editTextMuestra1, "16");
        type(page, R.id.editTextMMuestral1, "52");
        type(page, R.id.editTextDesviacion1, "4");
        type(page, R.id.editTextMuestra2, "25");
        type(page, R.id.editTextMMuestral2, "50");
        type(page, R.id.editTextDesviacion2, "5");
    }

    @Test
    public void commaSamplesWithKnownSigmasRejectEqualMeans() throws Exception {
        // After idle(3) the current fragment is the comma-data page.
        View page = activity.currentFragment.getView();
        type(page, R.id.N_significancia, "0.05");
        type(page, R.id.BoxDatos1, "4, 5, 6");
        type(page, R.id.BoxDatos2, "1, 2, 3");
        // The known σ values live in the settings dialog's own window, so they are typed through
        // its decor view rather than the page. The dialog is dismissed before calculating.
        page.findViewById(R.id.configuraciones).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        type(settings.getWindow().getDecorView(), R.id.Desviacion_conocida1, "1");
        type(settings.getWindow().getDecorView(), R.id.Desviacion_conocida2, "1");
        settings.dismiss();

        page.findViewById(R.id.calcular).performClick();

        // σe = √(1/3 + 1/3) = 0.816, Z = 3/0.816 = 3.674 > Z(α/2) = 1.96; IC = 3 ∓ 1.96·0.816.
        String report = report();
        assertTrue(report, report.contains("Zcal = 3.674"));
        assertTrue(report, report.contains("Z(α/2) = 1.96"));
        assertTrue(report, report.contains("H₀ is rejected"));
        // The means are 5 and 2, a difference of 3, and 1.96·0.816 = 1.6, so the interval reads [
        // 1.4 , 4.6 ].
        assertTrue(report, report.contains("σe = 0.816\n[ 1.4 , 4.6 ]"));
    }

    @Test
    public void summaryPageKeepsTheChosenHypothesisWhenTheScreenComesBack() throws Exception {
        // Passing false switches to the summary page without a scroll animation. idle(1) then lets
        // that page become currentFragment.
        activity.pager.setCurrentItem(1, false);
        idle(1);
        View page = activity.currentFragment.getView();
        type(page, R.id.Prueba_Hipotesis, "H₀: μ₁ - μ₂ ≤ D → Hₐ: μ₁ - μ₂ > D");
        enterSummaries(page);
        // The screen goes to the background, as while the speech input is open, and comes back.
        controller.pause().stop().restart().start().resume();
        idle(1);

        // The page view captured before the lifecycle cycle is clicked. The test therefore relies
        // on the fragment keeping both its view and the right-tailed choice through the restart.
        page.findViewById(R.id.calcular).performClick();

        // Right-tailed: Z = 1.414, p = 1 − Φ(1.414) = 0.079.
        String report = report();
        assertTrue(report, report.contains("Zcal = 1.414"));
        assertTrue(report, report.contains("p-value = 0.079"));
    }

    @Test
    public void leftTailedTestGivesAnUpperBoundForTheDifference() throws Exception {
        activity.pager.setCurrentItem(1, false);
        idle(1);
        View page = activity.currentFragment.getView();
        type(page, R.id.Prueba_Hipotesis, "H₀: μ₁ - μ₂ ≥ D → Hₐ: μ₁ - μ₂ < D");
        // Here the left-tailed form uses Z(α) = 1.645 for a one-sided bound, unlike the two-tailed
        // 1.96.
        enterSummaries(page);

        page.findViewById(R.id.calcular).performClick();

        // Hₐ: μ₁ - μ₂ < D bounds the difference from above: 2 + 1.645·1.414 = 4.326.
        String report = report();
        assertTrue(report, report.contains("σe = 1.414\n[ -∞ , 4.326 ]"));
    }

    @Test
    public void summaryPageAcceptsEqualMeans() throws Exception {
        activity.pager.setCurrentItem(1, false);
        idle(1);
        View page = activity.currentFragment.getView();
        // No hypothesis is chosen, so the default two-tailed form applies, as the doubled tail in
        // the p-value below shows.
        enterSummaries(page);

        page.findViewById(R.id.calcular).performClick();

        // σe = √(16/16 + 25/25) = 1.414, Z = 2/1.414 = 1.414, p = 2(1 − Φ(1.414)) = 0.157 ≥ 0.05.
        String report = report();
        assertTrue(report, report.contains("Zcal = 1.414"));
        assertTrue(report, report.contains("p-value = 0.157"));
        assertTrue(report, report.contains("H₀ is accepted"));
    }
}
