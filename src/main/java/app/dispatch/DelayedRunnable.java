/*
 * Runs one deferred action chosen by an integer kind, casting the single stored target to the type
 * that kind's branch expects. Callers pair each kind with a matching target when they build the
 * object, and a mismatched pair only fails with ClassCastException once run() executes. The
 * branches touch a capture session, a future, a state publisher, several calculator activities and
 * fragments, and listener callbacks. Each branch performs its one action and returns at once.
 */
package app.dispatch;

import android.os.Handler;

import androidx.appcompat.widget.ScreenHelpers;

import com.google.android.material.tabs.TabLayoutMediator;

import app.callback.ViewStateListener;
import app.groups.GroupStore;
import adapters.SectionsAdapter;
import app.distribution.UniformDistributionFragment;
import app.callbacks2.ProgressListener;
import formatters.ConclusionFormatter;
import futures.CancellableFuture;
import app.listeners.DelayedTask;
import app.hypothesis.dispatch.PagerChangeListener;
import app.anova.results.ActionClickListener;
import runnables.CaptureSession;
import kotlin.jvm.internal.Intrinsics;
import app.probability.screens.BinomialFragment;
import app.probability.screens.PoissonFragment;
import app.listeners5.SampleStepListener;
import updates.StatePublisher;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties.PDH103_DistribucionDiscreta;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties.ShowContentListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;

/**
 * Kind-switched Runnable like DispatchRunnable; kinds 0, 4, 5 and any value above 13 fall through to the
 * default, which treats target as the F-table activity.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * Chooses the branch in run(); it is final, so a posted instance performs the same action
     * every time it runs.
     */
    public final int kind;
    /**
     * Held as Object; its runtime type must match the cast in the branch its kind selects, or
     * run() throws ClassCastException.
     */
    public final Object target;

    public DelayedRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                CaptureSession session = (CaptureSession) obj;
                // The session is both the receiver and the argument of processSession.
                session.processSession(session);
                return;
            case 2:
                ((CancellableFuture) obj).cancel(true);
                return;
            case 3:
                StatePublisher publisher = (StatePublisher) obj;
                // The flag is set before refresh is called, so refresh already sees dirty as true.
                publisher.dirty = true;
                publisher.refresh();
                return;
            case 6:
                PDH100_RegresionLineal regressionActivity = (PDH100_RegresionLineal) obj;
                GroupStore groupStore = regressionActivity.dataSource;
                Handler handler = regressionActivity.mainHandler;
                // The grid is emptied on the handler first; the overlay is hidden after it.
                groupStore.reload(handler);
                // Handler runs posted messages in order, so this task runs after anything reload
                // had already posted to the same handler.
                handler.post(new DelayedTask(0));
                return;
            case 7:
                ((PDH100_RegresionLineal) obj).submitData();
                return;
            case 8:
                ((PDH101_NoAgrupados) obj).showHistory();
                return;
            case 9:
                ((ViewStateListener) obj).onHistoryRequested();
                return;
            case 10:
                final UniformDistributionFragment uniformDistributionFragment = (UniformDistributionFragment) obj;
                // Only the two bound inputs are cleared to empty text; no other fragment state is
                // reset here.
                uniformDistributionFragment.upperBoundInput.setText("");
                uniformDistributionFragment.lowerBoundInput.setText("");
                return;
            case 11:
                // Builds the discrete-distribution screen by looking up its views, filling the
                // pager, linking tabs and back button, then fading the container in.
                PDH103_DistribucionDiscreta discreteActivity = (PDH103_DistribucionDiscreta) obj;
                discreteActivity.actionButton = discreteActivity.findViewById(R.id.btnAtras);
                discreteActivity.pager = discreteActivity.findViewById(R.id.pager);
                discreteActivity.tabLayout = discreteActivity.findViewById(R.id.tab_layout);
                discreteActivity.pagerAdapter = new SectionsAdapter(discreteActivity);
                // Pages are added binomial first and Poisson second, and the pager shows them in
                // the order they were added.
                discreteActivity.pagerAdapter.addFragment(new BinomialFragment());
                discreteActivity.pagerAdapter.addFragment(new PoissonFragment());
                discreteActivity.pager.setAdapter(discreteActivity.pagerAdapter);
                discreteActivity.pager.registerOnPageChangeCallback(new PagerChangeListener(discreteActivity));
                // The mediator is attached only after setAdapter, because TabLayoutMediator.attach
                // throws IllegalStateException when the pager has no adapter yet.
                new TabLayoutMediator(discreteActivity.tabLayout, discreteActivity.pager, new ConclusionFormatter()).attach();
                discreteActivity.actionButton.setOnClickListener(new ActionClickListener(7, discreteActivity));
                // Fades the container to full opacity over 500 ms as the last step, after every
                // view and listener is in place.
                ScreenHelpers.fade(discreteActivity.container, 1.0f, 500L).setListener(new ShowContentListener(discreteActivity)).start();
                return;
            case 12:
                ((ProgressListener) obj).onProgress();
                return;
            case 13:
                ((SampleStepListener) obj).onHistoryRequested();
                return;
            default:
                PDH105_TablaF tablaF = (PDH105_TablaF) obj;
                tablaF.finish();
                // The fade pair is set right after finish so it replaces the default exit
                // animation for this transition.
                tablaF.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
        }
    }
}
