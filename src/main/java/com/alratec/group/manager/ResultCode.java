package com.alratec.group.manager;

/**
 * TO_DETERMINE marks a pending result, neither success nor failure.
 */
public enum ResultCode {
    // 成功
    SUCCESS,

    // 失败
    FAIL,

    // 待定
    TO_DETERMINE,
}
