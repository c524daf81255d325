// Stand-in for ML Kit vision: InputImage (shrunk hd.a); a(bitmap) = fromBitmap.
package hd;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap bitmap;

    private a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static a_2 a(Bitmap bitmap) {
        return new a_2(bitmap);
    }
}
