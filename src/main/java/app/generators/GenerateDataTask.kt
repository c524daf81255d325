/*
 * Fills a shared list off the main thread by feeding row indices 0 until rows to GridFiller, then
 * hands that list to the callback.
 */
package app.generators

import java.util.function.Consumer
import java.util.stream.IntStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateDataTask(
    private val callback: Consumer<List<List<String>>>,
    private val rows: Int,
    private val columns: Int
) {

    suspend fun run() {
        val result = withContext(Dispatchers.Default) {
            val data = ArrayList<List<String>>()
            IntStream.range(0,rows).forEach(GridFiller(columns, data))
            data
        }
        // Runs after withContext returns, so on the caller's dispatcher.
        callback.accept(result)
    }
}
