/*
 * Rebuilds a ParcelableResult from a Parcel by reading headed fields up to the end position
 * returned by SafeParcelReader.validateObjectHeader. Each header's id picks one of five slots. Ids
 * 1 and 4 are strings, 2 is a Rect, 3 is a list of Point and 5 is a list of DetectionBox. Any
 * other id is skipped. The collected values go to the ParcelableResult constructor in id order.
 */
package app.codec;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value serves as the end position of this object's data: the loop stops
        // there and ensureAtEnd checks against it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // A field whose id never appears stays null in the result, and a repeated id overwrites
        // the earlier value.
        String str = null;
        Rect rect = null;
        ArrayList arrayList = null;
        String str2 = null;
        ArrayList arrayList2 = null;
        // Each pass reads one header int and hands it to a reader that consumes that field's
        // payload, moving dataPosition forward.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) readHeader) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    rect = SafeParcelReader.createParcelable(parcel, readHeader, Rect.CREATOR);
                    break;
                case 3:
                    arrayList = SafeParcelReader.createTypedList(parcel, readHeader, Point.CREATOR);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    arrayList2 = SafeParcelReader.createTypedList(parcel, readHeader, DetectionBox.CREATOR);
                    break;
                // Unknown ids are skipped rather than rejected, so data carrying extra fields
                // still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks the read position against the end taken from the object header once the loop has
        // finished.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ParcelableResult(str, rect, arrayList, str2, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Builds an empty typed array of the requested length, as Parcelable.Creator requires.
        return new ParcelableResult[i];
    }
}
