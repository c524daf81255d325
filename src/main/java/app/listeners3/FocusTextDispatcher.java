/*
 * Points a screen's keyboard at one input, chosen per screen by kind, whenever a watched view's
 * focus changes in either direction. Each case casts target to one screen type and either calls
 * that screen's binding method or builds an InputConnection and sets it on the screen's keyboard.
 * For example, kind 0 targets the grouped-interval activity's inputSecond, kind 6 the F table's
 * numerator degrees-of-freedom input, and any unlisted kind the Z table's alpha field.
 */
package app.listeners3;

import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import calleren.ui.SummaryStatsTestFragment;

// Binds the on-screen keyboard to the focused input of the screen selected by kind.
public final class FocusTextDispatcher implements View.OnFocusChangeListener {
    /**
     * Values 0 to 6 reach the listed cases, and every other value uses the PDH105_TablaZ default.
     */
    public final int kind;
    /**
     * A target whose type does not match kind's cast throws ClassCastException inside
     * onFocusChange.
     */
    public final Object target;

    public FocusTextDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * z is not consulted, so the binding runs on focus loss too, and the field bound never depends
     * on which view fired.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0: {
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) this.target;
                activity.bindKeyboardInput(activity.inputSecond);
                return;
            }
            case 1: {
                app.samplesize.SampleSizeFragment fragment = (app.samplesize.SampleSizeFragment) this.target;
                fragment.bindInputTo(fragment.confidenceInput);
                return;
            }
            case 2: {
                app.probability.screens.PoissonFragment fragment = (app.probability.screens.PoissonFragment) this.target;
                // The Poisson screen binds through the helper and its keyboard field directly, not
                // through a screen method.
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.sampleSizeInput);
                fragment.keyboard.setInputConnection(ic);
                return;
            }
            case 3: {
                PDH106_2Proporciones fragment = (PDH106_2Proporciones) this.target;
                fragment.bindKeyboardInput(fragment.sampleOneInput);
                return;
            }
            case 4: {
                // Uses the app.hypothesis.ui CalleRenFragment and its second data input, where
                // FocusInputDispatcher case 2 uses dataInput1 of the same class.
                app.hypothesis.ui.CalleRenFragment fragment = (app.hypothesis.ui.CalleRenFragment) this.target;
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.dataInput2);
                fragment.mainKeyboard.setInputConnection(ic);
                return;
            }
            case 5: {
                SummaryStatsTestFragment fragment = (SummaryStatsTestFragment) this.target;
                fragment.bindKeyboard(fragment.meanSample1Field);
                return;
            }
            case 6: {
                PDH105_TablaF fragment = (PDH105_TablaF) this.target;
                fragment.setKeyboardConnection(fragment.alphaNumeratorDfInput);
                return;
            }
            // Reached for kind 7 and any other value not listed.
            default: {
                PDH105_TablaZ fragment = (PDH105_TablaZ) this.target;
                // Builds the connection for the alpha field inline and sets it on the Z table
                // fragment's keyboard.
                InputConnection ic = InputAndTextHelpers.inputConnection(fragment.alpha);
                fragment.keyboard.setInputConnection(ic);
                return;
            }
        }
    }
}
