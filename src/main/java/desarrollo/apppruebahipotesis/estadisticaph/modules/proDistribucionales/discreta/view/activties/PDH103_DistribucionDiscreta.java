package desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties;

import state.AppState;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch.DelayedRunnable;
import app.probability.screens.BinomialFragment;
import app.probability.screens.PoissonFragment;
import app.hypothesis.dispatch.ResultDispatcher;

import com.google.android.material.tabs.TabLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;


import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Consumer;

import adapters.SectionsAdapter;
import app.speech.SpeechUtils;
import prefs.PreferencesManager;
import overlay.LoadingOverlay;
import androidx.fragment.app.Fragment;

/**
 * Pantalla con pestañas de distribuciones discretas; al pulsar VOLUME_UP envía el reconocimiento
 * de voz al fragmento Binomial o Poisson que esté visible.
 */
public class PDH103_DistribucionDiscreta extends AppCompatActivity {
    public static final int INITIAL_INDEX = 0;
    public ConstraintLayout container;
    public TabLayout tabLayout;
    public ViewPager2 pager;
    public Button actionButton;


    public SectionsAdapter pagerAdapter;
    /**
     * Solo se consulta en onKeyDown; mientras sea null o de otro tipo, VOLUME_UP sigue el
     * comportamiento por defecto.
     */
    public Fragment currentFragment;

    // Realiza operaciones adicionales después de confirmar la salida.
    public static void handleBackConfirmed(PDH103_DistribucionDiscreta activity, Boolean confirm) {
        if (confirm) {
            // Se llama antes de finish() para que la clase base procese primero el retroceso; si
            // confirm es false no se hace nada.
            activity.superOnBackPressed();
            activity.finish();
            // Aplicar una animación de transición al cerrar la actividad.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onBackPressed() {
        // El consumidor recibe si fue doble pulsación y decide si cerrar.
        Consumer consumer = new ResultDispatcher(0, this);
        Boolean isDoublePress;
        // Segunda pulsación dentro de los 2 segundos siguientes a la anterior.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            isDoublePress = Boolean.TRUE;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            isDoublePress = Boolean.FALSE;
        }
        // Confirma la salida de la actividad.
        consumer.accept(isDoublePress);
        // Se actualiza siempre, incluso tras la segunda pulsación, así que una tercera rápida
        // también cuenta como doble. El valor está en AppState y lo comparten todas las pantallas
        // que lo usan.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh103_distribucion_discreta);
        // El overlay de carga sigue visible hasta que ShowContentListener lo oculta al terminar la
        // animación.
        LoadingOverlay.INSTANCE.show(this);

        container = findViewById(R.id.containerView);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // El contenedor empieza invisible para que no se vea sin montar; solo vuelve a mostrarse
        // al acabar la animación.
        container.setVisibility(View.INVISIBLE);

        DelayedRunnable delayedRunnable = new DelayedRunnable(11, this);
        // Con post la tarea se ejecuta después del primer paso de layout, cuando el contenedor ya
        // tiene tamaño.
        container.post(delayedRunnable);
    }

    // ─── Sobreescribir onKeyDown para interceptar VOLUME_UP ──────────────
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 1) Verificar si el usuario presionó VOLUME_UP
        // 2) Verificar si la opción "modo voz" está activada
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            // 3) Ver si el fragmento actual es Binomial o Poisson
            if (currentFragment instanceof BinomialFragment) {
                BinomialFragment binomialFragment = (BinomialFragment) currentFragment;
                // Lanzar SpeechUtils con la clase “injector” que ya tiene registrado tu fragmento
                SpeechUtils.startSpeechRecognition(this, binomialFragment.injector);
                // Si se devolviera false, el sistema también subiría el volumen.
                return true; // Consumir este evento (no propagar al sistema)
            } else if (currentFragment instanceof PoissonFragment) {
                PoissonFragment poissonFragment = (PoissonFragment) currentFragment;
                SpeechUtils.startSpeechRecognition(this, poissonFragment.injector);
                return true; // Consumir
            }
        }
        // Si no aplicó nada de lo anterior, pasar al comportamiento por defecto
        return super.onKeyDown(keyCode, event);
    }

    // Invoca el onBackPressed de la clase base.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
