// Stand-in for Play services' SafeParcelWriter (the calls app.codec.VisionRegion.writeToParcel makes).
package app.writer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class CalculatorPresenter {
    private CalculatorPresenter() {
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * A null value writes nothing, as SafeParcelWriter does with writeNull false; this stub has no
     * such flag.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeList(list);
        finishObjectHeader(parcel, start);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        parcel.writeInt(id | 0x40000);
        parcel.writeFloat(value);
    }
}
