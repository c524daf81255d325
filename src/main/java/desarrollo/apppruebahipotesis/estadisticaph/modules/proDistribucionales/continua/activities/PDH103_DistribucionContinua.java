/*
 * Hosts the continuous-distribution screen, holding a ViewPager2, TabLayout and SectionsAdapter in
 * public fields. onCreate shows the loading overlay, keeps the soft keyboard and the container
 * hidden, and posts VoiceAndDistributionSetupRunnable to run after onCreate returns;
 * ShowContainerListener ends that phase. A back press exits only if it comes within 2000 ms of the
 * previous one, with BackPressConsumer receiving the decision. Volume-up with voice enabled starts
 * speech recognition for the presenter of currentFragment when that fragment is a
 * UniformDistributionFragment.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities;

import state.AppState;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import adapters.SectionsAdapter;

import backpress.BackPressConsumer;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.distribution.UniformDistributionFragment;

import overlay.LoadingOverlay;

import prefs.PreferencesManager;


import app.speech.SpeechUtils;

import java.util.function.Consumer;

import androidx.fragment.app.Fragment;

public class PDH103_DistribucionContinua extends AppCompatActivity {

    public SectionsAdapter sectionsAdapter;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public Button button;

    public Fragment currentFragment;
    public ConstraintLayout containerLayout;

    public static final int INITIAL_VALUE = 0;

    // runs when the back press check has finished
    public static void onBackPressConfirmed(PDH103_DistribucionContinua activity, Boolean confirmed) {
        // A static method cannot call super, so the superclass back behaviour goes through
        // superOnBackPressed before the activity finishes with a fade.
        if (confirmed) {
            activity.superOnBackPressed();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh103_distribucion_continua);

        LoadingOverlay.INSTANCE.show(this);

        this.containerLayout = findViewById(R.id.containerView);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // hidden until the deferred setup shows it
        containerLayout.setVisibility(View.INVISIBLE);

        containerLayout.post(new VoiceAndDistributionSetupRunnable(11, this));
    }

    @Override
    public final void onBackPressed() {

        // getting which press
        // validation of the option the time to press the back button
        Consumer<Boolean> consumer = new BackPressConsumer(this, 0);

        boolean isReal = Boolean.FALSE;

        // Example: previous press stored at 20,000 ms; a press at 21,000 gives 22,000 > 21,000 and
        // passes true, while a press at 23,000 shows the toast and passes false.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            isReal = Boolean.TRUE;

        } else {
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
        }

        consumer.accept(isReal);

        // Written after every press, so each press starts a fresh 2000 ms window.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && PreferencesManager.INSTANCE.isVoiceEnabled(this)) {
            // currentFragment is read here, not looked up in the fragment manager, so it has to
            // hold the fragment on screen; any other value falls through to the default key
            // handling.
            if (currentFragment instanceof UniformDistributionFragment) {
                UniformDistributionFragment fragment = (UniformDistributionFragment) currentFragment;
                SpeechUtils.startSpeechRecognition(this, fragment.presenter);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
