/*
 * Defines a second Binder contract through which a caller hands the service a Notification with an
 * id and obtains the service's OpenVPNServiceInternal binder. It follows the same Stub and Proxy
 * split: Stub.onTransact unmarshals each call and invokes the implementation, while Proxy writes
 * the same fields in the same order and reads the reply. The Notification may be null and is
 * therefore preceded by a presence flag. The binder returned by asOpenVPNServiceInternal is
 * wrapped with OpenVPNServiceInternal.Stub.asInterface, so a caller in another process gets that
 * interface's Proxy.
 */
package de.blinkt.wlvpnopenvpn.core;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenVPNServiceInternalNotification extends IInterface{

    public abstract class Stub extends Binder
    implements OpenVPNServiceInternalNotification{
        /**
         * One descriptor serves attachInterface, the token written and enforced on each call, the
         * INTERFACE_TRANSACTION answer and the asInterface lookup.
         */
        private static final String DESCRIPTOR = "de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternalNotification";
        /**
         * Codes start again at FIRST_CALL_TRANSACTION because each descriptor has its own code
         * space separate from OpenVPNServiceInternal.
         */
        static final int TRANSACTION_setServiceNotification = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_asOpenVPNServiceInternal = (IBinder.FIRST_CALL_TRANSACTION + 1);
        
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
       
        
        public static OpenVPNServiceInternalNotification asInterface(IBinder obj) {
        	if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof OpenVPNServiceInternalNotification))
            {
                return (OpenVPNServiceInternalNotification) iin;
            }
            return new Proxy(obj);
        }
        
        @Override
        public IBinder asBinder() {
        	return this;      
        }  

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setServiceNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Notification _arg1;
                    // A zero flag means the caller sent no notification and null is passed on; a
                    // nonzero flag means the parcelled Notification follows.
                    if (0 != data.readInt()) {
                        _arg1 = Notification.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.setServiceNotification(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_asOpenVPNServiceInternal: {
                    data.enforceInterface(DESCRIPTOR);
                    OpenVPNServiceInternal _result = this.asOpenVPNServiceInternal();
                    reply.writeNoException();
                    // A null implementation result is sent as a null binder, which asInterface on
                    // the client turns back into null.
                    reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
        
        private static class Proxy implements  OpenVPNServiceInternalNotification {
            private IBinder binder;

            Proxy(IBinder obj)
            {
                binder = obj;
            }

            @Override
            public IBinder asBinder()
            {
                return binder;
            }
           
			@Override
			public void setServiceNotification(int id, Notification notification) throws RemoteException {
				 Parcel _data = Parcel.obtain();
	             Parcel _reply = Parcel.obtain();
	             try {
	                 // Write order is token, id, presence flag, then the notification, the exact
	                 // order the setServiceNotification case reads them.
	                 _data.writeInterfaceToken(DESCRIPTOR);
	                 _data.writeInt(id);
	                 if ((notification != null)) {
	                     _data.writeInt(1);
	                     notification.writeToParcel(_data, 0);
	                 } else {
	                     _data.writeInt(0);
	                 }
	                 // On fallback the call returns without reading the reply, since the remote
	                 // side produced none.
	                 if (!binder.transact(Stub.TRANSACTION_setServiceNotification, _data, _reply, 0)
	                         && getDefaultImpl() != null) {
	                     getDefaultImpl().setServiceNotification(id,notification);
	                     return;
	                 }
	                 _reply.readException();
	                 
	             } finally {
	                 _reply.recycle();
	                 _data.recycle();
	             }
			}

			@Override
			public OpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException {
				 Parcel _data = Parcel.obtain();
	             Parcel _reply = Parcel.obtain();
	             OpenVPNServiceInternal _result ;
	             try {
	                 _data.writeInterfaceToken(DESCRIPTOR);
	                 if (!binder.transact(Stub.TRANSACTION_asOpenVPNServiceInternal, _data, _reply, 0)
	                         && getDefaultImpl() != null) {
	                     return getDefaultImpl().asOpenVPNServiceInternal();
	                 }
	                 _reply.readException();
	                 // readStrongBinder returns the service's binder; asInterface gives the real
	                 // object in the same process, a Proxy across processes, and null for a null
	                 // binder.
	                 _result = OpenVPNServiceInternal.Stub.asInterface(_reply.readStrongBinder());
	             } finally {
	                 _reply.recycle();
	                 _data.recycle();
	             }
	             return _result;
			}
            
            
         
            
        
			
			/**
			 * Static fallback shared by all Proxy instances and read through getDefaultImpl; null
			 * unless assigned.
			 */
			public static OpenVPNServiceInternalNotification defaultImpl;
        }
        
        public static OpenVPNServiceInternalNotification getDefaultImpl() {
            return Proxy.defaultImpl;
        }
        
	}
        /**
         * Declared to throw RemoteException because the Proxy versions perform cross-process
         * transactions that can fail.
         */
        void setServiceNotification(int id, Notification notification) throws RemoteException;
        OpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException;
}
