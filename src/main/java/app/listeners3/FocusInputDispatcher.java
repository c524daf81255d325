/*
 * One listener class serves eight different screens. The kind value fixed at construction picks a
 * branch, and onFocusChange casts the stored target to the type that branch expects. Each branch
 * hands one fixed input of that screen to the screen's keyboard. It does this either through the
 * screen's own binding method or by building an InputConnection with InputAndTextHelpers and
 * passing it to the keyboard directly. A given kind selects a different screen here than in the
 * sibling focus dispatchers, so the kind passed in must match this class's cases.
 */
package app.listeners3;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import calleren.ui.RawDataTestFragment;
import calleren.ui.SummaryStatsTestFragment;
import app.hypothesis.ui2.TwoSampleTestFragment;

// Binds the on-screen keyboard to the focused input of the screen selected by kind.
public final class FocusInputDispatcher implements View.OnFocusChangeListener {
    /**
     * Values 0 to 6 reach the listed cases, and any other value, including negatives, falls to the
     * default branch, which expects a PDH105_TablaF.
     */
    public final int kind;
    /**
     * Held as a plain Object, it must be an instance of the type that kind's branch casts to, or
     * onFocusChange throws ClassCastException on the first focus change.
     */
    public final Object target;

    public FocusInputDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Neither the focus flag z nor the view is read, so the same input is bound whether focus was
     * gained or lost and whichever view fired.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0: {
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) this.target;
                activity.bindKeyboardInput(activity.inputFirst);
                return;
            }
            case 1: {
                PDH106_2Proporciones fragment = (PDH106_2Proporciones) this.target;
                fragment.bindKeyboardInput(fragment.successesOneInput);
                return;
            }
            case 2: {
                // Fully qualified because this package sees two different CalleRenFragment
                // classes, in app.hypothesis.ui and app.hypothesis.ui2.
                app.hypothesis.ui.CalleRenFragment fragment = (app.hypothesis.ui.CalleRenFragment) this.target;
                // This branch wires the keyboard itself: the helper builds an InputConnection for
                // dataInput1, and the fragment's mainKeyboard is pointed at it.
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.dataInput1);
                fragment.mainKeyboard.setInputConnection(ic);
                return;
            }
            case 3: {
                RawDataTestFragment fragment = (RawDataTestFragment) this.target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.meanField);
                fragment.keyboard.setInputConnection(ic);
                return;
            }
            case 4: {
                SummaryStatsTestFragment fragment = (SummaryStatsTestFragment) this.target;
                fragment.bindKeyboard(fragment.significanceField);
                return;
            }
            case 5: {
                TwoSampleTestFragment fragment = (TwoSampleTestFragment) this.target;
                fragment.attachKeyboardTo(fragment.stdDevInput2);
                return;
            }
            case 6: {
                // The app.hypothesis.ui2 variant of CalleRenFragment, which has its own
                // sheetKeyboard rather than the mainKeyboard used in case 2.
                app.hypothesis.ui2.CalleRenFragment fragment = (app.hypothesis.ui2.CalleRenFragment) this.target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.sigma2Field);
                fragment.sheetKeyboard.setInputConnection(ic);
                return;
            }
            // Reached for kind 7 and for every value not listed above.
            default: {
                PDH105_TablaF fragment = (PDH105_TablaF) this.target;
                fragment.setKeyboardConnection(fragment.alphaInput);
                return;
            }
        }
    }
}
