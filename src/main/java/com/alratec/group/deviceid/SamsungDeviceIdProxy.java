/*
 * Reads an identifier string from a remote service by sending transaction 1 with its descriptor.
 */
package com.alratec.group.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class SamsungDeviceIdProxy implements IInterface {

  public IBinder mRemote;

  public SamsungDeviceIdProxy(IBinder mRemote) {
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
      data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      ret = reply.readString();
    } catch (Throwable e) {
      e.printStackTrace();
    }
    // Recycling sits after the catch, so one pair of recycle calls covers both outcomes; ret stays
    // null on error.
    reply.recycle();
    data.recycle();
    return ret;
  }
}
