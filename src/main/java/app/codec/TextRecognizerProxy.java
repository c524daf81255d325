/*
 * Binder proxy that opens a remote session. It writes a binder handle and a StringHolder into a
 * request parcel and transacts with code 1. The binder in the reply is then turned into a
 * SessionResponse.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.IBinderHandle;

public final class TextRecognizerProxy extends BinderProxy implements RemoteSessionService {
    public TextRecognizerProxy(IBinder b) { super(b, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator"); }
    public final SessionResponse openSession(IBinderHandle dc, StringHolder opts) throws RemoteException {
        Parcel p = obtainParcel();
        BinderUtils.writeBinder(p, dc);
        // The 1 is written ahead of the parcelable body, following the usual marker for a present
        // parcelable argument.
        p.writeInt(1);
        opts.writeToParcel(p, 0);
        Parcel r = transact(p, 1);
        IBinder r2 = r.readStrongBinder();
        // A same-process implementation that is already a SessionResponse is used directly;
        // otherwise the raw binder is wrapped, and a null reply binder yields null.
        IInterface local = r2 == null ? null : r2.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
        SessionResponse result = r2 == null ? null : (local instanceof SessionResponse ? (SessionResponse) local : new SessionResponse(r2));
        // The reply parcel is recycled once the binder has been extracted from it.
        r.recycle();
        return result;
    }
}
