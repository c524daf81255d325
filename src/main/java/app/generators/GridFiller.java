/*
 * IntConsumer that, on each call, builds a row of size empty strings through BlankCellFiller and
 * appends it to the shared rows list. For example, IntStream.range(0, 3) with size 2 yields three
 * rows of two blanks each.
 */
package app.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

public final class GridFiller implements IntConsumer {

    public final int size;
    public final List rows;

    public GridFiller(int size, ArrayList rows) {
        this.size = size;
        this.rows = rows;
    }

    @Override
    public final void accept(int value) {
        ArrayList arrayList = new ArrayList();
        IntStream.range(0, this.size).forEach(new BlankCellFiller(arrayList));
        rows.add(arrayList);
    }

}
