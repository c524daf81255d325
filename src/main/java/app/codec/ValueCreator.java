/*
 * Parcelable creator that reads a ValueHolder from a headered parcel. It fills four ints and one
 * long from field ids 2 to 6.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.safeparcel.ParcelHelper;

public final class ValueCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel p) {
        int end = ParcelHelper.readHeader(p);
        // Any field missing from the parcel keeps its zero default.
        int id = 0, bm = 0, ai = 0, ct = 0;
        long fi = 0L;
        while (p.dataPosition() < end) {
            int f = p.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; unknown
            // ids are skipped.
            switch ((char)f) {
                case 2: id = ParcelHelper.readInt(p, f); break;
                case 3: bm = ParcelHelper.readInt(p, f); break;
                case 4: ai = ParcelHelper.readInt(p, f); break;
                case 5: fi = ParcelHelper.readLong(p, f); break;
                case 6: ct = ParcelHelper.readInt(p, f); break;
                default: ParcelHelper.skipField(p, f); break;
            }
        }
        ParcelHelper.finishRead(p, end);
        // Argument order differs from id order: field 6 (ct) is passed before field 5 (fi), the
        // long.
        return new ValueHolder(id, bm, ai, ct, fi);
    }
    public final Object[] newArray(int n) { return new ValueHolder[n]; }
}
