package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceProxy implements IInterface {
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.interfaceDescriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Every request starts with the interface token, which the stub checks for call codes up to
     * IBinder.LAST_CALL_TRANSACTION.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.interfaceDescriptor);
        return parcel;
    }

    /**
     * Both the input and the reply parcels are recycled here, so callers must not touch input
     * afterwards. readException rethrows any exception the remote side wrote into the reply.
     */
    protected final void transact(int code, Parcel input) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, input, reply, 0);
            reply.readException();
        } finally {
            input.recycle();
            reply.recycle();
        }
    }

    /**
     * The call is one-way, so no reply parcel is used. Data is recycled even on failure, and a
     * checked RemoteException escapes unchecked.
     */
    protected final void transactOneway(int code, Parcel data) {
        try {
            try {
                this.binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
