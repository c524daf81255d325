/*
 * Aims a custom keyboard at one input of a host screen each time the listened view's focus
 * changes, ignoring whether focus was gained or lost. switchingParameter, given at construction,
 * decides what type the Object is cast to and which of its fields becomes the keyboard's target; a
 * wrong pairing throws ClassCastException. Each case either calls the host's binding method or
 * builds an InputConnection with InputAndTextHelpers and sets it on the host's keyboard.
 */
package app.frequency;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import app.distribution.UniformDistributionFragment;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.ui.TTestSummaryFragment;
import app.samplesize.ProportionFragment;
import app.samplesize.SampleSizeProportionFragment;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

/** Dispatcher de onFocusChange que conecta el teclado personalizado al campo correspondiente según
 * el parámetro. */
public final class InputFocusDispatcher2 implements View.OnFocusChangeListener {
    public final int switchingParameter;
    public final Object object;

    public InputFocusDispatcher2(int switchingParameter, Object object) {
        this.switchingParameter = switchingParameter;
        this.object = object;
    }

    @Override
    public final void onFocusChange(View v, boolean whichB) {
        // Cases 0, 1 and 4 and the default go through the host's binding method; cases 2, 3 and 5
        // build the InputConnection here. For a DialogHolder, case 5 targets meanInput through
        // configKeyboard, while InputFocusDispatcher case 5 targets dataInput through
        // sheetKeyboard.
        switch (switchingParameter) {
            case 0:
                PDH101_TablaFrecuencia vis_activity_tablaFrecuencia = (PDH101_TablaFrecuencia) object;
                vis_activity_tablaFrecuencia.bindKeyboardA(vis_activity_tablaFrecuencia.inputField);
                break;
            case 1:
                SampleSizeProportionFragment mediaMuestral = (SampleSizeProportionFragment) object;
                mediaMuestral.bindKeyboard(mediaMuestral.zNormalInput);
                break;
            case 2:
                // The same ProportionFragment keyboard serves two fields: this case aims it at
                // proportionInput, and InputFocusDispatcher case 1 aims it at errorInput, so it
                // follows whichever field last had a focus change.
                ProportionFragment fragment_proportion = (ProportionFragment) object;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment_proportion.proportionInput);
                fragment_proportion.keyboard.setInputConnection(ic);
                break;
            case 3:
                UniformDistributionFragment fragment_uniform = (UniformDistributionFragment) object;
                InputConnection ic_uniform = InputAndTextHelpers.inputConnection(fragment_uniform.upperBoundInput);
                fragment_uniform.keyboard.setInputConnection(ic_uniform);
                break;
            case 4:
                app.hypothesis2.CalleRenFragment pruebaHip2 = (app.hypothesis2.CalleRenFragment) object;
                pruebaHip2.setKeyboardTarget(pruebaHip2.stdDevInput);
                break;
            case 5:
                DialogHolder holder = (DialogHolder) object;
                InputConnection ic_holder = InputAndTextHelpers.inputConnection(holder.meanInput);
                holder.configKeyboard.setInputConnection(ic_holder);
                break;
            default:
                TTestSummaryFragment tTestF = (TTestSummaryFragment) object;
                tTestF.bindKeyboard(tTestF.sizeInput);
                break;
        }
    }
}
