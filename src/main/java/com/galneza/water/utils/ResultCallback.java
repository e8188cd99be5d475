/*
 * Callback that hands a single string result back to the caller.
 */
package com.galneza.water.utils;

/**
 * 回传一个字符串结果(如 "buyWaterCard")
 */
public interface ResultCallback {
    void onResult(String data);
}
