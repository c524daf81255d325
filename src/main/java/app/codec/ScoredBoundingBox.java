/*
 * Parcelable box of four int edges and a float confidence, written as safe-parcel fields with ids
 * 2 to 6 and recreated through ScoredBoundingBoxCreator.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelableBase;
import app.writer.CalculatorPresenter;

public final class ScoredBoundingBox extends SafeParcelableBase {
    public static final Parcelable.Creator<ScoredBoundingBox> CREATOR = new ScoredBoundingBoxCreator
            ();

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final float confidence;


    public ScoredBoundingBox(int left,
                             int top,
                             int right,
                             int bottom,
                             float confidence) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.confidence = confidence;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value must go to finishObjectHeader after the last field, so every field
        // write belongs between these two calls.
        int beginObjectHeader = CalculatorPresenter.beginObjectHeader(parcel, 20293);
        // Ids start at 2, and id 1 is not written here.
        CalculatorPresenter.writeInt(parcel, 2, this.left);
        CalculatorPresenter.writeInt(parcel, 3, this.top);
        CalculatorPresenter.writeInt(parcel, 4, this.right);
        CalculatorPresenter.writeInt(parcel, 5, this.bottom);
        CalculatorPresenter.writeFloat(parcel, 6, this.confidence);
        CalculatorPresenter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
