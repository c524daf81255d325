/*
 * Covers the start-up route and some main-screen settings. The launcher InicioPresentacion goes to
 * IniciarAplicacion, or straight to ContainerActivityPrincipal once the compraRealizada flag is
 * set; other tests switch language, save rows per page from the settings dialog and check the
 * double back press. nextScreen turns the next started intent into a Class so assertions compare
 * classes.
 */
package desarrollo.apppruebahipotesis.estadisticaph.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends JobTestBase {

    private static Class<?> nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started or the intent has no component.
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A component name with no matching class fails the test as an AssertionError instead
            // of a checked exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutPurchaseTheStartScreenLeadsToTheMainScreen() {
        Activity launcher = Robolectric.buildActivity(InicioPresentacion.class).setup().get();
        // Without the flag, setup alone makes the launcher start IniciarAplicacion.
        assertEquals(IniciarAplicacion.class, nextScreen(launcher));

        Activity start = Robolectric.buildActivity(IniciarAplicacion.class).setup().get();
        // The waits before and after the tap let the start screen's posted work run; the assertion
        // looks only after the second.
        idle(3);
        start.findViewById(R.id.iniciarAplicacion).performClick();
        idle(5);

        assertEquals(ContainerActivityPrincipal.class, nextScreen(start));
    }

    @Test
    public void withThePurchaseFlagTheLauncherOpensTheMainScreen() {
        // commit writes synchronously, so the flag is stored before the launcher is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("compraRealizada", 0).edit()
                .putBoolean("compraRealizada", true).commit();

        Activity launcher = Robolectric.buildActivity(InicioPresentacion.class).setup().get();

        assertEquals(ContainerActivityPrincipal.class, nextScreen(launcher));
    }

    @Test
    public void languageButtonsSwitchTheStrings() {
        ActivityController<ContainerActivityPrincipal> controller =
                Robolectric.buildActivity(ContainerActivityPrincipal.class).setup();
        controller.get().findViewById(R.id.btnSpanish).performClick();
        idle(1);
        TabLayout tabs = controller.get().findViewById(R.id.tab_layout);
        // The choice is stored as es under typeLanguage in the MyApplication preferences.
        assertEquals("es", RuntimeEnvironment.getApplication().getSharedPreferences("MyApplication", 0)
                .getString("typeLanguage", null));
        // Tab 1 reads Descriptiva in Spanish and Descriptive once English is chosen.
        assertEquals("Descriptiva", tabs.getTabAt(1).getText().toString());

        controller.get().findViewById(R.id.btnEnglish).performClick();
        idle(1);
        // Looked up again so the assertion reads the tab layout the activity holds after the
        // switch.
        tabs = controller.get().findViewById(R.id.tab_layout);
        assertEquals("Descriptive", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void settingsDialogSavesTheRowsPerPage() {
        ContainerActivityPrincipal main = Robolectric.buildActivity(ContainerActivityPrincipal.class).setup().get();
        NavigationView menu = main.findViewById(R.id.navigation_view);
        // Opens the settings dialog through the navigation menu item, as a tap on it would.
        menu.getMenu().performIdentifierAction(R.id.nav_configuraciones, 0);
        Dialog settings = ShadowDialog.getLatestDialog();
        AutoCompleteTextView rows = settings.findViewById(R.id.opciones);
        // 300 is typed, yet the stored value turns out to be 60.
        rows.setText("300");

        settings.findViewById(R.id.aceptar).performClick();

        // 24 is only the fallback for a numFilas never saved; 60 shows what was saved differs from
        // the typed 300.
        assertEquals(60, main.getSharedPreferences("numFilas", 0).getInt("numFilas", 24));
        // Accepting also closes the dialog.
        assertFalse(settings.isShowing());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        ContainerActivityPrincipal main = Robolectric.buildActivity(ContainerActivityPrincipal.class).setup().get();
        // The last press time is static, so it is reset to 0 to keep presses from earlier tests
        // from pairing with the first press here.
        AppState.lastBackPressTime = 0;
        idle(3);
        main.onBackPressed();
        // The first press only warns with PresionarDosVeces and leaves the screen open.
        assertEquals(main.getString(R.string.PresionarDosVeces), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        idle(1);
        // Coming after idle(1), inside the two-second window, the second press finishes the
        // activity.
        main.onBackPressed();

        assertTrue(main.isFinishing());
    }
}
