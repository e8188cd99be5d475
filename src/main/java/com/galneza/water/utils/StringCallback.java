/*
 * A callback that hands back a single string result.
 */
package com.galneza.water.utils;

public interface StringCallback {
    void onResult(String result);
}
