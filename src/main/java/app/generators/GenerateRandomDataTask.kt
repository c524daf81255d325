/*
 * Picks random dimensions and feeds each row index to RandomGridFiller with the shared list off
 * the main thread, then passes that list to the callback.
 */
package app.generators

import java.util.function.Consumer
import java.util.stream.IntStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateRandomDataTask(
    private val callback: Consumer<List<List<String>>>,
    private val controller: Services
) {

    suspend fun run() {
        val result = withContext(Dispatchers.Default) {
            // The upper bound is exclusive, so rows and columns are each 5 to 9.
            val randomRows = Random.nextInt(5, 10)
            val randomColumns = Random.nextInt(5, 10)
            val matrix = ArrayList<List<String>>()

            IntStream.range(0,randomRows).forEach(RandomGridFiller(randomColumns, controller, matrix))
            matrix
        }
        callback.accept(result)
    }
}
