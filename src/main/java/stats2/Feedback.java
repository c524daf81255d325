/*
 * Pairs a map of named float results with an optional completion action; fire runs that action
 * only when one was given.
 */
package stats2;

import java.util.HashMap;
import java.util.Map;

public final class Feedback {
    public final Map<String, Float> results;

    public final Runnable onDone;

    public Feedback(HashMap<String, Float> results, Runnable onDone) {
        this.results = results;
        this.onDone = onDone;
    }

    public final void fire() {
        if (onDone != null) onDone.run();
    }
}
