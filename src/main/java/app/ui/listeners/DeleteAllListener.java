/*
 * Click handler that routes one tap to an action on a screen, dialog or fragment, chosen by an
 * index fixed at construction. The stored object is typed only as a context-menu listener, which
 * activities, fragments and dialogs all implement, and each branch casts it to the concrete type
 * its index expects. The actions include launching the camera capture screen, opening history or
 * formula sheets, clearing inputs, confirming deletion, closing the screen and running a
 * calculation.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.lorlelio.LorleLioFragment;
import androidx.fragment.app.FragmentActivity;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.ui.TTestSummaryFragment;
import app.hypothesis2.CalleRenFragment;
import app.hypothesis2.ResultTextUpdater;
import app.hypothesis2.SummaryTestFragment;
import app.proportions.callbacks.TextSetter;
import app.samplesize.SampleSizeFragment;
import app.stratified.ClearHistoryClickListener;
import app.stratified.NoOpDialogClickListener;
import app.stratified.OptimalAllocationFragment;
import app.stratified.StratifiedFragment;
import app.ui.dialogs.ArrayDialogHelper;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;

import calleren.ui.RawDataTestFragment;

public final class DeleteAllListener implements View.OnClickListener {
    /**
     * Must match the concrete type of listener: each case casts without checking, so an index
     * paired with the wrong object throws ClassCastException on the first click.
     */
    public final int index;
    public final View.OnCreateContextMenuListener listener;

    public DeleteAllListener(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 15 have their own cases; any other value, including negatives, is treated
        // as the z-table screen.
        switch(index){
            case 0:
                PDH100_RegresionLineal regresionLineal = (PDH100_RegresionLineal) listener;
                int regresionState = PDH100_RegresionLineal.DEFAULT_STATE;
                // Index 0 resets the regression screen's confidence to its default on each tap.
                regresionLineal.setDefaultConfidence();
                return;
            case 1:
                // Index 1 pairs with an AlertDialog and simply closes it.
                AlertDialog alertDialog = (AlertDialog) listener;
                alertDialog.dismiss();
                return;
            case 2:
                PDH101_AgrupadoPuntualmente agrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) listener;
                int agrupadoMode = PDH101_AgrupadoPuntualmente.INITIAL_STATE;
                // The Intent uses the activity itself as its context and is handed to
                // activityLauncher rather than started directly.
                Intent data = new Intent(agrupadoPuntualmente, CaptureCameraActivityView.class);
                agrupadoPuntualmente.activityLauncher.launch(data);

                return;
            case 3:
                PDH101_TablaFrecuencia tablaFrecuencia = (PDH101_TablaFrecuencia) listener;
                int tablaValue = PDH101_TablaFrecuencia.DEFAULT_VALUE;
                tablaFrecuencia.validateAndStart();
                return;
            case 4:
                LorleLioFragment lorleLioFragment = (LorleLioFragment) listener;
                int clusterMode = LorleLioFragment.DEFAULT_MODE;
                lorleLioFragment.showFormulaSheet();
                return;
            case 5:
                OptimalAllocationFragment optimalAllocationFragment = (OptimalAllocationFragment) listener;
                int allocationCode = OptimalAllocationFragment.DEFAULT_CODE;
                // Indexes 5, 7, 10 and 14 all open history on their fragment; they differ only in
                // the fragment type the cast expects.
                optimalAllocationFragment.showHistory();
                return;
            case 6:
                StratifiedFragment stratifiedFragment = (StratifiedFragment) listener;
                int stratifiedMode = StratifiedFragment.MODE_NONE;
                // Deletion is confirmed first: only the positive button, through
                // ClearHistoryClickListener, receives the fragment, while the negative button's
                // listener is built with no arguments.
                AlertDialog alert = (new AlertDialog.Builder(stratifiedFragment.getActivity()))
                        .setTitle(stratifiedFragment.getString(R.string.EliminarTodoTitulo))
                        .setMessage(stratifiedFragment.getString(R.string.EliminarTodoMensaje))
                        .setPositiveButton("yes", new ClearHistoryClickListener(stratifiedFragment))
                        .setNegativeButton("No", new NoOpDialogClickListener())
                        .create();
                alert.show();

                return;
            case 7:
                SampleSizeFragment sampleSizeFragment = (SampleSizeFragment) listener;
                int sampleSizeMode = SampleSizeFragment.DEFAULT_MODE;
                sampleSizeFragment.showHistory();
                return;
            case 8:
                    PDH103_DistribucionContinua distribucionContinua = (PDH103_DistribucionContinua) listener;
                    int distribucionState = PDH103_DistribucionContinua.INITIAL_VALUE;
                    // The fade transition is requested right after finish() so it applies to this
                    // activity's exit rather than to a later screen change.
                    distribucionContinua.finish();
                    distribucionContinua.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 9:
                CalleRenFragment calleRenFragment = (CalleRenFragment) listener;
                // Text freezing is switched off first, then the input's current text, the option
                // list and a ResultTextUpdater bound to this fragment go to
                // ArrayDialogHelper.show, with the host activity as its context.
                calleRenFragment.hypothesisInput.setFreezesText(false);
                FragmentActivity hostActivity = calleRenFragment.requireActivity();
                String hypothesisText = calleRenFragment.hypothesisInput.getText().toString();
                ResultTextUpdater resultUpdater = new ResultTextUpdater(calleRenFragment);
                ArrayDialogHelper.show(hostActivity, hypothesisText, calleRenFragment.hypothesisOptions, resultUpdater);

                return;
            case 10:
                SummaryTestFragment summaryTestFragment = (SummaryTestFragment) listener;
                int summaryCode = SummaryTestFragment.DEFAULT_CODE;
                summaryTestFragment.openHistory();
                return;
            case 11:
                app.hypothesis.fragment.CalleRenFragment calleRenFragment1 = (app.hypothesis.fragment.CalleRenFragment) listener;
                int hypothesisIndex = app.hypothesis.fragment.CalleRenFragment.DEFAULT_INDEX;
                // Clears all four numeric inputs of this fragment to empty strings, not zeros, so
                // the fields are left blank.
                calleRenFragment1.deviationInput.setText("");
                calleRenFragment1.sampleStdInput.setText("");
                calleRenFragment1.meanInput.setText("");
                calleRenFragment1.sampleSizeInput.setText("");
                return;
            case 12:
                DialogHolder dialogHolder = (DialogHolder) listener;
                int dialogState = DialogHolder.DEFAULT_MODE;
                // Starts the holder's calculation from whatever its inputs currently hold.
                dialogHolder.calculate();
                return;
            case 13:
                PDH106_2Proporciones  pdh106_2Proporciones = ( PDH106_2Proporciones) listener;
                // Same picker flow as index 9, but the activity itself is the context and the
                // selection goes to a TextSetter built with mode 0 and this activity.
                pdh106_2Proporciones.nameInput.setFreezesText(false);
                String proportionText = pdh106_2Proporciones.nameInput.getText().toString();
                TextSetter textSetter = new TextSetter(0, pdh106_2Proporciones);
                ArrayDialogHelper.show(pdh106_2Proporciones, proportionText, pdh106_2Proporciones.hypothesisFormulas, textSetter);

                return;
            case 14:
                TTestSummaryFragment tTestSummaryFragment = (TTestSummaryFragment) listener;
                int tTestState = TTestSummaryFragment.DEFAULT_STATE;
                tTestSummaryFragment.openHistory();
                return;
            case 15:
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) listener;
                int rawDataState = RawDataTestFragment.DEFAULT_STATE;
                rawDataTestFragment.validateAndCalculate();
                return;
            default:
                // Reached by every unmatched index, so the listener paired with such an index must
                // be the z-table activity.
                PDH105_TablaZ pdh105TablaZ = (PDH105_TablaZ) listener;
                int tablaZValue = PDH105_TablaZ.initialValue;
                pdh105TablaZ.obtenerPvalue();
                return;
        }
    }
}
