package app.hypothesis.registry

import androidx.fragment.app.FragmentActivity
import desarrollo.apppruebahipotesis.estadisticaph.R
import java.util.function.Consumer
import java.util.stream.IntStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Provides asynchronous helpers for data manipulation
 * to keep heavy calculations off the UI thread.
 */
open class HypothesisController {
    companion object {
        /**
         * Updates a specific data point in the grid on the IO dispatcher.
         *
         * @param row Target row index.
         * @param column Target column index.
         * @param newData String value to be set.
         * @param inputDatas The mutable list structure to update.
         * @param consumer Consumer notified with the success status Boolean.
         */
        @JvmStatic
        fun changeListItem(row: Int, column: Int,  newData: String, inputDatas: List<MutableList<String>>, consumer: Consumer<Boolean>){

            CoroutineScope(Dispatchers.Main).launch {
                // The write runs on the IO dispatcher, but the consumer is called back on Main
                // once the write has finished.
                val  result = withContext(Dispatchers.IO) {
                    // An out-of-range row or column throws inside the coroutine, and the consumer
                    // is then never notified.
                    inputDatas[row].set(column, newData)
                    true
                }
                consumer.accept(result)
            }
        }

        /**
         * Generates a matrix of data inputs.
         *
         * @param groups Number of groups to generate.
         * @param columns Number of data points per group.
         * @param consumer Consumer notified with the resulting data grid.
         */
        @JvmStatic
        fun generateData(groups: Int, columns: Int, consumer: Consumer<List<List<String>>>){
            CoroutineScope(Dispatchers.Main).launch {
                val  result = withContext(Dispatchers.Default) {
                    val inputData = ArrayList<MutableList<String>>()
                    // Each index from 0 until groups is passed to the collector, which fills
                    // inputData; zero groups gives an empty list.
                    IntStream.range(0, groups).forEach(SampleGroupCollector(columns, inputData))
                    inputData
                }
                consumer.accept(result)
            }
        }
    }

    /**
     * Validates that the provided input strings contain at least three usable values.
     *
     * @param activity Context for string resources.
     * @param inputDatas List of strings to validate.
     * @param consumer Consumer notified with the cleaned data array or an error message.
     */
    fun analyzeDataInputs(activity: FragmentActivity, inputDatas: List<String?>, consumer: Consumer<Any>){
        // The input is copied into an array before launching so the background work reads a fixed
        // snapshot rather than the caller's list as it changes.
        val inputArray = inputDatas.toTypedArray()

        CoroutineScope(Dispatchers.Main).launch {
            val  result = withContext(Dispatchers.Default) {
                val validDataList = mutableListOf<String>()
                inputArray.forEach { validDataInputs ->
                    if(validDataInputs != null && validDataInputs.isNotEmpty()  && validDataInputs != "." && validDataInputs != "" && validDataInputs != "-"){
                        validDataList.add(validDataInputs)
                    }
                }
                val validData = validDataList.toTypedArray()

                // At least three values are required; with exactly two the error message string is
                // returned instead of the array.
                if(validData.size > 2){
                    validData
                }else{
                    activity.getString(R.string.Min3valores)
                }
            }
            // The consumer receives either an Array<String> or a String, so callers must check the
            // type.
            consumer.accept(result)
        }
    }
}
