/*
 * Runs one deferred action picked by the kind fixed at construction. Voice commands are forwarded
 * to a listener interface or a screen method: 7 restart, 8 show, 9 calculate, 11 p-value. Kind 10
 * builds the two-means Z screen after layout and writes pager, tabLayout and pagerAdapter back
 * into the activity so its later listeners can read them. The container fades in as the last step,
 * after the wiring is done, and any other kind opens the main screen's dialog.
 */
package actions;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;


import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106ContainerRevealListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import adapters.SectionsAdapter;
import app.ads.AdManager;
import app.anova.results.ActionClickListener2;
import app.callback.ViewEventListener;
import app.callbacks2.ViewStateListener;
import app.click.RestartClickListener;
import app.hypothesis.ui2.CalleRenFragment;
import app.hypothesis.ui2.TwoSampleTestFragment;
import app.listeners5.ProgressListener;
import app.pager.PageChangeListener;

/**
 * Kind-switched Runnable: each kind belongs to one screen or listener type, and target must be of
 * that type or the cast throws.
 */
public final class EstimateAction implements Runnable {
    public final int kind;
    public final Object target;

    public EstimateAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        // Kinds below 7 or above 11 are not matched and fall into default, which casts target to
        // the main screen.
        switch (this.kind) {
            case 7:
                // Voice "clear" on the simple-sampling fragments.
                ((ViewEventListener) target).onRestart();
                return;
            case 8:
                // Voice "history" on the comma-data t-test page.
                ((ViewStateListener) target).onShow();
                return;
            case 9:
                // Voice "calculate".
                ((ProgressListener) target).onCalculateRequested();
                return;
            case 10: {
                // Setup of the two-means Z screen (sigma known), posted once its container is laid
                // out: pages comma data (0) and summary (1), their tabs, back and formula buttons,
                // banner, then the container fades in.
                PDH106_PHZ2Medias_Conocido activity = (PDH106_PHZ2Medias_Conocido) target;
                activity.pager = activity.findViewById(R.id.pager);
                Button backButton = activity.findViewById(R.id.btnAtras);
                ImageView formulaButton = activity.findViewById(R.id.btnFormula);
                activity.tabLayout = activity.findViewById(R.id.tab_layout);
                // Both fragments are added before setAdapter because getItemCount reads the list
                // size, and the order of adding fixes the page numbers the tab labels test.
                activity.pagerAdapter = new SectionsAdapter(activity);
                activity.pagerAdapter.addFragment(new CalleRenFragment());
                activity.pagerAdapter.addFragment(new TwoSampleTestFragment());
                activity.pager.setAdapter(activity.pagerAdapter);
                // currentFragment follows the page shown; onKeyDown reads it for speech.
                activity.pager.registerOnPageChangeCallback(new PageChangeListener(activity));
                // attach runs after setAdapter so the mediator builds one tab per adapter page,
                // two here; position 0 gets the comma label and every other position the summary
                // label.
                new TabLayoutMediator(activity.tabLayout, activity.pager, (tab, position) ->
                        tab.setText(position == 0 ? R.string.A1PH_coma : R.string.A1PH_Resumidos)).attach();
                backButton.setOnClickListener(new ActionClickListener2(13, activity));
                formulaButton.setOnClickListener(new RestartClickListener(14, activity));
                // The banner is placed in the first child of the content frame, which is the root
                // of the activity's own layout.
                AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                // The container fades to alpha 1 over 500 ms, with PDH106ContainerRevealListener
                // attached before start so it receives the animation's end.
                activity.container.animate().alpha(1.0f).setDuration(500L).setListener(new PDH106ContainerRevealListener(activity)).start();
                return;
            }
            case 11:
                // Voice "calculate" on the normal-table screen.
                ((PDH105_TablaZ) target).obtenerPvalue();
                return;
            default: {
                // Kind 12, posted 3 s after the main screen starts: the dialog that offers the
                // volume-key voice commands (its accept button asks for the microphone).
                ContainerActivityPrincipal activity = (ContainerActivityPrincipal) target;
                // The listener is called directly with a null view instead of being attached to a
                // button, so the dialog opens without any click.
                new RestartClickListener(16, activity).onClick(null);
                return;
            }
        }
    }
}
