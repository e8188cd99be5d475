/*
 * Single-method callback that signals a finished task without passing a result or error.
 */
package com.alratec.group.manager;

public interface TaskCallback {

    void onFinish();

}
