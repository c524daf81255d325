/*
 * Runs one of three screen actions chosen by kind. Kind 3 resets the grouped-by-value grid and
 * kind 4 closes that screen with a fade. Any other kind builds the tabbed two-means t screen. Each
 * branch casts target to the screen its kind belongs to before doing anything else.
 */
package app.runnables;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities.PDH106_2Z_DesVarDif;

import adapters.SectionsAdapter;
import app.ads.AdManager;
import app.click.RestartClickListener;
import app.hypothesis.ui.CalleRenFragment;
import app.hypothesis.ui.TTestSummaryFragment;
import app.listeners2.ResetTask;

/**
 * Kind-switched Runnable: each kind belongs to one screen, and target must be that screen or the
 * cast throws.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // "New" on the grouped-by-value screen, run on its executor: the grid is reloaded
                // empty, then the overlay shown before is hidden.
                PDH101_AgrupadoPuntualmente activity = (PDH101_AgrupadoPuntualmente) this.target;
                // reload is given the main handler, and ResetTask is posted only after reload
                // returns, so it queues behind anything reload posted to that handler.
                activity.groupStore.reload(activity.mainHandler);
                activity.mainHandler.post(new ResetTask());
                return;
            }
            case 4: {
                // Voice "back" on the grouped-by-value screen: close it with a fade.
                PDH101_AgrupadoPuntualmente activity = (PDH101_AgrupadoPuntualmente) this.target;
                activity.finish();
                // The transition call follows finish so it replaces the default exit animation.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            // Every kind other than 3 and 4 lands here, so such a target must be a
            // PDH106_2Z_DesVarDif.
            default: {
                // Kind 8: setup of the two-means t screen (unequal variances), posted once its
                // container is laid out: pages comma data (0) and summary (1), their tabs, back and
                // formula buttons, banner, then the container fades in.
                final PDH106_2Z_DesVarDif activity = (PDH106_2Z_DesVarDif) this.target;
                activity.viewPager = activity.findViewById(R.id.pager);
                Button backButton = activity.findViewById(R.id.btnAtras);
                ImageView formulaButton = activity.findViewById(R.id.btnFormula);
                activity.tabLayout = activity.findViewById(R.id.tab_layout);
                activity.pagerAdapter = new SectionsAdapter(activity);
                // The order of adding fixes the page index: CalleRenFragment is page 0 and
                // TTestSummaryFragment is page 1, matching the tab labels below.
                activity.pagerAdapter.addFragment(new CalleRenFragment());
                activity.pagerAdapter.addFragment(new TTestSummaryFragment());
                // The adapter is set before TabLayoutMediator.attach, which needs a ViewPager2
                // that already has one.
                activity.viewPager.setAdapter(activity.pagerAdapter);
                // currentFragment follows the page shown; onKeyDown reads it for speech.
                activity.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // getFragment is indexed by the same positions the pages were added in.
                        activity.currentFragment = activity.pagerAdapter.getFragment(position);
                    }
                });
                new TabLayoutMediator(activity.tabLayout, activity.viewPager, (tab, position) ->
                        tab.setText(position == 0 ? R.string.A1PH_coma : R.string.A1PH_Resumidos)).attach();
                backButton.setOnClickListener(new RestartClickListener(12, activity));
                formulaButton.setOnClickListener(view -> activity.showFormulaSheet());
                // The banner goes into the first child of the window's content view.
                AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                // Fades the container to full opacity over 500 ms as the last setup step.
                activity.containerView.animate().alpha(1.0f).setDuration(500L).setListener(new PDH106_2Z_DesVarDif.RevealAnimationListener(activity)).start();
                return;
            }
        }
    }
}
