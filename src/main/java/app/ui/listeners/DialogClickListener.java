/*
 * Routes a click to one of many screens depending on mode, casting target to the class that mode
 * expects. Depending on mode, it closes an activity with a fade, dismisses a dialog, opens a sheet
 * or dialog, or starts a calculation; the default sends the start screen to the premium screen.
 * target is typed as View.OnCreateContextMenuListener because activities, fragments and dialogs
 * all implement that interface, so one field can hold any of them. A mode paired with the wrong
 * target type throws ClassCastException at the cast.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.bf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.lorlelio.LorleLioFragment;
import app.lorlelio.DialogConfirmListener2;
import app.lorlelio.NoOpDialogListener;
import app.lorlelio.ProportionalClusterFragment;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.fragment.CalleRenFragment;
import app.hypothesis.fragment.TextSetter;
import app.hypothesis.ui.TTestSummaryFragment;
import app.hypothesis2.SummaryTestFragment;
import overlay.LoadingOverlay;
import app.probability.screens.PoissonFragment;
import app.runnables.DelayedRunnable;
import app.samplesize.SampleSizeFragment;
import app.stratified.NeymanFragment;
import app.stratified.StratifiedMeanFragment;
import app.stratified.StratifiedProportionFragment;
import app.ui.dialogs.ArrayDialogHelper;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;

public final class DialogClickListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener target;
    public final int mode;
    /**
     * mode fixes the branch for the whole life of this listener. Values 0 to 15 have their own
     * cases, and any other value takes the start-screen path.
     */
    public DialogClickListener(View.OnCreateContextMenuListener target, int mode)
    {
        this.target = target;
        this.mode = mode;

    }

    @Override
    public void onClick(View view) {

        switch (mode)
        {
            // Each case performs one action and breaks, so no case falls through into the next.
            case(0):{
                PDH100_RegresionLineal act = ((PDH100_RegresionLineal) target);
                act.finish();
                // Called right after finish so that the closing activity fades out instead of
                // using the default transition.
                act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case(1):{Dialog dialog = ((Dialog)target); dialog.dismiss();
                break;
            }
            //PDH101_AgrupadoPuntualmente
            case(2):{
                PDH101_AgrupadoPuntualmente ap = ((PDH101_AgrupadoPuntualmente) target);
                // The overlay is attached before the action is posted, so it is in place when
                // the reload runs on the main handler.
                LoadingOverlay.INSTANCE.show(ap);
                // Posting to the activity's main handler defers the reload until after this click
                // has been handled.
                ap.mainHandler.post(
                        new DelayedRunnable(
                                3,
                                ap
                        )
                );
                break;
            }
            //LorleLioFragment
            case (3):{
                LorleLioFragment cst = ((LorleLioFragment) target);
                // Opens the new fragment first, then shows a short Restart toast using the
                // fragment's context.
                cst.openNewFragment();
                Toast.makeText(cst.requireContext(), "Restart", Toast.LENGTH_SHORT).show();
                break;
            }
            //ProportionalClusterFragment
            case (4):{
                Fragment fg = ((ProportionalClusterFragment) target);

                // Builds a confirmation dialog: the positive button hands the fragment to
                // DialogConfirmListener2, and the negative button gets a NoOpDialogListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(fg.requireContext());
                builder.setTitle(fg.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(fg.getString(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new DialogConfirmListener2(0, fg));
                builder.setNegativeButton("No", new NoOpDialogListener(0));

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            }

            //StratifiedMeanFragment
            case (5):{
                ((StratifiedMeanFragment) target).showHistorySheet();
                break;
            }

            // NeymanFragment

            case  (6):{
                ((NeymanFragment) target).showHistory();
                break;
            }

            //StratifiedProportionFragment

            case(7):{
                ((StratifiedProportionFragment) target).showHistory2();
                break;
            }

            //SampleSizeFragment
            case(8):{((SampleSizeFragment) target).showFormulaDialog();
                break;
            }

            //PoissonFragment
            case(9):{((PoissonFragment) target).showFormulaSheet();
                break;
            }

            //SummaryTestFragment
            case (10):{
                ((SummaryTestFragment) target).runAnalysis();
                break;
            }

            //CalleRenFragment
            case (11):{
                ((CalleRenFragment) target).calculate();
                break;
            }

            //DialogHolder
            case (12):{
                DialogHolder dialolgHolder = ((DialogHolder) target);
                dialolgHolder.hypothesisInput.setFreezesText(false);
                final FragmentActivity hostActivity = dialolgHolder.getActivity();
                // The host activity, the input's current text, the holder's options and a
                // TextSetter bound to the holder all go to ArrayDialogHelper.show, so the dialog
                // is built on the activity while the selection is routed back to this holder.
                final String text1 = dialolgHolder.hypothesisInput.getText().toString();
                final TextSetter listener = new TextSetter(dialolgHolder);

                ArrayDialogHelper.show(hostActivity, text1, dialolgHolder.hypothesisOptions, listener);
                break;
            }

            //TTestSummaryFragment
            case (13):{
                ((TTestSummaryFragment) target).calculate();
                break;
            }

            //PDH105_TablaF
            case (14):{((PDH105_TablaF) target).calculateP();
                break;
            }

            //PDH105_TablaZ
            case (15):{
                PDH105_TablaZ t = ((PDH105_TablaZ) target);
                t.finish();
                // Same close-with-fade as mode 0, applied to the Z table activity.
                t.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            //IniciarAplicacion
            default:{
                // Default branch: opens PremiumActivity with a from extra taken from bf.d(1), then
                // finishes the start screen so it does not stay beneath the premium screen in the
                // back stack.
                IniciarAplicacion ia = ((IniciarAplicacion) target);
                String launch_from = bf.d(1);
                Intent premiunIntent = new Intent(ia, PremiumActivity.class);
                premiunIntent.putExtra("from",launch_from);
                ia.startActivity(premiunIntent);
                ia.finish();
                break;
            }
        }

    }
}
