/*
 * Runs the discrete-distribution screen: the binomial form on the first tab and the Poisson form
 * on the second. Each form is filled in, given a tail with a menor or igual click, and computed,
 * and the results are read from the latest dialog. The Poisson form reuses the binomial field ids,
 * so its fields are looked up inside that fragment's own view rather than the activity.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.probability.screens.PoissonFragment;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PDH103_DistribucionDiscretaJobTest extends JobTestBase {

    private PDH103_DistribucionDiscreta screen;

    @Before
    public void openScreen() throws Exception {
        screen = Robolectric.buildActivity(PDH103_DistribucionDiscreta.class).setup().get();
        idle(3);
    }

    @Test
    public void binomialLowerTailShowsTheSumAndMoments() {
        type(screen, R.id.nmuestra, "5");
        type(screen, R.id.nexito, "2");
        type(screen, R.id.pexito, ".5");
        // menor selects the lower tail P(x ≤ k); it is clicked before resultadoB so that the sum
        // covers x = 0 to 2.
        screen.findViewById(R.id.menor).performClick();
        screen.findViewById(R.id.resultadoB).performClick();
        idle(1);

        Dialog sheet = ShadowDialog.getLatestDialog();
        // With n = 5 and p = 0.5, P(x = k) = C(5,k)/32, so the terms 1/32, 5/32 and 10/32 sum to
        // 16/32 = 0.5.
        assertEquals("P(x ≤ 2) = P(x = 0) + ... = 0.5",
                ((TextView) sheet.findViewById(R.id.SumatoriaResultado)).getText().toString());
        // Each term is rounded to four decimals, so 0.03125 shows as 0.0313 and 0.15625 as 0.1563.
        assertEquals("P(x = 0) = 0.0313\nP(x = 1) = 0.1563\nP(x = 2) = 0.3125\n",
                ((TextView) sheet.findViewById(R.id.resultadosVista)).getText().toString());
        // σ = √(n·p·(1−p)) = √(5·0.25) = √1.25 ≈ 1.118.
        assertEquals(screen.getString(R.string.textPoisonDesviacion) + "1.118",
                ((TextView) sheet.findViewById(R.id.DesviacionEstandar)).getText().toString());
    }

    @Test
    public void binomialWithALargeSampleShowsItsProbability() {
        type(screen, R.id.nmuestra, "200");
        type(screen, R.id.nexito, "100");
        type(screen, R.id.pexito, ".5");
        screen.findViewById(R.id.igual).performClick();
        screen.findViewById(R.id.resultadoB).performClick();
        idle(1);

        // C(200, 100) / 2^200 = 0.0563, though 200! is beyond a double.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("P(x = 100) = 0.0563",
                ((TextView) sheet.findViewById(R.id.SumatoriaResultado)).getText().toString());
    }

    @Test
    public void poissonTabSumsTheLowerTail() {
        // Tab index 1 holds the Poisson form; after the idle, the screen's currentFragment refers
        // to it.
        screen.tabLayout.getTabAt(1).select();
        idle(1);
        View page = ((PoissonFragment) screen.currentFragment).requireView();
        ((EditText) page.findViewById(R.id.nmuestra)).setText("4");
        ((EditText) page.findViewById(R.id.nexito)).setText("2");
        page.findViewById(R.id.menor).performClick();
        page.findViewById(R.id.resultadoP).performClick();
        idle(1);

        Dialog sheet = ShadowDialog.getLatestDialog();
        // The 4 typed into nmuestra acts as λ and x = 2, so P(x ≤ 2) = e⁻⁴·(1 + 4 + 8) =
        // 13·0.01832 ≈ 0.2381.
        assertEquals("P(x ≤ 2) = P(x = 0) + ... = 0.2381",
                ((TextView) sheet.findViewById(R.id.SumatoriaResultado)).getText().toString());
        // The Poisson deviation is √λ = √4 = 2.0.
        assertEquals(screen.getString(R.string.textPoisonDesviacion) + "2.0",
                ((TextView) sheet.findViewById(R.id.DesviacionEstandar)).getText().toString());
    }
}
