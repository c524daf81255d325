/*
 * Runnable that hides the shared loading overlay. The index fixed at construction only selects
 * which of three branches runs, and each branch reads a static constant from a screen class before
 * the hide call.
 */
package app.ui.listeners;

import app.hypothesis.fragment.HypothesisFragment;
import overlay.LoadingOverlay;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

/**
 * Every index ends in the same LoadingOverlay.INSTANCE.hide(). The index only picks which class
 * constant is read before that call, so any value works.
 */
public final class CameraReleaseRunnable implements Runnable {
    /**
     * Branch selector: 0 and 1 pick the regression and grouped-data branches, and every other
     * value, negatives included, falls to the default branch.
     */
    public  final int index;

    public CameraReleaseRunnable(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        switch(index){
            case 0:
                int regresionState = PDH100_RegresionLineal.DEFAULT_STATE;
                LoadingOverlay.INSTANCE.hide();
                return;
            case 1:
                int agrupadoMode = PDH101_AgrupadoPuntualmente.INITIAL_STATE;
                LoadingOverlay.INSTANCE.hide();
                return;
            default:
                int hypothesisFilter = HypothesisFragment.DEFAULT_FILTER;
                LoadingOverlay.INSTANCE.hide();
                return;
        }

    }

}
