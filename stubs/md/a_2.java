// Stand-in for ML Kit text recognition: TextRecognizerOptions (shrunk md.a); d = DEFAULT_OPTIONS.
package md;

public final class a_2 {
    public static final a_2 d = new a_2();

    private a_2() {
    }
}
