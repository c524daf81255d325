package app.hypothesis.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * IntConsumer that appends one random value between 20 and 36 as a string.
 */
public final class RandomStringAppender implements IntConsumer {

    public final List<String> out;
    public final HypothesisController gen;

    public RandomStringAppender(ArrayList<String> out, HypothesisController gen) {
        this.out = out;
        this.gen = gen;
    }

    @Override
    public void accept(int valueIdx) {
        // The result depends on the bounds convention of si.RandomGenerator.nextInt; the generator
        // field is not used.
        out.add(String.valueOf(si.RandomGenerator.INSTANCE.nextInt(20, 36)));
    }
}
