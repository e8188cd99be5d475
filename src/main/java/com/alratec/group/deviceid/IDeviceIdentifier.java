/*
 * Binder-backed contract for reading a main identifier, a keyed identifier and a secondary
 * identifier.
 */
package com.alratec.group.deviceid;

import android.os.IInterface;

public interface IDeviceIdentifier extends IInterface {
  String getIdentifier();

  String getIdentifierByKey(String key);

  String getSecondaryIdentifier();
}
