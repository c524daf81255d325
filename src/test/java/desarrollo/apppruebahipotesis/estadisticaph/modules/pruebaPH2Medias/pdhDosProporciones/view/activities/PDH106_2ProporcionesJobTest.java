/*
 * Exercises the two-proportion test screen. setup plus idle(3) lets the deferred setup bind the
 * fields and the in-app keyboard. enterSamples fills α = 0.05, D = 0 and the samples 30/100 and
 * 20/100, and each test clicks calcular and searches the report text. The separate-variance path
 * is the one used unless Agrupada is clicked.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PDH106_2ProporcionesJobTest extends JobTestBase {

    private PDH106_2Proporciones activity;

    @Before
    public void openScreen() throws Exception {
        activity = Robolectric.buildActivity(PDH106_2Proporciones.class).setup().get();
        idle(3);
    }

    private void enterSamples() {
        // Fields are typed through containerView, the view that setup fades in, so they are found
        // only once setup has bound it.
        View screen = activity.containerView;
        type(screen, R.id.N_significancia, "0.05");
        type(screen, R.id.PropHipotetica, "0");
        type(screen, R.id.Deseado1, "30");
        type(screen, R.id.Muestra1, "100");
        type(screen, R.id.Deseado2, "20");
        type(screen, R.id.Muestra2, "100");
    }

    @Test
    public void theInAppKeyboardTypesTheSignificanceLevel() {
        EditText alpha = activity.findViewById(R.id.N_significancia);
        // Another field is focused first so that focusing alpha is a real focus change, which
        // fires the listener that binds the keyboard to alpha.
        activity.findViewById(R.id.Deseado1).requestFocus();
        alpha.requestFocus();

        activity.keyboard.findViewById(R.id.Point).performClick();
        activity.keyboard.findViewById(R.id.Number5).performClick();

        assertEquals(".5", alpha.getText().toString());
        // Also confirms that the system keyboard stays off for this field.
        assertFalse(alpha.getShowSoftInputOnFocus());
    }

    @Test
    public void separateVariancesAcceptEqualProportions() throws Exception {
        enterSamples();

        activity.findViewById(R.id.calcular).performClick();

        // p̂₁ = 0.3, p̂₂ = 0.2: σe = √(0.21/100 + 0.16/100) = 0.061, Z = 0.1/0.061 = 1.644 < 1.96,
        // p = 0.100; IC = 0.1 ∓ 1.96·0.061.
        String report = report();
        // The default hypothesis is two-tailed: p = 2(1 − Φ(1.644)) = 0.100, above α, so H₀ is
        // accepted.
        assertTrue(report, report.contains("Zcal = 1.644"));
        assertTrue(report, report.contains("p-value = 0.100"));
        assertTrue(report, report.contains("H₀ is accepted"));
        assertTrue(report, report.contains("-0.019 ≤ p̅₁-p̅₂ ≤ 0.219"));
    }

    @Test
    public void rightTailedTestKeepsTheNinetyFivePercentInterval() throws Exception {
        enterSamples();
        type(activity, R.id.Prueba_Hipotesis, "H₀: p₁ - p₂ ≤ D → Hₐ: p₁ - p₂ > D");

        activity.findViewById(R.id.calcular).performClick();

        // The test compares Z = 1.644 with Z(α) = 1.645, but the 95% interval still takes
        // Z(α/2) = 1.96: IC = 0.1 ∓ 1.96·0.061.
        String report = report();
        assertTrue(report, report.contains("Z(α) = 1.645"));
        assertTrue(report, report.contains("-0.019 ≤ p̅₁-p̅₂ ≤ 0.219"));
    }

    @Test
    public void pooledProportionGivesItsOwnStatistic() throws Exception {
        enterSamples();
        // Agrupada switches to the pooled estimate. The other tests leave Separada in effect
        // without clicking it.
        activity.findViewById(R.id.Agrupada).performClick();

        activity.findViewById(R.id.calcular).performClick();

        // p̄ = 50/200 = 0.25: σ = √(0.1875·(1/100 + 1/100)) = 0.0612, Z = 0.1/0.0612 = 1.633, p = 0.102.
        String report = report();
        assertTrue(report, report.contains("p̅ = 0.25"));
        assertTrue(report, report.contains("Zcal = 1.633"));
        assertTrue(report, report.contains("p-value = 0.102"));
    }
}
