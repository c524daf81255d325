/*
 * Handles clicks for two controls on the grouped-interval screen, chosen by the id given at
 * construction. Id 0 starts the camera capture activity through the activity's resultLauncher, so
 * the result reaches whatever callback that launcher was registered with. Any other id opens a
 * confirmation dialog before deleting every stored record.
 */
package app.listeners3;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

/**
 * Listener for handling click events.
 * It either opens the camera capture screen or asks before deleting all records.
 */
public final class AgrupadoIntervalosClickListener implements View.OnClickListener {

    public final int actionId;
    public final PDH101_AgrupadoIntervalos activity;

    public AgrupadoIntervalosClickListener(PDH101_AgrupadoIntervalos activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                Intent intent =
                        new Intent(activity, CaptureCameraActivityView.class);

                activity.resultLauncher.launch(intent);
                break;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.EliminarTodoTitulo);
                builder.setMessage(R.string.EliminarTodoMensaje);
                // The positive button passes id 0 and this activity. DialogConfirmListener then
                // clears the grouped-interval table and dismisses the activity's history sheet.
                // The negative button's listener leaves everything as it is.
                builder.setPositiveButton("yes", new DialogConfirmListener(0, activity));
                builder.setNegativeButton("No", new DialogCancelListener(0));
                AlertDialog dialog = builder.create();
                dialog.show();
        }

    }
}
