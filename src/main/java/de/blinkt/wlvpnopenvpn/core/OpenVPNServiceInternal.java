/*
 * Defines a Binder IPC contract for controlling a VPN service from another component or process.
 * The service side subclasses Stub, whose onTransact checks the interface token, reads arguments
 * from the Parcel, calls the matching abstract method and writes the result back. Callers turn an
 * IBinder into this interface with asInterface, which returns the local object when one is
 * registered and otherwise wraps the binder in Proxy. Both sides must agree on the descriptor
 * string and the transaction codes, and booleans travel as ints, 1 for true and 0 for false.
 */
package de.blinkt.wlvpnopenvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenVPNServiceInternal extends IInterface {

    abstract class Stub  extends Binder
    implements OpenVPNServiceInternal
    {
        public Stub() {
            
    	    // Registering the descriptor is what lets queryLocalInterface on this binder return
    	    // this object, so asInterface can skip the Proxy when caller and service share a
    	    // process.
    	    this.attachInterface(this, "de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
        }
        
        /**
         * Null gives null, a local implementation is returned as is with no marshalling, and any
         * other binder is wrapped in a new Proxy.
         */
        public static OpenVPNServiceInternal asInterface(IBinder obj) {
        	
        	
        	if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
            // The instanceof check sends a local object registered under the same descriptor but
            // of another type to a Proxy instead of a bad cast.
            if ((iin != null) && (iin instanceof OpenVPNServiceInternal))
            {
                return (OpenVPNServiceInternal) iin;
            }
            return new Proxy(obj);

      
        }
        
        @Override
        public IBinder asBinder() {
        	return this;      
        }  
        
        private static class Proxy implements OpenVPNServiceInternal {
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

            // Only stopVPN is forwarded through the proxy.
            @Override
            public boolean protect(int socket) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void setShowLogNotification(boolean show) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void addAllowedPackage(String pakageName) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void removeAllowedPackage(String pakageName) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean isAllowedPackage(String pakageName) {
                throw new UnsupportedOperationException();
            }
            
			@Override
			public boolean stopVPN(boolean replaceConnection) throws RemoteException {
				// Both parcels are recycled in the finally block, which also runs when the call is
				// handed to the default implementation and returns early.
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    // The token has to match the descriptor that onTransact enforces in its
                    // stopVPN case, or the receiving side rejects the call before reading the
                    // argument.
                    _data.writeInterfaceToken("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
                    _data.writeInt(replaceConnection?1:0);
                    // The default implementation is only used when transact reports the code was
                    // not handled and defaultImpl has been set; otherwise the reply is read as
                    // normal.
                    if (!binder.transact(Stub.TRANSACTION_stopVPN, _data, _reply, 0)
                            && getDefaultImpl() != null) {
                        return getDefaultImpl().stopVPN(replaceConnection);
                    }
                    // The service writes the exception status before the result, so readException
                    // must come first; it rethrows an exception sent back by the service.
                    _reply.readException();
                    // Any nonzero int counts as true, matching the 1 or 0 written by the stopVPN
                    // case in onTransact.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
				
			}

        
			
			/**
			 * Static, so one fallback is shared by every Proxy; it stays null unless assigned,
			 * which disables the fallback.
			 */
			public static OpenVPNServiceInternal defaultImpl;
        }
        
        public static OpenVPNServiceInternal getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * The codes are the wire protocol: stopVPN is always FIRST_CALL_TRANSACTION + 2 on both
         * sides, so renumbering one side alone routes calls to the wrong method.
         */
        static final int TRANSACTION_protect = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setShowLogNotification = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopVPN = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_addAllowedPackage = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isAllowedPackage = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_removeAllowedPackage = (IBinder.FIRST_CALL_TRANSACTION + 5);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the same string passed to attachInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
                    return true;
                }
                case TRANSACTION_protect: {
                    // Reads the token written by writeInterfaceToken and refuses a caller using
                    // another descriptor before any argument is consumed.
                    data.enforceInterface("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
                    int _arg0 = data.readInt();
                    boolean _result = this.protect(_arg0);
                    // The no-exception marker precedes the result so the client's readException
                    // then readInt find the data in that order.
                    reply.writeNoException();
                    reply.writeInt(_result?1:0);
                    return true;
                }
                case TRANSACTION_setShowLogNotification: {
                    data.enforceInterface("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();
                    this.setShowLogNotification(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopVPN:{
                	data.enforceInterface("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
                	boolean _arg0;
                	_arg0 = 0!= data.readInt(); 
                	boolean _result = this.stopVPN(_arg0);
                	reply.writeNoException();
                    reply.writeInt(_result?1:0);
                    return true;
                }
                case TRANSACTION_addAllowedPackage:{
                	data.enforceInterface("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
                	String _arg0;
                	// readString may yield null, which is passed to the implementation unchanged.
                	_arg0 = data.readString(); 
                	this.addAllowedPackage(_arg0);
                	reply.writeNoException();
                    
                    return true;
                }case TRANSACTION_isAllowedPackage:{
                	data.enforceInterface("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
                	String _arg0;
                	_arg0 = data.readString(); 
                 	boolean _result = this.isAllowedPackage(_arg0);
                	reply.writeNoException();
                    reply.writeInt(_result?1:0);
                    return true;
                }case TRANSACTION_removeAllowedPackage:{
                	data.enforceInterface("de.blinkt.wlvpnopenvpn.core.IOpenVPNServiceInternal");
                	String _arg0;
                	_arg0 = data.readString(); 
                	this.removeAllowedPackage(_arg0);
                	reply.writeNoException();
                    return true;
                }
               
            }
            // Codes not listed above fall through to Binder.onTransact, which handles the system
            // codes and reports false for unknown ones.
            final boolean result;
            result = super.onTransact(code, data, reply, flags);
            return result;
        }

    }

    


    boolean protect(int socket);

    void setShowLogNotification(boolean show);
    boolean stopVPN(boolean replaceConnection) throws RemoteException;
   
    
    void addAllowedPackage(String pakageName);
    void removeAllowedPackage(String pakageName);
    boolean isAllowedPackage(String pakageName);
    
}
