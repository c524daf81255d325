/*
 * A parcelable version record of four ints and a long timestamp, written as one framed object with
 * field ids 1 to 5. CREATOR builds instances from a parcel.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.BaseParcelable;
import writer.CalculatorPresenter;

public final class VersionInfo extends BaseParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final int version;
    public final int minor;
    public final int patch;
    public final int build;
    public final long timestamp;

    public VersionInfo(int version, int minor, int patch, int build, long timestamp) {
        this.version = version;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position lets finishObjectHeader close the frame, so each field write
        // must stay between the two calls.
        int headerStart = CalculatorPresenter.beginObjectHeader(out, 20293);
        CalculatorPresenter.writeInt(out, 1, this.version);
        CalculatorPresenter.writeInt(out, 2, this.minor);
        CalculatorPresenter.writeInt(out, 3, this.patch);
        CalculatorPresenter.writeInt(out, 4, this.build);
        // The timestamp is the only field written as a long.
        CalculatorPresenter.writeLong(out, 5, this.timestamp);
        CalculatorPresenter.finishObjectHeader(out, headerStart);
    }
}
