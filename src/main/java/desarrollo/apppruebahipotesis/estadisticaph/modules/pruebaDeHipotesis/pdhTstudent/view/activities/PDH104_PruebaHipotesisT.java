/*
 * Hosts the t-test screen. onCreate shows a loading overlay, hides the content container and posts
 * a ResetAction, and ShowContentListener later hides the overlay and reveals the container when
 * its animation ends. showFormulaSheet renders the test's three LaTeX formulas into a bottom
 * sheet. A back press leaves only when it follows the previous one within 2000 ms, timed through
 * the static AppState.lastBackPressTime. With voice enabled in preferences, volume-up starts
 * speech recognition through the result launcher of the fragment held in currentFragment.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities;

import androidx.activity.result.ActivityResultLauncher;
import state.AppState;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch.ResetAction;
import app.history.LatexDrawableSetter;
import app.hypothesis2.CalleRenFragment;
import app.hypothesis2.RawDataTestFragment;
import app.hypothesis2.SummaryTestFragment;
import app.listeners.ActionConsumer;
import app.speech.SpeechUtils;
import app.ui.BackgroundRenderer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;


import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Consumer;


import adapters.SectionsAdapter;

import prefs.PreferencesManager;

import ru.noties.jlatexmath.JLatexMathView;

import overlay.LoadingOverlay;

import androidx.fragment.app.Fragment;


public class PDH104_PruebaHipotesisT extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Read by onKeyDown to choose the speech result launcher; if it is null or of another class,
     * volume-up gets default handling.
     */
    public Fragment currentFragment;

    public SectionsAdapter presenter;

    /**
     * Hidden in onCreate and made visible by ShowContentListener, so the overlay covers the screen
     * in between.
     */
    public ConstraintLayout container;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or container would be null.
        setContentView(R.layout.pdh104_prueba_hipotesis_t);

        LoadingOverlay.INSTANCE.show(this);

        container = findViewById(R.id.containerView);

        // Keeps the soft keyboard closed on entry even if a text field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // INVISIBLE rather than GONE keeps the container measured and laid out while it is hidden.
        container.setVisibility(View.INVISIBLE);

        // post queues the action on the main thread, so it runs after onCreate returns and the
        // view is attached.
        container.post(new ResetAction(8, this));
    }

    public final void showFormulaSheet() {

        // A fresh dialog and view are built on every call; nothing is kept between calls.
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this,
                R.style.AppBottomSheetDialogTheme);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pdh106_sheet_formula, null);
        JLatexMathView formulaView = view.findViewById(R.id.formula1);
        JLatexMathView latexView2 = view.findViewById(R.id.formula2);
        JLatexMathView latexView3 = view.findViewById(R.id.formula3);

        try {

            // This is the t statistic with n-1 degrees of freedom, e.g. x̄=52, u=50, S=4, n=16
            // gives Se=4/4=1 and t=2 on 15 degrees of freedom.
            String formula1 = "t_{cal} = \\frac{\\overline{x}-u}{\\frac{S}{\\sqrt{n}}} \\text{ → } t_{n-1}";
            String formula2 = "S_{e} = \\frac{S}{\\sqrt{n}}";
            // The interval is x̄ ± t(α/2)·Se; with Se=1 and a critical value of 2.13 it runs from
            // x̄-2.13 to x̄+2.13.
            String formula3 = "IC = [ \\overline{x} - t_{(α/2)}S_{e} \\text{  ;  } \\overline{x} + t_{(α/2)}S_{e} ]";

            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;

            renderer.render(formula1, new LatexDrawableSetter(formulaView, 2));
            renderer.render(formula2, new LatexDrawableSetter(latexView2, 0));
            renderer.render(formula3, new LatexDrawableSetter(latexView3, 2));

        } catch (Exception e) {
            // If a render call throws, the formulas after it are skipped and a short toast
            // appears, but the sheet below is still shown.
            Toast.makeText(this, "T-T", Toast.LENGTH_SHORT).show();
        }

        sheetDialog.setContentView(view);
        sheetDialog.show();
    }

    // Called through ActionConsumer; leaves the screen when the back press was confirmed
    public static void handleExitResult(PDH104_PruebaHipotesisT activity, Boolean shouldExit) {
        if (shouldExit) {
            // Goes through the private superOnBackPressed so the superclass handling runs instead
            // of this class's double-press check; finish then closes the activity and the fade
            // pair replaces the default transition.
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onBackPressed() {
        // The decision is handed to this consumer rather than acted on here, and a false value is
        // passed to it too.
        Consumer<Boolean> onConfirm = new ActionConsumer(1, this);

        boolean shouldExit;
        // The check uses the previous press because the timestamp is written only after the
        // decision. With the last press at 10000 ms, a press at 11500 gives 12000 > 11500 and
        // exits, while a press at 12500 gives false and shows the toast.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            shouldExit = true;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            shouldExit = false;
        }

        onConfirm.accept(shouldExit);
        // Recorded on every press, exit or not; the field is also read and written by the Z
        // screen, so presses there count here as well.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    // =========================================================
    // 🎤 Acción de la tecla físico Subir Volumen
    // =========================================================

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both conditions must hold; with the voice preference off, volume-up falls through to the
        // default handler.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP &&
                PreferencesManager.INSTANCE.isVoiceEnabled(this)) {

            Fragment currentFragment = this.currentFragment;

            // The three fragment classes are tried in order and the first match wins; each passes
            // its own launcher field to SpeechUtils.
            if (currentFragment instanceof SummaryTestFragment) {
                // The cast to ActivityResultLauncher throws if this fragment's field holds another type.
                ActivityResultLauncher context = ((SummaryTestFragment) currentFragment).contextHelper;
                SpeechUtils.startSpeechRecognition(this, context);
                return true;  // Evento consumido
            }
            if (currentFragment instanceof RawDataTestFragment) {
                ActivityResultLauncher context = ((RawDataTestFragment) currentFragment).contextHelper;
                SpeechUtils.startSpeechRecognition(this, context);
                return true;  // Evento consumido
            }
            if (currentFragment instanceof CalleRenFragment) {
                ActivityResultLauncher context = ((CalleRenFragment) currentFragment).resultsList;
                SpeechUtils.startSpeechRecognition(this, context);
                return true;  // Evento consumido
            }
        }

        return super.onKeyDown(keyCode, event);  // Si no es volumen arriba
    }

    /**
     * Lets the static handleExitResult reach the superclass back handling; calling onBackPressed
     * there would re-enter the double-press check.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
