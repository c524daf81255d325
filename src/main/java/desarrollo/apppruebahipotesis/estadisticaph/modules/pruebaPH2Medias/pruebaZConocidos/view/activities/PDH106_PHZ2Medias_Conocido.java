package desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities;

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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.function.Consumer;

import app.hypothesis.ui2.CalleRenFragment;
import app.hypothesis.ui2.TwoSampleTestFragment;

import actions.EstimateAction;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;

import ru.noties.jlatexmath.JLatexMathView;

import androidx.fragment.app.Fragment;

/**
 * Actividad para la prueba de hipótesis de dos medias,
 * con la varianza poblacional (sigma) conocida.
 *
 * <p>Principales funcionalidades:</p>
 * <ul>
 *     <li>Integración con un {@link BottomSheetDialog} que muestra fórmulas relevantes.</li>
 *     <li>Inicio del reconocimiento de voz con la tecla de subir volumen.</li>
 * </ul>
 */
public class PDH106_PHZ2Medias_Conocido extends androidx.appcompat.app.AppCompatActivity {

    public static final int NO_FLAGS = 0;

    public ViewPager2 pager;
    public TabLayout tabLayout;
    public adapters.SectionsAdapter pagerAdapter;
    public Fragment currentFragment;
    public ConstraintLayout container;

    /**
     * Cierra la actividad si se confirmó la salida.
     *
     * @param confirmed {@code true} si se pulsó atrás dos veces seguidas.
     */
    private void finishIfConfirmed(Boolean confirmed) {
        if (confirmed) {
            // Finishing goes through the superclass handler, then finish() and a fade transition.
            // Both are reached only when the exit was confirmed.
            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    // Static form for app.listeners2.DialogResultConsumer (its default kind).
    public static void finishIfConfirmed(PDH106_PHZ2Medias_Conocido activity, Boolean confirmed) {
        activity.finishIfConfirmed(confirmed);
    }

    /**
     * Se activa al presionar el botón atrás. La actividad solo se cierra si se vuelve
     * a presionar antes de que pasen 2 segundos; si no, se muestra un aviso.
     */
    @Override
    public final void onBackPressed() {
        Consumer<Boolean> onDecision = this::finishIfConfirmed;
        Boolean confirmed;
        // The double press works only while the previous press is under 2000 ms old.
        // elapsedRealtime keeps counting during deep sleep, so the window does not stretch while
        // the device sleeps.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            confirmed = Boolean.TRUE;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            confirmed = Boolean.FALSE;
        }
        onDecision.accept(confirmed);
        // The timestamp is saved after the decision is made. Saving it first would make every
        // press count as a confirming second press. It lives in AppState, so a press in another
        // activity that uses the same field also counts.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    /**
     * Setup order matters here: the container is hidden before the posted action runs, so it only
     * appears once the reveal listener makes it visible again.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh106_phz2_medias_conocido);

        // Mostrar el overlay de carga
        LoadingOverlay.INSTANCE.show(this);

        // Preparar la vista principal con animación diferida
        container = findViewById(R.id.containerView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        container.setVisibility(View.INVISIBLE);
        // Posting defers the action until the container has been laid out, so anything it measures
        // has real sizes. The argument 10 is passed through unchanged.
        container.post(new EstimateAction(10, this));
    }

    /**
     * Muestra un BottomSheet con fórmulas teóricas asociadas a la prueba Z para dos medias.
     */
    public final void showFormulaSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(
                this,
                R.style.AppBottomSheetDialogTheme
        );
        View v = LayoutInflater.from(this).inflate(
                R.layout.pdh106_sheet_formula, null
        );

        // Referencias a las vistas de fórmulas dentro de la hoja
        JLatexMathView formula1 = v.findViewById(R.id.formula1);
        JLatexMathView formula2 = v.findViewById(R.id.formula2);
        JLatexMathView formula3 = v.findViewById(R.id.formula3);
        JLatexMathView formula4 = v.findViewById(R.id.formula4);
        JLatexMathView formula5 = v.findViewById(R.id.formula5);

        // One catch covers all five loads. The first failure skips the remaining formulas, but the
        // sheet is still shown with whatever loaded.
        try {
            // Carga de las fórmulas en cada vista
            app.ui.BackgroundRenderer loader = app.ui.BackgroundRenderer.INSTANCE;
            loader.render(
                    "z_{cal} = \\frac{\\overline{x}_{1}-\\overline{x}_{2}-D}{\\sqrt{\\frac{σ^2_{1}}{n_{1}}+\\frac{σ^2_{2}}{n_{2}}}}",
                    new app.history.LatexDrawableSetter(formula1, 5)
            );
            loader.render(
                    "\\text{" + getString(R.string.PDH_2MVarDesError) + "}\\cr σ^2 = \\frac{\\sum_{i=1}^{n}(x-\\overline{x})^2}{n}" +
                            "\\text{ ; }σ = \\sqrt{σ^2}\\text{ ; }σ_{e} = \\frac{σ}{\\sqrt{n}}",
                    new app.history.LatexDrawableSetter(formula2, 5)
            );
            // This slot gets an empty string and the same callback with argument 2, unlike
            // the other four, which use 5.
            loader.render(
                    "",
                    new app.history.LatexDrawableSetter(formula3, 2)
            );
            loader.render(
                    "\\text{" + getString(R.string.PDH_2MErrorAgrupada) + "}\\cr σ_{e} = \\sqrt{\\frac{σ^2_{1}}{n_{1}}+\\frac{σ^2_{2}}{n_{2}}}",
                    new app.history.LatexDrawableSetter(formula4, 5)
            );
            loader.render(
                    "IC = \\overline{x}_{1} - \\overline{x}_{2} - z_{(α/2)}σ_{e}\\text{  ,  }" +
                            "\\overline{x}_{1} - \\overline{x}_{2} + z_{(α/2)}σ_{e}",
                    new app.history.LatexDrawableSetter(formula5, 5)
            );
        } catch (Exception e) {
            // Manejo de errores con un mensaje al usuario
            Toast.makeText(
                    this,
                    "T-T",
                    Toast.LENGTH_SHORT
            ).show();
        }

        // The sheet is shown even if the loads threw, so the user always gets the dialog.
        sheet.setContentView(v);
        sheet.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume-up key is taken over only when voice commands are enabled. Otherwise, and for
        // any other fragment type, the event falls through to the default handler and changes the
        // volume.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            // The two fragment types expose their launcher (presenter) separately, so each needs its own cast
            // before the launcher can be used.
            if (this.currentFragment instanceof CalleRenFragment) {
                CalleRenFragment currentFragment =
                        (CalleRenFragment) this.currentFragment;
                app.speech.SpeechUtils
                        .startSpeechRecognition(this, currentFragment.presenter);
                return true;
            } else if (this.currentFragment instanceof TwoSampleTestFragment) {
                TwoSampleTestFragment currentFragment =
                        (TwoSampleTestFragment) this.currentFragment;
                app.speech.SpeechUtils.startSpeechRecognition(
                        this, currentFragment.presenter
                );
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
