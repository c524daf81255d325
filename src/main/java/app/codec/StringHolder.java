/*
 * Parcelable holder for one string, written as field 2 inside an object header and read back
 * through StringCreator.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcelwriter.CalculatorPresenter;
import app.safeparcel.SafeParcelable;

public final class StringHolder extends SafeParcelable {
    public final String text;
    public StringHolder(String text) { this.text = text; }
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here goes to endObjectHeader, so the header is completed after the
        // field is written.
        int pos = CalculatorPresenter.beginObjectHeader(dest, 20293);
        CalculatorPresenter.writeString(dest, 2, this.text);
        CalculatorPresenter.endObjectHeader(dest, pos);
    }

    public static final Parcelable.Creator<StringHolder> CREATOR = new StringCreator();
}
