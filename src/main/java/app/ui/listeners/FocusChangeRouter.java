/*
 * Focus listener that points an on-screen keyboard at one particular input of a screen, dialog or
 * fragment, selected by an index fixed at construction. Each branch casts the stored target to the
 * type its index expects. It then either hands the keyboard an InputConnection for that input or
 * calls the target's own binding method with it.
 */
package app.ui.listeners;

import android.view.View;
import android.view.inputmethod.InputConnection;

import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.ui.TTestSummaryFragment;
import app.hypothesis2.CalleRenFragment;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

public final class FocusChangeRouter implements View.OnFocusChangeListener {
    public  final int index;
    /**
     * Its runtime type must match the index; a mismatch throws ClassCastException when focus
     * changes.
     */
    public  final Object target;

    public FocusChangeRouter(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is never checked, so the same input is bound both when it gains and when it
        // loses focus.
        switch(index){
            case 0:
                PDH100_RegresionLineal pdh100RegresionLineal = (PDH100_RegresionLineal) target;
                // An InputConnection for valueInput is built by the helper and set on the
                // regression screen's keyboard.
                InputConnection inputConnection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(pdh100RegresionLineal.valueInput);
                pdh100RegresionLineal.keyboard.setInputConnection(inputConnection);
                return;
            case 1:
                PDH101_TablaFrecuencia tablaFrecuenciaModule = (PDH101_TablaFrecuencia) target;
                tablaFrecuenciaModule.bindKeyboardA(tablaFrecuenciaModule.thirdInput);

                return;
            case 2:
                CalleRenFragment calleRenFragment = (CalleRenFragment) target;
                calleRenFragment.setKeyboardTarget(calleRenFragment.significanceInput);
                return;
            case 3:
                app.hypothesis.fragment.CalleRenFragment calleRenFragment2 = (app.hypothesis.fragment.CalleRenFragment) target;
                calleRenFragment2.attachKeyboard(calleRenFragment2.deviationInput);
                return;
            case 4:
                HypothesisFragment hypothesisFragment = (HypothesisFragment) target;
                InputConnection connection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(hypothesisFragment.meanInput);
                hypothesisFragment.sheetKeyboard.setInputConnection(connection);
                return;
            case 5:
                DialogHolder dialogHolder = (DialogHolder) target;
                InputConnection inputConnection2 = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(dialogHolder.significanceInput);
                dialogHolder.sheetKeyboard.setInputConnection(inputConnection2);
                return;
            default:
                // Every index other than 0 to 5 lands here and expects a TTestSummaryFragment.
                TTestSummaryFragment tTestSummaryFragment = (TTestSummaryFragment) target;
                tTestSummaryFragment.bindKeyboard(tTestSummaryFragment.significanceInput);

        }

    }
}
