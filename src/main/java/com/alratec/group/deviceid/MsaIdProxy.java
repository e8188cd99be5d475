/*
 * Implements IMsaId by sending transaction 3 with its descriptor and reading one string back.
 */
package com.alratec.group.deviceid;

import android.os.IBinder;
import android.os.Parcel;

public class MsaIdProxy implements IMsaId {

  public IBinder mRemote;

  public MsaIdProxy(IBinder remote) {
    mRemote = remote;
  }

  @Override
  public IBinder asBinder() {
    return mRemote;
  }

  @Override
  public String getIdentifier() {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    String ret = null;
    try {
      data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
      mRemote.transact(3, data, reply, 0);
      reply.readException();
      ret = reply.readString();
    } catch (Throwable e) {
      // Failures return null without logging, and both parcels are recycled before returning on
      // either path.
      reply.recycle();
      data.recycle();
      return null;
    }
    reply.recycle();
    data.recycle();

    return ret;
  }
}
