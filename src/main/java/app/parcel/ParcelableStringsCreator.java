package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

public final class ParcelableStringsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelReader.validateHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < size) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char field = (char) header;
            switch (field) {
                case '\u0001':
                    first = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0002':
                    second = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0003':
                    third = ParcelReader.readString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, size);
        return new ParcelableStrings(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableStrings[size];
    }
}
