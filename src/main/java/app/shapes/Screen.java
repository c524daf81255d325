/*
 * Contract for a screen that can open, close and refresh and that exposes text fields, an enabled
 * flag and a count.
 */
package app.shapes;

public interface Screen {
    void close();
    String getLabel();
    void open();
    String getTitle();
    boolean isEnabled();
    String getSubtitle();
    int getCount();
    void refresh();
}
