/*
 * Parcelable region holding a label, an Android Rect, a list of points and width and height
 * floats, written as safe-parcel fields 1 to 5 and recreated through VisionRegionCreator.
 */
package app.codec;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import app.parcel.SafeParcelableBase;
import app.writer.CalculatorPresenter;

public final class VisionRegion extends SafeParcelableBase {
    public static final Parcelable.Creator<VisionRegion> CREATOR = new VisionRegionCreator();
    
    public final Rect boundingBox;
    public final float width;
    public final float height;
    public final String label;
    public final List points;

    /**
     * The list is kept by reference, so later changes by the caller appear in points and in what
     * writeToParcel writes.
     */
    public VisionRegion(String str,
            Rect rect,
            ArrayList arrayList,
            float f,
            float f2) {
        this.label = str;
        this.boundingBox = rect;
        this.points = arrayList;
        this.width = f;
        this.height = f2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = CalculatorPresenter.beginObjectHeader(parcel, 20293);
        CalculatorPresenter.writeString(parcel, 1, this.label);
        // The incoming flags i are passed on, so the Rect is written with the caller's parcelable
        // flags.
        CalculatorPresenter.writeParcelable(parcel, 2, this.boundingBox, i);
        CalculatorPresenter.writeList(parcel, 3, this.points);
        CalculatorPresenter.writeFloat(parcel, 4, this.width);
        CalculatorPresenter.writeFloat(parcel, 5, this.height);
        CalculatorPresenter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
