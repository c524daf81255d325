/*
 * Lets one Consumer serve several boolean confirmation callbacks. The constructor stores a
 * selector and a target, and accept casts the target and the argument to the types the selected
 * handler expects. A target or argument of the wrong type throws ClassCastException when accept
 * runs.
 */
package ui.listeners;

import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.PDH102_MuestreoConglomerado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import app.hypothesis.fragment.HypothesisFragment;

import java.util.function.Consumer;

public final class BooleanDispatchConsumer
implements Consumer {
    /**
     * Selector: 0 PDH102_MuestreoConglomerado, 1 PDH102_MuestreoSimple, 2 HypothesisFragment; any
     * other value goes to ContainerActivityPrincipal.exitApp.
     */
    public final int kind;
    public final Object target;

    public BooleanDispatchConsumer(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    // Routes a boolean result to the handler selected by kind.
    @Override
    public final void accept(Object object) {
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            default: {
                ContainerActivityPrincipal.exitApp((ContainerActivityPrincipal)obj, (Boolean)object);
                return;
            }
            case 2: {
                HypothesisFragment hypothesisFragment = (HypothesisFragment)obj;
                Boolean bl = (Boolean)object;
                hypothesisFragment.getClass();
                // The edited row is refreshed only on true; false is dropped without any effect.
                if (bl.booleanValue()) {
                    hypothesisFragment.tableModel.refreshRow(hypothesisFragment.selectionEnd);
                    return;
                }
                return;
            }
            case 1: {
                PDH102_MuestreoSimple.finishIfConfirmed((PDH102_MuestreoSimple)obj, (Boolean)object);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the call after it.
            case 0: 
        }
        PDH102_MuestreoConglomerado.finishIfConfirmed((PDH102_MuestreoConglomerado)obj, (Boolean)object);
    }
}
