/*
 * Switches a screen's on-screen keyboard to a particular input field when that field's focus
 * changes, like AltFocusDispatcher but over a different set of screens and fields. The
 * constructor's index picks both the target class and the field. The target is cast again on each
 * event, so a mismatch between index and target type shows up as ClassCastException at focus time,
 * not at construction. Branches either call the screen's own binder or build an InputConnection
 * from the field and hand it to one of the screen's keyboards.
 */
package app.samplesize;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;

import app.hypothesis2.RawDataTestFragment;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.ui.TTestSummaryFragment;
import app.hypothesis.ui2.TwoSampleTestFragment;
import app.distribution.UniformDistributionFragment;
import app.probability.screens.BinomialFragment;

public final class FocusDispatcher2 implements View.OnFocusChangeListener {

    public final int index;
    public final Object target;
    public FocusDispatcher2(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Because hasFocus is not checked, leaving a field also points the keyboard at that field
        // once more.
        switch (index) {


            // SampleSizeProportionFragment attaches index 0 to its deviation field, which pairs
            // with AltFocusDispatcher index 0 on its error field.
            case 0: {
                SampleSizeProportionFragment fragment = (SampleSizeProportionFragment) target;
                fragment.bindKeyboard(fragment.deviationInput);
                break;
            }
            case 1: {
                ProportionFragment fragment = (ProportionFragment) target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.zNormalInput);
                fragment.keyboard.setInputConnection(ic);
                break;
            }
            case 2: {
                UniformDistributionFragment fragment = (UniformDistributionFragment) target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.lowerBoundInput);
                fragment.keyboard.setInputConnection(ic);
                break;
            }
            case 3: {
                BinomialFragment fragment = (BinomialFragment) target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.sampleSizeInput);
                fragment.keyboard.setInputConnection(ic);
                break;
            }
            case 4: {
                PDH104_UnaProporcion fragment = (PDH104_UnaProporcion) target;
                fragment.bindKeyboardTo(fragment.Entrada_Hipotesis_Prueba);
                break;
            }
             case 5:{
                // Here the RawDataTestFragment's sheetKeyboard is bound, whereas
                // AltFocusDispatcher index 3 binds that screen's mainKeyboard, so the two
                // listeners drive different keyboards on the same screen.
                RawDataTestFragment fragment = (RawDataTestFragment) target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.mediaInput);
                fragment.sheetKeyboard.setInputConnection(ic);
                break;
            }
            case 6:{
                DialogHolder fragment = (DialogHolder) target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.deviationInput);
                fragment.configKeyboard.setInputConnection(ic);
                break;
            }
            case 7:{
                TTestSummaryFragment fragment = (TTestSummaryFragment) target;
                fragment.bindKeyboard(fragment.primaryInput);
                break;
            }
            case 8:{
                TwoSampleTestFragment fragment = (TwoSampleTestFragment) target;
                fragment.attachKeyboardTo(fragment.sampleInput1);
                break;
            }
            // Any index outside 0 to 8 lands here and expects a PDH105_TablaT.
            default:{
                PDH105_TablaT fragment = (PDH105_TablaT) target;
                fragment.setKeyboardConnection(fragment.alphaInput);
                break;
            }

        }
    }
}
