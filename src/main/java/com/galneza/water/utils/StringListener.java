/*
 * Listener that receives a single string value from its caller.
 */
package com.galneza.water.utils;

/**
 * 回传一个字符串(如 "buyWaterCard")
 */
public interface StringListener {
    void onResult(String data);
}
