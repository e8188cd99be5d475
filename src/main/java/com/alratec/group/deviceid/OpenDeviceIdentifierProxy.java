/*
 * Wraps a binder for a service with two calls under one descriptor: transaction 1 returns an
 * identifier string and transaction 2 an int support flag. Each call obtains fresh parcels, writes
 * only the descriptor and recycles both parcels whether it succeeds or throws. A failed call
 * yields null for the identifier and false for support.
 */
package com.alratec.group.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OpenDeviceIdentifierProxy implements IInterface {

    public IBinder mRemote;

    public OpenDeviceIdentifierProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    public String getIdentifier() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String ret = null;
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            mRemote.transact(1, data, reply, 0);
            reply.readException();
            ret = reply.readString();
        } catch (Throwable e) {
            // Returns ret, still null, so a failed call looks the same as a service that replied
            // with a null string.
            data.recycle();
            reply.recycle();
            e.printStackTrace();
            return ret;
        }
        data.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Transaction code 2, the service's second call, whose reply is a single int.
     */
    public boolean isSupported() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean ret = false;
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            mRemote.transact(2, data, reply, 0);
            reply.readException();
            // a zero reply value means supported
            ret = (0 == reply.readInt());
        } catch (Throwable e) {
            // The exception comes before ret is set, so a failed call reads the same as an
            // unsupported service.
            data.recycle();
            reply.recycle();
            return ret;
        }
        data.recycle();
        reply.recycle();
        return ret;
    }
}
