/*
 * Ignores the accepted int and appends one empty string, so a range of n adds n blank cells.
 */
package app.search;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public final class BlankCellFiller implements IntConsumer {
    public final List cells;

    public BlankCellFiller(ArrayList cells) {
        this.cells = cells;
    }

    @Override
    public final void accept(int index) {
        cells.add("");
    }
}
