/*
 * Does nothing on click. A dialog button given this listener still closes the dialog, since
 * AlertDialog buttons dismiss by default.
 */
package app.hypothesis2;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
