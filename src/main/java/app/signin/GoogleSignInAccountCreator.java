/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a header followed by tagged fields.
 * readHeader gives the end position, and each pass of the loop reads one field header. It selects
 * the field by the header's low 16 bits and hands the whole header to the matching ParcelReader
 * method. Fields that never appear keep their defaults of 0 or null, and all twelve values go to
 * the constructor in field order.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.ParcelReader;

/**
 * Class to create {@link GoogleSignInAccount} objects from Parcels.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = ParcelReader.readHeader(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        long expirationTime = 0;
        String obfuscatedId = null;
        ArrayList scopes = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, so a header of 0x00200004 selects field 4,
            // email.
            switch ((char) readInt) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    id = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    idToken = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    email = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    displayName = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    photoUrl = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(parcel, readInt);
                    break;
                // The char literals '\b', '\t', '\n' and '\f' stand for field ids 8, 9, 10 and 12.
                case '\b':
                    expirationTime = ParcelReader.readLong(parcel, readInt);
                    break;
                case '\t':
                    obfuscatedId = ParcelReader.readString(parcel, readInt);
                    break;
                case '\n':
                    scopes = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    givenName = ParcelReader.readString(parcel, readInt);
                    break;
                case '\f':
                    familyName = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels that carry extra
                    // fields still load.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        // Allocates a typed GoogleSignInAccount array of the requested length, as
        // Parcelable.Creator requires.
        return new GoogleSignInAccount[size];
    }
}
