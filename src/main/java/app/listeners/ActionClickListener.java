/*
 * Routes a button click to one of several screens, picking the branch by an integer fixed at
 * construction. The stored handler is cast to the concrete screen or dialog class that the branch
 * expects, so each id works with only one kind of handler, and a mismatch ends in a
 * ClassCastException at click time. Branches call one method on that screen, dismiss a dialog, or
 * build a yes/no confirmation whose yes button passes the fragment to a separate confirm listener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.listeners3.DialogCancelListener;

import app.lorlelio.DialogConfirmListener;
import app.lorlelio.DialogDismissListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;

import app.hypothesis2.RawDataTestFragment;
import app.hypothesis2.SummaryTestFragment;

import app.samplesize.ProportionFragment;

import app.hypothesis.fragment.HypothesisFragment;

import app.stratified.StratifiedMeanFragment;

import app.hypothesis.ui2.TwoSampleTestFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any id outside 0 to 10 falls to the default branch.
     */
    public final int actionId;
    /**
     * Typed only as a context-menu listener, which serves as a common supertype; every branch
     * except 0 casts it to its own concrete class before use.
     */
    public final View.OnCreateContextMenuListener handler;

    public ActionClickListener(View.OnCreateContextMenuListener handler, int actionId) {
        this.actionId = actionId;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Case 0 does nothing on click.
            case 0: {
                return;
            }
            case 1: {
                PDH101_TablaFrecuencia table = (PDH101_TablaFrecuencia) handler;
                table.resetAndRestart();
                return;
            }
            case 2: {
                StratifiedMeanFragment fragment = (StratifiedMeanFragment) handler;
                int defaultMode = StratifiedMeanFragment.defaultMode;
                // Builds a yes/no confirmation on the fragment's host activity; the action runs
                // only through the yes listener, which gets code 1 and the fragment, while No only
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new DialogConfirmListener(1, fragment));
                builder.setNegativeButton("No", new DialogDismissListener(1));
                builder.create().show();
                return;
            }
            case 3: {
                ProportionFragment fragment = (ProportionFragment) handler;
                int defaultMode = ProportionFragment.DEFAULT_MODE;
                fragment.showHistory();
                return;
            }
            case 4: {
                // Id 4 expects the handler itself to be the bottom sheet and only dismisses it.
                BottomSheetDialog dialog = (BottomSheetDialog) handler;
                dialog.dismiss();
                return;
            }
            case 5: {
                SummaryTestFragment fragment = (SummaryTestFragment) handler;
                int defaultCode = SummaryTestFragment.DEFAULT_CODE;
                fragment.settingsSheet.show();
                return;
            }
            case 6: {
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) handler;
                int defaultCode = RawDataTestFragment.DEFAULT_CODE;
                rawDataTestFragment.runAnalysis();
                return;
            }
            case 7: {
                HypothesisFragment fragment = (HypothesisFragment) handler;
                fragment.showHistory();
                return;
            }
            case 8: {
                PDH106_2Proporciones proportions = (PDH106_2Proporciones) handler;
                int defaultFlag = PDH106_2Proporciones.defaultFlag;
                proportions.runTest();
                return;
            }
            case 9: {
                PDH106_2Z_DesVarIguales equalVariances = (PDH106_2Z_DesVarIguales) handler;
                int defaultFlag = PDH106_2Z_DesVarIguales.DEFAULT_FLAG;
                equalVariances.showFormulaSheet();
                return;
            }
            case 10: {
                // Same confirmation as id 2, but for the other RawDataTestFragment class, with
                // listeners from app.listeners3; SwitchClickListener wires this id to the history
                // sheet's delete button.
                calleren.ui.RawDataTestFragment fragment = (calleren.ui.RawDataTestFragment) handler;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new app.listeners3.DialogConfirmListener(1, fragment));
                builder.setNegativeButton("No", new DialogCancelListener(1));
                builder.create().show();
                return;
            }
            default: {
                // Any unlisted id treats the handler as an AlertDialog and closes it, so a
                // fragment passed with an unknown id fails at this cast.
                Dialog dialog = (AlertDialog) handler;
                int defaultCode = TwoSampleTestFragment.DEFAULT_CODE;
                dialog.dismiss();
                return;
            }
        }
    }
}
