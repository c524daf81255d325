package app.hypothesis.fragment;

import app.hypothesis.ui2.TwoSampleTestFragment;

import calleren.ui.RawDataTestFragment;

import oi.l_2;

import z4.n_2;

/**
 * Actualizador de texto en diferentes fragmentos
 */
public final class TextUpdater implements l_2 {
    /**
     * Selects the fragment type: 0 is CalleRenFragment, 1 is RawDataTestFragment, and any
     * other value is TwoSampleTestFragment.
     */
    public final int kind;
    public final n_2 target;

    public TextUpdater(int kind, n_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // oi.l_2
    public final Object h0(Object text) {
        n_2 fragment = this.target;
        // A kind that does not match the real class of target throws ClassCastException. Every
        // branch returns null.
        switch (this.kind) {
            case 0: {
                CalleRenFragment calleRenFragment = (CalleRenFragment) fragment;
                calleRenFragment.hypothesisInput.setText((String) text);
                return null;
            }
            case 1: {
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) fragment;
                rawDataTestFragment.hypothesisInput.setText((String) text);
                return null;
            }
            default: {
                TwoSampleTestFragment twoSampleTestFragment = (TwoSampleTestFragment) fragment;
                twoSampleTestFragment.hypothesisInput.setText((String) text);
                return null;
            }
        }
    }
}
