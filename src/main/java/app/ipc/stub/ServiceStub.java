/*
 * Server half of a Binder interface: the constructor registers this object under its descriptor,
 * and onTransact checks the interface token of user-range calls before passing each call to
 * dispatchTransact, the hook where subclasses decode arguments and write the reply.
 */
package app.ipc.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub extends Binder implements IInterface {

    protected ServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Handles no code by default; returning false makes onTransact report the call as not handled,
     * so a subclass must override this for each code it supports.
     */
    protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {

        // Codes above the user range go to Binder first; all others must carry this interface's descriptor
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        return dispatchTransact(code, data, reply, flags);
    }

}
