/*
 * A parcelable session configuration holding segment items, two scored boxes, two strings, a
 * weight and a flag. These are written as one framed object whose fields use ids 2 to 8, and
 * CREATOR builds instances from a parcel.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.BaseParcelable;
import writer.CalculatorPresenter;

public final class SessionConfig extends BaseParcelable {
    public static final Parcelable.Creator<SessionConfig> CREATOR = new SessionConfigCreator();
    public final SegmentItem[] items;
    public final ScoredBoundingBox first;
    public final ScoredBoundingBox second;
    public final String label;
    public final float weight;
    public final String tag;
    public final boolean enabled;

    public SessionConfig(SegmentItem[] items, ScoredBoundingBox first, ScoredBoundingBox second, String label, float weight, String tag, boolean enabled) {
        this.items = items;
        this.first = first;
        this.second = second;
        this.label = label;
        this.weight = weight;
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here is what finishObjectHeader needs to close the object,
        // so every field write must sit between the two calls.
        int start = CalculatorPresenter.beginObjectHeader(dest, 20293);
        // The numbers 2 to 8 are the field ids in the written layout. The item array and both
        // boxes are passed the same flags this call received.
        CalculatorPresenter.writeTypedArray(dest, 2, this.items, flags);
        CalculatorPresenter.writeParcelable(dest, 3, this.first, flags);
        CalculatorPresenter.writeParcelable(dest, 4, this.second, flags);
        CalculatorPresenter.writeString(dest, 5, this.label);
        // The weight is written as a float and the flag as a boolean, each under its own id.
        CalculatorPresenter.writeFloat(dest, 6, this.weight);
        CalculatorPresenter.writeString(dest, 7, this.tag);
        CalculatorPresenter.writeBoolean(dest, 8, this.enabled);
        CalculatorPresenter.finishObjectHeader(dest, start);
    }
}
