/*
 * Focus listener that points a screen's on-screen numeric keyboard at one fixed input field. For
 * actions 1, 4 and 5, it builds the InputConnection here through InputAndTextHelpers and hands it
 * to the keyboard. For actions 2, 3, 6 and the default branch, it calls a binding method on the
 * screen instead. Neither the view nor hasFocus is read, so the same field is rebound both when
 * focus arrives and when it leaves.
 */
package app.click;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import app.hypothesis.ui2.TwoSampleTestFragment;
import app.hypothesis2.SummaryTestFragment;
import calleren.ui.RawDataTestFragment;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;

/**
 * Routes focus changes for several screens by action; target must be of the branch's type, and any
 * action outside 1 to 6 is treated as the table screen.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    /**
     * Chooses both the type that target is cast to and the field that gets bound.
     */
    public final int action;
    /**
     * The screen instance; this listener holds it for as long as the listener itself is
     * referenced.
     */
    public final Object target;

    public FocusChangeDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int action = this.action;
        Object target = this.target;
        // For example, action 4 with a SummaryTestFragment target binds mainKeyboard to
        // significanceInput, while action 4 with any other target throws ClassCastException.
        switch (action) {
            case 1:
                PDH101_AgrupadoPuntualmente agrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) target;
                // The numeric keyboard is pointed at whatever InputAndTextHelpers.inputConnection returns for valueField,
                // replacing any previous connection.
                InputConnection connection = InputAndTextHelpers.inputConnection(
                        agrupadoPuntualmente.valueField);
                agrupadoPuntualmente.numericKeyboard.setInputConnection(connection);
                break;
            case 2:
                PDH101_NoAgrupados noAgrupados = (PDH101_NoAgrupados) target;
                // Delegates to the activity's own binding method for lowerBoundField rather than
                // building the connection here.
                noAgrupados.bindInputConnection(noAgrupados.lowerBoundField);
                break;
            case 3:
                PDH104_UnaProporcion unaProporcion = (PDH104_UnaProporcion) target;
                // Binds the keyboard to the sample-size entry field through the activity's own
                // method.
                unaProporcion.bindKeyboardTo(unaProporcion.Entrada_Muestra);
                break;
            case 4:
                SummaryTestFragment summaryTestFragment = (SummaryTestFragment) target;
                InputConnection connection2 = InputAndTextHelpers.inputConnection(
                        summaryTestFragment.significanceInput);
                // Same pattern as case 1, applied to the fragment's significance input and
                // mainKeyboard.
                summaryTestFragment.mainKeyboard.setInputConnection(connection2);
                break;
            case 5:
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) target;
                InputConnection connection3 = InputAndTextHelpers.inputConnection(
                        rawDataTestFragment.dataField1);
                // Only dataField1 is connected; other data fields of this fragment are not handled
                // by this listener.
                rawDataTestFragment.dataKeyboard.setInputConnection(connection3);
                break;
            case 6:
                TwoSampleTestFragment twoSampleTestFragment = (TwoSampleTestFragment) target;
                // Delegates to the fragment's attachKeyboardTo with its significance input.
                twoSampleTestFragment.attachKeyboardTo(twoSampleTestFragment.significanceInput);
                break;
            default:
                // Reached for 0, negative values and values above 6, so a wrong action paired with
                // a non-table target fails with ClassCastException here.
                PDH105_TablaT tablaT = (PDH105_TablaT) target;
                tablaT.setKeyboardConnection(tablaT.dfInput);
                break;
        }
    }
}
