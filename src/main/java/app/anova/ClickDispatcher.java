/*
 * Routes clicks from many screens through one listener class: each instance is built with an index
 * and a target object, and onClick casts the target to the type that index expects and runs that
 * screen's action. Index 0 closes the data import dialog, 2 and 11 close an activity with a fade,
 * 1 starts background work behind a loading overlay, and 6 asks before clearing data. Any index
 * outside 0 to 11 sets up billing on the premium screen. The index and target must match, or the
 * cast fails with a ClassCastException when the button is tapped.
 */
package app.anova;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import billing.BillingStateListener;
import app.lorlelio.ClusterTotalFragment;
import menu.MenuItemHandler;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;
import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;
import app.hypothesis.ui2.CalleRenFragment;
import app.hypothesis.ui2.TwoSampleTestFragment;
import overlay.LoadingOverlay;
import app.billing.PlayBillingClient;
import app.probability.screens.BinomialFragment;
import app.hypothesis2.ClearDataClickListener;
import app.hypothesis2.NoOpClickListener;
import app.hypothesis2.RawDataTestFragment;
import kotlin.jvm.internal.Intrinsics;
import calleren.ui.SummaryStatsTestFragment;
import com.android.billingclient.api.PurchasesUpdatedListener;

// Shared click listener; the index selects which target type and action to run.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every index below 0 or above 11 reaches the default premium
     * branch.
     */
    public final int index;
    /**
     * Receiver of the action; its runtime type must be the one the chosen branch casts to, and it
     * stays referenced as long as the view holds this listener.
     */
    public final Object target;

    public ClickDispatcher(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.index) {
            case 0: {
                DataImportDialog dialog = (DataImportDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismisses whichever Dialog the import dialog's last show call built; getDialog
                // throws if show has never run.
                dialog.getDialog().dismiss();
                return;
            }
            case 1: {
                PDH100_AnovaUnFactor factor = (PDH100_AnovaUnFactor) target;
                factor.getClass();
                // The overlay goes up before the MenuItemHandler task is handed to the activity's
                // executor, so it is already visible when that work begins.
                LoadingOverlay.INSTANCE.show(factor);
                MenuItemHandler menuItemHandler = new MenuItemHandler(5, factor);
                factor.executor.execute(menuItemHandler);
                return;
            }
            case 2: {
                Activity activity = (PDH101_AgrupadoIntervalos) target;
                int code = PDH101_AgrupadoIntervalos.NONE;
                // overridePendingTransition must follow finish directly so the fade replaces the
                // default exit animation; case 11 repeats this for another activity type.
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            case 3: {
                PDH101_NoAgrupados activity = (PDH101_NoAgrupados) target;
                activity.getClass();
                Intent intent = new Intent(activity, CaptureCameraActivityView.class);
                // Started through the activity's result launcher, so the camera screen's result
                // goes to the callback that launcher was registered with, not back to onClick.
                activity.activityLauncher.launch(intent);
                return;
            }
            case 4: {
                ClusterTotalFragment fragment = (ClusterTotalFragment) target;
                fragment.showFormulas();
                return;
            }
            case 5: {
                BinomialFragment fragment = (BinomialFragment) target;
                int defaultValue = BinomialFragment.DEFAULT_VALUE;
                fragment.showFormulaSheet();
                return;
            }
            case 6: {
                RawDataTestFragment fragment = (RawDataTestFragment) target;
                int defaultCode = RawDataTestFragment.DEFAULT_CODE;
                fragment.getClass();
                // Builds a confirmation dialog from string resources; only the positive button
                // triggers ClearDataClickListener, while the negative button's listener does
                // nothing beyond AlertDialog's default dismiss.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new ClearDataClickListener(fragment));
                builder.setNegativeButton("No", new NoOpClickListener());
                builder.create().show();
                return;
            }
            case 7: {
                PDH104_PruebaHipotesisZ pruebaZ = (PDH104_PruebaHipotesisZ) target;
                int defaultValue = PDH104_PruebaHipotesisZ.DEFAULT_VALUE;
                pruebaZ.showFormulaSheet();
                return;
            }
            case 8: {
                SummaryStatsTestFragment fragment = (SummaryStatsTestFragment) target;
                fragment.validateAndCalculate();
                return;
            }
            case 9: {
                TwoSampleTestFragment fragment = (TwoSampleTestFragment) target;
                int defaultCode = TwoSampleTestFragment.DEFAULT_CODE;
                fragment.clearInputs();
                return;
            }
            case 10: {
                CalleRenFragment fragment = (CalleRenFragment) target;
                int code = CalleRenFragment.INITIAL_INDEX;
                fragment.calculate();
                return;
            }
            case 11: {
                Activity activity = (PDH105_TablaT) target;
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            default: {
                PremiumActivity activity = (PremiumActivity) target;
                int defaultCode = PremiumActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each click builds a new PlayBillingClient and stores it in the activity,
                // replacing any earlier one; its purchase-update listener ignores every result it
                // receives.
                f2.c_2 params = new f2.c_2();
                PurchasesUpdatedListener purchasesListener = (result, purchases) -> { };
                activity.billingClient = new PlayBillingClient(params, activity, purchasesListener);
                android.support.v4.media.a_2 client = activity.getBillingClient();
                // A BillingStateListener holding the activity and the client read just before is
                // passed to the client's D call.
                activity.getBillingClient().D(new BillingStateListener(activity, client));
                return;
            }
        }
    }
}
