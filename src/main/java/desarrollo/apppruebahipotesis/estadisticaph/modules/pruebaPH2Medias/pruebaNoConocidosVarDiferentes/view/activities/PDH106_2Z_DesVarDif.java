/*
 * Runs the screen for comparing two means when the population variances are unknown and assumed
 * different. onCreate shows a loading overlay, hides the main container and posts a
 * DelayedRunnable. RevealAnimationListener later hides the overlay and shows the container when an
 * animation ends. While the screen is open, volume up sends speech recognition to the current
 * fragment's launcher, back needs a second press within two seconds, and showFormulaSheet renders
 * the Welch t statistic, its degrees of freedom and the confidence interval in a bottom sheet.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities;

import androidx.activity.result.ActivityResultLauncher;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import adapters.SectionsAdapter;
import androidx.fragment.app.Fragment;
import app.history.LatexDrawableSetter;
import androidx.appcompat.app.AppCompatActivity;
import app.hypothesis.ui.CalleRenFragment;
import app.hypothesis.ui.TTestSummaryFragment;
import app.listeners4.ResultConsumer;
import overlay.LoadingOverlay;
import prefs.PreferencesManager;
import app.runnables.DelayedRunnable;
import app.speech.SpeechUtils;
import state.AppState;
import app.ui.BackgroundRenderer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.Objects;
import java.util.function.Consumer;

import ru.noties.jlatexmath.JLatexMathView;

public class PDH106_2Z_DesVarDif extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * onKeyDown reads this to choose which launcher receives speech input. Any other fragment
     * type, or null, leaves the key to default handling.
     */
    public Fragment currentFragment;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public SectionsAdapter pagerAdapter;

    // Subir volumen abre la función de voz del fragmento actual si está habilitada
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both conditions must hold, or the key falls through to super and changes the volume as
        // usual. Returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            if (currentFragment instanceof CalleRenFragment) {
                // The fragment's launcher field is cast to the raw ActivityResultLauncher type
                // before SpeechUtils gets it.
                SpeechUtils.startSpeechRecognition(this, (ActivityResultLauncher) ((CalleRenFragment) currentFragment).launcher);
                return true;
            } else if (currentFragment instanceof TTestSummaryFragment) {
                SpeechUtils.startSpeechRecognition(this, (ActivityResultLauncher) ((TTestSummaryFragment) currentFragment).launcher);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //Efecto de revelado del layout principal
    public ConstraintLayout containerView;

    // Clase auxiliar para manejar la animación de revelado
    public static final class RevealAnimationListener extends AnimatorListenerAdapter {

        public final PDH106_2Z_DesVarDif activity;

        public RevealAnimationListener(PDH106_2Z_DesVarDif activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Ocultar pantalla de carga cuando termine la animación
            LoadingOverlay.INSTANCE.hide();
            activity.containerView.setVisibility(View.VISIBLE);
        }
    }

    // Implementación del botón de regreso: se sale al pulsarlo dos veces en menos de 2 segundos
    @Override
    public void onBackPressed() {
        // The decision is not acted on here; it is passed to this consumer through accept below.
        Consumer consumer = new ResultConsumer(2, this);
        Boolean confirmed;
        // Example: last press at 10,000 ms and now 11,500 ms gives 12,000 > 11,500, so the press
        // confirms. At 12,500 ms the test fails and the toast shows. elapsedRealtime counts from
        // boot and ignores wall-clock changes.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            confirmed = true;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            confirmed = false;
        }
        consumer.accept(confirmed);
        // Updated on every press, confirmed or not, so an unconfirmed press opens a fresh
        // two-second window. The field is static on AppState and outlives this instance.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    /**
     * p is unboxed, so null throws NullPointerException and false does nothing. On true it runs
     * the default back handling, finishes, and swaps the exit animation for a fade.
     */
    public static void finishIfConfirmed(PDH106_2Z_DesVarDif activity, Boolean p) {
        if ((p)) {
            activity.callSuperOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Lets the static finishIfConfirmed reach the superclass onBackPressed, since a static method
     * cannot use super.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    //Botón de fórmula
    public void showFormulaSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        // Inflated without a parent; setContentView below attaches the view to the sheet.
        View sheetView = LayoutInflater.from(this).inflate(R.layout.pdh106_sheet_formula, null);

        JLatexMathView formula1, formula2, formula3, formula4, formula5;

        formula1 = sheetView.findViewById(R.id.formula1);
        formula2 = sheetView.findViewById(R.id.formula2);
        formula3 = sheetView.findViewById(R.id.formula3);
        formula4 = sheetView.findViewById(R.id.formula4);
        formula5 = sheetView.findViewById(R.id.formula5);

        try {
            // Welch–Satterthwaite degrees of freedom v, with a localized title placed on its own
            // row by \cr. Backslashes are doubled for Java.
            String formula3Text = "\\text{" + getString(R.string.PDH_2MGradoLibertadad) + "}\\cr" +
                    " v = \\frac{(\\frac{S^2_{1}}{n_{1}}+\\frac{S^2_{2}}{n_{2}})^2}{\\frac{(S^2_{1}/n_{1})^2}" +
                    "{n_{1}-1}+\\frac{(S^2_{2}/n_{2})^2}{n_{2}-1}}";

            String formula2Text = "\\text{" + getString(R.string.PDH_2MVarDesError) + "}\\cr S^2 =" +
                    " \\frac{\\sum_{i=1}^{n}(x-\\overline{x})^2}{n-1}";

            String formula4Text = "\\text{" + getString(R.string.PDH_2MErrorAgrupada) + "}\\cr S_{e} =" +
                    " \\sqrt{\\frac{S^2_{1}}{n_{1}}+\\frac{S^2_{2}}{n_{2}}}";

            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
            // Throws if the sheet layout lacks this id. The catch turns that into a toast, and any
            // formulas rendered before the failure stay.
            Objects.requireNonNull(formula1);
            renderer.render("t_{cal} =" +
                    " \\frac{\\overline{x}_{1}-\\overline{x}_{2}-D}" +
                    "{\\sqrt{\\frac{S^2_{1}}{n_{1}}+\\frac{S^2_{2}}{n_{2}}}}\\text{ , }t_{(\u03b1,v)}", new LatexDrawableSetter(formula1, 3));
            Objects.requireNonNull(formula2);
            renderer.render((formula2Text + "\\text{ ; }S = \\sqrt{S^2}\\text{ ; }" +
                    "S_{e} = \\frac{S}{\\sqrt{n}}"), new LatexDrawableSetter(formula2, 4));
            Objects.requireNonNull(formula3);
            renderer.render(formula3Text, new LatexDrawableSetter(formula3, 1));
            Objects.requireNonNull(formula4);
            renderer.render(formula4Text, new LatexDrawableSetter(formula4, 4));
            Objects.requireNonNull(formula5);
            // Interval bounds: difference of sample means minus and plus t(α/2) times S_e.
            renderer.render("IC = \\overline{x}_{1} - \\overline{x}_{2} -" +
                    " t_{(\u03b1/2)}S_{e}\\text{  ,  }\\overline{x}_{1} - \\overline{x}_{2} + t_{(\u03b1/2)}S_{e}", new LatexDrawableSetter(formula5, 4));

        } catch (Exception e) {
            Toast.makeText(this, "T-T", Toast.LENGTH_SHORT).show();
        }

        sheet.setContentView(sheetView);
        sheet.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById below, which searches this layout.
        setContentView(R.layout.pdh106_2z_des_var_dif);

        // Mostrar pantalla de carga
        LoadingOverlay.INSTANCE.show(this);

        // Efecto de revelado al abrir la panatalla
        containerView = findViewById(R.id.containerView);
        // INVISIBLE keeps the container's size and position in the layout while the loading
        // overlay covers the screen.
        containerView.setVisibility(View.INVISIBLE);
        // post queues the runnable on the UI thread, so it runs after onCreate returns and the
        // view is attached.
        containerView.post(new DelayedRunnable(8, this));
    }
}
