/*
 * Runnable that shows the noHayDatos string as a long toast over its target, which must be a
 * PDH101_AgrupadoPuntualmente.
 */
package processing;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import overlay.LoadingOverlay;

/**
 * Kind 5: tells the data-grouped-by-value screen that an import brought no data.
 */
public final class QueuedTask implements Runnable {
    public final int kind;
    public final Object target;

    public QueuedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PDH101_AgrupadoPuntualmente activity = (PDH101_AgrupadoPuntualmente) this.target;
        // showMessage uses a toast, not the progress dialog, so an overlay still showing stays up.
        LoadingOverlay.INSTANCE.showMessage(activity, activity.getString(R.string.noHayDatos));
    }
}
