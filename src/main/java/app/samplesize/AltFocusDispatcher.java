/*
 * Connects a screen's built-in keyboard to one of its input fields whenever that field's focus
 * changes. The index given at construction picks both the class the stored target is cast to and
 * the field that receives the keyboard. Some branches use the screen's own binding method; others
 * build an InputConnection from the field and set it on the screen's keyboard directly.
 */
package app.samplesize;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;

import app.hypothesis2.RawDataTestFragment;
import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.ui.TTestSummaryFragment;
import app.hypothesis.ui2.TwoSampleTestFragment;
import app.probability.screens.BinomialFragment;

public final class AltFocusDispatcher implements View.OnFocusChangeListener {

    public final int index;
    public final Object target;
    public AltFocusDispatcher(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is never read, so the binding is redone when the field loses focus as well as
        // when it gains it. Each cast throws ClassCastException if the target is not the class
        // that index expects.
        switch (index) {


            // SampleSizeProportionFragment registers index 0 on its error field, so focusing that
            // field sends keyboard input there through bindKeyboard.
            case 0: {
                SampleSizeProportionFragment fragment = (SampleSizeProportionFragment) target;
                fragment.bindKeyboard(fragment.errorInput);
                break;
            }
            case 1: {
                BinomialFragment fragment = (BinomialFragment) target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.successesInput);
                fragment.keyboard.setInputConnection(ic);
                break;
            }
            case 2: {
                PDH104_UnaProporcion fragment = (PDH104_UnaProporcion) target;
                fragment.bindKeyboardTo(fragment.Entrada_X);
                break;
            }
             case 3:{
                RawDataTestFragment fragment = (RawDataTestFragment) target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.significanceInput);
                fragment.mainKeyboard.setInputConnection(ic);
                break;
            }
            case 4:{
                HypothesisFragment fragment = (HypothesisFragment) target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.significanceInput);
                fragment.keyboard.setInputConnection(ic);
                break;
            }
            case 5:{
                TTestSummaryFragment fragment = (TTestSummaryFragment) target;
                fragment.bindKeyboard(fragment.secondaryInput);
                break;
            }
            case 6:{
                TwoSampleTestFragment fragment = (TwoSampleTestFragment) target;
                fragment.attachKeyboardTo(fragment.sampleInput2);
                break;
            }
            // Every index above 6, and any negative one, falls here and needs a PDH105_TablaT
            // target.
            default:{
                PDH105_TablaT fragment = (PDH105_TablaT) target;
                fragment.setKeyboardConnection(fragment.alphaDfInput);
                break;
            }

        }
    }
}
