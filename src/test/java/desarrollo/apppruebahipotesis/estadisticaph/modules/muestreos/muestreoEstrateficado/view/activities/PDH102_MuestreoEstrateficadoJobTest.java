/*
 * Runs the stratified-sampling screen for the sample size of a mean, a total or a proportion, and
 * for Neyman and optimal allocation. calculate types k and B, sets the radios, builds the grid
 * with the button of the chosen case and fills one column per variable. The columns are Ni, then
 * the spread or p, then weights or costs. It returns the exact and the rounded n from the newest
 * dialog. One test saves a result and loads it from the saved list back into the grid.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PDH102_MuestreoEstrateficadoJobTest extends JobTestBase {

    private PDH102_MuestreoEstrateficado screen;

    @Before
    public void openScreen() throws Exception {
        screen = Robolectric.buildActivity(PDH102_MuestreoEstrateficado.class).setup().get();
        idle(3);
    }

    /** Types k and B, checks the radios, builds the grid and fills it one column (variable) at a time. */
    private String[] calculate(String k, String b, int[] radios, int gridButton, String[]... columns) {
        ((EditText) screen.findViewById(R.id.CantidadEstratos)).setText(k);
        ((EditText) screen.findViewById(R.id.ErrorEstimacion)).setText(b);
        for (int radio : radios) {
            ((RadioButton) screen.findViewById(radio)).setChecked(true);
        }
        screen.findViewById(gridButton).performClick();
        ViewGroup data = screen.findViewById(R.id.Datos);
        // The grid is the last child of Datos; its child c is column c, and that column's child s
        // is stratum s.
        ViewGroup grid = (ViewGroup) data.getChildAt(data.getChildCount() - 1);
        for (int c = 0; c < columns.length; c++) {
            for (int s = 0; s < columns[c].length; s++) {
                ((EditText) ((ViewGroup) grid.getChildAt(c)).getChildAt(s)).setText(columns[c][s]);
            }
        }
        screen.findViewById(R.id.Calcular).performClick();
        Dialog result = ShadowDialog.getLatestDialog();
        return new String[] {((TextView) result.findViewById(R.id.ValorNET1)).getText().toString(),
                ((TextView) result.findViewById(R.id.ValorNET1Aprox)).getText().toString()};
    }

    @Test
    public void meanWithUnknownWeights() {
        // N = 300 and D = 2²/4 = 1. Taking the weights as Ni/N, n = 300·(100·25 + 200·36)/(90000 +
        // 9700) = 2910000/99700 = 29.1876.
        String[] n = calculate("2", "2", new int[] {R.id.WiNoConocido}, R.id.resultadoETE1,
                new String[] {"100", "200"}, new String[] {"25", "36"});
        assertEquals("n = 29.1876", n[0]);
        assertEquals("n \u2245 30.0", n[1]);
    }

    @Test
    public void total() {
        choose(screen, R.string.A3_EstrateficadoT);
        // B = 600 over N = 300 gives D = 360000/(4·90000) = 1 again, so n matches the mean case.
        String[] n = calculate("2", "600", new int[] {R.id.WiNoConocido}, R.id.resultadoETE1,
                new String[] {"100", "200"}, new String[] {"25", "36"});
        assertEquals("n = 29.1876", n[0]);
    }

    @Test
    public void proportionOverThreeStrata() {
        choose(screen, R.string.A3_EstrateficadoProp);
        String[] n = calculate("3", "0.1", new int[] {R.id.WiNoConocido, R.id.pConocido}, R.id.resultadoETE1,
                new String[] {"100", "200", "300"}, new String[] {"0.5", "0.4", "0.5"});
        // numerator 600*(100*.25 + 200*.24 + 300*.25) = 88800, denominator 360000*.0025 + 148 = 1048
        assertEquals("n = 84.7328", n[0]);
        assertEquals("n \u2245 85.0", n[1]);
    }

    @Test
    public void proportionWithKnownWeightsThatAddToOne() {
        choose(screen, R.string.A3_EstrateficadoProp);
        String[] n = calculate("3", "0.1", new int[] {R.id.WiConocido, R.id.pConocido}, R.id.resultadoETE1,
                new String[] {"100", "200", "300"}, new String[] {"0.5", "0.4", "0.5"},
                new String[] {"0.7", "0.2", "0.1"});
        // 0.7 + 0.2 + 0.1 is 0.9999999999999999 in doubles; n = (2500/0.7 + 9600/0.2 + 22500/0.1) / 1048
        assertEquals("n = 263.904", n[0]);
        assertEquals("n \u2245 264.0", n[1]);
    }

    @Test
    public void savedProportionIsRecoveredIntoTheGrid() {
        choose(screen, R.string.A3_EstrateficadoProp);
        calculate("3", "0.1", new int[] {R.id.WiNoConocido, R.id.pConocido}, R.id.resultadoETE1,
                new String[] {"100", "200", "300"}, new String[] {"0.5", "0.4", "0.5"});
        ShadowDialog.getLatestDialog().findViewById(R.id.BotonOk).performClick();
        screen.findViewById(R.id.guardados).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
        // The list is measured and laid out by hand so that getChildAt(0) has a row view to
        // return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View recover = rows.getChildAt(0).findViewById(R.id.recuperarDatos);

        // with a record on screen the first press clears it, the second loads the saved one
        recover.performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.CantidadEstratos)).getText().toString());
        recover.performClick();

        assertEquals("3", ((EditText) screen.findViewById(R.id.CantidadEstratos)).getText().toString());
        ViewGroup data = screen.findViewById(R.id.Datos);
        // Column 1 of the rebuilt grid holds p, and its row 1 is the second stratum, entered as
        // 0.4.
        ViewGroup pColumn = (ViewGroup) ((ViewGroup) data.getChildAt(data.getChildCount() - 1)).getChildAt(1);
        assertEquals("0.4", ((EditText) pColumn.getChildAt(1)).getText().toString());
    }

    @Test
    public void neymanAllocation() {
        choose(screen, R.string.A3_AfijacionNeyman);
        String[] n = calculate("2", "2", new int[0], R.id.resultadoAfijacionNeyman,
                new String[] {"100", "200"}, new String[] {"5", "6"});
        assertEquals("n = 28.987", n[0]);
        assertEquals("n \u2245 29.0", n[1]);
    }

    @Test
    public void optimalAllocation() {
        choose(screen, R.string.A3_AfijacionOptima);
        String[] n = calculate("2", "2", new int[0], R.id.resultadoAOptima,
                new String[] {"100", "200"}, new String[] {"5", "6"}, new String[] {"4", "9"});
        assertEquals("n = 29.99", n[0]);
        assertEquals("n \u2245 30.0", n[1]);
    }
}
