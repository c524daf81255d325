/*
 * Checks the variance calculator on the values 2, 4 and 6, once as a sample and once as a
 * population, by reading the symbol and value of each result card, and checks the history row the
 * sample run saves.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PDH107_CalculadoraVarJobTest extends JobTestBase {

    /**
     * Tap the cell, type into inputEditText, tap resultTextView to commit, then wait.
     */
    private static void enter(PDH107_CalculadoraVar screen, int row, int column, String value) throws Exception {
        ViewGroup line = (ViewGroup) screen.recyclerView.findViewHolderForAdapterPosition(row).itemView;
        line.getChildAt(column).performClick();
        screen.inputEditText.setText(value);
        screen.resultTextView.performClick();
        idleWhileWorking(1);
    }

    private static PDH107_CalculadoraVar calculate(boolean population) throws Exception {
        PDH107_CalculadoraVar screen = Robolectric.buildActivity(PDH107_CalculadoraVar.class).setup().get();
        idleWhileWorking(3);
        enter(screen, 0, 0, "2");
        enter(screen, 1, 0, "4");
        enter(screen, 2, 0, "6");
        (population ? screen.radioOption1 : screen.radioOption2).setChecked(true);
        // The radio option checked just above picks the divisor: radioOption1 gives the population
        // results and radioOption2 the sample ones, going by the two tests.
        screen.analyzeTextView.performClick();
        idleWhileWorking(3);
        return screen;
    }

    /** The result cards of the latest dialog, each as "symbol = value". */
    private static String results() {
        LinearLayout box = ShadowDialog.getLatestDialog().findViewById(R.id.P_Simple);
        // The cards are the last child of P_Simple; measuring and a 4000-pixel layout make every
        // card a child so none is missed.
        RecyclerView cards = (RecyclerView) box.getChildAt(box.getChildCount() - 1);
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 4000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            text.append(((TextView) card.findViewById(R.id.formulaSimbolo)).getText()).append(" = ")
                    .append(((TextView) card.findViewById(R.id.result)).getText()).append("\n");
        }
        return text.toString();
    }

    @Test
    public void threeSampleValuesGiveMeanVarianceAndDeviation() throws Exception {
        PDH107_CalculadoraVar screen = calculate(false);

        // With x̄ = 4 the squared deviations 4, 0 and 4 sum to 8: S² = 8/2 = 4, S = 2, 1.333… = (2
        // + 0 + 2)/3 and 1.1547 = 2/√3, each printed as Double.toString gives it.
        assertEquals("n = 3\n\u03a3x = 12.0\nx\u0304 = 4.0\nS\u00b2 = 4.0\nS = 2.0\nDM = 1.3333333333333333\ne = 1.1547005383792517\n", results());

        screen.historyTextView.performClick();
        idleWhileWorking(1);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("My data ------------------\n2 - 4 - 6 - \nn = 3\nSee All  \u2192",
                ((TextView) rows.getChildAt(0).findViewById(R.id.vista_muestra)).getText().toString());
    }

    @Test
    public void thePopulationOptionDividesByN() throws Exception {
        calculate(true);

        String results = results();
        // Dividing by n: σ² = 8/3 = 2.6667, σ = 1.63299 and 0.9428 = σ/√3.
        assertTrue(results, results.contains("\u03c3\u00b2 = 2.6666666666666665\n\u03c3 = 1.632993161855452\n"));
        assertTrue(results, results.contains("e = 0.942809041582063"));
    }
}
