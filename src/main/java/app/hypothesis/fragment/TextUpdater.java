/*
 * Kotlin Function1 that writes the received text into one field of the target fragment and returns
 * null; the field depends on kind.
 */
package app.hypothesis.fragment;

import app.hypothesis.ui2.TwoSampleTestFragment;

import calleren.ui.RawDataTestFragment;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

/**
 * Actualizador de texto en diferentes fragmentos
 */
public final class TextUpdater implements Function1 {
    /**
     * Selects the fragment type: 0 is CalleRenFragment, 1 is RawDataTestFragment, and any
     * other value is TwoSampleTestFragment.
     */
    public final int kind;
    public final Fragment target;

    public TextUpdater(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object text) {
        Fragment fragment = this.target;
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException when kind and the fragment type disagree, and
                // the text must be a String or null.
                CalleRenFragment calleRenFragment = (CalleRenFragment) fragment;
                calleRenFragment.hypothesisInput.setText((String) text);
                return null;
            }
            case 1: {
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) fragment;
                rawDataTestFragment.hypothesisField.setText((String) text);
                return null;
            }
            default: {
                // Any kind other than 0 or 1, negatives included, lands here.
                TwoSampleTestFragment twoSampleTestFragment = (TwoSampleTestFragment) fragment;
                twoSampleTestFragment.titleInput.setText((String) text);
                return null;
            }
        }
    }
}
