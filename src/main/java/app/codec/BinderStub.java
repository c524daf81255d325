package app.codec;

import android.os.Binder;
import android.os.IInterface;

/**
 * A Binder that is also its own IInterface. It declares no members of its own.
 */
public class BinderStub extends Binder implements IInterface {
}
