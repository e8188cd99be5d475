/*
 * Binder-backed contract with one call that returns an identifier string; MsaIdProxy implements
 * it.
 */
package com.alratec.group.deviceid;

import android.os.IInterface;

public interface IMsaId extends IInterface {
  String getIdentifier();
}
