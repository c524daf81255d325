/*
 * Points a screen's own keyboard at a fixed input field whenever focus changes on a watched view.
 * The mode chooses the screen class the target is cast to and which of its fields gets the
 * keyboard. Some branches call the screen's own binding helper; others build an InputConnection
 * for the field and hand it to the keyboard directly.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputConnection;


import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;

import app.hypothesis2.RawDataTestFragment;

import app.hypothesis.ui2.CalleRenFragment;

import app.probability.screens.BinomialFragment;

import app.samplesize.SampleSizeProportionFragment;

import app.hypothesis.ui2.TwoSampleTestFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * Held as Object and cast per mode, so target must be the class that mode expects, or the cast
     * throws ClassCastException.
     */
    public final Object target;

    public FocusChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Neither hasFocus nor view is read, so the same field is rebound both when focus is
        // gained and when it is lost, and the bound field is the one named in the branch rather
        // than the view that raised the event.
        switch (mode) {
            case 0: {
                PDH101_NoAgrupados activity = (PDH101_NoAgrupados) target;
                activity.bindInputConnection(activity.valueField);
                return;
            }
            case 1: {
                SampleSizeProportionFragment fragment = (SampleSizeProportionFragment) target;
                fragment.bindKeyboard(fragment.populationInput);
                return;
            }
            case 2: {
                BinomialFragment fragment = (BinomialFragment) target;
                // InputAndTextHelpers.inputConnection builds a connection for probabilityInput,
                // which is then set on the fragment's keyboard; modes 4 to 6 repeat these two
                // steps with other fields.
                InputConnection connection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(fragment.probabilityInput);
                fragment.keyboard.setInputConnection(connection);
                return;
            }
            case 3: {
                PDH104_UnaProporcion activity = (PDH104_UnaProporcion) target;
                activity.bindKeyboardTo(activity.entra_NivelSig);
                return;
            }
            case 4: {
                RawDataTestFragment fragment = (RawDataTestFragment) target;
                InputConnection connection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(fragment.dataInput);
                fragment.mainKeyboard.setInputConnection(connection);
                return;
            }
            case 5: {
                CalleRenFragment fragment = (CalleRenFragment) target;
                InputConnection connection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(fragment.differenceField);
                fragment.sheetKeyboard.setInputConnection(connection);
                return;
            }
            case 6: {
                calleren.ui.RawDataTestFragment fragment = (calleren.ui.RawDataTestFragment) target;
                InputConnection connection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(fragment.significanceField);
                fragment.dataKeyboard.setInputConnection(connection);
                return;
            }
            case 7: {
                TwoSampleTestFragment fragment = (TwoSampleTestFragment) target;
                fragment.attachKeyboardTo(fragment.meanInput);
                return;
            }
            default: {
                // Modes above 7, and negative modes, reach this branch and need a PDH105_TablaT
                // target.
                PDH105_TablaT tableActivity = (PDH105_TablaT) target;
                tableActivity.setKeyboardConnection(tableActivity.valueInput);
                return;
            }
        }
    }
}
