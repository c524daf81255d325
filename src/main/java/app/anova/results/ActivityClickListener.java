/*
 * Runs one of ten click actions, chosen by the integer type given at construction, and casts the
 * stored listener to the activity, fragment or dialog that action needs. Each branch makes a
 * single call on it: finishing with a fade, calculating, showing history, formulas or a held
 * dialog, dismissing a dialog, or clearing fields.
 */
package app.anova.results;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;
import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

import app.lorlelio.ClusterTotalFragment;
import app.hypothesis.ui.CalleRenFragment;
import app.stratified.StratifiedFragment;
import calleren.ui.SummaryStatsTestFragment;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as OnCreateContextMenuListener, which Android activities, fragments and dialogs
     * implement, so this one field can hold every target; each branch casts it back, and a
     * mismatched type throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener listener;

    /**
     * Takes the listener first and the type second, the reverse of the argument order in
     * ActionClickListener2.
     */
    public ActivityClickListener(View.OnCreateContextMenuListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        View.OnCreateContextMenuListener listener = this.listener;
        switch (type) {
            case 0:
                PDH100_AnovaUnFactor anovaActivity = (PDH100_AnovaUnFactor) listener;
                anovaActivity.finish();
                anovaActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 1:
                PDH101_AgrupadoIntervalos intervalsActivity = (PDH101_AgrupadoIntervalos) listener;
                intervalsActivity.calculate();
                return;
            case 2:
                ClusterTotalFragment clusterTotalFragment = (ClusterTotalFragment) listener;
                clusterTotalFragment.showHistory();
                return;
            case 3:
                // Cast to AlertDialog, but only dismiss, inherited from Dialog, is used.
                Dialog dialog = (AlertDialog) listener;
                dialog.dismiss();
                return;
            case 4:
                StratifiedFragment stratifiedFragment = (StratifiedFragment) listener;
                stratifiedFragment.showFormulas();
                return;
            case 5:
                PDH104_PruebaHipotesisT tTestActivity = (PDH104_PruebaHipotesisT) listener;
                tTestActivity.finish();
                tTestActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 6:
                CalleRenFragment hypothesisFragment = (CalleRenFragment) listener;
                // Shows the dialog the fragment already holds in its dialog field rather than
                // building a new one.
                hypothesisFragment.dialog.show();
                return;
            case 7:
                SummaryStatsTestFragment summaryFragment = (SummaryStatsTestFragment) listener;
                summaryFragment.clearFields();
                return;
            case 8:
                app.hypothesis.ui2.CalleRenFragment resultFragment = (app.hypothesis.ui2.CalleRenFragment) listener;
                resultFragment.clearFields();
                return;
            // Any type other than 0 to 8, negative values included, finishes PremiumActivity with
            // the same fade as the other exits.
            default:
                PremiumActivity premiumActivity = (PremiumActivity) listener;
                premiumActivity.finish();
                premiumActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;

        }
    }
}
