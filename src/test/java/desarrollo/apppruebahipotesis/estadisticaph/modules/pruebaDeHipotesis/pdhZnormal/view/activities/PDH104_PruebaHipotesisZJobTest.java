/*
 * Drives the one-mean Z-test screen through its three pager pages: grid cells, a comma-separated
 * list and a summary form. openPage builds a fresh activity and returns the view of the chosen
 * page. configure opens that page's settings dialog to supply the hypothesized mean and the known
 * σ, which the grid and list pages take from there. Results come from the latest alert dialog;
 * invalid summary input must end in a toast with the loading overlay hidden.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import overlay.LoadingOverlay;

@RunWith(RobolectricTestRunner.class)
public class PDH104_PruebaHipotesisZJobTest extends JobTestBase {

    private static View openPage(int position) throws InterruptedException {
        PDH104_PruebaHipotesisZ activity = Robolectric.buildActivity(PDH104_PruebaHipotesisZ.class).setup().get();
        idleMillis(3000);
        activity.viewPager.setCurrentItem(position, false);
        idleMillis(1000);
        awaitAlertDialog(5);
        return activity.presenter.getFragment(position).getView();
    }

    /** Sets u and the known σ in the page's settings sheet. */
    private static void configure(View page, String mean, String sigma) {
        page.findViewById(R.id.configuraciones).performClick();
        idleMillis(500);
        // The settings fields belong to the dialog's window, so they are found through its decor
        // view rather than through the page.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(sheet, R.id.editTextMedia, mean);
        type(sheet, R.id.Desviacion_conocida, sigma);
    }

    @Test
    public void gridDataAgainstKnownSigmaIsAccepted() throws Exception {
        View cells = openPage(0);
        type(cells, R.id.N_significancia, "0.05");
        RecyclerView table = cells.findViewById(R.id.tableRecyclerView);
        String[] values = {"48", "50", "52", "54", "56"};
        for (int row = 0; row < values.length; row++) {
            ((ViewGroup) table.findViewHolderForAdapterPosition(row).itemView).getChildAt(0).performClick();
            type(cells, R.id.inputEditText, values[row]);
            cells.findViewById(R.id.btnEnter).performClick();
            awaitAlertDialog(3);
        }
        configure(cells, "50", "4");

        cells.findViewById(R.id.calcular).performClick();
        awaitAlertDialog(100);

        Dialog result = ShadowAlertDialog.getLatestAlertDialog();
        // For 48 to 56, x̄ = 52, so Z = (52 − 50)/(4/√5) = 2/1.789 = 1.118.
        assertTrue(text(result, R.id.p3valorCalculado).startsWith("Zcal = 1.118"));
        assertTrue(text(result, R.id.p3valorCalculado).endsWith("p-value = 0.264"));
        // The two-sided p of 0.264 is not below α, so H₀ is kept.
        assertTrue(text(result, R.id.p5Conclusiones).contains("0.264 ≥ 0.05"));
        // 52 ∓ 1.96·1.789 = 52 ∓ 3.506.
        assertTrue(text(result, R.id.p5MasCalculos).contains("[48.494, 55.506]"));
    }

    @Test
    public void commaListUsesTheSettingsMeanAndSigma() throws Exception {
        View comma = openPage(1);
        type(comma, R.id.N_significancia, "0.05");
        type(comma, R.id.BoxDatos, "48, 50, 52, 54, 56");
        configure(comma, "50", "4");

        comma.findViewById(R.id.calcular).performClick();
        awaitAlertDialog(100);

        Dialog result = ShadowAlertDialog.getLatestAlertDialog();
        // The same data and settings as the grid test give the same p-value, and the known σ from
        // the settings dialog is echoed in the evidence.
        assertTrue(text(result, R.id.p2Evidencias).contains("σ known = 4.0"));
        assertTrue(text(result, R.id.p3valorCalculado).endsWith("p-value = 0.264"));
        assertTrue(text(result, R.id.p5Conclusiones).contains("accepted = 50.0"));
    }

    @Test
    public void summaryWithACommaSignificanceAsksForTheData() throws Exception {
        View summary = openPage(2);
        type(summary, R.id.editTextMuestra, "5");
        type(summary, R.id.editTextMedia, "50");
        type(summary, R.id.editTextMMuestral, "52");
        type(summary, R.id.editTextDesviacion, "4");
        // The significance level with a comma is typed last, after all the other summary fields
        // are valid.
        type(summary, R.id.N_significancia, "0,05");

        summary.findViewById(R.id.calcular).performClick();
        idleWhileWorking(1);

        assertEquals(summary.getContext().getString(R.string.Regresion_ac_IngresarDatos), ShadowToast.getTextOfLatestToast());
        // After the refused input, the overlay's dialog is no longer showing over the page.
        assertFalse(LoadingOverlay.INSTANCE.dialog.isShowing());
    }
}
