/*
 * Drives the linear regression screen as a user would: fills the grid cell by cell, sets the
 * confidence level, presses calculate and reads the result dialog. The points (1,3), (2,5), (3,6),
 * (4,9) give x̄ = 2.5, ȳ = 5.75, Sxy = 9.5, Sxx = 5 and Syy = 18.75, from which every asserted
 * figure follows. A second test checks the toast for an empty confidence level.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen size gives the grid room to lay out the rows findViewHolderForAdapterPosition
 * must find; a row not laid out gives null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PDH100_RegresionLinealJobTest extends JobTestBase {

    /**
     * Tapping a cell selects it, the value goes into secondInput, and the click on resultLabel
     * commits it before the wait.
     */
    private static void enter(PDH100_RegresionLineal screen, int row, int column, String value) throws Exception {
        ViewGroup line = (ViewGroup) screen.recyclerView.findViewHolderForAdapterPosition(row).itemView;
        line.getChildAt(column).performClick();
        screen.secondInput.setText(value);
        screen.resultLabel.performClick();
        idleWhileWorking(1);
    }

    @Test
    public void fourPointsGiveTheLineAndItsCorrelation() throws Exception {
        PDH100_RegresionLineal screen = Robolectric.buildActivity(PDH100_RegresionLineal.class).setup().get();
        idleWhileWorking(3);
        String[][] points = {{"1", "3"}, {"2", "5"}, {"3", "6"}, {"4", "9"}};
        for (int row = 0; row < points.length; row++) {
            enter(screen, row, 0, points[row][0]);
            enter(screen, row, 1, points[row][1]);
        }
        // A confidence of 0.95 makes α = 0.05, the level in FT(0.05, 1, 2).
        screen.valueInput.setText("0.95");
        screen.findViewById(R.id.calcular).performClick();
        idleWhileWorking(3);

        Dialog result = ShadowDialog.getLatestDialog();
        // m = 9.5/5 = 1.9 and b = 5.75 − 1.9 × 2.5 = 1.0; the explained sum 1.9 × 9.5 = 18.05
        // gives R² = 18.05/18.75 = 0.9627 and F = 18.05/(0.7/2) = 51.5714.
        assertEquals("ŷ = 1.9x + 1.0", text(result, R.id.ecuacionRL));
        assertTrue(text(result, R.id.tv_valorRyR2).startsWith("R = 0.9812 ➨  R² = 0.9627\n"));
        assertTrue(text(result, R.id.calculosF).contains("FT(0.05, 1, 2) = 18.5127"));
        assertTrue(text(result, R.id.calculosF).contains("FC = 51.5714"));
        // Both cards are √(SCE/(n−2)) = √(0.7/2); the standard errors of b and m come from it.
        StringBuilder cards = new StringBuilder();
        collect(result.findViewById(R.id.MasDatosLinear), cards);
        assertTrue(cards.toString(), cards.toString().contains("Sx/y = 0.5916\n"));
        assertTrue(cards.toString(), cards.toString().contains("Sr = 0.5916\n"));
        StringBuilder coefficients = new StringBuilder();
        collect(result.findViewById(R.id.TableResultados), coefficients);
        // 0.7246 = 0.5916 × √(1/4 + 2.5²/5) is the standard error of b, and 0.2646 = 0.5916/√5
        // that of m.
        assertTrue(coefficients.toString(), coefficients.toString().contains("\n0.7246\n"));
        assertTrue(coefficients.toString(), coefficients.toString().contains("\n0.2646\n"));
    }

    @Test
    public void withoutAConfidenceLevelItAsksForTheData() throws Exception {
        PDH100_RegresionLineal screen = Robolectric.buildActivity(PDH100_RegresionLineal.class).setup().get();
        idleWhileWorking(3);
        screen.valueInput.setText("");
        screen.findViewById(R.id.calcular).performClick();
        idleWhileWorking(1);

        assertEquals(screen.getString(R.string.Regresion_ac_IngresarDatos), ShadowToast.getTextOfLatestToast());
    }
}
