/*
 * Runs on the main thread in one pass and fills activity fields that later code reads: viewPager,
 * tabLayout, presenter and, once a page is selected, currentFragment. The fade is the last step,
 * so it starts only after pages, tabs, buttons and banner are in place.
 */
package tasks;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import adapters.SectionsAdapter;
import app.ads.AdManager;
import app.hypothesis.fragment.CalleRenFragment;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.fragment.HypothesisFragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.ShowContentListener;

/**
 * Setup of the one-mean Z-test screen (kind 8), posted once its container is laid out; the same
 * steps as the t-test screen: pages cells (0), comma data (1) and summary (2), their tabs, back
 * and formula buttons, banner, then the container fades in.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final PDH104_PruebaHipotesisZ activity = (PDH104_PruebaHipotesisZ) this.target;
        activity.viewPager = activity.findViewById(R.id.pager);
        Button backButton = activity.findViewById(R.id.btnAtras);
        ImageView formulaButton = activity.findViewById(R.id.btnFormula);
        activity.tabLayout = activity.findViewById(R.id.tab_layout);
        // The order of the addFragment calls fixes the page positions that the tab titles below
        // assume: cells 0, comma data 1, summary 2.
        activity.presenter = new SectionsAdapter(activity);
        activity.presenter.addFragment(new HypothesisFragment());
        activity.presenter.addFragment(new DialogHolder());
        activity.presenter.addFragment(new CalleRenFragment());
        // The adapter must be set before the TabLayoutMediator is attached, because attaching
        // fails on a ViewPager2 that has no adapter.
        activity.viewPager.setAdapter(activity.presenter);
        // currentFragment follows the page shown; onKeyDown reads it for speech.
        activity.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                activity.currentFragment = activity.presenter.getFragment(position);
            }
        });
        // Position 2, or any higher position, gets the summary title.
        new TabLayoutMediator(activity.tabLayout, activity.viewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.A1PH_celdas
                        : position == 1 ? R.string.A1PH_coma : R.string.A1PH_Resumidos)).attach();
        // The two listeners come from different ClickDispatcher classes, each switched by its own
        // kind number.
        backButton.setOnClickListener(new app.click.ClickDispatcher(10, activity));
        formulaButton.setOnClickListener(new app.anova.ClickDispatcher(7, activity));
        // The banner goes into the first child of the content view, which is the layout the
        // activity set.
        AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The container fades to full opacity over 500 ms, and ShowContentListener receives the
        // animation's callbacks.
        activity.container.animate().alpha(1.0f).setDuration(500L).setListener(new ShowContentListener(activity)).start();
    }
}
