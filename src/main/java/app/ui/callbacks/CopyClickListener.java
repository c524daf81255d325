/*
 * Click listener that copies a string captured at construction to the system clipboard.
 */
package app.ui.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Copy button of the captured-data sheet: puts the shown text on the clipboard.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * Captured once, so later edits to the shown text are not what gets copied.
     */
    public final String text;

    public CopyClickListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "data" is the clip's label; the new clip replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("data", this.text));
    }
}
