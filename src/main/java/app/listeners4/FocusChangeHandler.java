/*
 * Routes a focus change on an input field to the screen or fragment that owns it, so that the
 * owner's on-screen keyboard starts writing into one fixed field. One listener class serves seven
 * owner types. The kind given at construction decides which type the stored target is cast to and
 * which of its fields is bound. Some branches build the InputConnection here and hand it to the
 * owner's keyboard, while others pass the field to a binding method on the owner.
 */
package app.listeners4;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import app.hypothesis.ui2.CalleRenFragment;
import app.hypothesis.ui2.TwoSampleTestFragment;
import calleren.ui.SummaryStatsTestFragment;
import app.samplesize.SampleSizeMeanFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    // Screen or fragment whose input field gained or lost focus
    public final Object target;
    // Selects which kind of target this listener serves
    public final int kind;

    /**
     * Nothing here checks that obj matches kind. A mismatch only shows up as a ClassCastException
     * on the first focus change, for example kind 2 paired with a CalleRenFragment target.
     */
    public FocusChangeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Neither the view argument nor the focus flag z is read. Each branch binds the same
        // hard-coded field whether focus was gained or lost, and whichever view fired the event.
        switch (this.kind) {
            case 0:
                PDH101_AgrupadoPuntualmente pDH101_AgrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) this.target;
                // InputAndTextHelpers.inputConnection is called on the target's field, and its result is handed to the target's
                // numericKeyboard as its InputConnection.
                InputConnection upperBoundConnection = InputAndTextHelpers.inputConnection(pDH101_AgrupadoPuntualmente.upperBoundField);
                pDH101_AgrupadoPuntualmente.numericKeyboard.setInputConnection(upperBoundConnection);
                return;
            case 1:
                PDH101_NoAgrupados pDH101_NoAgrupados = (PDH101_NoAgrupados) this.target;
                // Kinds 1, 3, 4 and 5 leave building the connection to the owner's own method and
                // only choose the field it receives.
                pDH101_NoAgrupados.bindInputConnection(pDH101_NoAgrupados.intervalField);
                return;
            case 2:
                SampleSizeMeanFragment sampleSizeMeanFragment = (SampleSizeMeanFragment) this.target;
                InputConnection deviationConnection = InputAndTextHelpers.inputConnection(sampleSizeMeanFragment.deviationInput);
                sampleSizeMeanFragment.keyboard.setInputConnection(deviationConnection);
                return;
            case 3:
                PDH106_2Proporciones pDH106_2Proporciones = (PDH106_2Proporciones) this.target;
                pDH106_2Proporciones.bindKeyboardInput(pDH106_2Proporciones.differenceInput);
                return;
            case 4:
                SummaryStatsTestFragment summaryStatsTestFragment = (SummaryStatsTestFragment) this.target;
                summaryStatsTestFragment.bindKeyboard(summaryStatsTestFragment.sampleSize2Field);
                return;
            case 5:
                TwoSampleTestFragment twoSampleTestFragment = (TwoSampleTestFragment) this.target;
                twoSampleTestFragment.attachKeyboardTo(twoSampleTestFragment.sampleSize2Input);
                return;
            // Every kind other than 0 to 5 falls through to this branch, so its target must be a
            // CalleRenFragment.
            default:
                CalleRenFragment calleRenFragment = (CalleRenFragment) this.target;
                InputConnection differenceConnection = InputAndTextHelpers.inputConnection(calleRenFragment.differenceField);
                // Here the connection goes to sheetKeyboard, not to a field named keyboard as in
                // the other inline branches.
                calleRenFragment.sheetKeyboard.setInputConnection(differenceConnection);
                return;
        }
    }
}
