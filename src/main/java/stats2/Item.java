/*
 * Plain mutable holder for a titled entry and its position index.
 */
package stats2;

public final class Item {
    public String title;
    public String subtitle;
    public String detail;
    public int index;
}
