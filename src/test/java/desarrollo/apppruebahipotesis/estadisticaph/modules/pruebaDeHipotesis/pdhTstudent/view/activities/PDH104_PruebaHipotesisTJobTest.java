/*
 * Drives the one-mean t-test screen, whose view pager holds three input pages: a grid of cells at
 * position 0, a comma-separated list at 1 and a summary form at 2. openPage builds a fresh
 * activity, switches the pager to the page and returns that fragment's view from the presenter, so
 * every test works on its own activity. Hypothesis forms come from a list dialog and the
 * hypothesized mean sometimes from a settings dialog. Results are read from the latest alert
 * dialog after calcular.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PDH104_PruebaHipotesisTJobTest extends JobTestBase {

    private static View openPage(int position) throws InterruptedException {
        PDH104_PruebaHipotesisT activity = Robolectric.buildActivity(PDH104_PruebaHipotesisT.class).setup().get();
        idleMillis(3000);
        // Passing false switches the page without smooth scrolling.
        activity.viewPager.setCurrentItem(position, false);
        idleMillis(1000);
        awaitAlertDialog(5);
        // The presenter holds the page fragments; the returned view is the page that callers type
        // into.
        return activity.presenter.getFragment(position).getView();
    }

    @Test
    public void gridDataAgainstTheSettingsMeanIsAccepted() throws Exception {
        View cells = openPage(0);
        type(cells, R.id.N_significancia, "0.05");
        RecyclerView table = cells.findViewById(R.id.tableRecyclerView);
        String[] values = {"3", "5", "7"};
        for (int row = 0; row < values.length; row++) {
            ((ViewGroup) table.findViewHolderForAdapterPosition(row).itemView).getChildAt(0).performClick();
            type(cells, R.id.inputEditText, values[row]);
            cells.findViewById(R.id.btnEnter).performClick();
            awaitAlertDialog(3);
        }
        cells.findViewById(R.id.configuraciones).performClick();
        idleMillis(500);
        // editTextMedia sits in the settings dialog rather than on the page, so it is looked up
        // through that dialog's window.
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.editTextMedia, "2");

        cells.findViewById(R.id.calcular).performClick();
        awaitAlertDialog(100);

        Dialog result = ShadowAlertDialog.getLatestAlertDialog();
        // For the values 3, 5 and 7, x̄ = 5 and s = 2, so t = (5 − 2)/(2/√3) = 2.598 with 2
        // degrees of freedom.
        assertTrue(text(result, R.id.p3valorCalculado).startsWith("tcal = 2.598"));
        assertTrue(text(result, R.id.p3valorCalculado).endsWith("p-value = 0.122"));
        // The two-sided critical value for 2 degrees of freedom is ±4.303, and 2.598 lies inside
        // it.
        assertTrue(text(result, R.id.p5Conclusiones).contains("-4.303 ≤ 2.598"));
        // 5 ∓ 4.303·1.1547 = 5 ∓ 4.968.
        assertTrue(text(result, R.id.p5MasCalculos).contains("[0.032, 9.968]"));
    }

    @Test
    public void summaryWithRightTailedHypothesisRejects() throws Exception {
        View summary = openPage(2);
        summary.findViewById(R.id.Prueba_Hipotesis).performClick();
        idleMillis(500);
        ListView forms = ShadowDialog.getLatestDialog().findViewById(R.id.dialogListView);
        // Item 2 of the list gives the right-tailed form, as the one-sided critical value 1.753
        // for 15 degrees of freedom confirms below.
        shadowOf(forms).performItemClick(2);
        idleMillis(500);
        type(summary, R.id.editTextMuestra, "16");
        type(summary, R.id.editTextMedia, "50");
        type(summary, R.id.N_significancia, "0.05");
        type(summary, R.id.editTextMMuestral, "52");
        // t = (52 − 50)/(4/√16) = 2.0.
        type(summary, R.id.editTextDesviacion, "4");

        summary.findViewById(R.id.calcular).performClick();
        awaitAlertDialog(100);

        Dialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(result, R.id.p2DeterminadoNS).contains("1.753"));
        assertTrue(text(result, R.id.p3valorCalculado).endsWith("p-value = 0.032"));
        assertTrue(text(result, R.id.p5Conclusiones).contains("rejected"));
        // The conclusion weighs the one-sided p shown above, not half of it.
        assertTrue(text(result, R.id.p5Conclusiones).contains("0.05 > 0.032"));
    }

    @Test
    public void commaListWithLeftTailedHypothesisComparesItsPValue() throws Exception {
        View list = openPage(1);
        list.findViewById(R.id.Prueba_Hipotesis).performClick();
        idleMillis(500);
        // Item 1 of the list gives the left-tailed form.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogListView)).performItemClick(1);
        idleMillis(500);
        type(list, R.id.N_significancia, "0.05");
        // x̄ = 139.4/7 = 19.914 lies below the hypothesized 20.5, which gives a negative t whose
        // one-sided p is 0.062.
        type(list, R.id.BoxDatos, "21.5, 19.8, 20.4, 18.9, 19.5, 20.1, 19.2");
        list.findViewById(R.id.configuraciones).performClick();
        idleMillis(500);
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.editTextMedia, "20.5");

        list.findViewById(R.id.calcular).performClick();
        awaitAlertDialog(100);

        Dialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(result, R.id.p3valorCalculado).endsWith("p-value = 0.062"));
        // 0.062 is not below α = 0.05, so H₀ is not rejected.
        assertTrue(text(result, R.id.p5Conclusiones), text(result, R.id.p5Conclusiones).contains("0.062 ≥ 0.05"));
    }
}
