/*
 * Called with the result of the update-info request; it reacts only to availability 3 and leaves
 * the dialog to the activity's showUpdateDialog.
 */
package success;

import com.google.android.gms.tasks.OnSuccessListener;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;

/**
 * Update check of the start screen: an update that was already started and not finished
 * (availability 3) is offered again; a newly available one (2) is offered by MultiCallback 5.
 */
public final class UpdateSuccessListener implements OnSuccessListener<fb.a_2> {
    public final IniciarAplicacion activity;

    public UpdateSuccessListener(IniciarAplicacion activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(fb.a_2 info) {
        // Every other availability value, including 2, does nothing in this listener.
        if (info.updateAvailability() == 3) {
            this.activity.showUpdateDialog();
        }
    }
}
