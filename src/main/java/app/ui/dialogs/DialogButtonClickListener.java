/*
 * One click listener serves many screens. The constructor stores a target and a kind, and each
 * click casts the target to the class that kind stands for and calls one of its actions.
 * Activities, fragments and dialogs all implement View.OnCreateContextMenuListener, which lets one
 * field hold any of them. A kind that does not match the target's class fails with a
 * ClassCastException only when the button is clicked, not at construction.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ads.NavigateFromBasicsTask;
import callbacks.DialogCallback;
import callbacks.DialogExtraCallback;
import app.lorlelio.ProportionalClusterFragment;
import app.dice.NetworkingDialog;
import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.ui.CalleRenFragment;
import app.stratified.OptimalAllocationFragment;
import app.stratified.StratifiedProportionFragment;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ActivityFunctionsBasics;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Receiver of the action; its real class must match kind.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogButtonClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The kind selects which target type this shared listener acts on.
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        View.OnCreateContextMenuListener target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 dismisses a plain Dialog; MapDialogHelper uses it for its close icon.
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            case 1:
                PDH101_AgrupadoPuntualmente this_ = (PDH101_AgrupadoPuntualmente) target;
                this_.startCalculation();
                break;
            case 2:
                ProportionalClusterFragment this_2 = (ProportionalClusterFragment) target;
                this_2.showHistory();
                break;
            case 3:
                OptimalAllocationFragment this_3 = (OptimalAllocationFragment) target;
                this_3.replaceWithNewFragment();
                // The toast runs after the fragment is replaced, using this_3.getActivity() as its context.
                Toast.makeText(this_3.getActivity(), "Restart", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                StratifiedProportionFragment this_4 = (StratifiedProportionFragment)target;
                this_4.goToResults2();
                break;
            case 5:
                PDH102_MuestreoSimple this_5 = (PDH102_MuestreoSimple) target;
                // The fade transition is set right after finish so the closing screen fades out
                // instead of using the default animation.
                this_5.finish();
                this_5.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 6:
                HypothesisFragment this_6 = (HypothesisFragment) target;
                this_6.onOpenSettings();
                break;
            case 7:
                CalleRenFragment this_7 = (CalleRenFragment) target;
                this_7.showHistory();
                break;
            case 8:
                ActivityFunctionsBasics this_8 = (ActivityFunctionsBasics) target;
                // Calling getClass dereferences the target, so a null target throws
                // NullPointerException before the dialog is shown.
                this_8.getClass();
                // Two NavigateFromBasicsTask instances for this activity, with kinds 0 and 1, are
                // passed to the shared NetworkingDialog along with two callbacks.
                NetworkingDialog.instance.show(this_8, new NavigateFromBasicsTask(this_8, 0), new NavigateFromBasicsTask(this_8, 1), new DialogCallback(), new DialogExtraCallback());
                break;
            default:
                // Every kind above 8 or below 0 ends here and expects a BottomSheetDialog.
                com.google.android.material.bottomsheet.BottomSheetDialog this_9 = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                this_9.dismiss();
                break;
        }
    }
}
