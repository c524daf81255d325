/*
 * Dispatches a Boolean result on kind. Kind 1 casts target to the ungrouped-data screen and
 * refreshes the selected row of its grid store. Every other kind casts target to the pooled
 * two-mean screen and passes the value to its finishIfConfirmed.
 */
package app.listeners;

import java.util.function.Consumer;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;

/**
 * Receives a Boolean. Kind 1: a cell of the ungrouped-data grid was updated (true), so its row is
 * refreshed. Kind 2: the double-back check of the pooled two-mean screen, which closes on true.
 */
public final class BackPressCallback implements Consumer {
    public final Object target;
    public final int kind;

    public BackPressCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // A null value throws on unboxing in either branch, and a target of the wrong screen
        // throws on the cast.
        switch (this.kind) {
            case 1:
                PDH101_NoAgrupados activity = (PDH101_NoAgrupados) this.target;
                // selectedSuggestion holds the picked row (see ResultCallbackHandler).
                if ((Boolean) value) {
                    activity.groupStore.refreshRow(activity.selectedSuggestionIndex);
                }
                return;
            default:
                PDH106_2Z_DesVarIguales.finishIfConfirmed((PDH106_2Z_DesVarIguales) this.target, (Boolean) value);
        }
    }
}
