/*
 * Binds the custom on-screen keyboard to one input field when that field's focus changes, for
 * several fragments and one activity. The kind given at construction selects which class target is
 * cast to and which of its fields is bound. Case 5 builds the InputConnection itself and hands it
 * to the fragment's keyboard; the other cases call a binding method on the target. The handler
 * ignores hasFocus, so it runs when focus is lost as well as gained.
 */
package app.samplesize;

import android.view.View;
import android.view.inputmethod.InputConnection;

import app.hypothesis.ui.TTestSummaryFragment;
import calleren.ui.SummaryStatsTestFragment;

import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;

public final class FocusDispatcher implements android.view.View.OnFocusChangeListener {

    public final Object target;

    public final int kind;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        switch (kind) {

            case 0:

                // Class.cast throws ClassCastException if target is not the type that kind names,
                // so kind and target must be passed as a matching pair. SampleSizeFragment uses
                // kind 0 for its population field.
                SampleSizeFragment sampleSizeFragment = SampleSizeFragment.class.cast(target);
                sampleSizeFragment.bindInputTo(sampleSizeFragment.populationInput);

                break;

            case 1:

                app.hypothesis2.CalleRenFragment testFragment = app.hypothesis2.CalleRenFragment.class.cast(target);
                testFragment.setKeyboardTarget(testFragment.sampleSizeInput);

                break;

            case 2:

                app.hypothesis.fragment.CalleRenFragment significanceFragment = app.hypothesis.fragment.CalleRenFragment
                        .class.cast(target);

                significanceFragment.attachKeyboard(significanceFragment.significanceInput);

                break;

            case 3:

                TTestSummaryFragment summaryFragment = TTestSummaryFragment.class.cast(target);
                summaryFragment.bindKeyboard(summaryFragment.inputField);

                break;

            case 4:

                SummaryStatsTestFragment statsFragment = SummaryStatsTestFragment.class.cast(target);
                statsFragment.bindKeyboard(statsFragment.deviation2Field);

                break;

            case 5:

                app.hypothesis.ui2.CalleRenFragment twoSampleFragment = app.hypothesis.ui2.CalleRenFragment.class.cast(target);

                InputConnection ic = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(twoSampleFragment.sample1Field);

                twoSampleFragment.keyboard.setInputConnection(ic);

                break;


            // Reached by any kind other than 0 to 5, negative values included.
            default:

                PDH105_TablaF tableActivity = PDH105_TablaF.class.cast(target);
                tableActivity.setKeyboardConnection(tableActivity.numeratorDfInput);

                break;
        }
    }

    public FocusDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
