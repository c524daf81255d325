/*
 * Dispatches a deferred task by integer id: run() casts target to the type its branch expects and
 * performs that one action, so a non-null target of another type fails with ClassCastException.
 * Most branches forward to a single listener or activity method; id 8 wires up an activity's
 * pager, tabs, buttons and banner, id 11 empties two text fields, and the default branch
 * recomputes an overlay's transparent area. UiTaskRunner posts ResetAction(12, ...) to reach that
 * default branch.
 */
package app.dispatch;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.ScreenHelpers;

import adapters.SectionsAdapter;
import app.ads.AdManager;
import app.callback.ViewEventListener;
import capture.TabConfigurer;
import app.hypothesis2.CalleRenFragment;
import app.hypothesis2.RawDataTestFragment;
import app.hypothesis2.SummaryTestFragment;
import hypothesis.ui.PageChangeListener;
import app.listeners5.ProgressListener;
import app.listeners5.SampleStepListener;
import app.anova.results.ActionClickListener2;
import app.anova.results.ActivityClickListener;
import kotlin.jvm.internal.Intrinsics;
import work.ScheduledWork;

import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.ShowContentListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.utils.componentes.TransparentOverlayImageView;


/**
 * Runs one of several tasks chosen by id, with target cast to that branch's type. Ids 0, 2-5 and
 * 12+ fall to default, which needs a TransparentOverlayImageView.
 */
public final class ResetAction implements Runnable {

    public final int id;

    public final Object target;

    public ResetAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 1:
                ((ScheduledWork) target).execute();
                return;
            case 6:
                ((PDH101_AgrupadoIntervalos) target).calculate();
                return;
            case 7:
                ((ViewEventListener) target).onShowFormula();
                return;
            case 8:
                PDH104_PruebaHipotesisT hypothesisActivity = (PDH104_PruebaHipotesisT) target;
                // Views are looked up first because every later step in this branch uses them.
                hypothesisActivity.viewPager = hypothesisActivity.findViewById(R.id.pager);
                Button backButton = hypothesisActivity.findViewById(R.id.btnAtras);
                ImageView formulaButton = hypothesisActivity.findViewById(R.id.btnFormula);
                hypothesisActivity.tabLayout = hypothesisActivity.findViewById(R.id.tab_layout);
                // Fragments are added in the order Summary, RawData, CalleRen, which becomes the
                // pager's page order and so the order of the mediated tabs.
                hypothesisActivity.presenter = new SectionsAdapter(hypothesisActivity);
                hypothesisActivity.presenter.addFragment(new SummaryTestFragment());
                hypothesisActivity.presenter.addFragment(new RawDataTestFragment());
                hypothesisActivity.presenter.addFragment(new CalleRenFragment());
                // The adapter has to be set before the TabLayoutMediator below is attached, since
                // attach() throws IllegalStateException when the ViewPager2 has no adapter.
                hypothesisActivity.viewPager.setAdapter(hypothesisActivity.presenter);
                hypothesisActivity.viewPager.registerOnPageChangeCallback(new PageChangeListener(hypothesisActivity));
                new TabLayoutMediator(hypothesisActivity.tabLayout, hypothesisActivity.viewPager, new TabConfigurer(6, hypothesisActivity)).attach();
                backButton.setOnClickListener(new ActivityClickListener(hypothesisActivity, 5));
                formulaButton.setOnClickListener(new ActionClickListener2(10, hypothesisActivity));
                // The banner host is the first child of android.R.id.content, that is, the root
                // view of the activity's own layout.
                AdManager.setupBanner(hypothesisActivity, (ViewGroup) ((ViewGroup) hypothesisActivity.findViewById(android.R.id.content)).getChildAt(0));
                View hypothesisContent = hypothesisActivity.container;
                // The container is animated last, after the adapter, tabs, button listeners and
                // banner are in place.
                ScreenHelpers.fade(hypothesisContent, 1.0f, 500L).setListener(new ShowContentListener(hypothesisActivity)).start();
                return;
            case 9:
                ((ProgressListener) target).onClearRequested();
                return;
            case 10:
                ((SampleStepListener) target).onSettingsClosed();
                return;
            case 11:
                PDH105_TablaZ tablaZ = (PDH105_TablaZ) target;
                tablaZ.alpha.setText("");
                tablaZ.value.setText("");
                return;
            default:
                TransparentOverlayImageView overlayView = (TransparentOverlayImageView) target;
                // The check follows the cast, so a null target passes the cast and throws here
                // instead.
                Intrinsics.checkNotNullParameter(overlayView, "this$0");
                // The rectangle copies the focus view's left, top, right and bottom, which are in
                // its parent's coordinates; e.g. a view at 100,200 sized 300x150 yields RectF(100,
                // 200, 400, 350).
                overlayView.transparentArea = new RectF(overlayView.getFocusView().getLeft(), overlayView.getFocusView().getTop(),
                        overlayView.getFocusView().getRight(), overlayView.getFocusView().getBottom());
                // invalidate() makes the view redraw with the new area on its next draw pass.
                overlayView.invalidate();
                return;
        }
    }
}
