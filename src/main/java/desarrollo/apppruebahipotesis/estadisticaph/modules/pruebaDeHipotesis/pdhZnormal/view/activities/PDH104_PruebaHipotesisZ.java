/*
 * Hosts the Z-test screen, where the population σ is known. onCreate shows a loading overlay,
 * hides the content container and posts an ActivityRunnable, and ShowContentListener later
 * restores the container and hides the overlay. showFormulaSheet renders the Z statistic, its
 * standard error and its interval in a bottom sheet. Leaving requires two back presses within 2000
 * ms, using the same AppState timestamp as the t screen. With voice enabled, volume-up starts
 * speech recognition through the launcher of the fragment held in currentFragment.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities;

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

import tasks.ActivityRunnable;
import app.hypothesis.dispatch.ResultDispatcher;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.fragment.CalleRenFragment;
import app.history.LatexDrawableSetter;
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

public class PDH104_PruebaHipotesisZ extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Read by onKeyDown when picking a speech launcher; if it is null or of an unlisted class, the
     * key goes to the default handler.
     */
    public Fragment currentFragment;

    public SectionsAdapter presenter;

    /**
     * Kept INVISIBLE from onCreate until ShowContentListener sets it visible.
     */
    public ConstraintLayout container;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before container is looked up below.
        setContentView(R.layout.pdh104_prueba_hipotesis_z);

        LoadingOverlay.INSTANCE.show(this);

        container = this.findViewById(R.id.containerView);

        // Stops the soft keyboard from opening automatically when the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // INVISIBLE keeps the container in the layout pass, so its size is known while the overlay
        // shows.
        container.setVisibility(View.INVISIBLE);

        // The posted runnable runs on the main thread after onCreate returns and the view is
        // attached.
        container.post(new ActivityRunnable(8, this));
    }

    public final void showFormulaSheet() {

        // Each call builds a new dialog and inflated view.
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this,
                R.style.AppBottomSheetDialogTheme);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pdh106_sheet_formula, null);
        JLatexMathView formulaView = view.findViewById(R.id.formula1);
        JLatexMathView latexView2 = view.findViewById(R.id.formula2);
        JLatexMathView latexView3 = view.findViewById(R.id.formula3);

        try {

            // Z statistic against N(0,1), e.g. x̄=103, u=100, σ=6, n=36 gives σe=6/6=1 and Z=3.
            String formula1 = "Z_{cal} = \\frac{\\overline{x}-u}{\\frac{σ}{\\sqrt{n}}} \\text{ → } N(0,1)";
            String formula2 = "σ_{e} = \\frac{σ}{\\sqrt{n}}";
            // The interval is the mean ± Z(α/2)·σe; with σe=1 and Z(α/2)=1.96 it is 1.96 wide on
            // each side.
            String formula3 = "IC = [ \\overline{μ} - Z_{(α/2)}σ_{e} \\text{  ;  } \\overline{μ} + Z_{(α/2)}σ_{e} ]";

            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;

            renderer.render(formula1, new LatexDrawableSetter(formulaView, 0));
            renderer.render(formula2, new LatexDrawableSetter(latexView2, 4));
            renderer.render(formula3, new LatexDrawableSetter(latexView3, 3));

        } catch (Exception e) {
            // A throw from any render call skips the remaining formulas and shows a toast; the
            // sheet is still shown afterwards.
            Toast.makeText(this, "T-T", Toast.LENGTH_SHORT).show();
        }

        sheetDialog.setContentView(view);
        sheetDialog.show();
    }

    // Called through ResultDispatcher; leaves the screen when the back press was confirmed
    public static void handleExitResult(PDH104_PruebaHipotesisZ activity, Boolean shouldExit) {
        if (shouldExit) {
            // Calls the private helper so the superclass back handling runs rather than this
            // class's double-press override, then finishes with a fade transition.
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onBackPressed() {
        // Receives both outcomes; handleExitResult acts only on true.
        Consumer<Boolean> onConfirm = new ResultDispatcher(1, this);

        boolean shouldExit;
        // Compared with the previous press: a last press at 4000 ms and a press now at 5900 gives
        // 6000 > 5900 and exits, while a press at 6100 does not and shows the hint toast.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            shouldExit = true;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            shouldExit = false;
        }

        onConfirm.accept(shouldExit);
        // Written after every press, including the one that exits; the t screen reads and writes
        // this same field.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    // =========================================================
    // 🎤 Acción de la tecla físico Subir Volumen
    // =========================================================

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume-up is intercepted only while the voice preference is on; otherwise the event
        // falls through to super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP &&
                PreferencesManager.INSTANCE.isVoiceEnabled(this)) {

            Fragment currentFragment = this.currentFragment;

            // Checked in order; the first matching fragment class supplies the launcher passed to
            // SpeechUtils.
            if (currentFragment instanceof HypothesisFragment) {
                // The cast to ActivityResultLauncher throws if this fragment's field holds another type.
                ActivityResultLauncher context = ((HypothesisFragment) currentFragment).lifecycleHelper;
                SpeechUtils.startSpeechRecognition(this, context);
                return true;  // Evento consumido
            }
            if (currentFragment instanceof DialogHolder) {
                ActivityResultLauncher context = ((DialogHolder) currentFragment).presenter;
                SpeechUtils.startSpeechRecognition(this, context);
                return true;  // Evento consumido
            }
            if (currentFragment instanceof CalleRenFragment) {
                ActivityResultLauncher context = ((CalleRenFragment) currentFragment).presenter;
                SpeechUtils.startSpeechRecognition(this, context);
                return true;  // Evento consumido
            }
        }

        return super.onKeyDown(keyCode, event);  // Si no es volumen arriba
    }

    /**
     * Gives the static handleExitResult the superclass behaviour; calling onBackPressed there
     * would run the double-press check again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
