/*
 * Builds one group of random sample strings per accept call: a fresh list is filled with size
 * values through RandomStringAppender and then appended to the shared groups list.
 */
package app.hypothesis.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

/**
 * IntConsumer that adds one group of size random values per call.
 */
public final class RandomSampleCollector implements IntConsumer {

    public final int size;
    public final List<List<String>> groups;
    public final HypothesisController generator;

    public RandomSampleCollector(int size, HypothesisController generator,
                                 ArrayList<List<String>> out) {
        this.size = size;
        this.groups = out;
        this.generator = generator;
    }

    @Override
    public void accept(int groupIdx) {
        ArrayList<String> list = new ArrayList<>();
        // With size 0 the group is empty but still added, so the number of groups always equals
        // the number of accept calls.
        IntStream.range(0, size).forEach(new RandomStringAppender(list, generator));
        groups.add(list);
    }
}
