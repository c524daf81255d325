/*
 * Dialog button listener that ignores the click entirely.
 */
package app.stratified;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements  android.content.DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
