// Stand-in for ML Kit text recognition: TextRecognition / TextRecognizer (shrunk a2.k0); D(options) = getClient,
// c(image) = process, whose result is the Text the program names app.shapes.ShapeGroup (name = the text, no blocks).
// The camera looks at a blank page, so it reads pageText: none unless a test puts the page's text there.
package a2;

import app.codec.ShapeList;
import app.shapes.ShapeGroup;

import v9.i_2;

public final class k0_2 {
    public static String pageText = "";

    private k0_2() {
    }

    public static k0_2 D(md.a_2 options) {
        return new k0_2();
    }

    /**
     * The image is never read, whereas ML Kit's process recognizes the text in it and completes
     * its task later.
     */
    public i_2<ShapeGroup> c(hd.a_2 image) {
        return i_2.forResult(new ShapeGroup(pageText, new ShapeList() {
            @Override
            public Object get(int index) {
                throw new IndexOutOfBoundsException();
            }

            @Override
            public int size() {
                return 0;
            }
        }));
    }
}
