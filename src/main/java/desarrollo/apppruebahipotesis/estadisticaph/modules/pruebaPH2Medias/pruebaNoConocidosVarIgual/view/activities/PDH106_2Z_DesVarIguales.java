/*
 * Runs the screen for comparing two means when the population variances are unknown but assumed
 * equal. onCreate shows a loading overlay, hides the main container and posts a
 * VoiceAndHypothesisSetupRunnable. RevealAnimationListener hides the overlay and shows the
 * container when an animation ends. Volume up sends speech recognition to the current fragment's
 * presenter, back needs a second press within two seconds, and showFormulaSheet renders the
 * pooled-variance t statistic, pooled deviation, standard error and confidence interval in a
 * bottom sheet.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndHypothesisSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import adapters.SectionsAdapter;
import androidx.fragment.app.Fragment;
import app.history.LatexDrawableSetter;
import app.formula.LatexDrawableCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.BackPressCallback;
import overlay.LoadingOverlay;
import prefs.PreferencesManager;
import app.speech.SpeechUtils;
import state.AppState;
import app.ui.BackgroundRenderer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import calleren.ui.RawDataTestFragment;
import calleren.ui.SummaryStatsTestFragment;

import java.util.Objects;
import java.util.function.Consumer;

import ru.noties.jlatexmath.JLatexMathView;

public class PDH106_2Z_DesVarIguales extends AppCompatActivity {

    // ViewPager y su adaptador de fragmentos
    public SectionsAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreate and read by RevealAnimationListener, which fails if it runs before this is
     * assigned.
     */
    public ConstraintLayout containerView;

    // Implementación del botón de regreso: se sale al pulsarlo dos veces en menos de 2 segundos
    @Override
    public void onBackPressed() {
        // Receives the confirmation decision through accept below; nothing is finished directly in
        // this method.
        Consumer consumer = new BackPressCallback(this, 2);
        Boolean confirmed;
        // The test is strict. With the last press at 5,000 ms, a press at 6,999 ms confirms (7,000
        // > 6,999), but one at exactly 7,000 ms does not.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            confirmed = true;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            confirmed = false;
        }
        consumer.accept(confirmed);
        // Refreshed on every press, so each unconfirmed press restarts the two-second window.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    /**
     * onKeyDown reads this to pick which presenter gets speech input. Other fragment types, or
     * null, fall through to default key handling.
     */
    public Fragment currentFragment;

    // Subir volumen abre la función de voz del fragmento actual si está habilitada
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            if (currentFragment instanceof RawDataTestFragment) {
                // Unlike the unequal-variance screen, this passes the fragment's presenter rather
                // than a launcher.
                SpeechUtils.startSpeechRecognition(this, ((RawDataTestFragment) currentFragment).presenter);
                return true;
            } else if (currentFragment instanceof SummaryStatsTestFragment) {
                SpeechUtils.startSpeechRecognition(this, ((SummaryStatsTestFragment) currentFragment).presenter);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unboxes p, so null throws. On true it runs default back handling, finishes, and replaces the
     * exit animation with a fade.
     */
    public static void finishIfConfirmed(PDH106_2Z_DesVarIguales activity, Boolean p) {
        if ((p)) {
            activity.callSuperOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Gives the static finishIfConfirmed access to the superclass onBackPressed.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    //Botón de fórmula
    public void showFormulaSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.pdh106_sheet_formula, null);

        JLatexMathView formula1, formula2, formula3, formula4, formula5;

        formula1 = sheetView.findViewById(R.id.formula1);
        formula2 = sheetView.findViewById(R.id.formula2);
        formula3 = sheetView.findViewById(R.id.formula3);
        formula4 = sheetView.findViewById(R.id.formula4);
        formula5 = sheetView.findViewById(R.id.formula5);

        try {
            // Pooled deviation S_p weights each sample variance by its degrees of freedom.
            // Example: n1=5, S1²=4, n2=7, S2²=9 gives (16+54)/10 = 7, so S_p = √7.
            String formula3Text = "\\text{" + getString(R.string.PDH_2MDesAgrupada) + "}\\cr" +
                    " S_{p} = \\sqrt{\\frac{(n_{1}-1)S^2_{1}+(n_{2}-1)S^2_{2}}{n_{1}+n_{2}-2}}";

            String formula2Text = "\\text{" + getString(R.string.PDH_2MVarDesError) + "}\\cr S^2 =" +
                    " \\frac{\\sum_{i=1}^{n}(x-\\overline{x})^2}{n-1}";

            // Standard error built from the pooled variance divided by each sample size.
            String formula4Text = "\\text{" + getString(R.string.PDH_2MErrorAgrupada) + "}\\cr S_{e} =" +
                    " \\sqrt{\\frac{S^2_{p}}{n_{1}}+\\frac{S^2_{p}}{n_{2}}}";

            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
            // Throws if the layout lacks this id; the catch below reports it with a toast.
            Objects.requireNonNull(formula1);
            // The critical value uses n1+n2−2 degrees of freedom, the pooled-test counterpart of
            // v. This view gets a LatexDrawableCallback, while the others get LatexDrawableSetter.
            renderer.render("t_{cal} =" +
                    " \\frac{\\overline{x}_{1}-\\overline{x}_{2}-D}" +
                    "{S_{p}\\sqrt{\\frac{1}{n_{1}}+\\frac{1}{n_{2}}}}\\text{ , }t_{(\u03b1,n_{1}+n_{2}-2)}", new LatexDrawableCallback(formula1, 8));
            Objects.requireNonNull(formula2);
            renderer.render((formula2Text + "\\text{ ; }S = \\sqrt{S^2}\\text{ ; }" +
                    "S_{e} = \\frac{S}{\\sqrt{n}}"), new LatexDrawableSetter(formula2, 4));
            Objects.requireNonNull(formula3);
            renderer.render(formula3Text, new LatexDrawableSetter(formula3, 1));
            Objects.requireNonNull(formula4);
            renderer.render(formula4Text, new LatexDrawableSetter(formula4, 1));
            Objects.requireNonNull(formula5);
            renderer.render("IC = \\overline{x}_{1} - \\overline{x}_{2} -" +
                    " t_{(\u03b1/2)}S_{e}\\text{  ,  }\\overline{x}_{1} - \\overline{x}_{2} + t_{(\u03b1/2)}S_{e}", new LatexDrawableSetter(formula5, 2));

        } catch (Exception e) {
            Toast.makeText(this, "T-T", Toast.LENGTH_SHORT).show();
        }

        sheet.setContentView(sheetView);
        sheet.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede findViewById, which looks up containerView in this layout.
        setContentView(R.layout.pdh106_2zdes_var_iguales);

        // Mostrar pantalla de carga
        LoadingOverlay.INSTANCE.show(this);

        // Efecto de revelado al abrir la panatalla
        containerView = findViewById(R.id.containerView);
        // Kept INVISIBLE rather than GONE, so the layout keeps its size while the overlay shows.
        containerView.setVisibility(View.INVISIBLE);
        // Queued on the UI thread, so the runnable runs after onCreate returns.
        containerView.post(new VoiceAndHypothesisSetupRunnable(10, this));

    }

    // Clase auxiliar para manejar la animación de revelado
    public static final class RevealAnimationListener extends AnimatorListenerAdapter {

        public final PDH106_2Z_DesVarIguales activity;

        public RevealAnimationListener(PDH106_2Z_DesVarIguales activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Ocultar pantalla de carga cuando termine la animación
            LoadingOverlay.INSTANCE.hide();
            activity.containerView.setVisibility(View.VISIBLE);
        }
    }
}
