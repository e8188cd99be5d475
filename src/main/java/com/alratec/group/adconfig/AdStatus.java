/*
 * Enum with four plain ad states and no data or behaviour.
 */
package com.alratec.group.adconfig;

public enum AdStatus {
    ADDEFAULT,
    ADLOAD,
    ADSHOW,
    ADFAIL;

    AdStatus() {
    }
}
