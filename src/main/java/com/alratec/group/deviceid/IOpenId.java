/*
 * Binder interface whose Stub turns an IBinder into an IOpenId. It prefers an object in the same
 * process and otherwise wraps the binder in Proxy. Proxy.queryId writes the descriptor and three
 * strings, sends transaction 1 and returns the reply string. It returns null on any exception.
 * Stub adds no call handling of its own and mainly holds asInterface and Proxy.
 */
package com.alratec.group.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IOpenId extends IInterface {

    abstract class Stub extends Binder implements IOpenId {

        public static IOpenId asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local object is used only if it also implements IOpenId; anything else falls
            // through to a new Proxy.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof IOpenId) {
                return (IOpenId) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements IOpenId {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public String queryId(String pkg, String key, String signature) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pkg);
                    data.writeString(key);
                    data.writeString(signature);
                    mRemote.transact(1, data, reply, 0);
                    // readException rethrows an error reported by the remote side, and the catch
                    // turns that error into null.
                    reply.readException();
                    return reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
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
