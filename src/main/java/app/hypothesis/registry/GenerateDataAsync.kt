package app.hypothesis.registry

import java.util.function.Consumer
import java.util.stream.IntStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
     * Coroutine that generates a matrix of test data with random dimensions.
     * Initializes a list of data groups.
     *
     * @param consumer Consumer notified with the resulting data matrix.
     * @param hp Controller passed to each generated group.
     */
    suspend fun generateDataAsync(consumer: Consumer<List<List<String>>>, hp: HypothesisController) {
        val result = withContext(Dispatchers.Default) {
            // The upper bound is exclusive, so both dimensions fall between 5 and 9, for example 7
            // groups of 5 values.
            val groups = Random.nextInt(5, 10)
            val columns = Random.nextInt(5, 10)
            val inputData = ArrayList<MutableList<String>>()
            IntStream.range(0, groups).forEach(RandomSampleCollector(columns, hp, inputData))
            inputData
        }
        // The consumer runs in the caller's context after the Default dispatcher returns, not on
        // the background thread.
        consumer.accept(result)
    }
