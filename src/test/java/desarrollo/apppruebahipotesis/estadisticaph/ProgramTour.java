/*
 * Walks the program screen by screen: each activity is built from the intent the previous one
 * started, given five seconds of looper time, and its visible texts are printed. When a screen
 * starts nothing by itself, the first enabled, visible button found depth-first is tapped once and
 * the check is repeated. The walk stops at the first screen that leads nowhere, or after eight
 * screens.
 */
package desarrollo.apppruebahipotesis.estadisticaph;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (`mvn -B -q test -Dtest=ProgramTour`), not one of the tests: it launches the manifest's
 * launcher activity under Robolectric, follows each screen that the one before opens (tapping the screen's first
 * button where it opens none by itself) and prints the texts of the views each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramTour {

    @Test
    public void tour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; next != null && screen < 8; screen++) {
            // The intent's component names the activity class, so Class.forName and asSubclass
            // make a type buildActivity accepts; setup takes the activity through its start-up
            // lifecycle to a visible state.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            JobTestBase.idle(5);
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // getNextStartedActivity takes the intent off Robolectric's record, so each started
            // intent is seen once.
            next = shadowOf(activity).getNextStartedActivity();
            Button button = next == null ? firstButton(activity.getWindow().getDecorView()) : null;
            if (button != null) {
                System.out.println("-- tap \"" + button.getText() + "\"");
                button.performClick();
                JobTestBase.idle(5);
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Creates the manifest's content providers, as the device does at the program's start. */
    public static void installProviders(Application app) throws Exception {
        // GET_PROVIDERS fills info.providers with each declared provider's class name and
        // authority, and each is created through Robolectric.setupContentProvider.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is not visible, so hidden branches print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and the indent stays the same at every depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static Button firstButton(View view) {
        if (!view.isShown()) {
            return null;
        }
        // A disabled Button is passed over and the search moves on to its siblings.
        if (view instanceof Button && view.isEnabled()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
