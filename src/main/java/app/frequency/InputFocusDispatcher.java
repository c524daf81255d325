/*
 * Aims a custom keyboard at one input of a host screen each time the listened view's focus
 * changes, whether it gains or loses focus. switchingParameter, fixed at construction, gives the
 * concrete type of the Object and the field to target; if the two do not match, the cast throws
 * ClassCastException. Hosts with a binding method get the field handed to it. For the others, an
 * InputConnection is built from the field by InputAndTextHelpers and set on that host's keyboard
 * object.
 */
package app.frequency;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.ui.TTestSummaryFragment;
import app.hypothesis2.SummaryTestFragment;
import app.samplesize.ProportionFragment;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

/** Dispatcher de onFocusChange que conecta el teclado personalizado al campo correspondiente según
 * el parámetro. */
public final class InputFocusDispatcher implements View.OnFocusChangeListener {
    public final int switchingParameter;
    public final Object object;

    public InputFocusDispatcher(int switchingParameter, Object object) {
        this.switchingParameter = switchingParameter;
        this.object = object;
    }

    @Override
    public final void onFocusChange(View v, boolean whichB) {
        // Cases 0 and 2 and the default use the host's own binding method; cases 1, 3, 4 and 5
        // build the connection here. Case 1 sets it on keyboard, and cases 3 to 5 set it on
        // sheetKeyboard. Any value outside 0 to 5 is taken as a TTestSummaryFragment, targeting
        // its deviationInput.
        switch (switchingParameter) {
            case 0:
                PDH101_TablaFrecuencia activity = (PDH101_TablaFrecuencia) object;
                activity.bindKeyboardA(activity.fourthInput);
                break;
            case 1:
                ProportionFragment fragment_proportion = (ProportionFragment) object;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment_proportion.errorInput);
                fragment_proportion.keyboard.setInputConnection(ic);
                break;
            case 2:
                app.hypothesis2.CalleRenFragment pruebaHip2 = (app.hypothesis2.CalleRenFragment) object;
                pruebaHip2.setKeyboardTarget(pruebaHip2.sampleMeanInput);
                break;
            case 3:
                SummaryTestFragment d_t = (SummaryTestFragment) object;
                InputConnection d_t_ic = InputAndTextHelpers.inputConnection(d_t.mediaInput);
                d_t.sheetKeyboard.setInputConnection(d_t_ic);
                break;
            case 4:
                HypothesisFragment fragment_z = (HypothesisFragment) object;
                InputConnection fragment_z_ic = InputAndTextHelpers.inputConnection(fragment_z.knownDeviationInput);
                fragment_z.sheetKeyboard.setInputConnection(fragment_z_ic);
                break;
            case 5:
                DialogHolder holder = (DialogHolder) object;
                InputConnection ic_holder = InputAndTextHelpers.inputConnection(holder.dataInput);
                holder.sheetKeyboard.setInputConnection(ic_holder);
                break;
            default:
                TTestSummaryFragment tTestF = (TTestSummaryFragment) object;
                tTestF.bindKeyboard(tTestF.deviationInput);
                break;
        }
    }
}
