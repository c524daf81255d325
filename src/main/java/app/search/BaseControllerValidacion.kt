/*
 * Validates and stores sample data typed in for statistical analysis, and generates sample grids
 * away from the main thread. Both entry points launch a coroutine on the main dispatcher, do the
 * heavy work on the default dispatcher, then pass the result to a Consumer back on the main
 * thread. analizerDatasInputs filters out placeholder entries and, when more than two remain,
 * writes one summary row to the table chosen by the AnalysisType through GroupRecordStore. If too
 * few entries remain, it returns a localized message instead of the data.
 */
package app.search

import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.widget.Toast

import app.database.GroupRecordStore
import app.analysis.AnalysisType

import desarrollo.apppruebahipotesis.estadisticaph.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.function.Consumer
import java.util.stream.IntStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BaseControllerValidacion {
    companion object {
        @JvmStatic
        fun generateData(QDatos:Int,ancho:Int,callBack : Consumer<List<List<String>>>){
            // Builds QDatos rows, each from GridBuilder.cuadricula(ancho), on the default
            // dispatcher. A QDatos of zero or less makes IntStream.range empty, so callBack gets
            // an empty list.
            CoroutineScope(Dispatchers.Main).launch {
                val datosGenerados = withContext(Dispatchers.Default){
                    val M = mutableListOf<List<String>>()
                    IntStream.range(0, QDatos).forEach{
                        val datos = GridBuilder.cuadricula(ancho)
                        M.add(datos)
                    }

                    M
                }

                callBack.accept(datosGenerados)
            }
        }
    }
    /**
     * callBack receives either the Array<String> of valid entries or a String message, so callers
     * must check the type of the result.
     */
    fun analizerDatasInputs(context: Context,datas: List<String>,  FormaOpción_i:AnalysisType, callBack: Consumer<Any>){

        val inputsToAnalyze = datas.toTypedArray()

        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.Default){
                // Datos Validados
                val matriz = mutableListOf<String>()
                inputsToAnalyze.forEach {
                    // Drops null, empty, "." and "-" entries, so a lone sign or decimal point is
                    // not counted. For example, ["1", ".", "2.5", "-", "3"] keeps ["1", "2.5",
                    // "3"]. Entries made only of spaces still pass this check.
                    if (!it.isNullOrEmpty() && it != "." && it != "" && it != "-")
                        matriz.add(it)
                }

                val datos = matriz.toTypedArray()

                // At least three valid entries are required. With two or fewer, the else branch
                // returns the Min3valores string.
                if (datos.size > 2) {
                    val elementos = mutableListOf<String>()
                    datos.forEach {
                        // Whitespace-only entries are left out of the joined DATOS column but
                        // still count toward n and can appear in the preview.
                        val numNoneSpace = it.trim().length
                        if (numNoneSpace > 0)
                            elementos.add(it)

                    }
                    val elI = elementos.joinToString(",")
                    var datosFinales = "My data ------------------\n"
                    // The preview lists up to the first five entries. With six entries it reads "a
                    // - b - c - d - e..."; with three it reads "a - b - c - ".
                    for (i in 0 until  kotlin.math.min(datos.size , 5))
                        datosFinales = "$datosFinales${datos[i]}${if(i==4)"..." else " - " }"


                    datosFinales = "$datosFinales\nn = ${datos.size.toString()}\nSee All  → "

                    val registro = GroupRecordStore(context)

                    // set the kind of grouped data
                    GroupRecordStore.groupKind = FormaOpción_i
                    val df = registro.dateFormat

                    // Each kind writes the same four columns, with CREADO set to the current time
                    // formatted with the store's pattern, into its own table.
                    if(FormaOpción_i == AnalysisType.AGRUPADOS_INTERVALOS) {
                        val db = registro.writableDatabase
                        val values = ContentValues()
                        values.put("MUESTRA", datosFinales.trim { it <= ' ' })
                        val simpleDateFormat = SimpleDateFormat(df, Locale.getDefault())
                        val id = simpleDateFormat.format(Date())
                        values.put("CREADO", id)

                        values.put("DATOSIMPORTANTES", datos.size.toString())
                        values.put("DATOS", elI.trim { it <= ' ' })

                        val index = db.insert("AGRUPADO_INTERVALOS", null, values)

                        // insert returns -1 on failure. The Toast is shown through withContext on
                        // the main dispatcher because this code runs on the default dispatcher.
                        if (index != -1L) {
                            Log.i("Registro", "success")
                        } else
                            withContext(Dispatchers.Main) { Toast.makeText(registro.context, "Failed", Toast.LENGTH_SHORT).show() }

                    }else if(FormaOpción_i == AnalysisType.AGRUPADOS_PUNTUALES) {
                        val db = registro.writableDatabase
                        val values = ContentValues()
                        values.put("MUESTRA", datosFinales.trim { it <= ' ' })
                        val simpleDateFormat = SimpleDateFormat(df, Locale.getDefault())
                        val id = simpleDateFormat.format(Date())
                        values.put("CREADO", id)

                        values.put("DATOSIMPORTANTES", datos.size.toString())
                        values.put("DATOS", elI.trim { it <= ' ' })

                        val index = db.insert("AGRUPADO_DATOS", null, values)

                        if (index != -1L) {
                            Log.i("Registro", "success")
                        } else
                            withContext(Dispatchers.Main) { Toast.makeText(registro.context, "Failed", Toast.LENGTH_SHORT).show() }
                    }else if(FormaOpción_i == AnalysisType.NO_AGRUPADOS){
                        val db = registro.writableDatabase
                        val values = ContentValues()
                        values.put("MUESTRA", datosFinales.trim { it <= ' ' })
                        val simpleDateFormat = SimpleDateFormat(df, Locale.getDefault())
                        val id = simpleDateFormat.format(Date())
                        values.put("CREADO", id)

                        values.put("DATOSIMPORTANTES", datos.size.toString())
                        values.put("DATOS", elI.trim { it <= ' ' })

                        val index = db.insert("NO_AGRUPADO", null, values)

                        if (index != -1L) {
                            Log.i("Registro", "success")
                        } else
                            withContext(Dispatchers.Main) { Toast.makeText(registro.context, "Failed", Toast.LENGTH_SHORT).show() }
                    }
                    // The store is closed after whichever branch ran, and the filtered array
                    // becomes the result.
                    registro.close()
                    datos
                }
                else{
                    context.getString(R.string.Min3valores)
                }
            }

            callBack.accept(result)
        }
    }
}
