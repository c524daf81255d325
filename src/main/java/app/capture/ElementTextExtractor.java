package app.capture;

import app.shapes.a_2;

import oi.l_2;

import pi.j_2;

/**
 * A stateless mapper, so one shared instance is used.
 */
public final class ElementTextExtractor extends j_2 implements l_2 {

    public static final ElementTextExtractor INSTANCE = new ElementTextExtractor();

    public ElementTextExtractor() {
        super(1);
    }

    // Maps a recognized text element to its text, or to an empty string when it has none
    @Override
    public final Object h0(Object obj) {
        String text = ((a_2.a_3) obj).a;
        return text == null ? "" : text;
    }
}
