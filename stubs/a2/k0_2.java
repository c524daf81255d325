// Stand-in for ML Kit text recognition: TextRecognition / TextRecognizer (shrunk a2.k0); D(options) = getClient,
// c(image) = process. There is no recognizer here: the task fails, so no text is reported.
package a2;

import v9.i_2;

public final class k0_2 {
    private k0_2() {
    }

    public static k0_2 D(md.a_2 options) {
        return new k0_2();
    }

    public i_2<Object> c(hd.a_2 image) {
        return i_2.forFailure(new IllegalStateException("No text recognizer is available."));
    }
}
