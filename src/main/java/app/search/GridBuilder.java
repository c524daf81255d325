/*
 * Builds grids of blank strings: each accepted index appends to rows a new list holding size empty
 * strings, filled by BlankCellFiller over a range; cuadricula returns one such row by itself.
 */
package app.search;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

public final class GridBuilder implements IntConsumer {
    public final int size;
    public final List rows;

    public GridBuilder(int size, ArrayList rows) {
        this.size = size;
        this.rows = rows;
    }

    @Override
    public final void accept(int index) {
        // A new list on each call, so rows never share a row object.
        ArrayList list = new ArrayList();
        BlankCellFiller filler = new BlankCellFiller(list);
        IntStream range = IntStream.range(0, size);
        range.forEach(filler);
        rows.add(list);
    }

    // One row of `size` empty strings (BaseControllerValidacion.generateData).
    public static List<String> cuadricula(int size) {
        // IntStream.range is empty when size is zero or negative, so the row comes back empty.
        ArrayList<String> list = new ArrayList<>();
        IntStream.range(0, size).forEach(new BlankCellFiller(list));
        return list;
    }
}
