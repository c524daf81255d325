/*
 * A Binder interface whose one remote call opens a session from a handle and a string holder.
 */
package app.codec;

import android.os.IInterface;
import android.os.RemoteException;
import dynamic.IBinderHandle;

public interface RemoteSessionService extends IInterface {
    SessionResponse openSession(IBinderHandle handle, StringHolder value) throws RemoteException;
}
