package app.codec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A Binder that is also its own IInterface: asBinder gives the Binder itself.
 */
public class BinderStub extends Binder implements IInterface {
    public IBinder asBinder() {
        return this;
    }
}
