/*
 * Validates comma-separated numbers off the main thread, then gives the callback either the split
 * value array or a localized error string, logging elapsed time; callers must check which type
 * arrives.
 */
package app.hypothesis.registry

import android.content.Context
import android.util.Log
import desarrollo.apppruebahipotesis.estadisticaph.R
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegexAnalysisTask(
    private val callback: Consumer<Any>,
    private val controller: KnownVarianceListener,
    private val context: Context,
    private val dataInput: String,
    private val extraInput: String,
    private val unitInput: String?
) {

    suspend fun run() {
        val startTime = System.currentTimeMillis()
        val result = withContext(Dispatchers.Default) {

            // Accepts only unsigned decimals joined by commas, with optional spaces after each
            // comma, e.g. "1.5, 2,3"; signs, exponents and trailing commas fail.
            val numberPattern = """^\d+(\.\d+)?(,\s*\d+(\.\d+)?)*$""".toPattern()
            val input = dataInput

            if (numberPattern.matcher(input).matches()) {
                val parts = Regex(",").split(input).toTypedArray()
                val validParts = parts.none { it.trim().isEmpty() }
                if (validParts) {
                    // At least three values are needed, so "1,2" yields the Min3valores message.
                    if (parts.size > 2) {
                        // A null unitInput is allowed, but an empty one counts as a missing
                        // setting.
                        if (extraInput.isNotEmpty() && (unitInput == null || unitInput.isNotEmpty())) {
                            parts
                        } else {
                            context.getString(R.string.RevisarLosValoresConfiguraciones)
                        }
                    } else {
                        context.getString(R.string.Min3valores)
                    }
                } else {
                    context.getString(R.string.NumeroNoValido)
                }
            } else {
                context.getString(R.string.NumeroNoValido)
            }


        }
        val endTime = System.currentTimeMillis()
        val elapsedTime = endTime - startTime
        // The safe cast gives null for error strings, which contentToString prints as "null".
        Log.d("TIEMPO_FUNCION", "$elapsedTime ms ${(result as? Array<out String>).contentToString()}")
        callback.accept(result)
    }

}
