// Stand-in for ML Kit's SafeParcelable creator of app.codec.VisionRegion (SafeParcelReader over the fields VisionRegion writes).
package app.codec;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class VisionRegionCreator implements Parcelable.Creator<VisionRegion> {
    @Override
    public VisionRegion createFromParcel(Parcel parcel) {
        // The header is read but not checked; SafeParcelReader's validateObjectHeader throws
        // ParseException for a wrong header or a size past the parcel's end.
        parcel.readInt();
        int objectSize = parcel.readInt();
        int end = parcel.dataPosition() + objectSize;
        String label = null;
        Rect boundingBox = null;
        ArrayList points = null;
        float width = 0f;
        float height = 0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
            int start = parcel.dataPosition();
            switch (header & 0xFFFF) {
                case 1:
                    label = parcel.readString();
                    break;
                case 2:
                    boundingBox = Rect.CREATOR.createFromParcel(parcel);
                    break;
                case 3:
                    points = new ArrayList();
                    parcel.readList(points, Point.class.getClassLoader());
                    break;
                case 4:
                    width = parcel.readFloat();
                    break;
                case 5:
                    height = parcel.readFloat();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(start + size);
        }
        // Seeks to end even after an overread, where SafeParcelReader throws ParseException.
        parcel.setDataPosition(end);
        return new VisionRegion(label, boundingBox, points, width, height);
    }

    @Override
    public VisionRegion[] newArray(int size) {
        return new VisionRegion[size];
    }
}
