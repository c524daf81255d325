/*
 * Points a custom on-screen keyboard at one specific input whenever the listened view's focus
 * changes. The host screen is passed as a plain Object and cast according to switchingParameter,
 * so the two must match; a mismatched type throws ClassCastException on the first focus change.
 * The focus flag is never read, so the keyboard is rebound both when the view gains focus and when
 * it loses it.
 */
package app.frequency;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import app.hypothesis.fragment.CalleRenFragment;
import app.hypothesis.ui.TTestSummaryFragment;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;

/** Dispatcher de onFocusChange que conecta el teclado personalizado al campo correspondiente según
 * el parámetro. */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int switchingParameter;
    public final Object object;

    public FocusChangeDispatcher(int switchingParameter, Object object) {
        this.switchingParameter = switchingParameter;
        this.object = object;
    }

    @Override
    public final void onFocusChange(View v, boolean whichB) {
        // Cases 0 to 3 hand the field to a binding method on the host. Case 4 builds an
        // InputConnection from sample2Field with InputAndTextHelpers and sets it on the keyboard
        // directly. Any other value treats the object as PDH105_TablaF. Cases 1, 2 and 4 cast to
        // three different classes that share the name CalleRenFragment and are told apart by
        // package.
        switch (switchingParameter) {
            case 0:
                PDH101_TablaFrecuencia activity = (PDH101_TablaFrecuencia) object;
                activity.bindKeyboardA(activity.secondInput);
                break;
            case 1:
                app.hypothesis2.CalleRenFragment pruebaHip2 = (app.hypothesis2.CalleRenFragment) object;
                pruebaHip2.setKeyboardTarget(pruebaHip2.meanInput);
                break;
            case 2:
                CalleRenFragment pruebaHip4 = (CalleRenFragment) object;
                pruebaHip4.attachKeyboard(pruebaHip4.sampleStdInput);
                break;
            case 3:
                TTestSummaryFragment tTestF = (TTestSummaryFragment) object;
                tTestF.bindKeyboard(tTestF.meanInput);
                break;
            case 4:
                app.hypothesis.ui2.CalleRenFragment nw = (app.hypothesis.ui2.CalleRenFragment) object;
                InputConnection ic_nw = InputAndTextHelpers.inputConnection(nw.sample2Field);
                nw.keyboard.setInputConnection(ic_nw);
                break;
            default:
                PDH105_TablaF activity_pdh105 = (PDH105_TablaF) object;
                activity_pdh105.setKeyboardConnection(activity_pdh105.denominatorDfInput);
                break;
        }
    }
}
