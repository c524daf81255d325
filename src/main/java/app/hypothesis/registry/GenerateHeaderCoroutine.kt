package app.hypothesis.registry

import java.util.function.Consumer
import java.util.stream.IntStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
     * Coroutine that generates the header labels for the test data.
     * Creates a list of group headers based on the specified count.
     *
     * @param items Number of headers to generate.
     * @param consumer Consumer notified with the resulting header list.
     */
    suspend fun generateDataHeader(items: Int, consumer: Consumer<List<String>>)  {
        val result = withContext(Dispatchers.Default) {
            val inputData = arrayListOf<String>()
            // One call per index from 0 until items; a count of zero or less yields an empty
            // header list.
            IntStream.range(0, items).forEach(GroupLabelAppender(inputData))
            inputData
        }
        consumer.accept(result)
    }
