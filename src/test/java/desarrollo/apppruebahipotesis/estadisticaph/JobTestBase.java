/*
 * Gives the screen tests a common setup and a small set of user actions over Robolectric's main
 * looper. Work on other threads runs in real time while main-thread work only runs when the looper
 * is idled, so the waiting helpers alternate Thread.sleep with idling. The reading helpers walk
 * the view tree depth-first, and the typing helpers cast the found view to EditText.
 */
package desarrollo.apppruebahipotesis.estadisticaph;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests share: the program's start (its content providers) before each test, and the steps a person
 * takes on a screen (type, choose, wait, read) as the tests drive them under Robolectric.
 */
public abstract class JobTestBase {

    /**
     * Runs before every test in the subclasses, so each screen starts with the manifest's content
     * providers already created.
     */
    @Before
    public void startProgram() throws Exception {
        ProgramTour.installProviders(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper for the given seconds of its clock. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static void idleMillis(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the screen's background work finish and runs what it posts to the main thread. */
    public static void idleWhileWorking(int seconds) throws InterruptedException {
        // Five rounds of 200 ms real sleep, each followed by the given seconds of looper time, so
        // work posted late in one round is still run by the next idle.
        for (int round = 0; round < 5; round++) {
            Thread.sleep(200);
            idle(seconds);
        }
    }

    /**
     * Lets the screen's executors and coroutines finish and post back to the main looper, for up to the given rounds
     * or until an alert dialog shows; the latest alert dialog, if any.
     */
    public static Dialog awaitAlertDialog(int rounds) throws InterruptedException {
        // Stops early once any alert dialog exists; gives null when none appears within rounds ×
        // 50 ms of real time.
        for (int i = 0; i < rounds && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            idleMillis(100);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for the background test to post its full-screen report and returns the report's texts. */
    public static String report() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog counts as the report only while it shows and holds R.id.P_Simple; other
            // dialogs are passed over.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.P_Simple) != null) {
                StringBuilder texts = new StringBuilder();
                collect(dialog.findViewById(R.id.P_Simple), texts);
                return texts.toString();
            }
            Thread.sleep(50);
        }
        // Reached after 100 rounds, about 100 seconds of looper time and 5 seconds of sleep.
        throw new AssertionError("no report");
    }

    /** The texts of the view's text views, one a line, in layout order. */
    public static void collect(View view, StringBuilder texts) {
        // EditTexts and Buttons are TextViews too, so their texts appear in the output.
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the screen's kind-of-sampling list and picks the entry with the label. */
    public static void choose(Activity screen, int label) {
        screen.findViewById(R.id.tipoMuestreo).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialogListView);
        // Every matching entry is clicked; if none matches, nothing is picked and no error is
        // raised before the final idle.
        for (int i = 0; i < list.getCount(); i++) {
            if (screen.getString(label).equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        idle(1);
    }
}
