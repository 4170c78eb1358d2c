/*
 * Carries two calls over Android Binder IPC, for handing out the service handle and setting the
 * service notification. On the caller's side, Proxy writes the arguments into a Parcel and sends
 * them with transact. On the receiving side, Stub.onTransact reads them back in the same order and
 * calls the concrete implementation. asInterface picks between the local Stub and a new Proxy. A
 * single static fallback implementation, shared by every Proxy, can be installed once and is used
 * when a transaction goes unhandled.
 */
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenVPNServiceInternalNotification extends IInterface {
    IOpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException;
    void setServiceNotification(int level, Notification status) throws RemoteException;

    // Default implementation for IOpenVPNServiceInternalNotification.
    public static class Default implements IOpenVPNServiceInternalNotification {
        @Override
        public IOpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException {
            return null;
        }

        @Override
        public void setServiceNotification(int level, Notification status) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IOpenVPNServiceInternalNotification {
        /**
         * Caller and receiver must agree on these codes: Proxy sends them and onTransact switches
         * on them, so changing one side alone sends a call to the wrong method.
         */
        static final int TRANSACTION_setServiceNotification = 1;
        static final int TRANSACTION_asOpenVPNServiceInternal = 2;

        /**
         * Serves three purposes: the token written first in every request, the value
         * enforceInterface checks, and the key that queryLocalInterface looks up.
         */
        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternalNotification";

        public Stub() {
            // Registers this object under DESCRIPTOR, so that asInterface in the same process
            // returns it directly instead of building a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNServiceInternalNotification asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // Returns non-null only when the binder's object lives in this process; a remote
            // binder yields null and gets wrapped in a Proxy below.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IOpenVPNServiceInternalNotification) {
                return (IOpenVPNServiceInternalNotification) iInterface;
            }

            return new Proxy(binder);
        }

        private static class Proxy implements IOpenVPNServiceInternalNotification {
            private IBinder mRemote;

            /**
             * Static, so one fallback serves every Proxy; it is written only through
             * Stub.setDefaultImpl.
             */
            public static IOpenVPNServiceInternalNotification sDefaultImpl;

            Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IOpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IOpenVPNServiceInternal result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean callToDefault = false;
                    // Fall back to the default implementation when the transaction is not handled.
                    if (!mRemote.transact(TRANSACTION_asOpenVPNServiceInternal, data, reply, 0)) {
                        // If no fallback is installed, callToDefault stays false and the empty
                        // reply is still read below.
                        if (Stub.getDefaultImpl() != null)
                            callToDefault = true;
                    }

                    if (!callToDefault) {
                        // The reply starts with the exception header written by writeNoException
                        // on the receiving side, so it must be read before the binder; a remote
                        // failure is rethrown here.
                        reply.readException();
                        IBinder b = reply.readStrongBinder();
                        // A null binder in the reply becomes a null result, which matches the
                        // receiving side writing null when its implementation returns null.
                        result = IOpenVPNServiceInternal.Stub.asInterface(b);
                    } else {
                        result = Stub.getDefaultImpl().asOpenVPNServiceInternal();
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void setServiceNotification(int level, Notification status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // The write order must mirror the reads in onTransact: level, then a presence
                    // flag, then the notification. For example, level 3 with a null status writes
                    // 3 then 0.
                    data.writeInt(level);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean callToDefault = false;
                    if (!mRemote.transact(TRANSACTION_setServiceNotification, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            callToDefault = true;
                        }
                    }

                    if (!callToDefault) {
                        reply.readException();
                    } else {
                        // The fallback gets the original arguments, not the parcel.
                        Stub.getDefaultImpl().setServiceNotification(level, status);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        public static boolean setDefaultImpl(IOpenVPNServiceInternalNotification impl) {
            // Throws on a second call even when the new impl is null; a null impl on the first
            // call stores nothing and returns false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }

            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }

            return false;
        }

        public static IOpenVPNServiceInternalNotification getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the interface-descriptor query without checking the token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setServiceNotification: {
                    // Rejects the call unless the token that Proxy wrote matches DESCRIPTOR,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    Notification _arg1;
                    // A flag of 0 means the caller passed a null notification, so nothing more is
                    // read.
                    if ((0 != data.readInt())) {
                        _arg1 = android.app.Notification.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    this.setServiceNotification(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_asOpenVPNServiceInternal: {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenVPNServiceInternal _result = this.asOpenVPNServiceInternal();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling; an unhandled code makes transact
                    // return false, which triggers the Proxy's fallback.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
