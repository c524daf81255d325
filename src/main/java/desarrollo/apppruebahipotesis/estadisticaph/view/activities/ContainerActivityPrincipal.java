/*
 * Hosts the main screen: a two-page ViewPager2 with tabs, a navigation drawer, an optional
 * collapsible banner ad, a billing client held by a SpeechManager, language buttons and a
 * double-press exit on Back. onCreate builds all of this once. The page-change callback keeps
 * currentFragment pointing at the visible page, and onKeyDown uses it to start speech recognition
 * from the volume-up key when voice is enabled. The BackgroundRenderer executor is shared with
 * onDestroy, which shuts it down, so onCreate must replace it before submitting work. onStop and
 * exitApp both use speechManager.client, which onCreate sets inside a try block.
 */
package desarrollo.apppruebahipotesis.estadisticaph.view.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.EmptyCallback;
import app.ads.InterstitialLoadListener;

import analytics.AnalyticsTracker;

import app.listeners3.ResultCallbackHandler;

import app.click.ClickDispatcher;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import ui.listeners.BooleanDispatchConsumer;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import handlers.FiniteHandler;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import navigation.DrawerMenuListener;

import overlay.LoadingOverlay;

import adapters.SectionsAdapter;

import prefs.LocaleSwitcher;
import prefs.PreferencesManager;

import app.anova.results.ActionClickListener;

import app.anova.ClickRouter;

import app.runnables.Comparison;

import services.ResultHandler;
import services.SpeechManager;

import state.AppState;

import t7.e_2;

import actions.EstimateAction;

import app.ui.BackgroundRenderer;
import app.ui.LatexTimingTask;
import app.ui.MainMenuDialogs;

import app.voice.DescriptiveStatsFragment;
import app.voice.InferenceMenuFragment;

import androidx.fragment.app.Fragment;

