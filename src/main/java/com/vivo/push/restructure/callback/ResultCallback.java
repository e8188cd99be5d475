/*
 * Callback contract that reports an operation's outcome as a numeric status plus a message.
 */
package com.vivo.push.restructure.callback;

public interface ResultCallback{

    void onResult(int status, String message);
}
