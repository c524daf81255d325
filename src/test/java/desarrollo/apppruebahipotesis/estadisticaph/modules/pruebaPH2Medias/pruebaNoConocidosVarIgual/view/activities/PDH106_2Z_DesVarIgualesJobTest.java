package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

@RunWith(RobolectricTestRunner.class)
public class PDH106_2Z_DesVarIgualesJobTest {

    private PDH106_2Z_DesVarIguales activity;

    @Before
    public void openScreen() throws Exception {
        ProgramTour.installProviders(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(PDH106_2Z_DesVarIguales.class).setup().get();
        idle(3);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Waits for the background test to post its full-screen report and returns the report's texts. */
    private static String report() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.P_Simple) != null) {
                StringBuilder texts = new StringBuilder();
                collect(dialog.findViewById(R.id.P_Simple), texts);
                return texts.toString();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no report");
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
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
        assertTrue(report, report.contains("t(α/2, 4) = 2.776"));
        assertTrue(report, report.contains("p-value = 0.021"));
        assertTrue(report, report.contains("H₀ is rejected"));
        assertTrue(report, report.contains("Se = 0.816\n[ 0.733 , 5.267 ]"));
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
        assertTrue(report, report.contains("t(α/2, 20) = 2.086"));
        assertTrue(report, report.contains("H₀ is accepted"));
    }
}
