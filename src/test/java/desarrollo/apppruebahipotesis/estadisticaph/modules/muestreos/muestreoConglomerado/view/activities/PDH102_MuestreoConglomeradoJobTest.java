/*
 * Runs the cluster-sampling screen for the sample size needed to estimate a mean, a total or a
 * proportion. enter types n, N and the error B, sets the M option, builds the grid, fills one
 * column per variable and presses Calcular. calculate then reads the exact and the rounded n from
 * the newest dialog. Refused input shows a toast instead, which the tests read from ShadowToast.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDH102_MuestreoConglomeradoJobTest extends JobTestBase {

    private PDH102_MuestreoConglomerado screen;

    @Before
    public void openScreen() throws Exception {
        screen = Robolectric.buildActivity(PDH102_MuestreoConglomerado.class).setup().get();
        idle(3);
    }

    /** Types n, N and B, builds the grid, fills its columns (mi, then yi or ai) and presses Calcular. */
    private void enter(String n, String total, String b, int radio, String[]... columns) {
        ((EditText) screen.findViewById(R.id.CantidadConglomerados)).setText(n);
        ((EditText) screen.findViewById(R.id.TotalConglomerados)).setText(total);
        ((EditText) screen.findViewById(R.id.ErrorEstimacion)).setText(b);
        // A radio of 0 leaves the M option as the screen already has it.
        if (radio != 0) {
            ((RadioButton) screen.findViewById(radio)).setChecked(true);
        }
        screen.findViewById(R.id.resultadoTotal).performClick();
        ViewGroup data = screen.findViewById(R.id.Datos);
        // The grid is the last child of Datos, with one child per column and one EditText per
        // cluster in each.
        ViewGroup grid = (ViewGroup) data.getChildAt(data.getChildCount() - 1);
        for (int c = 0; c < columns.length; c++) {
            for (int r = 0; r < columns[c].length; r++) {
                ((EditText) ((ViewGroup) grid.getChildAt(c)).getChildAt(r)).setText(columns[c][r]);
            }
        }
        screen.findViewById(R.id.Calcular).performClick();
    }

    private String[] calculate(String n, String total, String b, int radio, String[]... columns) {
        enter(n, total, b, radio, columns);
        Dialog result = ShadowDialog.getLatestDialog();
        return new String[] {((TextView) result.findViewById(R.id.tvMuestraConglomerado)).getText().toString(),
                ((TextView) result.findViewById(R.id.tvMuestraConglomeradoAprox)).getText().toString()};
    }

    @Test
    public void meanWithUnknownM() {
        // ȳ = 60/12 = 5 and the mean of mi is 4. The residuals yi - 5·mi are 0, -2 and 2, so s² =
        // 8/2 = 4. D = 0.25·16/4 = 1, so n = 20·4/(20·1 + 4) = 3.3333, shown rounded up as 4.0.
        String[] n = calculate("3", "20", "0.5", R.id.MNoConocida,
                new String[] {"2", "4", "6"}, new String[] {"10", "18", "32"});
        assertEquals("n = 3.3333", n[0]);
        assertEquals("n \u2245 4.0", n[1]);
    }

    @Test
    public void meanWithKnownMNeedsMThenUsesMOverN() {
        enter("3", "20", "0.5", R.id.Mconocida, new String[] {"2", "4", "6"}, new String[] {"10", "18", "32"});
        // Choosing known M without typing M is refused; the grid keeps its values for the second
        // Calcular.
        assertEquals(screen.getString(R.string.A19_ingresarDatos), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.MKnow)).setText("40");
        screen.findViewById(R.id.Calcular).performClick();
        // M/N = 2, D = 0.25, n = 20*4/(20*0.25 + 4)
        TextView n = ShadowDialog.getLatestDialog().findViewById(R.id.tvMuestraConglomerado);
        assertEquals("n = 8.8889", n.getText().toString());
    }

    @Test
    public void meanAsksAgainForALonePointAsError() {
        enter("3", "20", ".", R.id.MNoConocida, new String[] {"2", "4", "6"}, new String[] {"10", "18", "32"});
        assertEquals(screen.getString(R.string.A19_ingresarDatos), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void total() {
        choose(screen, R.string.A9_ConglomeradoEstimarTotal);
        // In the total case B = 40 gives D = 1600/(4·400) = 1, the same as the mean case, so n is
        // again 3.3333.
        String[] n = calculate("3", "20", "40", 0,
                new String[] {"2", "4", "6"}, new String[] {"10", "18", "32"});
        assertEquals("n = 3.3333", n[0]);
    }

    @Test
    public void proportion() {
        choose(screen, R.string.A9_ConglomeradoProporcion);
        // p = 10/20 = 0.5, and the residuals ai - 0.5·mi are -1 and 1, so s² = 2. D = 0.01·100/4 =
        // 0.25, so n = 50·2/(50·0.25 + 2) = 6.8966, shown rounded up as 7.0.
        String[] n = calculate("2", "50", "0.1", R.id.MNoConocida,
                new String[] {"10", "10"}, new String[] {"4", "6"});
        assertEquals("n = 6.8966", n[0]);
        assertEquals("n \u2245 7.0", n[1]);
    }
}
