/*
 * Hosts the simple-random-sampling calculators, four sample-size fragments keyed by their label
 * texts, and swaps them into one fragment container. onCreate fills the map, shows the loading
 * overlay, keeps the soft keyboard hidden on entry and posts a SetupRunnable behind the hidden
 * container; ShowContainerListener ends that phase. showFragment writes the fragment's label into
 * binding.input, so binding must be assigned before it is called. Back press exits only on a
 * second press within 2000 ms, using the static AppState timestamp, and volume-up with voice
 * enabled routes speech recognition to the fragment currently in the container.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities;

import state.AppState;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;


import desarrollo.apppruebahipotesis.estadisticaph.R;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;


import app.samplesize.ProportionFragment;
import app.samplesize.SampleSizeFragment;
import app.samplesize.SampleSizeMeanFragment;
import app.samplesize.SampleSizeProportionFragment;

import app.speech.SpeechUtils;

import tasks.SetupRunnable;

import app.ui.binding.InputBinding;

import java.util.HashMap;
import java.util.function.Consumer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class PDH102_MuestreoSimple extends AppCompatActivity {

    public ConstraintLayout containerLayout;
    public InputBinding binding;

    public SampleSizeFragment sampleSizeFragment;
    /**
     * Each label maps to the single instance made in onCreate; a repeated label text would keep
     * only the last fragment put. showFragment compares by identity, so only these instances get
     * their label shown.
     */
    public final HashMap<String, Fragment> fragments = new HashMap<>();

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pdh102_muestreo_simple);

        // populating fragments
        fragments.put(getString(R.string.A9_SimplePropN), new SampleSizeFragment());
        fragments.put(getString(R.string.A9_SimplePoblacion), new SampleSizeProportionFragment());
        fragments.put(getString(R.string.A9_SimpleNoPoblacion), new SampleSizeMeanFragment());
        fragments.put(getString(R.string.A9_SimplePropNoN), new ProportionFragment());

        LoadingOverlay.INSTANCE.show(this);

        this.containerLayout = findViewById(R.id.containerView);

        Window window = getWindow();
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the screen opens, even if a text
        // field would otherwise take focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // hidden until the deferred setup shows it
        containerLayout.setVisibility(View.INVISIBLE);

        // The runnable is queued on the main thread and runs after onCreate returns;
        // savedInstanceState is passed on unchanged.
        containerLayout.post(new SetupRunnable(this, 8, savedInstanceState));
    }

    public final void showFragment(Fragment baseFragment) {
        // finding which key corresponds that fragment
        String key = "";

        // The scan stops at the first fragment that is the same instance. If nothing matches, key
        // stays empty and the field is cleared.
        for (HashMap.Entry<String, Fragment> fragment : fragments.entrySet()) {
            if (fragment.getValue().equals(baseFragment)) {
                key = fragment.getKey();
                break;
            }
        }

        binding.input.setText(key != null ? key : "");

        var fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction is only scheduled, so the container's fragment changes once it runs on
        // the main thread; committing after the state has been saved throws IllegalStateException.
        transaction.replace(R.id.contenedorFragmento, baseFragment);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // getting which press
        // validation of the option the time to press the back button
        Consumer<Boolean> consumer = isReal -> {
            if (isReal) {
                super.onBackPressed();
                this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };

        boolean isReal = Boolean.FALSE;

        // Example: with the previous press stored at 5,000 ms, a press at 6,900 gives 7,000 >
        // 6,900 and leaves, while a press at 7,100 shows the toast instead.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            isReal = Boolean.TRUE;

        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
        }

        consumer.accept(isReal);

        // Stored after every press, so each press restarts the 2000 ms window; the field is static
        // and shared with other code that writes it.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    // Static form of the confirmation above, for ui.listeners.BooleanDispatchConsumer (kind 1).
    public static void finishIfConfirmed(PDH102_MuestreoSimple activity, Boolean confirmed) {
        // Same steps as the lambda in onBackPressed, reachable without an instance method;
        // superOnBackPressed is needed because a static method cannot call super.
        if (confirmed) {
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            Fragment baseFragment = getSupportFragmentManager().findFragmentById(R.id.contenedorFragmento);

            // Each fragment type hands a different member of itself to startSpeechRecognition;
            // returning true consumes the key so the volume stays put. A null or unlisted fragment
            // falls through to the default handling.
            if (baseFragment instanceof SampleSizeFragment) {
                SpeechUtils.startSpeechRecognition(this, ((SampleSizeFragment) baseFragment).speechLauncher);
                return true;

            } else if (baseFragment instanceof SampleSizeMeanFragment) {
                SpeechUtils.startSpeechRecognition(this, ((SampleSizeMeanFragment) baseFragment).injector);
                return true;

            } else if (baseFragment instanceof SampleSizeProportionFragment) {
                SpeechUtils.startSpeechRecognition(this, ((SampleSizeProportionFragment) baseFragment).injector);
                return true;

            } else if (baseFragment instanceof ProportionFragment) {
                SpeechUtils.startSpeechRecognition(this, ((ProportionFragment) baseFragment).presenter);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
