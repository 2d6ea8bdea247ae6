/*
 * Binder interface with one call, isAvailable, identified by the descriptor
 * "ru.zennomex.security.IIsolatedService". Stub is the service side: its constructor attaches
 * itself under that descriptor, and onTransact unpacks transaction code 1 into a call to the
 * subclass's isAvailable and writes the boolean back as an int. Proxy2 is the client side: it
 * writes the descriptor, sends code 1 through the remote IBinder and reads the reply. Both ends
 * must agree on descriptor, code and reply order.
 */
package ru.zennomex.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IsolatedService2 extends IInterface {

    public static abstract class Stub extends Binder implements IsolatedService2 {
        public static final int NO_DEFAULT_IMPL = 0;

        public static class Proxy2 implements IsolatedService2 {
            public IBinder remote;

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isAvailable() throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Must match the descriptor Stub checks with enforceInterface; a mismatch
                    // makes the service side throw a SecurityException.
                    _data.writeInterfaceToken("ru.zennomex.security.IIsolatedService");
                    if (!this.remote.transact(1, _data, _reply, 0)) {
                        // transaction not handled; there is no fallback implementation
                        int fallback = Stub.NO_DEFAULT_IMPL;
                    }
                    // Rethrows an exception the service wrote into the reply, so it must come
                    // before reading the result.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    // Recycled in finally so both parcels go back to the pool even when transact
                    // or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, "ru.zennomex.security.IIsolatedService");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1598968902) {
                reply.writeString("ru.zennomex.security.IIsolatedService");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("ru.zennomex.security.IIsolatedService");
                boolean _result = isAvailable();
                // The proxy calls readException before readInt, so the no-exception header must
                // precede the result.
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
        }
    }

    boolean isAvailable() throws RemoteException;
}
