package app.hypothesis.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * IntConsumer that appends one "Group N" label, with N computed from idx.
 */
public final class GroupLabelAppender implements IntConsumer {

    public final List<String> out;

    public GroupLabelAppender(ArrayList<String> out) {
        this.out = out;
    }

    @Override
    public void accept(int idx) {
        // Labels are one-based: index 0 gives "Group 1".
        out.add("Group " + (idx + 1));
    }
}
