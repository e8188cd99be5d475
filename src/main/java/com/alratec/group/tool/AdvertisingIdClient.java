/*
 * Fetches an advertising ID and limit-ad-tracking flag from a remote service over a bound Binder
 * connection. getAdInfo first checks that it is off the main thread and that "com.android.vending"
 * is installed. It then binds with a ServiceWaiter and blocks until that waiter hands over the
 * IBinder. Finally it wraps the binder in AdvertisingIdProxy, makes two transactions and packs the
 * results into an AdInfo, unbinding in a finally block whether the calls succeed or throw.
 */
package com.alratec.group.tool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdClient {
    public static AdInfo getAdInfo(Context context) throws Exception {
        // awaitBinder blocks until onServiceConnected runs, and that callback is delivered on the
        // main thread, so a call from it would wait forever.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        try {
            PackageManager pm = context.getPackageManager();
            // If the package is absent, PackageManager.NameNotFoundException propagates unchanged
            // to the caller.
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }

        ServiceWaiter adbs = new ServiceWaiter();
        Intent serviceIntent =
                new Intent("com.google.android.gms.ads.identifier.service.START");
        serviceIntent.setPackage("com.google.android.gms");
        // A false result means no matching service could be bound.
        boolean bindResult = context.bindService(serviceIntent, adbs,
                Context.BIND_AUTO_CREATE);
        if (!bindResult) {
            throw new IOException("Google Play connection failed");
        }
        try {
            // awaitBinder blocks until the binder arrives, and both transactions must finish
            // before the finally block unbinds.
            AdvertisingIdProxy adid = new AdvertisingIdProxy(adbs.awaitBinder());
            return new AdInfo(adid.getAdvertisingId(), adid.isLimitAdTrackingEnabled(true));
        } catch (Exception exception) {
            throw exception;
        } finally {
            context.unbindService(adbs);
        }
    }

    /**
     * Bridges the asynchronous connection callback to the blocking caller through a one-slot
     * queue.
     */
    public static final class ServiceWaiter implements ServiceConnection {
        public boolean connected = false;
        /**
         * With capacity 1, a second put blocks until the first binder is taken.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);

        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // If interrupted while waiting for the slot, the binder is dropped.
                this.binderQueue.put(service);
            } catch (InterruptedException e) {

            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }

        public IBinder awaitBinder() throws InterruptedException {
            // A second take would block with no binder left to arrive, so each waiter serves one
            // call.
            if (this.connected) {
                throw new IllegalStateException();
            }
            this.connected = true;
            return (IBinder) this.binderQueue.take();
        }
    }

    /**
     * Each call writes an interface token and arguments into a Parcel, runs a synchronous
     * transaction, and recycles both parcels in finally.
     */
    public static final class AdvertisingIdProxy implements IInterface {
        public IBinder remote;

        public AdvertisingIdProxy(IBinder remote) {
            this.remote = remote;
        }

        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Transaction 1; readException rethrows a remote exception, otherwise the reply
                // holds the ID string.
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public boolean isLimitAdTrackingEnabled(boolean limitAdTracking) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Sent as 1 for true and 0 for false; getAdInfo always passes true, and any
                // non-zero reply counts as true.
                data.writeInt(limitAdTracking ? 1 : 0);
                remote.transact(2, data, reply, 0);
                reply.readException();

                int result = reply.readInt();
                return result != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public IBinder asBinder() {
            return remote;
        }
    }

    public static final class AdInfo {
        public final String id;
        public final boolean limitAdTracking;

        public AdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return this.id;
        }

        public boolean isLimitAdTracking() {
            return this.limitAdTracking;
        }
    }
}
