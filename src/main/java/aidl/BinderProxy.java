/*
 * Client-side wrapper around an IBinder. createRequestParcel starts a request already carrying the
 * interface token, and transact sends it under a code and returns the reply after rethrowing any
 * exception the remote side wrote into it.
 */
package aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String interfaceDescriptor;

    public BinderProxy(IBinder binder, String str) {
        this.binder = binder;
        this.interfaceDescriptor = str;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.interfaceDescriptor);
        return obtain;
    }

    /**
     * Always recycles the request parcel. On success the caller owns the returned reply; on a
     * RuntimeException the reply is recycled before rethrowing.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking call that waits for the reply.
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
