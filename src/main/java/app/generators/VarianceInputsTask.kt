package app.generators

import android.content.ContentValues
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import app.database.DateFormattingDatabaseHelper
import desarrollo.apppruebahipotesis.estadisticaph.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Filters raw samples, stores a summary row and the joined data, then returns the filtered samples
 * or a minimum-values message.
 */
class VarianceInputsTask(
    private val callback: Consumer<Any?>,
    private val controller: Services,
    private val context: Context,
    private val samples: Array<String?>
) {

    suspend fun run() {
        val result = withContext(Dispatchers.Default) {
            // Filtra valores no deseados
            val validSamples = samples.filter { it != null && it.isNotEmpty() &&
                    it != "." &&
                    it != "-" }.toTypedArray()

            // Three or more remaining samples are needed; "." and "-" alone were already dropped
            // as incomplete entries.
            if (validSamples.size > 2) {
                // Descarta los valores que solo contienen espacios en blanco
                val imprimirvalores = validSamples.filter { it != null && it.trim().isNotEmpty() }

                // Une los valores con coma
                val imprimirvalores2 = imprimirvalores.joinToString(",")

                // Limita a 5 valores para la presentación inicial
                val maxDisplayCount = 5
                // The preview shows at most five values; with 8 samples it lists the first five
                // and n = 8.
                val displayCount = minOf(validSamples.size, maxDisplayCount)

                // Construye el mensaje mostrado
                var muestra = "My data ------------------\n"
                for (i in 0 until displayCount) {
                    // The fifth value ends with "..." instead of a separator.
                    muestra += validSamples[i] + if (i == 4) "..." else " - "
                }
                muestra += "\nn = "
                muestra += validSamples.size // Añade el tamaño total
                muestra += "\nSee All  → " // Añade la indicación de ver todos

                val tamañosamples = validSamples.size.toString()

                // Guarda los datos en la base de datos
                val db = DateFormattingDatabaseHelper(context)
                // Trims every character up to and including space, so control characters at the
                // ends go too.
                val muestraLimpia = muestra.trim { it <= ' ' }
                val datosLimpios = imprimirvalores2.trim { it <= ' ' }
                val writableDatabase = db.writableDatabase
                val values = ContentValues()
                values.put("MUESTRA", muestraLimpia)
                values.put("CREADO", SimpleDateFormat(db.dateFormat, Locale.getDefault()).format(Date()))
                values.put("DATOSIMPORTANTES", tamañosamples)
                values.put("DATOS", datosLimpios)
                // insert returns -1 on failure; the row is still attempted before the result is
                // returned.
                if (writableDatabase.insert("CALVARIANZA", null, values) == -1L) {
                    // This Toast is posted to the main thread from the Default dispatcher.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(db.context, "Failed", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Log.i("Calculo", "Exitoso")
                }
                db.close()

                // Retorna los valores filtrados
                return@withContext validSamples
            } else {
                return@withContext context.getString(R.string.Min3valores)
            }
        }

        // Envía el resultado final al callback
        callback.accept(result)
    }
}
