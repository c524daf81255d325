// Stand-in for the Play Billing library's internal immutable list backed by an array (RegularImmutableList).
package app.collections;

public final class ArrayFixedList extends FixedList {
    private final Object[] elements;
    private final int length;

    ArrayFixedList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return length;
    }
}
