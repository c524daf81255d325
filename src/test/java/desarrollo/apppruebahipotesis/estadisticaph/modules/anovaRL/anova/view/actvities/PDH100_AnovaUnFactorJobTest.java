/*
 * Runs the one-factor ANOVA screen end to end: renames a group, enters three groups of unequal
 * size, calculates and checks the result dialog, then opens the screen again and recovers the
 * saved run from history to get the same F. A second test checks that α = 0 is refused with a
 * toast.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDH100_AnovaUnFactorJobTest extends JobTestBase {

    /**
     * Tapping a cell selects it, the value is typed into searchInput, and btnEnter puts it in
     * place before the wait.
     */
    private static void enter(PDH100_AnovaUnFactor screen, int row, int column, String value) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.tableRecyclerView);
        ViewGroup line = (ViewGroup) grid.findViewHolderForAdapterPosition(row).itemView;
        line.getChildAt(column).performClick();
        screen.searchInput.setText(value);
        screen.findViewById(R.id.btnEnter).performClick();
        idleWhileWorking(1);
    }

    @Test
    public void threeGroupsGiveTheFTestAndItsConclusionAndCanBeRecovered() throws Exception {
        PDH100_AnovaUnFactor screen = Robolectric.buildActivity(PDH100_AnovaUnFactor.class).setup().get();
        idleWhileWorking(3);
        // Group 1 renamed by tapping its header.
        screen.resultContainer.getChildAt(0).performClick();
        screen.searchInput.setText("Planta A");
        screen.actionLabel.performClick();
        // Group means 13.9, 16.7 and 11.74 with N = 12 and grand mean 13.7 give a between sum of
        // 4·0.2² + 3·3.0² + 5·1.96² = 46.368 and a within sum of 3.7 + 2.34 + 2.052 = 8.092, so F
        // = (46.368/2)/(8.092/9) = 23.184/0.899 = 25.785.
        String[][] groups = {{"12.5", "14.1", "13.8", "15.2"}, {"16.4", "17.9", "15.8"}, {"11.2", "10.9", "12.7", "11.8", "12.1"}};
        for (int column = 0; column < 3; column++) {
            for (int row = 0; row < groups[column].length; row++) {
                enter(screen, row, column, groups[column][row]);
            }
        }
        screen.alphaInput.setText("0.05");
        screen.findViewById(R.id.calcular).performClick();
        idleWhileWorking(3);

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("25.785", text(result, R.id.ANOVA_TestF));
        assertEquals("46.368", text(result, R.id.ANOVA_SCuadrados));
        assertEquals("8.092", text(result, R.id.ANOVA_SCuadradosError));
        assertEquals("0.000", text(result, R.id.ANOVA_P_value));
        // 4.2565 is the table F for α = 0.05 with 2 and 9 df; 25.785 lies far above it, and p
        // rounds to 0.000 at three decimals.
        assertEquals("4.2565", text(result, R.id.ValorResultado));
        // The working line shows the MSCR that F uses: SCR/(N-k) with N the values entered, not k times the longest group.
        assertEquals("SCE/GLN:\nMSCR = 0.899", text(result, R.id.tv_MSCR));
        assertEquals("Planta A", text(result, R.id.Tabla_grupos_grupos));
        assertTrue(text(result, R.id.A1_ANOVA_Conclusion1).startsWith(screen.getString(R.string.ANOVA_1Alterna)));

        // A later visit recovers the saved run from the history, with its group names.
        screen = Robolectric.buildActivity(PDH100_AnovaUnFactor.class).setup().get();
        idleWhileWorking(3);
        screen.findViewById(R.id.historial).performClick();
        idleWhileWorking(1);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
        // The dialog's RecyclerView has no children until it is measured and laid out by hand.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        // The unrenamed second group keeps the default label Group 2.
        assertTrue(((TextView) row.findViewById(R.id.vista_muestra)).getText().toString().startsWith("Planta A = 12.5,14.1,13.8,15.2,\nGroup 2"));
        assertEquals("\u03b1 = 0.05\nF(0.05, 2, 9) = 4.2565", ((TextView) row.findViewById(R.id.AtributosImportantes)).getText().toString());

        // Recovering refills the grid and group names, so a fresh calculate gives the same F and
        // first group name.
        row.findViewById(R.id.recuperarDatos).performClick();
        idleWhileWorking(1);
        screen.findViewById(R.id.calcular).performClick();
        idleWhileWorking(3);
        result = ShadowDialog.getLatestDialog();
        assertEquals("25.785", text(result, R.id.ANOVA_TestF));
        assertEquals("Planta A", text(result, R.id.Tabla_grupos_grupos));
    }

    @Test
    public void aSignificanceLevelOutOfRangeIsRefused() throws Exception {
        PDH100_AnovaUnFactor screen = Robolectric.buildActivity(PDH100_AnovaUnFactor.class).setup().get();
        idleWhileWorking(3);
        screen.alphaInput.setText("0");
        screen.findViewById(R.id.calcular).performClick();
        idleWhileWorking(1);

        assertEquals(screen.getString(R.string.verificaNS), ShadowToast.getTextOfLatestToast());
    }
}
