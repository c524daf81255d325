/*
 * Sends the user from the update dialog's confirm button to the store page of the running app's
 * own package.
 */
package updates;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;

/**
 * "Actualizar" in the update dialog: opens the app's store page.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final IniciarAplicacion activity;

    public UpdateClickListener(IniciarAplicacion activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // dialog and which are ignored; for a package name such as a.b the link ends in ?id=a.b,
        // and ACTION_VIEW lets the system pick what opens it.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
    }
}
