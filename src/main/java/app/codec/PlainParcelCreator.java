/*
 * A parcel creator for SegmentItem that reads an object header, consumes the whole body and
 * returns a new item.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class PlainParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // The item carries no fields, so every field is skipped
        while (parcel.dataPosition() < end) {
            ParcelReader.skipUnknownField(parcel, parcel.readInt());
        }
        // Checks that reading stopped exactly at the end position that the header gave.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SegmentItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new SegmentItem[size];
    }
}
