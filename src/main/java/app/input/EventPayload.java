/*
 * Immutable holder pairing a label and text with an int order.
 */
package app.input;

public final class EventPayload {

    public final String label;
    public final String text;
    public final int order;

    /**
     * Takes the order first, ahead of label and text.
     */
    public EventPayload(int order, String label, String text) {
        this.label = label;
        this.text = text;
        this.order = order;
    }
}
