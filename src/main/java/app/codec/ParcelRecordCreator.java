package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

public final class ParcelRecordCreator implements Parcelable.Creator<ParcelRecord> {
    @Override
    public final ParcelRecord createFromParcel(Parcel parcel) {
        int header = SafeParcelReader.readObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        boolean field6 = false;
        int field7 = 0;
        boolean field8 = false;

        while (parcel.dataPosition() < header) {
            int fieldId = parcel.readInt();
            switch ((char) fieldId) {
                case '\u0001':
                    field1 = SafeParcelReader.readString(parcel, fieldId);
                    continue;
                case '\u0002':
                    field2 = SafeParcelReader.readString(parcel, fieldId);
                    continue;
                case '\u0003':
                    field3 = SafeParcelReader.readString(parcel, fieldId);
                    continue;
                case '\u0004':
                    field6 = SafeParcelReader.readBoolean(parcel, fieldId);
                    continue;
                case '\u0005':
                    field7 = SafeParcelReader.readInt(parcel, fieldId);
                    continue;
                case '\u0006':
                    field4 = SafeParcelReader.readString(parcel, fieldId);
                    continue;
                case '\u0007':
                    field8 = SafeParcelReader.readBoolean(parcel, fieldId);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldId);
                    continue;
            }
        }

        SafeParcelReader.finishObjectHeader(parcel, header);
        return new ParcelRecord(field1, field2, field3, field6, field7, field4, field8);
    }

    @Override
    public final ParcelRecord[] newArray(int size) {
        return new ParcelRecord[size];
    }
}
