/*
 * Parcelable value of three strings that may be null. writeToParcel writes them as fields 1, 2 and
 * 3 between CalculatorPresenter.beginObjectHeader and finishObjectHeader. ParcelableStringsCreator
 * reads them back by those ids, so the numbers must match its switch cases.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.presenter.CalculatorPresenter;
import app.safeparcel.ParcelableBase;

public final class ParcelableStrings extends ParcelableBase {
    /**
     * Android locates this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableStrings> CREATOR;

    static {
        CREATOR = new ParcelableStringsCreator();
    }

    public final String first;
    public final String second;
    public final String third;

    public ParcelableStrings(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // 20293 is the header id of a serialized object
        int pos = CalculatorPresenter.beginObjectHeader(dest, 20293);
        CalculatorPresenter.writeString(dest, 1, first);
        CalculatorPresenter.writeString(dest, 2, second);
        CalculatorPresenter.writeString(dest, 3, third);
        // Must run after every field is written, using the position returned by beginObjectHeader.
        CalculatorPresenter.finishObjectHeader(dest, pos);
    }
}
