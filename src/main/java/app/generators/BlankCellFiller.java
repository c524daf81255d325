/*
 * IntConsumer that appends one empty string to a shared list for each index it receives, ignoring
 * the index value itself.
 */
package app.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public final class BlankCellFiller implements IntConsumer {

    public final List cells;

    public BlankCellFiller(ArrayList cells) {
        this.cells = cells;
    }

    @Override
    public final void accept(int value) {
        cells.add("");
    }

}
