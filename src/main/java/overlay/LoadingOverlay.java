/*
 * Singleton wrapper around one Dialog field. show replaces it with a fresh progress dialog, hide
 * dismisses it if it is showing, and showMessage uses a Toast that never touches the field. All
 * screens share INSTANCE, so any screen's hide closes whatever dialog is current.
 */
package overlay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;

/**
 * The one overlay of the app: a progress dialog while a screen is set up or a task runs, and short
 * messages. It holds a single progress dialog; showing it again first closes the one before.
 */
public final class LoadingOverlay {
    public static final LoadingOverlay INSTANCE = new LoadingOverlay();
    public Dialog dialog;

    private LoadingOverlay() {
    }

    /**
     * Shows the progress dialog (dialog_progress on a transparent window); it cannot be cancelled,
     * only hide() closes it.
     */
    public final void show(Context context) {
        // Dismissing first keeps at most one progress dialog on screen; without it, the previous
        // dialog would stay up with no field left referring to it.
        hide();
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_progress);
        ((LinearLayout) dialog.findViewById(R.id.backgroundDialog))
                .setBackgroundResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // ColorDrawable(0) is fully transparent, so only the layout's own content shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Shows message as a toast, apart from the progress dialog, so a following hide() leaves it on
     * screen.
     */
    public final void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public final void hide() {
        // The null check covers hide() before any show(), and the isShowing check skips a dialog
        // that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
