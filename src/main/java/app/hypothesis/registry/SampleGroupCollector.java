/*
 * Adds one new list per accept call to the shared groups list, each filled with size entries by a
 * GroupLabelConsumer built with 1 and that list.
 */
package app.hypothesis.registry;

import app.anova.results.GroupLabelConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

/**
 * IntConsumer that adds one list per call, filled with size entries by GroupLabelConsumer.
 */
public final class SampleGroupCollector implements IntConsumer {

    public final int size;
    public final List<List<String>> groups;

    public SampleGroupCollector(int size, ArrayList<List<String>> out) {
        this.size = size;
        this.groups = out;
    }

    public void accept(int _n) {
        // A fresh list per call keeps the groups independent; size 0 still adds an empty list.
        ArrayList<String> list = new ArrayList<>();
        IntStream.range(0, size).forEach(new GroupLabelConsumer(1, list));
        groups.add(list);
    }
}
