/*
 * Binder interface whose Stub.asInterface returns a local IOpenIdV2 when the binder holds one and
 * otherwise a Proxy. Proxy.queryId writes the descriptor and the package, type and option strings,
 * sends transaction 1 and returns the reply string, or null on any exception. It uses the same
 * descriptor, code and request layout as IOpenId; only the parameter names differ.
 */
package com.alratec.group.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IOpenIdV2 extends IInterface {

    abstract class Stub extends Binder implements IOpenIdV2 {

        public static IOpenIdV2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The descriptor is shared with IOpenId, so the instanceof check is what keeps a local
            // IOpenId from being returned here.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof IOpenIdV2) {
                return (IOpenIdV2) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements IOpenIdV2 {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public String queryId(String pkg, String type, String option) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pkg);
                    data.writeString(type);
                    data.writeString(option);
                    mRemote.transact(1, data, reply, 0);
                    // Any remote error rethrown here ends in the catch and gives null.
                    reply.readException();
                    return reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // Recycling in finally covers the success return and the null return from the
                    // catch.
                    data.recycle();
                    reply.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
