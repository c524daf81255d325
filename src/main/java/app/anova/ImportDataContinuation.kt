/*
 * Checks a comma-separated list of non-negative numbers off the main thread and passes the trimmed
 * pieces to the listener. A bad format or too few values shows a message and never reaches the
 * listener. The overlay is hidden afterwards in both cases.
 */
package app.anova

import android.content.Context
import desarrollo.apppruebahipotesis.estadisticaph.R
import java.util.function.Consumer
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import overlay.LoadingOverlay

suspend fun DataImportDialog.getImportData(
    rawInput: String,
    context: Context,
    dataListener: Consumer<List<String>>
) {
    val data = withContext(Dispatchers.Default) {
        // Digits with an optional decimal part, separated by commas with optional spaces: "1,
        // 2.5,3" matches, while "-1,2" or "1,2," fail.
        val regex = Pattern.compile("^\\d+(\\.\\d+)?(,\\s*\\d+(\\.\\d+)?)*$")
        val match = regex.matcher(rawInput)
        if (!match.matches()) {
            withContext(Dispatchers.Main) {
                LoadingOverlay.INSTANCE.showMessage(
                    context,
                    context.getString(R.string.NumeroNoValido)
                )
                LoadingOverlay.INSTANCE.hide()
            }
            return@withContext null
        }
        val splited = rawInput.split(",").map {
            it.trim()
        }
        // At least four pieces are required, so "1,2,3" splits into three and is rejected.
        if (splited.size < 4) {
            withContext(Dispatchers.Main) {
                LoadingOverlay.INSTANCE.showMessage(
                    context,
                    context.getString(R.string.Min3valores)
                )
                LoadingOverlay.INSTANCE.hide()
            }
            return@withContext null
        }
        return@withContext splited
    }
    // The listener runs in the caller's coroutine context, not on the Default dispatcher.
    data?.also {
        dataListener.accept(it)
    }
    LoadingOverlay.INSTANCE.hide()
}
