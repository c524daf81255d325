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
        // Kotlin's Random.nextInt(from, until): 20 to 35; the generator field is not used.
        out.add(String.valueOf(kotlin.random.Random.Default.nextInt(20, 36)));
    }
}
