/*
 * A parcelable summary that bundles an array of SessionConfig segments, three scored boxes, a
 * title, scale, caption, count, visibility flag, and a width and height. These are written as one
 * framed object with field ids 2 to 12, and CREATOR builds instances from a parcel.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.BaseParcelable;
import writer.CalculatorPresenter;

public final class SessionSummary extends BaseParcelable {
    public static final Parcelable.Creator<SessionSummary> CREATOR = new SessionSummaryCreator();
    public final SessionConfig[] segments;
    public final ScoredBoundingBox start;
    public final ScoredBoundingBox end;
    public final ScoredBoundingBox anchor;
    public final String title;
    public final float scale;
    public final String caption;
    public final int count;
    public final boolean visible;
    public final int width;
    public final int height;

    public SessionSummary(SessionConfig[] segments, ScoredBoundingBox start, ScoredBoundingBox end, ScoredBoundingBox anchor, String title, float scale, String caption, int count, boolean visible, int width, int height) {
        this.segments = segments;
        this.start = start;
        this.end = end;
        this.anchor = anchor;
        this.title = title;
        this.scale = scale;
        this.caption = caption;
        this.count = count;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position returned here is what finishObjectHeader uses to close the frame, so
        // every field write must come between the two calls.
        int headerStart = CalculatorPresenter.beginObjectHeader(out, 20293);
        // The segments array is passed the same flags as this call, and each SessionConfig in it
        // writes its own framed object with ids 2 to 8.
        CalculatorPresenter.writeTypedArray(out, 2, this.segments, flags);
        CalculatorPresenter.writeParcelable(out, 3, this.start, flags);
        CalculatorPresenter.writeParcelable(out, 4, this.end, flags);
        CalculatorPresenter.writeParcelable(out, 5, this.anchor, flags);
        CalculatorPresenter.writeString(out, 6, this.title);
        // Scale goes out as a float, while count, width and height go out as ints under ids 9, 11
        // and 12; visibility sits between them at id 10.
        CalculatorPresenter.writeFloat(out, 7, this.scale);
        CalculatorPresenter.writeString(out, 8, this.caption);
        CalculatorPresenter.writeInt(out, 9, this.count);
        CalculatorPresenter.writeBoolean(out, 10, this.visible);
        CalculatorPresenter.writeInt(out, 11, this.width);
        CalculatorPresenter.writeInt(out, 12, this.height);
        CalculatorPresenter.finishObjectHeader(out, headerStart);
    }
}
