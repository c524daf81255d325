/*
 * Hosts the stratified-sampling calculators, one fragment per method, and swaps them into a single
 * fragment container. onCreate fills a label-to-fragment map, shows the loading overlay, hides the
 * container and posts a ViewRunnable to run after layout; ShowContainerListener hides the overlay
 * and reveals the container when its animation ends. showFragment writes the chosen fragment's
 * label into inputBinding.input, so inputBinding has to be assigned before the first call. Leaving
 * takes two back presses within 2000 ms, timed through the static AppState.lastBackPressTime, and
 * volume-up starts speech recognition for the fragment on screen when voice is enabled.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities;

import state.AppState;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.dispatch.ViewRunnable;

import app.ui.binding.InputBinding;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;


import app.speech.SpeechUtils;

import app.stratified.NeymanFragment;
import app.stratified.OptimalAllocationFragment;
import app.stratified.StratifiedFragment;
import app.stratified.StratifiedMeanFragment;
import app.stratified.StratifiedProportionFragment;

import java.util.HashMap;
import java.util.function.Consumer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class PDH102_MuestreoEstrateficado extends AppCompatActivity {

    public ConstraintLayout containerLayout;

    public StratifiedMeanFragment meanFragment;
    public InputBinding inputBinding;
    /**
     * Keys are string-resource texts, so they follow the device language; if two resources resolve
     * to the same text, the later put replaces the earlier fragment. Fragment equality is
     * identity, so showFragment finds a label only for these exact instances.
     */
    public final HashMap<String, Fragment> fragments = new HashMap<>();

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh102_muestreo_estrateficado);

        // populating fragments
        fragments.put(getString(R.string.A3_EstrateficadoU), new StratifiedMeanFragment());
        fragments.put(getString(R.string.A3_EstrateficadoT), new StratifiedFragment());
        fragments.put(getString(R.string.A3_EstrateficadoProp), new StratifiedProportionFragment());
        fragments.put(getString(R.string.A3_AfijacionNeyman), new NeymanFragment());
        fragments.put(getString(R.string.A3_AfijacionOptima), new OptimalAllocationFragment());

        LoadingOverlay.INSTANCE.show(this);

        this.containerLayout = findViewById(R.id.containerView);

        // hidden until the deferred setup shows it
        containerLayout.setVisibility(View.INVISIBLE);

        // Posting queues the runnable behind the current work on the main thread, so it runs after
        // onCreate returns; savedInstanceState is handed on unchanged.
        containerLayout.post(new ViewRunnable(this, 3, savedInstanceState));
    }

    public final void showFragment(Fragment baseFragment) {
        // finding which key corresponds that fragment
        String key = "";

        // The first matching entry wins and ends the loop. A fragment that is not in the map
        // leaves key empty, so the input field is cleared rather than keeping an old label.
        for (HashMap.Entry<String, Fragment> fragment : fragments.entrySet()) {
            if (fragment.getValue().equals(baseFragment)) {
                key = fragment.getKey();
                break;
            }
        }

        // seting the text
        inputBinding.input.setText(key != null ? key : "");

        var fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment sits in contenedorFragmento and adds this one. commit
        // only schedules the transaction, so findFragmentById in onKeyDown sees the new fragment
        // once it has run, and committing after the state is saved throws IllegalStateException.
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

        // elapsedRealtime counts from boot, so wall-clock changes cannot skew the window. Example:
        // a press at 10,000 ms stores 10,000; a press at 11,500 gives 12,000 > 11,500 and exits,
        // while a press at 12,500 only shows the toast.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            isReal = Boolean.TRUE;

        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
        }

        consumer.accept(isReal);

        // This runs after every press, including the one that exits, so each press opens a fresh
        // 2000 ms window. Because the field is static, any other code that writes it also moves
        // the window.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            Fragment baseFragment = getSupportFragmentManager().findFragmentById(R.id.contenedorFragmento);

            // Each fragment type passes a different member of itself to
            // SpeechUtils.startSpeechRecognition. Returning true consumes the key so the volume
            // does not change, and a null or unlisted fragment falls through to the default
            // handling.
            if (baseFragment instanceof StratifiedMeanFragment) {
                SpeechUtils.startSpeechRecognition(this, ((StratifiedMeanFragment) baseFragment).binder);
                return true;

            } else if (baseFragment instanceof NeymanFragment) {
                SpeechUtils.startSpeechRecognition(this, ((NeymanFragment) baseFragment).presenter);
                return true;

            } else if (baseFragment instanceof OptimalAllocationFragment) {
                SpeechUtils.startSpeechRecognition(this, ((OptimalAllocationFragment) baseFragment).activityResultLauncher);
                return true;

            } else if (baseFragment instanceof StratifiedProportionFragment) {
                SpeechUtils.startSpeechRecognition(this, ((StratifiedProportionFragment) baseFragment).unbinder);
                return true;

            } else if (baseFragment instanceof StratifiedFragment) {
                SpeechUtils.startSpeechRecognition(this, ((StratifiedFragment) baseFragment).dependencies);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    // Back decision of app.hypothesis.ui3.ResultConsumer 0: the steps of onBackPressed's consumer.
    public static void onBooleanResult(PDH102_MuestreoEstrateficado activity, Boolean isReal) {
        if (isReal) {
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    // Lets the static helper reach the superclass back behaviour.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
