/*
 * Runs deferred UI actions for many screens from one Runnable class. The poster picks a kind and
 * passes the matching screen or listener, and run casts the target and calls one action on it.
 * Most kinds carry voice commands. Kinds 6 and 14 also end a loading overlay shown before the task
 * was posted.
 */
package app.dispatch;

import app.callback.ViewEventListener;
import app.callbacks2.ViewStateListener;
import app.dice.DiceState;
import app.listeners2.ResetTask;
import app.listeners5.ProgressListener;
import app.voice.DescriptiveStatsFragment;
import overlay.LoadingOverlay;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

/**
 * Kind-switched Runnable: each kind belongs to one screen or listener type, and target must be of
 * that type or the cast throws.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 4: {
                // Voice "back" on the ANOVA screen: close it with a fade.
                PDH100_AnovaUnFactor activity = (PDH100_AnovaUnFactor) target;
                activity.finish();
                // This is called right after finish so that the closing screen animates with fades
                // instead of the default transition.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            case 6: {
                // "New" on the intervals screen, run on its executor: the grid is reloaded empty,
                // then the overlay shown before is hidden.
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) target;
                // reload posts its clearing to mainHandler and ResetTask is posted to the same
                // handler next, so the grid is emptied before the reset runs.
                activity.groupStore.reload(activity.mainHandler);
                activity.mainHandler.post(new ResetTask());
                return;
            }
            case 7: {
                // Voice "back" on the frequency-table screen: close it with a fade.
                PDH101_TablaFrecuencia activity = (PDH101_TablaFrecuencia) target;
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            // Kinds 9 to 12 only forward to an interface method, so any target implementing that
            // interface works.
            case 9:
                // Voice "history" on the simple-sampling fragments.
                ((ViewEventListener) target).onShowHistory();
                return;
            case 10:
                // Voice "calculate" on the comma-data t-test page.
                ((ViewStateListener) target).onUpdate();
                return;
            case 11:
                // Voice "close" (settings sheet).
                ((ProgressListener) target).onSettingsClosed();
                return;
            case 12:
                // Voice "history".
                ((ProgressListener) target).onHistoryRequested();
                return;
            // Every kind not handled above, kind 14 included, lands here, so the target must be a
            // DescriptiveStatsFragment.
            default: {
                // Kind 14, the descriptive page's "see dice" button: shows the dice sheet, then
                // hides the overlay shown before posting.
                DescriptiveStatsFragment fragment = (DescriptiveStatsFragment) target;
                // A new DiceState is made for each press. requireActivity throws if the fragment
                // was detached before the task ran.
                new DiceState().showDiceSheet(fragment.requireActivity());
                LoadingOverlay.INSTANCE.hide();
                return;
            }
        }
    }
}
