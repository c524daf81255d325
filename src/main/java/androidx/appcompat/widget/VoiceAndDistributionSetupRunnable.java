/*
 * Runs a deferred action picked by the kind fixed at construction. Voice-command kinds forward to
 * a screen method or a listener interface: ANOVA history, calculator reset, empty frequency
 * history, restart, Binomial calculate, settings open and close, and the two-proportions test. Two
 * kinds build a whole screen after layout. Those setup cases look up the views, store them on the
 * activity, wire the listeners, place the ad banner and fade the container in last, so the screen
 * shows only once it is wired. The class keeps no state beyond kind and target.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import adapters.SectionsAdapter;

import app.ads.AdManager;
import app.callback.ViewActionListener;
import app.callbacks2.LifecycleListener;
import app.distribution.UniformDistributionFragment;
import app.listeners2.RefreshTask;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.listeners5.ProgressListener;
import app.probability.screens.BinomialFragment;
import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.DialogClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.ShowContainerListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.ShowOnAnimationEnd;

import overlay.LoadingOverlay;

import watchers.ZTextWatcher;

/**
 * Runnable that picks its action by kind: voice-command actions and the deferred setup of two
 * screens (11 continuous distributions; any kind not listed, 16, the Z table). target must be of
 * the type the matching case casts to.
 */
public final class VoiceAndDistributionSetupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public VoiceAndDistributionSetupRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        // Kinds 7 and 9, like any kind below 5 or above 15, are not matched and reach default,
        // which casts to the Z table screen.
        switch (this.kind) {
            case 5:
                ((PDH100_AnovaUnFactor) obj).showHistoryDialog();
                return;
            case 6: {
                // Same as the "Nuevo" button: the grid is reloaded empty behind the overlay.
                PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) obj;
                // The overlay is shown on the main thread before RefreshTask mode 0 is handed to
                // the calculator's background executor; this case does not hide it.
                LoadingOverlay.INSTANCE.show(calculator);
                calculator.backgroundExecutor.execute(new RefreshTask(calculator, 0));
                return;
            }
            case 8: {
                // The frequency table keeps no history.
                PDH101_TablaFrecuencia table = (PDH101_TablaFrecuencia) obj;
                // The overlay shows the empty-history text instead of a history dialog being
                // opened.
                LoadingOverlay.INSTANCE.showMessage(table, table.getString(R.string.historialVacio));
                return;
            }
            case 10:
                ((ViewActionListener) obj).onRestart();
                return;
            case 11: {
                PDH103_DistribucionContinua activity = (PDH103_DistribucionContinua) obj;
                // Views are looked up here, after layout, and stored on the activity so its other
                // listeners can read them.
                activity.button = activity.findViewById(R.id.btnAtras);
                activity.viewPager = activity.findViewById(R.id.pager);
                activity.tabLayout = activity.findViewById(R.id.tab_layout);
                activity.sectionsAdapter = new SectionsAdapter(activity);
                // Only one fragment is added, so the pager has a single page at position 0.
                activity.sectionsAdapter.addFragment(new UniformDistributionFragment());
                activity.viewPager.setAdapter(activity.sectionsAdapter);
                // The callback keeps currentFragment pointing at the fragment of the selected
                // page.
                activity.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        activity.currentFragment = activity.sectionsAdapter.getFragment(position);
                    }
                });
                // Only the first tab gets a label, the uniform distribution.
                new TabLayoutMediator(activity.tabLayout, activity.viewPager, (tab, position) -> {
                    if (position == 0) {
                        tab.setText(activity.getString(R.string.A1_ContinuaUniforme));
                    }
                }).attach();
                activity.button.setOnClickListener(new DeleteAllListener(activity, 8));
                // The banner goes into the first child of android.R.id.content, the root of the
                // activity's own layout.
                AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                // The container fades to full opacity over 500 ms, and ShowContainerListener is
                // attached before start so it receives the end.
                ScreenHelpers.fade(activity.containerLayout, 1.0f, 500L).setListener(new ShowContainerListener(activity)).start();
                return;
            }
            case 12:
                ((BinomialFragment) obj).onCalculateClick();
                return;
            // Kinds 13 and 15 open and close a settings sheet through two different listener
            // interfaces, so their targets differ in type.
            case 13:
                ((LifecycleListener) obj).onOpenSettings();
                return;
            case 14:
                ((PDH106_2Proporciones) obj).runTest();
                return;
            case 15:
                ((ProgressListener) obj).onSettingsClosed();
                return;
            default: {
                // Setup of the Z table screen: every view is looked up and stored on the activity
                // before any listener that may read it is attached.
                PDH105_TablaZ tablaZ = (PDH105_TablaZ) obj;
                tablaZ.keyboard = tablaZ.findViewById(R.id.keyboard);
                tablaZ.alpha = tablaZ.findViewById(R.id.et_NormalNV);
                tablaZ.value = tablaZ.findViewById(R.id.et_Z);
                tablaZ.titulo_alpha = tablaZ.findViewById(R.id.ValorSignificancia);
                tablaZ.titulo_p = tablaZ.findViewById(R.id.Numeral);
                tablaZ.t_izquierda = tablaZ.findViewById(R.id.ValorNumerador);
                tablaZ.t_derecha = tablaZ.findViewById(R.id.ValorDenominador);
                tablaZ.titulo_z_value = tablaZ.findViewById(R.id.ValorResultado);
                tablaZ.tvResult = tablaZ.findViewById(R.id.ResultadoZ);
                tablaZ.dosColas = tablaZ.findViewById(R.id.bilateral);
                tablaZ.unaColaDer = tablaZ.findViewById(R.id.derecha);
                tablaZ.unaColaIzq = tablaZ.findViewById(R.id.izquierda);
                // The in-app keyboard types into whichever field has focus.
                tablaZ.alpha.setOnFocusChangeListener(new FocusTextDispatcher(7, tablaZ));
                tablaZ.value.setOnFocusChangeListener(new FocusRefreshDispatcher(7, tablaZ));
                // The system keyboard is suppressed on focus for both fields, which leaves the
                // in-app keyboard as their only input.
                tablaZ.alpha.setShowSoftInputOnFocus(false);
                // α gives the critical z (watchers.ZTextWatcher, as the older screen had).
                tablaZ.alpha.addTextChangedListener(new ZTextWatcher(tablaZ));
                tablaZ.value.setShowSoftInputOnFocus(false);
                View calculate = tablaZ.findViewById(R.id.calcular);
                // The calculate and back buttons use the shared DeleteAllListener and
                // DialogClickListener classes, with modes 16 and 15 selecting this screen.
                calculate.setOnClickListener(new DeleteAllListener(tablaZ, 16));
                tablaZ.findViewById(R.id.btnAtras).setOnClickListener(new DialogClickListener(tablaZ, 15));
                AdManager.setupBanner(tablaZ, (ViewGroup) ((ViewGroup) tablaZ.findViewById(android.R.id.content)).getChildAt(0));
                // contentLayout fades in last, after the banner, over 500 ms, with
                // ShowOnAnimationEnd attached for the animation's end.
                ScreenHelpers.fade(tablaZ.contentLayout, 1.0f, 500L).setListener(new ShowOnAnimationEnd(tablaZ)).start();
                return;
            }
        }
    }
}
