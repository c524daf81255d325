/*
 * Rebinds a shared on-screen numeric keyboard to one fixed input field of one of six screens,
 * chosen by kind. Kinds 0, 2 and 3 hand the field's input connection straight to the keyboard,
 * while kinds 1, 4 and 5 call a binding method on the screen itself. Neither the view passed in
 * nor the focus flag is read, so the same field is bound whether focus is gained or lost.
 */
package app.listeners4;

import android.view.View;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import app.hypothesis.ui2.TwoSampleTestFragment;
import app.samplesize.SampleSizeMeanFragment;
import calleren.ui.RawDataTestFragment;
import calleren.ui.SummaryStatsTestFragment;

public final class FocusConnectionListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusConnectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Points the on-screen keyboard at the field that received focus.
    @Override
    public final void onFocusChange(View view, boolean z) {
        // Kind 5 and every value above it fall into the default branch, so an unknown kind is
        // treated as a TwoSampleTestFragment and throws ClassCastException for any other target.
        switch (this.kind) {
            case 0:
                PDH101_AgrupadoPuntualmente pDH101_AgrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) this.target;
                // lowerBoundField is bound no matter which view this listener is attached to.
                pDH101_AgrupadoPuntualmente.numericKeyboard.setInputConnection(InputAndTextHelpers.inputConnection(pDH101_AgrupadoPuntualmente.lowerBoundField));
                return;
            case 1:
                PDH101_NoAgrupados pDH101_NoAgrupados = (PDH101_NoAgrupados) this.target;
                // Keyboard wiring for this screen happens inside its bindInputConnection.
                pDH101_NoAgrupados.bindInputConnection(pDH101_NoAgrupados.upperBoundField);
                return;
            case 2:
                SampleSizeMeanFragment sampleSizeMeanFragment = (SampleSizeMeanFragment) this.target;
                sampleSizeMeanFragment.keyboard.setInputConnection(InputAndTextHelpers.inputConnection(sampleSizeMeanFragment.zNormalInput));
                return;
            case 3:
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) this.target;
                rawDataTestFragment.dataKeyboard.setInputConnection(InputAndTextHelpers.inputConnection(rawDataTestFragment.dataField2));
                return;
            case 4:
                SummaryStatsTestFragment summaryStatsTestFragment = (SummaryStatsTestFragment) this.target;
                summaryStatsTestFragment.bindKeyboard(summaryStatsTestFragment.sampleSize1Field);
                return;
            default:
                TwoSampleTestFragment twoSampleTestFragment = (TwoSampleTestFragment) this.target;
                twoSampleTestFragment.attachKeyboardTo(twoSampleTestFragment.sampleSize1Input);
                return;
        }
    }
}
