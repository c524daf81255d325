/*
 * Screen for the standard normal table: it reads a z value and a tail choice, computes the p-value
 * from cdfZ, and offers the reverse lookup inverseNormal from p to z. onCreate shows a loading
 * overlay and hides the content layout, posting setup work to run after the layout pass. Spoken
 * text arrives through onText, which maps keywords to back, reset and calculate actions; the
 * volume-up key starts recognition through the launcher kept in presenter. Back presses share
 * AppState.lastBackPressTime, so leaving needs two presses within two seconds.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities;

import state.AppState;

import util.EditTextUtils;
import util.NumberParser;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import app.dispatch.UiTaskRunner;
import app.dispatch.ResetAction;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import androidx.activity.result.ActivityResultLauncher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

import actions.EstimateAction;

import stats2.Feedback;

import callbacks.TextCallback;

import contextsearch.ContextWordSearch;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PreferencesManager;

import overlay.LoadingOverlay;

import app.speech.SpeechUtils;


import navigation.ExitConsumer;

public class PDH105_TablaZ extends AppCompatActivity implements TextCallback {
    /**
     * Speech launcher registered in onCreate and reused by onKeyDown each time recognition starts.
     */
    public ActivityResultLauncher presenter;
    public ConstraintLayout contentLayout;
    public RadioButton dosColas, unaColaDer, unaColaIzq;
    public MyKeyboard keyboard;
    public EditText alpha, value;
    public TextView tvResult, titulo_tabla, titulo_alpha, titulo_p, t_izquierda, t_derecha, titulo_z_value;
    public Button btnCalculate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh105_tabla_z);
        presenter = SpeechUtils.registerSpeechLauncher(this, PDH105_TablaZ.this);
        LoadingOverlay.INSTANCE.show(this);
        this.contentLayout = findViewById(R.id.containerView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        contentLayout.setVisibility(View.INVISIBLE);
        contentLayout.post(new VoiceAndDistributionSetupRunnable(16, this));
    }

    /**
     * Puts the result labels back to their empty-state texts; the alpha and value inputs are left
     * as they are.
     */
    public final void reset() {
        titulo_alpha.setText("\u03b1 = +0");
        titulo_p.setText("p");
        t_izquierda.setText("-");
        t_derecha.setText("-");
        titulo_z_value.setText("0");
    }

    /**
     * Standard normal CDF Φ(z) = (1 + erf(z/√2)) / 2, with erf built from a polynomial-in-t
     * approximation of the complementary error function. Example: at z = 0, x = 0 and t = 1, the
     * exponent terms sum to about zero, so ans ≈ 1 - 1 = 0 and the result is 0.5.
     */
    public final double cdfZ(double z) {
        double x = z / Math.sqrt(2);
        double t = 1.0 / (1 + 0.5 * Math.abs(x));
        // Aproximación de la función de error
        double ans = 1 - t * Math.exp(-x * x - 1.26551223 +
                t * (1.00002368 +
                        t * (0.37409196 +
                                t * (0.09678418 +
                                        t * (-0.18628806 +
                                                t * (0.27886807 +
                                                        t * (-1.13520398 +
                                                                t * (1.48851587 +
                                                                        t * (-0.82215223 +
                                                                                t * (0.17087277))))))))));
        // The polynomial is evaluated on |x|, so the odd symmetry erf(-x) = -erf(x) supplies the
        // negative half.
        ans = x >= 0 ? ans : -ans;
        return 0.5 * (1 + ans);
    }

    /**
     * Walks z up from 0 in steps of 0.00005 until Φ(z) first exceeds 1 - p, then rounds to three
     * decimals. Example: p = 0.05 stops near 1.6449 and returns 1.645 after about 33,000 steps.
     * The result is never negative; for p above 0.5, Φ(0) = 0.5 already exceeds 1 - p, so 0 is
     * returned.
     */
    public final double inverseNormal(final double p) {
        double z = 0;
        while (true) {
            if (cdfZ(z) <= (1 - p))
                z += 0.00005;
            else
                break;
        }
        return (double) Math.round(z * 1000) / 1000;
    }

    /**
     * Shows the p-value for the typed z under the checked tail, with at most four decimals. With
     * no tail chosen it only shows a toast, and input that fails the guard shows p = 0.0.
     */
    public final void obtenerPvalue() {
        if (!dosColas.isChecked() && !unaColaDer.isChecked() && !unaColaIzq.isChecked())
            Toast.makeText(PDH105_TablaZ.this, "Elige", Toast.LENGTH_SHORT).show();
        else if (!l_2.e(value, ".") && !l_2.e(value, "-") && !EditTextUtils.isEmpty(value)) {
            DecimalFormat df = new DecimalFormat("#.####");
            double resultado = 0.0;
            double z = NumberParser.parse(value);
            // Two tails double the smaller tail area, taken from the upper side for positive z and
            // the lower side otherwise. For example, z = 1.96 gives 2 × (1 - 0.975) = 0.05, z =
            // -1.96 gives 2 × 0.025 = 0.05, and z = 0 gives 1.
            if (dosColas.isChecked()) {
                resultado = 2 * (NumberParser.parse(value) > 0 ? 1.0 - cdfZ(z) : cdfZ(z));
            }
            if (unaColaDer.isChecked()) {
                resultado = 1.0 - cdfZ(z);
            }
            if (unaColaIzq.isChecked()) {
                resultado = cdfZ(z);
            }
            tvResult.setText("p = " + df.format(resultado));
        } else
            tvResult.setText("p = " + 0.0);
    }

    @Override
    public final void onBackPressed() {
        Consumer consumer = new ExitConsumer(this, 2);
        Boolean exit;
        // A second press within two seconds leaves the screen
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            exit = Boolean.TRUE;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            exit = Boolean.FALSE;
        }
        consumer.accept(exit);
        // The timestamp is refreshed on every press, so the two-second window runs from the
        // previous press, not the first.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    /**
     * Acts only on TRUE. A static method cannot call super, so the base back handling is reached
     * through callSuperOnBackPressed before finish and the fade transition.
     */
    public static void onExitConfirmed(PDH105_TablaZ activity, Boolean exit) {
        if (exit) {
            activity.callSuperOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onText(String data) {
        final ArrayList<Feedback> commands = new ArrayList<>();
        final HashMap<String, Float> menu = new HashMap<>();
        final Float relevanceValue = KeywordMapFactory.putFloatAll(1.0F, menu, "atras", "atrás", "back", "ir");
        final var resetCommand = KeywordMapBuilder.putPair(menu, "anterior", relevanceValue, "retroceder", relevanceValue);
        resetCommand.put("limpiar", relevanceValue);
        resetCommand.put("borrar", relevanceValue);
        resetCommand.put("barrer", relevanceValue);
        final var calculateCommand = KeywordMapBuilder.putPair(resetCommand, "eliminar", relevanceValue, "depurar", relevanceValue);
        calculateCommand.put("calcular", relevanceValue);
        calculateCommand.put("resolver", relevanceValue);
        calculateCommand.put("medir", relevanceValue);
        calculateCommand.put("computar", relevanceValue);
        calculateCommand.put("evaluar", relevanceValue);
        calculateCommand.put("calculemos", relevanceValue);
        calculateCommand.put("calcula", relevanceValue);
        // Each Feedback pairs a keyword map with the action to run, and every keyword carries the
        // weight putFloatAll returned. findBestMatch receives the recognized text and all three
        // candidates.
        commands.add(new Feedback(menu, new UiTaskRunner(10, this)));
        commands.add(new Feedback(resetCommand, new ResetAction(11, this)));
        commands.add(new Feedback(calculateCommand, new EstimateAction(11, this)));
        ContextWordSearch.findBestMatch(this, data, commands);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the volume-up key, so the volume does not change when
        // recognition starts; with voice disabled the key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            SpeechUtils.startSpeechRecognition(this, presenter);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final int initialValue = 0;
}
