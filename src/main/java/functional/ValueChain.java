/*
 * Builds a named, brace-wrapped listing of values held in a singly linked list. head is a sentinel
 * whose value is never printed, so entries start at head.next; tail starts at head. toString joins
 * entries with ", "; for example, name "P" with 1 and null gives "P{1, null}".
 */
package functional;

import java.util.Arrays;

public final class ValueChain {
    public final String name;
    public final Node head = new Node();
    public Node tail = head;

    public ValueChain(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.name);
        sb.append('{');
        String str = "";
        for (Node node = this.head.next; node != null; node = node.next) {
            Object obj = node.value;
            sb.append(str);
            if (obj == null || !obj.getClass().isArray()) {
                sb.append(obj);
            } else {
                // Drop the brackets that deepToString puts around the single wrapped element
                String deepToString = Arrays.deepToString(new Object[]{obj});
                // For example, an int array {1, 2} prints as [1, 2], and nested arrays are
                // expanded too.
                sb.append(deepToString, 1, deepToString.length() - 1);
            }
            str = ", ";
        }
        sb.append('}');
        return sb.toString();
    }

    public static class Node {
        public Object value;
        public Node next;
    }
}
