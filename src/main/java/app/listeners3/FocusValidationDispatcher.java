/*
 * Focus listener that selects one of eight screens by kind, casts target to it and binds that
 * screen's keyboard to a fixed input. The screens include the grouped-interval activity, a
 * sample-size screen, a two-proportion screen, a t-test summary screen and the F table. Binding
 * goes either through a method on the screen or through InputAndTextHelpers.inputConnection plus
 * the keyboard's setInputConnection. Which field is bound depends only on kind, never on the view
 * that changed focus.
 */
package app.listeners3;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import app.hypothesis.ui.TTestSummaryFragment;
import calleren.ui.SummaryStatsTestFragment;

// Binds the on-screen keyboard to the focused input of the screen selected by kind.
public final class FocusValidationDispatcher implements View.OnFocusChangeListener {
    /**
     * Values 0 to 6 reach the listed cases, and any other value falls to the default, which
     * expects a PDH105_TablaF.
     */
    public final int kind;
    /**
     * Must be an instance of the type kind's branch casts to, or onFocusChange throws
     * ClassCastException.
     */
    public final Object target;

    public FocusValidationDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The focus flag is unused, so the same input is bound on gaining and on losing focus.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0: {
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) this.target;
                // inputIntervalCount is the field CheckedVisibilityListener hides when its box is
                // checked; this binding runs whatever its visibility is.
                activity.bindKeyboardInput(activity.inputIntervalCount);
                return;
            }
            case 1: {
                app.samplesize.SampleSizeFragment fragment = (app.samplesize.SampleSizeFragment) this.target;
                fragment.bindInputTo(fragment.marginInput);
                return;
            }
            case 2: {
                app.hypothesis.fragment.CalleRenFragment fragment = (app.hypothesis.fragment.CalleRenFragment) this.target;
                fragment.attachKeyboard(fragment.meanInput);
                return;
            }
            case 3: {
                PDH106_2Proporciones fragment = (PDH106_2Proporciones) this.target;
                fragment.bindKeyboardInput(fragment.sampleTwoInput);
                return;
            }
            case 4: {
                TTestSummaryFragment fragment = (TTestSummaryFragment) this.target;
                fragment.bindKeyboard(fragment.valueInput);
                return;
            }
            case 5: {
                SummaryStatsTestFragment fragment = (SummaryStatsTestFragment) this.target;
                fragment.bindKeyboard(fragment.deviation1Field);
                return;
            }
            case 6: {
                // The ui2 CalleRenFragment's alpha field is wired inline through the helper, using
                // the fragment's keyboard field.
                app.hypothesis.ui2.CalleRenFragment fragment = (app.hypothesis.ui2.CalleRenFragment) this.target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.alphaField);
                fragment.keyboard.setInputConnection(ic);
                return;
            }
            // Reached for kind 7 and every value not listed, binding the F table's valueInput.
            default: {
                PDH105_TablaF fragment = (PDH105_TablaF) this.target;
                fragment.setKeyboardConnection(fragment.valueInput);
                return;
            }
        }
    }
}