public class ContainerActivityPrincipal extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    public static final int defaultLevel = 0;

    public ImageView spanishButton, englishButton, removeAdsButton, drawerButton, voiceOnButton, voiceOffButton;
    public TextView menuTitle;
    public DrawerLayout dl;
    public SpeechManager speechManager;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public SectionsAdapter pagerAdapter;
    public Fragment currentFragment;
    public AnalyticsTracker analytics;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. Permission results go to a ResultCallbackHandler bound to this
     * activity.
     */
    public final ActivityResultLauncher<String> voiceLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallbackHandler(this, 1));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_fragments_principal);

        NavigationView nv_view = findViewById(R.id.navigation_view);
        dl = findViewById(R.id.drawer_layout);

        removeAdsButton = findViewById(R.id.eliminarAd);
        drawerButton = findViewById(R.id.image_drawer);
        menuTitle = findViewById(R.id.titulo);

        voiceOnButton = findViewById(R.id.voiceOn);
        voiceOffButton = findViewById(R.id.voiceOff);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);

        LinearLayout containerLanguage = findViewById(R.id.containerLanguage);

        analytics = new AnalyticsTracker(this);

        englishButton = findViewById(R.id.btnEnglish);
        spanishButton = findViewById(R.id.btnSpanish);

        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        AdView adView = findViewById(R.id.adView);
        boolean verifyAdsConditions = Comparison.matches(4, 3);
        // The banner is hidden when Comparison.matches(4, 3) is true or the purchase flag is set.
        // Only in the other case is the ads SDK initialized and a request sent.
        if (verifyAdsConditions || getSharedPreferences("compraRealizada", 0).getBoolean("compraRealizada", false)) {
            adView.setVisibility(View.GONE);
        } else {
            // A one-element array lets the listener change the flag, even though the captured
            // reference itself is final.
            final boolean[] isLoadComponentShow = new boolean[]{false};
            MobileAds.a(this, new EmptyCallback());
            adView.setVisibility(View.VISIBLE);
            adView.setAdListener(new InterstitialLoadListener(this, isLoadComponentShow));
            Bundle extras = new Bundle();
            // The collapsible extra asks for a banner that collapses toward the bottom edge.
            extras.putString("collapsible", "bottom");
            e_2 adRequest = new e_2(new e_2.a_2()
                    .a(extras));
            adView.a(adRequest);
        }


        pagerAdapter = new SectionsAdapter(this);
        // Page order matters: index 0 is the inference menu and index 1 is the descriptive
        // fragment, which matches the tab titles set below.
        pagerAdapter.addFragment(new InferenceMenuFragment());
        pagerAdapter.addFragment(new DescriptiveStatsFragment());
        viewPager.setAdapter(pagerAdapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i11) {
                // onKeyDown relies on this field, which stays null until a page-selected callback
                // has arrived.
                currentFragment = pagerAdapter.getFragment(i11);
            }
        });

        // Tabs con título
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Any position other than 0 gets the descriptive title, which is correct while the
            // adapter holds exactly two pages.
            if (position == 0) {
                tab.setText(getString(R.string.comandoVoz));
            } else {
                tab.setText(getString(R.string.vc_DescriptivasOnline));
            }
        }).attach();

        MainMenuDialogs mainMenuDialogs = new MainMenuDialogs(this);
        nv_view.setNavigationItemSelectedListener(new DrawerMenuListener(this, mainMenuDialogs));

        drawerButton.setOnClickListener(new ClickRouter(9, this));

        removeAdsButton.setVisibility(getSharedPreferences("compraRealizada", 0).getBoolean("compraRealizada", false) ? 8 : 0);
        removeAdsButton.setOnClickListener(new ActionClickListener(14, this));

        menuTitle.setOnClickListener(new ClickDispatcher(16, this));

        // Both voice indicators start hidden, and showVoiceOn later reveals the on icon.
        voiceOnButton.setVisibility(View.GONE);
        voiceOffButton.setVisibility(View.GONE);

        speechManager = new SpeechManager(this);
        try {
            speechManager.getClass();
            Activity activity = speechManager.activity;
            f2.c_2 config = new f2.c_2();
            com.android.billingclient.api.PurchasesUpdatedListener callback = (result, purchases) -> { };
            // A null activity throws here. The empty catch below swallows it, so no client is
            // stored and the delayed EstimateAction is never posted.
            if (activity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            app.billing.PlayBillingClient client = new app.billing.PlayBillingClient(config, activity, callback);
            speechManager.client = client;
            client.D(new ResultHandler(speechManager, client));

            // The Handler is tied to the main thread's looper, so EstimateAction runs on the UI
            // thread about 3000 ms later, and only if every step above succeeded.
            new Handler().postDelayed(new EstimateAction(12, this), 3000L);

        } catch (Exception exception) {

        }
        try {
            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
            // Recreate the executor if a previous onDestroy shut it down
            if (renderer.executor.isShutdown()) {
                // Executing on a shut-down executor throws RejectedExecutionException, which the
                // catch would swallow, and the task would never run.
                renderer.executor = Executors.newSingleThreadExecutor();
            }
            renderer.executor.execute(new LatexTimingTask());
        } catch (Exception ignored) {
        }

        spanishButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // shutdown lets an already submitted task finish but refuses new ones, and the next
            // onCreate replaces the executor.
            BackgroundRenderer.INSTANCE.executor.shutdown();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        // Each button maps to one language code, and a click from any other view does nothing.
        if (view == spanishButton) {
            setLanguage("es");
        }
        if (view == englishButton) {
            setLanguage("en");
        }
    }

    public final void setLanguage(String tipeLanguage) {
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so code that reads them right after sees the new value.
        SharedPreferences sharedPreferences = getSharedPreferences("MyApplication", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("typeLanguage", tipeLanguage);
        editor.apply();
        LocaleSwitcher.INSTANCE.applyLanguage(this);
        // recreate() rebuilds the activity, which runs onDestroy and then onCreate again, so the
        // views are inflated anew.
        recreate();
    }

    /**
     * Acts only when bool is true: it calls d() on the billing client, finishes every activity in
     * this task, then runs the default back handling.
     */
    public static void exitApp(ContainerActivityPrincipal principal, Boolean bool) {
        if (bool) {
            principal.speechManager.client.d();
            principal.finishAffinity();
            principal.superOnBackPressed();
        }
    }

    /**
     * Lets the static exitApp reach the platform back behaviour, since calling onBackPressed
     * instead would re-enter the double-press check.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        Consumer<Boolean> callback = new BooleanDispatchConsumer(3, this);
        boolean doubleBackPressed;
        // Worked example: with the last press at 10000 ms and now at 11500, the test 12000 > 11500
        // holds, so this is an exit press. At 12500 the test fails and the toast is shown.
        if (AppState.lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            doubleBackPressed = true;
        } else {
            doubleBackPressed = false;
            // First press: ask the user to press again to exit
            Toast.makeText(this, getString(R.string.PresionarDosVeces), Toast.LENGTH_SHORT).show();
        }
        callback.accept(doubleBackPressed);
        // The time is updated on every press, so any press within 2000 ms of the one before it
        // counts, however many came earlier.
        AppState.lastBackPressTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only volume-up is intercepted, and only when voice is enabled and the visible page is
        // one of the two known fragments. In every other case the default handling runs.
        if (i == KeyEvent.KEYCODE_VOLUME_UP) {
            boolean isVoiceFunctionality = PreferencesManager.INSTANCE.isVoiceEnabled(this);
            if (isVoiceFunctionality) {
                if (currentFragment instanceof InferenceMenuFragment) {
                    InferenceMenuFragment v = (InferenceMenuFragment) currentFragment;
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra(
                            "android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra(
                            "android.speech.extra.LANGUAGE", Locale.getDefault());
                    intent.putExtra(
                            "android.speech.extra.PROMPT", "Di el nombre de la funcionalidad");
                    try {
                        // The launch is handed to a FiniteHandler posted on the main looper, so it
                        // runs after onKeyDown returns.
                        new Handler().post(new FiniteHandler(v, 4, intent));
                    } catch (ActivityNotFoundException e) {
                        LoadingOverlay.INSTANCE.showMessage(v.requireActivity(), v.getString(R.string.dispositivoNoReconoce));
                    }
                    // Returning true consumes the key press, so the system volume does not change.
                    return true;
                } else if (currentFragment instanceof DescriptiveStatsFragment) {
                    DescriptiveStatsFragment v = (DescriptiveStatsFragment) currentFragment;
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra(
                            "android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra(
                            "android.speech.extra.LANGUAGE", Locale.getDefault());
                    intent.putExtra(
                            "android.speech.extra.PROMPT", "Di el nombre de la funcionalidad");
                    try {
                        // This page launches recognition directly through the fragment's own
                        // launcher.
                        v.speechLauncher.launch(intent);
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(v.getActivity(), "Tu dispositivo no soporta reconocimiento de voz", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    public final void showVoiceOn() {
        this.voiceOnButton.setVisibility(View.VISIBLE);
        this.voiceOffButton.setVisibility(View.GONE);
        // Saving the flag turns on the volume-up shortcut in onKeyDown.
        PreferencesManager.INSTANCE.setVoiceEnabled(this, true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "App: Pantalla Inicial");
        // Logs a screen_view event with a fixed screen name each time the activity resumes.
        n1_2 measurementClient = this.analytics.measurement.a;
        measurementClient.f(new j2_2(measurementClient, null, "screen_view", bundle, false));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // d() runs on the billing client each time the activity stops, not only on exit, and
        // exitApp also calls it.
        speechManager.client.d();
    }
}
