/*
 * Client-side proxy that asks a remote binder service for an identifier string. It writes the
 * interface descriptor, sends transaction code 3 and reads one string from the reply.
 */
package com.alratec.group.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AsusDidProxy implements IInterface {

  public IBinder mRemote;

  public AsusDidProxy(IBinder mRemote) {
    this.mRemote = mRemote;
  }

  @Override
  public IBinder asBinder() {
    return this.mRemote;
  }

  public String getIdentifier() {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    String ret = null;
    try {
      data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
      this.mRemote.transact(3, data, reply, 0);
      reply.readException();
      ret = reply.readString();
    } catch (Throwable e) {
      // Both parcels are recycled on each path; on failure the trace is printed and ret is still
      // null.
      data.recycle();
      reply.recycle();
      e.printStackTrace();
      return ret;
    }
    data.recycle();
    reply.recycle();
    return ret;
  }
}
