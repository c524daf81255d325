/*
 * Hosts three fragments keyed by localized title strings, showing a loading overlay while the
 * container stays invisible and deferring the main setup to an InitRunnable posted on that
 * container. showFragment swaps a fragment into the contenedorFragmento slot and puts its title in
 * the header binding. Volume-up starts speech recognition with the presenter of whichever of the
 * three fragment types is current. Back presses share a timestamp in AppState: a press within 2000
 * ms of the previous one hands true to a BooleanDispatchConsumer, and finishIfConfirmed closes the
 * activity when given true.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities;

import androidx.activity.result.ActivityResultLauncher;
import state.AppState;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lorlelio.LorleLioFragment;
import app.lorlelio.ClusterTotalFragment;
import app.lorlelio.ProportionalClusterFragment;

import runnables.InitRunnable;

import app.ui.binding.ContainerBinding;

import androidx.appcompat.app.AppCompatActivity;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import prefs.PreferencesManager;

import ui.listeners.BooleanDispatchConsumer;

import app.speech.SpeechUtils;


import overlay.LoadingOverlay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class PDH102_MuestreoConglomerado extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ConstraintLayout containerLayout;

    public ContainerBinding headerBinding;
    public LorleLioFragment fragmentHolder;

    // Fragments indexados por su título
    public final HashMap<String, Fragment> fragmentsByTitle = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pdh102_muestreo_conglomerado);

        // Inicialización de los fragments y su asignación a los títulos correspondientes
        fragmentsByTitle.put(getString(R.string.A9_ConglomeradoEstimarMedia), new LorleLioFragment());
        // Keys are localized strings, so if two titles resolved to the same text, the later put
        // would replace the earlier fragment and only that one could be found by showFragment.
        fragmentsByTitle.put(getString(R.string.A9_ConglomeradoEstimarTotal), new ClusterTotalFragment());
        fragmentsByTitle.put(getString(R.string.A9_ConglomeradoProporcion), new ProportionalClusterFragment());

        // Mostrar dialogo de carga
        LoadingOverlay.INSTANCE.show(this);

        // Inicializar componentes de la interfaz de usuario
        containerLayout = findViewById(R.id.containerView);

        // Establecer visibilidad de los contenedores inicialmente
        containerLayout.setVisibility(View.INVISIBLE);

        // Diferir la inicialización principal
        containerLayout.post(new InitRunnable(this, 4, savedInstanceState));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            ClusterTotalFragment nextFragment;
            LorleLioFragment nextFragment2a;
            ProportionalClusterFragment nextFragment2b;

            // Looks up whatever currently occupies the container that showFragment replaces; if it
            // is empty or of another type, no branch matches and the key falls through to the
            // default handling, so the volume still changes.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.contenedorFragmento);
            if (currentFragment instanceof LorleLioFragment) {
                nextFragment2a = (LorleLioFragment) currentFragment;
                // Each fragment's presenter must be a ActivityResultLauncher, or this cast throws.
                SpeechUtils.startSpeechRecognition(this, nextFragment2a.presenter);
                return true;
            }
            else if (currentFragment instanceof ProportionalClusterFragment) {
                nextFragment2b = (ProportionalClusterFragment) currentFragment;
                SpeechUtils.startSpeechRecognition(this, nextFragment2b.presenter);
                return true;
            }
            else if (currentFragment instanceof ClusterTotalFragment) {
                nextFragment = (ClusterTotalFragment) currentFragment;
                SpeechUtils.startSpeechRecognition(this, nextFragment.presenter);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Muestra el fragment y pone su título en la cabecera
    public final void showFragment(Fragment fragment) {
        // Starts empty so a fragment not stored in the map gets a blank header; androidx Fragment
        // equality is by reference, so a fresh instance of the same class also gets no title.
        String title = "";

        for (Map.Entry<String, Fragment> entry : fragmentsByTitle.entrySet()) {
            if (entry.getValue().equals(fragment)) {
                title = entry.getKey();
                break;
            }
        }

        headerBinding.input.setText(title != null ? title : ""); //Asignación del Formulario seleccionado

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace removes any fragment already in the container before adding this one; commit
        // runs the transaction later on the main thread, so findFragmentById may not see the new
        // fragment right away.
        transaction.replace(R.id.contenedorFragmento, fragment);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        Consumer consumer = new BooleanDispatchConsumer(0, this);
        boolean doNothing;
        // Example: with the previous press at 10000 ms elapsed, a press at 11500 gives 12000 >
        // 11500 and counts as confirmed, while one at 12500 shows the toast instead;
        // elapsedRealtime keeps wall-clock changes out of the check.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            doNothing = true;
        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
            doNothing = false;
        }
        // Ejecuta el consumidor (para evaluar si se debe finalizar la actividad).
        consumer.accept(doNothing);

        // Guardar el momento de esta pulsación.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    // Cierra la actividad si se confirmó la salida con una segunda pulsación
    public static void finishIfConfirmed(PDH102_MuestreoConglomerado activity, Boolean confirmed) {
        if (confirmed) {
            // The default back handling runs only on a confirmed second press, before finish, and
            // the fade pair then replaces the default exit animation.
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Lets the static finishIfConfirmed reach the superclass handling; calling onBackPressed on
     * the activity instead would re-enter the double-press check.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }


}
