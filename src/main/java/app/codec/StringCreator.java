/*
 * Parcelable creator that rebuilds a StringHolder by scanning a headered parcel for field 2 and
 * using it as the string.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.safeparcel.ParcelHelper;

public final class StringCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel p) {
        int end = ParcelHelper.readHeader(p);
        String s = null;
        // Unknown field ids are skipped, so extra fields are tolerated; if field 2 never appears,
        // the holder gets null.
        while (p.dataPosition() < end) {
            int f = p.readInt();
            // The char cast keeps the low 16 bits of the field header, which hold the field id.
            switch ((char)f) {
                case 2: s = ParcelHelper.readString(p, f); break;
                default: ParcelHelper.skipField(p, f); break;
            }
        }
        ParcelHelper.finishRead(p, end);
        return new StringHolder(s);
    }
    public final Object[] newArray(int n) { return new StringHolder[n]; }
}
