/*
 * Server-side base for a binder interface. The constructor registers this object under the
 * descriptor, and onTransact screens each incoming call before passing it to dispatchTransaction,
 * which subclasses override and which returns false here.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        super();
        attachInterface(this, str);
    }

    /**
     * Returning false tells the binder layer the code was not handled.
     */
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean dispatchTransaction;
        // Codes above the user range are offered to Binder first; user codes must carry the interface token
        if (i > 16777215) {
            // A system code handled by Binder stops here; any code Binder declines still reaches
            // dispatchTransaction.
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Throws SecurityException when the token in the parcel differs from this descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        dispatchTransaction = dispatchTransaction(i, parcel, parcel2);
        return dispatchTransaction;
    }
}
