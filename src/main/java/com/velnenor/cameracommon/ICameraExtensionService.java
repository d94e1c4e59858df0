/*
 * Defines a Binder interface with a single call, updateCameraStatus, that passes a ContentValues
 * status bundle across processes. Stub is the receiving side: it registers itself under
 * DESCRIPTOR, and onTransact checks the interface token, unpacks the argument and dispatches to
 * the implementation. asInterface hands back the local object when the binder lives in this
 * process, and otherwise wraps it in Proxy. Proxy writes the token and argument, calls transact
 * and rethrows any exception recorded in the reply. _Parcel holds the null-aware encoding that
 * both sides must share.
 */
package com.velnenor.cameracommon;

import android.content.ContentValues;

public interface ICameraExtensionService extends android.os.IInterface {
    /**
     * Proxy writes this token and Stub checks it with enforceInterface, so both ends must use the
     * identical string or every call is rejected.
     */
    String DESCRIPTOR =
            "com.velnenor.cameracommon.ICameraExtensionService";

    void updateCameraStatus(ContentValues status) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements ICameraExtensionService {
        /**
         * Proxy and onTransact must agree on this code; any further method would take the next
         * offset from FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_updateCameraStatus =
                android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        /**
         * Construct the stub at attach it to the interface.
         */

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return the
            // stub itself, which lets asInterface skip marshalling for in-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.velnenor.cameracommon.ICameraExtensionService
         * interface,generating a proxy if needed.
         */

        public static ICameraExtensionService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICameraExtensionService))) {
                return ((ICameraExtensionService) iin);
            }
            // A binder from another process, or one registered under another interface, gets
            // wrapped so that calls go through transact.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                int flags) throws android.os.RemoteException {
            // Every user-defined transaction code must carry this interface's token.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
                    && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // This code lies outside the FIRST..LAST call range, so it is answered without a
                // token check and simply reports the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_updateCameraStatus: {
                    android.content.ContentValues _arg0;
                    // The result is null when the sender wrote the 0 marker, so implementations of
                    // updateCameraStatus must accept a null argument.
                    _arg0 = _Parcel.readTypedObject(data,
                            android.content.ContentValues.CREATOR);
                    this.updateCameraStatus(_arg0);
                    // Writes the success header that Proxy's readException consumes; without it
                    // the caller cannot read the reply.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }


        private static class Proxy implements ICameraExtensionService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void updateCameraStatus(android.content.ContentValues status)
                    throws android.os.RemoteException {
                // Both parcels come from a pool, and the finally block returns them even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token is written before the argument because that is the order in which
                    // onTransact reads them.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    // A flags value of 0 makes this a two-way call, so it blocks until the remote
                    // onTransact has written its reply.
                    mRemote.transact(Stub.TRANSACTION_updateCameraStatus, _data, _reply, 0);
                    // Rethrows, on the caller's thread, an exception that the remote side recorded
                    // in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: calls do nothing and asBinder returns null, so it cannot be passed
     * over IPC.
     */
    class Default implements ICameraExtensionService {
        @Override
        public void updateCameraStatus(android.content.ContentValues status)
                throws android.os.RemoteException {
        }


        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    class _Parcel {
        private static <T> T readTypedObject(android.os.Parcel parcel,
                android.os.Parcelable.Creator<T> c) {
            // A leading int marks presence. For example, writeTypedObject(null) writes only 0, and
            // this method then returns null without calling the creator.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        private static <T extends android.os.Parcelable> void writeTypedObject(
                android.os.Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
