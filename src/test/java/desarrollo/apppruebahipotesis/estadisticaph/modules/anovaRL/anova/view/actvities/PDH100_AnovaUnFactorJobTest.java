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
        String[][] groups = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}};
        for (int column = 0; column < 3; column++) {
            for (int row = 0; row < 3; row++) {
                enter(screen, row, column, groups[column][row]);
            }
        }
        screen.alphaInput.setText("0.05");
        screen.findViewById(R.id.calcular).performClick();
        idleWhileWorking(3);

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("27.000", ((TextView) result.findViewById(R.id.ANOVA_TestF)).getText().toString());
        assertEquals("54.000", ((TextView) result.findViewById(R.id.ANOVA_SCuadrados)).getText().toString());
        assertEquals("6.000", ((TextView) result.findViewById(R.id.ANOVA_SCuadradosError)).getText().toString());
        assertEquals("0.001", ((TextView) result.findViewById(R.id.ANOVA_P_value)).getText().toString());
        assertEquals("5.1433", ((TextView) result.findViewById(R.id.ValorResultado)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.A1_ANOVA_Conclusion1)).getText().toString()
                .startsWith(screen.getString(R.string.ANOVA_1Alterna)));

        screen.findViewById(R.id.limpiar).performClick();
        idleWhileWorking(1);
        screen.findViewById(R.id.historial).performClick();
        idleWhileWorking(1);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("Group 1 = 1,2,3\nGroup 2 = 4,5,6\nGroup 3 = 7,8,9", ((TextView) row.findViewById(R.id.vista_muestra)).getText().toString());
        assertEquals("\u03b1 = 0.05\nF(0.05, 2, 6) = 5.1433", ((TextView) row.findViewById(R.id.AtributosImportantes)).getText().toString());

        // Recovering the saved run puts the groups back in their columns: the same F comes out.
        row.findViewById(R.id.recuperarDatos).performClick();
        idleWhileWorking(1);
        screen.findViewById(R.id.calcular).performClick();
        idleWhileWorking(3);
        assertEquals("27.000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ANOVA_TestF)).getText().toString());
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
