/*
 * Reads the first clipboard item off the main thread and appends its text to the end of the given
 * field. If the clipboard has no clip, or its first item has no text, a message is shown on the
 * main thread and the block yields null, so nothing is inserted. The loading overlay is hidden at
 * the end whether or not text was found.
 */
package app.anova

import android.content.ClipboardManager
import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import desarrollo.apppruebahipotesis.estadisticaph.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import overlay.LoadingOverlay

internal suspend fun DataImportDialog.getDataPortapeles(
    context: Context,
    editText: TextInputEditText
) {
    val clipBoardString: String? = withContext(Dispatchers.Default) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (!clipboard.hasPrimaryClip()) {
            withContext(Dispatchers.Main) {
                LoadingOverlay.INSTANCE.showMessage(
                    context, context.getString(R.string.textPortapelesVacio))
                LoadingOverlay.INSTANCE.hide()
            }
            return@withContext null
        }
        val clip = clipboard.primaryClip
        // A clip with zero items is handled like a missing item, so it shows the same no-values
        // message.
        val item = if (clip != null && clip.itemCount > 0) clip.getItemAt(0) else null
        if (item == null || item.text == null) {
            withContext(Dispatchers.Main) {
                LoadingOverlay.INSTANCE.showMessage(
                    context, context.getString(R.string.textPortapapelesSinValores))
                LoadingOverlay.INSTANCE.hide()
            }
            return@withContext null
        }
        return@withContext item.text.toString()
    }
    clipBoardString?.also {
        val editable = editText.text
        if (editable != null) {
            // Inserting at the current length puts the pasted text after any existing content,
            // whatever the cursor position.
            val selectionPosition = editable.length
            editable.insert(selectionPosition, it)
        }
    }
    LoadingOverlay.INSTANCE.hide()
}
