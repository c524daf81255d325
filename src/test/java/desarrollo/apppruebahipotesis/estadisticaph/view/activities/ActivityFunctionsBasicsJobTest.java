/*
 * Follows the path from the main screen to the basics screen: after start-up a dialog offers
 * funcionesBasicas, tapping it starts ActivityFunctionsBasics, and the test builds that screen
 * from the started intent. It then checks that each of its four rows, and its remove-ads button,
 * starts the expected screen.
 */
package desarrollo.apppruebahipotesis.estadisticaph.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityFunctionsBasicsJobTest extends JobTestBase {

    private static String nextScreen(android.app.Activity activity) {
        // Pops the oldest started intent, so each call consumes one start; it presumes something
        // was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theAdFailureDialogOpensTheBasicsWhoseRowsOpenTheirScreens() {
        ContainerActivityPrincipal main = Robolectric.buildActivity(ContainerActivityPrincipal.class).setup().get();
        // Lets the dialog shown after start-up appear before it is read as the latest dialog.
        idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.funcionesBasicas).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityFunctionsBasics.class.getName(), open.getComponent().getClassName());

        ActivityFunctionsBasics basics = Robolectric.buildActivity(ActivityFunctionsBasics.class, open).setup().get();
        idle(1);
        RecyclerView rows = basics.findViewById(R.id.recyclerItems);
        Class<?>[] screens = {PDH107_CalculadoraVar.class, PDH104_PruebaHipotesisZ.class, PDH105_TablaZ.class,
                PDH102_MuestreoSimple.class};
        // Matching the count first means no adapter row escapes the loop.
        assertEquals(screens.length, rows.getAdapter().getItemCount());
        for (int row = 0; row < screens.length; row++) {
            // Each click is checked at once, so nextScreen pops exactly that row's intent.
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            assertEquals(screens[row].getName(), nextScreen(basics));
        }
        basics.findViewById(R.id.eliminarAd).performClick();
        // The remove-ads button here also leads to the premium screen.
        assertEquals(PremiumActivity.class.getName(), nextScreen(basics));
    }
}
